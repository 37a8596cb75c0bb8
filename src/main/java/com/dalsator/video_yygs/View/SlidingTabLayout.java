/*
 * A horizontally scrolling row of tabs with a drawn indicator, kept in step with a ViewPager.
 * setViewPager installs a FragmentPagerAdapter over the given fragments, inflates one tab per
 * title and listens to the pager. Page callbacks update currentTab and currentOffset; onDraw
 * slides the indicator between the current and next tab, and onPageSelected restyles the titles
 * and scrolls the chosen tab to the middle. Every setter and selection runs updateTabStyles, which
 * reapplies padding, width, size, colour and weight to all tabs.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsator.video_yygs.R;

import java.util.ArrayList;

/**
 * The app's own tab strip over a ViewPager, styled by flyco's tl_* attributes. Unlike flyco's
 * strip its setViewPager takes a FragmentManager, so a fragment can page its child fragments.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The only child of the scroll view; tab views are added to it in title order.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager viewPager;
    private int currentTab;
    /**
     * The fraction, from 0 up to 1, of the way from currentTab toward the next page while the
     * pager scrolls.
     */
    private float currentOffset;

    /**
     * Pixel values; an indicator width of -1 means the indicator takes the tab's width.
     */
    private final float indicatorHeight, indicatorWidth, indicatorCornerRadius, textSize;
    private final int textSelectColor, textUnselectColor;
    private final boolean textBold;
    /**
     * A tabWidth of -1 means no fixed width.
     */
    private float tabPadding, tabWidth;
    private boolean tabSpaceEqual;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to this view's width, which the equal-space
        // weights need when the tabs are narrower than the screen.
        setFillViewport(true);
        // Without this the scroll view skips onDraw, and no indicator appears.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorPaint.setColor(ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFFFF5E3A));
        // Defaults are a 2 dp indicator, 14 sp text and 12 dp padding, all turned into pixels.
        indicatorHeight = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, 2 * density);
        indicatorWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1);
        indicatorCornerRadius = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_corner_radius, 0);
        textSize = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, 14 * context.getResources().getDisplayMetrics().scaledDensity);
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFF222222);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF777777);
        // Any positive integer turns bold on for the selected tab.
        textBold = ta.getInt(R.styleable.SlidingTabLayout_tl_textBold, 0) > 0;
        tabSpaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        tabWidth = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, -1);
        tabPadding = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, 12 * density);
        ta.recycle();
    }

    /** Pages the fragments in the pager through fm, one tab per title. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentManager fm, ArrayList<Fragment> fragments) {
        viewPager = vp;
        // titles must have at least as many entries as fragments, since getPageTitle indexes
        // titles by page position.
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Removing first keeps a repeated setViewPager from registering this listener twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, tabsContainer, false);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setText(titles[i]);
            final int position = i;
            // A tap only changes the pager's page; the style change arrives through
            // onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        // Starts from the pager's current page, so the right tab is styled before any scroll.
        currentTab = vp.getCurrentItem();
        updateTabStyles();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /** In dp, as flyco's. */
    public void setTabPadding(float tabPadding) {
        // The dp setters convert to pixels because the attribute values read in the constructor
        // are already in pixels.
        this.tabPadding = dp(tabPadding);
        updateTabStyles();
    }

    /** In dp, as flyco's. */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = dp(tabWidth);
        updateTabStyles();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // A fixed width wins over equal spacing.
            if (tabWidth > 0) {
                lp = new LinearLayout.LayoutParams((int) tabWidth, LayoutParams.MATCH_PARENT);
            }
            tab.setLayoutParams(lp);
            TextView title = tab.findViewById(R.id.tv_tab_title);
            // The size is in pixels, as getDimension returned it.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            title.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            title.setTypeface(null, textBold && i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft(), right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            // Example: tab 0 spans 0 to 100 and tab 1 spans 100 to 220; at offset 0.5 the
            // indicator spans 50 to 160.
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // A fixed width is centred on that span: width 20 around 105 gives 95 to 115.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2;
            right = center + indicatorWidth / 2;
        }
        // Drawn along the bottom edge of this view.
        indicatorRect.set(left, getHeight() - indicatorHeight, right, getHeight());
        canvas.drawRoundRect(indicatorRect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator moves here; title colours change when a page is selected.
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with a view width of 400, a tab at 500 with width 100 scrolls to
            // 350; HorizontalScrollView keeps the target inside its scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
