/*
 * Starts the app from its launcher to the main screen, using the data file named by the data
 * system property (null when unset), waits until the screen settles, then prints its texts and
 * saves a screenshot; it asserts nothing beyond the wait.
 */
package com.dalsator.video_yygs;

import com.dalsator.video_yygs.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: the stand-in backend and the app from its launcher activity, until the
 * main screen shows; prints its texts and saves a screenshot. Run with `mvn -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver(System.getProperty("data"));
        System.out.println("Stand-in backend: " + driver.server.baseUrl());
        MainActivity main = driver.startToMain();
        // The tabs load their pages from the backend: wait until the texts on screen stop changing
        String[] last = {""};
        long[] stableSince = {System.currentTimeMillis()};
        // Each poll restarts the clock when the texts changed; the wait ends after more than 2000
        // ms without change, e.g. changes at 0 and 1500 ms end it after 3500 ms.
        AppDriver.waitFor("the main screen to settle", () -> {
            String now = AppDriver.texts(main.getWindow().getDecorView()).toString();
            if (!now.equals(last[0])) {
                last[0] = now;
                stableSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - stableSince[0] > 2000;
        });
        System.out.println("Main screen texts: " + AppDriver.texts(main.getWindow().getDecorView()));
        System.out.println("Screenshot: " + AppDriver.screenshot(main, "main").getAbsolutePath());
        driver.stop();
    }
}
