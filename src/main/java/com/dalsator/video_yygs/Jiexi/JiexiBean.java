/*
 * Holds the video source list and the parse-service list as one Serializable configuration, with a
 * process-wide instance kept in a static field that callers set and read. Lombok @Data generates
 * accessors, equals, hashCode and toString for the non-static fields of the outer class and of
 * both nested beans. DEFAULT_JSON carries a default configuration whose urlList and jiexiList
 * arrays mirror the two lists.
 */
package com.dalsator.video_yygs.Jiexi;

import com.dalsator.video_yygs.Bean.DetailBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class JiexiBean implements Serializable {

    public static JiexiBean instance;
    public List<UrlListBean> urlList;
    public List<JiexiListBean> jiexiList;
    public static JiexiBean getInstance() {
        return instance;
    }
    public static void setInstance(JiexiBean instance) {
        JiexiBean.instance = instance;
    }

    @Data
    public static class UrlListBean implements Serializable {

        public String url;
        public String name;
        /**
         * In DEFAULT_JSON id runs 1 to 5 while sort runs 0 to 4 across the five sources.
         */
        public int id;
        public int sort;
        public int play;
        public String type;

        public List<DetailBean.ListBean> videoList;
        public boolean selected;

    }

    @Data
    public static class JiexiListBean  implements Serializable {

        public String name;
        public String jiexiurl;
        public String obgSrt;
        public String jiexi;
      public   String type;
    }

    // 默认的视频源与解析配置
    public static String DEFAULT_JSON = "{\"urlList\":[{\"url\":\"http://vod-source.example/api.php/provide/vod/\",\"name\":\"默认源\",\"id\":1,\"sort\":0,\"type\":\"m3u8\",\"jiexiId\":0},{\"url\":\"https://cj.lziapi.com/api.php/provide/vod/\",\"name\":\"量子\",\"id\":2,\"sort\":1,\"type\":\"m3u8\",\"jiexi\":0,\"jiexiId\":0},{\"url\":\"http://by.bfzyapi.com/api.php/provide/vod/\",\"name\":\"暴风\",\"id\":3,\"sort\":2,\"type\":\"m3u8\",\"jiexi\":0,\"jiexiId\":0},{\"url\":\"https://suoniapi.com/api.php/provide/vod/from/snm3u8/\",\"name\":\"索尼\",\"id\":4,\"sort\":3,\"type\":\"m3u8\",\"jiexi\":0,\"jiexiId\":0},{\"url\":\"https://api.guangsuapi.com/api.php/provide/vod/from/gsm3u8/\",\"name\":\"光速\",\"id\":5,\"sort\":4,\"type\":\"m3u8\",\"jiexi\":0,\"jiexiId\":0}],\"jiexiList\":[{\"name\":\"A解析\",\"jiexiurl\":\"http://203.0.113.10:880/analysis/json/?uid=YOUR_UID&my=YOUR_KEY&url=\",\"obgSrt\":\"url\",\"jiexi\":\"seven\"}]}";
}
