/*
 * A lazily created singleton that holds the application context reads and writes the two
 * preference keys. The setters store their values asynchronously with apply. applyTo turns the
 * stored values into AppCompat's default night mode and the activity's theme. A theme name that
 * matches no style resource is ignored, leaving the manifest's theme in place.
 */
package com.dalsator.video_yygs.Util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The light/dark mode and the colour theme the user chose, kept in the SharedPreferences file
 * {@value #PREFS_NAME}: key {@value #KEY_MODE} (int, 0 light, 1 dark, default 0) and key
 * {@value #KEY_THEME} (the name of a style resource, e.g. "GradientTheme_Blue"; absent means the
 * manifest's theme).
 */
public class DarkModeUtils {

    public static final String PREFS_NAME = "theme_config";
    public static final String KEY_MODE = "dark_mode";
    public static final String KEY_THEME = "theme";

    private static DarkModeUtils instance;

    private final Context context;

    private DarkModeUtils(Context context) {
        // Holding the application context keeps the static instance from retaining the activity
        // that first asked for it; the fallback covers a context whose getApplicationContext
        // returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DarkModeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DarkModeUtils(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 0 light, 1 dark. */
    public int getMode() {
        // Any stored value other than 1 reads as light, so an out-of-range value such as 2 gives
        // 0.
        return prefs().getInt(KEY_MODE, 0) == 1 ? 1 : 0;
    }

    /** Stores the mode (0 light, 1 dark); each screen made after this applies it. */
    public void setMode(int mode) {
        prefs().edit().putInt(KEY_MODE, mode).apply();
    }

    /** Stores the theme's style name; each screen made after this applies it. */
    public void setTheme(String theme) {
        prefs().edit().putString(KEY_THEME, theme).apply();
    }

    /**
     * Applies the stored mode as AppCompat's night mode and, when a theme is stored, sets it on
     * the activity. Call before the activity's super.onCreate.
     */
    public void applyTo(Activity activity) {
        int nightMode = getMode() == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // setDefaultNightMode can recreate started activities, so it is called only when the mode
        // actually differs.
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
        String theme = prefs().getString(KEY_THEME, null);
        if (!StringUtil.isEmpty(theme)) {
            // getIdentifier finds the style by its name at run time and returns 0 when there is
            // none.
            int styleId = activity.getResources().getIdentifier(theme, "style", activity.getPackageName());
            if (styleId != 0) {
                activity.setTheme(styleId);
            }
        }
    }
}
