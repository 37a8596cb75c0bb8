/*
 * Copies three views from the fragment's inflated layout into NewClassFragment's fields when the
 * binding is constructed, and clears them again in unbind.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewClassFragment_ViewBinding implements Unbinder {
  private NewClassFragment target;

  @UiThread
  public NewClassFragment_ViewBinding(NewClassFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, so a
    // layout change shows up here instead of later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.titleBarView = Utils.findRequiredView(source, R.id.f, "field 'titleBarView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassFragment target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.titleBarView = null;
  }
}
