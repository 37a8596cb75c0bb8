/*
 * Mirrors a response with a code, a message and nested data whose rows each carry a year and a
 * list of playlink URLs; Lombok @Data generates accessors at every nesting level.
 */
package com.dalsator.video_yygs.Bean;

import java.util.List;

import lombok.Data;

@Data
public class SLLBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private LongDataBean longData;

        @Data
        public static class LongDataBean {
            private List<RowsBean> rows;

            @Data
            public static class RowsBean {
                private String year;
                private List<SeriesPlaylinksBean> seriesPlaylinks;

                @Data
                public static class SeriesPlaylinksBean {
                    private String url;
                }
            }
        }
    }
}
