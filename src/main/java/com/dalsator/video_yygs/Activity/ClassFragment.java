/*
 * Shows a category browser. The presenter first fetches the class list (onSuccess id 0), which
 * onClassJson parses and builds into a tree. That tree drives three tab rows: top-level classes,
 * the sub-classes of the chosen one, and filter options led by "全部". Every tab choice resets page
 * to 1, empties items and calls loadData, which turns selectedType and selectedFilter into a
 * loadDetailPage request; each page comes back with id 1 and is appended to the three-column grid.
 * Pull-to-refresh restarts at page 1 and load-more advances page, so page, items, selectedType,
 * selectedFilter and classBean are shared by all these callbacks.
 */
package com.dalsator.video_yygs.Activity;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.ClassAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.ClassBean;
import com.dalsator.video_yygs.Bean.ClassXBean;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.ClassTreeBuilder;
import com.dalsator.video_yygs.Util.FilterOptions;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.LogUtil;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;
import com.dalsator.video_yygs.View.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类模块
 */

public class ClassFragment extends BaseFrgment implements PublicView {


    @BindView(R.id.tl_1)
    TabLayout tab1;
    @BindView(R.id.tl_2)
    TabLayout tab2;
    @BindView(R.id.tl_3)
    TabLayout tab3;
    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg)
    ImageView bg;
    /**
     * Titles of the three tab rows; a tab position indexes straight into its list, and after
     * setupTabs the third list starts with "全部".
     */
    public List<String> firstTabNames = new ArrayList<>();
    public List<String> secondTabNames = new ArrayList<>();
    public List<String> thirdTabNames = new ArrayList<>();
    public GridLayoutManager gridLayoutManager;
    public ClassAdapter adapter;
    /**
     * The list handed to the adapter; every change to it here is followed by notifyDataSetChanged.
     */
    public List<DetailBean.ListBean> items = new ArrayList<>();
    /**
     * 1-based page sent with each list request: reset to 1 by refresh and by every tab choice,
     * raised by load-more, and lowered again when a load-more fails.
     */
    public int page = 1;
    public PublicPersenter presenter;
    /**
     * type_name of the class to load; loadData compares it with every entry of
     * classBean.getClassX().
     */
    public String selectedType;
    public ClassBean classBean;
    /**
     * Title of the chosen filter tab; loadData turns "全部" into "" before sending it.
     */
    public String selectedFilter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }


    @Override
    public void initViews() {
        ImmersionBar.with(this)
               .statusBarDarkFont(true)
                .titleBarMarginTop(titleBar)
                .navigationBarColor(R.color.white)
                .init();
        // RenderEffect exists from Android 12 (API 31), so older devices show the background
        // without blur.
        if (android.os.Build.VERSION. SDK_INT >= android.os.Build.VERSION_CODES. S){
            RenderEffect blurEffect = RenderEffect.createBlurEffect(30f, 30f, Shader.TileMode.CLAMP);
            bg.setRenderEffect(blurEffect);
        }
        // Three columns; the span lookup below lets some items take a whole row.
        gridLayoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(900, false));
        adapter = new ClassAdapter(context, items);
       recycler.setAdapter(adapter);

        // Plays the refresh animation without firing onRefresh; a later finishRefresh stops it
        // once the first list page or an error arrives.
        refreshLayout.autoRefreshAnimationOnly();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the grid before asking for page 1, so the reply replaces the
                // list instead of extending it.
                page = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError rolls a failed one back, so the
                // next load-more asks for the same page again.
                nextPage();
                loadData();
            }
        });
        adapter.setOnItemClickListener(new OnClickItemListener() {
            @Override
            public void onItemClick(int position, String name) {
                // The tapped title goes to the search-detail screen under the key "name".
                Bundle bundle=new Bundle();
                bundle.putString("name",name);
                startActivity(NewSearchDetailActivity.class,bundle,false);
            }
        });
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为5的条目占满3列，否则占1列
                return items.get(position).getType() == 5 ? 3 : 1;
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new PublicPersenter(this, context);
        // The class list arrives in onSuccess with id 0 and goes to onClassJson, which sets up the
        // tabs and sends the first list request.
        presenter.loadListFromConfig();
    }
    /**
     * Walks the flat class list, not the built tree, and calls loadDetailPage with the current
     * page and filter for each entry whose type_name equals selectedType. Results come back
     * through onSuccess with id 1. If no entry matches, nothing is requested and the refresh
     * indicators keep running.
     */
    public void loadData(){
        // Before the class list has come (or after it failed) there is no class to ask for
        if (classBean == null || classBean.getClassX() == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        // 获取分类类型集合
        classBean.getClassX().forEach(classxBean -> {
            // 遍历所有分类，找到用户选择的分类
            if (classxBean.getType_name().equals(selectedType)) {
                // 如果筛选条件的值为"全部"，则设置为空字符串
                if (selectedFilter.equals("全部")) {
                    // Once cleared, the field stays "" until another filter tab is chosen, so
                    // later pages are also requested without a filter.
                    selectedFilter = "";
                }
                // 加载详情页，传递分类 ID、页码和用户筛选的值
                presenter.loadDetailPage("" + classxBean.getType_id(), page, selectedFilter);
            }
        });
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
        showToast( "  列表加载失败 可以尝试直接搜索剧名！");
            // A failed load-more gives its page back
            if (refreshLayout.isLoading()) page--;
            // Both indicators are ended whichever one was running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess(String result, int id) {
            // id names the request being answered: 0 is the class list from loadListFromConfig, 1
            // is a page from loadDetailPage.
            switch (id) {
                case 0://分类
                    onClassJson(result);
                    break;
                case 1://分类--电影列表
                    DetailBean detailBean = JSON.parseObject(result, DetailBean.class);
                    //提交给Adapter刷新
                    if (!StringUtil.isEmpty(detailBean.getList())) {
                        items.addAll(detailBean.getList());
                        adapter.notifyDataSetChanged();
                    }
                    // Both indicators end whether or not the page had items; after an empty page
                    // the raised page number is kept.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    break;
            }

    }

    /**
     * Parses the class list with Gson and builds classBean.getClassX() into a tree of top-level
     * classes with their classlist children. A non-empty tree goes to setupTabs, while an empty
     * one asks loadListFromConfig again. Any exception, a parse failure included, ends in a toast
     * showing the raw JSON, and classBean may already be set by then.
     */
    public void onClassJson(String json) {
        try {
            // 将 ClassBean 转换成 List<ClassXBean> 树结构
            classBean = new Gson().fromJson(json, ClassBean.class);
            List<ClassXBean> beans = ClassTreeBuilder.buildClassTree(classBean.getClassX());
            LogUtil.debug(JSON.toJSONString(beans));
            //加载数据展示
            if (!StringUtil.isEmpty(beans)) {
                setupTabs(beans);
            } else {
                presenter.loadListFromConfig();
            }
        } catch (Exception e) {
            showToast("请检查采集接口是否正确:" + json);
        }

    }

    /**
     * 二级联动
     */
    public void setupTabs(List<ClassXBean> beans) {
        //初始化限制类型数据
        firstTabNames.clear();
        // The caller passes a non-empty list, since beans.get(0) is read below; onClassJson calls
        // this only in that case. All three lists are rebuilt, and "全部" goes first in the filter
        // row so that index 0 means no filter.
        secondTabNames.clear();
        thirdTabNames.clear();
        thirdTabNames.add("全部");
        beans.forEach(classbean -> {
            firstTabNames.add(classbean.getType_name());
        });
        tab1.setTitle(firstTabNames);
        tab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // A top-level tap restarts the list: page 1 and an empty grid before the new
                // request.
                showLoadingDialogWithText("加载中..");
                page = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                // A class without sub-classes is requested by its own name and the second row is
                // hidden. Otherwise the row is refilled and its first entry becomes the selection;
                // for example, tapping a class with children A and B shows tabs A and B and loads
                // A.
                if (StringUtil.isEmpty(beans.get(position).getClasslist())) {
                    //隐藏
                    tab2.setVisibility(View.GONE);
                    selectedType = firstTabNames.get(position);
                    //开始加载数据
                    loadData();

                } else {
                    tab2.setVisibility(View.VISIBLE);
                    //清除原有数据
                    secondTabNames.clear();
                    //重新加载
                    beans.get(position).getClasslist().forEach(classbean -> {
                        secondTabNames.add(classbean.getType_name());
                    });
                    tab2.currentTab=0;
                    tab2.setTitle(secondTabNames);
                    selectedType = secondTabNames.get(0);
                    //开始加载数据
                    loadData();


                }

            }
        });
        //加载第一个
        if (!StringUtil.isEmpty(beans.get(0).getClasslist())) {
            beans.get(0).getClasslist().forEach(classbean -> {
                secondTabNames.add(classbean.getType_name());
            });
            tab2.setTitle(secondTabNames);
        } else {
            // The first class has no sub-classes: it is asked for by its own name, as on a tap
            tab2.setVisibility(View.GONE);
        }
        // A sub-class tap keeps the current filter and changes only selectedType, taken from the
        // second row's titles.
        tab2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                showLoadingDialogWithText("加载中..");
                page = 1;
                items.clear();
                adapter.notifyDataSetChanged();
                selectedType = secondTabNames.get(position);
                loadData();
            }
        });
        //设置可筛选类型数据
        thirdTabNames.addAll(FilterOptions.getOptions());
        tab3.setTitle(thirdTabNames);
        tab3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // A filter tap keeps the chosen class and changes only selectedFilter before
                // reloading from page 1.
                page = 1;
                showLoadingDialogWithText("加载中..");
                items.clear();
                adapter.notifyDataSetChanged();
                selectedFilter = thirdTabNames.get(position);
                loadData();
            }
        });

        // 设置默认选中的电影类型和筛选条件
        selectedType = secondTabNames.isEmpty() ? firstTabNames.get(0) : secondTabNames.get(0);
        selectedFilter = thirdTabNames.get(0);

        // First list request for the default selection; its reply ends the refresh animation
        // started in initViews.
        loadData();
    }



    private void nextPage() {
        page++;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the background is reloaded from App.class_bg,
        // with the bundled image shown until it loads.
        if (!hidden){
            Glide.with(context)
                    .load(App.class_bg)
                    .placeholder(R.mipmap.bg)
                    .into(bg);
        }
    }


}
