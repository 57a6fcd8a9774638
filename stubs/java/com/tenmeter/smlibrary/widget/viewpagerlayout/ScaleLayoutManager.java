// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.widget.viewpagerlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Pages that shrink toward minScale as they move away from the centre. */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private final float minScale;

    private ScaleLayoutManager(Builder builder) {
        super(builder.context, builder.orientation);
        this.minScale = builder.minScale;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        boolean horizontal = getOrientation() == HORIZONTAL;
        float size = horizontal ? getWidth() : getHeight();
        if (size <= 0)
            return;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            float offset = Math.min(1f, Math.abs(childCenter(child, horizontal) - size / 2f) / size);
            float scale = 1f - (1f - minScale) * offset;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    public static class Builder {
        private final Context context;
        private final int orientation;
        private float minScale = 0.8f;

        public Builder(Context context, int orientation) {
            this.context = context;
            this.orientation = orientation;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ScaleLayoutManager build() {
            return new ScaleLayoutManager(this);
        }
    }
}
