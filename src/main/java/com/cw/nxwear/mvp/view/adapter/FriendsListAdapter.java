/*
 * Binds each friend as a read-only row with a display name and an ID line; it has no click
 * handling.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;

/**
 * 亲友列表: 昵称和ID
 */
public class FriendsListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public FriendsListAdapter() {
        super(R.layout.item_friends_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo userInfo) {
        // TextUtils.isEmpty covers both null and empty nicknames, which fall back to the numeric
        // user id.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(userInfo.getNickName()) ? "" + userInfo.getUserId() : userInfo.getNickName());
        holder.setText(R.id.tv_user_id, "ID: " + userInfo.getUserId());
    }
}
