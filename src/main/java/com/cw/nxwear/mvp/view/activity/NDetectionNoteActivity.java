/*
 * Shows a note screen before a measurement, with its layout taken from view binding. The check
 * type read from the launch bundle under "CHECKTYPE" is passed on unchanged to
 * NRealMeasuringActivity when the next-step button is pressed, and this screen then closes. The
 * close and click icons only finish the screen. The check-data callbacks from the presenter do
 * nothing here.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.databinding.ActivityDetectionNoteBinding;
import com.cw.nxwear.mvp.presenter.CheckDataPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ICheckDataView;
import com.cw.nxwear.room.table.HeartDataTb;

public class NDetectionNoteActivity extends MultipleActivity implements ICheckDataView {

	private ActivityDetectionNoteBinding checkDataBinding;

	/**
	 * Read in initData and passed on by the next-step button; it stays at the int default of 0 if
	 * nothing sets it first.
	 */
	private int checkType;

	@Override
	public BasePresenter createPresenter() {
		return new CheckDataPresenter(this);
	}

	@Override
	public void checkingUi() {

	}

	@Override
	public void setSwitchStatus(int state) {
	}

	@Override
	public void updateHeartRateUi(HeartDataTb heartDataBean) {

	}

	@Override
	public void setCheckData(float temperatureVale, long nowTime) {

	}

	@Override
	public void initData(@NonNull Bundle bundle) {
		checkType = bundle.getInt("CHECKTYPE");
	}

	@Override
	public View createView() {
		// The root of the inflated binding is the view handed back to the base class as this
		// screen's content.
		checkDataBinding = ActivityDetectionNoteBinding.inflate(getLayoutInflater());
		return checkDataBinding.getRoot();
	}

	@Override
	public AppCompatActivity getSelfActivity() {
		return activity;
	}

	@Override
	public Context getSelfContext() {
		return context;
	}

	@Override
	public View getTitleBarView() {
		// This screen supplies no title bar view.
		return null;
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
	}

	@OnClick({R.id.bt_nextStep, R.id.iv_click, R.id.iv_close})
	@Override
	public void onClick(View view) {
		super.onClick(view);

		// Both icons only close the screen. Next step copies checkType into a fresh bundle under
		// the same key this screen was launched with, then finishes so that back does not return
		// to this note.
		switch (view.getId()) {
			case R.id.iv_click:
			case R.id.iv_close:
				finish();
				break;
			case R.id.bt_nextStep:
				Bundle bundle = new Bundle();
				bundle.putInt("CHECKTYPE", checkType);
				readyGo(NRealMeasuringActivity.class, bundle);
				finish();
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
