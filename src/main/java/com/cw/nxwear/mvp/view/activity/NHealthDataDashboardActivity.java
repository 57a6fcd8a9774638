/*
 * Shows one relative's health figures. The name and ID come from the intent's UserInfo, and the
 * presenter fetches that user's HealthDataBean using the ID as a string. On success, one text row
 * per metric is appended to ll_content in a fixed order. Empty values show a placeholder, distance
 * and calories are shown in thousands, and sleep minutes become hours and minutes. A network
 * failure or a server error code shows a toast and adds no rows.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import com.cw.nxwear.bean.HealthDataBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.network.config.BaseEntity;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import ce.com.cenewbluesdk.uitl.TimeUtil;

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
        // The extra must be present; the next lines read it without a null check.
        UserInfo userInfo = (UserInfo) getIntent().getSerializableExtra("USERINFO");
        TextView tvName = new TextView(this);
        tvName.setText(userInfo.getNickName() + "  ID: " + userInfo.getUserId());
        content.addView(tvName);
        ((FamilyFriendsCarePresenter) presenter).findCorrelationUserData(userInfo.getUserId() + "", new OnLoadDataListener() {
            @Override
            public void onSuccess(Object data) {
                // The presenter is expected to deliver a HealthDataBean here.
                HealthDataBean bean = (HealthDataBean) data;
                // Each format string fills its placeholder with the value, or with the placeholder
                // text when the value is empty.
                addRow(content, R.string.health_data_steps, bean.getSteps());
                addRow(content, R.string.health_data_distance, kilo(bean.getDistance()));
                addRow(content, R.string.activity_consumption, kilo(bean.getCalories()));
                addRow(content, R.string.health_data_hr_max, bean.getHrMax());
                addRow(content, R.string.health_data_hr_avg, bean.getHrAvg());
                addRow(content, R.string.health_data_hr_min, bean.getHrMin());
                addRow(content, R.string.sleep_total_time, sleepTime(bean.getSleepTime()));
                addRow(content, R.string.health_data_sleep_score, bean.getSleepScore());
                addRow(content, R.string.health_data_spo_max, bean.getSpoMax());
                addRow(content, R.string.health_data_spo_avg, bean.getSpoAvg());
                addRow(content, R.string.health_data_spo_min, bean.getSpoMin());
                addRow(content, R.string.health_data_readiness, bean.getRestoreScore());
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

    //没有的值显示 "- -"
    private void addRow(LinearLayout content, int format, String value) {
        TextView row = new TextView(this);
        // TextUtils.isEmpty treats both null and "" as missing.
        row.setText(getString(format, TextUtils.isEmpty(value) ? "- -" : value));
        content.addView(row);
    }

    //距离 (米) 与消耗 (卡) 按千显示, 与身心准备度报告一致
    private static String kilo(String value) {
        // Empty input returns null, so addRow shows "- -". Any other value must be numeric text
        // for parseDouble.
        return TextUtils.isEmpty(value) ? null : StringUtils.tranK_1f(Double.parseDouble(value));
    }

    private String sleepTime(String minutes) {
        if (TextUtils.isEmpty(minutes))
            return null;
        // time[0] is shown as hours and time[1] as minutes; the input must be integer text.
        int[] time = TimeUtil.getHourAndMin(Integer.parseInt(minutes));
        return time[0] + " " + getString(R.string.hour) + " " + time[1] + " " + getString(R.string.min);
    }
}
