/*
 * Checks the category, find and ranking screens end to end against the default server data. Tests
 * drive MainActivity's bottom navigation and read the screen's texts, fragment fields and the
 * paths the server recorded. Each test gets a fresh AppDriver from the field initializer, and
 * MainActivity starts lazily on the first openTab. Filters, paging and failures are judged by the
 * request path the app last sent, and screenshots rely on the native graphics mode set on the
 * class.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Activity.*;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.NewVideoListBean;
import com.dalsator.video_yygs.Service.DataFetchService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Category tab (types with filters, the MacCMS class tree), find tab (CMS and douban lists), ranking screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, started
     * before the test body runs.
     */
    private final AppDriver driver = new AppDriver(null);
    /**
     * Null until the first openTab call, which starts the app and finds the bottom navigation
     * once.
     */
    private MainActivity main;
    private BottomNavigationView nav;

    @After
    public void stop() {
        // App.class_json is static and outlives the test; the DataFetchService test fills it, and
        // the category tab would replay it in the next test.
        App.class_json = "";
        driver.stop();
    }

    private <T extends Fragment> T openTab(int index, Class<T> type) {
        if (main == null) {
            main = driver.startToMain();
            nav = AppDriver.find(main.getWindow().getDecorView(), BottomNavigationView.class);
        }
        // Tabs are chosen by position in the bottom menu: the tests use 0 for the home tab, 1 for
        // the category tab and 2 for the find tab.
        nav.setSelectedItemId(nav.getMenu().getItem(index).getItemId());
        shadowOf(Looper.getMainLooper()).idle();
        // Searches only the activity's top-level fragments. Which class sits at position 1 depends
        // on the config: NewClassFragment by default, ClassFragment when globalVideoDataUrl is
        // set. get throws if no fragment of the type was added.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private FilterFragment firstType() {
        NewClassFragment tab = openTab(1, NewClassFragment.class);
        // The type pages are child fragments of the tab, added once its type list has come back.
        AppDriver.waitFor("the type pages", () -> !tab.getChildFragmentManager().getFragments().isEmpty());
        // Index 0 is the first type, 电影, which leads the tab strip in the first test's texts.
        FilterFragment page = (FilterFragment) tab.getChildFragmentManager().getFragments().get(0);
        AppDriver.waitFor("the first page", () -> !page.videoList.isEmpty());
        return page;
    }

    /** Taps the title in the first tab row (of a container) that shows it next to rowHas. */
    private static void tap(ViewGroup container, String rowHas, String title) {
        // Each child of container is one filter row; rowHas picks the row when the title, such as
        // 全部, appears in several rows.
        for (int i = 0; i < container.getChildCount(); i++) {
            List<String> texts = AppDriver.texts(container.getChildAt(i));
            if (texts.contains(rowHas) && texts.contains(title)) {
                // A row's first child holds its titles in order, and the title's index in the
                // row's visible texts is used as its child index: if a row reads 全部, 科幻, tapping
                // 科幻 clicks child 1.
                ViewGroup titles = (ViewGroup) ((ViewGroup) container.getChildAt(i)).getChildAt(0);
                titles.getChildAt(texts.indexOf(title)).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + title);
    }

    private String lastRequest(String path) {
        // The server records paths with their queries in arrival order, so the last match is the
        // newest request; an empty string comes back when none matched.
        List<String> l = driver.server.requests.stream().filter(r -> r.startsWith(path)).collect(Collectors.toList());
        return l.isEmpty() ? "" : l.get(l.size() - 1);
    }

    private static void loadMore(SmartRefreshLayout refresh) {
        // the layout takes a load only once the last refresh's animation has run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // autoLoadMore returns false when the layout refuses to start a load, which fails the test
        // here rather than as a timeout later.
        assertTrue(refresh.autoLoadMore());
        // Moves the clock on again so the started load plays out and its request goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the clock on until the layout's refresh or load has ended (its finish plays out on a delay). */
    private static void ended(SmartRefreshLayout refresh) {
        // settled moves the clock 100 ms per pass, so a finish posted 500 ms ahead is reached on
        // the fifth pass.
        AppDriver.waitFor("the refresh or load to end", () -> AppDriver.settled() && refresh.getState() == RefreshState.None);
    }

    private static List<String> names(List<NewVideoListBean.DataBean.RecommendListBean> l) {
        return l.stream().map(NewVideoListBean.DataBean.RecommendListBean::getVod_name).collect(Collectors.toList());
    }

    @Test
    public void categoryTabShowsTheTypesAndTheirFirstPage() throws Exception {
        FilterFragment page = firstType();
        // Lets the type page's rows finish binding before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        // The first four visible texts are the type tabs, since the tab strip comes first in view
        // order.
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫"), texts.subList(0, 4));
        // page 1 comes in the sort the row marks first
        assertEquals("/api.php/Appfox/vodList?type_id=1&class=全部&area=全部&lang=全部&year=全部&sort=最热&page=1",
                lastRequest("/api.php/Appfox/vodList?type_id=1"));
        // The default data serves six titles on page 1 of type 1.
        assertEquals(6, page.videoList.size());
        // Options from several filter rows are on screen together with the page's first title.
        assertTrue(texts.containsAll(List.of("科幻", "香港", "粤语", "最热", page.videoList.get(0).getVod_name())));
        // a filter of two options or fewer gets no row: 综艺 has one area and one language
        NewClassFragment tab = (NewClassFragment) page.getParentFragment();
        // Child fragment 2 is the third type, 综艺; its filter rows appear even though its tab is
        // never selected.
        FilterFragment variety = (FilterFragment) tab.getChildFragmentManager().getFragments().get(2);
        AppDriver.waitFor("the 综艺 rows", () -> variety.containerFilter.getChildCount() > 0);
        assertEquals(3, variety.containerFilter.getChildCount());
        // A real 1.5 s wait, with the looper idled on every pass, lets the poster images load
        // before the screenshot.
        long posters = System.currentTimeMillis() + 1500;
        AppDriver.waitFor("the posters", () -> System.currentTimeMillis() > posters);
        AppDriver.screenshot(main, "category");
    }

    @Test
    public void filterTapReloadsPageOneWithThatFilter() {
        FilterFragment page = firstType();
        // Tapping an option reloads page 1 of the type: three titles match 科幻, and tapping 全部 in
        // the same row brings back all six.
        tap(page.containerFilter, "科幻", "科幻");
        AppDriver.waitFor("the 科幻 page", () -> page.videoList.size() == 3);
        assertEquals(List.of("星河远航", "星河远航2", "深海迷踪"), names(page.videoList));
        tap(page.containerFilter, "科幻", "全部");
        AppDriver.waitFor("the whole type again", () -> page.videoList.size() == 6);
        // The year row is found by its 2012 option; the request then carries year=2023, with class
        // back at 全部.
        tap(page.containerFilter, "2012", "2023");
        AppDriver.waitFor("the 2023 page", () -> page.videoList.size() == 2);
        assertEquals("/api.php/Appfox/vodList?type_id=1&class=全部&area=全部&lang=全部&year=2023&sort=最热&page=1",
                lastRequest("/api.php/Appfox/vodList?type_id=1"));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        FilterFragment page = firstType();
        List<String> first = names(page.videoList);
        // a load that fails ends, and the next one asks for the same page
        driver.server.failing.add("/api.php/Appfox/vodList");
        loadMore(page.refreshLayout);
        ended(page.refreshLayout);
        driver.server.failing.clear();
        loadMore(page.refreshLayout);
        // Seven titles means page 1's six plus one from page 2, none repeated; the final request
        // asks for page=2, so the failed load did not move the page on.
        AppDriver.waitFor("page 2", () -> page.videoList.size() == 7);
        assertEquals(first, names(page.videoList).subList(0, 6));
        assertEquals(7, names(page.videoList).stream().distinct().count());
        assertTrue(lastRequest("/api.php/Appfox/vodList?type_id=1").endsWith("&page=2"));
    }

    @Test
    public void categoryTabReplaysTheInitAnswerKeptByTheService() {
        // Starting the service with startId 1 runs its command, which fills App.class_json, as the
        // wait below shows.
        Robolectric.buildService(DataFetchService.class).create().startCommand(0, 1);
        AppDriver.waitFor("the kept init answer", () -> !App.class_json.isEmpty());
        // Init requests are counted after the service's fetch, so any request the tab made would
        // raise the count.
        long inits = driver.server.requests.stream().filter(r -> r.startsWith("/api.php/Appfox/init")).count();
        firstType();
        assertEquals(inits, driver.server.requests.stream().filter(r -> r.startsWith("/api.php/Appfox/init")).count());
    }

    @Test
    public void classTreeBrowserWhenTheConfigNamesASource() throws Exception {
        // Naming globalVideoDataUrl in the served config turns the category tab into a
        // ClassFragment that reads its class tree and lists from this path.
        driver.server.configOverrides.put("globalVideoDataUrl", driver.server.baseUrl() + "/api.php/provide/vod/");
        ClassFragment tab = openTab(1, ClassFragment.class);
        AppDriver.waitFor("the first class page", () -> !tab.items.isEmpty());
        View root = tab.getView();
        // tl_1 shows the top classes; tl_2 shows the sub-classes of the selected one.
        assertEquals(List.of("电影", "电视剧", "综艺", "动漫"), AppDriver.texts(root.findViewById(R.id.tl_1)));
        assertEquals(List.of("动作片", "喜剧片", "科幻片"), AppDriver.texts(root.findViewById(R.id.tl_2)));
        // The first list is asked for by the first sub-class's id, t=6, not by the top class's id.
        assertTrue(lastRequest("/api.php/provide/vod/").endsWith("?ac=detail&t=6&year=&pg=1"));
        AppDriver.screenshot(main, "category-class-tree");
        ((RecyclerView) root.findViewById(R.id.recycler)).getChildAt(0).performClick();
        // The click starts the next activity at once, so no wait is needed; the name extra is the
        // tapped title.
        assertEquals(tab.items.get(0).getVod_name(), driver.nextStarted().getStringExtra("name"));
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.tl_2)).getChildAt(0)).getChildAt(2).performClick();
        // The third sub-class, 科幻片, holds three titles; its page 2 then goes out with t=8.
        AppDriver.waitFor("科幻片", () -> tab.items.size() == 3);
        loadMore(root.findViewById(R.id.refreshLayout));
        AppDriver.waitFor("page 2", () -> lastRequest("/api.php/provide/vod/").endsWith("?ac=detail&t=8&year=&pg=2"));
        // a top class without sub-classes is asked for itself, with the second row hidden
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.tl_1)).getChildAt(0)).getChildAt(2).performClick();
        // 综艺 is the third top class and is asked for by its own id, t=3.
        AppDriver.waitFor("综艺", () -> lastRequest("/api.php/provide/vod/").endsWith("?ac=detail&t=3&year=&pg=1"));
        assertEquals(View.GONE, root.findViewById(R.id.tl_2).getVisibility());
    }

    @Test
    public void classTreeWhoseFirstClassHasNoSubClassesAsksForItself() {
        // A second driver on another data file. Its constructor ran after the field driver's, so
        // the app's backend setting and the endpoint URLs now name plain's server, while openTab
        // still launches through the field driver.
        AppDriver plain = new AppDriver("data-plain.json");
        try {
            // The override goes on plain's server, the one the app now asks.
            plain.server.configOverrides.put("globalVideoDataUrl", plain.server.baseUrl() + "/api.php/provide/vod/");
            ClassFragment tab = openTab(1, ClassFragment.class);
            AppDriver.waitFor("the first class page", () -> !tab.items.isEmpty());
            // In this data the first top class has no sub-classes, so its own list (t=3) is shown.
            assertEquals("欢乐大本营", tab.items.get(0).getVod_name());
            assertEquals(View.GONE, tab.getView().findViewById(R.id.tl_2).getVisibility());
            assertTrue(plain.server.requests.contains("/api.php/provide/vod/?ac=detail&t=3&year=&pg=1"));
        } finally {
            // plain launched no activities, so this stops only its server; the field driver's
            // activities are destroyed in stop.
            plain.stop();
        }
    }

    @Test
    public void classTreePulledAfterItsClassListFailedEndsTheRefresh() {
        driver.server.configOverrides.put("globalVideoDataUrl", driver.server.baseUrl() + "/api.php/provide/vod/");
        // Every request under the class-tree path fails, the class list included.
        driver.server.failing.add("/api.php/provide/vod/");
        ClassFragment tab = openTab(1, ClassFragment.class);
        AppDriver.waitFor("the failure", () -> ShadowToast.showedToast("  列表加载失败 可以尝试直接搜索剧名！"));
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.refreshLayout);
        // Lets the failed first refresh's animation run out so the layout will take a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoRefresh());
        // The pull must end even though there is no class list to load from.
        ended(refresh);
    }

    @Test
    public void cmsListsShowPerTab() throws Exception {
        // Position 2 is the find tab, and its first page is the list screen.
        FindFragment find = openTab(2, FindFragment.class);
        CmsTopFragemnt cms = (CmsTopFragemnt) find.fragments.get(0);
        AppDriver.waitFor("the lists", () -> !cms.fragments.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("总榜", "电影榜", "剧集榜", "动漫榜"), cms.tabTitles);
        AppDriver.screenshot(main, "find-cms");
        // The tab layout's first child is the strip that holds one view per title.
        ViewGroup strip = (ViewGroup) cms.tab.getChildAt(0);
        // the stand-in's movies, series and anime
        List<List<Integer>> ids = List.of(List.of(), List.of(1, 2, 3, 4, 5, 16, 17), List.of(6, 7, 8, 9, 10), List.of(13, 14, 15));
        // Starts at 1 so ids lines up with tab positions; entry 0 is never read.
        for (int i = 1; i < 4; i++) {
            strip.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, cms.viewpager.getCurrentItem());
            CmsTopVpFragment list = (CmsTopVpFragment) cms.fragments.get(i);
            List<Integer> want = ids.get(i);
            // Each list shows exactly the titles of its kind in the server data: seven, five and
            // three for tabs 1 to 3.
            assertEquals(want.size(), list.recycler.getAdapter().getItemCount());
            // Order is not checked, only that every title belongs to the tab's set.
            assertTrue(list.videos.stream().allMatch(v -> want.contains(v.getVod_id())));
        }
        // a tap opens the title
        CmsTopVpFragment anime = (CmsTopVpFragment) cms.fragments.get(3);
        anime.recycler.getChildAt(0).performClick();
        Intent[] play = new Intent[1];
        // The start may come only after a reply, so it is waited for and caught inside the
        // condition, because nextStarted removes it.
        AppDriver.waitFor("the play screen", () -> (play[0] = driver.nextStarted()) != null);
        assertEquals(PlayActivity.class.getName(), play[0].getComponent().getClassName());
        // The title goes to the player as a serialized DetailBean.ListBean under "deta".
        assertEquals(anime.videos.get(0).getVod_name(), ((DetailBean.ListBean) play[0].getSerializableExtra("deta")).getVod_name());
    }

    private DouBanTopFragment douban() {
        FindFragment find = openTab(2, FindFragment.class);
        // Switches the find tab to its second page.
        find.douban.performClick();
        DouBanTopFragment douban = (DouBanTopFragment) find.fragments.get(1);
        // movieList is tested for null first, as it may not be set before its reply.
        AppDriver.waitFor("the douban grids", () -> douban.movieList != null && !douban.movieList.isEmpty() && !douban.jujiList.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return douban;
    }

    @Test
    public void doubanGridsHoldMoviesAndTvTheRightWayRound() throws Exception {
        DouBanTopFragment douban = douban();
        List<String> movies = AppDriver.texts(douban.dianyingRecycler), tv = AppDriver.texts(douban.jujiRecycler);
        assertEquals("电影·长空之翼", movies.get(0));
        // Texts without the · separator are left out of the check.
        assertTrue(movies.stream().filter(t -> t.contains("·")).allMatch(t -> t.startsWith("电影·")));
        assertEquals("剧集·青山不语", tv.get(0));
        assertTrue(tv.stream().filter(t -> t.contains("·")).allMatch(t -> t.startsWith("剧集·")));
        AppDriver.screenshot(main, "find-douban");
        // The tap starts search at once; the name passed keeps the 电影· prefix shown on the grid.
        douban.dianyingRecycler.getChildAt(0).performClick();
        Intent search = driver.nextStarted();
        assertEquals(NewSearchDetailActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("电影·长空之翼", search.getStringExtra("name"));
    }

    @Test
    public void doubanListsThatFailCloseTheLoadingDialog() {
        // Fails the list requests, which carry page_limit=9.
        driver.server.failing.add("page_limit=9");
        FindFragment find = openTab(2, FindFragment.class);
        find.douban.performClick();
        AppDriver.waitFor("the failure", () -> "榜单加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // Every dialog shown must be closed again, the loading dialog included.
        AppDriver.waitFor("no loading dialog left", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void rankingScreenPagesATag() throws Exception {
        // The button beside the grids opens the ranking screen with type tv.
        douban().videoDouban.performClick();
        Intent intent = driver.nextStarted();
        assertEquals("tv", intent.getStringExtra("type"));
        RankingListActivity ranking = driver.launch(RankingListActivity.class, intent);
        AppDriver.waitFor("the tags", () -> !ranking.fragments.isEmpty());
        assertEquals(List.of("剧集榜单", "热门", "国产剧", "美剧", "日剧", "日本动画", "综艺"),
                AppDriver.texts(ranking.getWindow().getDecorView()).subList(1, 8));
        PHClassFragment hot = (PHClassFragment) ranking.fragments.get(0);
        AppDriver.waitFor("the first page", () -> !hot.subjects.isEmpty());
        // Page 1 starts at offset 0 with 15 titles per page.
        assertEquals("/j/search_subjects?type=tv&tag=热门&page_limit=15&page_start=0", lastRequest("/j/search_subjects?type=tv&tag=热门&page_limit=15"));
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.screenshot(ranking, "ranking");
        int first = hot.subjects.size();
        loadMore(hot.refreshLayout);
        // Page 2's offset is 0 + 15 = 15.
        AppDriver.waitFor("page 2", () -> lastRequest("/j/search_subjects?type=tv&tag=热门").endsWith("&page_start=15"));
        // Page 2 is appended, so the list grows rather than being replaced.
        AppDriver.waitFor("page 2 appended", () -> hot.subjects.size() > first);
    }

    @Test
    public void homeTopOpensTheMovieRankings() {
        NewHomeFragment home = openTab(0, NewHomeFragment.class);
        // The home tab's top button opens the ranking screen for movies, so the tags request
        // carries type=movie.
        home.top.performClick();
        RankingListActivity ranking = driver.launch(RankingListActivity.class, driver.nextStarted());
        AppDriver.waitFor("the tags", () -> !ranking.fragments.isEmpty());
        assertEquals("/j/search_tags?type=movie&source=index", lastRequest("/j/search_tags"));
        assertEquals("电影榜单", ranking.title.getText().toString());
    }
}
