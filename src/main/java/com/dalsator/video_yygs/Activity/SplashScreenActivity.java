/*
 * Runs the start screen: hides the system bars, starts a splash ad on a background thread and asks
 * the presenter for account info. Answers arrive in onSuccess by cmd: 1 stores home data, and 2
 * stores the app info, sets the global search flag and opens MainActivity. Only a cmd 2 answer
 * with non-null data leaves this screen. A failed or empty info response keeps it open, with a
 * toast from onError or none at all.
 */
package com.dalsator.video_yygs.Activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ToastUtil;
import com.dalsator.video_yygs.View.SpADView;

public class SplashScreenActivity extends BaseActivity implements PublicView {
  @BindView(R.id.ad)
  SpADView ad;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.c)
  public TextView appName;
  private PublicPersenter persenter;
  public String data = "";


  public void initAd() {
    (new Thread(new Runnable() {
      @Override
      public void run() {
          // showSplashAd runs on a background thread, so SpADView must handle any UI work on the main
          // thread.
          SplashScreenActivity.this.ad.showSplashAd(SplashScreenActivity.this);
      }
    })).start();
  }

  @Override
  public void initData() {
    this.persenter = new PublicPersenter(this, this.mContext);
    this.persenter.loadAccountInfo(134L);
  }

  @Override
  public void initView() {
    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    this.appName.setText("爱看影视");
  }

  @Override
  public int intiLayout() {
    return R.layout.activity_splash_screen;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void onSuccess(String data, int cmd) {
    HomeBean bean;
    switch(cmd) {
      case 1:
        bean = (new Gson()).fromJson(data.trim(), HomeBean.class);
        // Home data with an empty list is not stored, and a toast is shown instead.
        if (StringUtil.isEmpty(bean.getData())) {
            ToastUtil.showShortToast(this, "请到管理端配置首页数据");
        } else {
            InitModel.getInstance().setHomeBean(bean);
        }
        break;
      case 2:
        InfoBean info = (new Gson()).fromJson(data.trim(), InfoBean.class);
        InitModel.getInstance().setInfoBean(info);
        // With no data, the info bean is still stored but the app does not move on.
        if (info.getData() == null) {
            break;
        }
        App.openSearch = info.getData().isOpenSearch();
        // An enabled search with no sources only shows a warning; MainActivity still opens.
        if (StringUtil.isEmpty(info.getData().getSearchDataList()) && App.openSearch) {
            this.showToast("请配置搜索解析");
        }
        this.startActivity(MainActivity.class, true);
    }
  }

  @Override
  public void onError(Throwable e) {
    this.showToast(e.getMessage());
  }


}
