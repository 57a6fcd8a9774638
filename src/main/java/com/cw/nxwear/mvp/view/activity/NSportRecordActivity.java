/*
 * Lists the mixed-sport records read once from the local database when the screen is built, and
 * shows an empty-state view when there are none. Each record is bound by an inline CommonAdapter
 * that formats the sport name, start time, elapsed time, distance and calories. There is no
 * presenter, so the data comes straight from DataManagerFactory.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.base.CommonAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IBaseView;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 运动记录: 已保存的运动, 新的在前 (名称, 开始时间, 用时, 距离, 卡路里)
 */
public class NSportRecordActivity extends MultipleActivity implements IBaseView {

    @Override
    public BasePresenter createPresenter() {
        // With no presenter, MultipleActivity's null checks skip lifecycle registration and
        // detach.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_record;
    }

    @Override
    public View getTitleView() {
        // MultipleActivity adds the status-bar height to this view's top padding so the title
        // stays below the transparent status bar.
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return this;
    }

    @Override
    public Context getSelfContext() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.sport_record));
        // Called from onCreate, so this query runs on the main thread, and the list is loaded only
        // once while the screen is open.
        List<DevMixSportTb> records = DataManagerFactory.getInstance().getGpsMixSportDataManager().getAllMixSport();
        findViewById(R.id.tv_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rvRecord = findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous adapter bound to item_sport_record. Each item is cast to DevMixSportTb, so
        // only such records may be put in its list.
        CommonAdapter adapter = new CommonAdapter(R.layout.item_sport_record) {
            @Override
            public void convert(BaseViewHolder holder, Object o) {
                DevMixSportTb tb = (DevMixSportTb) o;
                // Total time is formatted as seconds: 3725 gives 3725/3600=1, 3725/60%60=2 and
                // 3725%60=5, shown as 01:02:05.
                int time = tb.getTotalTime();
                // Distance is divided by 1000f, so 2500 shows as 2.5 in the km string. Calories
                // use integer division, so 1999 shows as 1.
                holder.setText(R.id.tv_sport_name, getSportName(tb.getSportType()))
                        .setText(R.id.tv_sport_date, DateUtils.formatDataTime(tb.getStartTime(), "yyyy/MM/dd HH:mm"))
                        .setText(R.id.tv_sport_time, String.format(Locale.US, "%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60))
                        .setText(R.id.tv_sport_distance, getString(R.string.sport_distance_km, tb.getDistance() / 1000f))
                        .setText(R.id.tv_sport_calorie, getString(R.string.sport_calorie_kcal, tb.getCalorie() / 1000));
            }
        };
        rvRecord.setAdapter(adapter);
        // The records are copied into a new ArrayList<Object> because the raw CommonAdapter works
        // on Object items.
        adapter.setList(new ArrayList<Object>(records));
    }

    //与 SportsFragment 的类型一致: 5 户外跑, 7 步行, 2 户外骑行
    private int getSportName(int sportType) {
        // Returns a string resource id, not text. Any type other than 5 or 7, including unknown
        // ones, falls through to outdoor cycling.
        if (sportType == 5)
            return R.string.sport_type_run_outdoor;
        if (sportType == 7)
            return R.string.sport_type_walking;
        return R.string.sport_type_cycling_outdoor;
    }
}
