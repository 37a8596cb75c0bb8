// Stand-in for the Fast Android Networking library's ANRequest and its GetRequestBuilder that the presenter calls (the
// library is not served here); real HTTP through OkHttp. Query params addQueryParameter(k, v) are appended to the URL,
// headers addHeaders(k, v) / addHeaders(map) are sent; getAsString(listener) fetches the body as a string and answers
// on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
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

public class ANRequest<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final GetRequestBuilder<T> builder;

    public ANRequest(GetRequestBuilder<T> builder) {
        this.builder = builder;
    }

    /**
     * Sends at once on OkHttp's threads; the tag and priority change nothing, whereas the library
     * can cancel requests by tag and orders its queue by priority.
     */
    public void getAsString(StringRequestListener listener) {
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
            fail(listener, new ANError("Bad request for URL " + builder.url + ": " + e.getMessage(), null, e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, new ANError(e.toString(), null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        MAIN.post(() -> listener.onResponse(text));
                    } else {
                        fail(listener, new ANError(
                                "HTTP " + response.code() + " " + response.message(), text, null));
                    }
                } catch (IOException e) {
                    fail(listener, new ANError(e.toString(), null, e));
                }
            }
        });
    }

    private static void fail(StringRequestListener listener, ANError error) {
        MAIN.post(() -> listener.onError(error));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static class GetRequestBuilder<T> {
        /** Tag of the request (kept, not acted on). */
        private Object tag;
        /** Priority of the request (kept, not acted on). */
        private Priority priority = Priority.MEDIUM;

        private final String url;
        private final Map<String, String> query = new LinkedHashMap<>();
        private final Map<String, String> headers = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        /**
         * Returns nothing, so calls cannot be chained as with the library's builder, which returns
         * itself.
         */
        public void addQueryParameter(String key, String value) {
            query.put(key, value);
        }

        public void addHeaders(String name, String value) {
            headers.put(name, value);
        }

        public void addHeaders(Map<String, String> map) {
            headers.putAll(map);
        }
    }
}
