/*
 * Binds one ranking of CmsTopBean videos into item_cms_top rows, numbering them by position. Each
 * bind attaches fresh click and long-click lambdas that capture that row's bean, so a tap reports
 * the bean's own id and name. The listener is checked for null on every event, and a null videos
 * list is shown as empty.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.CmsTopBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * One ranking list: rank, poster, name, remarks and actors per row. A tap reports
 * onViewIdClicked(view, vod_id, vod_name, position), a long press onIdClicked(vod_name, position),
 * as NewVodAdapter does.
 */
public class CmsTopAdapter extends RecyclerView.Adapter<CmsTopAdapter.ViewHolder> {
    public List<CmsTopBean.DataBean.VideosBean> videos;
    public OnClickIdListener clickIdListener;

    public CmsTopAdapter(List<CmsTopBean.DataBean.VideosBean> videos) {
        this.videos = videos;
    }

    public void setOnClickIdListener(OnClickIdListener clickIdListener) {
        this.clickIdListener = clickIdListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cms_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CmsTopBean.DataBean.VideosBean bean = videos.get(position);
        // Ranks start at 1: position 0 shows 1 and position 9 shows 10.
        holder.num.setText(String.valueOf(position + 1));
        holder.name.setText(bean.getVod_name());
        holder.remarks.setText(bean.getVod_remarks());
        holder.actor.setText(bean.getVod_actor());
        // Glide is given the row's context because the adapter keeps no context of its own.
        Glide.with(holder.itemView.getContext()).load(bean.getVod_pic()).placeholder(R.color.gray).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (clickIdListener != null) {
                clickIdListener.onViewIdClicked(v, bean.getVod_id(), bean.getVod_name(), position);
            }
        });
        // The long press returns true even without a listener, so it never also counts as a tap.
        holder.itemView.setOnLongClickListener(v -> {
            if (clickIdListener != null) {
                clickIdListener.onIdClicked(bean.getVod_name(), position);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never reached for it.
        return videos == null ? 0 : videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView num, name, remarks, actor;
        final ImageView icon;

        ViewHolder(View view) {
            super(view);
            num = view.findViewById(R.id.num);
            name = view.findViewById(R.id.name);
            remarks = view.findViewById(R.id.vod_remarks);
            actor = view.findViewById(R.id.vod_actor);
            icon = view.findViewById(R.id.icon);
        }
    }
}
