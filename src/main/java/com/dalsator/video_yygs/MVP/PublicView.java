/*
 * View callbacks for loading state, errors and type-tagged string results; onMessage defaults to
 * doing nothing.
 */
package com.dalsator.video_yygs.MVP;

public interface PublicView  {
    void showLoading();

    void hideLoading();

    void onError(Throwable e);
    void onSuccess(String result, int type);
    //返回一些string类型
    default void onMessage(String result ,String id, int type){}


}
