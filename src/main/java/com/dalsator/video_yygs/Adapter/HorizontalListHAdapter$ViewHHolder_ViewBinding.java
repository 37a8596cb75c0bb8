/*
 * Connects a HorizontalListHAdapter.ViewHHolder to its three views, the rounded image and the name
 * and subtitle texts, found by their ids. unbind nulls those fields and forgets the holder, and a
 * second call throws.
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

public class HorizontalListHAdapter$ViewHHolder_ViewBinding implements Unbinder {
  private HorizontalListHAdapter.ViewHHolder target;

  @UiThread
  public HorizontalListHAdapter$ViewHHolder_ViewBinding(HorizontalListHAdapter.ViewHHolder target,
      View source) {
    this.target = target;

    // A view with id image that is not a RoundedImageView fails the lookup.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.nameVod = Utils.findRequiredViewAsType(source, R.id.vod_name, "field 'nameVod'", TextView.class);
    target.subVid = Utils.findRequiredViewAsType(source, R.id.vid_sub, "field 'subVid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalListHAdapter.ViewHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.nameVod = null;
    target.subVid = null;
  }
}
