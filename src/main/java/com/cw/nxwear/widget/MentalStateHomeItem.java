/*
 * Home card for a mental state record passed to setStateValue; it shows the emotion name or a
 * generic recorded text, and opens NMentalStateActivity on tap.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.view.activity.NMentalStateActivity;
import com.cw.nxwear.utils.AppUtils;

/**
 * 首页心理状态卡片: 服务器上当天最近的一条记录
 */
public class MentalStateHomeItem extends HomeCardItem {

    public MentalStateHomeItem(Context context) {
        super(context, R.string.mental_state, "");
        setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NMentalStateActivity.class)));
    }

    //null 为没有记录
    public void setStateValue(MentalHealthBean bean) {
        // A zero recording time counts as no record.
        if (bean == null || bean.getRecordingTime() == 0) {
            showValue(null, 0);
        } else {
            String name = AppUtils.getNameByEmotions(bean.getUserEmotions());
            // The recording time becomes the card's time, read as milliseconds by showValue.
            showValue(TextUtils.isEmpty(name) ? getContext().getString(R.string.recorded) : name, bean.getRecordingTime());
        }
    }
}
