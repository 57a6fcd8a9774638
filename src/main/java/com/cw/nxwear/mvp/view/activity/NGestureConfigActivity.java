/*
 * Shows the gesture-control setting as a switch plus a list of gesture options. The chosen
 * option's id is stored under "GESTURE_CONTROL_KEY" and sent to the device with K6BlueTools, and a
 * stored value of 0 means the feature is off. At startup the stored value builds the list and sets
 * the switch and the list's visibility. Turning the switch on requests a bond, after a prompt
 * dialog unless the user has turned that prompt off. Every switch change and every new selection
 * posts to the shared gestureLiveData.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_HEART_AUTO_SWITCH;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.GestureControlBean;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.GestureConfigPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.GestureControlAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IGestureConfigView;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.widget.IosSwitchButton;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class NGestureConfigActivity extends MultipleActivity implements IGestureConfigView, OnItemClickListener {
    @BindView(R.id.sw_gc)
    public IosSwitchButton swGesture;

    @BindView(R.id.view_line)
    public View devLine;

    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;

    @BindView(R.id.item_title)
    public TextView itemTitle;

    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;


    private GestureControlAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gesture_config;
    }

    @Override
    public BasePresenter createPresenter() {
        return new GestureConfigPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return llTitle;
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
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.gesture_control));
        ((GestureConfigPresenter)mPresenter).mMutableLiveData.observe(this, new Observer<K6_DATA_TYPE_HEART_AUTO_SWITCH>() {
            @Override
            public void onChanged(@Nullable K6_DATA_TYPE_HEART_AUTO_SWITCH k6_data_type_heart_auto_switch) {

            }
        });
        swGesture.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The divider and the option list are visible only while the switch is on.
                devLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    // Switching off writes 0 both to storage and to the device.
                    SPUtils.putInt("GESTURE_CONTROL_KEY", 0);
                    K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG(0));
                } else {
                    // "HID_PROMPT_KEY" defaults to true, so the dialog appears until its left
                    // button stores false. Both dialog buttons bond, so either route ends in
                    // createBond.
                    boolean isShow = SPUtils.getBoolean("HID_PROMPT_KEY", true);
                    if (isShow) {
                        showHidUseToast();
                    } else {
                        K6BlueTools.createBond();
                    }
                    mAdapter.clearAll();
                    int status = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
                    // Switching on from the off state marks item 0 with notifyItem, then stores
                    // and sends the value 1.
                    if (status == 0) {
                        SPUtils.putInt("GESTURE_CONTROL_KEY", 1);
                        K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG(1));
                        mAdapter.notifyItem(0);
                    }
                }
                // The value 0 is posted on every switch change, whether the switch is turned on or
                // off.
                MyLiveData.getInstance().gestureLiveData.postValue(0);
            }
        });
        // The stored value is read before the adapter exists, because AppUtils builds the option
        // list from it.
        int gestureStatus = SPUtils.getInt("GESTURE_CONTROL_KEY", 0);
        mAdapter = new GestureControlAdapter(mActivity);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(AppUtils.getGestureControlItems(gestureStatus));
        mAdapter.setOnItemClickListener(this);
        // Any positive stored value opens the switch and shows the list, and 0 or below closes
        // both.
        if (gestureStatus > 0) {
            swGesture.open();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            swGesture.close();
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the gesture description row is bound here, and clicking it opens
     * NGestureControlDesActivity through readyGo.
     */
    @OnClick({R.id.ll_gesture_des})

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_gesture_des) {
            readyGo(NGestureControlDesActivity.class);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GestureControlBean bean = (GestureControlBean) mAdapter.getItem(position);
        // Tapping an item that is already selected does nothing. Otherwise the tapped item is
        // marked, and the adapter's selected item, if any, has its id sent to the device and
        // stored.
        if (!bean.isSelected()) {
            mAdapter.notifyItem(position);
            if (mAdapter.getSelectedItem() != null) {
                K6BlueTools.setK6_DATA_TYPE_GESTURE_CONFIG(new K6_DATA_TYPE_GESTURE_CONFIG(mAdapter.getSelectedItem().getItemId()));
                SPUtils.putInt("GESTURE_CONTROL_KEY", mAdapter.getSelectedItem().getItemId());
                // The live data gets the list position, while storage and the device get the
                // item's id.
                MyLiveData.getInstance().gestureLiveData.postValue(position);
            }
        }
    }

    /**
     * The dialog is returned after show() so that callers can keep a reference to it. Its right
     * button bonds without changing the prompt setting.
     */
    public CustomDialogV2 showHidUseToast() {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(mContext, WordUtil.getString(com.nortaro.commonlib.R.string.prompt),
                WordUtil.getString(com.nortaro.commonlib.R.string.hid_use_tip));
        dialog.getRightTv().setText(com.nortaro.commonlib.R.string.ok);
        dialog.getLeftTv().setText(com.nortaro.commonlib.R.string.not_prompt_again);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SPUtils.putBoolean("HID_PROMPT_KEY", false);
                K6BlueTools.createBond();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                K6BlueTools.createBond();
            }
        });
        dialog.show();
        return dialog;
    }
}
