/*
 * Parses the detail JSON with fastjson and filters the entries by name and, optionally, year. For
 * each match it walks the parallel play_from and play_url lists to collect one episode address per
 * official source. Addresses are kept in the order first seen, and duplicates are dropped.
 */
package com.dalsator.video_yygs.Util;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Bean.DetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks, from a MacCMS detail answer, the episode addresses on the official platforms (qq,
 * youku, mgtv, qiyi, bilibili) that the danmaku API can look up.
 */
public class DanmuParser {

    /**
     * Matched as substrings, so any play_from code that contains one of these names counts.
     */
    private static final String[] OFFICIAL_CODES = {"qq", "youku", "mgtv", "qiyi", "bilibili"};

    /**
     * Keeps the entries whose vod_name equals {@code name} (and whose vod_year equals
     * {@code year} when year is not empty). For each of their sources whose play_from code
     * contains an official platform code, adds the address of episode {@code num} (0-based) when
     * that source has it: one address per source. Never null; empty when the JSON cannot be read
     * or nothing fits.
     */
    public static List<String> parseDanmu(String detailJson, String name, String year, int num) {
        List<String> result = new ArrayList<>();
        if (StringUtil.isEmpty(detailJson) || name == null || num < 0) {
            return result;
        }
        DetailBean detail;
        try {
            detail = JSON.parseObject(detailJson, DetailBean.class);
        } catch (RuntimeException e) {
            return result;
        }
        if (detail == null || detail.getList() == null) {
            return result;
        }
        boolean checkYear = !StringUtil.isEmptyText(year);
        for (DetailBean.ListBean item : detail.getList()) {
            // Both names are trimmed and then compared exactly, with case counting.
            if (item == null || item.getVod_name() == null || !name.trim().equals(item.getVod_name().trim())) {
                continue;
            }
            if (checkYear && (item.getVod_year() == null || !year.trim().equals(item.getVod_year().trim()))) {
                continue;
            }
            if (StringUtil.isEmpty(item.getVod_play_from()) || StringUtil.isEmpty(item.getVod_play_url())) {
                continue;
            }
            // Sources are separated by $$$ and line up by index with the address groups; the loop
            // stops at the shorter array, so a source without a matching group is skipped.
            String[] froms = item.getVod_play_from().split("\\$\\$\\$");
            String[] urls = item.getVod_play_url().split("\\$\\$\\$");
            for (int i = 0; i < froms.length && i < urls.length; i++) {
                if (!isOfficial(froms[i])) {
                    continue;
                }
                // Episodes within one source are separated by #, and num indexes this array.
                String[] episodes = urls[i].split("#");
                if (num >= episodes.length) {
                    continue;
                }
                // "title$url" (a bare "url" is taken whole)
                String episode = episodes[num];
                int dollar = episode.indexOf('$');
                // For example, "EP1$abc$tag" becomes "abc$tag" here and "abc" after the cut below,
                // while "abc" with no $ is kept whole.
                String url = dollar >= 0 ? episode.substring(dollar + 1) : episode;
                int end = url.indexOf('$');
                url = (end >= 0 ? url.substring(0, end) : url).trim();
                // contains keeps only the first occurrence, so the same address found in two
                // sources is reported once.
                if (!url.isEmpty() && !result.contains(url)) {
                    result.add(url);
                }
            }
        }
        return result;
    }

    private static boolean isOfficial(String code) {
        for (String official : OFFICIAL_CODES) {
            if (code.contains(official)) {
                return true;
            }
        }
        return false;
    }
}
