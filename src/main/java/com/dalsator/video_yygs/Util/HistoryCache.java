/*
 * Reads the whole JSON list from one preference key, changes it in memory and writes it all back.
 * Every method goes through getHistory, so the stored order and the one-entry-per-name rule hold
 * for all readers.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history kept in SharedPreferences as a JSON array of HistoryBean, oldest first: one entry
 * per title name, and saving a title again moves it to the end.
 */
public class HistoryCache {
    public static final String PREFS_NAME = "history";
    public static final String KEY_LIST = "list";

    /** A new list each call, so callers may reorder it freely. */
    public static List<HistoryBean> getHistory(Context context) {
        String json = prefs(context).getString(KEY_LIST, "");
        // An empty or missing value skips parsing, and a null parse result becomes an empty list.
        List<HistoryBean> list = StringUtil.isEmpty(json) ? null : JSON.parseArray(json, HistoryBean.class);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Replaces the entry with the same name, as the newest one. */
    public static void save(Context context, HistoryBean bean) {
        List<HistoryBean> list = getHistory(context);
        // Entries match on name alone, so a bean with a null name removes nothing and is added as
        // one more entry. Example: [A, B] saving A again gives [B, A].
        list.removeIf(h -> h.getName() != null && h.getName().equals(bean.getName()));
        list.add(bean);
        // apply writes to disk in the background; a getHistory call right after already sees the
        // new list.
        prefs(context).edit().putString(KEY_LIST, JSON.toJSONString(list)).apply();
    }

    /** The entry saved for this title name, or null. */
    public static HistoryBean find(Context context, String name) {
        for (HistoryBean h : getHistory(context)) {
            if (h.getName() != null && h.getName().equals(name)) {
                return h;
            }
        }
        return null;
    }

    public static void clearHistory(Context context) {
        prefs(context).edit().remove(KEY_LIST).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
