/*
 * Binds OpinionActivity's title bar, back button, title and edit box from a view tree, either a
 * given one or the activity's decor view. It keeps both click views so unbind can detach their
 * listeners after nulling the fields.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

/**
 * Binds OpinionActivity's views and routes back and commit clicks to its onClick(View).
 */
public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View backClickView;

  private View commitClickView;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // With no separate source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'titleBar'");
    // back is both a field and a click target, so one lookup serves both; castView then checks
    // that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commit gets a listener but no field, so keeping its view in commitClickView is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.edit = null;

    // Removing the listeners drops the anonymous classes' hold on the activity they captured.
    backClickView.setOnClickListener(null);
    backClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
