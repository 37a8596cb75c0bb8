/*
 * Binds NewHomeFragment's header views, tab bar, pager, background image and blur views to its
 * fields from the given root view. Taps on the top, history and search views go to the fragment's
 * onClick through debouncing listeners. Each of those three views is found once as a plain View,
 * cast into its field, and kept in its own field here so unbind can detach the listener later.
 * unbind nulls all nine bound fields, removes the three listeners, and throws if it is called a
 * second time. There is no constructor that takes only the target, so the caller must supply the
 * root view.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalsator.video_yygs.R;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * One saved view per click binding. Each is cleared in unbind after its listener is removed.
   */
  private View topClickView;

  private View hisClickView;

  private View searchClickView;

  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = Utils.castView(view, R.id.top, "field 'top'", ImageView.class);
    topClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.his, "field 'his' and method 'onClick'");
    target.his = Utils.castView(view, R.id.his, "field 'his'", ImageView.class);
    hisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id f fills the titleBarView field, and the description passed names it as field
    // 'f'.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.f, "field 'f'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    // The fragment's own field named target receives the BlurTarget. It is separate from this
    // binding's target field.
    target.target = Utils.findRequiredViewAsType(source, R.id.blur_target, "field 'target'", BlurTarget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // this.target is cleared first, so a repeat call fails here before it reaches the click views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top = null;
    target.his = null;
    target.search = null;
    target.titleBarView = null;
    target.tab = null;
    target.viewpager = null;
    target.image = null;
    target.blurView = null;
    target.target = null;

    topClickView.setOnClickListener(null);
    topClickView = null;
    hisClickView.setOnClickListener(null);
    hisClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
