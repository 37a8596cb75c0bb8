/*
 * Binds the three share layouts of ShareDialogFragment by id and routes a click on each to its
 * onClick, keeping the views so unbind can detach the listeners. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which ignores a further click that arrives before the main thread
 * re-enables clicking, so a quick double tap does not start two shares.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {

  private ShareDialogFragment target;
  private View qqView;
  private View wechatView;
  private View copyView;

  @UiThread
  public ShareDialogFragment_ViewBinding(ShareDialogFragment target, View source) {
    this.target = target;

    // The view is looked up once, cast for the field and reused for the listener; a missing id
    // throws with the given description.
    View view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'onClick'");

    target.qqLayout = Utils.castView(view, R.id.qq,  "field 'qq'",
        LinearLayout.class);
    this.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'onClick'");
    target.wechatLayout = Utils.castView(view,
        R.id.wx, "field 'wx'", LinearLayout.class);
    this.wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lj,
        "field 'lj' and method 'onClick'");
    target.copyLayout = Utils.castView(view, R.id.lj,
        "field 'lj'", LinearLayout.class);
    this.copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.qqLayout = null;
      target.wechatLayout = null;
      target.copyLayout = null;

      // Listeners are removed before the references are dropped, so a view that outlives the
      // binding no longer calls into the fragment.
      qqView.setOnClickListener(null);
      qqView = null;
      wechatView.setOnClickListener(null);
      wechatView = null;
      copyView.setOnClickListener(null);
      copyView = null;
    }
  }
}
