/*
 * Lists the saved favourites and, on a tap, loads that title's detail through the presenter before
 * opening it. initData reads FavoriteStore once into favorites, and the adapter holds and edits
 * the same list, so positions reported by a tap index into it. The tap stores the item's url in
 * currentUrl and asks HistoryActivity.loadDetail to fetch the title by id. The presenter then
 * answers through onSuccess, which passes the data and that url to HistoryActivity.openDetail, or
 * through onError.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.FavoriteAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.FavoriteItem;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.FavoriteStore;
import com.dalsator.video_yygs.Util.ThemeUtil;

import java.util.List;

/**
 * The favourite titles (FavoriteStore); a tap opens one from its source, a long press removes one.
 */
public class VideoCollectionActivity extends BaseActivity implements PublicView {

    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Shared with FavoriteAdapter, so a removal there also shows here.
     */
    public List<FavoriteItem> favorites;
    /**
     * Written on each tap before the load starts and read back in onSuccess when the answer
     * arrives.
     */
    public String currentUrl;
    public PublicPersenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_video_collection;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
        title.setText("我的收藏");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // Created before the adapter is set, so the very first tap already has a presenter.
        presenter = new PublicPersenter(this, mContext);
        favorites = new FavoriteStore(mContext).getAll();
        // A tap opens the title from its source by id, as the history list does.
        recycler.setAdapter(new FavoriteAdapter(mContext, favorites, (position, name) -> {
            currentUrl = favorites.get(position).url;
            HistoryActivity.loadDetail(this, presenter, currentUrl, favorites.get(position).id);
        }));
    }

    @Override
    public void onSuccess(String data, int type) {
        HistoryActivity.openDetail(this, data, currentUrl);
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void showLoading() {
        show("正在加载中...");
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }
}
