/*
 * Sets the fields of NewVodAdapter.VodViewHolder from the item view by id when the holder calls
 * ButterKnife.bind, and sets them back to null on unbind. Each of the four lookups is required, so
 * a missing id or a view of the wrong type fails as soon as the holder is created.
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

public class NewVodAdapter$VodViewHolder_ViewBinding implements Unbinder {
  private NewVodAdapter.VodViewHolder target;

  @UiThread
  public NewVodAdapter$VodViewHolder_ViewBinding(NewVodAdapter.VodViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.actorVod = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'actorVod'", TextView.class);
    target.remarksVod = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'remarksVod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVodAdapter.VodViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.actorVod = null;
    target.remarksVod = null;
  }
}
