/*
 * Shows HistoryCache's entries as a list and turns a tap into a detail request whose answer opens
 * PlayActivity. A tap stores the entry's url in currentUrl and calls loadDetail. The answer
 * reaches onSuccess, which hands it to openDetail together with currentUrl. loadDetail and
 * openDetail are static and take the activity and presenter as arguments, so they read no field of
 * this instance.
 */
package com.dalsator.video_yygs.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.HistoryBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.HistoryCache;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.View.RewardDialog;

import java.util.Collections;
import java.util.List;

/**
 * The whole watch history (HistoryCache), newest first; a tap resumes the title the way Mine's
 * "继续播放" does: its detail is loaded again by id and the play screen restores the position.
 */
public class HistoryActivity extends BaseActivity implements PublicView {

    /**
     * initView gives this bar a top margin through ImmersionBar so that it sits below the status
     * bar.
     */
    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    public List<HistoryBean> historyList;
    /**
     * Set on each tap and read when the detail answer arrives; a second tap before the first
     * answer replaces it, so that answer gets the later url.
     */
    public String currentUrl;
    public PublicPersenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_history;
    }

    @Override
    public void initView() {
        // Dark status-bar text is chosen when DarkModeUtils reports mode 0, and the navigation bar
        // takes the app_background theme color.
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
        title.setText("观看历史");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so a title just watched shows its new position.
        historyList = HistoryCache.getHistory(mContext);
        // Reverses in place, turning the cache's order into newest first for both the adapter and
        // playHistory.
        Collections.reverse(historyList);
        // The adapter gets this same list object, so the position it reports indexes historyList
        // directly; the name argument is ignored.
        recycler.setAdapter(new HistoryAdapter(mContext, historyList, (position, name) -> playHistory(position)));
    }

    public void playHistory(int position) {
        HistoryBean vod = historyList.get(position);
        currentUrl = vod.getUrl();
        // The stored video id goes to loadDetail, which may show the reward dialog instead of
        // loading.
        loadDetail(this, presenter, vod.getUrl(), vod.getVideoId());
    }

    /** Past the reward gate, loads a title's detail by id from the source API at url; onSuccess opens it. */
    public static void loadDetail(BaseActivity activity, PublicPersenter presenter, String url, long id) {
        if (AdShownTracker.shouldShowAd(activity) && InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
            // On this path no detail is requested; only a tap on the button with id gx starts the
            // reward ad.
            DialogUtils.showConfirmDialog(activity, "完整观看广告,获取全天免费观看剧集奖励！", (dialog, view) -> {
                if (view.getId() == R.id.gx) {
                    new RewardDialog(activity).showRewardAd();
                }
            });
        } else {
            // The id is sent as a decimal string; for example, 42 becomes "42".
            presenter.loadDetailById(url, "" + id, 0);
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onSuccess(String data, int type) {
        // Every success is handled as a detail answer, because loadDetail is the only request this
        // screen makes.
        openDetail(this, data, currentUrl);
    }

    /** Opens the play screen on the detail answer's first title, from the source API at url. */
    public static void openDetail(BaseActivity activity, String data, String url) {
        DetailBean detailBean = JSON.parseObject(data, DetailBean.class);
        // When isEmpty reports no entries, nothing opens and no message is shown.
        if (!StringUtil.isEmpty(detailBean.getList())) {
            DetailBean.ListBean listBean = detailBean.getList().get(0);
            // Only the first entry is used, and it carries the url it was fetched from to the next
            // screen.
            listBean.setCjUrl(url);
            Bundle bundle = new Bundle();
            // The entry is passed under the key "deta", and the receiving screen has to read it
            // with the same key.
            bundle.putSerializable("deta", listBean);
            activity.startActivity(PlayActivity.class, bundle, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A request failure shows only a toast with the exception's message.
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

    /** Rows of item_history: poster, name, episode and position. */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        public Context context;
        public List<HistoryBean> list;
        public OnClickItemListener listener;

        public HistoryAdapter(Context context, List<HistoryBean> list, OnClickItemListener listener) {
            this.context = context;
            this.list = list;
            this.listener = listener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HistoryBean vod = list.get(position);
            Glide.with(context).load(vod.getIcon()).into(holder.icon);
            holder.name.setText(vod.getName());
            // The episode number sits inside the text; for example, num 3 shows 第3集.
            holder.remarks.setText("第" + vod.getNum() + "集");
            // The stored progress is formatted by StringUtil.formatTime and shown after the prefix
            // 播放至:.
            holder.time.setText("播放至:" + StringUtil.formatTime(vod.getProgress()));
            // The position is read when the row is clicked, not captured at bind time, so it stays
            // correct after rows move.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), vod.getName()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;
            public TextView remarks;
            public TextView time;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                name = itemView.findViewById(R.id.vod_name);
                remarks = itemView.findViewById(R.id.vod_remarks);
                time = itemView.findViewById(R.id.time);
            }
        }
    }
}
