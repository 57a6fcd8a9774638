/*
 * Shows today's mental-state record from the server in a list. Each onResume fetches again, so
 * coming back from NMentalStateRecordActivity after a save shows the new record. The right-hand
 * title action opens that record page. The list holds the single returned record, or is emptied
 * when the server returns none.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.MentalStateListAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 心理状态: 服务器上当天的记录, 右上"记录"去记录一条
 */
public class NMentalStateActivity extends MultipleActivity implements IBaseView {
    private MentalStateListAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mental_state;
    }

    @Override
    public View getTitleView() {
        // The whole root layout serves as the title view.
        return findViewById(R.id.ll_root);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(R.string.mental_state);
        setRightTitle(getString(R.string.mental_state_record), 0, 0);
        adapter = new MentalStateListAdapter(this);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than initView so the list refreshes after a record is added.
        loadDay(System.currentTimeMillis());
    }

    @Override
    public void onSaveClick(View view) {
        // Here the right-hand title action opens the record page instead of saving anything.
        readyGo(NMentalStateRecordActivity.class);
    }

    //服务器给出那天的记录 (没有记录时为空)
    private void loadDay(long time) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findPsychologyData(time)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // The single record is wrapped in a new mutable list; a null result clears
                        // the list.
                        adapter.setList(o == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList((MentalHealthBean) o)));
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
