/*
 * Hosts four tabs in one container; each tab's fragment is created the first time it is shown and
 * after that only hidden or shown. initData starts two requests. homeView answers the first: it
 * records the home data, then shows tab 0 if no tab is showing. This activity's onSuccess answers
 * the second, an update check. createTab picks the fragment class for tabs 0 and 1 from
 * InitModel's state when the tab is first shown.
 */
package com.dalsator.video_yygs.Activity;

import android.view.Menu;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.UpdetaBean;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.StringUtil;

/**
 * The main screen: four tabs (home, category, find, mine), each a fragment kept alive and
 * switched with hide/show.
 */
public class MainActivity extends BaseActivity implements PublicView {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tab)
    BottomNavigationView tab;
    /**
     * Indexed like the bottom menu's items; an entry stays null until its tab is first shown or
     * restored.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab has been shown yet, and showHome acts only then.
     */
    private int current = -1;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // After a recreate (a night-mode switch) the tabs come back from the FragmentManager; the
        // one not hidden is the current tab.
        for (int i = 0; i < fragments.length; i++) {
            // The tag "tab"+i must match the one showTab gives when adding, or restored fragments
            // are not found.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && !fragments[i].isHidden()) {
                current = i;
            }
        }
        tab.setOnNavigationItemSelectedListener(item -> {
            Menu menu = tab.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                // The selected item's index in the menu is the tab index; for example, the third
                // item shows tab 2.
                if (menu.getItem(i) == item) {
                    showTab(i);
                }
            }
            return true;
        });
    }

    @Override
    public void initData() {
        PublicPersenter presenter = new PublicPersenter(this, this);
        // The home tab shows once /Appfox/index has answered: its navigations or none decide the page.
        // It has a view of its own, so a failed update check does not pick the home.
        new PublicPersenter(homeView, this).loadUserInfo(134L);
        // Asked once; Mine's update row offers what it answers.
        presenter.checkVersion(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onSuccess(String result, int type) {
        UpdetaBean bean = JSON.parseObject(result, UpdetaBean.class);
        InitModel.getInstance().setUpdetaBean(bean);
        // data is null when this version is the newest
        if (bean.getData() != null) {
            App.upurl = bean.getData().getDownloadUrl();
        }
    }

    /** Answers /Appfox/index. */
    private final PublicView homeView = new PublicView() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onError(Throwable e) {
            showToast(e.getMessage());
            // A failure still shows a home page; createTab then chooses by whatever HomeBean
            // InitModel already holds.
            showHome();
        }

        @Override
        public void onSuccess(String result, int type) {
            HomeBean bean = JSON.parseObject(result, HomeBean.class);
            // An empty data list is stored as null, so createTab opens HomeTwoFragment instead of
            // NewHomeFragment.
            InitModel.getInstance().setHomeBean(StringUtil.isEmpty(bean.getData()) ? null : bean);
            showHome();
        }
    };

    private void showHome() {
        // Acts only when no tab is showing, so an answer that arrives after a tab was chosen or
        // restored does not switch tabs.
        if (current < 0) {
            showTab(0);
        }
    }

    /** The fragment of a tab, made when the tab is first shown. */
    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return InitModel.getInstance().getHomeBean() != null ? new NewHomeFragment() : new HomeTwoFragment();
            case 1:
                // The MacCMS class browser where the config names a source, else the types of init.
                InfoBean.DataBean info = InitModel.getInstance().getInfoData();
                if (info != null && !StringUtil.isEmpty(info.getGlobalVideoDataUrl())) {
                    return new ClassFragment();
                }
                return new NewClassFragment();
            case 2:
                return new FindFragment();
            case 3:
                return new MineFragment();
        }
        // An index outside 0 to 3 gives null; showTab then adds nothing but still moves current.
        return null;
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            if (fragments[index] != null) {
                transaction.add(R.id.layout, fragments[index], "tab" + index);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss does not throw if state was already saved, as when homeView's
        // answer arrives late, but the change can then be lost.
        transaction.commitAllowingStateLoss();
        current = index;
    }
}
