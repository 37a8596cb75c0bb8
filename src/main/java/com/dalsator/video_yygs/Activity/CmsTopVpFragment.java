/*
 * Shows one pager page: a vertical list of the videos passed in through newInstance. initViews
 * sets the layout manager, and initPresenter reads the list back from the arguments, attaches
 * CmsTopAdapter and wires its clicks. A title click opens search detail. A view click either
 * searches by the video's name or, when App.openSearch is false, asks the presenter for the
 * video's detail as request 2. That reply leads either to a rewarded-ad prompt or to PlayActivity
 * with the first detail entry.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.CmsTopAdapter;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.CmsTopBean;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.AdShownTracker;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.View.RewardDialog;

import java.io.Serializable;
import java.util.List;

public class CmsTopVpFragment extends BaseFrgment implements PublicView {
    public CmsTopAdapter adapter;
    public List<CmsTopBean.DataBean.VideosBean> videos;
    public PublicPersenter presenter;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Stores the list under "data" so it survives fragment recreation; the cast needs the list's
     * class to be Serializable, or a ClassCastException is thrown here.
     */
    public static CmsTopVpFragment newInstance(List<CmsTopBean.DataBean.VideosBean>list) {
        CmsTopVpFragment fragment = new CmsTopVpFragment();
        Bundle args = new Bundle();
      args.putSerializable("data",(Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        //数据传递
        presenter=new PublicPersenter(this,context);
        // Without arguments no adapter is set and the list stays empty; recycler must already be
        // bound here, since the adapter is attached to it.
        if (getArguments() != null) {
            videos= (List<CmsTopBean.DataBean.VideosBean>)getArguments().getSerializable("data");
            //创建适配器:
            adapter=new CmsTopAdapter(videos);
            recycler.setAdapter(adapter);
            adapter.setOnClickIdListener(new OnClickIdListener() {
                @Override
                public void onIdClicked( String name,int id) {
                    Bundle bundle=new Bundle();
                    bundle.putString("name",name);
                    startActivity(NewSearchDetailActivity.class,bundle,false);
                }

                @Override
                public void onViewIdClicked(View view,int id, String name,int position) {
                    if (App.openSearch) {
                        Bundle bundle = new Bundle();
                        // The name comes from videos at the given position, not from the name
                        // argument.
                        bundle.putString("name",videos.get(position).getVod_name());
                        startActivity(NewSearchDetailActivity.class, bundle, false);
                    } else {
                        showLoadingDialogWithText("加载中..");
                        // Request id 2 sends the reply to case 2 of onSuccess.
                        presenter.loadVideoDetail(id + "", 2);
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cms_top_list;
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
        // A failed detail request only closes the loading dialog; no message is shown.
        dismiss();
    }

    @Override
    public void onSuccess(String type, int id) {
        switch (id){
            case 2:
                //看广告
                if (AdShownTracker.shouldShowAd(context)&&InitModel.getInstance().getInfoData().isEnablePlayerRewarded()) {
                    DialogUtils.showConfirmDialog(context, "完整观看广告,获取全天免费观看剧集奖励！", (dialog, which) -> {
                      onRewardButtonClick(dialog,which);
                    });
                }else {
                    DetailBean detailBean = JSON.parseObject(type, DetailBean.class);
                    // Only code 1 with at least one entry opens the player, and the first entry is
                    // the one used.
                    if (detailBean.getCode()==1) {
                        if (detailBean.getList().size() == 0) {
                            return;
                        }
                        DetailBean.ListBean listBean = detailBean.getList().get(0);
                        Bundle bundle = new Bundle();
                        //传递通用采集接口
                        listBean.setCjUrl(ApiEndpoints.appfoxVodPath);
                        listBean.setPlay(0);
                        bundle.putSerializable("deta", listBean);
                        startActivity(PlayActivity.class, bundle, false);
                    }
                }
                break;
            default:
                break;
        }

    }
    private void onRewardButtonClick(Dialog dialog, View view) {
        // Only the button with id gx starts the rewarded ad; any other view does nothing.
        switch (view.getId()) {
            case R.id.gx:
                new RewardDialog(getActivity()).showRewardAd();
                break;
            default:
                break;
        }
    }
}
