/*
 * Checks the start: the splash screen loads the config from the test server and opens the main
 * screen, or stays with a toast when the server refuses.
 */
package com.dalsator.video_yygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.dalsator.video_yygs.Activity.MainActivity;
import com.dalsator.video_yygs.Activity.SplashScreenActivity;
import com.dalsator.video_yygs.Bean.InitModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The start: splash screen, config from the backend, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver driver = new AppDriver(null);

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void splashLoadsConfigAndOpensMain() {
        MainActivity main = driver.startToMain();
        // The config was parsed: its first search line is named 主线路.
        assertEquals("主线路", InitModel.getInstance().getInfoData().getSearchDataList().get(0).getName());
        assertEquals(4, AppDriver.find(main.getWindow().getDecorView(), BottomNavigationView.class).getMenu().size());
    }

    @Test
    public void refusedConfigToastsAndStaysOnSplash() {
        // Set before launch so the config request gets HTTP 500.
        driver.server.configCode = 500;
        SplashScreenActivity splash = driver.launch(SplashScreenActivity.class, null);
        AppDriver.waitFor("the refusal toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("后台维护中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so a screen start queued after the toast would have been
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(driver.nextStarted());
        assertFalse(splash.isFinishing());
    }
}
