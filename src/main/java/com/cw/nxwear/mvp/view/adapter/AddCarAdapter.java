/*
 * Binds hidden home cards as rows showing their display name and an add button. A click forwards
 * the row's HomeItemBean to the registered OnAddClick, which decides how to move it. Clicks made
 * before a listener is set are ignored.
 */
package com.cw.nxwear.mvp.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.utils.AppUtils;

/**
 * 编辑卡片: 未显示的卡片, 点添加移入已显示
 */
public class AddCarAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {
    private OnAddClick addClick;

    public AddCarAdapter() {
        super(R.layout.item_add_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeItemBean item) {
        holder.setText(R.id.tv_name, AppUtils.getCardName(item.getItemDataType()));
        // The listener is set again on every bind, so a recycled row reports its current item.
        holder.getView(R.id.iv_add).setOnClickListener(v -> {
            if (addClick != null)
                addClick.onAdd(item);
        });
    }

    public void setAddClick(OnAddClick addClick) {
        this.addClick = addClick;
    }

    public interface OnAddClick {
        void onAdd(HomeItemBean itemBean);
    }
}
