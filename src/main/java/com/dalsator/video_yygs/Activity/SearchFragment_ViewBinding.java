/*
 * Binds the four views of SearchFragment's layout to its fields by id and clears them again in
 * unbind. The constructor fails if any id is missing or a view has another type. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class SearchFragment_ViewBinding implements Unbinder {

  private SearchFragment target;


  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.exit = Utils.findRequiredViewAsType(source, R.id.exit,
        "field 'exit'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler,
        "field 'recycler'",  RecyclerView.class);
    target.recyclers = Utils.findRequiredViewAsType(source, R.id.recyclers,
        "field 'recyclers'", RecyclerView.class);
    target.sourceLabel = Utils.findRequiredViewAsType(source, R.id.b,
        "field 'sourceLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be nulled before its fields, so a repeated unbind sees null and
    // throws.
    SearchFragment target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.exit = null;
      target.recycler = null;
      target.recyclers = null;
      target.sourceLabel = null;
    }
  }
}
