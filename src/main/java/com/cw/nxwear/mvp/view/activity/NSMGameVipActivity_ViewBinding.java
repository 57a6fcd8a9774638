/*
 * Binds the renew button and the month, quarter, year and permanent card layouts of
 * NSMGameVipActivity to its onClick(View), and detaches them again in unbind. Each view is found
 * under the root view, kept in a field and given a debouncing ButterKnife listener that passes the
 * tapped view on. The activity's switch on view id then decides what happens. unbind may run only
 * once: it nulls the target first and throws if it is already null, then clears every listener and
 * view field.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public  class NSMGameVipActivity_ViewBinding implements Unbinder {
    private NSMGameVipActivity target;
    private View viewActivateRenew;
    private View viewMonthCard;
    private View viewQuarterCard;
    private View viewYearCard;
    private View viewPermanentCard;


    @UiThread
    public NSMGameVipActivity_ViewBinding(NSMGameVipActivity target) {
        // The decor view is the search root, so this must be created after the activity's content
        // view is in place.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public NSMGameVipActivity_ViewBinding(final NSMGameVipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException when an id is absent from source, so
        // all five ids must be present in the layout, including the card layouts that setVipInfo
        // fills.
        view = Utils.findRequiredView(source, R.id.bt_activate_renew, "method 'onClick'");
        viewActivateRenew = view;
        // The debouncing listener ignores a repeat tap that follows too quickly, which keeps a
        // double tap on the renew button from starting two purchases at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.ll_month_card, "method 'onClick'");
        viewMonthCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.ll_quarter_card, "method 'onClick'");
        viewQuarterCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.ll_year_card, "method 'onClick'");
        viewYearCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.ll_permanent_card, "method 'onClick'");
        viewPermanentCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });


    }


    @Override
    @CallSuper
    public void unbind() {
        NSMGameVipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the listeners are removed is what makes a second unbind call
        // throw instead of touching already-nulled views.
        this.target = null;

        viewActivateRenew.setOnClickListener(null);
        viewActivateRenew = null;
        viewMonthCard.setOnClickListener(null);
        viewMonthCard = null;
        viewQuarterCard.setOnClickListener(null);
        viewQuarterCard = null;
        viewYearCard.setOnClickListener(null);
        viewYearCard = null;
        viewPermanentCard.setOnClickListener(null);
        viewPermanentCard = null;

    }
}
