/*
 * Plain holder for one saved title whose public fields are all filled by its single constructor;
 * it defines no equals or hashCode, so items compare by identity.
 */
package com.dalsator.video_yygs.Bean;

public class FavoriteItem {
    public String url;
    public String imageUrl;
    public String title;
    public String actor;
    public String description;
    public String releaseDate;
    public long id;

    /**
     * The url argument comes sixth, after releaseDate and before id, unlike its field position.
     */
    public FavoriteItem(String imageUrl, String title, String actor, String description, String releaseDate,String url, long id) {
        this.imageUrl = imageUrl;
        this.url=url;
        this.title = title;
        this.actor = actor;
        this.description = description;
        this.releaseDate = releaseDate;
        this.id = id;
    }


}
