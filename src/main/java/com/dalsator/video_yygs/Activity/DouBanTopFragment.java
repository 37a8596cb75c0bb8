/*
 * Shows two three-column grids of ranking entries, one for series (剧集) and one for movies (电影).
 * PublicPersenter loads both and reports back through the PublicView callbacks. initView starts
 * both requests under one loading dialog, then builds the grids with adapters over two shared
 * lists that onSuccess refills by request code. Tapping an entry opens NewSearchDetailActivity
 * with the tapped entry's string as the search name. Tapping a section header opens
 * RankingListActivity for "movie" or "tv". refreshBanner reloads the ad banner only when the init
 * data enables it.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.SearchAdapter;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DouBanTopFragment extends BaseFrgment implements PublicView, OnClickIdListener {
    @BindView(R.id.recycler_juji)
    public RecyclerView jujiRecycler;
    @BindView(R.id.recycler_dianying)
    public RecyclerView dianyingRecycler;
    public PublicPersenter presenter;
    /**
     * The adapters hold these same list objects, so results must be copied into them in place and
     * followed by a notify; assigning a new list would leave the grids showing stale data.
     */
    public List<HotBean.SubjectsBean> jujiList = new ArrayList<>();
    public List<HotBean.SubjectsBean> movieList = new ArrayList<>();
    public SearchAdapter jujiAdapter, movieAdapter;
    @BindView(R.id.douban_movie)
    public RelativeLayout movieDouban;
    @BindView(R.id.douban_video)
    public RelativeLayout videoDouban;
    @BindView(R.id.ad2)
    public AdBannerView ad2;
    @Override
    public void onIdClicked(String id, int type) {
        // The type argument is ignored; the passed string goes out under the key "name".
        Bundle bundle = new Bundle();
        bundle.putString("name", id);
        startActivity(NewSearchDetailActivity.class, bundle, false);
    }

    @Override
    public int intiLayout() {
        return R.layout.fragment_douban_top;
    }

    @Override
    public void initView() {
        presenter = new PublicPersenter(this, context);
        // One dialog covers both requests, and the first callback to arrive, success or error,
        // dismisses it.
        showLoadingDialogWithText("加载中");
        presenter.loadRecommendList();
        presenter.loadLatestList();
        jujiRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        jujiRecycler.addItemDecoration(new GridSpacingItemDecoration(800, true));
        dianyingRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        dianyingRecycler.addItemDecoration(new GridSpacingItemDecoration(800, true));
        jujiAdapter = new SearchAdapter(context, jujiList);
        jujiRecycler.setAdapter(jujiAdapter);
        jujiAdapter.setClickListener(this);
        movieAdapter = new SearchAdapter(context, movieList);
        dianyingRecycler.setAdapter(movieAdapter);
        movieAdapter.setClickListener(this);

    }


    @Override
    public void refreshBanner() {
        ad2.removeAllViews();
        // The old banner is removed first, so with no info data or with the banner disabled the
        // slot stays empty.
        if (InitModel.getInstance().getInfoData() != null) {
            if(InitModel.getInstance().getInfoData().isEnableMyBanner()) ad2.loadAd(getActivity());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failure in either request shows this toast; the other grid can still fill when its own
        // result arrives.
        dismiss();
        showToast("榜单加载失败");
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // Request code 2 (loadLatestList, douban's tv) refills the 剧集 grid and code 1
        // (loadRecommendList, douban's movies) the 电影 grid, each replacing its list rather than
        // appending. Any other code changes no list but still closes the dialog.
        HotBean hotBean = JSON.parseObject(result, HotBean.class);
        switch (requestCode) {
            case 2:
                jujiList.clear();
                jujiList.addAll(hotBean.getSubjects());
                jujiAdapter.notifyDataSetChanged();
                break;
            case 1:
                movieList.clear();
                movieList.addAll(hotBean.getSubjects());
                movieAdapter.notifyDataSetChanged();
                break;
        }
        dismiss();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onViewIdClicked(View view, int position, String title, int type) {

    }

    /**
     * Both headers open the same ranking screen and differ only in the "type" extra.
     */
    @OnClick({R.id.douban_movie, R.id.douban_video})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.douban_movie:
                bundle.putString("type", "movie");
                startActivity(RankingListActivity.class, bundle, false);
                break;
            case R.id.douban_video:
                bundle.putString("type", "tv");
                startActivity(RankingListActivity.class, bundle, false);
                break;
        }
    }
}
