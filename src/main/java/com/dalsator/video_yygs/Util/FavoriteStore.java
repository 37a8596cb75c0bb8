/*
 * Every operation reads the whole JSON array, changes a list in memory and writes the whole array
 * back with apply. Entries are matched by title, so the title serves as the key.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.Bean.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite titles kept in SharedPreferences as a JSON array, oldest first; one entry per title.
 */
public class FavoriteStore {
    public static final String PREFS_NAME = "favorites";
    public static final String KEY_LIST = "list";

    public final SharedPreferences prefs;

    public FavoriteStore(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Adding a title already kept replaces that entry in place. */
    public void add(FavoriteItem item) {
        List<FavoriteItem> items = getAll();
        int i = indexOf(items, item.title);
        if (i >= 0) {
            // Replacing an entry keeps its position, so adding a favourite again does not move it
            // to the end.
            items.set(i, item);
        } else {
            items.add(item);
        }
        write(items);
    }

    public void remove(FavoriteItem item) {
        List<FavoriteItem> items = getAll();
        // Only the title is compared; the item's other fields play no part in finding the entry.
        int i = indexOf(items, item.title);
        if (i >= 0) {
            items.remove(i);
            write(items);
        }
    }

    public List<FavoriteItem> getAll() {
        List<FavoriteItem> items = new ArrayList<>();
        String json = prefs.getString(KEY_LIST, "");
        if (StringUtil.isEmpty(json)) {
            return items;
        }
        JSONArray array = JSONArray.parseArray(json);
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            // String keys missing from the stored JSON read as null, and a missing id reads as 0
            // through getLongValue.
            items.add(new FavoriteItem(o.getString("imageUrl"), o.getString("title"), o.getString("actor"),
                    o.getString("description"), o.getString("releaseDate"), o.getString("url"), o.getLongValue("id")));
        }
        return items;
    }

    private static int indexOf(List<FavoriteItem> items, String title) {
        for (int i = 0; i < items.size(); i++) {
            // A stored entry with a null title never matches, and neither does a null title
            // argument.
            if (items.get(i).title != null && items.get(i).title.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    private void write(List<FavoriteItem> items) {
        JSONArray array = new JSONArray();
        for (FavoriteItem item : items) {
            JSONObject o = new JSONObject();
            o.put("url", item.url);
            o.put("imageUrl", item.imageUrl);
            o.put("title", item.title);
            o.put("actor", item.actor);
            o.put("description", item.description);
            o.put("releaseDate", item.releaseDate);
            o.put("id", item.id);
            array.add(o);
        }
        // apply writes to disk in the background, but SharedPreferences updates its in-memory copy
        // at once, so a getAll right after this sees the new list.
        prefs.edit().putString(KEY_LIST, array.toJSONString()).apply();
    }
}
