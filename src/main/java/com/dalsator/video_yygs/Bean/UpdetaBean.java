package com.dalsator.video_yygs.Bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The nested DataBean does not implement Serializable, so serializing with non-null data fails.
 */
@Data
public class UpdetaBean implements Serializable {


    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private int userId;
        private int versionCode;
        /**
         * A boolean defaults to false when the key is missing.
         */
        private boolean forceUpdate;
        private String downloadUrl;

        private String description;
        private String releaseTime;

    }
}
