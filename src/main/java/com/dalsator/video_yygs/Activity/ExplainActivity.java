/*
 * Screen that shows the activity_explain layout. Its view and data setup hooks do nothing.
 */
package com.dalsator.video_yygs.Activity;

import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.R;

public class ExplainActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.activity_explain;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
