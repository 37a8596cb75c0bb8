// Stand-in for the RxEasyHttp library's GetRequest that the presenter calls (the library is not served here); real HTTP
// through OkHttp. params go out as a query string, headers as request headers; the raw body goes to the callback on the
// main thread. PostRequest shares the client and the delivery below.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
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

/**
 * Sends a GET, or a form POST when send is given a body, through one shared OkHttp client with
 * 15-second timeouts: execute URL-encodes the params that have a non-null key and value into a
 * query string and joins it to the address with ? or & as needed. send calls onStart on the
 * calling thread, then builds and enqueues the request, and deliver posts onSuccess or onError,
 * followed by onCompleted, to the main looper.
 */
public class GetRequest {
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final HttpParams params = new HttpParams();
    public final HttpHeaders headers = new HttpHeaders();
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public void execute(CallBack<String> callback) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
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
        send(full, headers, null, callback);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * onStart() now; then, on the main thread, onSuccess(body) for a 2xx answer or onError(error), and onCompleted().
     * A null body means GET.
     */
    static void send(String url, Map<String, String> headers, RequestBody body, CallBack<String> callback) {
        callback.onStart();
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey() != null && h.getValue() != null) builder.header(h.getKey(), h.getValue());
            }
            request = (body == null ? builder.get() : builder.post(body)).build();
        } catch (RuntimeException e) {
            deliver(callback, null, new ApiException("Bad request for URL " + url + ": " + e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, new ApiException(e.toString(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody rb = response.body()) {
                    String text = rb == null ? "" : rb.string();
                    if (response.isSuccessful()) {
                        deliver(callback, text, null);
                    } else {
                        deliver(callback, null, new ApiException(
                                "HTTP " + response.code() + " " + response.message(), null));
                    }
                } catch (IOException e) {
                    deliver(callback, null, new ApiException(e.toString(), e));
                }
            }
        });
    }

    private static void deliver(CallBack<String> callback, String body, ApiException error) {
        MAIN.post(() -> {
            try {
                if (error == null) callback.onSuccess(body);
                else callback.onError(error);
            } finally {
                callback.onCompleted();
            }
        });
    }
}
