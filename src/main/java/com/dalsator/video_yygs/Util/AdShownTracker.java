/*
 * Limits an ad to once per day, where a day begins at 06:00 local time. markAdShown stores the
 * current time in the AdPrefs preferences, and shouldShowAd compares that stamp with the most
 * recent 06:00 boundary.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AdShownTracker {
    public static final String PREFS_NAME = "AdPrefs";
    public static final String KEY_LAST_AD_SHOWN = "last_ad_shown_time";

    public static void markAdShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putLong(KEY_LAST_AD_SHOWN, System.currentTimeMillis()).apply();
    }

    public static boolean shouldShowAd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        long lastShownTime = prefs.getLong(KEY_LAST_AD_SHOWN, 0);

        long currentTime = System.currentTimeMillis();
        Calendar calNow = Calendar.getInstance();
        calNow.setTimeInMillis(currentTime);

        Calendar calTargetTime = Calendar.getInstance();
        calTargetTime.set(Calendar.HOUR_OF_DAY, 6);  // 设置为早上6点
        calTargetTime.set(Calendar.MINUTE, 0);
        calTargetTime.set(Calendar.SECOND, 0);
        calTargetTime.set(Calendar.MILLISECOND, 0);

        // 判断当前时间是否在今天6:00之后
        if (currentTime < calTargetTime.getTimeInMillis()) {
            // 如果当前时间还没到今天6:00:00，则前向偏移一天
            calTargetTime.add(Calendar.DAY_OF_MONTH, -1);
        }

        // True when the last ad predates the latest 06:00 boundary, or when none was ever recorded
        // (stored 0). At 05:30 the boundary is yesterday 06:00, so an ad at 04:00 today gives
        // false; at 07:00 the boundary is today 06:00 and the same ad gives true.
        return lastShownTime < calTargetTime.getTimeInMillis();
    }
}
