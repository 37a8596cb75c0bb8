/*
 * Drives search under Robolectric from home's search button through the keyword screen and results
 * list to the play screen. openSearch() and search() click, drain the main looper and return what
 * the click started, so each test asserts on intents and launches the next screen from them. The
 * tests cover the backend's detail query, an empty keyword, the history order and the play
 * screen's refusal to run behind an HTTP proxy.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.ExplainActivity;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.NewSearchDetailActivity;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.Activity.SearchActivity;
import com.dalsator.video_yygs.Bean.DetailBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Search (issue 9): from home's search button to the results and on to the play screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SearchTest {
    private final AppDriver driver = new AppDriver(null);

    @After
    public void stop() {
        driver.stop();
    }

    /** Home's search button opens the keyword screen. */
    private SearchActivity openSearch() {
        MainActivity main = driver.startToMain();
        AppDriver.waitFor("the home tab", () -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        // Draining the main looper lets the click's startActivity be recorded before nextStarted()
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = driver.nextStarted();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        return driver.launch(SearchActivity.class, next);
    }

    /**
     * Returns the intent the search tap started, or null when none was, as the empty-keyword test
     * expects.
     */
    private Intent search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.text)).setText(keyword);
        search.findViewById(R.id.search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return driver.nextStarted();
    }

    @Test
    public void keywordGivesResultsAndTapOpensPlay() throws Exception {
        Intent next = search(openSearch(), "星河远航");
        assertEquals("星河远航", next.getStringExtra("name"));
        NewSearchDetailActivity results = driver.launch(NewSearchDetailActivity.class, next);
        RecyclerView list = results.findViewById(R.id.recyclers);
        AppDriver.waitFor("the results", () -> list.getChildCount() > 0);
        // The results came from the backend's ac=detail query with the keyword as wd.
        assertTrue(driver.server.requests.stream().anyMatch(r -> r.contains("ac=detail") && r.contains("wd=星河远航")));
        assertTrue(AppDriver.texts(list).contains("星河远航"));
        AppDriver.screenshot(results, "search_results");
        results.findViewById(R.id.explain).performClick();
        assertEquals(ExplainActivity.class.getName(), driver.nextStarted().getComponent().getClassName());
        list.getChildAt(0).performClick();
        // Tapping the first result hands the play screen its DetailBean.ListBean under the extra
        // deta.
        Intent play = driver.nextStarted();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("星河远航", ((DetailBean.ListBean) play.getSerializableExtra("deta")).getVod_name());
        // under a proxy the play screen toasts and closes without a crash, turned or tapped meanwhile
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            // With the proxy set, the screen is expected to toast and start finishing during
            // setup.
            ActivityController<PlayActivity> screen = Robolectric.buildActivity(PlayActivity.class, play).setup();
            assertEquals("请关闭vpn 代理使用", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.get().isFinishing());
            // Turning to landscape, tapping danm_No and running pause, stop and destroy on the
            // finishing screen must not throw.
            Configuration turned = new Configuration(screen.get().getResources().getConfiguration());
            turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
            screen.configurationChange(turned);
            screen.get().findViewById(R.id.danm_No).performClick();
            screen.pause().stop().destroy();
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }

    @Test
    public void resultWithoutAClassIsShown() {
        AppDriver plain = new AppDriver("data-plain.json");
        try {
            NewSearchDetailActivity results = driver.launch(NewSearchDetailActivity.class, search(openSearch(), "欢乐大本营"));
            RecyclerView list = results.findViewById(R.id.recyclers);
            AppDriver.waitFor("the result", () -> AppDriver.texts(list).contains("欢乐大本营"));
        } finally {
            // Stops the second driver even when the wait fails.
            plain.stop();
        }
    }

    @Test
    public void emptyKeywordIsRefused() {
        assertNull(search(openSearch(), ""));
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordIsKeptInTheHistory() {
        SearchActivity search = openSearch();
        search(search, "山河故人录");
        search(search, "星河远航");
        // A fresh SearchActivity reads the history back; the newest keyword comes first, the
        // reverse of the search order.
        SearchActivity again = driver.launch(SearchActivity.class, new Intent(driver.app, SearchActivity.class));
        assertEquals(java.util.Arrays.asList("星河远航", "山河故人录"), AppDriver.texts((LinearLayout) again.findViewById(R.id.his)));
    }
}
