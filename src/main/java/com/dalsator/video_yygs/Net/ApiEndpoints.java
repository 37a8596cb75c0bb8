/*
 * Holds the app's endpoint URLs as mutable static strings. The Appfox paths are built by
 * UrlJoiner.join, which appends each path to getBaseUrl, so they capture whatever
 * AppConfigManager.apiDomain holds when this class is first initialised. Changing apiDomain later
 * leaves them untouched until resetPaths rebuilds each one the same way. The statistics, 360 and
 * Douban URLs are absolute and never depend on the domain.
 */
package com.dalsator.video_yygs.Net;

import com.dalsator.video_yygs.Util.AppConfigManager;

public class ApiEndpoints {

    public static String getBaseUrl() {
        String domain = AppConfigManager.apiDomain;
        return domain != null ? domain : "http://api-server.example";
    }

 
    /**
     * Each join gets a fresh StringBuilder because join appends to it; sharing one builder would
     * carry earlier text into the next path.
     */
    public static String appfoxIndexPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/index");
    public static String appfoxConfigPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/config");
    public static String appfoxUpdatePath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/update");
    public static String appfoxGbookPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/gbook");
    public static String appfoxVodListPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/vodList");
    public static String appfoxInitPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/init");
    public static String appfoxVodPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/vod");

    /**
     * These four use a lowercase appfox segment, unlike the seven above; resetPaths repeats the
     * same casing, so keep both places in step.
     */
    public static String appfoxNavPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/nav");
    public static String appfoxNavVideoPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/nav_video");
    public static String appfoxTopPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/top");
    public static String appfoxModuleDetailPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/module_detail");

  /**
   * This and the URLs below are absolute, not derived from the base domain, and resetPaths leaves
   * them unchanged.
   */
  public static String statisticsRecordUrl = "http://stats-server.example:8099/api/statistics/record";
    
    //360热播相关接口
    public static String so360IndexUrl = "https://api.so.360kan.com/index";
    
    // 豆瓣热门
    public static String doubanHotTvPagedUrl = "https://movie.douban.com/j/search_subjects?type=tv&tag=%E7%83%AD%E9%97%A8&page_limit=10&page_start=0";
    public static String doubanHotMovieUrl = "https://movie.douban.com/j/search_subjects?type=movie&tag=热门&page_limit=9";
    public static String doubanHotTvUrl = "https://movie.douban.com/j/search_subjects?type=tv&tag=热门&page_limit=9";
    
    // 豆瓣标签和搜索
    public static String doubanSearchTagsUrl = "https://movie.douban.com/j/search_tags?type=%s&source=index";
    /**
     * Carries no query string, unlike the other Douban URLs above.
     */
    public static String doubanSearchSubjectsUrl = "https://movie.douban.com/j/search_subjects";
    
    /**
     * 按当前域名重新拼接接口路径
     */
    public static void resetPaths() {
        appfoxIndexPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/index");
        appfoxConfigPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/config");
        appfoxUpdatePath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/update");
        appfoxGbookPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/gbook");
        appfoxVodListPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/vodList");
        appfoxInitPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/init");
        appfoxVodPath = UrlJoiner.join(new StringBuilder(), "/api.php/Appfox/vod");
        appfoxNavPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/nav");
        appfoxNavVideoPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/nav_video");
        appfoxTopPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/top");
        appfoxModuleDetailPath = UrlJoiner.join(new StringBuilder(), "/api.php/appfox/module_detail");
    }
}
