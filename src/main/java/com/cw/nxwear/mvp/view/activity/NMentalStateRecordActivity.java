/*
 * Lets the user pick one emotion from a list built from the mental_emotions string array, change
 * its time with a time picker, and post it to the server. Row i gets stateId and userEmotions i+1,
 * so a row's adapter position is always stateId-1. Selection state lives in the adapter; select
 * copies each item's selected flag into its showTime flag, so a row shows its time only while
 * selected. Saving sends the selected item and closes the page on success; with nothing selected
 * it does nothing.
 */
package com.cw.nxwear.mvp.view.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.MentalStateRecordListAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 记录心理状态: 单选一种情绪 (1 积极, 2 平静, 3 消极), 选中行显示时间, 可改; 保存后返回
 */
public class NMentalStateRecordActivity extends MultipleActivity implements IBaseView {
    private MentalStateRecordListAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // Reuses the list page's layout.
        return R.layout.activity_mental_state;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_root);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.mental_state_record);
        setRightTitle(getString(R.string.save), 0, 0);
        adapter = new MentalStateRecordListAdapter(this);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        List<MentalHealthBean> list = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.mental_emotions);
        // Example: three names give ids 1, 2 and 3, in array order.
        for (int i = 0; i < names.length; i++) {
            MentalHealthBean bean = new MentalHealthBean();
            bean.setStateId(i + 1);
            bean.setUserEmotions(i + 1);
            bean.setName(names[i]);
            list.add(bean);
        }
        adapter.setList(list);
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        //未选中的行点标题即选中, 选中的行点标题或时间改时间
        adapter.setOnViewClick(stateId -> {
            // Relies on stateId being position+1, as set when the list was built.
            int position = stateId - 1;
            if (adapter.isCurrentSelected(position))
                pickTime(position);
            else
                select(position);
        });
    }

    private void select(int position) {
        // The adapter toggles the selection first; the loop then syncs showTime, and the full
        // refresh redraws every row.
        adapter.notifyItem(position);
        for (Object o : adapter.getData())
            ((MentalHealthBean) o).setShowTime(((MentalHealthBean) o).isSelected());
        adapter.notifyDataSetChanged();
    }

    private void pickTime(int position) {
        Calendar c = Calendar.getInstance();
        // Starts from the item's stored time, so only the hour and minute change; the date and
        // seconds are kept.
        c.setTimeInMillis(((MentalHealthBean) adapter.getData().get(position)).getTime());
        new TimePickerDialog(this, (view, hour, minute) -> {
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            // Hands the new millis to the adapter for that row only.
            adapter.notifyItem(position, c.getTimeInMillis());
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    @Override
    public void onSaveClick(View view) {
        MentalHealthBean bean = adapter.getSelectedItem();
        // Nothing selected means no request is sent and the page stays open.
        if (bean == null)
            return;
        // mood and effect are sent as stored on the bean; nothing on this page sets them.
        RetrofitFactory.getInstence().API(HttpInterface.class).addPsychologyData(bean.getUserEmotions(), bean.getMood(), bean.getEffect(), bean.getTime())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // Closes only on success; on failure the page stays open with its
                        // selection.
                        finish();
                    }
                });
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
