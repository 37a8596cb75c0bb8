/*
 * Shows DetailBean entries either as AdListItemView rows or as poster cards, chosen per position
 * by getType. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same
 * split, so they must agree. Poster cards reuse NewVodAdapter's holder and the item_new_video
 * layout. Taps go to clickListener only once one has been set.
 */
package com.dalsator.video_yygs.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdListItemView;

import java.util.List;

/**
 * Grid of the MacCMS class browser. Entries of type 5 are feed-ad rows (the fragment lets them span
 * the grid); the others are poster cards that report their position and vod_name on a tap.
 */
public class ClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<DetailBean.ListBean> items;
    public OnClickItemListener clickListener;

    public ClassAdapter(Context context, List<DetailBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the value 5 gives an AdListItemView row; for example, types 0, 1 and 3 all give
        // view type 1.
        return items.get(position).getType() == 5 ? 5 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 5) {
            return new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_ad, parent, false));
        }
        // Reusing NewVodAdapter.VodViewHolder ties this adapter to the ids that holder looks up in
        // item_new_video.
        return new NewVodAdapter.VodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rholder, int position) {
        DetailBean.ListBean bean = items.get(position);
        if (rholder instanceof AdHolder) {
            ((AdHolder) rholder).ad.loadAd((Activity) context);
            return;
        }
        NewVodAdapter.VodViewHolder holder = (NewVodAdapter.VodViewHolder) rholder;
        holder.name.setText(bean.getVod_name());
        holder.actorVod.setText(bean.getVod_actor());
        holder.remarksVod.setText(bean.getVod_remarks());
        // The gray placeholder shows until the poster loads.
        Glide.with(context).load(bean.getVod_pic()).placeholder(R.color.gray).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            // Until setOnItemClickListener is called, taps on cards do nothing.
            if (clickListener != null) {
                clickListener.onItemClick(position, bean.getVod_name());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        final AdListItemView ad;

        AdHolder(View view) {
            super(view);
            ad = view.findViewById(R.id.ad);
        }
    }
}
