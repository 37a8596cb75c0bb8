/*
 * Holds a title with a list of name and URL entries; Lombok @Data generates the accessors.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

@Data
public class RecBean {

    private String title;
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private String name;
        private String url;
    }
}
