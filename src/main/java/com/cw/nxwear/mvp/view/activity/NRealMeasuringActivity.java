/*
 * Runs one live measurement on a connected device, with the kind of measurement taken from the
 * "CHECKTYPE" extra. initData starts it through the presenter with sendStartCmd(1, checkType), and
 * onDestroy stops it with sendStartCmd(0, checkType). The screen moves between four panels
 * (testing, cancel confirmation, result, failure) by switching their visibility. A 50-second timer
 * on the main thread is armed by checkingUi and cleared by setCheckData or onDestroy. If it fires,
 * it shows the failure panel and sends a zero real-heart-rate command.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.ActivityRealMeasuringBinding;
import com.cw.nxwear.mvp.presenter.CheckDataPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.ICheckDataView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.utils.ActivityManager;

public class NRealMeasuringActivity extends MultipleActivity implements ICheckDataView {

	private ActivityRealMeasuringBinding checkDataBinding;
	private int checkType;
	private boolean isCheck;
	private int handsOffState = 1;
	/**
	 * 50 * 1000 = 50,000 ms, the delay passed to postDelayed.
	 */
	private final int measurementOutTime = 50 * 1000;
	/**
	 * Bound to the main looper so the timeout runnable runs on the UI thread, where it changes
	 * view visibility.
	 */
	private Handler timeOutHandler = new Handler(Looper.getMainLooper());
	/**
	 * A single shared instance, so removeCallbacks can find and cancel the exact runnable that was
	 * posted.
	 */
	private MeasurementTimeoutRunnable timeoutRunnable = new MeasurementTimeoutRunnable();

	private void startMeasurementTimeOut() {
		// Removing before posting restarts the 50-second window on each checkingUi call instead of
		// stacking several pending timeouts.
		timeOutHandler.removeCallbacks(timeoutRunnable);
		timeOutHandler.postDelayed(timeoutRunnable, measurementOutTime);
	}

	public class MeasurementTimeoutRunnable implements Runnable {
		private MeasurementTimeoutRunnable() {
		}

		@Override
		public void run() {
			// The failure panel is shown first, and only then is the device told to stop the
			// real-time heart-rate stream.
			setSwitchStatus(0);
			K6BlueTools.send_k6_data_type_real_hr(0);
		}
	}

	@Override
	public BasePresenter createPresenter() {
		return new CheckDataPresenter<>(this);
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public View getTitleView() {
		return null;
	}


	@Override
	public void checkingUi() {
		startMeasurementTimeOut();
	}


	@Override
	public void readExtras(@NonNull Bundle extras) {
		// Bundle.getInt returns 0 when the key is absent, so a missing extra falls into the
		// checkType 0 branch of setCheckData.
		checkType = extras.getInt("CHECKTYPE");
	}

	public void endMeasurementTimeOut() {
		timeOutHandler.removeCallbacks(timeoutRunnable);
	}


	@Override
	public View createContentView() {
		// The binding is kept in a field because onClick, setCheckData and setSwitchStatus all
		// dereference it, so this must run before any of them.
		checkDataBinding = ActivityRealMeasuringBinding.inflate(getLayoutInflater());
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


	@OnClick(value = {R.id.bt_cancel, R.id.iv_close, R.id.btn_complete, R.id.bt_test_again, R.id.btn_retry, R.id.iv_click, R.id.iv_close_fail,
			R.id.iv_click_fail, R.id.btn_continue})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_continue:
				checkDataBinding.llTesting.setVisibility(View.VISIBLE);
				checkDataBinding.llTestingCancel.setVisibility(View.GONE);
				checkDataBinding.llTestingResult.setVisibility(View.GONE);
				checkDataBinding.llTestingFail.setVisibility(View.GONE);
				break;
			case R.id.iv_click_fail:
			case R.id.btn_complete:
			case R.id.iv_close_fail:
				// Closes the note activity left on the stack as well as this one, so the user does
				// not land back on it.
				ActivityManager.getAppManager().finishActivity(NDetectionNoteActivity.class);
				finish();
				break;
			case R.id.iv_click:
			case R.id.iv_close:
				checkDataBinding.llTestingCancel.setVisibility(View.VISIBLE);
				checkDataBinding.llTesting.setVisibility(View.GONE);
				checkDataBinding.llTestingResult.setVisibility(View.GONE);
				checkDataBinding.llTestingFail.setVisibility(View.GONE);
				break;
			case R.id.bt_cancel:
				finish();
				break;
			case R.id.bt_test_again:
			// Retry returns to the testing panel and sends a new start command, but it does not
			// hide the cancel panel.
			case R.id.btn_retry:
				checkDataBinding.llTesting.setVisibility(View.VISIBLE);
				checkDataBinding.llTestingResult.setVisibility(View.GONE);
				checkDataBinding.llTestingFail.setVisibility(View.GONE);
				((CheckDataPresenter) presenter).sendStartCmd(1, checkType);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		((CheckDataPresenter) presenter).sendStartCmd(0, checkType);
		endMeasurementTimeOut();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		((CheckDataPresenter) presenter).sendStartCmd(1, checkType);

	}


	@Override
	public void setCheckData(float value, long time) {
		// A value arrived, so the pending timeout is cancelled before the result panel is shown.
		endMeasurementTimeOut();
		checkDataBinding.llTesting.setVisibility(View.GONE);
		checkDataBinding.llTestingResult.setVisibility(View.VISIBLE);
		checkDataBinding.llTestingFail.setVisibility(View.GONE);
		checkDataBinding.llTestingCancel.setVisibility(View.GONE);
		// The float is truncated for display, so 97.8 shows as "97". Type 0 gets a per-minute
		// unit, 1 a percent sign, 2 a millisecond unit, and 3 a state text derived from the value.
		if (checkType == 0) {
			checkDataBinding.ivCheckTypeLogo.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate1);
			checkDataBinding.tvValue.setText((int) value + "");
			checkDataBinding.tvValueUnit.setText(com.nortaro.commonlib.R.string.times_minute);
		} else if (checkType == 1) {
			checkDataBinding.ivCheckTypeLogo.setImageResource(com.nortaro.commonlib.R.mipmap.icon_boxy);
			checkDataBinding.tvValue.setText((int) value + "");
			checkDataBinding.tvValueUnit.setText("%");
		} else if (checkType == 2) {
			checkDataBinding.ivCheckTypeLogo.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate_v);
			checkDataBinding.tvValue.setText((int) value + "");
			checkDataBinding.tvValueUnit.setText(com.nortaro.commonlib.R.string.millis);
		} else if (checkType == 3) {
			checkDataBinding.ivCheckTypeLogo.setImageResource(com.nortaro.commonlib.R.mipmap.icon_pressure);
			checkDataBinding.tvValue.setText((int) value + "");
			checkDataBinding.tvValueUnit.setText(AppUtils.getPressureStateStr((int) value));
		}
	}

	@Override
	public void updateHeartRateUi(HeartDataTb heartDataTb) {

	}

	@Override
	public void setSwitchStatus(int status) {
		handsOffState = status;
		// Only status 0 changes the UI and switches to the failure panel; any other status is just
		// stored.
		if (status == 0) {
			checkDataBinding.llTestingFail.setVisibility(View.VISIBLE);
			checkDataBinding.llTesting.setVisibility(View.GONE);
			checkDataBinding.llTestingResult.setVisibility(View.GONE);
			checkDataBinding.llTestingCancel.setVisibility(View.GONE);
		}
	}
}
