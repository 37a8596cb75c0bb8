/*
 * Shows a video's details in a dialog anchored to the bottom of the screen, filled from a
 * DetailBean.ListBean passed in the "bean" argument. setWindowParams makes the window full width
 * and slides it up from the bottom. Its height is the screen height minus the height of a 16:9
 * frame as wide as the screen. onActivityCreated reads the bean and fills the image and text views
 * bound through IntroduceFragment_ViewBinding.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntroduceFragment extends BaseDialogFragment {
    @BindView(R.id.icon)
    RoundedImageView icon;
    /**
     * Set from the arguments in onActivityCreated; it is null before that runs.
     */
    public DetailBean.ListBean bean;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ru)
    TextView score;
    @BindView(R.id.vod_area)
    TextView vodArea;
    @BindView(R.id.rus)
    LinearLayout scoreLayout;
    @BindView(R.id.vod_year)
    TextView vodYear;
    @BindView(R.id.a)
    TextView actorLabel;
    @BindView(R.id.vod_actor)
    TextView vodActor;
    @BindView(R.id.b)
    TextView blurbLabel;
    @BindView(R.id.vod_blurb)
    TextView vodBlurb;
    @BindView(R.id.vod_class)
    TextView vodClass;

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getThemeStyle() {
        return R.style.dialogs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduce;
    }

    @Override
    public void setWindowParams(Window window) {
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;    //宽
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;   //高
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For a 1080×2340 screen, 1080 / 1920 * 1080 = 607.5, cast to 607, so the dialog is 2340 -
        // 607 = 1733 pixels tall and leaves that 607-pixel strip above it.
        params.height = height - (int) ((float) width / 1920 * 1080);

        // Bottom gravity pins the shortened window to the lower edge, which matches the
        // bottom-to-top animation.
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The caller must supply a ListBean under the key "bean"; without it the reads below have
        // nothing to work with.
        bean = (DetailBean.ListBean) getArguments().getSerializable("bean");

        Glide.with(context).load(bean.getVod_pic()).into(icon);
        name.setText(bean.getVod_name());
        vodArea.setText(bean.getVod_area());
        score.setText(bean.getVod_score());
        // Joins three fields with slashes, e.g. year 2020, language English and remarks HD give
        // "2020/English/HD".
        vodYear.setText(bean.getVod_year() + "/" + bean.getVod_lang() + "/" + bean.getVod_remarks());
        vodClass.setText(bean.getVod_class());
        vodActor.setText(bean.getVod_actor());
        vodBlurb.setText(bean.getVod_blurb());

    }
}
