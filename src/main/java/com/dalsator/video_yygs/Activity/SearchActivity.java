/*
 * Lets the user type a keyword or pick a past one, then opens the results screen for it. onResume
 * rebuilds the history rows from SearchCache each time the screen comes back. Both a history row
 * and the search button end in searchKeyword, which first saves the keyword and then starts
 * NewSearchDetailActivity with it under "name". The bound view fields must be set before onResume
 * or onClick touch them.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.KeyboardUtil;
import com.dalsator.video_yygs.Util.SearchCache;
import com.dalsator.video_yygs.Util.ThemeUtil;

/**
 * Keyword input with the past keywords; a keyword opens the results screen (NewSearchDetailActivity)
 * with the extra "name" and is kept in SearchCache.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    EditText text;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.his)
    LinearLayout his;

    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // The title bar is pushed below the status bar. Dark status-bar icons are used only when
        // DarkModeUtils reports mode 0, and the navigation bar takes the theme's app_background
        // colour.
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every return, so a keyword searched a moment ago is at the top.
        his.removeAllViews();
        for (String keyword : SearchCache.getSearch(mContext)) {
            // Inflated with attachToRoot false so the row keeps its layout params; the cast holds
            // only while scene_search's root is a TextView.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.scene_search, his, false);
            item.setText(keyword);
            // The lambda captures this row's keyword, so a tap both fills the input with it and
            // searches, which saves the keyword to the cache again.
            item.setOnClickListener(v -> {
                text.setText(keyword);
                searchKeyword(keyword);
            });
            his.addView(item);
        }
    }

    @OnClick({R.id.back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The keyboard is hidden before the empty check, so it goes away in both outcomes.
                KeyboardUtil.hideKeyboard(search);
                // An empty keyword is refused with a toast and a shake, like on the results screen.
                if (text.getText().toString().equals("")) {
                    showToast("输入不能为空！");
                    NewSearchDetailActivity.bounceView(text);
                    return;
                }
                // Only the exact empty string is refused above; a keyword made of spaces reaches
                // this search.
                searchKeyword(text.getText().toString());
                break;
        }
    }

    public void searchKeyword(String keyword) {
        // Saved before the results screen starts, so the cache already holds it when onResume
        // rebuilds the list on return.
        SearchCache.saveSearch(mContext, keyword);
        Bundle bundle = new Bundle();
        bundle.putString("name", keyword);
        startActivity(NewSearchDetailActivity.class, bundle, false);
    }
}
