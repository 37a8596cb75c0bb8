/*
 * Keeps the keyword list under one preference key. saveSearch reads it through getSearch, moves
 * the keyword to the front and writes the whole list back.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Past search keywords kept in SharedPreferences as a JSON array, newest first; each keyword once.
 */
public class SearchCache {
    public static final String PREFS_NAME = "search_history";
    public static final String KEY_LIST = "list";

    public static List<String> getSearch(Context context) {
        String json = prefs(context).getString(KEY_LIST, "");
        List<String> list = StringUtil.isEmpty(json) ? null : JSON.parseArray(json, String.class);
        // The parsed list is returned as it is, so saveSearch can change it in place.
        return list == null ? new ArrayList<>() : list;
    }

    /** Puts the keyword first, dropping an earlier copy of it. */
    public static void saveSearch(Context context, String keyword) {
        List<String> list = getSearch(context);
        // Only an equal earlier copy is removed; for example, [b, a] saving a gives [a, b]. The
        // list has no size limit.
        list.remove(keyword);
        list.add(0, keyword);
        prefs(context).edit().putString(KEY_LIST, JSON.toJSONString(list)).apply();
    }

    public static void clearSearch(Context context) {
        prefs(context).edit().remove(KEY_LIST).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
