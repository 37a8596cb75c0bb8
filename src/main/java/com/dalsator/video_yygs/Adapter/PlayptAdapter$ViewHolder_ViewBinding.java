/*
 * Sets the pt and num text views and the layout container of PlayptAdapter.ViewHolder from the
 * item view by id, and clears them on unbind. Each lookup is required, so a missing id or wrong
 * view type fails when the holder is created.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class PlayptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayptAdapter.ViewHolder target;

  @UiThread
  public PlayptAdapter$ViewHolder_ViewBinding(PlayptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.pt = Utils.findRequiredViewAsType(source, R.id.pt, "field 'pt'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // The layout id must point to a RelativeLayout; the adapter sets its selected state.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of clearing again.
    this.target = null;

    target.pt = null;
    target.num = null;
    target.layout = null;
  }
}
