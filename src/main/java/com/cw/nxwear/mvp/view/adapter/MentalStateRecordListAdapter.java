/*
 * Lists mental-state entries that the user can pick one of and give a time. Selection and time sit
 * on each MentalHealthBean. notifyItem(position) toggles one entry, clears the others and stamps
 * the current time if the entry has none. notifyItem(position, time) overwrites an entry's time,
 * and both methods resubmit the list so rows rebind. Taps on an entry's title or time go to the
 * OnViewClick callback with the entry's state id.
 */
package com.cw.nxwear.mvp.view.adapter;

import android.content.Context;
import android.view.View;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;

import java.util.List;

public class MentalStateRecordListAdapter extends CommonAdapter {

    private Context context;

    private OnViewClick onViewClick;

    public MentalStateRecordListAdapter(Context context) {
        super(R.layout.item_mental_state_record_list);
        this.context = context;
    }

    /**
     * Set through setOnViewClick, this receives the bean's state id rather than the row position.
     */
    public interface OnViewClick {
        void viewClick(int stateId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        MentalHealthBean bean = (MentalHealthBean) o;
        baseViewHolder.getView(R.id.iv_check).setSelected(bean.isSelected());
        baseViewHolder.setText(R.id.tv_record_title, bean.getName());
        // A time of 0 means none has been set yet, so the row shows the current clock time
        // instead.
        long time = bean.getTime() == 0 ? System.currentTimeMillis() : bean.getTime();
        baseViewHolder.setText(R.id.tv_record_time, TimeUtil.long2String(time, "HH:mm"));
        // The time label is shown only when the bean's showTime flag is true.
        baseViewHolder.setGone(R.id.tv_record_time, !bean.isShowTime());
        baseViewHolder.getView(R.id.tv_record_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives it; with none set, the tap does nothing.
                if (MentalStateRecordListAdapter.this.onViewClick != null) {
                    MentalStateRecordListAdapter.this.onViewClick.viewClick(bean.getStateId());
                }
            }
        });

        baseViewHolder.getView(R.id.tv_record_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MentalStateRecordListAdapter.this.onViewClick != null) {
                    MentalStateRecordListAdapter.this.onViewClick.viewClick(bean.getStateId());
                }
            }
        });
    }

    public MentalHealthBean getSelectedItem() {
        MentalHealthBean selectedBean = null;
        for (MentalHealthBean bean : (List<MentalHealthBean>) getData()) {
            if (bean.isSelected()) {
                selectedBean = bean;
                break;
            }
        }
        return selectedBean;
    }

    public boolean isCurrentSelected(int position) {
        return ((MentalHealthBean) getData().get(position)).isSelected();
    }

    public boolean isSelected() {
        boolean isSelected = false;
        for (MentalHealthBean bean : (List<MentalHealthBean>) getData()) {
            if (bean.isSelected()) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public void notifyItem(int position) {
        List<MentalHealthBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            MentalHealthBean bean = list.get(i);
            if (position == i) {
                bean.setSelected(!bean.isSelected());
                // Only a zero time is replaced, so reselecting an entry keeps the time it already
                // has.
                bean.setTime(bean.getTime() == 0 ? System.currentTimeMillis() : bean.getTime());
            } else {
                bean.setSelected(false);
            }
            list.set(i, bean);
        }
        setList(list);
    }

    public void notifyItem(int position, long time) {
        List<MentalHealthBean> list = getData();
        // position must be in range; the selection flags are left unchanged here.
        MentalHealthBean bean = list.get(position);
        bean.setTime(time);
        list.set(position, bean);
        setList(list);
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

}
