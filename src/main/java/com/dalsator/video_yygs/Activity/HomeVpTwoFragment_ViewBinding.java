/*
 * Assigns the LinearLayout with id layout to HomeVpTwoFragment.layout and nulls it again on
 * unbind.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

/**
 * Binds the row container of HomeVpTwoFragment.
 */
public class HomeVpTwoFragment_ViewBinding implements Unbinder {
  private HomeVpTwoFragment target;

  @UiThread
  public HomeVpTwoFragment_ViewBinding(HomeVpTwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType is given the field name to use in its error text if the view is
    // missing or of another type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVpTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so calling unbind twice throws IllegalStateException.
    this.target = null;

    target.layout = null;
  }
}
