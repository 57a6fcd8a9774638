/*
 * Paints a 270-degree ring gauge, open at the bottom, as a pale background arc plus a gradient
 * progress arc on top. Each constructor calls init to build both paints once. onMeasure saves the
 * measured size into public fields, which onDraw uses to inset the arcs 40px. setProgress sets the
 * percentage and invalidates the view.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressStepCircleView extends View {
    public int measuredWidth;
    public int measuredHeight;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * In canvas angles, measured clockwise from 3 o'clock, 135 is lower-left; sweeping 270 degrees
     * ends at lower-right.
     */
    private int startAngle = 135;
    private int progress = 0; //0-100

    private void drawTicks(Canvas canvas, int radius) {
        Paint tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#420DACAA"));
        tickPaint.setStrokeWidth(5);
        float sweepAngle = 180;//设置0~180°之间,画刻度线
        int tickCount = 11;

        // Twelve ticks, since the loop includes tickCount, each about 16.36 degrees apart,
        // covering 180 degrees.
        float angleStep = sweepAngle / tickCount;
        canvas.save();
        canvas.translate(getWidth() / 2, getHeight() / 2);
        for (int i = 0; i <= tickCount; i++) {
            canvas.drawLine(-radius + 40, 0, -radius + 60, 0, tickPaint);

            canvas.rotate(angleStep);
        }
        canvas.restore();
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#33F5434A"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(52);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        int[] color = new int[]{Color.parseColor("#F5434A"), Color.parseColor("#F6568B")};
        float[] position = new float[]{0, 1};
        progressPaint.setShader(new LinearGradient(270, 270, getMeasuredWidth() * 2, getMeasuredHeight() * 2, color, position, Shader.TileMode.MIRROR));
        progressPaint.setStyle(Paint.Style.STROKE);
        // The progress stroke is 8px wider than the 52px background, so it extends 4px past it on
        // both edges.
        progressPaint.setStrokeWidth(60);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public ProgressStepCircleView(Context context) {
        super(context);
        init();
    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressStepCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The progress arc sweeps progress/100 of 270 degrees from the same start, e.g. 20 gives 54
     * degrees.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int radius = Math.min(measuredWidth, measuredHeight) / 2;
        canvas.drawArc(new RectF(40, 40, measuredWidth - 40, measuredHeight - 40), startAngle, 270, false, backgroundPaint);
        canvas.drawArc(new RectF(40, 40, measuredWidth - 40, measuredHeight  - 40), startAngle, (progress / 100f) * 270, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec values are replaced on the next line by the superclass measurement, and the
        // view then reports 10px extra in each direction.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = getMeasuredWidth();

        setMeasuredDimension(measuredWidth + 10, measuredHeight + 10);
    }

    public void setProgress(int progress) {
        // Clamps values over 100 only; lower values pass through unchanged before the redraw
        // request.
        this.progress = Math.min(progress, 100);
        invalidate();
    }
}
