/*
 * Drives the app under Robolectric from the main screen to the play screen and checks what the
 * play screen loads and how its video view behaves. JUnit builds a new instance for every test, so
 * each test gets its own AppDriver, whose server records requests and media headers and can be
 * reconfigured before start. open() reaches the main screen, taps a poster by its visible text and
 * launches the PlayActivity intent that tap started. Playback events such as prepare, completion
 * and player errors are called on the view by hand, and private BaseVideoView fields are read
 * through field().
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.android.exoplayer2.PlaybackException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** Opening a title from a poster, its sources and episodes, the parse API, the engine switch and the reward gate. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private final AppDriver driver = new AppDriver(null);
    /**
     * Set by open() or the reward test before tapPoster runs, because tapPoster searches this
     * activity's window.
     */
    private MainActivity main;

    @After
    public void stop() {
        // The flag is static and outlives this instance; clearing it keeps the reward test's grant
        // out of later tests in the same JVM.
        ATRewardVideoAd.grantForTest = false;
        driver.stop();
    }

    /**
     * Native graphics on a 360dp-wide portrait screen give real measured widths, so the bar checks
     * and the screenshot reflect a laid-out screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void posterOpensTitleWithSourcesEpisodesAndAddress() throws Exception {
        PlayActivity play = open("山河故人录");
        VideoView video = play.findViewById(R.id.exo_play);
        assertEquals("山河故人录", ((TextView) play.findViewById(R.id.name)).getText().toString());
        assertEquals(2, play.sourceList.size());
        assertEquals(4, ((RecyclerView) play.findViewById(R.id.recyclerNum)).getAdapter().getItemCount());
        assertTrue(AppDriver.texts(play.findViewById(R.id.recycler)).contains("云播线路"));
        // Playback starts on episode index 0: the end-of-episode test shows index 1 playing
        // /media/6-2.m3u8.
        assertEquals(driver.server.baseUrl() + "/media/6-1.m3u8", video.getmUrl());
        // mHeaders is private in BaseVideoView, so it is read by reflection to see the headers
        // sent with the address.
        Map<String, String> headers = field(BaseVideoView.class, video, "mHeaders");
        assertTrue(headers.get("User-Agent").startsWith("Mozilla/5.0"));
        assertEquals("播放器:Exo 切换>", ((TextView) play.findViewById(R.id.player)).getText().toString());
        // the portrait control bar at 360dp: the seek bar has room and every control is inside the bar
        video.onPrepared();
        video.onInfo(AbstractPlayer.MEDIA_INFO_RENDERING_START, 0);
        play.videoController.show();
        // Runs the queued layout and show tasks so the widths and positions read next are final.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = play.findViewById(xyz.doikki.videocontroller.R.id.bottom_container);
        float dp = play.getResources().getDisplayMetrics().density;
        // 200dp is turned into pixels with the screen density, e.g. 600 px at density 3.
        assertTrue(play.findViewById(xyz.doikki.videocontroller.R.id.seekBar).getWidth() >= 200 * dp);
        int[] at = new int[2], barAt = new int[2];
        bar.getLocationOnScreen(barAt);
        int[] controls = {xyz.doikki.videocontroller.R.id.iv_play, xyz.doikki.videocontroller.R.id.next, xyz.doikki.videocontroller.R.id.dm,
                xyz.doikki.videocontroller.R.id.send_dm, xyz.doikki.videocontroller.R.id.speed, xyz.doikki.videocontroller.R.id.xj,
                xyz.doikki.videocontroller.R.id.bfy, xyz.doikki.videocontroller.R.id.fullscreen};
        for (int id : controls) {
            View control = play.findViewById(id);
            control.getLocationOnScreen(at);
            // Only horizontal containment is checked: with the bar at 0 and 1080 px wide, a
            // control at x=1000 that is 100 px wide ends at 1100 and fails.
            assertTrue(at[0] >= barAt[0] && at[0] + control.getWidth() <= barAt[0] + bar.getWidth());
        }
        AppDriver.screenshot(play, "play");
    }

    @Test
    public void parsedSourceAndEngineSwitchResumeAtTheSameSecond() throws Exception {
        PlayActivity play = open("山河故人录");
        VideoView video = play.findViewById(R.id.exo_play);
        TextView engine = play.findViewById(R.id.player);
        ((RecyclerView) play.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(1).itemView.performClick();
        String parsed = driver.server.baseUrl() + "/media/parsed-6-1.m3u8";
        // Parsing is asynchronous, so the test polls until the view holds the parsed address.
        AppDriver.waitFor("the parsed address", () -> parsed.equals(video.getmUrl()));
        // the media requests carry the play screen's User-Agent and type
        AppDriver.waitFor("the media request", () -> driver.server.mediaHeaders.stream()
                .anyMatch(h -> h.startsWith("Mozilla/5.0 (Macintosh;") && h.endsWith("type=m3u8")));
        assertTrue(driver.server.requests.stream().anyMatch(r -> r.startsWith("/jiexi") && r.contains("/play/qq/6-1.html")));
        assertTrue(video.getmPlayerFactory() instanceof com.ylx.media3.a);
        video.onPrepared();
        // A position of 12 000 ms for the engine switch to carry over.
        video.seekTo(12_000);
        // Tapping the label swaps the player factory and replays the same address.
        engine.performClick();
        assertEquals("播放器:Ijk 切换>", engine.getText().toString());
        assertTrue(video.getmPlayerFactory() instanceof xyz.doikki.videoplayer.ijk.IjkPlayerFactory);
        // The replay is not immediate; wait for the parsed address again and play state 1.
        AppDriver.waitFor("the replay", () -> parsed.equals(video.getmUrl()) && video.getCurrentPlayState() == 1);
        video.onPrepared();
        // Integer division keeps whole seconds: any position from 12 000 to 12 999 ms gives 12.
        assertEquals(12, video.getCurrentPosition() / 1000);
        // Moves the main looper's clock ten seconds so delayed tasks from the first switch run
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        engine.performClick();
        assertEquals("播放器:Exo 切换>", engine.getText().toString());
        assertTrue(video.getmPlayerFactory() instanceof com.ylx.media3.a);
    }

    @Test
    public void endPlaysNextEpisodeAndFailedRetriesSwitchEngine() throws Exception {
        PlayActivity play = open("山河故人录");
        VideoView video = play.findViewById(R.id.exo_play);
        // Completion moves episodeIndex from 0 to 1 and loads that episode's address.
        video.onCompletion();
        assertEquals(1, play.episodeIndex);
        assertEquals(driver.server.baseUrl() + "/media/6-2.m3u8", video.getmUrl());
        ExoMediaPlayer exo = field(BaseVideoView.class, video, "mMediaPlayer");
        // Exactly MIME_TYPES.length malformed-container errors; after that many the view is
        // expected to have left Exo for the Ijk factory.
        for (int i = 0; i < ExoMediaPlayer.MIME_TYPES.length; i++) {
            exo.onPlayerError(new PlaybackException("bad", null, PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED));
        }
        assertTrue(video.getmPlayerFactory() instanceof xyz.doikki.videoplayer.ijk.IjkPlayerFactory);
        assertEquals("播放器:Ijk 切换>", ((TextView) play.findViewById(R.id.player)).getText().toString());
        // The engine change replays the same episode rather than moving on.
        assertEquals(driver.server.baseUrl() + "/media/6-2.m3u8", video.getmUrl());
        assertEquals(1, video.getCurrentPlayState());
    }

    @Test
    public void localPlaylistIsReadFromItsFile() throws Exception {
        // A one-segment HLS playlist in the cache dir whose only segment is on the test server.
        File list = new File(driver.app.getCacheDir(), "local.m3u8");
        Files.writeString(list.toPath(), "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n"
                + driver.server.baseUrl() + "/media/local-0.ts\n#EXT-X-ENDLIST\n");
        ExoMediaPlayer exo = new ExoMediaPlayer(driver.app);
        exo.initPlayer();
        exo.setDataSource(list.getPath(), Map.of());
        exo.prepareAsync();
        // The server can only be asked for local-0.ts if the player read the file, so this request
        // proves it.
        AppDriver.waitFor("the segment the file names", () -> driver.server.requests.contains("/media/local-0.ts"));
        exo.release();
    }

    @Test
    public void rewardGateStopsTheOpenUntilAnAdIsWatched() {
        // Set before startToMain because the reward gate comes from the config the server hands
        // out at start.
        driver.server.configOverrides.put("enablePlayerRewarded", true);
        main = driver.startToMain();
        tapPoster("山河故人录");
        AppDriver.waitFor("the reward prompt", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.gx) != null);
        // While the prompt is up, the poster tap has started no screen.
        assertNull(driver.nextStarted());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Set before tapping gx so the reward ad grants; stop() clears it.
        ATRewardVideoAd.grantForTest = true;
        prompt.findViewById(R.id.gx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapPoster("山河故人录");
        Intent[] next = new Intent[1];
        AppDriver.waitFor("PlayActivity", () -> (next[0] = driver.nextStarted()) != null);
        assertEquals(PlayActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private PlayActivity open(String title) {
        main = driver.startToMain();
        tapPoster(title);
        // A one-element array lets the lambda store what it found, as it can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        AppDriver.waitFor("PlayActivity", () -> (next[0] = driver.nextStarted()) != null);
        assertEquals(PlayActivity.class.getName(), next[0].getComponent().getClassName());
        return driver.launch(PlayActivity.class, next[0]);
    }

    /** Taps the poster showing the title, as a user would. */
    private void tapPoster(String title) {
        View[] found = new View[1];
        // Pages load from the server, so polling continues until a visible TextView with exactly
        // this text exists.
        AppDriver.waitFor("the poster " + title, () -> (found[0] = find(main.getWindow().getDecorView(), title)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Depth-first in child order; a view that is GONE or INVISIBLE hides its whole subtree, and
     * the first exact text match wins.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, Object target, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }
}
