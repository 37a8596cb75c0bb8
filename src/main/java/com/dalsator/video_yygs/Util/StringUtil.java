/*
 * Static helpers used across the app: emptiness tests, the app's version code and Android ID,
 * title normalisation for searches, and playback-time formatting. formatKeyword runs the three
 * trailing-part patterns through strip in a fixed order chosen by a bit mask.
 */
package com.dalsator.video_yygs.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String and list helpers.
 */
public class StringUtil {

    /** Trailing text in brackets, e.g. "（普通话版）", "(2023)", "【高清】", "[HD]". */
    private static final Pattern TRAILING_BRACKETS =
            Pattern.compile("\\s*[(（\\[【][^()（）\\[\\]【】]*[)）\\]】]\\s*$");
    /** Trailing episode marker, e.g. "第12集", "第3期", "更新至20集", "全40集". */
    private static final Pattern TRAILING_EPISODE =
            Pattern.compile("\\s*(第\\s*[0-9零一二三四五六七八九十百千]+\\s*[集期话話]|更新至\\s*[0-9]+\\s*[集期]?|全\\s*[0-9]+\\s*[集期])\\s*$");
    /** Trailing season marker, e.g. "第二季", "第2部", "Season 2". */
    private static final Pattern TRAILING_SEASON =
            Pattern.compile("\\s*(第\\s*[0-9零一二三四五六七八九十百]+\\s*[季部]|[Ss]eason\\s*[0-9]+)\\s*$");

    /**
     * Length is checked without trimming, so a blank string is not empty here; isEmptyText treats
     * it as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** True for null, empty or blank text. */
    public static boolean isEmptyText(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** This app's version code, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode puts versionCodeMajor in the upper 32 bits; the int cast keeps
            // only the lower 32 bits.
            return (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ID becomes an empty string, so callers never get null.
        return id == null ? "" : id;
    }

    /**
     * Normalises a title for a search: trims it, then removes trailing parts chosen by the bits of
     * {@code mode}: 1 removes bracketed text at the end, 2 an episode marker ("第12集", "更新至20集"),
     * 4 a season marker ("第二季", "Season 2"). Returns the trimmed input when removing would
     * leave nothing; null becomes "".
     */
    public static String formatKeyword(String keyword, int mode) {
        if (keyword == null) {
            return "";
        }
        String result = keyword.trim();
        // The order is brackets, then episode, then season: "Show 第二季 第3集" with mode 6 loses "第3集"
        // first and then "第二季", leaving "Show".
        if ((mode & 1) != 0) {
            result = strip(result, TRAILING_BRACKETS);
        }
        if ((mode & 2) != 0) {
            result = strip(result, TRAILING_EPISODE);
        }
        if ((mode & 4) != 0) {
            result = strip(result, TRAILING_SEASON);
        }
        return result;
    }

    private static String strip(String text, Pattern pattern) {
        // The patterns are anchored at the end, so each call removes only one trailing part: "A
        // (x) [y]" with mode 1 becomes "A (x)".
        String stripped = pattern.matcher(text).replaceFirst("").trim();
        // A title that is only the marker is kept; for example, "第12集" with mode 2 stays "第12集".
        return stripped.isEmpty() ? text : stripped;
    }

    /** Seconds as "HH:mm:ss" from one hour on, otherwise "mm:ss". Negative counts as 0. */
    public static String formatTime(long seconds) {
        long s = Math.max(0, seconds);
        // Example: 3725 gives hours 1, minutes 125/60 = 2 and seconds 5, so "01:02:05"; 125 gives
        // "02:05".
        long hours = s / 3600;
        long minutes = (s % 3600) / 60;
        long secs = s % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
