/*
 * Searches each source listed in the InitModel singleton for a title, acting as the presenter's
 * view to receive replies. search sends one detail-by-name request per source, and each reply
 * reaches onSuccess, which parses it into a DetailBean. The click listener is only stored here.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;

import java.util.List;

public class PlaySearch implements PublicView {
    public List<InfoBean.DataBean.SearchDataListBean> searchResults;
    public PublicPersenter presenter;

    public OnListItemListener onListItemListener;

    public PlaySearch(Context context) {
        presenter = new PublicPersenter(this,context);
    }

    // 设置点击事件回调
    public void setOnListItemListener(OnListItemListener listener) {
        this.onListItemListener = listener;
    }

    public void search(String name) {
        // The source list is read again on every call, so changes in InitModel apply to the next
        // search.
        searchResults = InitModel.getInstance().getInfoBean().getData().getSearchDataList();
        if (searchResults != null && !StringUtil.isEmpty(searchResults)) {
            // One request per source, with the name passed through StringUtil.formatKeyword with mode
            // 4; nothing is sent for a null or empty list.
            searchResults.forEach(it -> presenter.loadDetailByName(it.getUrl(), it.getId(), StringUtil.formatKeyword(name, 4)));
        }
    }

    public interface OnListItemListener {
        void onItemClick(int position, DetailBean.ListBean item);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(String data, int what) {
        DetailBean detailBean = JSON.parseObject(data, DetailBean.class);
        List<DetailBean.ListBean> list = detailBean.getList();
        // An empty result list ends the handling of that reply.
        if (StringUtil.isEmpty(list)) {
            return;
        }
    }

    @Override
    public void onError(Throwable error) {

    }
}
