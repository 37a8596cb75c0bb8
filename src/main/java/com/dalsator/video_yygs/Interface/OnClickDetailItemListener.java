/*
 * Callback reporting a clicked detail list entry and its position.
 */
package com.dalsator.video_yygs.Interface;

import com.dalsator.video_yygs.Bean.DetailBean;

public interface OnClickDetailItemListener {
    /**
     * 获取点击选项
     */
    void onDetailItemClick(int position, DetailBean.ListBean item);

}
