/*
 * Gives presenters the hosting activity and a context for any view.
 */
package com.cw.nxwear.mvp.view.viewInterface;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * 所有V层接口的基类
 */
public interface IBaseView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();
}
