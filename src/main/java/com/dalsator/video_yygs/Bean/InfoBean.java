/*
 * The top level wraps a single DataBean holding feature flags, addresses and three lists: search
 * sources, parse entries and player names. Every class is Serializable, so the config can be put
 * in an Intent or Bundle. Lombok's @Data supplies the accessors that Gson and the screens use, and
 * any field the answer omits stays null or false.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The app configuration answered by {@code /Appfox/config}. Parsed with Gson, so every JSON key is
 * the Java field name as written here.
 */
@Data
public class InfoBean implements Serializable {

    /**
     * Null when the answer has no data key; InitModel.getInfoData passes that null on to its
     * callers.
     */
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        /** Whether the search sources are used for play actions (copied to App.openSearch). */
        private boolean openSearch;
        /** MacCMS API for the category tab; empty turns it off. */
        private String globalVideoDataUrl;
        private List<SearchDataListBean> searchDataList;
        private List<JiexiDataListBean> jiexiDataList;
        private List<PlayerListBean> playerList;
        /** "searchApi@danmakuPrefix" or just "danmakuPrefix". */
        private String danmUrl;
        /** play_from code that gets the custom render view; empty turns it off. */
        private String shadingLayer;
        /** Shown in a dialog on the home screen when not empty. */
        private String notice;
        private String shareText;
        /**
         * These enable flags read false when the config omits them, so each banner or ad slot
         * stays off unless the config turns it on.
         */
        private boolean enableHomeBanner;
        private boolean enableMyBanner;
        private boolean enablePlayerFeed;
        private boolean enablePlayerRewarded;
        private boolean enableSearchResultFeed;

        /**
         * A search source (a MacCMS-style API). Two beans are equal when their ids are equal;
         * videoList and selected are client-side state and are not part of the JSON.
         */
        @Data
        @EqualsAndHashCode(onlyExplicitlyIncluded = true)
        public static class SearchDataListBean implements Serializable {
            @EqualsAndHashCode.Include
            private int id;
            private String url;
            private int play;
            private String name;
            /**
             * Being transient, these fields are left out of Java serialization and, by default,
             * out of Gson as well. A bean passed between screens arrives with a null videoList and
             * selected set to false.
             */
            private transient List<DetailBean.ListBean> videoList;
            private transient boolean selected;
        }

        /** A parse ("jiexi") entry for the play_from codes listed in playerCode. */
        @Data
        public static class JiexiDataListBean implements Serializable {
            private String playerCode;
            /** true: play url + episode url directly; false: ask url + episode url for the stream. */
            private boolean directConcat;
            /** "IJK" or another player name. */
            private String playerType;
            private String url;
        }

        /** Display name for a play_from code. */
        @Data
        public static class PlayerListBean implements Serializable {
            private String playerCode;
            private String playerName;
        }
    }
}
