/*
 * For each item RecyclerView asks about, computes left, right and bottom offsets from the grid's
 * span count, the item's span index and the parent's width. Other layout managers and full-width
 * items get no offsets.
 */
package com.dalsator.video_yygs.View;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the columns of a grid. The items fill {@code itemsShare} thousandths of the
 * row; the rest is shared out as gaps, at the outer edges too when {@code includeEdge}. Rows that
 * span the whole grid get no gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemsShare;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int itemsShare, boolean includeEdge) {
        this.itemsShare = itemsShare;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // With one column and no edges, the gap count is still at least 1, so the division never
        // goes by zero.
        int gaps = includeEdge ? spanCount + 1 : Math.max(spanCount - 1, 1);
        // A grid nested in a list is measured before it has a width: the screen's stands in
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        // Example: width 1080, itemsShare 900, three columns with edges: 4 gaps, so spacing is 108
        // / 4 = 27.
        int spacing = width * (1000 - itemsShare) / 1000 / gaps;
        if (includeEdge) {
            // Left and right are split so that each column loses the same width: with spacing 27,
            // columns 0, 1 and 2 get 27/9, 18/18 and 9/27, so every gap sums to 27.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
        }
        // The bottom gap uses the same value, so rows sit as far apart as columns.
        outRect.bottom = spacing;
    }
}
