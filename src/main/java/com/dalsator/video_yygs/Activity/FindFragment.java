/*
 * Discovery tab with a random banner and two switchable child lists. initView picks the banner
 * from one of two image sets according to DarkModeUtils' mode and creates the two child fragments.
 * initData relies on that list to show the first one. The cms and douban labels swap which child
 * is shown through showFragment, and mark the chosen label as selected.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.video_yygs.Base.BaseFrgment;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FindFragment extends BaseFrgment {
    @BindView(R.id.a)
    public ImageView banner;

    @BindView(R.id.layout)
    public FrameLayout layout;
    @BindView(R.id.douban)
    public TextView douban;
    @BindView(R.id.cms)
    public TextView cms;

    public String[] titles = {"排行榜", "豆瓣TOP"};
    public List<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int[] bannerImages = {R.mipmap.b_1, R.mipmap.b_2, R.mipmap.b_3, R.mipmap.b_4};
    public int[] altBannerImages = {R.mipmap.h_1, R.mipmap.h_2, R.mipmap.h_3, R.mipmap.h_4, R.mipmap.h_5};

    @Override
    public void initData() {
        cms.setSelected(true);
        douban.setSelected(false);
        showFragment(fragments.get(0));
    }

    @Override
    public void initView() {
        if (DarkModeUtils.getInstance(context).getMode() == 0) {
            // Mode 0 uses the b_ set, and any other mode uses the h_ set. nextInt(length) gives an
            // index from 0 to length - 1.
            banner.setImageResource(bannerImages[new Random().nextInt(bannerImages.length)]);
        } else {
            banner.setImageResource(altBannerImages[new Random().nextInt(altBannerImages.length)]);
        }

        fragments.add(new CmsTopFragemnt());
        fragments.add(new DouBanTopFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment;
    }

    /**
     * Keeps one child visible. A new target is added to the layout and the current one hidden,
     * while an already added target is shown and the current one hidden. currentFragment is then
     * updated, so the next switch hides the right one.
     */
    public final void showFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.layout, targetFragment).commit();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }


    @OnClick({R.id.cms, R.id.douban})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cms:
                showFragment(fragments.get(0));
                cms.setSelected(true);
                douban.setSelected(false);
                break;
            case R.id.douban:
                showFragment(fragments.get(1));
                cms.setSelected(false);
                douban.setSelected(true);
                break;
        }
    }
}
