/*
 * Shows a bottom sheet with three share actions for a configured text: send it to one of two
 * messaging apps through an explicit ACTION_SEND intent, or copy it to the clipboard.
 * onActivityCreated replaces the default text with the one from InitModel. onClick routes each
 * bound layout to shareTo or to the clipboard, and each of these actions dismisses the sheet
 * afterwards.
 */
package com.dalsator.video_yygs.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.R;

public class ShareDialogFragment extends BaseDialogFragment {
  @BindView(R.id.qq)
  LinearLayout qqLayout;
  @BindView(R.id.wx)
  LinearLayout wechatLayout;
  @BindView(R.id.lj)
  LinearLayout copyLayout;
  /**
   * Default text, used only until onActivityCreated loads the configured one.
   */
  public String shareText = "  #免费影视 #高清观影";

  @Override
  public boolean isFullWidth() {
    return true;
  }

  @Override
  public int getDialogStyle() {
    return R.style.dialogs;
  }

  @Override
  public void applyWindowParams(Window window) {
    window.setWindowAnimations(R.style.bottomToTopAnim);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // The sheet is only as tall as its content, anchored at the bottom.
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_share_dialog;
  }

  // 1 shares to QQ, anything else to WeChat
  public void shareTo(int type) {
    // The intent names the target activity directly, so the system chooser is skipped and only
    // that app receives the text.
    Intent intent = new Intent();
    if (type == 1) {
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
    } else {
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
    }

    intent.setAction(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
    intent.setType("text/plain");
    this.startActivity(intent);
    this.dismiss();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.shareText = InitModel.getInstance().getInfoData().getShareText();
  }

  @OnClick({R.id.qq, R.id.wx, R.id.lj})
  public void onClick(View view) {
    // wx maps to type 2, which shareTo treats like any value other than 1.
    switch(view.getId()) {
        case R.id.wx:
            this.shareTo(2);
            break;
        case R.id.lj:
            ClipboardManager clipboard = (ClipboardManager)this.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has no label; only the text is placed on the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, this.shareText));
            this.showToast("下载链接已复制到剪切板");
            this.dismiss();
            break;
        case R.id.qq:
            this.shareTo(1);
    }
  }
}
