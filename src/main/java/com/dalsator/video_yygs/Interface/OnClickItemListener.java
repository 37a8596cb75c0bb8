/*
 * Callback giving a clicked item's position and its name string.
 */
package com.dalsator.video_yygs.Interface;

public interface OnClickItemListener {
    void onItemClick(int position, String ItemName);

}
