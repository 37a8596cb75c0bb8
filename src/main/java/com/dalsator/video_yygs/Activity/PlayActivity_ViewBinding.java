/*
 * Binds the play screen in two passes. First, plain views are looked up and typed straight into
 * fields. Then every clickable id is found, given one shared debouncing listener that calls
 * PlayActivity.onClick, and kept in clickViews. Fields for clickable views are cast from that
 * array afterwards, so each view's position in ids decides which field it fills. unbind clears
 * every field and detaches the listener from every kept view.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdItemView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Wires the activity_play views into PlayActivity's fields and routes the clicks of the thirteen
 * @OnClick ids to PlayActivity.onClick.
 */
public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Holds the clickable views in the same order and length as the ids array in the constructor;
   * unbind walks it to remove listeners.
   */
  private View[] clickViews;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // Uses the window's decor view as the tree to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    // For these plain fields, a missing id or a wrong view type throws here, at bind time.
    target.yygPlayer = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'yygPlayer'", VideoView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", AdItemView.class);
    target.adView = Utils.findRequiredView(source, R.id.a, "field 'adView'");
    target.controlsBar = Utils.findRequiredViewAsType(source, R.id.c, "field 'controlsBar'", LinearLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.d, "field 'topBar'", RelativeLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.e, "field 'bottomBar'", RelativeLayout.class);
    target.danmakuBar = Utils.findRequiredViewAsType(source, R.id.n, "field 'danmakuBar'", RelativeLayout.class);
    target.recyclerNum = Utils.findRequiredViewAsType(source, R.id.recyclerNum, "field 'recyclerNum'", RecyclerView.class);
    target.danmTxt = Utils.findRequiredViewAsType(source, R.id.danm_txt, "field 'danmTxt'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);

    // The clickable views, in the order of the @OnClick list; each one's clicks go to onClick.
    int[] ids = {R.id.rus, R.id.itd, R.id.dm_layout, R.id.xl, R.id.route, R.id.player, R.id.selectNum,
        R.id.download, R.id.screen, R.id.collect, R.id.share, R.id.danm_No, R.id.ads};
    clickViews = new View[ids.length];
    // A single listener serves all thirteen views; onClick tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };
    for (int i = 0; i < ids.length; i++) {
      // Every clickable id is required, so a layout missing any one of them fails the whole bind.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
    // Index 0 is R.id.rus, cast here to scoreLayout. Indices 3 and 12 (xl and ads) only receive
    // clicks and have no field, which is why 3 is skipped below. Inserting an id into ids shifts
    // these indices, and every cast here must be shifted to match.
    target.scoreLayout = Utils.castView(clickViews[0], R.id.rus, "field 'scoreLayout'", LinearLayout.class);
    target.itd = Utils.castView(clickViews[1], R.id.itd, "field 'itd'", TextView.class);
    target.dmLayout = Utils.castView(clickViews[2], R.id.dm_layout, "field 'dmLayout'", LinearLayout.class);
    target.route = Utils.castView(clickViews[4], R.id.route, "field 'route'", LinearLayout.class);
    target.player = Utils.castView(clickViews[5], R.id.player, "field 'player'", TextView.class);
    target.selectNum = Utils.castView(clickViews[6], R.id.selectNum, "field 'selectNum'", TextView.class);
    target.download = Utils.castView(clickViews[7], R.id.download, "field 'download'", LinearLayout.class);
    target.screen = Utils.castView(clickViews[8], R.id.screen, "field 'screen'", LinearLayout.class);
    target.collect = Utils.castView(clickViews[9], R.id.collect, "field 'collect'", LinearLayout.class);
    target.share = Utils.castView(clickViews[10], R.id.share, "field 'share'", LinearLayout.class);
    target.danmNo = Utils.castView(clickViews[11], R.id.danm_No, "field 'danmNo'", ImageView.class);
    // score comes from R.id.ru, a different id from the rus click view bound to scoreLayout.
    target.score = Utils.findRequiredViewAsType(source, R.id.ru, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.yygPlayer = null;
    target.name = null;
    target.text = null;
    target.ad = null;
    target.itd = null;
    target.score = null;
    target.player = null;
    target.scoreLayout = null;
    target.adView = null;
    target.controlsBar = null;
    target.topBar = null;
    target.bottomBar = null;
    target.danmakuBar = null;
    target.selectNum = null;
    target.recyclerNum = null;
    target.danmTxt = null;
    target.danmNo = null;
    target.dmLayout = null;
    target.recycler = null;
    target.download = null;
    target.collect = null;
    target.route = null;
    target.screen = null;
    target.share = null;

    // Every kept view loses its listener, including xl and ads, which have no field to clear.
    for (View v : clickViews) v.setOnClickListener(null);
    clickViews = null;
  }
}
