/*
 * Shows an episode picker as a dialog panel whose window is sized for the screen orientation and
 * whose list is a five-column grid. The caller passes in the episode list, the adapter and a
 * layout mode through the setters. These must be set before onActivityCreated runs, because that
 * is where the adapter is attached to the recycler. Window sizing follows the same portrait and
 * landscape rules as the search panel.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalsator.video_yygs.Adapter.PlayNumAdapter;
import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;

import java.util.List;

public class SelectNumFragment extends BaseDialogFragment {

  @BindView(R.id.bg)
  public LinearLayout bg;
  public List<EpisodeBean.GatherListBean> episodes;
  public PlayNumAdapter adapter;
  @BindView(R.id.recycler)
  public RecyclerView recycler;
  public int layoutMode;
  @BindView(R.id.xj_txt)
  public TextView txtXj;

  @Override
  public boolean isFullWidth() {
    return true;
  }

  @Override
  public int getDialogStyle() {
    return R.style.dialogs;
  }

  @Override
  public void applyWindowParams(Window window) {
    int width = this.getActivity().getResources().getDisplayMetrics().widthPixels;
    int height = this.getActivity().getResources().getDisplayMetrics().heightPixels;
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setWindowAnimations(R.style.bottomToTopAnim);
    Display display = window.getWindowManager().getDefaultDisplay();
    int rotation = display.getRotation();
    // Rotation 0 and 180 are portrait; the other values use the landscape side panel.
    if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) {
        // Landscape: side panel on the right
        lp.width = width / 3 + DensityUtil.dp2px(mContext, 50.0F);
        // In landscape at 2340 pixels wide, this gives 780 pixels plus 50dp in pixels, anchored to
        // the end edge at full height.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.END;
    } else {
        // Portrait: fill the space below a 16:9 area at the top
        int topHeight = (int)((float)width / 1920.0F * 1080.0F);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // On a portrait screen 1440 pixels wide, the top area is 1440/1920*1080 = 810 pixels, so
        // the panel height is the screen height minus 810.
        lp.height = height - topHeight;
        lp.gravity = Gravity.BOTTOM;
    }

    window.setAttributes(lp);
  }

  @Override
  public int getLayoutId() {
    return R.layout.selectnum_layout;
  }

  public void setEpisodes(List<EpisodeBean.GatherListBean> episodes) {
    this.episodes = episodes;
  }

  /**
   * The adapter is only attached in onActivityCreated, so setting it later does not change the
   * list.
   */
  public void setAdapter(PlayNumAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Read once in onActivityCreated, when the grid layout manager is chosen.
   */
  public void setLayoutMode(int layoutMode) {
    this.layoutMode = layoutMode;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (this.layoutMode == 2) {
        this.recycler.setLayoutManager(new GridLayoutManager(this.getActivity(), 5));
    } else {
        this.recycler.setLayoutManager(new GridLayoutManager(this.getActivity(), 5));
    }

    this.recycler.setAdapter(this.adapter);
  }
}
