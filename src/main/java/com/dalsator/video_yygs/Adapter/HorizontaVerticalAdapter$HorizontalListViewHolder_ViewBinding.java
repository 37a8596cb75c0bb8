/*
 * Connects a HorizontaVerticalAdapter.HorizontalListViewHolder to the views of item_new_video,
 * putting the name text, actor text, rounded icon and remarks text found by id into the holder.
 * unbind sets those four fields back to null and releases the holder. A repeated unbind throws
 * because the holder reference is already gone.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HorizontaVerticalAdapter$HorizontalListViewHolder_ViewBinding implements Unbinder {
  private HorizontaVerticalAdapter.HorizontalListViewHolder target;

  @UiThread
  public HorizontaVerticalAdapter$HorizontalListViewHolder_ViewBinding(HorizontaVerticalAdapter.HorizontalListViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.actorVod = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'actorVod'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.remarksVod = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'remarksVod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontaVerticalAdapter.HorizontalListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any later call.
    this.target = null;

    target.name = null;
    target.actorVod = null;
    target.icon = null;
    target.remarksVod = null;
  }
}
