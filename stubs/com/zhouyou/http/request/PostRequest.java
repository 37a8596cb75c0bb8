// Stand-in for the RxEasyHttp library's PostRequest that the presenter calls (the library is not served here); real
// HTTP through OkHttp. params (and params(key, value)) go out as an application/x-www-form-urlencoded body; the raw
// body goes to the callback on the main thread, as for GetRequest.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.model.HttpParams;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest {
    public final HttpParams params = new HttpParams();
    private final String url;

    public PostRequest(String url) {
        this.url = url;
    }

    public void params(String key, String value) {
        params.put(key, value);
    }

    public void execute(CallBack<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey() != null && p.getValue() != null) form.add(p.getKey(), p.getValue());
        }
        GetRequest.send(url, Collections.<String, String>emptyMap(), form.build(), callback);
    }
}
