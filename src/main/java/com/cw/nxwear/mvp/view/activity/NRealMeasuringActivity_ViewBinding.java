/*
 * Wires nine clickable views of the measuring screen to its onClick handler. The constructor looks
 * up each view by id in the given root. It attaches a debouncing listener that forwards the click
 * to the target, and keeps the view so unbind can detach it later. unbind clears the target and
 * every listener, and it may be called only once.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NRealMeasuringActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind, where it also serves as the marker that the bindings were already
	 * released.
	 */
	private NRealMeasuringActivity target;

	/**
	 * View references are kept only so unbind can remove their listeners.
	 */
	private View ivCloseView;
	private View ivClickView;
	private View ivCloseFailView;
	private View ivClickFailView;
	private View btTestAgainView;
	private View btnCompleteView;
	private View btnRetryView;
	private View btCancelView;
	private View btnContinueView;

	@UiThread
	public NRealMeasuringActivity_ViewBinding(NRealMeasuringActivity target) {
		// Uses the window's decor view as the root, so the ids are searched across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NRealMeasuringActivity_ViewBinding(NRealMeasuringActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent from the root, and the description string
		// appears in that error.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
		ivCloseView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot run onClick
		// twice, for example finishing or restarting twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_click, "method 'onClick'");
		ivClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close_fail, "method 'onClick'");
		ivCloseFailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_click_fail, "method 'onClick'");
		ivClickFailView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_test_again, "method 'onClick'");
		btTestAgainView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
		btnCompleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
		btnRetryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
		btCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClick'");
		btnContinueView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second unbind call throws instead of silently dereferencing the nulled views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		// Removing each listener drops the anonymous class that holds the activity, so the views
		// no longer keep it reachable.
		ivCloseView.setOnClickListener(null);
		ivCloseView = null;
		ivClickView.setOnClickListener(null);
		ivClickView = null;
		ivCloseFailView.setOnClickListener(null);
		ivCloseFailView = null;
		ivClickFailView.setOnClickListener(null);
		ivClickFailView = null;
		btTestAgainView.setOnClickListener(null);
		btTestAgainView = null;
		btnCompleteView.setOnClickListener(null);
		btnCompleteView = null;
		btnRetryView.setOnClickListener(null);
		btnRetryView = null;
		btCancelView.setOnClickListener(null);
		btCancelView = null;
		btnContinueView.setOnClickListener(null);
		btnContinueView = null;
	}
}
