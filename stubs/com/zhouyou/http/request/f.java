// Stand-in for the RxEasyHttp library's obfuscated GET request (com.zhouyou.http.request.f) that the presenter calls;
// real HTTP through OkHttp. Params r go out as a query string, headers q as request headers; the raw body goes to the
// callback on the main thread. request.g (POST) shares the client and the delivery below.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.a;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class f {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final HttpParams r = new HttpParams();
    public final HttpHeaders q = new HttpHeaders();
    private final String url;

    public f(String url, int unused) {
        this.url = url;
    }

    public void U(a<String> callback) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> p : r.entrySet()) {
            if (p.getKey() == null || p.getValue() == null) continue;
            if (query.length() > 0) query.append('&');
            query.append(encode(p.getKey())).append('=').append(encode(p.getValue()));
        }
        String full = url;
        if (query.length() > 0 && full != null) {
            if (!full.contains("?")) full += "?";
            else if (!full.endsWith("?") && !full.endsWith("&")) full += "&";
            full += query;
        }
        send(full, q, null, callback);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** e() now; then, on the main thread, f(body) for a 2xx answer or d(error), and c(). A null body means GET. */
    static void send(String url, Map<String, String> headers, RequestBody body, a<String> callback) {
        callback.e();
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) builder.header(h.getKey(), h.getValue());
            }
            request = (body == null ? builder.get() : builder.post(body)).build();
        } catch (RuntimeException e) {
            deliver(callback, null, new com.zhouyou.http.exception.a("Bad request for URL " + url + ": " + e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, new com.zhouyou.http.exception.a(e.toString(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody rb = response.body()) {
                    String text = rb == null ? "" : rb.string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        deliver(callback, null, new com.zhouyou.http.exception.a(
                                "HTTP " + response.code() + " " + response.message(), null));
                    }
                } catch (IOException e) {
                    deliver(callback, null, new com.zhouyou.http.exception.a(e.toString(), e));
                }
            }
        });
    }

    private static void deliver(a<String> callback, String body, com.zhouyou.http.exception.a error) {
        MAIN.post(() -> {
            try {
                if (error == null) callback.f(body);
                else callback.d(error);
            } finally {
                callback.c();
            }
        });
    }
}
