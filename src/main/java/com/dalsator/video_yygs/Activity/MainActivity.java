package com.dalsator.video_yygs.Activity;

import android.view.Menu;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.App;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Bean.UpdetaBean;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;

/**
 * The main screen: four tabs (home, category, find, mine), each a fragment kept alive and
 * switched with hide/show.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tab)
    BottomNavigationView tab;
    private final Fragment[] fragments = new Fragment[4];
    private int current = -1;

    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tab.setOnNavigationItemSelectedListener(item -> {
            Menu menu = tab.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    showTab(i);
                }
            }
            return true;
        });
    }

    @Override
    public void initData() {
        showTab(0);
        checkVersion();
    }

    /** Asks the backend once for a newer version; Mine's update row offers what it answers. */
    private void checkVersion() {
        new PublicPersenter(new PublicView() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onError(Throwable e) {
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
        }, this).checkVersion(this);
    }

    /** The fragment of a tab, made when the tab is first shown. */
    private Fragment createTab(int index) {
        switch (index) {
            case 3:
                return new MineFragment();
        }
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
                transaction.add(R.id.layout, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }
}
