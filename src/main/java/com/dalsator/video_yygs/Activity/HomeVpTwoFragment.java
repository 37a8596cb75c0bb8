/*
 * Fills one navigation's page and opens a title when one is clicked. initData asks for the rows of
 * the navigation id stored by newInstance. onSuccess with type 0 parses them, and addCategory
 * appends one view per category to layout, or one per weekday for type 6. Clicks come back through
 * OnClickIdListener: a click by name opens NewSearchDetailActivity, and a click by id requests a
 * detail with type 2. onSuccess turns that detail into a PlayActivity launch unless the reward
 * dialog is due.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.HorizontaListlmgVerticalAdapter;
import com.dalsator.video_yygs.Adapter.HorizontaVerticalAdapter;
import com.dalsator.video_yygs.Adapter.HorizontalListHAdapter;
import com.dalsator.video_yygs.Adapter.ImageTitleAdapter;
import com.dalsator.video_yygs.Adapter.TimeAxisAdapter;
import com.dalsator.video_yygs.Adapter.VerticalHAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;
import com.dalsator.video_yygs.View.RewardDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * One page of HomeTwoFragment: the rows of one navigation (appfox/nav_video), each shown by the
 * adapter its categoriesType names: 1 banner, 2 two-wide slides, 3 slide grid, 4 poster grid,
 * 5 by date, 6 posters by weekday.
 */
public class HomeVpTwoFragment extends BaseFrgment implements PublicView, OnClickIdListener {
    /**
     * Every row and banner is appended here, so the screen order follows the answer's order.
     */
    @BindView(R.id.layout)
    public LinearLayout layout;
    public PublicPersenter presenter;

    public static HomeVpTwoFragment newInstance(int navigationId) {
        Bundle bundle = new Bundle();
        // initData reads the id back under the same key "id".
        bundle.putInt("id", navigationId);
        HomeVpTwoFragment fragment = new HomeVpTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_vp_two;
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, context);
        presenter.loadItem(getArguments().getInt("id"));
    }

    /** Adds a titled row and hands back its list. */
    private RecyclerView addRow(String name, RecyclerView.LayoutManager manager) {
        // The row is inflated against layout without attaching, so it gets the container's layout
        // params; it is then added explicitly below.
        View row = LayoutInflater.from(context).inflate(R.layout.home_rec_items, layout, false);
        ((TextView) row.findViewById(R.id.title)).setText(name);
        RecyclerView recycler = row.findViewById(R.id.recycler);
        recycler.setLayoutManager(manager);
        layout.addView(row);
        return recycler;
    }

    private void addCategory(HomeTowNavVideoBean.DataBean.CategoriesBean category) {
        // A type outside 1 to 6 adds nothing.
        switch (category.getCategoriesType()) {
            case 1:
                View view = LayoutInflater.from(context).inflate(R.layout.item_carousel, layout, false);
                Banner banner = view.findViewById(R.id.banner);
                // Ties the banner to this fragment's lifecycle and gives it a circle indicator.
                banner.setAdapter(new ImageTitleAdapter(category.getVideos(), context, this)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(context));
                layout.addView(view);
                break;
            case 2:
                addRow(category.getName(), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                        .setAdapter(new HorizontalListHAdapter(category.getVideos(), context, this));
                break;
            case 3:
                addRow(category.getName(), new GridLayoutManager(context, 2)).setAdapter(new VerticalHAdapter(category.getVideos(), context, this));
                break;
            case 4:
                // Types 4 and 6 both use a three-column grid with the same spacing decoration.
                RecyclerView grid = addRow(category.getName(), new GridLayoutManager(context, 3));
                grid.addItemDecoration(new GridSpacingItemDecoration(900, false));
                grid.setAdapter(new HorizontaVerticalAdapter(context, category.getVideos(), this));
                break;
            case 5:
                addRow(category.getName(), new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                        .setAdapter(new TimeAxisAdapter(category.getVideos(), context, this));
                break;
            case 6:
                // Type 6 adds one row per entry of videosDate, each titled with the category name
                // and the week; for example, name X and week Y give "X · Y".
                for (HomeTowNavVideoBean.DataBean.CategoriesBean.VideosDateBean day : category.getVideosDate()) {
                    RecyclerView week = addRow(category.getName() + " · " + day.getWeek(), new GridLayoutManager(context, 3));
                    week.addItemDecoration(new GridSpacingItemDecoration(900, false));
                    week.setAdapter(new HorizontaListlmgVerticalAdapter(context, day.getVideos(), this));
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int type) {
        // Type 0 is taken as this page's rows; any other type is taken as a detail answer.
        if (type == 0) {
            HomeTowNavVideoBean bean = JSON.parseObject(result, HomeTowNavVideoBean.class);
            // With data null nothing is added; otherwise each page's categories are added in
            // order.
            if (bean.getData() != null) {
                bean.getData().forEach(page -> page.getCategories().forEach(this::addCategory));
            }
            // Returning here keeps the row answer out of the detail path below, which would
            // otherwise call dismiss and run the reward check.
            return;
        }
        // Closes the dialog that onViewIdClicked showed before its detail request.
        dismiss();
        // When an ad is due, the reward tip replaces playback and the detail result is dropped.
        if (AdShownTracker.shouldShowAd(context) && InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
            DialogUtils.showConfirmDialog(context, "完整观看广告,获取全天免费观看剧集奖励！", this::onRewardClick);
        } else {
            DetailBean detailBean = JSON.parseObject(result, DetailBean.class);
            // Only code 1 with at least one entry opens a title; any other answer ends silently,
            // with the dialog already closed.
            if (detailBean.getCode() == 1 && detailBean.getList().size() != 0) {
                DetailBean.ListBean listBean = detailBean.getList().get(0);
                // Every title opened here gets the fixed path ApiEndpoints.appfoxVodPath as its
                // url and play set to 0 before the first entry goes to PlayActivity.
                listBean.setCjUrl(ApiEndpoints.appfoxVodPath);
                listBean.setPlay(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("deta", listBean);
                startActivity(PlayActivity.class, bundle, false);
            }
        }
    }

    /** Only the button with id gx opens the reward ad. */
    private void onRewardClick(Dialog dialog, View view) {
        if (view.getId() == R.id.gx) {
            new RewardDialog(getActivity()).showRewardAd();
        }
    }

    @Override
    public void onIdClicked(String name, int position) {
        openSearchDetail(name);
    }

    @Override
    public void onViewIdClicked(View view, int id, String name, int position) {
        // The global App.openSearch flag decides whether an id click searches by name or fetches
        // the detail by id.
        if (App.openSearch) {
            openSearchDetail(name);
        } else {
            showLoadingDialogWithText("加载中..");
            // Type 2 sends the answer to the detail branch of onSuccess, since it is not 0.
            presenter.loadVideoDetail(id + "", 2);
        }
    }

    public void openSearchDetail(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        startActivity(NewSearchDetailActivity.class, bundle, false);
    }

    @Override
    public void onError(Throwable e) {
        // Also closes any loading dialog left from a detail request before showing the error.
        dismiss();
        showToast(e.getMessage());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
