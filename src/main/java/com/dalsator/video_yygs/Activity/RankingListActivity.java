/*
 * Ranking screen. initView settles the kind from the intent, and initData asks the presenter for
 * that kind's tags. onSuccess builds one PHClassFragment per tag and hands the titles and
 * fragments to the tab layout along with the view pager. The loading dialog covers the request
 * through showLoading and hideLoading.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Douban rankings of one kind (extra "type": "movie" or "tv"; none means movies): a tab per douban
 * tag, each a PHClassFragment paging that tag.
 */
public class RankingListActivity extends BaseActivity implements PublicView {
    @BindView(R.id.back)
    public TextView back;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public PublicPersenter presenter;
    public String type;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_ranking_list;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.f).init();
        // Any value other than "tv" gets the movie title but is still passed on unchanged to the
        // presenter and the fragments.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "movie";
        }
        title.setText("tv".equals(type) ? "剧集榜单" : "电影榜单");
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, this);
        presenter.loadSearchResult(type);
    }

    @Override
    public void showLoading() {
        show("加载中..");
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        showToast("榜单加载失败");
    }

    @Override
    public void onSuccess(String result, int type) {
        // Reads the answer's "tags" array, whose order sets the tab order: tags [a, b] give two
        // tabs, with PHClassFragment(type, a) first.
        List<String> tags = JSON.parseObject(result).getJSONArray("tags").toJavaList(String.class);
        // Cleared so that a repeated answer does not stack a second set of fragments.
        fragments.clear();
        for (String tag : tags) {
            // this.type is the kind string; the int parameter named type shadows it inside this
            // method.
            fragments.add(PHClassFragment.newInstance(this.type, tag));
        }
        tab.setViewPager(viewpager, tags.toArray(new String[0]), this, fragments);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        finish();
    }
}
