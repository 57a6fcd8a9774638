/*
 * Draws one day of heart-rate-variability readings as a line chart, with a readout of the tapped
 * point. createView inflates the layout through view binding. initView then sets up the chart, the
 * day-picker calendar and the buttons, and onStart asks HeartRateVarDayPresenter to load today.
 * The presenter hands back a built LineData through invalidateLineChart. Chart taps reach
 * showCurrentValue, which removes the presenter's DEFAULT_VALUE offset before display, and gap
 * taps read the presenter's heartEntrys list directly.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.bean.HeartEntry;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.databinding.FragmentHeartRateVarDayBinding;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.presenter.fgPresenter.HeartRateVarDayPresenter;
import com.cw.nxwear.mvp.view.activity.NDetectionNoteActivity;
import com.cw.nxwear.mvp.view.activity.NHeartRateIntroductionVActivity;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;

import java.util.Calendar;
import java.util.List;

/**
 * @Description: 日心率展示详情
 */
public class HeartRateVarDayFragment extends MultipleFragment implements IHeartRateDayView {
	public HeartRateVarDayFragment() {

	}

	public final static int ZERO = 0;
	/**
	 * True until the first showCurrentValue call, which clears it. It decides whether a non-zero
	 * reading shows in the default panel llOpDefault or in llOp.
	 */
	private boolean isFirstStart = true;

	/**
	 * Sets up the chart once; it needs heartRateDayBinding, so it must run after createView.
	 */
	private void initLineChar() {
		heartRateDayBinding.lineChart.setDrawGridBackground(false);
		// 触摸
		heartRateDayBinding.lineChart.setTouchEnabled(true);
		//拖拽
		heartRateDayBinding.lineChart.setDragEnabled(true);
		//缩放
		heartRateDayBinding.lineChart.setScaleMinima(1f, 0f);
		heartRateDayBinding.lineChart.setScaleEnabled(false);
		//x轴缩放
		heartRateDayBinding.lineChart.setScaleXEnabled(false);
		//y轴缩放
		heartRateDayBinding.lineChart.setScaleYEnabled(false);
		//自适应Y轴范围
		heartRateDayBinding.lineChart.setAutoScaleMinMaxEnabled(false);
		// 设置是否可以缩放
		heartRateDayBinding.lineChart.setPinchZoom(false);
		heartRateDayBinding.lineChart.setDrawGridBackground(false);
		heartRateDayBinding.lineChart.getLegend().setEnabled(false);
		YAxis yAxisRight = heartRateDayBinding.lineChart.getAxisRight();
		//隐藏右侧Y轴
		yAxisRight.setEnabled(false);
		heartRateDayBinding.lineChart.setBorderColor(Color.parseColor("#00000000"));
		heartRateDayBinding.lineChart.setDrawBorders(false);
		// Caps horizontal zoom at four times the full width.
		heartRateDayBinding.lineChart.getViewPortHandler().setMaximumScaleX(4f);
		Description description = heartRateDayBinding.lineChart.getDescription();
		description.setEnabled(false);
		Legend legend = heartRateDayBinding.lineChart.getLegend();
		//隐藏图例
		legend.setForm(Legend.LegendForm.EMPTY);
		legend.setEnabled(true);


		XAxis xAxis = heartRateDayBinding.lineChart.getXAxis();
		xAxis.setTextColor(getResources().getColor(R.color.CN_14));
		xAxis.setAxisLineColor(getResources().getColor(R.color.CN_11));
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawGridLines(false);
		xAxis.setGranularity(1f);
		//x轴标签数
		xAxis.setLabelCount(1441);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			//format x轴刻度
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Out-of-range values are clamped: anything at or below 0 reads "00:00" and
				// anything at or above 1440 reads "23:59". A value such as 0.5 falls through to
				// the (int) check and also reads "00:00".
				if (value <= 0d || value >= 1440) {
					if (value <= 0d) {
						return "00:00";
					}
					return "23:59";
				} else if ((int) value == 0) {
					return "00:00";
				} else if ((int) value == 60 * 5) {
					return "06:00";
				} else if ((int) value == 60 * 11 + 40) {
					return "12:00";
				} else if ((int) value == 60 * 18 + 20) {
					return "18:00";
				} else if ((int) value == 60 * 23 + 20) {
					return "24:00";
				}

				return "";
			}
		});


		YAxis axisLeft = heartRateDayBinding.lineChart.getAxisLeft();
		axisLeft.setAxisLineColor(getResources().getColor(R.color.transparent));
		axisLeft.setGridColor(getResources().getColor(R.color.CN_11));
		//设置Y轴网格格式为虚线
		axisLeft.enableGridDashedLine(5, 10, 0);
		axisLeft.setTextColor(getResources().getColor(R.color.CN_14));
		// Fixes the plotted range at 40 to 240 with five labels, so the axis does not move as the
		// data changes.
		axisLeft.setAxisMinimum(40);
		axisLeft.setSpaceBottom(0);
		axisLeft.setSpaceTop(40);
		axisLeft.setLabelCount(5);
		axisLeft.setAxisMaximum(240);
		axisLeft.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Plotted values carry the presenter's DEFAULT_VALUE offset, and subtracting it
				// gives the shown HRV. Any axis value below the offset reads "0".
				int hrv = (int) value - HeartRateVarDayPresenter.DEFAULT_VALUE;
				if (hrv < 0) {
					return "0";
				} else {
					return hrv + " ";
				}

			}
		});

		heartRateDayBinding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, Highlight h) {
				if (e == null) {
					return;
				}
				try {
					// A Y of 0 marks a gap with no reading. Instead of showing it, the code scans
					// nearby entries in the presenter's list.
					if (e.getY() == 0) {
						int index = ((HeartRateVarDayPresenter) mPresenter).heartEntrys.indexOf(e);
						if (index != -1) {
							// The window runs from up to five entries before the tapped one to
							// four after it. For index 2 in a 100-entry list, that is entries 0
							// through 6. Zero entries show 0 in turn until the first non-zero one
							// is shown and the loop stops. If all are zero, the window's last time
							// is what remains.
							List<HeartEntry> subList = ((HeartRateVarDayPresenter) mPresenter).heartEntrys.subList(Math.max(index - 5, 0), Math.min(index + 5, ((HeartRateVarDayPresenter) mPresenter).heartEntrys.size()));
							for (int i = 0; i < subList.size(); i++) {
								if (subList.get(i).getY() != 0) {
									showCurrentValue((int) subList.get(i).getY(), subList.get(i).mHeartDate);
									break;
								} else {
									showCurrentValue(0, subList.get(i).mHeartDate);
								}
							}
						}
					} else {
						// This cast requires the chart's entries to be HeartEntry. Any other type
						// throws, and the catch below only prints the error.
						showCurrentValue((int) e.getY(), ((HeartEntry) e).mHeartDate);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

			@Override
			public void onNothingSelected() {

			}
		});

	}


	@Override
	public BaseFmPresenter createPresenter() {
		// The other methods cast mPresenter to HeartRateVarDayPresenter, which depends on this
		// return type.
		return new HeartRateVarDayPresenter(this);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Starts with the "next day" arrow hidden because the first day shown is today.
		heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
		AppUtils.toggleEllipsize(mContext, heartRateDayBinding.tvCollapsible, 2, WordUtil.getString(R.string.hr_v_intro), "  " + WordUtil.getString(R.string.see_more) + " >", R.color.C183);
		initLineChar();
		heartRateDayBinding.includeCalender.csvCalender.setListener((type, startDate, endDate) -> {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			// Builds today's midnight in milliseconds by turning the calendar into year, month and
			// day and back. The arrow stays hidden only when the chosen start date equals that
			// instant.
			long timeInMillis = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
			heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(startDate == timeInMillis ? View.INVISIBLE : View.VISIBLE);
			((HeartRateVarDayPresenter) mPresenter).loadDayHeart(startDate);
		});
		heartRateDayBinding.includeCalender.csvCalender.setOnSelectDateListener(this::showDateDialog);
		heartRateDayBinding.rlUnderstandingHeartVar.setOnClickListener(v -> openActivity(NHeartRateIntroductionVActivity.class));
		heartRateDayBinding.tvCheck.setOnClickListener(v -> {
			if (K6BlueTools.isConnectOk()) {
				// Starts a measurement only when the device is connected and the stored battery
				// level is above 10. A level of exactly 10 shows the low-battery toast. A stored
				// value that is not an integer makes parseInt throw.
				if (Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10) {
					Intent intent = new Intent(getContext(), NDetectionNoteActivity.class);
					// Passes check type 2 to the detection-note screen.
					intent.putExtra("CHECKTYPE", 2);
					getContext().startActivity(intent);
				} else ToastUtil.showToast(R.string.battery_low_tip);
			} else {
				AppUtils.showUnconnectedDevDialog(mContext);
			}
		});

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
	public int getLayoutId() {
		// Returns no layout resource because the view comes from createView instead.
		return 0;
	}

	private FragmentHeartRateVarDayBinding heartRateDayBinding;

	@Override
	public View createView() {
		// Every other method reads the binding, so this must run before initView.
		heartRateDayBinding = FragmentHeartRateVarDayBinding.inflate(getLayoutInflater());
		return heartRateDayBinding.getRoot();
	}

	@Override
	public void updateUi(HeartDataTb heartDataTb) {

	}

	@Override
	public void invalidateLineChart(LineData lineData, int moveToIndex) {
		// Sets the new data, scrolls the viewport to the given x index, then forces a redraw.
		heartRateDayBinding.lineChart.setData(lineData);
		heartRateDayBinding.lineChart.moveViewToX(moveToIndex);
		heartRateDayBinding.lineChart.invalidate();
	}

	@Override
	public void onStart() {
		super.onStart();
		((HeartRateVarDayPresenter) mPresenter).loadDayHeart(System.currentTimeMillis());
		// 每次回到页面都显示今天, 日期栏也回到今天
		heartRateDayBinding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
		heartRateDayBinding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
	}

	@Override
	public void showCurrentValue(int heartRateValue, String time) {
		// Only non-zero values lose the offset, because 0 is kept to mean "no data". A value equal
		// to the offset becomes 0 and is then shown as a gap too.
		if (heartRateValue != 0) {
			heartRateValue = heartRateValue - HeartRateVarDayPresenter.DEFAULT_VALUE;
		}
		heartRateDayBinding.tvHeart.setText(heartRateValue + " ");
		heartRateDayBinding.tvStartTime.setText(time);
		heartRateDayBinding.tvDefaultHeartV.setText(heartRateValue + " ");
		heartRateDayBinding.tvDefaultStartTime.setText(time);
		heartRateDayBinding.llOpDefault.setVisibility(View.GONE);
		// A zero hides the readout panel and the big number and shows "--" placeholders instead.
		if (heartRateValue == 0) {
			heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
			heartRateDayBinding.tvHeart.setVisibility(View.GONE);
			heartRateDayBinding.tvHeart.setText("--");
			heartRateDayBinding.tvHeartSub.setText("--" + getString(R.string.millis));
		} else {
			heartRateDayBinding.llOp.setVisibility(View.VISIBLE);
			heartRateDayBinding.tvHeart.setVisibility(View.VISIBLE);
			heartRateDayBinding.tvHeartSub.setText(R.string.millis);
			// The first non-zero value after the fragment is created shows in the default panel.
			// Later values show in the regular panel.
			if (isFirstStart) {
				heartRateDayBinding.llOp.setVisibility(View.INVISIBLE);
				heartRateDayBinding.llOpDefault.setVisibility(View.VISIBLE);
			} else {
				heartRateDayBinding.llOp.setVisibility(View.VISIBLE);
				heartRateDayBinding.llOpDefault.setVisibility(View.GONE);
			}

		}

		// Cleared after any call, including a zero. If the first tap hits a gap, the default panel
		// never appears.
		isFirstStart = false;
	}


	private void showDateDialog() {
	}
}
