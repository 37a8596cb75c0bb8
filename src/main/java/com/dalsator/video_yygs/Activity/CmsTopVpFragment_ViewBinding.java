/*
 * Assigns CmsTopVpFragment's recycler from the source view and nulls it again on unbind.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class CmsTopVpFragment_ViewBinding implements Unbinder {
  private CmsTopVpFragment target;

  @UiThread
  public CmsTopVpFragment_ViewBinding(CmsTopVpFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsTopVpFragment target = this.target;
    // The saved target is read and cleared before the field is nulled, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
