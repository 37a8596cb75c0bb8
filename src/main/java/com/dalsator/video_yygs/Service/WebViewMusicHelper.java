/*
 * Detects whether a page in a WebView is playing audio and keeps a foreground service alive while
 * it does. Two paths share the playing flag: a runnable that evaluates a script every 2 seconds,
 * and a JavaScript bridge the page can call directly. Either path starts MusicKeepAliveService
 * only on a change from not playing to playing, and stops it only on the reverse change.
 */
package com.dalsator.video_yygs.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;

import com.dalsator.video_yygs.R;

public class WebViewMusicHelper {
    public final WebView webView;
    /**
     * Last known playback state; repeated reports of the same state from either path cause no
     * service calls.
     */
    public boolean playing = false;
    public final Context context;
    /**
     * Created without a looper argument, so it binds to the looper of the constructing thread;
     * build this helper on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // 高级检测音乐播放的JavaScript代码
            String js = "(function() {var mediaElements = document.querySelectorAll('audio, video');for (var i = 0; i < mediaElements.length; i++) {    if (!mediaElements[i].paused && !mediaElements[i].ended) {        return true;    }}if (window.AudioContext || window.webkitAudioContext) {    var ctx = window.AudioContext || window.webkitAudioContext;    for (var prop in window) {        if (window[prop] instanceof ctx && window[prop].state === 'running') {            return true;        }    }}var playButtons = document.querySelectorAll('[class*=\"play\"], [id*=\"play\"]');var isLikelyPlaying = false;playButtons.forEach(btn => {    if (btn.innerText.includes('\u6682\u505c') ||         btn.querySelector('.fa-pause, .icon-pause')) {        isLikelyPlaying = true;    }});var timeDisplays = document.querySelectorAll('[class*=\"time\"], [id*=\"time\"]');var hasTimeProgress = false;timeDisplays.forEach(display => {    if (display.innerText.match(/\\d{1,2}:\\d{2}/) &&         !display.innerText.includes('00:00')) {        hasTimeProgress = true;    }});if (isLikelyPlaying && hasTimeProgress) {    return true;}if (window.performance) {    var resources = window.performance.getEntriesByType('resource');    var audioResources = resources.filter(r =>         r.name.match(/\\.(mp3|m4a|aac|ogg|wav)(\\?|$)/i));    if (audioResources.some(r => r.duration > 0)) {        return true;    }}return false;})()";
            // The script yields true for an unpaused, unended audio or video element, a running
            // AudioContext on window, a play-named control showing a fixed text or pause icon
            // while a time display shows a time other than 00:00, or a loaded audio resource with
            // positive duration. The value comes back JSON-encoded, so only the exact string
            // "true" counts.
            webView.evaluateJavascript(js, result -> {
                boolean flag = "true".equals(result);
                Log.d("WebViewMusicHelper","检测到音乐播放，启动保活服务true");
                // The service is touched only on a change: false to true starts it, true to false
                // stops it, and a steady state does nothing.
                if (flag && !playing) {
                    playing = true;
                    startKeepAliveService();
                }else if (!flag && playing) {
                    playing = false;
                    stopKeepAliveService();
                }
            });
            // The next run is queued right after the script is sent, not when its result arrives,
            // so checks stay 2000 ms apart even if a result is late.
            handler.postDelayed(this, 2000);
        }
    };

    public WebViewMusicHelper(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true); // 必要！支持本地存储
        webView.addJavascriptInterface(new MusicJsBridge(), "MusicDetector");
    }

    public void startPolling() {
        // Runs the first check at once; each call posts another self-repeating chain, so calling
        // it twice doubles the checks.
        handler.post(pollRunnable);
    }

    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    public final void startKeepAliveService() {
        Intent serviceIntent = new Intent(context, MusicKeepAliveService.class);
        // From Android 8.0 the service must be started as foreground and call startForeground soon
        // after, which MusicKeepAliveService does in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    public final void stopKeepAliveService() {
        Intent serviceIntent = new Intent(context, MusicKeepAliveService.class);
        context.stopService(serviceIntent);
    }

    public static class MusicKeepAliveService extends Service {
        public static final String CHANNEL_ID = "music_playback_channel";
        public static final int NOTIFICATION_ID = 1001;

        @Override
        public void onCreate() {
            super.onCreate();
            createNotificationChannel(); // 创建通知渠道
            startForegroundSafely(); // 安全启动前台服务
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Later start requests land only here and change nothing, since onCreate already went
            // foreground; START_STICKY lets the system recreate the service after killing it,
            // which runs onCreate again.
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        // 创建通知渠道（Android 8.0+）
        public final void createNotificationChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "音乐播放服务",
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setDescription("音乐播放后台服务通知");
                channel.setSound(null, null);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(channel);
            }
        }

        // 构建前台服务通知
        public final Notification buildNotification(int iconRes) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("音乐播放中")
                    .setContentText("正在后台播放音乐")
                    .setSmallIcon(iconRes)
                    .setPriority(Notification.PRIORITY_LOW)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 the compat notification is rebuilt as a platform builder to
                // request immediate foreground-service behavior, so it is shown without the
                // system's display delay.
                return Notification.Builder.recoverBuilder(this, builder.build()).setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE).build();
            }

            return builder.build();
        }

        // 降级方案：当标准方法失败时使用
        public final void startForegroundFallback(int iconRes) {
            // A plainer notification on the same channel, for cases where the first one was
            // rejected.
            startForeground(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("后台服务运行中")
                    .setSmallIcon(iconRes)
                    .setPriority(Notification.PRIORITY_MIN)
                    .build());
        }

        // 安全启动前台服务
        public final void startForegroundSafely() {
            // 1. 获取有效图标资源
            int iconRes = getApplicationInfo().icon;
            // The icon field is 0 when the app declares none, and a notification needs a real
            // small icon, so a system play icon is used instead.
            if (iconRes == 0) {
                iconRes = android.R.drawable.ic_media_play;
            }

            // 2. 尝试标准前台服务启动
            Notification notification = buildNotification(iconRes);
            try {
                startForeground(NOTIFICATION_ID, notification);
                return;
            } catch (RuntimeException e) {
                // startForeground can throw a RuntimeException when the system refuses the start;
                // the failure is logged and the plainer notification is tried with the same id and
                // icon.
                Log.e("MusicService", "前台服务启动失败，尝试降级方案", e);
            }

            // 3. 降级方案：使用基础Notification
            startForegroundFallback(iconRes);
        }
    }
    /**
     * Inner, non-static class so page calls share the helper's playing flag and service calls with
     * the polling path.
     */
    public class MusicJsBridge {
        @JavascriptInterface
        public void onMusicPlaying() {
            // Ignored when already playing, so a page that reports repeatedly starts the service
            // once.
            if (!playing) {
                playing = true;
                Log.d("WebViewMusicHelper","检测到音乐播放，启动保活服务");
                startKeepAliveService();
            }
        }

        @JavascriptInterface
        public void onMusicStopped() {
            if (playing) {
                playing = false;
                Log.d("WebViewMusicHelper","检测到音乐停止，关闭保活服务");
                stopKeepAliveService();
            }
        }
    }
}
