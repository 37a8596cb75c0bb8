// Stand-in for the RxEasyHttp library's CallBack that the presenter calls (the library is not served here); real HTTP
// through OkHttp in request.GetRequest. onStart() (calling thread), then onSuccess(body) or onError(error), then
// onCompleted() (main thread).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onSuccess(T response);

    public abstract void onError(ApiException error);

    public abstract void onCompleted();
}
