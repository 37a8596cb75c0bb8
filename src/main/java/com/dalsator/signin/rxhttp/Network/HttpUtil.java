package com.dalsator.signin.rxhttp.Network;

import android.content.Context;

import com.dalsator.signin.rxhttp.Interface.HttpCallBack;
import com.zhouyou.http.callback.a;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.f;

/**
 * Sends a GET through the RxEasyHttp GET client, with params as the query string. onStart runs on the calling thread;
 * onSuccess (raw body) or onError (failure text), then onFinish, run on the main thread.
 */
public final class HttpUtil {
    private HttpUtil() {}

    public static void request(Context context, String url, HttpParams params, HttpCallBack callBack) {
        f request = new f(url, 0);
        request.r.put(params);
        request.U(new a<String>() {
            @Override
            public void e() {
                callBack.onStart();
            }

            @Override
            public void f(String response) {
                callBack.onSuccess(response);
            }

            @Override
            public void d(com.zhouyou.http.exception.a error) {
                callBack.onError(error.getMessage());
            }

            @Override
            public void c() {
                callBack.onFinish();
            }
        });
    }
}
