// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.widget.viewpagerlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A linear layout that reports the page nearest the centre once scrolling stops. */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener listener;
    private int currentPage = RecyclerView.NO_POSITION;
    // Looping past the last page is not rebuilt: the flag is kept only.
    private boolean infinite;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (listener == null)
            return;
        listener.onPageScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE)
            return;
        int page = centerPosition();
        if (page != RecyclerView.NO_POSITION && page != currentPage) {
            currentPage = page;
            listener.onPageSelected(page);
        }
    }

    /** The adapter position of the child whose centre is nearest the layout's centre. */
    protected int centerPosition() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        int best = RecyclerView.NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            float distance = Math.abs(childCenter(child, horizontal) - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    protected float childCenter(View child, boolean horizontal) {
        return horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
    }
}
