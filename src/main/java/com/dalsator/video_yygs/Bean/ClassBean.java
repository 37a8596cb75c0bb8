/*
 * Models a paged list response from the server for Gson and Serializable: it holds a status code
 * and message, paging counts, a list of items and a list of categories. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.dalsator.video_yygs.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ClassBean implements Serializable {

    private int code;
    private String msg;
    private int page;
    private int pagecount;
    private String limit;
    private int total;
    private List<ListBean> list;
    /**
     * The JSON key "class" is a Java keyword, so Gson maps it onto the field classX.
     */
    @SerializedName("class")
    private List<classXBean> classX;

    @Data
    public static class ListBean implements Serializable {

        private int vod_id;
        private String vod_name;
        private int type_id;
        private String type_name;
        private String vod_en;
        private String vod_time;
        private String vod_remarks;
        private String vod_play_from;
    }

    @Data
    public static class classXBean implements Serializable {

        private int type_id;
        private int type_pid;
        private String type_name;
    }
}
