/*
 * Binds VideoCollectionActivity's title bar, back button, title and list, and routes back taps to
 * target.onClick through a debouncing listener that ignores quick repeats. The back view is kept
 * so unbind can remove its listener. unbind nulls the fields and fails if it runs a second time.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

/**
 * Binds VideoCollectionActivity's views and routes the back click to its onClick(View).
 */
public class VideoCollectionActivity_ViewBinding implements Unbinder {
  private VideoCollectionActivity target;

  private View backClickView;

  @UiThread
  public VideoCollectionActivity_ViewBinding(VideoCollectionActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCollectionActivity_ViewBinding(final VideoCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required; a layout missing any of these ids throws and names the field.
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'titleBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The cast is checked, so recycler must be a RecyclerView in activity_video_collection.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.recycler = null;

    // Removing the listener drops its capture of target after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
