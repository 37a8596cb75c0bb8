/*
 * Shows a toggle button for each DowBean and flips the bean's click flag on a tap. The flags are
 * changed in place on the beans that were passed in, so whoever holds that list sees the current
 * selection. Each change redraws only the row that was tapped.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Bean.DowBean;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * Episode buttons of the download dialog; a tap toggles the episode's selection (DowBean.click).
 */
public class DowAdapter extends RecyclerView.Adapter<DowAdapter.ViewHolder> {
    public List<DowBean> beans;
    public Context context;

    public DowAdapter(List<DowBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dow, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DowBean bean = beans.get(position);
        holder.btn.setText(bean.getTitle());
        // Selection is read from the bean on every bind, so a recycled button shows its own
        // episode's state.
        holder.btn.setSelected(bean.isClick());
        holder.btn.setOnClickListener(v -> {
            bean.setClick(!bean.isClick());
            // The position is read at tap time rather than taken from the bind, so the correct row
            // redraws even after items have moved.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView btn;

        ViewHolder(View view) {
            super(view);
            btn = view.findViewById(R.id.btn);
        }
    }
}
