/*
 * Builds a horizontally scrolling row of plain TextView titles and keeps one of them marked in
 * bold with a theme color. setTitle rebuilds the row from a list and repaints it. Each title's
 * click goes to onTap, which either reports a reselect or moves currentTab, repaints through
 * updateTabs and then reports the new position. currentTab is the only selection state, and
 * updateTabs reads it on every repaint.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

/**
 * A scrolling row of titles without a pager (the filter rows of the category screens). A tap
 * marks the title and tells the listener: onTabSelect for a new title, onTabReselect for the
 * marked one.
 */
public class TabLayout extends HorizontalScrollView {
    /** Index of the marked title; callers may set it before setTitle. */
    public int currentTab = 0;
    private final LinearLayout container;
    private OnTabSelectListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView holds only one direct child, so all titles go into this single
        // horizontal LinearLayout.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setTitle(List<String> titles) {
        container.removeAllViews();
        int padding = DensityUtil.dp2px(getContext(), 10);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click lambda keeps its own index rather than the
            // loop variable.
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, padding / 2, padding, padding / 2);
            title.setOnClickListener(v -> onTap(position));
            container.addView(title);
        }
        // A stale index past the new list falls back to the first title: with 3 titles, a
        // currentTab of 5 becomes 0. An empty list also leaves 0, with nothing to mark.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTap(int position) {
        // A reselect does not repaint, because the marking is already right.
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        // currentTab changes before the listener runs, so the listener reads the new index.
        currentTab = position;
        updateTabs();
        if (listener != null) listener.onTabSelect(position);
    }

    private void updateTabs() {
        int selected = themeColor(R.attr.app_gradient_end);
        int normal = themeColor(R.attr.app_text_primary);
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView title = (TextView) container.getChildAt(i);
            title.setTextColor(i == currentTab ? selected : normal);
            title.setTypeface(null, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private int themeColor(int attr) {
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
