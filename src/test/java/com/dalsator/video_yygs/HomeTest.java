/*
 * Checks the home tab end to end: the notice dialog, the home tabs, banner and rows, a row's more
 * list with paging and pull to refresh, and the navigation-page home shown when the index is
 * empty. Each test makes its own AppDriver, some on another data file, and keeps it in the field
 * so stop can shut it down afterwards. The view helpers find a view by its id and a text shown
 * beside it. openTitle reads the title from the intent the app asks to start.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.HomeTwoFragment;
import com.dalsator.video_yygs.Activity.HomeVpFragment;
import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.MoreActivity;
import com.dalsator.video_yygs.Activity.NewHomeFragment;
import com.dalsator.video_yygs.Activity.PlayActivity;
import com.dalsator.video_yygs.Bean.DetailBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The home tab: navigation tabs, banner, category rows, the "more" list and the navigation-page home. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set inside each test because the data file differs; stop relies on every test setting it.
     */
    private AppDriver driver;

    @After
    public void stop() {
        driver.stop();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Null when the activity holds no fragment of the type.
        return null;
    }

    /** The first view under root with this id whose parent shows the text. */
    private static View view(View root, int id, String text) {
        // The parent is read only once the id matched, so the decor view, whose parent is not a
        // View, is cast only if it carries the id.
        if (root.getId() == id && AppDriver.texts((View) root.getParent()).contains(text)) {
            return root;
        }
        // Depth first; for a view that is not a ViewGroup the loop's condition ends at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list item that shows the text. */
    private static View item(View root, String text) {
        View view = view(root, R.id.name, text);
        // Climbs from the matched name view to the direct child of the RecyclerView; throws
        // NullPointerException if no name view shows the text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lets the refresh layout's animations run. */
    private static List<String> texts(MainActivity main) {
        return AppDriver.texts(main.getWindow().getDecorView());
    }

    /** Taps a poster or banner image and returns the title the app asks the player to open. */
    private String openTitle(View image) {
        image.performClick();
        Intent[] next = new Intent[1];
        // nextStarted removes the intent, so it is caught inside the condition.
        AppDriver.waitFor("the player to be started", () -> (next[0] = driver.nextStarted()) != null);
        assertEquals(PlayActivity.class.getName(), next[0].getComponent().getClassName());
        return ((DetailBean.ListBean) next[0].getSerializableExtra("deta")).getVod_name();
    }

    @Test
    public void homeShowsNoticeTabsBannerAndRows() {
        driver = new AppDriver(null);
        // On this data the served notice text appears in a dialog.
        driver.server.configOverrides.put("notice", "今日更新二十部");
        MainActivity main = driver.startToMain();
        AppDriver.waitFor("the home rows", () -> texts(main).contains("热播剧集"));
        // The latest dialog is the notice, read through its R.id.text view.
        assertEquals("今日更新二十部", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        NewHomeFragment home = fragment(main, NewHomeFragment.class);
        assertEquals("精选", home.tab.getTitleView(0).getText().toString());
        assertEquals("动漫综艺", home.tab.getTitleView(1).getText().toString());
        List<String> texts = texts(main);
        // A failure prints the whole text list.
        assertTrue(texts.toString(), texts.containsAll(List.of("热门电影", "星河远航", "深海迷踪", "热播剧集", "动漫推荐", "综艺娱乐")));

        HomeVpFragment page = (HomeVpFragment) home.fragments.get(0);
        // rows bound again keep one spacing in their grids
        page.homeAdapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 0 of the page's list is a row whose own grid must hold exactly one decoration
        // after the rebind.
        assertEquals(1, ((RecyclerView) page.recycler.getChildAt(0).findViewById(R.id.recycler)).getItemDecorationCount());
        assertEquals(3, page.banner.getAdapter().getRealCount());
        assertTrue(AppDriver.texts(page.banner).contains("山河故人录"));
        // view finds the banner image whose page shows the title.
        assertEquals("山河故人录", openTitle(view(page.banner, R.id.image, "山河故人录")));
        // a refused title toasts and closes the loading dialog
        driver.server.vodClosed = true;
        view(page.banner, R.id.image, "山河故人录").performClick();
        AppDriver.waitFor("the refusal", () -> "请检查CMS开放API是否为开启状态".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog shown for the tap is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowTitleOpensMoreListThatPages() {
        driver = new AppDriver(null);
        MainActivity main = driver.startToMain();
        AppDriver.waitFor("the home rows", () -> texts(main).contains("热门电影"));
        // The row title opens the more list with the row's module id, 101 here.
        view(main.getWindow().getDecorView(), R.id.title, "热门电影").performClick();
        Intent intent = driver.nextStarted();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(101, intent.getIntExtra("moduleId", 0));

        MoreActivity more = driver.launch(MoreActivity.class, intent);
        AppDriver.waitFor("the first page", () -> more.adapter.getItemCount() == 6);
        assertEquals("热门电影", more.title.getText().toString());
        for (int page = 2; page <= 3; page++) {
            String asked = "/api.php/appfox/module_detail?id=101&page=" + page;
            // Each load asks for the next page number: the adapter holds seven after page 2 and
            // still seven after page 3, so page 3 adds nothing.
            assertTrue(more.refreshLayout.autoLoadMore());
            // settled in the condition moves the clock so the load's delayed steps come due.
            AppDriver.waitFor(asked, () -> AppDriver.settled() && driver.server.requests.contains(asked));
            AppDriver.waitFor("the load to finish", () -> AppDriver.settled() && more.refreshLayout.getState() == RefreshState.None);
            assertEquals(7, more.adapter.getItemCount());
        }
        // Index 5 is the sixth title, the last of page 1, since later pages append after it.
        assertEquals("星河远航2", more.videoList.get(5).getVod_name());
        // Pulling to refresh starts again at page 1, which replaces the list
        assertTrue(more.refreshLayout.autoRefresh());
        AppDriver.waitFor("the refresh to finish", () -> AppDriver.settled() && more.refreshLayout.getState() == RefreshState.None
                && more.adapter.getItemCount() == 6);
        assertEquals("星河远航", more.videoList.get(0).getVod_name());
    }

    @Test
    public void emptyIndexShowsNavigationPages() {
        // On this data file the home tab is a HomeTwoFragment instead of a NewHomeFragment.
        driver = new AppDriver("data-empty-index.json");
        driver.server.configOverrides.put("notice", "今日更新二十部");
        MainActivity main = driver.startToMain();
        AppDriver.waitFor("the navigation pages", () -> texts(main).contains("猜你喜欢"));
        HomeTwoFragment home = fragment(main, HomeTwoFragment.class);
        // Here the notice shows in the page's tsText view.
        assertEquals("今日更新二十部", home.tsText.getText().toString());
        assertEquals(2, home.tab.getTabCount());
        assertEquals("剧集", home.tab.getTitleView(1).getText().toString());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "山河故人录", "热播推荐", "口碑佳作", "猜你喜欢", "最近更新",
                "追剧日历 · 周一", "追剧日历 · 周六", "全部剧集")));
        // item climbs to the whole list item, and tapping it opens the player for 长街追风.
        assertEquals("长街追风", openTitle(item(main.getWindow().getDecorView(), "长街追风")));
    }
}
