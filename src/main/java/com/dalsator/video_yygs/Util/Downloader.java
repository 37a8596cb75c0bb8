/*
 * download works out the target file, shows a start toast and hands fetch to a shared cached
 * thread pool. fetch streams the response body to disk and reports success or failure. The result
 * toast is then posted back to the main thread. The OkHttp client and the pool are static, so
 * every Downloader instance shares the same connections and threads.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a video address into Downloads/YygVideo/&lt;folder&gt;/&lt;file&gt;, the folder the local
 * videos screen lists. Each download runs on a background thread and reports by toast.
 */
public class Downloader {
    public static final String ROOT = "YygVideo";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public Downloader(Context context) {
        // Keeps the application context, because the result toast can appear after the calling
        // screen has gone.
        this.context = context.getApplicationContext();
    }

    public static File rootDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ROOT);
    }

    public void download(String url, String fileName, String folder) {
        File dir = new File(rootDir(), folder);
        // An empty name falls back to "video", so two such downloads into the same folder write
        // the same file.
        File target = new File(dir, StringUtil.isEmpty(fileName) ? "video" : fileName);
        ToastUtil.showShortToast(context, "开始下载：" + folder);
        EXECUTOR.execute(() -> {
            boolean ok = fetch(url, dir, target);
            // Toasts must be shown on the main thread, so the result is posted to a Handler on the
            // main looper.
            main.post(() -> ToastUtil.showShortToast(context, (ok ? "下载完成：" : "下载失败：") + folder));
        });
    }

    private boolean fetch(String url, File dir, File target) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url.trim()).build()).execute()) {
            // The folder is created only after the response proves good, and a failed mkdirs
            // counts as a failed download.
            if (!response.isSuccessful() || response.body() == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.debug("download failed: " + url + " " + e);
            return false;
        }
    }
}
