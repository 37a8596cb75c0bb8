/*
 * Shows the favourites and lets a tap open an entry and a long press remove it. A row looks its
 * item up by identity at tap time instead of trusting the bound position, because onItemLongPress
 * removes entries from the same items list. onItemLongPress deletes from FavoriteStore first, then
 * from items, then redraws every row, which keeps the store and the list in step.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.FavoriteItem;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.FavoriteStore;

import java.util.List;

/**
 * Rows of item_favorite; a tap goes to the listener, a long press (FavoriteLongClickListener)
 * removes the title from the list and from FavoriteStore.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {
    public Context context;
    public List<FavoriteItem> items;
    public OnClickItemListener listener;

    public FavoriteAdapter(Context context, List<FavoriteItem> items, OnClickItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FavoriteItem item = items.get(position);
        Glide.with(context).load(item.imageUrl).into(holder.icon);
        holder.name.setText(item.title);
        holder.actor.setText(item.actor);
        holder.remarks.setText(item.description);
        // The long press leaves its click unconsumed; a row it removed has nothing to open.
        holder.itemView.setOnClickListener(v -> {
            // indexOf uses equals, so with duplicate entries the first match is reported. For
            // example, after the row at 0 is removed, the item that was at 2 reports index 1.
            int index = items.indexOf(item);
            if (index >= 0) {
                listener.onItemClick(index, item.title);
            }
        });
        // A fresh listener on each bind captures this row's item, so a recycled holder removes the
        // item it currently shows.
        holder.itemView.setOnLongClickListener(new FavoriteLongClickListener(this, item));
    }

    public void onItemLongPress(FavoriteItem item, View view) {
        // The store is changed before the list, so if the store call throws, the row stays in the
        // list and on screen.
        new FavoriteStore(context).remove(item);
        items.remove(item);
        // Every row is redrawn, so positions reported afterwards come from the shortened list.
        notifyDataSetChanged();
        Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView actor;
        public TextView remarks;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.vod_name);
            actor = itemView.findViewById(R.id.vod_actor);
            remarks = itemView.findViewById(R.id.vod_remarks);
        }
    }
}
