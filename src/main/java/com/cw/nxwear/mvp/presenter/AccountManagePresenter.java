/*
 * Presenter for account management. It only binds the view through BasePresenter and adds no
 * methods.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.viewInterface.IAccountManageView;

/**
 * 账号管理P层
 */
public class AccountManagePresenter<T extends IAccountManageView> extends BasePresenter<T> {

    public AccountManagePresenter(T view) {
        super(view);
    }
}
