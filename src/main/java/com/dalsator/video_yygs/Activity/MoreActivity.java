/*
 * Shows one module's videos in a three-column grid with pull-to-refresh and load-more paging, and
 * starts playback of a tapped video. The module id comes from the launching intent. initData
 * requests page 1 through PublicPersenter, and the refresh layout's listener resets or advances
 * page before each further request. Replies arrive in onSuccess. Type 0 fills videoList, which the
 * adapter shows. Type 2 is the detail reply asked for in onViewIdClicked; it opens PlayActivity
 * or, when an ad is due, offers a rewarded ad instead.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.MoreVodAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Bean.MoreBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;
import com.dalsator.video_yygs.View.RewardDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MoreActivity extends BaseActivity implements PublicView, OnClickIdListener {
    @BindView(R.id.back)
    public ImageView back;


    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
  public MoreVodAdapter adapter;
    /**
     * Light images are picked at random in dark-mode setting 0, and dark images for any other
     * setting.
     */
    public int[] bannerIcons = {R.mipmap.b_1, R.mipmap.b_2, R.mipmap.b_3, R.mipmap.b_4};
    public int[] darkIcons = {R.mipmap.h_1, R.mipmap.h_2, R.mipmap.h_3, R.mipmap.h_4, R.mipmap.h_5};
    @BindView(R.id.icon)
    ImageView iconImg;
    /**
     * One-based page number; onSuccess uses page 1 to choose between replacing the list and
     * appending to it.
     */
    public int page = 1;
    public PublicPersenter presenter;
    /**
     * The same list object is given to the adapter, so each change to it must be followed by a
     * notify call.
     */
    public List<MoreBean.DataBean.VideosBean> videoList = new ArrayList<>();

    /**
     * Only the back button is bound here; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {

            finish();
        }


    }

    /**
     * A missing moduleId extra falls back to 0; every request reads the same extra.
     */
    @Override
    public void initData() {

        presenter = new PublicPersenter(this, mContext);
        presenter.loadComments(getIntent().getIntExtra("moduleId", 0), page);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // Load more moves to the next page; onError gives a failed page back.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadComments(getIntent().getIntExtra("moduleId", 0), page);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess replace the list rather than append.
                page = 1;
                presenter.loadComments(getIntent().getIntExtra("moduleId", 0), page);


            }
        });

    }

    /**
     * nextInt(length) picks an index from 0 to 3 for the light images or 0 to 4 for the dark ones.
     * The status bar gets dark icons only in light mode, and the navigation bar takes the theme's
     * app_background color.
     */
    @Override
    public void initView() {

        if (DarkModeUtils.getInstance(mContext).getMode() == 0) {
            iconImg.setImageResource(bannerIcons[new Random().nextInt(bannerIcons.length)]);
        } else {
            iconImg.setImageResource(darkIcons[new Random().nextInt(darkIcons.length)]);
        }

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                // 设置导航栏颜色
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();


        // Pushes the back button down by the status bar height, since the bar is drawn over the
        // content.
        ImmersionBar.setTitleBarMarginTop(this, back);

        adapter = new MoreVodAdapter(mContext, videoList, this);
        // The adapter gets this activity as its click listener, so taps on items come back to
        // onIdClicked and onViewIdClicked.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));


        recycler.addItemDecoration(new GridSpacingItemDecoration(900, false));

        recycler.setAdapter(adapter);


    }


    @Override
    public int intiLayout() {
        return R.layout.activity_more;
    }

    /**
     * No dialog is shown here; the refresh layout's own indicators show progress.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(Throwable ex) {
        // Both the refresh and the load-more indicators are finished, since this callback does not
        // know which one started the request. A failed load-more gives its page back.
        if (refreshLayout.isLoading()) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(ex.getMessage());
    }

    /**
     * Type 0 is parsed as a page of the module's videos; type 2 is the video detail requested on a
     * tap.
     */
    @Override
    public void onSuccess(String data, int lx) {

        if (lx == 0) {
            MoreBean detailBean = JSON.parseObject(data, MoreBean.class);


            // A code other than 200 leaves the list unchanged, but both indicators are still
            // finished below.
            if (detailBean.getCode() == 200) {

                title.setText(detailBean.getData().getName());

                if (page == 1) {

                    videoList.clear();
                    videoList.addAll(detailBean.getData().getVideos());
                    adapter.notifyDataSetChanged();
                } else {
                    // With 30 items shown and 15 arriving, start is 30 and the count is 15, so
                    // only the new rows are bound.
                    int start = videoList.size();
                    videoList.addAll(detailBean.getData().getVideos());
                    adapter.notifyItemRangeInserted(start, detailBean.getData().getVideos().size());
                }


            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (lx == 2) {

            // The ad gate is checked before parsing; in that branch the detail reply is not used.
            if (AdShownTracker.shouldShowAd(mContext) && InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
                DialogUtils.showConfirmDialog(mContext, "完整观看广告,获取全天免费观看剧集奖励！", (dialog, view) -> onDialogConfirm(dialog, view));
            } else {


                DetailBean detailBean = JSON.parseObject(data, DetailBean.class);


                // Playback needs code 1 and at least one item; only the first item is played.
                if (detailBean.getCode() == 1 && detailBean.getList().size() != 0) {
                    DetailBean.ListBean bean = detailBean.getList().get(0);
                    Bundle bundle = new Bundle();

                    // The item's cjUrl is set to the fixed ApiEndpoints.appfoxVodPath and its play
                    // value to 0 before it goes to PlayActivity under "deta".
                    bean.setCjUrl(ApiEndpoints.appfoxVodPath);
                    bean.setPlay(0);


                    bundle.putSerializable("deta", bean);
                    startActivity(PlayActivity.class, bundle, false);
                }
            }
        }
    }

    /**
     * Opens the search-detail screen with the name only; the id is not passed on.
     */
    @Override
    public void onIdClicked(String name, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        startActivity(NewSearchDetailActivity.class, bundle, false);

    }

    /**
     * Only the id is used; the detail is requested as type 2 so onSuccess takes the playback
     * branch.
     */
    @Override
    public void onViewIdClicked(View v, int id, String url, int videoType) {
        presenter.loadVideoDetail(id + "", 2);
    }

    /**
     * Confirm-dialog callback: only the gx button starts the reward ad, and any other button does
     * nothing.
     */
    public final void onDialogConfirm(Dialog d, View v) {
        if (v.getId() == R.id.gx) {

            new RewardDialog(this).showRewardAd();

        }
    }
}
