/*
 * Binds incoming friend requests as rows with a name, an ID line and two buttons. Each button
 * hands the row's UserInfo to the matching OnClickListener method, and clicks are dropped while no
 * listener is set.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;

/**
 * 收到的亲友申请: 忽略 / 通过
 */
public class FriendsApplyAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private OnClickListener listener;

    public FriendsApplyAdapter() {
        super(R.layout.item_friends_apply);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo userInfo) {
        // A null or empty nickname falls back to the user id as text, so id 1024 shows as 1024.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(userInfo.getNickName()) ? "" + userInfo.getUserId() : userInfo.getNickName());
        holder.setText(R.id.tv_user_id, "ID: " + userInfo.getUserId());
        // Both listeners are rebound on every bind, so a recycled row acts on its current user.
        holder.getView(R.id.bt_ignore).setOnClickListener(v -> {
            if (listener != null)
                listener.onIgnore(userInfo);
        });
        holder.getView(R.id.bt_pass).setOnClickListener(v -> {
            if (listener != null)
                listener.onPass(userInfo);
        });
    }

    public interface OnClickListener {
        void onIgnore(UserInfo userInfo);

        void onPass(UserInfo userInfo);
    }
}
