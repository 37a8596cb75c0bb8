/*
 * Pages one tag's list. initData reads type and tag from the arguments and loads page 0.
 * Pull-to-refresh resets page to 0 and load-more advances it. Each answer lands in onSuccess,
 * which rebuilds or extends the subjects list that both the adapter and the span lookup read. page
 * is the only paging state: it is moved before each request and wound back when a load-more fails.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.PHAdapter;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One tag of the ranking screen: douban subjects of that kind and tag in a three-column grid,
 * pulled to refresh and paged by load more. When the config enables search-result feeds, each page
 * ends with a feed-ad row (type 5) that spans the grid.
 */
public class PHClassFragment extends BaseFrgment implements PublicView {
    /** loadFilteredList asks for pages of 15; douban's page_start is an offset. */
    private static final int PAGE_SIZE = 15;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public PublicPersenter presenter;
    public PHAdapter adapter;
    public List<HotBean.SubjectsBean> subjects = new ArrayList<>();
    /** Counted from 0. */
    public int page = 0;
    public String type, tag;

    /**
     * The arguments go through a Bundle so they survive the fragment being recreated; initData
     * reads them back under the same keys.
     */
    public static PHClassFragment newInstance(String type, String tag) {
        PHClassFragment fragment = new PHClassFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_p_h_class;
    }

    @Override
    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the same list the adapter shows, so positions line up: a type-5 row takes
                // all 3 columns, any other item takes 1.
                return subjects.get(position).getType() == 5 ? 3 : 1;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(900, true));
        adapter = new PHAdapter(subjects, context);
        recycler.setAdapter(adapter);
        // The tapped subject's title is passed on as "name"; the name argument supplied by the
        // adapter is not used.
        adapter.setClickListener((position, name) -> {
            Bundle bundle = new Bundle();
            bundle.putString("name", subjects.get(position).getTitle());
            startActivity(NewSearchDetailActivity.class, bundle, false);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0, and onSuccess then clears the old rows before
                // adding the new ones.
                page = 0;
                fetch();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is moved before the request so fetch computes the next offset; onError
                // winds it back.
                page = page + 1;
                fetch();
            }
        });
    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        tag = getArguments().getString("tag");
        presenter = new PublicPersenter(this, context);
        fetch();
    }

    private void fetch() {
        // The offset is page times 15, so page 2 asks for page_start 30.
        presenter.loadFilteredList(page * PAGE_SIZE, type, tag);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more gives its page back
        if (refreshLayout.isLoading()) page--;
        // Both finish calls are made because the failed request could have come from either
        // gesture or from the first load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String result, int type) {
        HotBean hotBean = JSON.parseObject(result, HotBean.class);
        // Page 0 replaces the list; later pages are appended.
        if (page == 0) subjects.clear();
        subjects.addAll(hotBean.getSubjects());
        // A feed row is added only after a non-empty page, so an empty last page adds no ad. After
        // three full pages the list holds 45 subjects and 3 feed rows.
        if (!hotBean.getSubjects().isEmpty() && InitModel.getInstance().getInfoData() != null
                && InitModel.getInstance().getInfoData().isEnableSearchResultFeed()) {
            HotBean.SubjectsBean feed = new HotBean.SubjectsBean();
            feed.setType(5);
            subjects.add(feed);
        }
        // The whole list is notified because page 0 replaces every row while later pages append.
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
