/*
 * Looks up CmsTopFragemnt's tab and viewpager in the source view, assigns them to its fields, and
 * sets those fields back to null on unbind.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.SlidingTabLayout;

public class CmsTopFragemnt_ViewBinding implements Unbinder {
  private CmsTopFragemnt target;

  @UiThread
  public CmsTopFragemnt_ViewBinding(CmsTopFragemnt target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsTopFragemnt target = this.target;
    // unbind works only once: target is cleared on the first call, so a second call throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
