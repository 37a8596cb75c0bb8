/*
 * Connects MineFragment's annotated fields and its onClick handler to the views of an inflated
 * layout. The constructor looks up each view by id in source, stores the typed view in the
 * fragment's field, and gives every id listed on onClick a listener that forwards the click to
 * target.onClick. It also keeps the clickable views itself. unbind reverses this: it clears the
 * fragment's fields and removes each kept listener. It may run only once, after which the binding
 * holds no references.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; where the fragment also has a
   * field, it is the same view object.
   */
  private View iconClick;
  private View hisPlayClick;
  private View vodRemarksClick;
  private View layoutClick;
  private View adClick;
  private View yjClick;
  private View videoClick;
  private View ztClick;
  private View upClick;
  private View hisAllClick;
  private View clearClick;
  private View mzClick;
  private View fxClick;
  private View scClick;

  /**
   * findRequiredView throws if an id is not in source; the description string names the field or
   * method for that error message. The annotation marks this for the UI thread, where views and
   * their listeners are changed.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onClick'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", RoundedImageView.class);
    iconClick = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.his_play, "field 'hisPlay' and method 'onClick'");
    target.hisPlay = Utils.castView(view, R.id.his_play, "field 'hisPlay'", AppCompatTextView.class);
    hisPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vod_remarks, "field 'vodRemarks' and method 'onClick'");
    target.vodRemarks = Utils.castView(view, R.id.vod_remarks, "field 'vodRemarks'", AppCompatTextView.class);
    vodRemarksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // time takes no clicks, so lookup and cast happen in one call and no view is kept for unbind.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ad1 = Utils.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", AdItemView.class);
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdBannerView.class);
    // Ids a and b fill historyLayout and noHistoryView; the error messages use the id names.
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", RelativeLayout.class);
    target.noHistoryView = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ad, "field 'ad' and method 'onClick'");
    target.ad = Utils.castView(view, R.id.ad, "field 'ad'", LinearLayout.class);
    adClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views bound only for their click get no fragment field; this binding keeps the view so its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.yj, "method 'onClick'");
    yjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'onClick'");
    videoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zt, "method 'onClick'");
    ztClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.up, "method 'onClick'");
    upClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.his_all, "method 'onClick'");
    hisAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    clearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mz, "method 'onClick'");
    mzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fx, "method 'onClick'");
    fxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc, "method 'onClick'");
    scClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then sets each kept view's listener to null, which
   * drops the listener objects that refer to target.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.hisPlay = null;
    target.vodRemarks = null;
    target.time = null;
    target.layout = null;
    target.ad1 = null;
    target.ad2 = null;
    target.historyLayout = null;
    target.noHistoryView = null;
    target.ad = null;

    iconClick.setOnClickListener(null);
    iconClick = null;
    hisPlayClick.setOnClickListener(null);
    hisPlayClick = null;
    vodRemarksClick.setOnClickListener(null);
    vodRemarksClick = null;
    layoutClick.setOnClickListener(null);
    layoutClick = null;
    adClick.setOnClickListener(null);
    adClick = null;
    yjClick.setOnClickListener(null);
    yjClick = null;
    videoClick.setOnClickListener(null);
    videoClick = null;
    ztClick.setOnClickListener(null);
    ztClick = null;
    upClick.setOnClickListener(null);
    upClick = null;
    hisAllClick.setOnClickListener(null);
    hisAllClick = null;
    clearClick.setOnClickListener(null);
    clearClick = null;
    mzClick.setOnClickListener(null);
    mzClick = null;
    fxClick.setOnClickListener(null);
    fxClick = null;
    scClick.setOnClickListener(null);
    scClick = null;
  }
}
