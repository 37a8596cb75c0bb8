/*
 * Adapts ExoPlayer to the AbstractPlayer interface and reports its state through
 * mPlayerEventListener. initPlayer must run first: it builds the player over a shared on-disk
 * cache whose network side is a DefaultHttpDataSource, and registers this object as the player's
 * listener. A path given to setDataSource is first tried with the first MIME_TYPES entry.
 * prepareAsync starts loading, and onPlaybackStateChanged turns the first READY into onPrepared.
 * When onPlayerError judges a failure retryable, it reloads the same path with the next MIME type,
 * and it reports onAllRetriesFailed once the list is used up. reset keeps the player for reuse,
 * while release drops it.
 */
package xyz.doikki.videoplayer.exo;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class ExoMediaPlayer extends AbstractPlayer implements Player.Listener {

    /**
     * 定义了用于播放尝试的 MIME 类型顺序。
     * 播放器将按此顺序尝试播放。
     * 如果某个 MIME 类型无法播放但错误被视为可重试，则会尝试下一个。
     */
    public static final String[] MIME_TYPES = new String[]{
        MimeTypes.APPLICATION_M3U8,
        MimeTypes.APPLICATION_MPD,
        MimeTypes.VIDEO_MP4,
        MimeTypes.VIDEO_WEBM,
        MimeTypes.VIDEO_FLV, 
        null
    };

    public Context context;
    public ExoPlayer player;
    public TrackSelector trackSelector;
    public LoadControl loadControl;
    public RenderersFactory renderersFactory;
    /**
     * True from prepareAsync, or from a retry, until the next READY state. While it is set,
     * onPlaybackStateChanged reports nothing but that READY.
     */
    public boolean preparing;
    /**
     * The last speed from setSpeed, kept so prepareAsync can reapply it. Null means no speed was
     * set, and getSpeed then reports 1.
     */
    public PlaybackParameters playbackParameters;
    /**
     * path and headers are kept so a retry can reload the same source; reset and release clear
     * both.
     */
    public String path;
    public Map<String, String> headers;
    /** The HTTP part of the cache's upstream; setDataSource gives it the request headers. */
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    /**
     * Index into MIME_TYPES of the type in use. The public setDataSource, reset and release set it
     * to 0, and each retryable error advances it by one.
     */
    public int retryIndex = 0;


    /**
     * Static, so every instance in the process shares one SimpleCache, created by the first
     * initPlayer call.
     */
    public static Cache sCache;

    public ExoMediaPlayer(Context context) {
        // Only the application context is kept, so the player does not hold on to a passed
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 内部方法，用于设置播放源。
     * @param path 媒体路径。
     * @param headers 请求头。
     * @param mimeType 媒体类型（如果为 null，则让 ExoPlayer 自动检测）。
     */
    private void setDataSource(String path, Map<String, String> headers, String mimeType) {
        // Before initPlayer the player is null and nothing is loaded, though the public overload
        // has already stored path and headers.
        if (player == null) {
            return;
        }
        Uri contentUri = Uri.parse(path);
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setUri(contentUri);
        String scheme = contentUri.getScheme();

        // rtmp and rtsp URIs get dedicated media sources and return early. Both mimeType and
        // headers are ignored for them, so a retry rebuilds the same source.
        if (TextUtils.equals("rtmp", scheme)) {
            MediaSource rtmpMediaSource =
                    new ProgressiveMediaSource.Factory(new RtmpDataSource.Factory())
                            .createMediaSource(MediaItem.fromUri(contentUri));
            player.setMediaSource(rtmpMediaSource);
            return;
        } else if (TextUtils.equals("rtsp", scheme)) {
            MediaSource rtspMediaSource =
                    new RtspMediaSource.Factory()
                            .createMediaSource(MediaItem.fromUri(contentUri));
            player.setMediaSource(rtspMediaSource);
            return;
        }

        // A null mimeType, the last MIME_TYPES entry, leaves the type unset on the MediaItem.
        if (mimeType != null) {
            mediaItemBuilder.setMimeType(mimeType);
        }
        // The headers go out with every media request; their User-Agent replaces the fixed one.
        if (headers != null) {
            httpDataSourceFactory.setDefaultRequestProperties(headers);
            if (headers.containsKey("User-Agent")) httpDataSourceFactory.setUserAgent(headers.get("User-Agent"));
        }
        // When headers is null, the shared factory keeps the properties and User-Agent from any
        // earlier call.
        MediaItem mediaItem = mediaItemBuilder.build();
        // setMediaItem only queues the source; loading starts at prepare(), called from
        // prepareAsync or from a retry.
        player.setMediaItem(mediaItem);
    }

    /**
     * 判断播放错误是否可以尝试使用不同的 MIME 类型进行重试。
     * @param error 播放错误。
     * @return 如果错误可重试，则为 true，否则为 false。
     */
    public final boolean isRetryableError(PlaybackException error) {
        // Retryable codes are: generic IO, unspecified, behind the live window, decoder init or
        // query failure, and container or manifest parsing failure. Every other code gives false,
        // whatever its cause.
        int errorCode = error.errorCode;

        // 可重试的错误代码
        if (errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED) {
            return true;
        }
        if (errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            return true;
        }
        
        if (errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
            errorCode == PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED ||
            errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
            errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ||
            errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ||
            errorCode == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED) {
            return true;
        }

        // 对于未知错误，也尝试重试一次不同的格式
        if (errorCode == PlaybackException.ERROR_CODE_UNSPECIFIED) {
            return true;
        }

        Throwable cause = error.getCause();
        if (cause instanceof UnrecognizedInputFormatException) {
            return false;
        }
        if (cause instanceof ParserException) {
            return false;
        }
        
        return false;
    }

    @Override
    public int getBufferedPercentage() {
        // These getters return 0 when there is no player, for example after release.
        return player == null ? 0 : player.getBufferedPercentage();
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 :  player.getDuration();
    }

    @Override
    public float getSpeed() {
        return playbackParameters != null ? playbackParameters.speed : 1f;
    }

    @Override
    public long getTcpSpeed() {
        // No network speed is measured, so callers always get 0.
        return 0;
    }

    @Override
    public void initPlayer() {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
        httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Linux; Android 4.2.1; M040 Build/JOP40D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.59 Mobile Safari/537.36")
                .setAllowCrossProtocolRedirects(true);
        OkHttpDataSource.Factory okHttpDataSourceFactory =
                new OkHttpDataSource.Factory(new Call.Factory() {
                    @NotNull
                    @Override
                    public Call newCall(@NotNull Request request) {
                        return okHttpClient.newCall(request);//用okhttp 处理
                    }
                });
        okHttpDataSourceFactory.setUserAgent(Util.getUserAgent(context, "com.example.player"));

        // --- 初始化和获取 SimpleCache
        if (sCache == null) { // 仅在第一次需要时初始化
            // The folder sits under the app's external cache directory. Keeping the cache static
            // means one SimpleCache per folder, which ExoPlayer requires, and every later player
            // reuses it.
            File cacheDir = new File(context.getExternalCacheDir(), "exo_video_cache"); // 指定缓存子目录
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024L); // 512MB
            StandaloneDatabaseProvider dbProvider = new StandaloneDatabaseProvider(context);
            sCache = new SimpleCache(cacheDir, evictor, dbProvider);
        }

        // --- 构建带缓存的 CacheDataSource.Factory ---
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(sCache)
                // 上游: 本地文件、content 等由 DefaultDataSource 读取, http(s) 交给 httpDataSourceFactory
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context, httpDataSourceFactory))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR); // 当缓存内容读取错误时，忽略缓存，直接从网络获取

        // --- 使用带缓存的 DataSource.Factory ---
        // 如果 renderersFactory 尚未被外部设置，则进行初始化
        if (renderersFactory == null) {
            // A renderers factory, load control or track selector set beforehand is used as given.
            // Otherwise defaults are created and stored in the fields, so a later initPlayer
            // reuses them.
            renderersFactory = new DefaultRenderersFactory(context);
        }
        
        // 如果 loadControl 尚未被外部设置，则进行初始化
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }
        // 如果 trackSelector 尚未被外部设置，则进行初始化
        if (trackSelector == null) {
            trackSelector = new DefaultTrackSelector(context);
        }

        // Media is read through DefaultMediaSourceFactory over the cache factory, so sources other
        // than rtmp and rtsp pass through sCache. Bandwidth is measured by the process-wide
        // DefaultBandwidthMeter.
        player = new ExoPlayer.Builder(
                context,
                renderersFactory,
                new DefaultMediaSourceFactory(cacheDataSourceFactory), // 将缓存 DataSource.Factory 传递给 DefaultMediaSourceFactory
                trackSelector,
                loadControl,
                DefaultBandwidthMeter.getSingletonInstance(context),
                new DefaultAnalyticsCollector(Clock.DEFAULT))
                .build();
        // setOptions needs the player to exist, so it runs after build(). It makes playback start
        // by itself once prepared.
        setOptions();
        if (VideoViewManager.getConfig().mIsEnableLog) {
            // EventLogger needs a MappingTrackSelector, which the default DefaultTrackSelector is;
            // other selectors get no logger.
            if (trackSelector instanceof MappingTrackSelector) {
                player.addAnalyticsListener(new EventLogger((MappingTrackSelector) trackSelector, "ExoPlayer"));
            }
        }
        // Registering this object routes state, error and video-size events into the overrides
        // below; release removes it again.
        player.addListener(this);
    }

    @Override
    public boolean isPlaying() {
        // Counts as playing in BUFFERING or READY only while playWhenReady is set, so a stall
        // during playback still reads as playing.
        if (player == null) return false;
        int state = player.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                return player.getPlayWhenReady();
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
            default:
                return false;
        }
    }

    @Override
    public void pause() {
        if (player == null) return;
        // Pausing only clears playWhenReady, so position and buffers are kept and start() resumes.
        player.setPlayWhenReady(false);
    }

    @Override
    public void prepareAsync() {
        if (player == null) return;
        // A speed set earlier with setSpeed is reapplied before each prepare.
        if (playbackParameters != null) {
            player.setPlaybackParameters(playbackParameters);
        }
        // preparing must be set before prepare(), so that the READY which follows is reported as
        // onPrepared rather than buffering end.
        preparing = true;
        player.prepare();
    }

    @Override
    public void reset() {
        if (player != null) {
            // Stops and clears the item and surface but keeps the player and its speed, so
            // setDataSource and prepareAsync can follow without a new initPlayer.
            player.stop();
            player.clearMediaItems();
            player.setVideoSurface(null);
            preparing = false;
        }
        path = null;
        headers = null;
        retryIndex = 0;
    }

    @Override
    public void seekTo(long time) {
        if (player == null) return;
        // Time is in milliseconds, as ExoPlayer's seekTo expects.
        player.seekTo(time);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // No support
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        this.path = path;
        this.headers = headers; // Store headers for retry
        this.retryIndex = 0;   // Reset retryIndex for new media item
        
        setDataSource(path, headers, MIME_TYPES[0]); // Try with the first MIME type
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder detaches the video surface from the player.
        if (holder == null) setSurface(null);
        else setSurface(holder.getSurface());
    }

    @Override
    public void setLooping(boolean isLooping) {
        // REPEAT_MODE_ALL repeats the whole list, which here always holds the single item set by
        // setDataSource.
        if (player != null) player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // With no event listener, state changes are dropped.
        if (mPlayerEventListener == null) return;
        // During preparation every state except READY is swallowed. The first READY fires
        // onPrepared and then rendering start, and clears the flag so later READY states mean
        // buffering end.
        if (preparing) {
            if (playbackState == Player.STATE_READY) {
                mPlayerEventListener.onPrepared();
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
                preparing = false;
            }
            return;
        }

        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                // Outside preparation, BUFFERING and READY mark the start and end of a stall, and
                // both pass the current buffered percentage.
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
                break;
            case Player.STATE_READY:
                mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
                break;
            case Player.STATE_ENDED:
                mPlayerEventListener.onCompletion();
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Without an event listener the error is dropped and no retry runs.
        if (mPlayerEventListener == null) return;

        Log.e("ExoMediaPlayer", "Playback error: " + error.getMessage());

        if (isRetryableError(error)) {
            // Example: a path first tried as M3U8 that fails retryably moves to index 1, MPD.
            // Indexes 2 to 4 follow, and index 5 is the null type. A sixth retryable failure makes
            // the index 6, equal to the length, so onAllRetriesFailed fires. That allows five
            // retries after the first attempt.
            retryIndex++;
            if (retryIndex < MIME_TYPES.length) {
                String nextMimeType = MIME_TYPES[retryIndex];
                Log.e("ExoMediaPlayer", "Playback error. Attempting retry with MIME type: " + nextMimeType + " for path: " + path);
                
                // Stopping and clearing drops the failed item. preparing is raised again so the
                // retry's READY is reported as onPrepared.
                player.stop(); 
                player.clearMediaItems(); 
                preparing = true; 
                setDataSource(path, headers, nextMimeType); 
                player.prepare();
            } else {
                Log.e("ExoMediaPlayer", "All playback attempts failed or unhandled error: " + error.getMessage());
                mPlayerEventListener.onAllRetriesFailed(); 
            }
        } else {
            // 不可重试的错误直接上报
            mPlayerEventListener.onError(new Throwable(error));
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener != null) {
            // Size is reported on every change, and rotation info only when ExoPlayer leaves a
            // positive rotation for the view to apply.
            mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);

            int unappliedRotationDegrees = videoSize.unappliedRotationDegrees;

            if (unappliedRotationDegrees > 0) {
                mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, unappliedRotationDegrees);
            }
        }
    }

    @Override
    public void setOptions() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void setSpeed(float speed) {
        // Stored even without a player so prepareAsync applies it later. The one-argument
        // PlaybackParameters keeps pitch at 1.
        playbackParameters = new PlaybackParameters(speed);
        if (player != null) {
            player.setPlaybackParameters(playbackParameters);
        }
    }

    @Override
    public void release() {
        // Unlike reset, release also drops the speed. initPlayer must run again before any other
        // call has an effect.
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
        preparing = false;
        playbackParameters = null;
        path = null;
        headers = null;
        retryIndex = 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float v1, float v2) {
        if (player != null) {
            // ExoPlayer has one volume, so left and right are averaged: 1.0 and 0.5 give 0.75.
            player.setVolume((v1 + v2) / 2f);
        }
    }

    @Override
    public void start() {
        if (player == null) return;

        // This only sets playWhenReady. Before prepare it means play once ready; after stop the
        // player is idle and needs prepareAsync again.
        player.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        if (player == null) return;
        player.stop();
    }

    /**
     * setLoadControl, setRenderersFactory and setTrackSelector only take effect if called before
     * initPlayer, which keeps any non-null value.
     */
    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    public void setRenderersFactory(RenderersFactory renderersFactory) {
        this.renderersFactory = renderersFactory;
    }

    public void setTrackSelector(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }
}
