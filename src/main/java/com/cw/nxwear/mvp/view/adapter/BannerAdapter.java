/*
 * Drives a RecyclerView of game banners with two row kinds chosen by banner type: type 99 inflates
 * a video layout, and anything else an image layout. Binding loads the banner image with Glide
 * when the layout has an image view. For video rows it also resets the play and mute buttons and
 * forwards their clicks, along with whole-item clicks, to the IGameListItemClick callback. The
 * callback receives the ImageViews themselves.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;

/**
 * 游戏详情 banner: 图片(类型 0) 或视频(类型 99, 带播放/暂停和静音按钮)
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    /**
     * Serves both as the banner type that marks a video and as the view type, so getItemViewType
     * can return it unchanged.
     */
    public static final int TYPE_VIDEO = 99;
    private Context context;
    private List<SMGameListBannerParent> data;
    private IGameListItemClick itemClick;

    /**
     * The adapter calls these methods from click listeners without null checks, so a callback must
     * be supplied to the constructor.
     */
    public interface IGameListItemClick {
        void itemClick(SMGameListBannerParent smGameListBannerParent);

        void muteClick(ImageView ivPlayOrPause, ImageView ivMute, SMGameListBannerParent smGameListBannerParent);

        void playOrPauseClick(ImageView ivPlayOrPause, SMGameListBannerParent parent);
    }

    public BannerAdapter(Context context, List<SMGameListBannerParent> data, IGameListItemClick itemClick) {
        this.context = context;
        this.data = data;
        this.itemClick = itemClick;
    }

    public List<SMGameListBannerParent> getData() {
        return data;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<SMGameListBannerParent> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than 99, for example 0, maps to view type 0, which is the image layout.
        return data.get(position).getBannerType() == TYPE_VIDEO ? TYPE_VIDEO : 0;
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_VIDEO ? R.layout.item_game_banner_video : R.layout.item_game_banner_image;
        return new BannerHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        SMGameListBannerParent parent = data.get(position);
        holder.itemView.setOnClickListener(v -> itemClick.itemClick(parent));
        // One holder class serves both layouts, so each view is null-checked before use.
        if (holder.ivImage != null) {
            GlideAppUtils.loadImage(context, parent.getBannerImage(), holder.ivImage, com.nortaro.commonlib.R.mipmap.ic_default_game, com.nortaro.commonlib.R.mipmap.ic_default_game);
        }
        if (holder.ivPlayOrPause != null) {
            //视频默认暂停且静音
            holder.ivPlayOrPause.setTag("play");
            holder.ivPlayOrPause.setImageResource(com.nortaro.commonlib.R.mipmap.ic_sm_play_icon);
            // ivMute is used without its own check, so the video layout must contain both
            // ivPlayOrPause and ivMute.
            holder.ivMute.setTag("mute");
            holder.ivMute.setImageResource(com.nortaro.commonlib.R.mipmap.mute_open);
            holder.ivPlayOrPause.setOnClickListener(v -> itemClick.playOrPauseClick(holder.ivPlayOrPause, parent));
            // The mute callback also receives the play/pause view.
            holder.ivMute.setOnClickListener(v -> itemClick.muteClick(holder.ivPlayOrPause, holder.ivMute, parent));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        /**
         * A field stays null when the inflated layout lacks its id.
         */
        ImageView ivImage, ivPlayOrPause, ivMute;

        BannerHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_banner);
            ivPlayOrPause = itemView.findViewById(R.id.ivPlayOrPause);
            ivMute = itemView.findViewById(R.id.ivMute);
        }
    }
}
