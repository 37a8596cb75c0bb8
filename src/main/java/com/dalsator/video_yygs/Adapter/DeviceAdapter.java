/*
 * Shows discovered Cling devices in a ListView: each row is inflated from devices_items, or reused
 * when a recycled row is passed in, and filled with a fixed icon and the device's friendly name.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsator.video_yygs.R;
import com.nesp.android.cling.entity.ClingDevice;

public class DeviceAdapter extends ArrayAdapter<ClingDevice> {
    public LayoutInflater inflater;

    public DeviceAdapter(Context context) {
        // Passes 0 as the layout resource because getView inflates rows itself, so ArrayAdapter's
        // own view creation is never used.
        super(context, 0);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = (convertView == null) ? this.inflater.inflate(R.layout.devices_items, null) : convertView;
        ClingDevice scanRecord = this.getItem(position);
        // Rows whose entry or wrapped device is null are returned without setting the icon or the
        // name.
        if(scanRecord != null && scanRecord.getDevice() != null) {
            org.fourthline.cling.model.meta.Device mDevice = scanRecord.getDevice();
            ImageView itemImage = convertView.findViewById(R.id.listview_item_image);
            itemImage.setBackgroundResource(R.mipmap.sb);
            TextView txName = convertView.findViewById(R.id.listview_item_line_one);
            txName.setText(mDevice.getDetails().getFriendlyName());
        }
        return convertView;
    }
}
