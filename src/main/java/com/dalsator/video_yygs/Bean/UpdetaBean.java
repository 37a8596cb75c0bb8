/*
 * Mirrors an update response: a code, a message and data naming a version, its download URL and
 * whether updating is forced.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Serializable with its nested DataBean.
 */
@Data
public class UpdetaBean implements Serializable {


    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private int id;
        private int userId;
        private int versionCode;
        private boolean forceUpdate;
        private String downloadUrl;

        private String description;
        /**
         * Release time stays a plain String; nothing here parses it.
         */
        private String releaseTime;

    }
}
