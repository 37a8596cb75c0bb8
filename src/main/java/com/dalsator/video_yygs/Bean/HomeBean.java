/*
 * Models a home-page response as nested serializable beans: a code and msg, then a list of
 * navigation tabs, each with banner slides and categories that in turn list videos. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString at every level.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeBean implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;


    @Data
    public static class DataBean implements Serializable{

        private int navigationId;
        private String navigationName;
        private List<BannerBean> banner;
        private List<CategoriesBean> categories;


        @Data
        public static class BannerBean implements Serializable{

            private int id;
            /**
             * Lombok keeps the underscore, so the accessors are getVod_id and setVod_id.
             */
            private int vod_id;
            private String vod_name;
            private String vod_pic_slide;
            private String vod_remarks;
            private String vod_actor;

        }
        @Data
        public static class CategoriesBean implements Serializable{

            private int id;
            private String name;
            private List<VideosBean> videos;

            @Data
            public static class VideosBean implements Serializable {

                private int id;
                /**
                 * Has the same vod_ fields as BannerBean, except vod_pic in place of
                 * vod_pic_slide.
                 */
                private int vod_id;
                private String vod_name;
                private String vod_pic;
                private String vod_remarks;
                private String vod_actor;

            }
        }
    }
}
