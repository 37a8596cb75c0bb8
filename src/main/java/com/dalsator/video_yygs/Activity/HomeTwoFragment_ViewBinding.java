/*
 * Connects the views of a HomeTwoFragment's layout to the fragment's fields, and sends clicks on
 * the his and search views to the fragment's onClick. The constructor looks up each required view
 * in the source hierarchy and casts it to its field's type. It keeps the two clickable views so
 * that unbind can detach their listeners later. unbind nulls every field and may run only once,
 * because it clears target first and a second call throws.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dalsator.video_yygs.R;

public class HomeTwoFragment_ViewBinding implements Unbinder {
  private HomeTwoFragment target;

  private View viewHis;

  private View viewSearch;

  @UiThread
  public HomeTwoFragment_ViewBinding(final HomeTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.his, "field 'his' and method 'onClick'");
    target.his = Utils.castView(view, R.id.his, "field 'his'", ImageView.class);
    // Kept only so unbind can remove the click listener; the fragment's own field is nulled
    // separately.
    viewHis = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // whether it lands on this view or on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share this one onClick, so the fragment must tell them apart by v's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound by type alone with no listener, so unbind only has to null them.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.f, "field 'titleBar'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.noticeBar = Utils.findRequiredViewAsType(source, R.id.tm, "field 'noticeBar'", LinearLayout.class);
    target.tsText = Utils.findRequiredViewAsType(source, R.id.ts, "field 'tsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTwoFragment target = this.target;
    // target doubles as a once-only flag: after the first unbind it is null and any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.his = null;
    target.search = null;
    target.titleBar = null;
    target.tab = null;
    target.viewpager = null;
    target.noticeBar = null;
    target.tsText = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment, which they reach
    // through target.
    viewHis.setOnClickListener(null);
    viewHis = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
