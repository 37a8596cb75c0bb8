/*
 * Holds the API domain that ApiEndpoints paths are rebuilt from. initApiDomain sets it at once
 * from the value cached in the config preferences, or a built-in default, rebuilds the paths, then
 * starts a background fetch of a remote JSON config. When that fetch returns a non-empty
 * apiDomain, the field is replaced, the paths are rebuilt again and the value is cached for the
 * next launch. fetchRemoteConfig runs the same fetch on the calling thread.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalsator.video_yygs.Net.ApiEndpoints;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AppConfigManager {
    public static String apiDomain;



    public static void fetchRemoteConfig(Context context) {
        try {
            if (StringUtil.isEmpty("")) {
                return;
            }
            URL url = new URL("");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 3 seconds; a timeout lands in the catch and
            // leaves the current domain unchanged.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setRequestMethod("GET");

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                JSONObject json = new JSONObject(sb.toString());
                // A missing key yields null; null and empty values are ignored so the existing
                // domain stays in place.
                String remoteDomain = json.optString("apiDomain", null);
                if (remoteDomain != null && !remoteDomain.isEmpty()) {
                    Log.d("AppConfigManager", "远程配置域名：" + remoteDomain);
                    apiDomain = remoteDomain;
                    ApiEndpoints.resetPaths();
                    SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                    // Saved under the key initApiDomain reads, so the next launch uses it before
                    // any network call.
                    prefs.edit().putString("api_domain", apiDomain).apply();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a non-JSON body or a network error, is only logged;
            // non-200 responses are skipped without a log.
            Log.e("AppConfigManager", "获取远程配置失败：" + e.getMessage());
        }
    }

    // 异步调用
    public static void fetchRemoteConfigAsync(Context context) {
        // Same steps as fetchRemoteConfig on a new thread, so apiDomain can change while callers
        // already use the cached or default value.
        new Thread(() -> {
            try {
                if (StringUtil.isEmpty("")) {
                    return;
                }
                URL url = new URL("");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setReadTimeout(3000);
                conn.setRequestMethod("GET");

                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    JSONObject json = new JSONObject(sb.toString());
                    String remoteDomain = json.optString("apiDomain", null);
                    if (remoteDomain != null && !remoteDomain.isEmpty()) {
                        Log.d("AppConfigManager", "远程配置域名：" + remoteDomain);
                        apiDomain = remoteDomain;
                        ApiEndpoints.resetPaths();
                        SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
                        prefs.edit().putString("api_domain", apiDomain).apply();
                    }
                }
            } catch (Exception e) {
                Log.e("AppConfigManager", "获取远程配置失败：" + e.getMessage());
            }
        }).start();
    }

    public static String getApiDomain() {
        // Null until initApiDomain or a successful fetch has assigned the field.
        return apiDomain;
    }

    public static void initApiDomain(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        String  cachedDomain = prefs.getString("api_domain", null);
        if (cachedDomain != null) {
            apiDomain = cachedDomain;
            Log.d("AppConfigManager", "使用本地缓存域名：" + apiDomain);
        } else {
            Log.d("AppConfigManager", "本地没有缓存域名，使用默认配置");
            apiDomain = "http://api-server.example";
        }
        ApiEndpoints.resetPaths();
        // The fetch starts after the paths are built, so startup does not wait on the network; its
        // result applies to later requests.
        fetchRemoteConfigAsync(context);
    }
}
