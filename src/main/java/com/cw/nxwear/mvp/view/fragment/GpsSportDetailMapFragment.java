/*
 * Counts GPS fixes pushed in through addPosition and shows the count with the latest coordinate;
 * both live in fields, so fixes that arrive before the view exists still show once initView runs
 * its first refresh.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.GpsSportDetailMapPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IGpsSportDetailMapView;

import java.util.Locale;

/**
 * 运动中的轨迹页: 已记录的GPS点数和最新位置
 */
public class GpsSportDetailMapFragment extends MultipleFragment implements IGpsSportDetailMapView {
    private TextView tvPoints;
    private TextView tvPosition;
    private int points;
    private double latitude;
    private double longitude;

    @Override
    public BaseFmPresenter createPresenter() {
        return new GpsSportDetailMapPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gps_sport_map;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvPoints = getView().findViewById(R.id.tv_points);
        tvPosition = getView().findViewById(R.id.tv_position);
        refresh();
    }

    public void addPosition(double latitude, double longitude) {
        // Each call counts as one point, even when the coordinate repeats.
        points++;
        this.latitude = latitude;
        this.longitude = longitude;
        refresh();
    }

    private void refresh() {
        // tvPoints is null until initView, so early addPosition calls only update the fields.
        if (tvPoints == null)
            return;
        tvPoints.setText(getString(R.string.sport_gps_points, points));
        // Five decimals in Locale.US, so a latitude of 22.543096 shows as 22.54310; the text stays
        // blank until the first point.
        tvPosition.setText(points == 0 ? "" : String.format(Locale.US, "%.5f, %.5f", latitude, longitude));
    }
}
