/*
 * Finds SearchActivity's views in its decor view or a given root, stores them into the activity's
 * fields, and sends back and search clicks to target.onClick through ButterKnife's debouncing
 * listeners, which drop rapid repeat taps. The clicked views are also kept here so unbind can
 * detach their listeners. unbind clears every field and may run only once.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

/**
 * Binds SearchActivity's views and routes back and search clicks to its onClick(View).
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backClickView;

  private View searchClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field in the message, so a layout
    // missing any of these ids fails at bind time instead of later.
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView and fails with the field name if it is
    // not.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.his = Utils.findRequiredViewAsType(source, R.id.his, "field 'his'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled just below, so this check turns a second unbind into an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.search = null;
    target.text = null;
    target.his = null;

    // Removing the listeners drops their capture of target, so the views no longer reach the
    // activity after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
