package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.utils.ToastUtil;
import com.alibaba.fastjson.JSON;

/**
 * 亲友的健康数据 ("USERINFO" 为亲友)
 */
public class NHealthDataDashboardActivity extends SimpleActivity implements IFamilyFriendsCareView {

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.health_data));
        LinearLayout content = findViewById(R.id.ll_content);
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
        TextView tvName = new TextView(this);
        tvName.setText(userInfo.getNickName() + "  ID: " + userInfo.getUserId());
        content.addView(tvName);
        TextView tvData = new TextView(this);
        tvData.setId(R.id.tv_health_data);
        content.addView(tvData);
        ((FamilyFriendsCarePresenter) presenter).findCorrelationUserData(userInfo.getUserId() + "", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                tvData.setText(JSON.toJSONString(data, true));
            }

            @Override
            public void onFailure() {
                ToastUtil.showToast(R.string.network_error);
            }

            @Override
            public void onCodeError(BaseEntity entity) {
                ToastUtil.showToast(entity.getMsg());
            }
        });
    }
}
