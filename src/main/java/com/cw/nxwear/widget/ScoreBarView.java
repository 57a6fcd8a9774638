/*
 * Draws a horizontal bar of ten equal cells with gaps between them. The first score cells use
 * score_on and the rest use score_off, and setScore clamps the value and then requests a redraw.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cw.nxwear.R;

/**
 * 报告页的分数条: 10 格, 点亮 score 格 (0-10)
 */
public class ScoreBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int score;

    public ScoreBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        // Clamping keeps onDraw's i < score test inside the ten cells, e.g. 12 becomes 10 and -3
        // becomes 0.
        this.score = Math.max(0, Math.min(score, 10));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getHeight() / 2f;
        // The gap is half the view height, and nine gaps sit between ten cells; e.g. width 200 and
        // height 8 give gap 4 and cell (200 - 36) / 10 = 16.4.
        float cell = (getWidth() - gap * 9) / 10f;
        for (int i = 0; i < 10; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i < score ? R.color.score_on : R.color.score_off));
            float left = i * (cell + gap);
            canvas.drawRect(left, 0, left + cell, getHeight(), paint);
        }
    }
}
