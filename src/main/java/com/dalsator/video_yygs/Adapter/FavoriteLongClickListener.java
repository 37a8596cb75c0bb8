/*
 * Bridges a row's long press to its FavoriteAdapter, passing along the FavoriteItem bound at
 * construction and the pressed view.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;

import com.dalsator.video_yygs.Bean.FavoriteItem;

public final class FavoriteLongClickListener implements View.OnLongClickListener {
    public final FavoriteAdapter adapter;

    public final FavoriteItem item;

    public FavoriteLongClickListener(FavoriteAdapter adapter, FavoriteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.onItemLongPress(item, v);
        // Returning false leaves the long press unconsumed, so the view may still fire its click
        // on release.
        return false;
    }
}
