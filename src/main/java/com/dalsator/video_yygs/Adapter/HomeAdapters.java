/*
 * Fills a three-column grid of video cards for one home-page category, each card showing name,
 * cover image, up to three actors and remarks. HomeAdapter creates one of these per category row
 * and passes on its OnClickItemListener. Tapping a card reports the video's id and name to that
 * listener, or does nothing when none is set.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class HomeAdapters extends RecyclerView.Adapter<HomeAdapters.ViewHolder> {
    public Context context;
    public List<HomeBean.DataBean.CategoriesBean.VideosBean> videos;
    public OnClickItemListener listener;
    public HomeAdapters(Context context, List<HomeBean.DataBean.CategoriesBean.VideosBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull HomeAdapters.ViewHolder holder, int position) {
        HomeBean.DataBean.CategoriesBean.VideosBean video = videos.get(position);
        holder.name.setText(video.getVod_name());
        // The shape drawable fills the rounded icon until the cover from vod_pic loads.
        Glide.with(context).load(video.getVod_pic()).placeholder(R.drawable.shape).into(holder.icon);
        String vodActor = video.getVod_actor();
        // Only comma-separated actor strings are rewritten, to their first three names joined by
        // spaces: "A,B,C,D" becomes "A B C", "A,B" becomes "A B", and a string with no comma is
        // shown as it is. A null actor string throws at contains.
        if (vodActor.contains(",")) {
            String[] actors = vodActor.split(",");
            String firstThreeActors = String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            vodActor = firstThreeActors;
        }
        holder.actorVod.setText(vodActor);
        holder.remarksVod.setText(video.getVod_remarks());
        // The handler captures this video object, so the card reports the item it was bound with;
        // the listener field is read at tap time, so a null check guards it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(video.getVod_id(),video.getVod_name());
                }
            }
        });
    }

//加载布局

    @NonNull
    @Override
    public HomeAdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_video, parent, false);
        return new ViewHolder(view);
    }
    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
//item个数

    @Override
    public int getItemCount() {
        // Throws if videos is null; the list reference is kept as passed in.
        return videos.size();
    }
//定义ViewHolder类

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.icon)
        public RoundedImageView icon;
        @BindView(R.id.vod_actor)
        public TextView actorVod;
        @BindView(R.id.vod_remarks)
        public TextView remarksVod;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
