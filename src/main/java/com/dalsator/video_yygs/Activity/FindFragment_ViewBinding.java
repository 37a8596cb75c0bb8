/*
 * Binds FindFragment's banner, layout, douban and cms views and wires douban and cms to its
 * onClick through debounced listeners. The clicked views are also kept in fields of their own, so
 * unbind can detach the listeners after the target's fields are cleared.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View viewDouban;

  private View viewCms;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.a, "field 'banner'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    // One lookup serves both the field and the listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.douban, "field 'douban' and method 'onClick'");
    target.douban = Utils.castView(view, R.id.douban, "field 'douban'", TextView.class);
    viewDouban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // douban and cms both call the same onClick, which has to tell them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cms, "field 'cms' and method 'onClick'");
    target.cms = Utils.castView(view, R.id.cms, "field 'cms'", TextView.class);
    viewCms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.layout = null;
    target.douban = null;
    target.cms = null;

    // Detaching the listeners drops the references to the fragment that the anonymous classes
    // hold.
    viewDouban.setOnClickListener(null);
    viewDouban = null;
    viewCms.setOnClickListener(null);
    viewCms = null;
  }
}
