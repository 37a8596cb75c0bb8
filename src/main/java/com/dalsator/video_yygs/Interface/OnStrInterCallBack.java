/*
 * Callback delivering a string result tagged with an integer type code.
 */
package com.dalsator.video_yygs.Interface;

public interface OnStrInterCallBack {
    void onStrResult(String result, int type);
}
