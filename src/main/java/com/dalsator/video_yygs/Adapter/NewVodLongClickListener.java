/*
 * Forwards a long press on a recommended-video row to NewVodAdapter.notifyLongClick, passing the
 * item, the position captured at construction and the pressed view.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;

import com.dalsator.video_yygs.Bean.NewVideoListBean;

public final class NewVodLongClickListener implements View.OnLongClickListener {
    public final NewVodAdapter adapter;

    public final int position;

    public final NewVideoListBean.DataBean.RecommendListBean item;

    public NewVodLongClickListener(NewVodAdapter adapter, NewVideoListBean.DataBean.RecommendListBean item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.notifyLongClick(item, position, v);
        // Returning true consumes the press so no click follows it.
        return true;
    }
}
