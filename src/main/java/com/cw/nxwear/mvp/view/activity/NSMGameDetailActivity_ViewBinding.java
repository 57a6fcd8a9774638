/*
 * Connects three buttons of NSMGameDetailActivity to its onClick method and removes that link
 * later. The constructor finds the start-game, buy and membership views under a root view and
 * keeps each in a field. It gives each view a ButterKnife debouncing listener that passes the
 * tapped view to target.onClick, so the activity tells the buttons apart by view id. unbind clears
 * the target first, then removes each listener and drops each view reference; a second call finds
 * the target null and throws.
 */
package com.cw.nxwear.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cw.nxwear.R;

public  class NSMGameDetailActivity_ViewBinding implements Unbinder {
    private NSMGameDetailActivity target;
    private View viewStartGame;
    private View viewBuy;
    private View viewMembership;


    @UiThread
    public NSMGameDetailActivity_ViewBinding(NSMGameDetailActivity target) {
        // The window's decor view is the search root, so this must run after the activity has set
        // its content view, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public NSMGameDetailActivity_ViewBinding(final NSMGameDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException when the id is not under source, so all
        // three button ids must exist in the layout.
        view = Utils.findRequiredView(source, R.id.bt_start_game, "method 'onClick'");
        viewStartGame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onClick(p0);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.bt_membership, "method 'onClick'");
        viewMembership = view;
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
        NSMGameDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the listener cleanup marks the binding as spent, which is what
        // makes a repeated unbind throw.
        this.target = null;

        viewStartGame.setOnClickListener(null);
        viewStartGame = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
        viewMembership.setOnClickListener(null);
        viewMembership = null;

    }
}
