/*
 * Wraps one RxEasyHttp GET so that callers implement HttpCallBack; each library callback is
 * forwarded to its counterpart.
 */
package com.dalsator.signin.rxhttp.Network;

import android.content.Context;

import com.dalsator.signin.rxhttp.Interface.HttpCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;

/**
 * Sends a GET through the RxEasyHttp GET client, with params as the query string. onStart runs on the calling thread;
 * onSuccess (raw body) or onError (failure text), then onFinish, run on the main thread.
 */
public final class HttpUtil {
    private HttpUtil() {}

    public static void request(Context context, String url, HttpParams params, HttpCallBack callBack) {
        GetRequest request = new GetRequest(url);
        // Copies the caller's params into the request's own query params before execute.
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onSuccess(String response) {
                callBack.onSuccess(response);
            }

            @Override
            public void onError(ApiException error) {
                // Only the exception's message reaches the caller; the rest of the ApiException is
                // dropped.
                callBack.onError(error.getMessage());
            }

            @Override
            public void onCompleted() {
                // The library's onCompleted is forwarded as onFinish.
                callBack.onFinish();
            }
        });
    }
}
