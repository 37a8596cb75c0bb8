/*
 * Lists the play sources of a video, one row per EpisodeBean, showing the source's display name,
 * how many entries it has and whether it is the chosen one. The name starts as the episode's class
 * title. It is replaced by a player name when the shared InitModel info data holds a player whose
 * code equals that title. Taps report the row position to the listener set through
 * setClickListener, which has to be set before any row is tapped.
 */
package com.dalsator.video_yygs.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;

import java.util.List;

public class PlayptAdapter extends RecyclerView.Adapter<PlayptAdapter.ViewHolder> {
    public Context context;
    public List<EpisodeBean> episodes;

    public OnClickItemListener clickListener;

    public PlayptAdapter(Context context, List<EpisodeBean> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_play_pt, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.pt.setText(episodes.get(position).getClassTitle());

        // Both getInfoData and getPlayerList are checked for null, so without loaded info data the
        // raw class title stays as the label.
        if (InitModel.getInstance().getInfoData()!=null&&InitModel.getInstance().getInfoData().getPlayerList()!=null) { //播放平台修改
            List<InfoBean.DataBean.PlayerListBean> playerList = InitModel.getInstance().getInfoData().getPlayerList();
            // Every player is checked, and if several codes match, the last match wins;
            // getPlayerCode must be non-null since equals is called on it.
            playerList.forEach(playerBean -> {
                if (playerBean.getPlayerCode().equals(episodes.get(position).getClassTitle())) {
                    holder.pt.setText(playerBean.getPlayerName());
                }
            });
        }

        // The count is the size of the gather list, turned into text by adding an empty string;
        // setText with a bare int would be read as a resource id.
        holder.num.setText(episodes.get(position).getGatherList().size()+"");

        // Selection comes from the bean's isclick flag, so changing which source is highlighted
        // means updating those flags and rebinding.
        holder.layout.setSelected(episodes.get(position).isIsclick());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time; the string argument is always empty.
                clickListener.onItemClick(position,"");
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pt)
        TextView pt;

        @BindView(R.id.num)
        TextView num;

        @BindView(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setClickListener(OnClickItemListener listener ) {
        this.clickListener = listener;
    }




    @Override
    public int getItemCount() {
        return episodes.size();
    }
}
