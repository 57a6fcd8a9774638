/*
 * Binds the displayed home cards with a name and a delete button. Implementing DraggableModule
 * gives the adapter the library's drag support. A delete click passes the row's item to OnDelClick
 * and does nothing while no listener is set.
 */
package com.cw.nxwear.mvp.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.utils.AppUtils;

/**
 * 编辑卡片: 已显示的卡片, 长按拖动排序, 点删除移出
 */
public class EditCarAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> implements DraggableModule {
    private OnDelClick delClick;

    public EditCarAdapter() {
        super(R.layout.item_edit_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeItemBean item) {
        holder.setText(R.id.tv_name, AppUtils.getCardName(item.getItemDataType()));
        // The listener is set again on every bind, so a recycled row never reports a stale item.
        holder.getView(R.id.iv_del).setOnClickListener(v -> {
            if (delClick != null)
                delClick.onDel(item);
        });
    }

    public void setDelClick(OnDelClick delClick) {
        this.delClick = delClick;
    }

    public interface OnDelClick {
        void onDel(HomeItemBean itemBean);
    }
}
