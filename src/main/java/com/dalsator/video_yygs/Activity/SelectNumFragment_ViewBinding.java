/*
 * Binds the grid, the text view and the background layout of SelectNumFragment by id, failing at
 * construction if a view is missing or has another type, and clears the fields in unbind.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class SelectNumFragment_ViewBinding implements Unbinder {

  private SelectNumFragment target;

  @UiThread
  public SelectNumFragment_ViewBinding(SelectNumFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
        "field 'recycler'",  RecyclerView.class);
    target.txtXj = Utils.findRequiredViewAsType(source, R.id.xj_txt,
        "field 'txtXj'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg,
        "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes this a one-time call; a second unbind throws
    // IllegalStateException instead of clearing twice.
    SelectNumFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.recycler = null;
      target.txtXj = null;
      target.bg = null;
    }
  }
}
