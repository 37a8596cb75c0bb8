/*
 * Drives the main screen's mine tab under Robolectric through AppDriver, which starts the app
 * against the driver's server and records the intents the app starts. Each test first seeds state:
 * watch history through watched, favourites, downloads or the server's version code. It then calls
 * mine() to reach the tab and follows taps with open(), which waits for the next started intent,
 * checks its target class and launches that screen itself. Confirm dialogs go through confirm(),
 * and the main looper is idled after taps so posted work runs before assertions. stop() drains the
 * looper and resets the theme so one test's state does not reach the next.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.dalsator.video_yygs.Activity.DowListActivity;
import com.dalsator.video_yygs.Activity.HistoryActivity;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.OpinionActivity;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.Activity.ThemeActivity;
import com.dalsator.video_yygs.Activity.VideoCollectionActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.FavoriteItem;
import com.dalsator.video_yygs.Bean.HistoryBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.Downloader;
import com.dalsator.video_yygs.Util.FavoriteStore;
import com.dalsator.video_yygs.Util.HistoryCache;
import com.dalsator.video_yygs.Util.SearchCache;
import com.dalsator.video_yygs.Util.ThemeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The mine tab (issue 10): history, favourites, local videos, theme, feedback, update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MineTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver; main holds the
     * screen mine() reached, so tests can look up its views after other screens are opened.
     */
    private final AppDriver driver = new AppDriver(null);
    private MainActivity main;

    @After
    public void stop() {
        // Lets ButterKnife's debounced clicks come back on before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        // Theme tests change the app's theme, so this resets it through DarkModeUtils while the
        // app object is still alive, before the driver stops.
        DarkModeUtils.getInstance(driver.app).setTheme(null);
        driver.stop();
    }

    /**
     * Saves one history entry as if it had been watched: episode num at progress seconds, on
     * source yyg of the vod API path. Entries are saved in call order, so a later call is the
     * newer entry, which the newest-first test relies on. Progress is in seconds: the 42 saved
     * here comes back unchanged as play.progressSeconds.
     */
    private void watched(String name, int videoId, int num, long progress) {
        HistoryBean bean = new HistoryBean();
        bean.setName(name);
        bean.setVideoId(videoId);
        bean.setNum(num);
        bean.setProgress(progress);
        bean.setClassTitle("yyg");
        bean.setUrl(ApiEndpoints.appfoxVodPath);
        HistoryCache.save(driver.app, bean);
    }

    /** Starts the app and switches to the mine tab. */
    private MainActivity mine() {
        // Clears any update answer left by an earlier test, so the version tests can take a
        // non-null bean as the sign that this run's check has come back.
        InitModel.getInstance().setUpdetaBean(null);
        // Every source the shadow player opens reports a 600 000 ms length with no preparation
        // delay, so the play screen can start and seek without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        main = driver.startToMain();
        // R.id.my is the mine item of the bottom navigation; the idle lets the tab switch finish
        // before callers read its views.
        main.findViewById(R.id.my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and launches the screen the app asks for. */
    private <T extends Activity> T open(View view, Class<T> type) {
        view.performClick();
        // A one-slot array lets the polling lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        // Polls until the app has started something. The intent's component must name the expected
        // screen, and driver.launch then builds that screen from that same intent, extras
        // included.
        AppDriver.waitFor(type.getSimpleName(), () -> (next[0] = driver.nextStarted()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return driver.launch(type, next[0]);
    }

    /**
     * Presses R.id.gx in the latest dialog, the button that both clear-history and delete-download
     * confirm with, then runs what the press posted.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.gx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void continueReopensTheSavedTitleAtItsSecond() throws Exception {
        // Title 6, episode 2, at 42 s: the card must show the name with 第2集, and his_play must
        // resume at exactly 42.
        watched("山河故人录", 6, 2, 42);
        mine();
        assertTrue(AppDriver.texts(main.findViewById(R.id.a)).contains("山河故人录 第2集"));
        AppDriver.screenshot(main, "mine");
        PlayActivity play = open(main.findViewById(R.id.his_play), PlayActivity.class);
        // The play screen receives the title as a serialized DetailBean.ListBean under the extra
        // deta.
        assertEquals("山河故人录", ((DetailBean.ListBean) play.getIntent().getSerializableExtra("deta")).getVod_name());
        assertEquals(42, play.progressSeconds);
    }

    @Test
    public void historyListsTitlesNewestFirstAndResumesOne() throws Exception {
        // Saved oldest first, so 山河故人录 is the newest and must be row 0, and row 1 is 星河远航, which
        // must resume at its 30 s.
        watched("星河远航", 1, 1, 30);
        watched("山河故人录", 6, 2, 42);
        HistoryActivity history = open(mine().findViewById(R.id.his_all), HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recycler);
        AppDriver.screenshot(history, "history");
        assertEquals("山河故人录", ((TextView) list.getChildAt(0).findViewById(R.id.vod_name)).getText().toString());
        PlayActivity play = open(list.getChildAt(1), PlayActivity.class);
        assertEquals(30, play.progressSeconds);
    }

    @Test
    public void clearEmptiesBothHistoriesAndTheCardFollows() {
        watched("山河故人录", 6, 2, 42);
        // A search term is saved too, because clear must wipe the search history as well as the
        // watch history.
        SearchCache.saveSearch(driver.app, "星河远航");
        mine().findViewById(R.id.clear).performClick();
        confirm();
        assertTrue(HistoryCache.getHistory(driver.app).isEmpty());
        assertTrue(SearchCache.getSearch(driver.app).isEmpty());
        // With no history left, card view a is hidden and view b is shown in its place.
        assertEquals(View.GONE, main.findViewById(R.id.a).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.b).getVisibility());
        // coming back from watching another title shows it
        watched("星河远航", 1, 3, 30);
        // Pause then resume makes the tab read the history again, as when coming back from the
        // play screen.
        driver.controllerOf(main).pause().resume();
        assertTrue(AppDriver.texts(main.findViewById(R.id.a)).contains("星河远航 第3集"));
    }

    @Test
    public void nightModeBringsBackOneMainPageAndTheTabs() {
        // theme_h is the night option. Choosing it recreates the main screen, so the test then
        // looks for a resumed MainActivity other than the old main.
        open(mine().findViewById(R.id.zt), ThemeActivity.class).findViewById(R.id.theme_h).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .stream().filter(a -> a instanceof MainActivity && a != main).findFirst().get();
        BottomNavigationView nav = AppDriver.find(again.getWindow().getDecorView(), BottomNavigationView.class);
        // The recreated screen must come back on the mine tab with only MineFragment visible, not
        // with a second copy of each page.
        assertEquals(R.id.my, nav.getSelectedItemId());
        assertEquals(List.of("MineFragment"), shownTabs(again));
        // Page names are in menu order; selecting each menu item in turn must show exactly its own
        // page.
        List<String> pages = List.of("NewHomeFragment", "NewClassFragment", "FindFragment", "MineFragment");
        for (int i = 0; i < pages.size(); i++) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(pages.get(i)), shownTabs(again));
        }
        // Back on home, the test waits for the 热门电影 row label, which shows that the recreated home
        // page loads its data again.
        nav.setSelectedItemId(R.id.home);
        AppDriver.waitFor("the home rows", () -> AppDriver.texts(again.getWindow().getDecorView()).contains("热门电影"));
    }

    /** The tab pages the main screen shows. */
    private static List<String> shownTabs(MainActivity main) {
        // Counts only the fragments in the tab container R.id.layout that are not hidden; more
        // than one name in the result means two pages are visible at once.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.layout && !f.isHidden())
                .map(f -> f.getClass().getSimpleName()).collect(Collectors.toList());
    }

    @Test
    public void favouriteIsShownAndRemovedByLongPress() throws Exception {
        // The favourite is stored with the vod API path as its source, and the detail's cjUrl must
        // echo that path when the item is played.
        new FavoriteStore(driver.app).add(new FavoriteItem("", "星河远航", "林远,苏晴", "HD", "2023", ApiEndpoints.appfoxVodPath, 1));
        VideoCollectionActivity favourites = open(mine().findViewById(R.id.sc), VideoCollectionActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recycler);
        assertTrue(AppDriver.texts(list).contains("星河远航"));
        AppDriver.screenshot(favourites, "favourites");
        // a tap opens the title from its source by id
        PlayActivity play = open(list.getChildAt(0), PlayActivity.class);
        DetailBean.ListBean detail = (DetailBean.ListBean) play.getIntent().getSerializableExtra("deta");
        assertEquals("星河远航", detail.getVod_name());
        assertEquals(ApiEndpoints.appfoxVodPath, detail.getCjUrl());
        // A long press removes the favourite without a confirm dialog: the row leaves the list,
        // and a fresh store reads back empty.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        assertTrue(new FavoriteStore(driver.app).getAll().isEmpty());
    }

    @Test
    public void downloadedEpisodesAreListedViewedAndDeleted() throws Exception {
        for (int n = 1; n <= 2; n++) {
            // Each episode is fetched from the server's media path into 1-n.mp4; completion is
            // known only from the toast each finished download shows.
            new Downloader(driver.app).download(driver.server.baseUrl() + "/media/1-" + n + ".mp4", "1-" + n + ".mp4", "星河远航第" + n + "集");
        }
        // Only the two completion toasts show that both files have been written.
        AppDriver.waitFor("both episodes", () -> ShadowToast.showedToast("下载完成：星河远航第1集") && ShadowToast.showedToast("下载完成：星河远航第2集"));
        DowListActivity videos = open(mine().findViewById(R.id.video), DowListActivity.class);
        RecyclerView list = videos.findViewById(R.id.recycler);
        // Compared as sets, because the row order is not what this test checks.
        assertEquals(Set.of("1-1.mp4", "1-2.mp4"), Set.copyOf(AppDriver.texts(list)));
        // The first entry's file on disk, used to match the provider's name and size and later to
        // confirm deletion.
        File first = new File(videos.videoList.get(0).getPath());
        // as on a device, Downloads lies in the external storage (Robolectric gives them two folders)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        list.getChildAt(0).performClick();
        Intent view = driver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // the player app is handed a content address it may read, standing for the file
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the handed address through the content resolver must give one row whose display
        // name and size equal the real file's, so the address stands for that file.
        try (Cursor file = driver.app.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(first.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(first.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
        // A long press asks for confirmation; once confirmed, the file is gone from disk.
        list.getChildAt(0).performLongClick();
        confirm();
        assertFalse(first.exists());
        // it stays gone on reopen
        RecyclerView again = open(main.findViewById(R.id.video), DowListActivity.class).findViewById(R.id.recycler);
        // Only the other episode remains, so the count is 1.
        assertEquals(1, again.getAdapter().getItemCount());
    }

    @Test
    public void themeChoiceAppliesOnTheNextScreen() throws Exception {
        ThemeActivity theme = open(mine().findViewById(R.id.zt), ThemeActivity.class);
        GridLayout colours = theme.findViewById(R.id.layout);
        // Finds the colour by its label 海蓝 rather than by position, so a change in grid order does
        // not break the test; every child is read as a TextView.
        for (int i = 0; i < colours.getChildCount(); i++) {
            if (((TextView) colours.getChildAt(i)).getText().toString().equals("海蓝")) {
                colours.getChildAt(i).performClick();
            }
        }
        OpinionActivity next = open(main.findViewById(R.id.yj), OpinionActivity.class);
        // The next screen resolves app_gradient_end from its own theme, and it must equal the blue
        // gradient end, so the choice applied to a screen built after it.
        assertEquals(theme.getColor(R.color.gradient_blue_end), ThemeUtil.resolveThemeColor(next, R.attr.app_gradient_end));
        // A fresh ThemeActivity is launched only to take the screenshot.
        AppDriver.screenshot(driver.launch(ThemeActivity.class, new Intent(driver.app, ThemeActivity.class)), "theme");
    }

    @Test
    public void feedbackReachesTheStandIn() {
        OpinionActivity opinion = open(mine().findViewById(R.id.yj), OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.edit)).setText("希望多更新一些纪录片");
        opinion.findViewById(R.id.commit).performClick();
        // The submitted text must reach the server's guestbook, and the screen must close itself
        // after sending.
        AppDriver.waitFor("the guestbook entry", () -> driver.server.guestbook.contains("希望多更新一些纪录片"));
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        mine();
        // The version check answers asynchronously; a non-null update bean marks its arrival,
        // which is why mine() clears it first.
        AppDriver.waitFor("the version answer", () -> InitModel.getInstance().getUpdetaBean() != null);
        main.findViewById(R.id.up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = driver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The server's default answer names a newer release, so the tap hands its apk address to a
        // VIEW intent.
        assertEquals(driver.server.baseUrl() + "/media/app-release-2.apk", browser.getDataString());
    }

    @Test
    public void currentVersionIsLatest() {
        // With the server reporting version code 1, the app finds nothing newer: no intent is
        // started and only the toast appears.
        driver.server.latestVersionCode = 1;
        mine();
        AppDriver.waitFor("the version answer", () -> InitModel.getInstance().getUpdetaBean() != null);
        main.findViewById(R.id.up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(driver.nextStarted());
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
