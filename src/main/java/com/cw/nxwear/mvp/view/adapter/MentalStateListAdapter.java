/*
 * Lists mental-health records. Each row shows the recording time as HH:mm, an icon picked from the
 * emotion value, and up to three text labels (emotion, mood, effect) whose names come from
 * AppUtils lookups.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;
import com.cw.nxwear.utils.AppUtils;

public class MentalStateListAdapter extends CommonAdapter {

    private Context context;

    public MentalStateListAdapter(Context context) {
        super(R.layout.item_mental_state_list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MentalHealthBean bean = (MentalHealthBean) o;
        baseViewHolder.setText(R.id.tv_state_time, TimeUtil.long2String(bean.getRecordingTime(), "HH:mm"));
        baseViewHolder.setImageResource(R.id.iv_state_icon, AppUtils.getStatusResource(bean.getUserEmotions()));
        String userEmotions = AppUtils.getNameByEmotions(bean.getUserEmotions());
        // The mood name is looked up from the emotion value as well as the mood value.
        String mood = AppUtils.getNameByMood(context, bean.getUserEmotions(), bean.getMood());
        String effect = AppUtils.getNameByEffect(context, bean.getEffect());
        baseViewHolder.setText(R.id.tv_state_first_level, userEmotions);
        baseViewHolder.setText(R.id.tv_state_sec_level, mood);
        baseViewHolder.setText(R.id.tv_state_stub, effect);
        // Each label is hidden when its looked-up name is empty; e.g. a record whose effect name
        // is empty shows only the emotion and mood labels.
        baseViewHolder.setGone(R.id.tv_state_first_level, TextUtils.isEmpty(userEmotions));
        baseViewHolder.setGone(R.id.tv_state_sec_level, TextUtils.isEmpty(mood));
        baseViewHolder.setGone(R.id.tv_state_stub, TextUtils.isEmpty(effect));
    }

}
