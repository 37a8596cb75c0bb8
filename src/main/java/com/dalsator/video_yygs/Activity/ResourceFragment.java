/*
 * Dialog that lists the title's sources, shown at the bottom or the side of the screen.
 * applyWindowParams sizes the window by screen rotation, and onActivityCreated attaches a
 * SourceAdapter over the sources field. Each row shows the configured name and the episode count.
 * The caller fills sources and listener; sources may stay null, but listener must be set before a
 * row is clicked.
 */
package com.dalsator.video_yygs.Activity;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.video_yygs.Base.BaseDialogFragment;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;

import java.util.List;

/**
 * Source picker over the play screen: one row per source of the title, named as the config's
 * player list names it. A pick goes to the caller's listener and closes the dialog.
 */
public class ResourceFragment extends BaseDialogFragment {
    /**
     * Set by the caller and read by the adapter on every bind and count.
     */
    public List<EpisodeBean> sources;
    public OnClickItemListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.resource_fragment;
    }

    @Override
    public void applyWindowParams(Window window) {
        int width = this.getActivity().getResources().getDisplayMetrics().widthPixels;
        int height = this.getActivity().getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        Display display = window.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        // Rotation 0 and 180 are portrait; the other values use the landscape side panel.
        if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_180) {
            // The side panel is a third of the width plus 50 dp, so a 2400 px wide screen gives
            // 800 px plus dp2px(50).
            lp.width = width / 3 + DensityUtil.dp2px(mContext, 50.0F);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.END;
        } else {
            // Portrait: fill the space below the 16:9 video at the top
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // On a 1080 x 2340 screen the video takes 1080 / 1920 * 1080 = 607 px (607.5
            // truncated), leaving 1733 px for the list.
            lp.height = height - (int) ((float) width / 1920.0F * 1080.0F);
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recycler = findView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new SourceAdapter());
    }

    /** The source's player name from the config, else its code. */
    public static String sourceName(EpisodeBean source) {
        String name = source.getClassTitle();
        InfoBean.DataBean info = InitModel.getInstance().getInfoData();
        if (info != null && info.getPlayerList() != null) {
            // The loop does not stop at a match, so when several entries share a code the last
            // one's name wins; a null title stays null.
            for (InfoBean.DataBean.PlayerListBean player : info.getPlayerList()) {
                if (name != null && name.equals(player.getPlayerCode())) {
                    name = player.getPlayerName();
                }
            }
        }
        return name;
    }

    class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_resource, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            EpisodeBean source = sources.get(position);
            // The name is computed at bind time and captured by the click lambda, so the listener
            // receives the same text the row shows.
            String title = sourceName(source);
            holder.name.setText(title);
            // Shows the size of the source's gather list, so 24 entries give "共24集".
            holder.num.setText("共" + source.getGatherList().size() + "集");
            // Highlights the rows whose isIsclick flag is set.
            holder.itemView.setSelected(source.isIsclick());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than taken from bind time, so it stays
                // right if rows have moved since binding.
                listener.onItemClick(holder.getAdapterPosition(), title);
                dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // A null sources list shows an empty picker instead of failing.
            return sources == null ? 0 : sources.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView num;

            Holder(View view) {
                super(view);
                name = view.findViewById(R.id.name);
                num = view.findViewById(R.id.num);
            }
        }
    }
}
