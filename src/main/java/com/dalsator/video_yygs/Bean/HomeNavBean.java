/*
 * Models a response with a numeric code, a message and a list of navigation entries, each pairing
 * an id with a name.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

@Data
public class HomeNavBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int navigationId;
        private String navigationName;
    }
}
