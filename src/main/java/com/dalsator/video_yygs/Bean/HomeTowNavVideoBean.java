/*
 * Data classes for one navigation page answer: a code and message, then navigation entries holding
 * named categories. Each category holds either a flat list of videos or videos grouped by week.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString that the JSON
 * parser and callers use. Every field is null, zero or false until the parser fills it.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

/**
 * The typed rows of one navigation page (appfox/nav_video): like HomeTwoBean, with each video's
 * subtitle (vod_sub).
 */
@Data
public class HomeTowNavVideoBean {

    /**
     * The response status as sent; the beans never check it, so callers decide which codes count
     * as success.
     */
    private int code;
    private String msg;
    /**
     * Null when the response carries no data field; Lombok's getter returns the field as is, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int navigationId;
        private String navigationName;
        private List<CategoriesBean> categories;

        @Data
        public static class CategoriesBean {

            /**
             * Kept as the raw number from the answer; these beans give its values no meaning, so
             * the screens decide how each type is laid out.
             */
            private int categoriesType;
            private String name;
            private List<VideosBean> videos;
            /**
             * Only some categories fill this; a category may use videos or videosDate, so each
             * list can be null.
             */
            private List<VideosDateBean> videosDate;

            @Data
            public static class VideosDateBean {//按星期分组的视频

                private String week;
                private List<VideosBeanX> videos;

                /**
                 * Same fields as VideosBean but a separate type, so lists of the two cannot be
                 * mixed without copying.
                 */
                @Data
                public static class VideosBeanX {
                    /**
                     * Snake_case names follow the JSON keys; renaming breaks deserialization
                     * without an explicit name mapping.
                     */
                    private int vod_id;
                    private String vod_name;
                    private String vod_pic;
                    private String vod_remarks;
                    private String vod_actor;
                    private String vod_blurb;
                    private String vod_pic_slide;
                    private String vod_pubdate;
                    private String vod_time;
                }
            }

            @Data
            public static class VideosBean {

                private int vod_id;
                private String vod_name;
                /**
                 * vod_sub is the one field that VideosBean has and VideosBeanX lacks.
                 */
                private String vod_sub;
                private String vod_pic;
                private String vod_remarks;
                private String vod_actor;
                private String vod_blurb;
                private String vod_pic_slide;
                private String vod_pubdate;
                private String vod_time;
            }
        }
    }
}
