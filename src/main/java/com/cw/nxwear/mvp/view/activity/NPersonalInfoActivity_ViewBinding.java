/*
 * Connects nine clickable views in the personal-info activity's layout to the activity's single
 * onClick handler and detaches them again when unbound. The constructor finds each view by id,
 * keeps it in a field, and gives it a debouncing listener that forwards the click to
 * target.onClick. Because all nine share one handler, the activity has to tell them apart by
 * v.getId(). unbind clears the listener on every stored view and drops the activity reference, and
 * it may run only once.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public class NPersonalInfoActivity_ViewBinding implements Unbinder {
	/**
	 * The activity that receives clicks; it is set to null in unbind, and a null value is what
	 * marks the bindings as already cleared.
	 */
	private NPersonalInfoActivity target;

	/**
	 * These view fields are kept only so that unbind can remove their listeners; none of them is
	 * assigned to the activity.
	 */
	private View rlHeadView;
	private View rlNickNameView;
	private View rlSexView;
	private View rlDateBirthView;
	private View rlHeightView;
	private View rlWeightView;
	private View btExitView;
	private View btLogoutView;
	private View btCompleteView;

	@UiThread
	public NPersonalInfoActivity_ViewBinding(NPersonalInfoActivity target) {
		// Uses the window's decor view as the search root, so the content view must already be set
		// when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NPersonalInfoActivity_ViewBinding(final NPersonalInfoActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is not found under source; the string only names this
		// binding in that error message.
		view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
		rlHeadView = view;
		// ButterKnife's debouncing listener ignores a click that arrives before the previous one
		// has been released on the main thread, so quick double taps do not reach onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onClick'");
		rlNickNameView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
		rlSexView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_date_birth, "method 'onClick'");
		rlDateBirthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
		rlHeightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
		rlWeightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
		btExitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
		btLogoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
		btCompleteView = view;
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
		// Checking first makes a second unbind fail with IllegalStateException instead of passing
		// without effect.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Removing each listener breaks the view's reference to the anonymous listener, which
		// captures target.
		rlHeadView.setOnClickListener(null);
		rlHeadView = null;
		rlNickNameView.setOnClickListener(null);
		rlNickNameView = null;
		rlSexView.setOnClickListener(null);
		rlSexView = null;
		rlDateBirthView.setOnClickListener(null);
		rlDateBirthView = null;
		rlHeightView.setOnClickListener(null);
		rlHeightView = null;
		rlWeightView.setOnClickListener(null);
		rlWeightView = null;
		btExitView.setOnClickListener(null);
		btExitView = null;
		btLogoutView.setOnClickListener(null);
		btLogoutView = null;
		btCompleteView.setOnClickListener(null);
		btCompleteView = null;
	}
}
