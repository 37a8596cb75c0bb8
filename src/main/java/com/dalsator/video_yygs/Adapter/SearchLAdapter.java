/*
 * Renders DetailBean.ListBean search results in two view types. getItemViewType maps each item's
 * type to TYPE_AD or 1, and onCreateViewHolder builds the holder from that value. onBindViewHolder
 * then branches on the holder's class, so the three methods must stay in step. Normal rows show
 * the poster, name, remarks, a joined year/area/type line and the actors. A tap passes the current
 * adapter position and the item to the OnClickDetailItemListener.
 */
package com.dalsator.video_yygs.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Interface.OnClickDetailItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdListItemView;

import java.util.List;

/**
 * Search results as rows of poster, title and details; an item of type 5 is a feed-ad row.
 */
public class SearchLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This value on a ListBean marks an ad row and is also used as that row's view type; every
     * other item type maps to view type 1.
     */
    public static final int TYPE_AD = 5;
    public Context context;
    public List<DetailBean.ListBean> items;
    /**
     * Must be set before rows are tapped, because the click lambda calls it without a null check.
     */
    public OnClickDetailItemListener clickListener;

    public SearchLAdapter(Context context, List<DetailBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(OnClickDetailItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType() == TYPE_AD ? TYPE_AD : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            AdListItemView ad = new AdListItemView(context, null);
            // The ad view is built in code rather than inflated, so it needs
            // RecyclerView.LayoutParams here to fill the width and wrap its height.
            ad.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AdHolder(ad);
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_l_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rholder, int position) {
        if (rholder instanceof AdHolder) {
            ((AdHolder) rholder).ad.loadAd((Activity) context);
            return;
        }
        ViewHolder holder = (ViewHolder) rholder;
        DetailBean.ListBean item = items.get(position);
        Glide.with(context).load(item.getVod_pic()).into(holder.icon);
        holder.name.setText(item.getVod_name());
        holder.remarks.setText(item.getVod_remarks());
        // A missing or blank year, area or type is skipped, so the line never starts or ends with
        // a separator.
        holder.type.setText(join(item.getVod_year(), item.getVod_area(), item.getType_name()));
        holder.actor.setText(item.getVod_actor());
        // getAdapterPosition is read at tap time, so it follows moves made since binding; it is
        // RecyclerView.NO_POSITION (-1) while the holder is being removed. item is still the one
        // captured at bind time.
        holder.itemView.setOnClickListener(v -> clickListener.onDetailItemClick(holder.getAdapterPosition(), item));
    }

    /** The non-empty parts joined by " / ". */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                // The separator goes before every kept part except the first, and each part is
                // trimmed. For example, (" 2021 ", null, "Movie") gives "2021 / Movie", and
                // all-empty input gives "".
                sb.append(sb.length() == 0 ? "" : " / ").append(part.trim());
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView remarks;
        final TextView type;
        final TextView actor;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.vod_name);
            remarks = view.findViewById(R.id.vod_remarks);
            type = view.findViewById(R.id.vod_type);
            actor = view.findViewById(R.id.vod_actor);
        }
    }

    /**
     * Keeps the ad view itself, so onBindViewHolder can reach it without a lookup.
     */
    public static class AdHolder extends RecyclerView.ViewHolder {
        final AdListItemView ad;

        AdHolder(AdListItemView ad) {
            super(ad);
            this.ad = ad;
        }
    }
}
