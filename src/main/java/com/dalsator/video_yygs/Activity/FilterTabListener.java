/*
 * Tab listener for one filter row of FilterFragment. A selected position becomes the matching
 * option string, which is stored in the fragment field named by the filter. The list is then
 * fetched again from page 1.
 */
package com.dalsator.video_yygs.Activity;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dalsator.video_yygs.Bean.NewClassBean;
import com.dalsator.video_yygs.Util.FilterOptions;

class FilterTabListener implements OnTabSelectListener {
    private final FilterFragment filterFragment;
    private final NewClassBean.DataBean.TypeListBean.FilterTypeListBean filterType;

    public FilterTabListener(FilterFragment filterFragment, NewClassBean.DataBean.TypeListBean.FilterTypeListBean filterType) {
        this.filterFragment = filterFragment;
        this.filterType = filterType;
    }

    @Override
    public void onTabSelect(int position) {
        // Indexes the same list the row's titles came from, which is the year options for the year
        // row. Position 2 therefore picks the third title shown.
        String section = filterType.getName().equals("year")
                ? FilterOptions.getYears().get(position)
                : filterType.getList().get(position);
        String filterName = filterType.getName();
        // A filter name outside these five changes no field but still refetches.
        switch (filterName) {
            case "area":
                filterFragment.areaType = section;
                break;
            case "lang":
                filterFragment.langType = section;
                break;
            case "class":
                filterFragment.classType = section;
                break;
            case "year":
                filterFragment.yearType = section;
                break;
            case "sort":
                filterFragment.sortType = section;
                break;
        }
        filterFragment.page = 1;
        filterFragment.fetchVideos();
    }

    @Override
    public void onTabReselect(int position) {

    }
}
