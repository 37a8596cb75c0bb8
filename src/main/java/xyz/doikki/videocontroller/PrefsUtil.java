/*
 * Reads and writes single values in the private "player_prefs" SharedPreferences file. It picks
 * the typed getter or putter from the runtime type of the default or value, and stores anything
 * else as its string.
 */
package xyz.doikki.videocontroller;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored settings (skip intro/outro seconds, danmaku settings), read back in the type of
 * the default given.
 */
public class PrefsUtil {
    public static final String KEY_SKIP_START = "skip_start";
    public static final String KEY_SKIP_END = "skip_end";
    private static final String FILE = "player_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        // The default's type must match how the key was stored: SharedPreferences throws
        // ClassCastException when, for example, an Integer default meets a stored float.
        if (def instanceof Integer) return sp.getInt(key, (Integer) def);
        if (def instanceof Float) return sp.getFloat(key, (Float) def);
        if (def instanceof Boolean) return sp.getBoolean(key, (Boolean) def);
        if (def instanceof Long) return sp.getLong(key, (Long) def);
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else e.putString(key, value == null ? null : value.toString());
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        e.apply();
    }
}
