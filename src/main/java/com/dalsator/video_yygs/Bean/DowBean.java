/*
 * Mutable holder of a URL, title, remark and click flag, with Lombok accessors and value equality.
 */
package com.dalsator.video_yygs.Bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DowBean {

    private String url;
    private String title;
    private String remark;
    private boolean click;
}
