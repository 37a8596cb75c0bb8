/*
 * Drives the profile tab: it shows the latest watch-history entry as a card the user can resume,
 * sends a set of menu buttons to other screens, dialogs and the update link, and loads a banner ad
 * when the ad gate allows. loadHistory reads the history cache into historyList and fills the
 * card. It runs on resume, when the fragment is shown again, and after the clear action. Resuming
 * goes through PublicPersenter: onClick stores the entry's URL in currentUrl and calls
 * loadDetailById, then onSuccess parses the reply and opens PlayActivity with that URL attached.
 * The resume branch of onClick uses historyList and presenter, which loadHistory sets.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.HistoryBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnUpDialogClickListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.HistoryCache;
import com.dalsator.video_yygs.Util.SearchCache;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdItemView;
import com.dalsator.video_yygs.View.RewardDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class MineFragment extends BaseFrgment  implements PublicView {

     @BindView(R.id.vod_remarks)
    androidx.appcompat.widget.AppCompatTextView vodRemarks;
    @BindView(R.id.time)
    androidx.appcompat.widget.AppCompatTextView time;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.ad1)
    AdItemView ad1;
    @BindView(R.id.ad2)
    AdBannerView ad2;

    @BindView(R.id.a)
    RelativeLayout historyLayout;
    @BindView(R.id.b)
    TextView noHistoryView;
    @BindView(R.id.his_play)
    androidx.appcompat.widget.AppCompatTextView hisPlay;
    @BindView(R.id.icon)
    RoundedImageView icon;
    /**
     * History entries in reversed cache order, re-read on every loadHistory; the resume action
     * reads entry 0.
     */
    public List<HistoryBean> historyList;
    /**
     * Set just before a detail request so onSuccess can attach the source URL to the item it hands
     * to PlayActivity.
     */
    public String currentUrl;
    /**
     * Recreated on every loadHistory with this fragment as its view, so its replies arrive in
     * onError and onSuccess.
     */
    public PublicPersenter presenter;
    @BindView(R.id.ad)
    LinearLayout ad;

    /**
     * Reads the cached history and either fills the resume card from the first entry after
     * reversal or swaps in the no-history view.
     */
    @Override
    public void loadHistory() {
         presenter=new PublicPersenter(this,mContext);
        historyList= HistoryCache.getHistory(mContext);
        // On an empty list the history card gives way to the no-history view.
        if(!StringUtil.isEmpty(historyList)){

            // The reversal is done in place on the list the cache returned, so entry 0 is what was
            // the cache's last entry; the card and the resume action both read it.
            Collections.reverse(historyList);

            HistoryBean vod=historyList.get(0);

            Glide.with(this).load(vod.getIcon()).into(icon);
            // Joins name and episode, e.g. num 3 gives the name followed by " 第3集".
            vodRemarks.setText(vod.getName()+" 第"+vod.getNum()+"集");

            // Saved progress is formatted by StringUtil.formatTime before being shown.
            time.setText("播放至:"+  StringUtil.formatTime(vod.getProgress()));
            hisPlay.setText("继续播放");

            historyLayout.setVisibility(View.VISIBLE);
            noHistoryView.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.GONE);
            noHistoryView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posting to icon defers the resize until the view is attached and laid out. The height works
     * out to the screen width: a 1080 px screen gives 1080 / 500 × 500 = 1080. The cast needs
     * layout's parent to be a LinearLayout. The ad container is hidden at once, before the posted
     * resize runs.
     */
    @Override
    public void adjustLayout() {
        icon.post(new Runnable() {
            @Override
            public void run() {

                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                int newHeight = (int) (screenWidth / 500f * 500);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                params.height = newHeight;
                layout.setLayoutParams(params);

            }
        });
        ad.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Closes the dialog that showLoading opened.
     */
    @Override
    public void hideLoading() {
        dismiss();
    }

    /**
     * One handler for every bound view, chosen by view id.
     */
    @OnClick({R.id.clear,R.id.his_all, R.id.video,R.id.zt,R.id.up,R.id.sc,R.id.his_play,R.id.ad, R.id.yj, R.id.mz, R.id.fx, R.id.icon, R.id.vod_remarks, R.id.layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear: {

                // The callback runs for any button in the confirm dialog; only the gx button goes
                // on to clear anything.
                DialogUtils.showConfirmDialog(mContext, "包括观看记录、搜索记录,确认要清除吗？", new OnUpDialogClickListener() {
                    @Override
                    public void onUpDialogClick(Dialog dialog, View view) {
                        if (view.getId() == R.id.gx) {


                            SearchCache.clearSearch(mContext);

                            // Both search and watch history are wiped, and the history card is
                            // refreshed.
                            HistoryCache.clearHistory(mContext);
                            loadHistory();

                        }
                    }
                });

                break;
            }

            case R.id.sc: {
                startActivity(VideoCollectionActivity.class,false);
                break;
            }
            case R.id.his_play: {

                // When an ad is due and the rewarded player option is on, the tap offers a reward
                // ad instead of resuming; no playback starts in that branch.
                if (AdShownTracker.shouldShowAd(mContext)&&InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
                    DialogUtils.showConfirmDialog(mContext, "完整观看广告,获取全天免费观看剧集奖励！", new OnUpDialogClickListener() {
                        @Override
                        public void onUpDialogClick(Dialog dialog, View view) {
                            if (view.getId() == R.id.gx) {

                                new RewardDialog(getActivity()).showRewardAd();

                            }
                        }
                    });
                } else {
                    // With no history the tap does nothing.
                    if(!StringUtil.isEmpty(historyList)){
                        currentUrl= historyList.get(0).getUrl();
                        // The video id is turned into a string by concatenation, and the request
                        // type is 0.
                        presenter.loadDetailById(historyList.get(0).getUrl(),""+ historyList.get(0).getVideoId(),0);
                    }
                }



                break;
            }
            case R.id.ad: {

                // The same confirm-then-reward pattern, here offered for a day without ads.
                DialogUtils.showConfirmDialog(mContext, "完整观看视频,免全天广告！", new OnUpDialogClickListener() {
                    @Override
                    public void onUpDialogClick(Dialog dialog, View view) {
                        if (view.getId() == R.id.gx) {

                            new RewardDialog(getActivity()).showRewardAd();

                        }
                    }
                });


                break;
            }

            case R.id.his_all: {


                startActivity(HistoryActivity.class,false);


                break;
            }

            case R.id.video: {

                startActivity(DowListActivity.class,false);


                break;
            }

            case R.id.zt: {
                startActivity(ThemeActivity.class,false);
                break;
            }
            case R.id.up: {

                // Missing update info is reported as up to date, and no link is opened.
                if (InitModel.getInstance().getUpdetaBean() == null || InitModel.getInstance().getUpdetaBean().getData() == null) {
                    showToast("已经是最新版本");

                    return;
                }


                // Only an exact match of version codes counts as current; any other remote code
                // opens App.upurl in a browser.
                if (InitModel.getInstance().getUpdetaBean().getData().getVersionCode() == StringUtil.getVersionCode(mContext)) {

                    showToast("已经是最新版本");
                    return;
                }


                Intent intent = new Intent();
                intent.setData(Uri.parse(App.upurl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent); //启动浏览器
                break;
            }


            case R.id.yj: {
                startActivity(OpinionActivity.class,false);
                break;
            }

            case R.id.mz: {
                startActivity(DecActivity.class,false);
                break;
            }

            case R.id.fx:
                // The share dialog receives shareText under the key "txt" and is shown with an
                // empty tag.
                ShareDialogFragment dialog=new ShareDialogFragment();

                Bundle bundle=new Bundle();
                bundle.putString("txt",shareText);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(),"");
                break;
        }
    }


    /**
     * Showing or hiding the fragment with a transaction does not call onResume, so the card is
     * reloaded here whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("this","onHiddenChanged");

        if(!hidden) {
            loadHistory();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the play screen or the history list shows the latest entry.
        loadHistory();

        // Old banner views are removed before a new load so repeated resumes do not stack banners.
        // If info data is null or no ad is due, ad2 stays empty with its visibility unchanged.
        ad2.removeAllViews();
        //广告
        if (InitModel.getInstance().getInfoData() != null && AdShownTracker.shouldShowAd(mContext)) {
            if (InitModel.getInstance().getInfoData().isEnableMyBanner()) {
                ad2.loadAd(getActivity());
            } else {
                ad2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Text handed to the share dialog by the fx button.
     */
    public String shareText ="发现了一个超赞的免费高清影视软件！🍿📺 提供最新热门电影和电视剧，画质清晰，内容丰富。无需付费，随时随地畅享影视盛宴。快来下载体验吧！👉 http://www.videoapp.example  #免费影视 #高清观影";

    /**
     * Shows the failure message as a toast.
     */
    @Override
    public void onError(Throwable ex) {
        showToast(ex.getMessage());
    }

    /**
     * The type argument is ignored. Only the first item of the parsed list is played, with
     * currentUrl attached as its cjUrl; an empty list opens nothing.
     */
    @Override
    public void onSuccess(String data, int type) {
        DetailBean detailBean = JSON.parseObject(data, DetailBean.class);
        if (!StringUtil.isEmpty(detailBean.getList())) {
            DetailBean.ListBean listBean=detailBean.getList().get(0);
            listBean.setCjUrl(currentUrl);
            Bundle bundle=new Bundle();
            bundle.putSerializable("deta",listBean);
            startActivity(PlayActivity.class, bundle,false);
        }
    }

    /**
     * Opens the shared loading dialog that hideLoading dismisses.
     */
    @Override
    public void showLoading() {
        showLoadingDialog();
    }
}
