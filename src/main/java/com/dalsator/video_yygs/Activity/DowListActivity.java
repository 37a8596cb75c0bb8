/*
 * Lists the files in the YygVideo folder under the public Downloads directory. A tap plays a file
 * in an external viewer, and a long press deletes it after confirmation. initData reads the
 * adapter that initView creates, so initView must run first. videoList is shared with the adapter,
 * and every click position indexes into it.
 */
package com.dalsator.video_yygs.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dalsator.video_yygs.Adapter.DowListAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DowListBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.Interface.OnUpDialogClickListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DarkModeUtils;
import com.dalsator.video_yygs.Util.DialogUtils;
import com.dalsator.video_yygs.Util.FileUtil;
import com.dalsator.video_yygs.Util.LogUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DowListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ad1)
    AdItemView ad1;
    @BindView(R.id.ad2)
    AdBannerView ad2;
    @BindView(R.id.f)
    View titleBar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Set in initData and reused by the delete handler to locate the file by name.
     */
    public String downloadDir;
    public List<DowListBean> videoList = new ArrayList<>();
    public DowListAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_dow_list;
    }

    @Override
    public void initData() {
        try {
            // Appending to the directory's string form gives, for example, the device's Downloads
            // path followed by /YygVideo.
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/YygVideo";
            File[] files = FileUtil.listFiles(downloadDir);
            // Each file is appended through addVideo. A null listing makes Arrays.asList throw,
            // which the catch absorbs the same way as a missing folder.
            Arrays.asList(files).stream().forEach(this::addVideo);
        } catch (Exception e) {
            // a missing or unreadable folder leaves the list empty
        }
        // This sits outside the try, so the adapter is notified and listeners are set even when
        // listing fails.
        adapter.notifyDataSetChanged();
        adapter.setOnPlayClickListener(new OnClickItemListener() {
            @Override
            public void onItemClick(int position, String data) {
                playVideo(videoList.get(position).getPath());
            }
        });
        adapter.setOnLongClickListener(new OnClickItemListener() {
            @Override
            public void onItemClick(int position, String data) {

                DialogUtils.showConfirmDialog(mContext, "是否删除该视频？", new OnUpDialogClickListener() {
                    @Override
                    public void onUpDialogClick(Dialog dialog, View view) {

                        // Only the confirm button (gx) deletes; any other button leaves the file
                        // and the list untouched.
                        if (view.getId() == R.id.gx) {
                            // The file is deleted by name within downloadDir, and the row is then
                            // removed by the same position the long press reported.
                            FileUtil.deleteFile(downloadDir, new File(videoList.get(position).getPath()).getName());
                            videoList.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }

    @Override
    public void initView() {
        ad1.loadAd(this);
        ad2.loadAd(this);
        title.setText("本地视频");

        ImmersionBar.with(this)
                .reset()
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(DarkModeUtils.getInstance(mContext).getMode() == 0)
                .navigationBarColorInt(ThemeUtil.resolveThemeColor(mContext,R.attr.app_background))
                .init();

        adapter = new DowListAdapter(mContext, videoList);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

    }


    public final void addVideo(File file) {
        // Any path containing "nomedia" anywhere is skipped, including a .nomedia marker file.
        if (file.getAbsolutePath().contains("nomedia")) {
            return;
        }
        DowListBean downListBean = new DowListBean();
        downListBean.setName(file.getName());
        downListBean.setPath(file.getAbsolutePath());
        videoList.add(downListBean);
        LogUtil.debug(file.getAbsolutePath());
    }

    @OnClick({R.id.back, R.id.title})
    public void onClick(View view) {
        // title is also routed here, but only back has a case, so title taps do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only ad1 gets an explicit destroy; ad2 has none here.
        ad1.destroy();
    }

    public void playVideo(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The player app reads the file through the app's FileProvider, with a read grant
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath));
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
