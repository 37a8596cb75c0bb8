/*
 * Sets the ad field of PHAdapter.AdHOlder to the view with id ad, typed as AdListItemView, and
 * clears it on unbind. The lookup is required, so an item layout without that id, or with another
 * view type there, fails when the holder is built.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdListItemView;

public class PHAdapter$AdHOlder_ViewBinding implements Unbinder {
  private PHAdapter.AdHOlder target;

  @UiThread
  public PHAdapter$AdHOlder_ViewBinding(PHAdapter.AdHOlder target, View source) {
    this.target = target;

    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", AdListItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHAdapter.AdHOlder target = this.target;
    // Unbinding twice throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad = null;
  }
}
