/*
 * Shows search results for a name. initData strips a "第…季" segment from the name passed in, puts
 * the rest in the input box, and requests matches through the presenter at
 * ApiEndpoints.appfoxVodPath, page 1; the search button repeats that request with the typed text.
 * onSuccess parses a DetailBean, filters the entries, may add a feed entry, replaces the contents
 * of the shared results list, and refreshes the adapter that initView built over that same list.
 * Tapping a row goes to playItem, which either offers a rewarded ad in a confirm dialog or opens
 * PlayActivity with the item.
 */
package com.dalsator.video_yygs.Activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.SearchLAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.KeyboardUtil;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.View.RewardDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewSearchDetailActivity extends BaseActivity implements PublicView {

    @BindView(R.id.f)
    public View titleBarView;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.search)
    public TextView search;
    @BindView(R.id.text)
    public EditText text;
    @BindView(R.id.explain)
    public AppCompatTextView explain;
    @BindView(R.id.titleber)
    public RelativeLayout titleber;
    @BindView(R.id.recyclers)
    public RecyclerView recyclers;
    /**
     * The adapter is built on this exact list object, so onSuccess changes it in place with clear
     * and addAll instead of assigning a new list.
     */
    public List<DetailBean.ListBean> results = new ArrayList<>();
    public SearchLAdapter adapter;
    public PublicPersenter presenter;

    public static void bounceView(View view) {
        // Shakes the view sideways. CycleInterpolator(6) swings translationX between -8 and 8 px
        // six times within 300 ms, and the view ends back at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), 0, 8);
        animator.setDuration(300);
        animator.setInterpolator(new CycleInterpolator(6));
        animator.start();
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        // For example, "Show 第二季" becomes "Show". The box shows the stripped name, and
        // formatKeyword(name, 4) of it is what gets sent.
        String name = stripBetween(getIntent().getStringExtra("name"), "第", "季");
        // If the intent has no "name" extra, stripBetween returns null and the box shows nothing.
        text.setText(name);
        presenter.loadDetailByName(ApiEndpoints.appfoxVodPath, 1, StringUtil.formatKeyword(name, 4));

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBarView)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
        recyclers.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchLAdapter(mContext, results);
        recyclers.setAdapter(adapter);
        // A row click passes its position and item straight to playItem.
        adapter.setClickListener(this::playItem);
        explain.setOnClickListener(v -> startActivity(ExplainActivity.class, false));


    }

    // When enabled, inserts a feed entry at position 2, or at the end for short lists
    public List<DetailBean.ListBean> addFeedItem(List<DetailBean.ListBean> results) {
        // Reads InitModel's info bean and its data without null checks, so both must already be
        // loaded. A list of 4 gets the ListBean(5) entry at index 2, and a list of 3 gets it at
        // index 3.
        if (InitModel.getInstance().getInfoBean().getData().isEnableSearchResultFeed()) {
            if (results.size() > 3) {
                results.add(2, new DetailBean.ListBean(5));
            } else {
                results.add(new DetailBean.ListBean(5));
            }

        }
        return results;
    }

    /**
     * Only the view with id gx starts the rewarded ad. Other clicks passed in from the dialog do
     * nothing here.
     */
    public final void onRewardDialogClick(Dialog dialog1, View view) {
        if (view.getId() == R.id.gx) {
            RewardDialog dialog = new RewardDialog(this);
            dialog.showRewardAd();
        }
    }

    @OnClick({
            R.id.back, R.id.search
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                KeyboardUtil.hideKeyboard(search);
                // An empty box shows a toast and shakes the input instead of searching. Text made
                // only of spaces is not empty, so it still goes through.
                if (text.getText().toString().equals("")) {
                    showToast("输入不能为空！");
                    bounceView(text);
                    return;
                }
                presenter.loadDetailByName(ApiEndpoints.appfoxVodPath, 1, StringUtil.formatKeyword(text.getText().toString(), 4));
                break;

        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_new_search_detail;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(String restul, int type) {


        // Any parse error is only logged, and the current list stays as it was. A missing type name
        // or class counts as empty.
        try {
            DetailBean bean = JSON.parseObject(restul, DetailBean.class);
            // An empty or missing list clears what was shown and returns without calling dismiss.
            if (StringUtil.isEmpty(bean.getList())) {
                results.clear();
                adapter.notifyDataSetChanged();
                return;
            }


            // Drop results whose category or class contains "伦理"
            for (Iterator<DetailBean.ListBean> iterator = bean.getList().iterator(); iterator.hasNext(); ) {
                DetailBean.ListBean item = iterator.next();
                if (String.valueOf(item.getType_name()).contains("伦理") || String.valueOf(item.getVod_class()).contains("伦理")) {
                    iterator.remove();
                }
            }
            results.clear();
            // Filtering runs before addFeedItem, so the feed entry's position counts only the
            // results that were kept.
            results.addAll(addFeedItem(bean.getList()));
            adapter.notifyDataSetChanged();
            // Only type 1 closes the loading dialog here.
            if (type == 1)
                dismiss();
        } catch (
                Exception e) {
            Log.e("error", e.getMessage());
        }

    }

    public final void playItem(int position, DetailBean.ListBean item) {
        // The ad dialog appears only when AdShownTracker allows an ad and the player reward is
        // enabled; otherwise the item plays straight away.
        if (AdShownTracker.shouldShowAd(mContext)&&InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
            DialogUtils.showConfirmDialog(mContext, "完整观看广告,获取全天免费观看剧集奖励！",
                    (dialog1, view) -> onRewardDialogClick(dialog1, view)
            );
        } else {
            Bundle bundle = new Bundle();
            // Before the item is put in the "deta" extra, it is tagged with the search endpoint
            // and a play index of 0.
            item.setCjUrl(ApiEndpoints.appfoxVodPath);
            item.setPlay(0);
            bundle.putSerializable("deta", item);
            startActivity(PlayActivity.class, bundle,false);

        }
    }


    @Override
    public void showLoading() {
        show("正在加载中...");
    }

    /** The text without its part from start to end, both included (e.g. "第二季"). */
    public static String stripBetween(String text, String start, String end) {
        // Null stays null. If start is missing, or end does not follow it, the text comes back
        // unchanged and untrimmed. "Show 第二季 HD" gives "Show  HD", because trim removes spaces
        // only at the ends.
        if (text == null) {
            return null;
        }
        int from = text.indexOf(start);
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        return to < 0 ? text : (text.substring(0, from) + text.substring(to + end.length())).trim();
    }
}
