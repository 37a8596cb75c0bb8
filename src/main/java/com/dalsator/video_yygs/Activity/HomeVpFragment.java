/*
 * Shows one page of the home pager: a banner carousel of featured videos, an optional ad banner
 * and a vertical list of categories, all built from the HomeBean.DataBean that newInstance puts in
 * the arguments. A tap on a banner, a list item or a carousel image opens the search detail screen
 * by name when App.openSearch is set. Otherwise it asks PublicPersenter for the video detail, and
 * the answer comes back through onSuccess or onError. onSuccess either offers a reward-ad dialog
 * or opens PlayActivity with the first entry of the detail. The static newHomeFragment is shared
 * by every page and receives background changes from whichever page is visible.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.HomeAdapter;
import com.dalsator.video_yygs.Adapter.ImageTitleAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.RewardDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ZoomOutPageTransformer;

import java.util.List;

public class HomeVpFragment extends BaseFrgment implements PublicView, OnClickIdListener {

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.adbanner)
    public AdBannerView adbanner;
    public HomeAdapter homeAdapter;
    public HomeBean.DataBean dataBean;
    /**
     * Static, so the latest newInstance call sets it for all pages; onPageSelected uses it to
     * change the shared background.
     */
    public static NewHomeFragment newHomeFragment;

    public static NewHomeFragment getNewHomeFragment() {
        return newHomeFragment;
    }

    /**
     * Written only by setUserVisibleHint, and used to stop pages the user cannot see from changing
     * the shared background.
     */
    public boolean userVisible;
    /**
     * Wired as the confirm dialog's button handler; only the view with id gx starts a reward ad,
     * and any other button does nothing here.
     */
    private void onRewardClick(Dialog dialog, View view) {
        if (view.getId()==R.id.gx){
            RewardDialog rewardDialog = new RewardDialog(getActivity());
            rewardDialog.showRewardAd();
        }
    }

    public static boolean isUserVisible(HomeVpFragment fragment) {
        return fragment.userVisible;
    }

    /**
     * Every page must be built through here, since initData reads the data back from the "data"
     * argument and the call also sets the shared newHomeFragment.
     */
    public static HomeVpFragment newInstance(HomeBean.DataBean dataBean, NewHomeFragment homeFragment) {
        newHomeFragment = homeFragment;
        Bundle bundle = new Bundle();

        bundle.putSerializable("data", dataBean);
        HomeVpFragment fragment = new HomeVpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PublicPersenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.home_vp_fragment;
    }

    @Override
    public void initData() {
        // The presenter has to exist before any item listener can fire, because the list, banner
        // and carousel clicks all call presenter.loadVideoDetail.
        presenter = new PublicPersenter(this, context);

        // Needs the "data" argument put in by newInstance; a fragment created any other way has no
        // arguments to read here.
        dataBean = (HomeBean.DataBean) getArguments().getSerializable("data");
        Log.e("data", dataBean.toString());

        setupBanner(dataBean.getBanner());

        recycler.setLayoutManager(new LinearLayoutManager(context));
        homeAdapter = new HomeAdapter(context, dataBean.getCategories());
        recycler.setAdapter(homeAdapter);
        homeAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onItemClick(int vod_id, String vod_name) {
                // Same choice as in onViewIdClicked and the banner click: go to search by name, or
                // show a loading dialog and request the detail by id.
                if (App.openSearch) {
                    openSearchDetail(vod_name);
                } else {
                    showLoadingDialogWithText("加载中..");
                    presenter.loadVideoDetail(vod_id + "", 2);
                }
            }
        });
    }

    @Override
    public void initView() {
        // The ad banner is hidden when the info data has not been loaded or turns the home banner
        // off; only otherwise is the ad loaded.
        if (InitModel.getInstance().getInfoData()==null|| !InitModel.getInstance().getInfoData().isEnableHomeBanner())
        {
            adbanner.setVisibility(View.GONE);
        }else
            adbanner.loadAd(getActivity());
        // Adds 50dp of space only below the last item, so with 5 items only position 4 gets the
        // extra bottom offset.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = DensityUtil.dp2px(context, 50.0F);
                }
            }
        });
    }

    /**
     * Pager adapters call this when a page becomes or stops being the current one, and that keeps
     * userVisible up to date.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    /**
     * Unlike the other click paths, this one always opens search detail, whatever App.openSearch
     * says.
     */
    @Override
    public void onIdClicked(String name, int position) {
        openSearchDetail(name);
    }

    @Override
    public void onViewIdClicked(View view, int id, String name, int position) {
        if (App.openSearch) {
            openSearchDetail(name);
        } else {
            showLoadingDialogWithText("加载中..");
            presenter.loadVideoDetail(id + "", 2);
        }
    }

    /**
     * The name is passed under the key "name" and is the only extra that NewSearchDetailActivity
     * gets from here.
     */
    public void openSearchDetail(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        startActivity(NewSearchDetailActivity.class, bundle, false);

    }

    /**
     * Closes the loading dialog opened before the request, then shows the error message as a
     * toast.
     */
    @Override
    public void onError(Throwable e) {
        dismiss();
        showToast(e.getMessage());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The loading dialog is dismissed first in both branches, so it never stays open after a
     * reply.
     */
    @Override
    public void onSuccess(String result, int statusCode) {
        dismiss();
        // When an ad is due and player rewards are on, the parsed detail is not used: the user
        // gets the reward prompt and no playback starts.
        if (AdShownTracker.shouldShowAd(context)
                &&InitModel.getInstance().getInfoData().isEnablePlayerRewarded()){
            DialogUtils.showConfirmDialog(context, "完整观看广告,获取全天免费观看剧集奖励！",(dialog, view) -> onRewardClick(dialog, view));
        }else {
        DetailBean detailBean = JSON.parseObject(result, DetailBean.class);
        // Only code 1 leads anywhere; any other code, like an empty list, ends quietly with the
        // dialog already closed.
        if (detailBean.getCode() == 1) {
            if (detailBean.getList().size() == 0) {
                return;
            }
            DetailBean.ListBean listBean = detailBean.getList().get(0);
            Bundle bundle = new Bundle();

            // Sets the source path and a play value of 0 on the first entry before handing it to
            // PlayActivity under the key "deta".
            listBean.setCjUrl(ApiEndpoints.appfoxVodPath);
            listBean.setPlay(0);
            bundle.putSerializable("deta", listBean);
            startActivity(PlayActivity.class, bundle, false);
        }}
    }

    /**
     * 热门海报设置
     *
     * @param banners
     */
    public void setupBanner(List<HomeBean.DataBean.BannerBean> banners) {
        // post defers the sizing until the banner has been laid out; before that getWidth would
        // return 0.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int width = banner.getWidth();
                // Fixes a 2:1 aspect ratio; a width of 1080 gives 1080 / 1280 * 640 = 540 pixels
                // of height.
                int height = (int) ((float) width / 1280 * 640);

                // The cast assumes the banner sits directly inside a LinearLayout; any other
                // parent would throw ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
                params.height = height;
                banner.setLayoutParams(params);
            }
        });
        // The banners, copied into the adapter's item type; taps on an image come to onViewIdClicked.
        ImageTitleAdapter adapter = new ImageTitleAdapter(JSON.parseArray(JSON.toJSONString(banners), HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean.class), context, this);
        banner.setPageTransformer(new ZoomOutPageTransformer());
        // The lifecycle observer lets the banner start and stop its looping along with this
        // fragment.
        banner.setAdapter(adapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(context));
        //换图片回调
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Only the page the user is looking at changes the shared background; position
                // indexes the original banners list.
                if (userVisible) {
                    newHomeFragment.setBackground(banners.get(position).getVod_pic_slide());
                }
            }

            @Override

            public void onPageScrollStateChanged(int state) {
            }
        });

        //监听点击海报，跳转详情界面
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {


                // Banner clicks index into banners directly and ignore the data object the
                // listener passes in.
                if (App.openSearch) {
                    openSearchDetail(banners.get(position).getVod_name());
                } else {
                    showLoadingDialogWithText("加载中..");
                    presenter.loadVideoDetail(banners.get(position).getVod_id() + "", 2);

                }
            }
        });
    }
}
