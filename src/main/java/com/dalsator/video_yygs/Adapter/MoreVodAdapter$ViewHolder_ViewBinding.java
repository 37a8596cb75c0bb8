/*
 * Sets the fields of MoreVodAdapter.ViewHolder from its layout's views by id when ButterKnife.bind
 * runs in the holder constructor, and clears them again on unbind. Every lookup is required, so a
 * layout missing any of the four ids fails at bind time instead of leaving a null field.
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

public class MoreVodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreVodAdapter.ViewHolder target;

  @UiThread
  public MoreVodAdapter$ViewHolder_ViewBinding(MoreVodAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.actorVod = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'actorVod'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.remarksVod = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'remarksVod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreVodAdapter.ViewHolder target = this.target;
    // A second unbind call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.actorVod = null;
    target.icon = null;
    target.remarksVod = null;
  }
}
