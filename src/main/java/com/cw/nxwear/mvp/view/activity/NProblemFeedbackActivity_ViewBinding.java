/*
 * Binds the feedback activity's nine public view fields by id and sends bt_sure clicks to its
 * onClick through a debouncing listener. Each field is looked up with a type check, so a missing
 * view or a wrong type fails at bind time. The one-argument constructor searches the whole
 * window's decor view. unbind nulls every field, detaches the button listener, and throws if
 * called again.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;

public class NProblemFeedbackActivity_ViewBinding implements Unbinder {
	private NProblemFeedbackActivity target;

	/**
	 * The submit view is kept here so that unbind can remove its click listener.
	 */
	private View btSureView;

	@UiThread
	public NProblemFeedbackActivity_ViewBinding(NProblemFeedbackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public NProblemFeedbackActivity_ViewBinding(final NProblemFeedbackActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view is not of the given
		// class; the string names the field in that message.
		target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", TextView.class);
		target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelsView.class);
		// bt_sure is looked up once and then cast, so the field and the click listener use the
		// same view.
		view = Utils.findRequiredView(source, R.id.bt_sure, "field 'bt_sure' and method 'onClick'");
		target.bt_sure = Utils.castView(view, R.id.bt_sure, "field 'bt_sure'", StateButton.class);
		btSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
		target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
		target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// A local copy lets this.target be cleared first while the fields are still nulled through
		// it.
		NProblemFeedbackActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llTitle = null;
		target.etContent = null;
		target.tvCount = null;
		target.etContact = null;
		target.labelView = null;
		target.bt_sure = null;
		target.cb_agree = null;
		target.tvPicCount = null;
		target.gridview = null;

		// Removing the listener drops the button's reference to the listener, which captures the
		// activity.
		btSureView.setOnClickListener(null);
		btSureView = null;
	}
}
