/*
 * Raw-typed BaseQuickAdapter that inflates one layout for every row and leaves binding to
 * subclasses, which cast each Object item to their own type.
 */
package com.cw.nxwear.mvp.view.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 单一布局的列表适配器 (原始类型: 子类把 getData() 当作自己数据项的列表, 如 GestureControlAdapter)
 */
public abstract class CommonAdapter extends BaseQuickAdapter {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public abstract void convert(BaseViewHolder baseViewHolder, Object o);
}
