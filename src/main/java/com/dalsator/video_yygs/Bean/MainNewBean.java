/*
 * Holds a nested, serializable data tree: top-level flags and URL strings, a CjUrlBean with two
 * lists, and a list of HomeBean sections, each with banners and titled groups of entries. Lombok's
 * @Data generates accessors, equals, hashCode and toString for every class, so none has
 * hand-written methods.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class MainNewBean implements Serializable {

    /**
     * Lombok names the getters for these primitive booleans isAd, isAdHome and isAdMy rather than
     * getAd and so on.
     */
    private boolean ad;
    private boolean adHome;
    private boolean adMy;
    private String dmUrl;
    private CjUrlBean cjUrl;
    private String url;
    private List<HomeBean> home;

    @Data
    public static class CjUrlBean implements Serializable {
        private List<UrlListBean> urlList;
        private List<JiexiListBean> jiexiList;

        @Data
        public static class UrlListBean implements Serializable {
            private String url;
            private String name;
            private int id;
            private int sort;
            private String type;
            private int play;
            private int jiexi;
            private int jiexiId;
        }

        @Data
        public static class JiexiListBean implements Serializable {
            private String name;
            private String jiexiurl;
            private String obgSrt;
            private String jiexi;
            private String type;
        }
    }

    /**
     * callSuper = false bases equality on this class's own fields only; its superclass is Object,
     * so nothing is lost.
     */
    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class HomeBean implements Serializable {
        private String title;
        private List<BannerBean> banner;
        private List<HomeListBean> homeList;

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class BannerBean  implements Serializable {
            private String name;
            private String url;
        }

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class HomeListBean implements Serializable {
            private String title;
            private List<VidoeListBean> vidoeList;

            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class VidoeListBean implements Serializable {
                private int id;
                private String name;
                private String url;
            }
        }
    }
}
