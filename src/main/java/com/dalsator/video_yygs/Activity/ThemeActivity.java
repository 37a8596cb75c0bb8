/*
 * Shows a light/dark switch and a grid of colour-theme swatches, and stores the picked choice
 * through DarkModeUtils. initView builds one swatch per THEMES entry. It draws the swatch's
 * gradient from that style's own attributes and takes its label from NAMES at the same index, so
 * the two arrays must keep the same length and order. Every choice ends in chosen, which recreates
 * the screen so the stored setting shows at once.
 */
package com.dalsator.video_yygs.Activity;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;

/**
 * Choice of light or dark mode and of a colour theme (the GradientTheme_* styles), kept by
 * DarkModeUtils; BaseActivity applies them to each screen made afterwards.
 */
public class ThemeActivity extends BaseActivity {

    /** The colour themes offered, in the order shown, with their names. */
    public static final int[] THEMES = {R.style.GradientTheme_Red, R.style.GradientTheme_Rose, R.style.GradientTheme_Pink,
            R.style.GradientTheme_Coral, R.style.GradientTheme_Orange, R.style.GradientTheme_Yellow, R.style.GradientTheme_Russet,
            R.style.GradientTheme_Brown, R.style.GradientTheme_Green, R.style.GradientTheme_Emerald, R.style.GradientTheme_Teal,
            R.style.GradientTheme_Turquoise, R.style.GradientTheme_Cyan, R.style.GradientTheme_Sky, R.style.GradientTheme_Blue,
            R.style.GradientTheme_Indigo, R.style.GradientTheme_Violet, R.style.GradientTheme_Purple, R.style.GradientTheme_Gray};
    /**
     * Matched to THEMES by index; a shorter array would throw an index error during initView.
     */
    public static final String[] NAMES = {"中国红", "玫瑰", "樱花粉", "珊瑚", "活力橙", "柠檬黄", "赤褐", "咖啡",
            "草绿", "翡翠", "青碧", "湖水", "青色", "天空蓝", "海蓝", "靛青", "紫罗兰", "葡萄紫", "高级灰"};

    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.layout)
    GridLayout layout;

    @Override
    public int intiLayout() {
        return R.layout.activity_theme;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
        title.setText("主题设置");
        for (int i = 0; i < THEMES.length; i++) {
            int style = THEMES[i];
            // The attributes in ascending id order, as obtainStyledAttributes needs them.
            TypedArray colors = obtainStyledAttributes(style, new int[]{R.attr.app_gradient_end, R.attr.app_gradient_start});
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{colors.getColor(1, 0), colors.getColor(0, 0)});
            // Recycled once both colours are read, since TypedArrays come from a shared pool.
            colors.recycle();
            bg.setCornerRadius(DensityUtil.dp2px(mContext, 6));
            // Undefined row and column let GridLayout place the cells in turn. A column weight of
            // 1 with width 0 splits each row's width evenly among its columns; the column count
            // comes from the layout.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = DensityUtil.dp2px(mContext, 56);
            int margin = DensityUtil.dp2px(mContext, 6);
            params.setMargins(margin, margin, margin, margin);
            TextView item = new TextView(mContext);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.WHITE);
            item.setBackground(bg);
            item.setText(NAMES[i]);
            item.setOnClickListener(v -> {
                // The style's entry name, for example GradientTheme_Red, is stored rather than its
                // numeric id, which can differ between builds while the name stays the same.
                DarkModeUtils.getInstance(mContext).setTheme(getResources().getResourceEntryName(style));
                chosen();
            });
            layout.addView(item, params);
        }
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back, R.id.theme_b, R.id.theme_h})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.theme_b:
                // Mode 0 is the mode for which initView gives the status bar dark icons; mode 1
                // below gets light icons.
                DarkModeUtils.getInstance(mContext).setMode(0);
                chosen();
                break;
            case R.id.theme_h:
                DarkModeUtils.getInstance(mContext).setMode(1);
                chosen();
                break;
        }
    }

    /** This screen is made again so that it shows the choice at once. */
    public void chosen() {
        showToast("设置成功");
        // recreate runs the lifecycle again, so the new mode and theme are applied and initView
        // rebuilds the swatch grid from scratch.
        recreate();
    }
}
