/*
 * Lombok generates the accessors, and keys missing from the answer leave their fields null, zero
 * or false.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

/**
 * Douban's search_subjects answer (fastjson).
 */
@Data
public class HotBean {

    private List<SubjectsBean> subjects;

    @Data
    public static class SubjectsBean {
        /**
         * Not sent by douban: the app marks its feed-ad rows with 5 (see PHAdapter).
         */
        private int type;
        private String episodes_info;
        private String rate;
        private int cover_x;
        private String title;
        private String url;
        private boolean playable;
        private String cover;
        private String id;
        private int cover_y;
        private boolean is_new;
    }
}
