/*
 * Builds a tabbed pager of video lists from the one type-list request made in initPresenter.
 * onSuccess parses the reply with fastjson. On code 200, each data entry adds a tab title and a
 * CmsTopVpFragment holding that entry's videos, which keeps both lists aligned by index, and the
 * tabs are then bound to the ViewPager. Any other code shows the reply's message.
 */
package com.dalsator.video_yygs.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.CmsTopBean;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.View.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CmsTopFragemnt extends BaseFrgment implements PublicView {
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public PublicPersenter presenter;
    public List<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment>  fragments=new ArrayList<>();
    @Override
    public void initPresenter() {
        presenter=new PublicPersenter(this,context);
        presenter.loadTypeList();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cms_top;
    }

    @Override
    public void showLoading() {
        showLoadingDialogWithText("正在加载..");
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        showToast(throwable.getMessage());
        dismiss();
    }

    @Override
    public void onSuccess(String result, int id) {
        CmsTopBean cmsTopBean = JSON.parseObject(result, CmsTopBean.class);
        // The id argument is not checked, because this fragment sends only the one request.
        if (cmsTopBean.getCode()==200) {
            cmsTopBean.getData().forEach(dataBean -> {
                tabTitles.add(dataBean.getNavigationName());
                fragments.add(CmsTopVpFragment.newInstance(dataBean.getVideos()));
            });
            //如果数据少于6个，就均分了
            if (tabTitles.size()<6){
                tab.setTabSpaceEqual(true);//均分
                tab.setTabPadding(0);
                float width = getResources().getDisplayMetrics().widthPixels / 5f;
                tab.setTabWidth(DensityUtil.px2dp(context,width));
            }
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            tab.setViewPager(viewpager,tabTitles.toArray(new String[tabTitles.size()]),getChildFragmentManager(),fragments);
        }else {
            showToast( cmsTopBean.getMsg());
        }

    }
}
