/*
 * Holds a response with a status code, a message and a list of navigation groups, each of which
 * nests a list of video entries; every level implements Serializable, and Lombok's @Data generates
 * their accessors, equals, hashCode and toString.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CmsTopBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {

        private int navigationId;
        private String navigationName;
        private List<VideosBean> videos;

        @Data
        public static class VideosBean implements Serializable {

            /**
             * Lombok builds accessor names from these snake_case fields as they stand, for example
             * getVod_id and setVod_id.
             */
            private int vod_id;
            private String vod_name;
            private int vod_hits;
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
