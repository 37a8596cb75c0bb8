/*
 * Builds a screen with one tab per category. initData creates the presenter, then either asks it
 * to load category data or, when App.class_json holds a cached string, passes that string straight
 * to onSuccess. onSuccess parses the JSON into NewClassBean and makes one FilterFragment and one
 * title for each type entry. It installs them in a ViewPager whose adapter reads the two lists by
 * position, then links the SlidingTabLayout to the pager. The loading and error callbacks are
 * empty, so a failed load leaves the tabs unset.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.NewClassBean;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NewClassFragment extends BaseFrgment implements PublicView {
    @BindView(R.id.tl_1)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.f)
    public View titleBarView;
    public PublicPersenter presenter;

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        // An empty cache starts a network load whose result arrives later in onSuccess. A cached
        // string is parsed at once with type 1, which onSuccess does not read.
        if (App.class_json.equals("")) {
            presenter.loadFeatured();
        } else {
            onSuccess(App.class_json, 1);

        }
    }

    @Override
    public void initView() {
        // Keeps up to 7 pages on each side of the current one alive, so moving between categories
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(7);
        ImmersionBar.setTitleBarMarginTop(this, titleBarView);

    }


    @Override
    public int intiLayout() {
        return R.layout.fragment_class_new;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSuccess(String restul, int type) {
        NewClassBean bean = JSON.parseObject(restul, NewClassBean.class);
        List<NewClassBean.DataBean.TypeListBean> types = bean.getData().getType_list();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        for (NewClassBean.DataBean.TypeListBean item : types) {
            // FilterFragment gets a fresh list of copies built from each filter's name and list,
            // not the parsed objects. A type with no filters gets an empty list rather than null.
            ArrayList<NewClassBean.DataBean.TypeListBean.FilterTypeListBean> filters = new ArrayList<>();
            if (!StringUtil.isEmpty(item.getFilter_type_list())) {
                for (NewClassBean.DataBean.TypeListBean.FilterTypeListBean filter : item.getFilter_type_list()) {
                    filters.add(new NewClassBean.DataBean.TypeListBean.FilterTypeListBean(filter.getName(),filter.getList()));
                }
            }

            fragments.add(FilterFragment.newInstance(filters, item.getType_id()));
            titles.add(item.getType_name());
        }
        // fragments and titles are filled in the same loop, so index i in both lists refers to the
        // same category, and the adapter depends on that. The child fragment manager ties the
        // pages to this fragment's lifecycle.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setViewPager(viewPager);
    }
}
