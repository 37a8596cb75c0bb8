/*
 * Flat record of one item. For the boolean isNew, Lombok generates isNew() and setNew(), not
 * getIsNew().
 */
package com.dalsator.video_yygs.Bean;

import lombok.Data;

@Data
public class PHBean {

    private String episodesInfo;
    private String rate;
    private int coverX;
    private String title;
    private String url;
    private boolean playable;
    private String cover;
    private String id;
    private int coverY;
    private boolean isNew;
}
