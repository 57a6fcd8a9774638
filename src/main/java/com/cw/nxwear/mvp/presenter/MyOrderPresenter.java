/*
 * Fetches the user's orders as one request for page 1 of PAGE_SIZE items, run on io and delivered
 * on main, with the outcome passed to the caller's listener.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.view.viewInterface.IMyOrderView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单: 从服务器取订单列表
 */
public class MyOrderPresenter<T extends IMyOrderView> extends BaseBlueTooth<T> {
    //一次取的订单数
    private static final int PAGE_SIZE = 100;

    public MyOrderPresenter(T view) {
        super(view);
    }

    public void getOrderPageList(OnLoadDataListener<List<OrderListBean>> onLoadDataListener) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getOrderPageList(1, PAGE_SIZE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // No isBaseView check is made in any callback, so the listener must cope
                        // with a screen that has already closed.
                        onLoadDataListener.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        onLoadDataListener.onFailure();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // Unchecked cast: the list's element type is not checked here, only when
                        // the listener reads the elements.
                        onLoadDataListener.onSuccess((List<OrderListBean>) o);
                    }
                });
    }
}
