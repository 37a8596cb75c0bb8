/*
 * Binds DouBanTopFragment's two grids, two header layouts and ad banner from a root view that the
 * caller must pass in. Clicks on either header go to the fragment's onClick along with the clicked
 * view, so it can switch on the view's id. unbind nulls the five fields, detaches both listeners
 * and throws if called twice.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;

public class DouBanTopFragment_ViewBinding implements Unbinder {
  private DouBanTopFragment target;

  /**
   * The two header views are kept so their listeners can be detached in unbind after the
   * fragment's fields are cleared.
   */
  private View view7f0a01ea;

  private View view7f0a01eb;

  @UiThread
  public DouBanTopFragment_ViewBinding(final DouBanTopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a RecyclerView.
    target.jujiRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_juji, "field 'jujiRecycler'", RecyclerView.class);
    target.dianyingRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_dianying, "field 'dianyingRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.douban_movie, "field 'movieDouban' and method 'onClick'");
    target.movieDouban = Utils.castView(view, R.id.douban_movie, "field 'movieDouban'", RelativeLayout.class);
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onClick tell douban_movie from douban_video by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.douban_video, "field 'videoDouban' and method 'onClick'");
    target.videoDouban = Utils.castView(view, R.id.douban_video, "field 'videoDouban'", RelativeLayout.class);
    view7f0a01eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouBanTopFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jujiRecycler = null;
    target.dianyingRecycler = null;
    target.movieDouban = null;
    target.videoDouban = null;
    target.ad2 = null;

    // The stored references are used here because the target's fields were nulled just above.
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
  }
}
