/*
 * Connects a HomeAdapters.ViewHolder to four views in its item layout: the name text, the rounded
 * cover image, and the actor and remarks texts. Each is found by id and stored in the holder.
 * unbind nulls those four fields and forgets the holder, and calling it a second time throws
 * IllegalStateException.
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

public class HomeAdapters$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapters.ViewHolder target;

  @UiThread
  public HomeAdapters$ViewHolder_ViewBinding(HomeAdapters.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    // The field actorVod maps to the view id vod_actor and remarksVod to vod_remarks, so a renamed
    // id must be changed here as well as in the holder.
    target.actorVod = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'actorVod'", TextView.class);
    target.remarksVod = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'remarksVod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapters.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.actorVod = null;
    target.remarksVod = null;
  }
}
