/*
 * Shows a bottom or side search panel that queries every configured search source for a name and
 * lists the sources that returned videos next to the videos of the chosen source.
 * onActivityCreated sends one presenter request per source, tagged with the source id. onSuccess
 * treats its cmd as that id, stores the parsed videos on the matching source through collectResult
 * and refreshes both lists. resultList feeds the source list and videoList feeds the video list; a
 * source click swaps videoList to that source's videos, and a video click is given the source's
 * url and play values and passed to the listener from setDetailClickListener.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dalsator.video_yygs.Adapter.SearchLAdapter;
import com.dalsator.video_yygs.Adapter.SearchZAdapter;
import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickDetailItemListener;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseDialogFragment implements PublicView {
  public PublicPersenter presenter;
  public List<InfoBean.DataBean.SearchDataListBean> searchDataList;
  @BindView(R.id.exit)
  public ImageView exit;
  @BindView(R.id.recycler)
  public RecyclerView recycler;
  @BindView(R.id.recyclers)
  public RecyclerView recyclers;
  @BindView(R.id.b)
  public TextView sourceLabel;
  public List<InfoBean.DataBean.SearchDataListBean> resultList = new ArrayList();
  public List<DetailBean.ListBean> videoList = new ArrayList();
  public SearchZAdapter searchAdapter;
  public SearchLAdapter videoAdapter;
  public InfoBean.DataBean.SearchDataListBean selectedBean;
  public OnClickDetailItemListener detailClickListener;
  public int selectedIndex;

  /**
   * Sources match on id alone, so two entries with the same id count as one source.
   */
  public static boolean isSameSource(InfoBean.DataBean.SearchDataListBean bean,
                          InfoBean.DataBean.SearchDataListBean other) {
    return other.getId() == bean.getId();
  }

  // Queries a search source unless it already produced a result
  public static void queryItem(SearchFragment fragment, String name,
                       InfoBean.DataBean.SearchDataListBean bean) {
    // A source already in resultList is skipped, so its id is not requested twice; on a fresh
    // fragment resultList is empty and every source is queried.
    if (!fragment.resultList.stream().anyMatch((other) -> isSameSource(bean, other))) {
      // The source id goes along with the request and comes back as the cmd of onSuccess, which is
      // how each answer is matched to its source.
      fragment.presenter.loadDetailByName(bean.getUrl(), bean.getId(), StringUtil.formatKeyword(name, 4));
    }
  }

  // Attaches the returned videos to the source whose id matches the response
  public static void collectResult(SearchFragment fragment, int id, DetailBean detail,
                       InfoBean.DataBean.SearchDataListBean bean) {
    // Only the source whose id equals the response cmd takes the list, and an empty or missing
    // list leaves both the source and resultList untouched.
    if (id == bean.getId() && !StringUtil.isEmpty(detail.getList())) {
      bean.setVideoList(detail.getList());
      // A source that answers again gets its video list replaced but is not added to resultList a
      // second time.
      if (!fragment.resultList.contains(bean)) {
        fragment.resultList.add(bean);
      }
    }
  }

  /**
   * Static accessors expose the fragment's lists and listener as raw types to code outside the
   * instance.
   */
  public static List getResultList(SearchFragment fragment) {
    return fragment.resultList;
  }

  public static OnClickDetailItemListener getDetailClickListener(SearchFragment fragment) {
    return fragment.detailClickListener;
  }

  public static List getVideoList(SearchFragment fragment) {
    return fragment.videoList;
  }

  @Override
  public boolean isFullWidth() {
    return true;
  }

  @Override
  public int getDialogStyle() {
    return R.style.dialogs;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_search;
  }

  @Override
  public void applyWindowParams(Window window) {
    int width = this.getActivity().getResources().getDisplayMetrics().widthPixels;
    int height = this.getActivity().getResources().getDisplayMetrics().heightPixels;
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setWindowAnimations(R.style.bottomToTopAnim);
    Display display = window.getWindowManager().getDefaultDisplay();
    int rotation = display.getRotation();
    // Rotation values 0 and 180 are the two portrait orientations, so any other value is treated as
    // landscape.
    if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) {
        // Landscape: side panel on the right
        lp.width = width / 3 + DensityUtil.dp2px(mContext, 50.0F);
        // In landscape at 2340 pixels wide, the panel is 780 pixels plus 50dp in pixels wide and
        // spans the full height on the end edge.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.END;
    } else {
        // Portrait: fill the space below a 16:9 area at the top
        int topHeight = (int)((float)width / 1920.0F * 1080.0F);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example in portrait at 1080x2340 pixels: topHeight is 1080/1920*1080 = 607.5, cut to
        // 607, so the panel is 2340-607 = 1733 pixels tall at full width.
        lp.height = height - topHeight;
        lp.gravity = Gravity.BOTTOM;
    }
    window.setAttributes(lp);
  }

  @Override
  public int getTheme() {
    return androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dark;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    this.findView(R.id.exit).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SearchFragment.this.dismiss();
      }
    });
    presenter = new PublicPersenter(this, mContext);
    // The caller must supply a "name" argument; it is the search keyword sent to every source.
    String searchName = getArguments().getString("name");
    // The source list comes from the shared InitModel, which SplashScreenActivity fills from its
    // cmd 2 response.
    searchDataList = InitModel.getInstance().getInfoBean().getData().getSearchDataList();
    if (searchDataList != null && !StringUtil.isEmpty(searchDataList)) {
        searchDataList.forEach((item) -> {
            queryItem(this, searchName, item);
        });
    } else {
        this.showToast("资源未初始化，请重启应用。");
    }
    // The adapters are built after the requests are sent and are given the fragment's own lists,
    // which later code changes in place with clear and addAll before notifying.
    this.recycler.setLayoutManager(new LinearLayoutManager(this.mContext));
    this.searchAdapter = new SearchZAdapter(this.resultList, this.mContext, this.recyclers);
    this.recycler.setAdapter(this.searchAdapter);
    this.recyclers.setLayoutManager(new LinearLayoutManager(this.mContext));
    this.videoAdapter = new SearchLAdapter(this.mContext, this.videoList);
    this.recyclers.setAdapter(this.videoAdapter);
    this.searchAdapter.setItemClickListener(new OnClickItemListener() {
      @Override
      public void onItemClick(int pos, String url) {
        try {
          // An index out of range or a source without videos falls into the catch and only shows a
          // toast.
          SearchFragment.this.selectedBean = SearchFragment.this.resultList.get(pos);
          SearchFragment.this.videoList.clear();
          SearchFragment.this.videoList.addAll(SearchFragment.this.resultList.get(pos).getVideoList());
          SearchFragment.this.videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
          SearchFragment.this.showToast("请重新搜索！");
        }
      }
    });
    this.videoAdapter.setClickListener(new OnClickDetailItemListener() {
      @Override
      public void onDetailItemClick(int index, DetailBean.ListBean item) {
        // The video item is stamped with the selected source's url and play values before
        // forwarding; selectedBean is set by the first successful response or by a source click.
        item.setCjUrl(SearchFragment.this.selectedBean.getUrl());
        item.setPlay(SearchFragment.this.selectedBean.getPlay());
        SearchFragment.this.detailClickListener.onDetailItemClick(index, item);
      }
    });
  }

  @Override
  public void showLoading() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void onSuccess(String data, int cmd) {
    // The response body is parsed with fastjson into one DetailBean and then offered to every
    // source, so collectResult can pick the source whose id equals cmd.
    DetailBean bean = JSON.parseObject(data, DetailBean.class);
    searchDataList.forEach((item) -> {
      collectResult(this, cmd, bean, item);
    });
    if (!StringUtil.isEmpty(this.resultList)) {
      // The first answer selects the first source; later answers keep the source the user picked
      // and show its videos.
      if (this.selectedBean == null) {
        this.selectedBean = this.resultList.get(0);
      }
      this.videoList.clear();
      this.videoList.addAll(this.selectedBean.getVideoList());

      // Selection flags are set by identity, so exactly the selected source is marked for the
      // source adapter.
      for(int i = 0; i < this.resultList.size(); ++i) {
        this.resultList.get(i).setSelected(this.resultList.get(i) == this.selectedBean);
      }

      this.searchAdapter.notifyDataSetChanged();
      this.videoAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Must be set before any video is clicked, because video clicks are forwarded to this listener
   * directly.
   */
  public void setDetailClickListener(OnClickDetailItemListener detailClickListener) {
    this.detailClickListener = detailClickListener;
  }

  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }
}
