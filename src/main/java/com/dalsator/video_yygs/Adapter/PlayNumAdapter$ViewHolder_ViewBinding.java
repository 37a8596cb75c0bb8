/*
 * Fills an episode ViewHolder's num and layout fields from its item view, checking that each id
 * exists and has the expected type. No click views are bound, so unbind only nulls the two fields,
 * and a second call throws.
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

/**
 * Binder for an episode cell; the num and layout ids are both required in item_num_play.
 */
public class PlayNumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlayNumAdapter.ViewHolder target;

  @UiThread
  public PlayNumAdapter$ViewHolder_ViewBinding(PlayNumAdapter.ViewHolder target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // layout must be a RelativeLayout; any other type fails here and names the field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayNumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.layout = null;
  }
}
