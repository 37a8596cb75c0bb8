/*
 * Models a serializable payload of banner entries plus titled sections, each holding a list of
 * videos; Lombok's @Data generates getters, setters, equals, hashCode and toString at every level.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeDataBean implements Serializable {
    private List<BannerBean> banner;
    private List<ListBean> list;

    /**
     * The nested types also implement Serializable, because Java serialization fails on any
     * reachable object that does not.
     */
    @Data
    public static class BannerBean implements Serializable {
        private int id;
        private String name;
        private String url;
        private String urlpic;
    }

    @Data
    public static class ListBean implements Serializable {
        private String title;
        private List<VideoBean> video;

        @Data
        public static class VideoBean implements Serializable{
            private int id;
            private String name; // 视频标题
            private String url; // 视频地址
            private String urlpic; // 封面地址
        }
    }
}
