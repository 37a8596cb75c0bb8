/*
 * Builds one tab per navigation. initData asks the presenter through loadNotice; onSuccess parses
 * the answer as HomeNavBean and adds a title and a HomeVpTwoFragment for each entry before binding
 * them all to the tab strip. The notice text comes from the config InitModel already holds, not
 * from this request.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.HomeNavBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page for a backend that serves navigation pages: one tab per navigation of appfox/nav, each
 * page listing that navigation's typed rows (HomeVpTwoFragment); the config's notice shows in ts.
 */
public class HomeTwoFragment extends BaseFrgment implements PublicView {
    @BindView(R.id.his)
    public ImageView his;
    @BindView(R.id.search)
    public LinearLayout search;
    @BindView(R.id.f)
    public LinearLayout titleBar;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.tm)
    public LinearLayout noticeBar;
    @BindView(R.id.ts)
    public TextView tsText;
    public PublicPersenter presenter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * One handler serves both buttons and picks the screen by the clicked view's id.
     */
    @OnClick({R.id.his, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.his:
                startActivity(HistoryActivity.class, false);
                break;
            case R.id.search:
                startActivity(SearchActivity.class, false);
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.fragment_home_two;
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBarMarginTop(this, titleBar);
        InfoBean.DataBean info = InitModel.getInstance().getInfoData();
        // With no config or an empty notice, the whole notice bar is hidden rather than left
        // blank.
        if (info != null && !StringUtil.isEmptyText(info.getNotice())) {
            tsText.setText(info.getNotice());
        } else {
            noticeBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        presenter.loadNotice();
    }

    @Override
    public void onSuccess(String result, int type) {
        HomeNavBean bean = JSON.parseObject(result, HomeNavBean.class);
        // A missing or empty navigation list leaves the pager without tabs and only shows a toast.
        if (bean == null || StringUtil.isEmpty(bean.getData())) {
            showToast("初始化失败，请尝试重启,检查后台配置是否完善！");
            return;
        }
        // titles and fragments are filled in the same order, so index i of each describes the same
        // tab.
        for (HomeNavBean.DataBean item : bean.getData()) {
            titles.add(item.getNavigationName());
            // Each page gets only its navigation id and loads its own rows.
            fragments.add(HomeVpTwoFragment.newInstance(item.getNavigationId()));
        }
        // The titles go in as an array, in the same order as fragments.
        tab.setViewPager(viewpager, titles.toArray(new String[titles.size()]), getActivity(), fragments);
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    /**
     * No loading indicator is shown while the navigations load.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
