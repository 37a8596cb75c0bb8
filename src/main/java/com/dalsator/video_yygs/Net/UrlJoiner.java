package com.dalsator.video_yygs.Net;

/**
 * URL路径拼接工具类
 */
public final class UrlJoiner {
    
    /**
     * 拼接URL路径
     * @param builder StringBuilder对象
     * @param path 路径
     * @return 拼接后的完整URL
     */
    public static String join(StringBuilder builder, String path) {
        // The base URL is read on every call, so results depend on the domain set at that moment.
        builder.append(ApiEndpoints.getBaseUrl());
        builder.append(path);
        return builder.toString();
    }
}
