/*
 * A tree of plain data objects: a top-level bean holding two nested groups with lists of small
 * item beans, plus a few strings and flags.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MainBean implements Serializable {

    private CjUrlBean cjUrl;
    private HomeBean home;
    private String url;
    private boolean ad;
    private boolean adHome;
    private boolean adMy;
    private String dmUrl;


    /**
     * Every nested class implements Serializable because serializing a MainBean fails if any
     * object reachable through its fields is not serializable.
     */
    @Data
    public static class CjUrlBean implements Serializable{

        private List<UrlListBean> urlList;
        private List<JiexiListBean> jiexiList;

        @Data
        public static class UrlListBean implements Serializable {
            private String url;
            private String name;
            private int id;
            private int sort;
            private String type;
            private int jiexiId;
            private int jiexi;
            private int play;
        }

        @Data
        public static class JiexiListBean implements Serializable{
            private String name;
            private String jiexiurl;
            private String obgSrt;
            private String jiexi;
            private String type;
        }
    }

    @Data
    public static class HomeBean implements Serializable {
        private List<BannerBean> banner;
        private List<ListBean> list;

        @Data
        public static class BannerBean implements Serializable {
            private String name;
            private String url;
        }

        @Data
        public static class ListBean implements Serializable {
            private String title;
            /**
             * Boxed Integer elements may be null, unlike the primitive int fields above.
             */
            private List<Integer> video;
        }
    }
}
