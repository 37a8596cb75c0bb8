/*
 * Sets up one test's world and gives tests the moves a user would make. The constructor starts a
 * BackendServer and points the app's saved backend setting and the static endpoint URLs at it.
 * Every activity launched through control is kept, so stop can destroy it before the server shuts.
 * waitFor and settled push the Robolectric main looper while replies arrive on real threads. The
 * static view helpers read what is on screen by walking the view tree.
 */
package com.dalsator.video_yygs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import butterknife.internal.DebouncingOnClickListener;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.SplashScreenActivity;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.Util.AppConfigManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Drives the app in Robolectric against the stand-in backend, as a user would. */
public class AppDriver {
    public final BackendServer server;
    /**
     * Robolectric's application cast to App; every driver made in one test shares this same
     * object.
     */
    public final App app = (App) RuntimeEnvironment.getApplication();
    /** The activities launched; stop destroys them, so none outlives its test (AppCompat keeps them in a static list). */
    private final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    /**
     * A null data starts the server on its default data; otherwise data names the data file to
     * load, such as "data-plain.json".
     */
    public AppDriver(String data) {
        // ButterKnife turns taps back on by a post; one dropped when the last test ended would leave them off
        try {
            // The field is static, so it is set by reflection with a null target.
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Port 0 lets the server take any free port; baseUrl then carries the port chosen.
        server = data == null ? BackendServer.start(0) : BackendServer.start(0, data);
        // The app's own setting for its backend, read the way App.onCreate reads it
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("api_domain", server.baseUrl()).commit();
        // Must follow the commit above, which stores the address this reads.
        AppConfigManager.initApiDomain(app);
        // These URLs are static, so the rewrite lasts past this test. Because local drops whatever
        // host a URL has, a second driver made in the same test re-points them at its own server.
        ApiEndpoints.doubanHotTvPagedUrl = local(ApiEndpoints.doubanHotTvPagedUrl);
        ApiEndpoints.doubanHotMovieUrl = local(ApiEndpoints.doubanHotMovieUrl);
        ApiEndpoints.doubanHotTvUrl = local(ApiEndpoints.doubanHotTvUrl);
        ApiEndpoints.doubanSearchTagsUrl = local(ApiEndpoints.doubanSearchTagsUrl);
        ApiEndpoints.doubanSearchSubjectsUrl = local(ApiEndpoints.doubanSearchSubjectsUrl);
        ApiEndpoints.so360IndexUrl = local(ApiEndpoints.so360IndexUrl);
    }

    /** The same path on the stand-in. */
    private String local(String url) {
        // The pattern strips a leading scheme and host, so an address on any host with path
        // /j/search_tags becomes baseUrl followed by /j/search_tags; a URL with no scheme is
        // appended whole.
        return server.baseUrl() + url.replaceFirst("^https?://[^/]+", "");
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, because conditions often wait on replies that come on
        // real threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle and before the deadline, so a condition that became true on
            // the last pass still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // A short real pause lets background threads deliver before the looper runs again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper's clock on 100 ms, for what plays out on a delay (animations); always true, to sit in a waitFor condition. */
    public static boolean settled() {
        // Inside waitFor this moves the looper's clock 100 ms on every pass, so a step posted 300
        // ms ahead comes due on the third pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /** The activity the app asks to start next, or null. */
    public Intent nextStarted() {
        // Robolectric removes the intent it returns, so each intent is seen by one call only;
        // callers that need it must keep the result.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Launches an activity from the intent the app made, as Android would. */
    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        return control(type, intent).get();
    }

    /** Launches an activity and keeps its controller. */
    public <T extends Activity> ActivityController<T> control(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, resume and visible, so its views exist
        // when this returns; the controller is kept for stop.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller;
    }

    /** The controller of a launched activity. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> controllerOf(T activity) {
        // Throws NoSuchElementException when the activity was not launched through this driver.
        return (ActivityController<T>) launched.stream().filter(c -> c.get() == activity).findFirst().get();
    }

    /** Starts the launcher activity and follows the app to its main screen. */
    public MainActivity startToMain() {
        // Only the splash is launched directly; MainActivity is launched from the intent the
        // splash asks for, so it gets the extras the app set.
        control(SplashScreenActivity.class, null);
        Intent[] next = new Intent[1];
        // The intent is caught inside the condition because nextStarted removes it, and a second
        // call would return null.
        waitFor("MainActivity to be started", () -> (next[0] = nextStarted()) != null);
        if (!next[0].getComponent().getClassName().equals(MainActivity.class.getName())) {
            throw new AssertionError("splash started " + next[0]);
        }
        MainActivity main = launch(MainActivity.class, next[0]);
        // Runs work posted while MainActivity set up, before the caller reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The texts shown on screen, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so nothing beneath it is
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; any TextView subclass counts, buttons included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view of the type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // root itself is tested first; null means no view of the type anywhere in the tree.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the activity's window into target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run, and an existing file with
        // this name is overwritten.
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public void stop() {
        for (ActivityController<? extends Activity> controller : launched) {
            // Activities already destroyed, by a test or by the app finishing them, are passed
            // over; the rest are destroyed before the server stops.
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        server.stop();
    }
}
