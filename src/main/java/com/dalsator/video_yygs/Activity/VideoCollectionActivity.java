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
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.FavoriteStore;
import com.dalsator.video_yygs.Util.ThemeUtil;

/**
 * The favourite titles (FavoriteStore); a long press removes one.
 */
public class VideoCollectionActivity extends BaseActivity {

    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;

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
        recycler.setAdapter(new FavoriteAdapter(mContext, new FavoriteStore(mContext).getAll()));
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }
}
