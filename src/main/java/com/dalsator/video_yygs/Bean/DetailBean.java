/*
 * Models a paged list response: a status code and message, paging counters, and a list of entries
 * that each describe one title. Lombok generates the accessors, equals, hashCode and toString, and
 * both classes implement Serializable.
 */
package com.dalsator.video_yygs.Bean;

import com.dalsator.video_yygs.Jiexi.JiexiBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
public class DetailBean implements Serializable {

    private int code;
    private String msg;
    private int page;
    private int pagecount;
    private String limit;
    private int total;
    private List<ListBean> list;

    @Data
    @EqualsAndHashCode
    @ToString
    @NoArgsConstructor
    public static class ListBean implements Serializable {
        private int type;//判断是详情还是电影点播
        private String cjUrl;
        private int vod_id;
        private String vod_name;
        private String vod_class;
        private String vod_pic;
        private String vod_pic_slide;
        private String vod_actor;
        private String vod_remarks;
        private String vod_lang;
        private String vod_year;
        private String vod_score;
        private String vod_douban_score;
        private String vod_play_from;
        private String vod_play_url;
        private String vod_down_url;
        private String vod_area;
        private String vod_blurb;
        private String type_name;
        private int play;
        /**
         * Java serialization of an entry succeeds only if the object held here is null or of a
         * serializable class.
         */
        private JiexiBean.UrlListBean urlListBean;

        public ListBean(int type) {
            this.type = type;
        }
    }
}
