/*
 * When the process starts, onCreate sets the API domain, installs a player factory as
 * VideoViewManager's global config and then starts DataFetchService. The static fields are
 * process-wide state that screens and services read and write; they start empty again in every new
 * process.
 */
package com.dalsator.video_yygs;

import android.app.Application;
import android.content.Intent;

import com.dalsator.video_yygs.Service.DataFetchService;
import com.dalsator.video_yygs.Util.AppConfigManager;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * The application: holds the values that screens share, sets the API domain and starts the
 * background fetch of the category data.
 */
public class App extends Application {
    /** Raw answer of /Appfox/init, kept by DataFetchService and replayed by NewClassFragment. */
    public static String class_json = "";
    /** Background image of the current home banner, reused by the category screen. */
    public static String class_bg;
    /** When set by the config, titles open the search results instead of the detail. */
    public static boolean openSearch;
    /** Download address of the newest version. */
    public static String upurl;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before startService, so the fetch started below finds the domain already set.
        AppConfigManager.initApiDomain(this);
        // The player starts on the engine the play screen's switch and parse entries call Exo
        VideoViewManager.setConfig(VideoViewConfig.newBuilder().setPlayerFactory(new com.ylx.media3.a()).build());
        // startService only schedules the service; onCreate returns without waiting for the fetch.
        startService(new Intent(this, DataFetchService.class));
    }
}
