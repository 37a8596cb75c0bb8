/*
 * Holds a nested response with a numeric code and a message around one data object, whose named
 * category carries a list of video entries.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

@Data
public class MoreBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int categoriesType;
        private String name;
        private List<VideosBean> videos;

        @Data
        public static class VideosBean {

            private int vod_id;
            private String vod_name;
            private String vod_sub;
            private String vod_pic;
            private String vod_remarks;
            private String vod_actor;
            private String vod_blurb;
            private String vod_pic_slide;
            private String vod_pubdate;
            private int vod_time;

        }
    }
}
