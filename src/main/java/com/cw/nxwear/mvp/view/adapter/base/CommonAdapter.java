package com.cw.nxwear.mvp.view.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 单一布局的列表适配器 (原始类型, 子类自行转换数据项)
 */
public abstract class CommonAdapter extends BaseQuickAdapter {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }
}
