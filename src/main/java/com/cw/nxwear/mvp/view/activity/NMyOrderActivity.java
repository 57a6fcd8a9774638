/*
 * Lists the user's orders, which the presenter fetches with this activity as the load callback.
 * onSuccess and onFailure pick which of three views is visible: the list, the empty view or the
 * no-network panel. That panel's refresh button repeats the same fetch. onFeedbackClick and the
 * right-add id both hide the keyboard and open the problem-feedback screen.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.databinding.ActivityMyOrderBinding;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.MyOrderPresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.MyOrderListAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IMyOrderView;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

/**
 * 我的订单
 */

public class NMyOrderActivity extends MultipleActivity<IMyOrderView, MyOrderPresenter<IMyOrderView>> implements IMyOrderView, OnLoadDataListener<List<OrderListBean>> {


    private MyOrderListAdapter orderListAdapter;
    private ActivityMyOrderBinding binding;

    @Override
    public MyOrderPresenter<IMyOrderView> createPresenter() {
        return new MyOrderPresenter<>(this);
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View createContentView() {
        binding = ActivityMyOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getStatusView() {
        return binding.llRoot;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.my_orders));
        setRightButton("", R.mipmap.ic_order_feedback, 0);
        setTitleTextSize(14.0F);
        // 标题栏颜色资源
        setTitleBarColor(2131099730);
        orderListAdapter = new MyOrderListAdapter();
        binding.recyclerView.setAdapter(orderListAdapter);
        // Refresh taps are routed to onClick, which repeats the fetch started in initViews.
        binding.llNoNetwork.btRefresh.setOnClickListener(this);
        mPresenter.getOrderPageList(this);
    }

    @Override
    public void onFeedbackClick(View view) {
        SystemUtils.hideKeyboardSafe(mContext);
        readyGo(NProblemFeedbackActivity.class);
    }

    @OnClick(com.cw.nxwear.R.id.bt_refresh)
    @Override
    public void onClick(View view) {
        // Ids are compared with if-else chains. The back id goes back and then hides the keyboard,
        // refresh fetches again, and the right-add id opens the feedback screen just as
        // onFeedbackClick does.
        int id = view.getId();
        if (id == com.cw.nxwear.R.id.tv_left) {
            onBackPressed();
            SystemUtils.hideKeyboardSafe(mContext);
        } else if (id == com.cw.nxwear.R.id.bt_refresh) {
            mPresenter.getOrderPageList(this);
        } else if (id == com.cw.nxwear.R.id.tv_rightadd) {
            SystemUtils.hideKeyboardSafe(mContext);
            readyGo(NProblemFeedbackActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onFailure() {
        // A failed load hides both the list and the empty view, leaving only the no-network panel
        // with its refresh button.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);
        binding.llNoNetwork.llNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCodeError(BaseEntity entity) {

    }

    @Override
    public void onSuccess(List<OrderListBean> orderListBeans) {
        // The footer tip is added only for more than five orders: 6 orders get it, 5 do not.
        if (orderListBeans.size() > 5) {

            orderListAdapter.addFooterView(LayoutInflater.from(mContext).inflate(com.cw.nxwear.R.layout.list_foot_view_tip, null));
        }
        binding.llNoNetwork.llNoNetwork.setVisibility(View.GONE);
        // An empty result shows the empty view and hides the list. In every case the no-network
        // panel is hidden and the adapter receives the new list.
        binding.emptyView.setVisibility(orderListBeans.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(orderListBeans.isEmpty() ? View.GONE : View.VISIBLE);
        orderListAdapter.setList(orderListBeans);
    }
}
