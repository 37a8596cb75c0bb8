/*
 * Splits the two play fields in step, pairing the n-th source name with the n-th URL block. It
 * builds one EpisodeBean per source, holding that source's episodes in their original order.
 */
package com.dalsator.video_yygs.Util;

import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.EpisodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a title's vod_play_from / vod_play_url into its sources: sources are split by "$$$",
 * episodes by "#", and each episode is "name$address" (a bare address is numbered from 1).
 */
public class SourceParser {

    public static List<EpisodeBean> parse(DetailBean.ListBean detail) {
        List<EpisodeBean> sources = new ArrayList<>();
        if (StringUtil.isEmpty(detail.getVod_play_from()) || StringUtil.isEmpty(detail.getVod_play_url())) {
            return sources;
        }
        String[] froms = detail.getVod_play_from().split("\\$\\$\\$");
        String[] urls = detail.getVod_play_url().split("\\$\\$\\$");
        // Only pairs present in both fields are used; extras in the longer field are dropped.
        for (int i = 0; i < froms.length && i < urls.length; i++) {
            List<EpisodeBean.GatherListBean> gatherList = new ArrayList<>();
            for (String item : urls[i].split("#")) {
                if (StringUtil.isEmpty(item.trim())) continue;
                EpisodeBean.GatherListBean gather = new EpisodeBean.GatherListBean();
                // The first '$' splits the name from the address. Example: "E1$u1#u2" gives E1
                // with u1, and the bare u2 gets number "2", counting only kept items.
                int cut = item.indexOf('$');
                gather.setNum(cut < 0 ? String.valueOf(gatherList.size() + 1) : item.substring(0, cut));
                gather.setUrl(cut < 0 ? item : item.substring(cut + 1));
                gatherList.add(gather);
            }
            // A source with no episodes is left out, so result indexes can differ from the froms
            // indexes.
            if (gatherList.isEmpty()) continue;
            EpisodeBean source = new EpisodeBean();
            source.setClassTitle(froms[i]);
            source.setGatherList(gatherList);
            sources.add(source);
        }
        return sources;
    }
}
