package com.cw.nxwear.mvp.view.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 单一布局的列表适配器基类, 子类在 convert 中绑定每一项
 */
public abstract class CommonAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public abstract void convert(BaseViewHolder baseViewHolder, Object o);
}
