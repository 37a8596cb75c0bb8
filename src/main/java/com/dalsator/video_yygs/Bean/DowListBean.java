/*
 * Name and path pair with Lombok accessors and value equality.
 */
package com.dalsator.video_yygs.Bean;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DowListBean {
    private String name;
    private String path;
}
