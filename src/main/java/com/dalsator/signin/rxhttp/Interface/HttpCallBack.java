/*
 * Declares the four calls HttpUtil.request makes for one GET, so callers get the body or the error
 * as plain strings.
 */
package com.dalsator.signin.rxhttp.Interface;

/**
 * Callback of {@link com.dalsator.signin.rxhttp.Network.HttpUtil#request}: onStart before the request, then
 * onSuccess with the raw body or onError with the failure text, then onFinish.
 */
public interface HttpCallBack {
    void onStart();

    void onFinish();

    void onError(String message);

    void onSuccess(String response);
}
