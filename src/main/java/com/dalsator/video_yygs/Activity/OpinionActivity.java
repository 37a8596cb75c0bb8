/*
 * Feedback screen. It sets up the immersive title bar. On commit it trims the typed text, refuses
 * empty text, and hands the rest to the presenter before closing. The PublicView callbacks are all
 * empty, so the screen never waits for or reacts to the presenter's answer.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.ThemeUtil;

/**
 * Feedback: the text goes to the backend's guestbook (PublicPersenter.submitGuestbook).
 */
public class OpinionActivity extends BaseActivity implements PublicView {

    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    EditText edit;
    public PublicPersenter presenter;

    @Override
    public int intiLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initView() {
        // Dark status bar text is requested only when DarkModeUtils reports mode 0; the navigation
        // bar takes the theme's app_background color.
        ImmersionBar.with(this).reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background))
                .init();
        title.setText("意见反馈");
    }

    @Override
    public void initData() {
        // The presenter is created here rather than in the constructor, so the commit branch
        // depends on initData having run first.
        presenter = new PublicPersenter(this, mContext);
    }

    @OnClick({R.id.back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Trimming first means text made only of spaces counts as empty and is rejected
                // with a toast.
                String content = edit.getText().toString().trim();
                if (content.equals("")) {
                    showToast("输入不能为空！");
                    return;
                }
                presenter.submitGuestbook(content);
                // The thanks toast and finish follow the call at once, without waiting for
                // onSuccess or onError.
                showToast("提交成功，感谢您的反馈！");
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSuccess(String result, int type) {
    }
}
