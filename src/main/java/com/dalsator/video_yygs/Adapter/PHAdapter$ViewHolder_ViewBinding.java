/*
 * Sets the icon, name and rate fields of PHAdapter.ViewHolder from the item view by id when the
 * holder calls ButterKnife.bind, and sets them to null on unbind. Each lookup is required, so a
 * missing or mistyped view fails at holder creation.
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

public class PHAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PHAdapter.ViewHolder target;

  @UiThread
  public PHAdapter$ViewHolder_ViewBinding(PHAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHAdapter.ViewHolder target = this.target;
    // A binding that is already cleared cannot be unbound again; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.rate = null;
  }
}
