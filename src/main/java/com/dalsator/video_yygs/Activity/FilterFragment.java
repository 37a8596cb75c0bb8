/*
 * Filterable video grid for one category, with pull-to-refresh and paging. initData reads the
 * filter list and typeId from the arguments. On the main thread it builds one TabLayout row per
 * filter, each with a FilterTabListener that writes the chosen value into the public filter fields
 * and page, and then calls fetchVideos. Replies come back through PublicView. Type 1 fills or
 * extends videoList for the grid adapter, and type 2 opens the player or a reward-ad prompt. page
 * and the filter fields are shared with FilterTabListener, and onSuccess clears the list whenever
 * page is 1.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.NewVodAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Bean.NewClassBean;
import com.dalsator.video_yygs.Bean.NewVideoListBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.FilterOptions;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;
import com.dalsator.video_yygs.View.RewardDialog;
import com.dalsator.video_yygs.View.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends BaseFrgment implements PublicView {

    @BindView(R.id.filter_container)
    public LinearLayout containerFilter;
    public PublicPersenter presenter;
    public List<NewClassBean.DataBean.TypeListBean.FilterTypeListBean> filterTypes;

    /**
     * These defaults are sent as they are until a tab picks another value. They are "all" for each
     * filter and "latest" for sort, unless the backend's sort list gives its first sort.
     */
    public String classType = "全部";
    public String areaType = "全部";
    public String langType = "全部";
    public String yearType = "全部";
    public String sortType = "最新";
    /**
     * 1-based page of the current list request. Refresh and tab changes reset it to 1, and
     * load-more adds one.
     */
    public int page = 1;
    /**
     * Category id from the arguments, sent as a string with every list request.
     */
    public int typeId = 0;
    public NewVodAdapter adapter;
    public List<NewVideoListBean.DataBean.RecommendListBean> videoList = new ArrayList<>();
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public static FilterFragment newInstance(List<NewClassBean.DataBean.TypeListBean.FilterTypeListBean> filterTypes, int id) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("filters", (Serializable) filterTypes);
        args.putInt("typeId", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        presenter = new PublicPersenter(this, context);

        typeId = getArguments().getInt("typeId");
        filterTypes = (List<NewClassBean.DataBean.TypeListBean.FilterTypeListBean>) getArguments().getSerializable("filters");

        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so the rows are built and the first fetch is sent after the
        // current call returns.
        mainHandler.post(() -> {
            // Shows the refresh header without firing onRefresh, which is why fetchVideos is
            // called directly below.
            refreshLayout.autoRefreshAnimationOnly();
            for (NewClassBean.DataBean.TypeListBean.FilterTypeListBean filterType : filterTypes) {
                View view = LayoutInflater.from(context).inflate(R.layout.tablayout, containerFilter, false);
                TabLayout tab = view.findViewById(R.id.tab);
                // The year row's titles come from FilterOptions.getYears(), not from the backend
                // list. FilterTabListener reads the same list, so the positions match.
                tab.setTitle(filterType.getName().equals("year") ? FilterOptions.getYears() : filterType.getList());
                if (filterType.getName().equals("sort") && filterType.getList().size() > 0) {
                    sortType = filterType.getList().get(0);
                }
                // Rows with two or fewer options are built and given a listener but never added to
                // the container. With a two-entry list, nothing is shown and that filter keeps its
                // default. For the year row, this test still counts the backend list, not the
                // years.
                if (filterType.getList().size() > 2) {
                    containerFilter.addView(view);
                }
                tab.setOnTabSelectListener(new FilterTabListener(this, filterType));
            }
            // The first fetch is sent after the loop, so it uses the sort the row marks.
            fetchVideos();
        });
    }

    @Override
    public void initView() {
        // Three columns per row. The adapter shares videoList, so onSuccess only has to change the
        // list and notify it.
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new NewVodAdapter(videoList, context);
        recycler.addItemDecoration(new GridSpacingItemDecoration(900, false));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                videoList.clear();
                adapter.notifyDataSetChanged();
                fetchVideos();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The new page is appended on success. onError takes the increment back if it
                // fails.
                page = page + 1;
                fetchVideos();
            }
        });
        adapter.setClickListener(new OnClickIdListener() {
            @Override
            public void onIdClicked(String id, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("name", id);
                startActivity(NewSearchDetailActivity.class, bundle, false);
            }

            @Override
            public void onViewIdClicked(View view, int id, String type, int postion) {
                // With App.openSearch set, the tapped item's name opens a search detail. Otherwise
                // a loading dialog is shown and a detail load is sent with reply type 2.
                if (App.openSearch) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", videoList.get(postion).getVod_name());
                    startActivity(NewSearchDetailActivity.class, bundle, false);
                } else {
                    showLoadingDialogWithText("加载中..");
                    presenter.loadVideoDetail(id + "", 2);
                }

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        dismiss();
        // A failed load-more gives its page back, so the next one asks for it again
        if (refreshLayout.isLoading()) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String json, int type) {
        // type 1 is the list reply (see fetchVideos) and type 2 is the detail reply (see
        // loadVideoDetail).
        if (1 == type) {
            NewVideoListBean listBean = JSON.parseObject(json, NewVideoListBean.class);
            // Page 1 replaces the list, which covers tab changes that reset page without clearing
            // it. Later pages append.
            if (page == 1) videoList.clear();
            videoList.addAll(listBean.getData().getRecommend_list());
            adapter.notifyDataSetChanged();
            // Both finish calls are made, since this reply may answer either a refresh or a
            // load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else if (2 == type) {
            // When an ad is due and rewarded play is enabled, the detail reply is not opened. Only
            // a confirm dialog is shown, and just its gx button starts a rewarded ad.
            if (AdShownTracker.shouldShowAd(context) && InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
                DialogUtils.showConfirmDialog(context, "完整观看广告,获取全天免费观看剧集奖励！", (dialog, view) -> {
                    switch (view.getId()) {
                        case R.id.gx:
                            RewardDialog rewardDialog = new RewardDialog(getActivity());
                            rewardDialog.showRewardAd();
                            break;
                    }
                });
            } else {
                DetailBean detailBean = JSON.parseObject(json, DetailBean.class);
                // Only code 1 with at least one entry opens the player. It uses the first entry
                // after setting its cjUrl to ApiEndpoints.appfoxVodPath and its play value to 0.
                // Any other reply is dropped without feedback.
                if (detailBean.getCode() == 1) {
                    if (detailBean.getList().size() != 0) {
                        DetailBean.ListBean bean = detailBean.getList().get(0);

                        Bundle bundle = new Bundle();

                        bean.setCjUrl(ApiEndpoints.appfoxVodPath);

                        bean.setPlay(0);

                        bundle.putSerializable("deta", bean);
                        startActivity(PlayActivity.class, bundle, false);
                    }
                }
            }
        }
    }

    public final void fetchVideos() {
        // Sends every filter field as it stands, plus page and reply type 1, so a value changed by
        // a tab takes effect on the next call.
        presenter.loadFilteredVideos(typeId + "", classType, areaType, langType, yearType, sortType, page, 1);
    }

}
