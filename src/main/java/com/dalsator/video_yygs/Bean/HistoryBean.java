/*
 * Holds one watch-history entry: the video's source url, category title, episode number and
 * playback progress, plus display data such as icon, name and actor; Lombok's @Data supplies the
 * accessors, equals and hashCode.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HistoryBean implements Serializable {

    private String icon;
    private String name;
    private String url;
    private String classTitle;
    private int type;
    private int play;//显示/不显示继续播放按钮
    private int videoId;
    private int num;//第几集
    private long progress;//播放进度
    private int id;
    private String actor;


    public HistoryBean(){}
    /**
     * Sets only type; every other field keeps its default of zero or null.
     */
    public HistoryBean(int type){
        this.type = type;
    }

    public static String json = "[{\"url\":\"http://www.vod-source.example/api.php/provide/vod/\",\"classTitle\":\"lzm3u8\",\"videoId\":12,\"num\":2}]";

    @Override
    public String toString() {
        // Replaces Lombok's generated toString and leaves out type and play.
        return "HistoryBean{icon='" + icon + "', name='" + name + "', url='" + url + "', classTitle='" + classTitle
                + "', videoId=" + videoId + ", num=" + num + ", progress=" + progress + ", id=" + id
                + ", actor='" + actor + "'}";
    }
}
