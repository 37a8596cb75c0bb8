// Stand-in for the Fast Android Networking library's obfuscated GET request (com.androidnetworking.common.c) and its
// builder (c.m) that the presenter calls; real HTTP through OkHttp. Query params a(k, v) are appended to the URL,
// headers d(k, v) / m(map) are sent; N(listener) fetches the body as a string and answers on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class c<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final m<T> builder;

    public c(m<T> builder) {
        this.builder = builder;
    }

    public void N(StringRequestListener listener) {
        Request request;
        try {
            String url = builder.url;
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> p : builder.query.entrySet()) {
                if (p.getValue() == null) continue;
                if (query.length() > 0) query.append('&');
                query.append(encode(p.getKey())).append('=').append(encode(p.getValue()));
            }
            if (query.length() > 0) {
                if (!url.contains("?")) url += "?";
                else if (!url.endsWith("?") && !url.endsWith("&")) url += "&";
                url += query;
            }
            Request.Builder rb = new Request.Builder().url(url).get();
            for (Map.Entry<String, String> h : builder.headers.entrySet()) {
                if (h.getValue() != null) rb.header(h.getKey(), h.getValue());
            }
            request = rb.build();
        } catch (RuntimeException e) {
            fail(listener, new com.androidnetworking.error.a("Bad request for URL " + builder.url + ": " + e.getMessage(), null, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new com.androidnetworking.error.a(e.toString(), null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        MAIN.post(() -> listener.onResponse(text));
                    } else {
                        fail(listener, new com.androidnetworking.error.a(
                                "HTTP " + response.code() + " " + response.message(), text, null));
                    }
                } catch (IOException e) {
                    fail(listener, new com.androidnetworking.error.a(e.toString(), null, e));
                }
            }
        });
    }

    private static void fail(StringRequestListener listener, com.androidnetworking.error.a error) {
        MAIN.post(() -> listener.a(error));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static class m<T> {
        /** Tag of the request (kept, not acted on). */
        public Object d;
        /** Priority of the request (kept, not acted on). */
        public g a_5 = g.MEDIUM;

        private final String url;
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        public m(String url) {
            this.url = url;
        }

        public void a(String key, String value) {
            query.put(key, value);
        }

        public void d(String name, String value) {
            headers.put(name, value);
        }

        public void m(Map<String, String> map) {
            headers.putAll(map);
        }
    }
}
