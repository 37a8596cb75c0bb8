/*
 * Renders search categories in a RecyclerView as a row of selectable text buttons. Each bind
 * copies an item's name and selected flag into its button. A click reports the position to the
 * registered listener, rewrites every item's flag so only the clicked one is selected, and redraws
 * the whole list. The listener must be set through setItemClickListener before any click happens.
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

import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.TextFormatter;

import java.util.List;

public class SearchZAdapter extends RecyclerView.Adapter<SearchZAdapter.ViewHolder> {
    public List<InfoBean.DataBean.SearchDataListBean> items;
    public OnClickItemListener itemClickListener;
    public Context context;
    public RecyclerView recyclerView;

    public SearchZAdapter(List<InfoBean.DataBean.SearchDataListBean> items, Context context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * Static accessor that returns the adapter's live list, not a copy, typed as a raw List.
     */
    public static List getItems(SearchZAdapter adapter) {
        return adapter.items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_z_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.btn.setSelected(false); // 默认每一项都是未选中的
        holder.btn.setText(TextFormatter.format(items.get(position).getName()));

        // The selected state comes from the item itself, so a recycled holder never keeps the
        // previous row's highlight.
        holder.btn.setSelected(items.get(position).isSelected());
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, before the selection changes, with an empty string
                // as its second argument.
                itemClickListener.onItemClick(position, "");

                // Example: with three items and position 1 clicked, the flags become false, true,
                // false.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(i == position); // 只将被点击的项目设置为已选中
                }
                // Rebinding every row also refreshes the position that each click handler
                // captured.
                notifyDataSetChanged(); // 通知数据已更新
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnClickItemListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn)
        TextView btn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
