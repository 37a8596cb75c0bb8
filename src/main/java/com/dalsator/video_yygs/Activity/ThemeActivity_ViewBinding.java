/*
 * Binds ThemeActivity's title bar, back button, title and swatch grid into its fields, and wires
 * back, theme_b and theme_h to target.onClick with debouncing listeners. theme_b and theme_h get
 * no fields, only listeners, so their views are held here solely so unbind can detach those
 * listeners. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

/**
 * Binds ThemeActivity's views and routes back, light and dark clicks to its onClick(View).
 */
public class ThemeActivity_ViewBinding implements Unbinder {
  private ThemeActivity target;

  private View backClickView;

  private View themeBClickView;

  private View themeHClickView;

  @UiThread
  public ThemeActivity_ViewBinding(ThemeActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as required even though no field takes it, so a layout without this id still fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.theme_b, "method 'onClick'");
    themeBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_h, "method 'onClick'");
    themeHClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together, so a layout whose layout
    // id is not a GridLayout fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    // target is nulled just below, which is what makes a second call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.layout = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // keeping the activity reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    themeBClickView.setOnClickListener(null);
    themeBClickView = null;
    themeHClickView.setOnClickListener(null);
    themeHClickView = null;
  }
}
