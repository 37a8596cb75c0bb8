/*
 * Holds a response of code, message and one data object that names a type by id and name, with its
 * recommended video list. The entries mirror MoreBean's video entries but lack vod_sub,
 * vod_pubdate and vod_time.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

@Data
public class NewVideoListBean {


    private DataBean data;
    private String msg;
    private int code;

    @Data
    public static class DataBean {


        private int type_id;
        private String type_name;
        private List<RecommendListBean> recommend_list;

        @Data
        public static class RecommendListBean {

            private int vod_id;
            private String vod_name;
            private String vod_pic;
            private String vod_remarks;
            private String vod_actor;
            private String vod_blurb;
            private String vod_pic_slide;

        }
    }
}
