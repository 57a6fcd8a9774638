/*
 * Presenter for editing the home cards. It has no logic beyond what BaseBlueTooth provides.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IEditHomeCardView;

/**
 * 编辑首页卡片 (保存在页面里完成)
 */
public class EditHomeCardInfoPresenter<T extends IEditHomeCardView> extends BaseBlueTooth<T> {

    public EditHomeCardInfoPresenter(T view) {
        super(view);
    }
}
