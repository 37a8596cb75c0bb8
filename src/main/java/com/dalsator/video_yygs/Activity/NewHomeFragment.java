/*
 * Shows the home screen: a blurred header, shortcut buttons, and a tab bar with one page per
 * navigation entry. initData creates the presenter, then either uses a home bean that InitModel
 * already holds or requests one with loadUserInfo(134L). The network result reaches onSuccess,
 * which parses a HomeBean and joins the cached path in bindHomeData. bindHomeData may show a
 * notice dialog, appends a title and a HomeVpFragment for each data item, fixes the tab widths
 * when there are fewer than six, and hands both lists to the tab bar together with the pager.
 * setBackground records a URL in App.class_bg and loads it into the header image.
 */
package com.dalsator.video_yygs.Activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.StringUtil;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends BaseFrgment implements PublicView {
    @BindView(R.id.top)
    public ImageView top;
    @BindView(R.id.his)
    public ImageView his;
    @BindView(R.id.search)
    public LinearLayout search;
    @BindView(R.id.f)
    public RelativeLayout titleBarView;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public PublicPersenter presenter;
    /**
     * Filled by addHomeItem in step with titles, so entry i in each list belongs to the same
     * navigation item. bindHomeData appends without clearing, so each call adds another set of
     * pages.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    @BindView(R.id.image)
    public ImageView image;

    /**
     * The three views share this handler, and the view id decides which screen opens.
     */
    @OnClick({R.id.top, R.id.his, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top:
                startActivity(RankingListActivity.class, false);
                break;
            case R.id.his:
                startActivity(HistoryActivity.class,false);
                break;
            case R.id.search:
                startActivity(SearchActivity.class,false);
                break;
        }
    }


    @BindView(R.id.blur_view)
    BlurView blurView;

    @BindView(R.id.blur_target)
    BlurTarget target;



    @Override
    public void hideLoading() {
        dismiss();
    }

    @Override
    public void initData() {
        presenter = new PublicPersenter(this, mContext);
        if (InitModel.getInstance().getHomeBean() == null) {
            this.presenter.loadUserInfo(134L);
        } else {
            bindHomeData(InitModel.getInstance().getHomeBean());

        }
    }

    @Override
    public void initView() {
        // The decor view's background fills the blur frame before the target is drawn into it. A
        // radius of 30 sets how strong the blur is.
        Drawable blurBg = getActivity().getWindow().getDecorView().getBackground();


        blurView.setupWith(target)
                .setFrameClearDrawable(blurBg)
                .setBlurRadius(30f);

        ImmersionBar.setTitleBarMarginTop(this, titleBarView);
        Glide.with(mContext).load(R.mipmap.bg).into(image);



    }

    public void setBackground(String url){
        // The URL is stored in App.class_bg as well as loaded, and the default bg image shows
        // while it loads.
        App.class_bg=url;
        Glide.with(mContext).load(url).placeholder(R.mipmap.bg).into(image);

    }

    @Override
    public int intiLayout() {
        return R.layout.fragmnt_home_new;
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onSuccess(String restul, int type) {
        HomeBean bean = JSON.parseObject(restul, HomeBean.class);
        bindHomeData(bean);
    }


    public void bindHomeData(HomeBean bean) {
        // A null bean or an empty data list stops here with a toast, and the tabs and pager are
        // left unset.
        if (bean==null||StringUtil.isEmpty(bean.getData())){
            showToast("初始化失败，请尝试重启,检查后台配置是否完善！");
            return;
        }
        if (InitModel.getInstance().getInfoData() != null && !StringUtil.isEmptyText(InitModel.getInstance().getInfoData().getNotice())) {
            DialogUtils.showNoticeDialog(mContext, InitModel.getInstance().getInfoData().getNotice());
        }
        bean.getData().forEach(item -> addHomeItem(this, item));

        // With fewer than six tabs, each tab gets a fixed width of one fifth of the screen. On a
        // display 1080 px wide that is 216 px, which is converted to dp before setTabWidth.
        if (titles.size() < 6) {
            //设置selsctTab 为 equal 模式
            tab.setTabSpaceEqual(true);
            //设置tab的padding为0，防止因为padding影响等宽
            tab.setTabPadding(0);
            //设置tab的宽度固定为指定值，优化适配
            float tabWidth = (float) getResources().getDisplayMetrics().widthPixels / 5;
            tab.setTabWidth(DensityUtil.px2dp(mContext, tabWidth));
        }

        tab.setViewPager(this.viewpager, titles.toArray(new String[titles.size()]), getActivity(), fragments);

    }

    @Override
    public void showLoading() {
        showLoadingDialogWithText("加载中..");
    }

    /**
     * Helper called by the forEach in bindHomeData. It passes the fragment itself, along with the
     * item, to HomeVpFragment.newInstance.
     */
    private static void addHomeItem(NewHomeFragment fragment, HomeBean.DataBean item) {

        fragment.titles.add(item.getNavigationName());
        fragment.fragments.add(HomeVpFragment.newInstance(item, fragment));


    }


}
