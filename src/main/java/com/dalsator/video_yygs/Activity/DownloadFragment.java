/*
 * Bottom dialog that lists downloadable items and starts downloads for the ones picked. When the
 * activity is created, it parses the "data" argument into DowBean entries and shows them in a
 * seven-column grid through DowAdapter. It keeps "name" as a folder prefix. The adapter and the
 * click handler share the beans list, so tapping the dow button hands each entry whose isClick()
 * is true to a new Downloader.
 */
package com.dalsator.video_yygs.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsator.video_yygs.Adapter.DowAdapter;
import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.DowBean;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.Downloader;
import com.dalsator.video_yygs.Util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends BaseDialogFragment {

    public static final String ARG_PARAM1 = "param1";
    public String title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.dow)
    AppCompatButton dow;
    public List<DowBean> beans = new ArrayList<>();
    public String folderName;

    public static DownloadFragment newInstance(String param1, String param2) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean cancelOnTouchOutside() {
        return true;
    }

    @Override
    public int getStyleRes() {
        return R.style.dialogs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    public void setWindowLayout(Window window) {
        // Derives the dialog height. Width * 1080 / 1920 is the height of a 16:9 band as wide as
        // the screen, and the dialog takes what is left below it. For a 1080 x 2340 screen, 1080 /
        // 1920 * 1080 = 607.5, cast to 607, so the height is 2340 - 607 = 1733 pixels.
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = getActivity().getResources().getDisplayMetrics().heightPixels;
        width = (int) (width / 1920.0F * 1080.0F);

        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height - width;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String data = getArguments().getString("data");
        folderName = getArguments().getString("name");
        // "data" holds entries separated by '#', each written as "title$url". An entry with no '$'
        // throws at parts[1], and a missing "data" throws at split. The '$' is escaped because
        // split takes a regex.
        String[] split = data.split("#");

        for (int i = 0; i < split.length; i++) {
            String item = split[i];
            String[] parts = item.split("\\$");
            DowBean dowBean = new DowBean();
            dowBean.setTitle(parts[0]);
            dowBean.setUrl(parts[1]);
            beans.add(dowBean);
        }

        LogUtil.debug(beans.toString());
        // Seven columns per row. onClick later reads isClick() from the same DowBean objects this
        // adapter is given.
        recycler.setLayoutManager(new GridLayoutManager(context, 7));
        recycler.setAdapter(new DowAdapter(beans, context));

    }

    @OnClick({R.id.dow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dow:
                // Each selected entry gets its own Downloader. The file name is the URL's last
                // path segment. The third argument joins folderName and the title with no
                // separator, so "A" and "01" give "A01".
                beans.forEach(dowBean -> {
                    if (dowBean.isClick()) {
                        new Downloader(context).download(dowBean.getUrl(), Uri.parse(dowBean.getUrl()).getLastPathSegment(), folderName + dowBean.getTitle());
                    }
                });
                break;
        }
    }
}
