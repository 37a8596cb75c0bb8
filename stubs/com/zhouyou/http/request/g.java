// Stand-in for the RxEasyHttp library's obfuscated POST request (com.zhouyou.http.request.g) that the presenter calls;
// real HTTP through OkHttp. Params r (and C(key, value)) go out as an application/x-www-form-urlencoded body; the raw
// body goes to the callback on the main thread, as for request.f.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.a;
import com.zhouyou.http.model.HttpParams;

import java.util.Collections;
import java.util.Map;

import okhttp3.FormBody;

public class g {
    public final HttpParams r = new HttpParams();
    private final String url;

    public g(String url, int unused) {
        this.url = url;
    }

    public void C(String key, String value) {
        r.put(key, value);
    }

    public void m0(a<String> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> p : r.entrySet()) {
            if (p.getKey() != null && p.getValue() != null) form.add(p.getKey(), p.getValue());
        }
        f.send(url, Collections.<String, String>emptyMap(), form.build(), callback);
    }
}
