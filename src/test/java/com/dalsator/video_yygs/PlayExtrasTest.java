/*
 * Exercises the play screen's extras on title 6 from the driver's server, which has sources yyg
 * and qq and four episodes. start() replaces the player library's static config with an Android
 * MediaPlayer factory through reflection, and stop() restores the captured config so the swap does
 * not carry into other tests. Each test builds the screen with open(), which fetches the detail
 * JSON the way the lists do and returns only once playback runs. click, clickRow and dialog then
 * drive taps, list rows and dialog fragments, idling the main looper so posted work runs.
 * Controller lifecycle calls imitate leaving the screen, so history writes can be checked.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.Util.FavoriteStore;
import com.dalsator.video_yygs.Util.HistoryCache;
import com.nesp.android.cling.service.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Consumer;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import xyz.doikki.videocontroller.PrefsUtil;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The play screen's extras (issues 5 and 6) on the stand-in's title 6 (sources yyg and qq, four episodes). */
@RunWith(RobolectricTestRunner.class)
public class PlayExtrasTest {
    private final AppDriver driver = new AppDriver(null);
    /**
     * Kept so tests can pause, stop and destroy the screen the way a user leaving it would.
     */
    private ActivityController<PlayActivity> controller;
    /** The player's default engine, which App sets once. */
    private final Field engine = VideoViewManager.class.getDeclaredField("sConfig");
    /**
     * Captured when the test instance is built, before start() replaces it, so stop() can put the
     * app's own config back.
     */
    private final Object appEngine = VideoViewManager.getConfig();

    /**
     * The field is private and static, so setAccessible is needed before set can write it. Every
     * constructor must declare Exception because the field initializer's getDeclaredField can
     * throw.
     */
    public PlayExtrasTest() throws Exception {
        engine.setAccessible(true);
    }

    @Before
    public void start() throws Exception {
        // Android's own media player plays the direct sources here (ExoPlayer decodes nothing under
        // Robolectric): any address, ten minutes long
        engine.set(null, VideoViewConfig.newBuilder().setPlayerFactory(AndroidMediaPlayerFactory.create()).build());
        // As on the mine tab, any source reports ten minutes and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        driver.startToMain();
    }

    @After
    public void stop() throws Exception {
        // Restores the config captured at construction, so later tests see the app's own engine.
        engine.set(null, appEngine);
        driver.stop();
    }

    /** Opens title 6 the way the lists do: its detail from the vod API, cjUrl and play set. */
    private PlayActivity open() throws Exception {
        // Opens the title with no change to the detail.
        return open(d -> { });
    }

    private PlayActivity open(Consumer<DetailBean.ListBean> change) throws Exception {
        // Fetches the vod detail for id 6 from the driver's server and uses its first list entry,
        // then sets cjUrl to the vod API path and play to 0, the same way the lists do before
        // opening.
        String raw = new String(new URL(driver.server.baseUrl() + "/api.php/provide/vod/?ac=detail&ids=6").openStream().readAllBytes(), StandardCharsets.UTF_8);
        DetailBean.ListBean detail = JSON.parseObject(raw, DetailBean.class).getList().get(0);
        detail.setCjUrl(ApiEndpoints.appfoxVodPath);
        detail.setPlay(0);
        // change runs after those settings, so a test can override any field, for example by
        // clearing the download address.
        change.accept(detail);
        controller = driver.control(PlayActivity.class, new Intent(driver.app, PlayActivity.class).putExtra("deta", detail));
        PlayActivity play = controller.get();
        // Returns only once the player reports playing, so every test begins from running
        // playback.
        AppDriver.waitFor("playback", () -> player(play).isPlaying());
        return play;
    }

    private static VideoView player(PlayActivity play) {
        return play.findViewById(R.id.exo_play);
    }

    private static void playFor(int seconds) {
        // Advances the main looper's clock and runs what falls due in that time; the shadow
        // player's position moves with it, as the 20 000 ms check after playFor(20) relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static View dialog(PlayActivity play, Class<? extends DialogFragment> type) {
        // Idles first so a dialog fragment that was just requested is attached. Returns the decor
        // view of the first fragment of the type whose dialog is showing, and fails the test if
        // none is.
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** A tap, then what it posts (ButterKnife re-enables taps by a post). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // Rows are bound asynchronously, so this waits until a holder exists for the position.
        AppDriver.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A row with no click listener of its own passes the tap to its first child, which holds
        // the listener.
        click(row instanceof ViewGroup && !row.hasOnClickListeners() ? ((ViewGroup) row).getChildAt(0) : row);
    }

    @Test
    public void sourcePickAndEpisodePickChangeWhatPlays() throws Exception {
        PlayActivity play = open();
        // Source 0, episode 1 plays its direct m3u8 from the media path; the message shows the
        // real address if the check fails.
        assertTrue(player(play).getmUrl(), player(play).getmUrl().endsWith("/media/6-1.m3u8"));
        click(play.findViewById(R.id.xl));
        // Row 1 of the source sheet is qq.
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.ResourceFragment.class), R.id.recycler, 1);
        // qq goes through the parse API
        AppDriver.waitFor("the parsed qq address", () -> String.valueOf(player(play).getmUrl()).endsWith("/media/parsed-6-1.m3u8"));
        // an official platform's comments come straight by its episode address
        AppDriver.waitFor("the qq episode's comments", () -> play.danmakuView.getDanmakus().stream()
                .anyMatch(d -> d.text.toString().endsWith("/play/qq/6-1.html")));
        click(play.findViewById(R.id.selectNum));
        // Row 2 is episode 3, still on qq, so its address is parsed as well.
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.SelectNumFragment.class), R.id.recycler, 2);
        AppDriver.waitFor("episode 3", () -> String.valueOf(player(play).getmUrl()).endsWith("/media/parsed-6-3.m3u8"));
    }

    @Test
    public void routeListsSourcesWithResultsAndSwitchKeepsTheSecond() throws Exception {
        PlayActivity play = open();
        // Twenty seconds in, so the switch can be checked to carry the position over.
        playFor(20);
        pickOnTheSecondSource(play);
        // the second source names its yyg source lzm3u8
        AppDriver.waitFor("the second source's address", () -> player(play).getmUrl().endsWith("/media/src2/6-1.m3u8") && player(play).isPlaying());
        // Position is kept across the title switch: at least the 20 000 ms already played.
        assertTrue(player(play).getCurrentPosition() >= 20_000);
    }

    @Test
    public void routePickOnLineTwoStartsTheNewTitleOnItsFirstLine() throws Exception {
        PlayActivity play = open();
        click(play.findViewById(R.id.xl));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.ResourceFragment.class), R.id.recycler, 1);
        AppDriver.waitFor("line 2", () -> String.valueOf(player(play).getmUrl()).endsWith("/media/parsed-6-1.m3u8"));
        pickOnTheSecondSource(play);
        AppDriver.waitFor("the new title's first line", () -> player(play).getmUrl().endsWith("/media/src2/6-1.m3u8"));
        assertEquals(0, play.sourceIndex);
    }

    /** Picks the title from the route sheet's second search source. */
    private static void pickOnTheSecondSource(PlayActivity play) {
        click(play.findViewById(R.id.route));
        View route = dialog(play, com.dalsator.video_yygs.Activity.SearchFragment.class);
        RecyclerView sources = route.findViewById(R.id.recycler);
        // Both search sources must have answered before a row is picked.
        AppDriver.waitFor("both search sources", () -> sources.getAdapter().getItemCount() == 2);
        // the sources are listed in the order their answers came
        clickRow(route, R.id.recycler, 0);
        // After row 0 is tapped, its text decides which row is the 备用 source, so the right one is
        // picked whichever answer came first.
        int backup = AppDriver.texts(sources.findViewHolderForAdapterPosition(0).itemView).toString().contains("备用") ? 0 : 1;
        clickRow(route, R.id.recycler, backup);
        // recyclers lists the chosen source's titles; the first is picked.
        clickRow(route, R.id.recyclers, 0);
    }

    @Test
    public void historySavedOnLeavingIsRestoredOnReopen() throws Exception {
        PlayActivity play = open();
        click(play.findViewById(R.id.selectNum));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.SelectNumFragment.class), R.id.recycler, 2);
        AppDriver.waitFor("episode 3", () -> player(play).getmUrl().endsWith("/media/6-3.m3u8") && player(play).isPlaying());
        playFor(15);
        // Leaving through pause, stop and destroy must leave the history holding episode 3.
        controller.pause().stop().destroy();
        assertEquals(3, HistoryCache.find(driver.app, "山河故人录").getNum());

        PlayActivity again = open();
        // Reopening finds the history, toasts about it and resumes episode 3 at no less than the
        // 15 s played.
        assertEquals("检查到播放历史", ShadowToast.getTextOfLatestToast());
        assertTrue(player(again).getmUrl().endsWith("/media/6-3.m3u8"));
        assertTrue(player(again).getCurrentPosition() >= 15_000);
    }

    @Test
    public void skippedOutroOfTheLastEpisodeKeepsItForTheHistory() throws Exception {
        // Skips the last 30 s, so seeking to 580 000 ms of the 600 000 ms episode lands inside the
        // skipped outro at once.
        PrefsUtil.put(driver.app, PrefsUtil.KEY_SKIP_END, 30);
        PlayActivity play = open();
        click(play.findViewById(R.id.selectNum));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.SelectNumFragment.class), R.id.recycler, 3);
        AppDriver.waitFor("episode 4", () -> player(play).getmUrl().endsWith("/media/6-4.m3u8") && player(play).isPlaying());
        player(play).seekTo(580_000);
        playFor(2);
        // Episode 4 is the last of four, so the skip finds no next episode and toasts; the history
        // must still hold episode 4 rather than a later one.
        assertEquals("没有下一集了！", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        assertEquals(4, HistoryCache.find(driver.app, "山河故人录").getNum());
        assertTrue(player(open()).getmUrl().endsWith("/media/6-4.m3u8"));
    }

    @Test
    public void favouriteIsKeptOnceAcrossStores() throws Exception {
        PlayActivity play = open();
        click(play.findViewById(R.id.collect));
        // A second tap still shows the success toast but must not store a duplicate: one entry
        // remains, titled with the detail's name.
        click(play.findViewById(R.id.collect));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new FavoriteStore(driver.app).getAll().size());
        assertEquals("山河故人录", new FavoriteStore(driver.app).getAll().get(0).title);
    }

    @Test
    public void shareSendsTheGivenText() throws Exception {
        PlayActivity play = open();
        // the config's share text
        String text = "爱看影视，好剧看不停，快来一起追剧吧！";
        click(play.findViewById(R.id.share));
        // lj copies the share text to the clipboard.
        click(dialog(play, com.dalsator.video_yygs.Activity.ShareDialogFragment.class).findViewById(R.id.lj));
        ClipboardManager clip = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(play.findViewById(R.id.share));
        click(dialog(play, com.dalsator.video_yygs.Activity.ShareDialogFragment.class).findViewById(R.id.qq));
        // The other share button starts an intent aimed at that app's package, carrying the same
        // text.
        Intent sent = driver.nextStarted();
        assertEquals("com.tencent.mobileqq", sent.getComponent().getPackageName());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void danmakuLoadAndToggleWithThePref() throws Exception {
        PlayActivity play = open();
        // yyg is not an official platform: found by name on the search side, then by its qq address
        AppDriver.waitFor("the comments", () -> play.danmakuView.getDanmakus().stream()
                .anyMatch(d -> d.text.toString().equals("弹幕1：https://v.qq.com/x/cover/yyg6/1.html")));
        click(play.findViewById(R.id.danm_No));
        assertFalse(play.danmakuView.isShown());
        // Turning comments off hides the view and stores false under danmu, and turning them on
        // stores true. Reading with the opposite default shows that each value was really written.
        assertEquals(false, PrefsUtil.get(play, "danmu", true));
        click(play.findViewById(R.id.danm_No));
        assertTrue(play.danmakuView.isShown());
        assertEquals(true, PrefsUtil.get(play, "danmu", false));
    }

    @Test
    public void sentCommentIsAdded() throws Exception {
        // the keyboard's second call comes 300 ms after the field opens, also once it is closed
        Throwable[] thrown = new Throwable[1];
        // A throw on a background thread would not fail the test by itself, so the default handler
        // records it; finally puts the old handler back.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        try {
            PlayActivity play = open();
            click(play.findViewById(R.id.dm_layout));
            View edit = dialog(play, com.dalsator.video_yygs.Activity.EditDialogFragment.class);
            ((EditText) edit.findViewById(R.id.text)).setText("好看！");
            click(edit.findViewById(R.id.send));
            BaseDanmaku sent = play.danmakuView.getDanmakus().stream().filter(d -> d.text.equals("好看！")).findFirst().get();
            // A comment the user sends is drawn with a border, which sets it apart from loaded
            // comments.
            assertTrue(sent.borderColor != 0);
            // Waits past the 300 ms delayed keyboard call, so a throw from that late call is
            // caught before the check.
            Thread.sleep(500);
            assertNull(thrown[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void lateParseAnswerForAnEarlierEpisodeIsDropped() throws Exception {
        PlayActivity play = open();
        click(play.findViewById(R.id.xl));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.ResourceFragment.class), R.id.recycler, 1);
        AppDriver.waitFor("line 2", () -> String.valueOf(player(play).getmUrl()).endsWith("/media/parsed-6-1.m3u8"));
        // Delays the parse answer for episode 2's page by 2000 ms, so it arrives after episode 3
        // has been chosen.
        driver.server.delays.put("6-2.html", 2000);
        click(play.findViewById(R.id.selectNum));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.SelectNumFragment.class), R.id.recycler, 1);
        // A wall-clock point safely past that delayed answer; waiting for it lets the stale answer
        // arrive before the final check.
        long late = System.currentTimeMillis() + 4000;
        playFor(3);
        click(play.findViewById(R.id.selectNum));
        clickRow(dialog(play, com.dalsator.video_yygs.Activity.SelectNumFragment.class), R.id.recycler, 2);
        AppDriver.waitFor("episode 3", () -> String.valueOf(player(play).getmUrl()).endsWith("/media/parsed-6-3.m3u8"));
        AppDriver.waitFor("episode 2's late answer", () -> System.currentTimeMillis() > late);
        // The late answer for episode 2 must not replace the chosen episode 3 address.
        assertTrue(player(play).getmUrl().endsWith("/media/parsed-6-3.m3u8"));
    }

    @Test
    public void twoChosenEpisodesAreDownloaded() throws Exception {
        PlayActivity play = open();
        click(play.findViewById(R.id.download));
        View dialog = dialog(play, com.dalsator.video_yygs.Activity.DownloadFragment.class);
        // Rows 0 and 2 select episodes 1 and 3, and dow starts both downloads.
        clickRow(dialog, R.id.recycler, 0);
        clickRow(dialog, R.id.recycler, 2);
        click(dialog.findViewById(R.id.dow));
        File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "YygVideo");
        // Each file lands under Downloads/YygVideo in a folder named for the title and episode.
        File first = new File(root, "山河故人录第1集/6-1.mp4"), third = new File(root, "山河故人录第3集/6-3.mp4");
        AppDriver.waitFor("two files", () -> first.length() > 0 && third.length() > 0);
        // The unchosen episode 2 gets no folder at all.
        assertFalse(new File(root, "山河故人录第2集").exists());
    }

    @Test
    public void noDownloadAddressOnlyToasts() throws Exception {
        PlayActivity play = open(d -> d.setVod_down_url(""));
        click(play.findViewById(R.id.download));
        assertEquals("该线路不支持下载,请返回选择其他线路！", ShadowToast.getTextOfLatestToast());
        // No dialog fragment is added; the toast is the only response.
        assertTrue(play.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void castHandsThePlayingAddressToTheRenderer() throws Exception {
        PlayActivity play = open();
        String playing = player(play).getmUrl();
        click(play.findViewById(R.id.screen));
        ListView devices = dialog(play, com.dalsator.video_yygs.Activity.ScreenFragment.class).findViewById(R.id.lv_devices);
        // Picks the first listed renderer device.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        // The renderer's most recently played address must be the one the player was playing.
        assertEquals(playing, DeviceManager.RENDERER.played.get(DeviceManager.RENDERER.played.size() - 1));
    }
}
