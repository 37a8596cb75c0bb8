/*
 * Bottom sheet over the play screen. onActivityCreated fills the list once with the devices
 * DeviceManager returns from searchDevices. A tap asks DeviceManager to cast to that device; the
 * dialog closes on success and stays open with a toast otherwise.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.dalsator.video_yygs.Adapter.DeviceAdapter;
import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.R;
import com.nesp.android.cling.entity.ClingDevice;
import com.nesp.android.cling.service.DeviceManager;

/**
 * Cast dialog: lists the TV renderers found on the network and sends the address the play screen
 * left in com.nesp.android.cling.a.b to the one picked.
 */
public class ScreenFragment extends BaseDialogFragment {
    public DeviceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen;
    }

    @Override
    public void setWindowLayout(Window window) {
        // Full width and content height, pinned to the bottom of the screen.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ListView devices = findView(R.id.lv_devices);
        adapter = new DeviceAdapter(mContext);
        devices.setAdapter(adapter);
        // Searched only once, when the dialog is created; nothing here refreshes the list while it
        // stays open.
        adapter.addAll(DeviceManager.getInstance().searchDevices());
        devices.setOnItemClickListener((parent, view, position, id) -> {
            ClingDevice device = adapter.getItem(position);
            // cast's boolean decides the outcome: true toasts the device's friendly name and
            // closes, false keeps the dialog open for another pick.
            if (DeviceManager.getInstance().cast(device, com.nesp.android.cling.a.b)) {
                showToast("已投屏到 " + device.getDevice().getDetails().getFriendlyName());
                dismiss();
            } else {
                showToast("暂无可投屏的播放地址");
            }
        });
    }
}
