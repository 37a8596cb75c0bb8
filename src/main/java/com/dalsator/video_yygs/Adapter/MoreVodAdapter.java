/*
 * Shows a list of MoreBean videos in a RecyclerView. Each row is inflated from the new-video item
 * layout and shows the name, poster, up to three actors and remarks. The adapter holds the
 * caller's list by reference and reads it by position on each bind, so changes to that list show
 * only after the caller notifies the adapter. Row taps and long presses go to the listener given
 * at construction.
 */
package com.dalsator.video_yygs.Adapter;

import android.annotation.SuppressLint;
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
import com.dalsator.video_yygs.Bean.MoreBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class MoreVodAdapter extends RecyclerView.Adapter<MoreVodAdapter.ViewHolder> {
    public Context context;
    public OnClickIdListener clickListener;
    public List<MoreBean.DataBean.VideosBean> videos;

    public MoreVodAdapter(Context context, List<MoreBean.DataBean.VideosBean> videos, OnClickIdListener clickListener){
        this.context = context;
        this.clickListener = clickListener;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreVodAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Reads the item at the bound position; the count comes from the same list, so the index
        // is in range.
        final MoreBean.DataBean.VideosBean video = videos.get(position);
        holder.name.setText(video.getVod_name());
        // The gray colour fills the poster slot while the image loads.
        Glide.with(context).load(video.getVod_pic()).placeholder(R.color.gray).into(holder.icon);
        String actor=video.getVod_actor();
        // Actor text is cut to the first three comma-separated names joined by spaces, so
        // "A,B,C,D" becomes "A B C". A value with no comma is shown unchanged. vod_actor must be
        // non-null because contains is called on it.
        if(actor.contains(",")){
            String[] actors=actor.split(",");
            // Math.min keeps the copy range inside the array when there are fewer than three
            // names, so "A,B" gives "A B".
            String actorData =  String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            actor=actorData;
        }
        holder.actorVod.setText(actor);
        holder.remarksVod.setText(video.getVod_remarks());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when the row was bound, so it is the index as of that
                // bind; a null view is passed.
                clickListener.onViewIdClicked(null, video.getVod_id(), video.getVod_name(),position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onIdClicked(video.getVod_name(),position);
                // Returning true consumes the long press so no tap is also delivered.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public MoreVodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView does the attaching while the parent's layout
        // params still apply.
        View view=LayoutInflater.from(context).inflate(R.layout.item_new_video,parent,false);
        return new MoreVodAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
            // Fills the four @BindView fields through the generated
            // MoreVodAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }



}
