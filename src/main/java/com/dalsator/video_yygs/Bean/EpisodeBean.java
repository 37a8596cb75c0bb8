/*
 * Groups numbered entries, each with a URL and click flag, under a class title and a type string,
 * with Lombok accessors and value equality.
 */
package com.dalsator.video_yygs.Bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class EpisodeBean implements Serializable {
  private boolean isclick;
  private String classTitle;

  private String jiexiType;
  private List<GatherListBean> gatherList;

  @Data
  @NoArgsConstructor
  @EqualsAndHashCode
  @ToString
  public static class GatherListBean implements Serializable {
    private String num;
    private String url;
    /**
     * This flag is part of equals and hashCode, so toggling it changes how the entry compares and
     * hashes, for example inside a HashSet.
     */
    private boolean isclick;
  }
}
