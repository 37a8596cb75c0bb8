/*
 * Lists downloaded files by name and passes taps and long presses to two separate listeners, each
 * given the row's current position and the file name. Neither listener is checked for null, so
 * setOnPlayClickListener and setOnLongClickListener both have to be called before any row can be
 * touched. The list passed in is used directly and must not be null.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Bean.DowListBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * Rows of item_dow_list, one per downloaded file; a tap and a long press each report the position
 * and the file name to their listener.
 */
public class DowListAdapter extends RecyclerView.Adapter<DowListAdapter.ViewHolder> {
    public Context context;
    public List<DowListBean> list;
    public OnClickItemListener playClickListener;
    public OnClickItemListener longClickListener;

    public DowListAdapter(Context context, List<DowListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnPlayClickListener(OnClickItemListener listener) {
        this.playClickListener = listener;
    }

    public void setOnLongClickListener(OnClickItemListener listener) {
        this.longClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dow_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DowListBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // getAdapterPosition is read at click time, so the index reflects rows inserted or removed
        // above this one since the bind.
        holder.itemView.setOnClickListener(v -> playClickListener.onItemClick(holder.getAdapterPosition(), bean.getName()));
        holder.itemView.setOnLongClickListener(v -> {
            longClickListener.onItemClick(holder.getAdapterPosition(), bean.getName());
            // Consumed, so the press does not also play the file.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // There is no null fallback here; a null list throws as soon as the RecyclerView asks for
        // the count.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
