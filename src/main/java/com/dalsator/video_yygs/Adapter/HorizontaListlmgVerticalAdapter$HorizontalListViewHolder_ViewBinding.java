/*
 * Connects a HorizontaListlmgVerticalAdapter.HorizontalListViewHolder to its item layout. It
 * stores the name text, actor text, rounded icon and remarks text, each found by id, in the
 * holder's public fields. unbind clears those four fields and drops the holder reference, throwing
 * IllegalStateException if it has already run. Each lookup fails when its id is missing or the
 * view has another type.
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

public class HorizontaListlmgVerticalAdapter$HorizontalListViewHolder_ViewBinding implements Unbinder {
  private HorizontaListlmgVerticalAdapter.HorizontalListViewHolder target;

  @UiThread
  public HorizontaListlmgVerticalAdapter$HorizontalListViewHolder_ViewBinding(HorizontaListlmgVerticalAdapter.HorizontalListViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.actorVod = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'actorVod'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.remarksVod = Utils.findRequiredViewAsType(source, R.id.vod_remarks, "field 'remarksVod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontaListlmgVerticalAdapter.HorizontalListViewHolder target = this.target;
    // Clearing this.target on the next line is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.actorVod = null;
    target.icon = null;
    target.remarksVod = null;
  }
}
