/*
 * Draws a half-circle gauge across the top of the view: a solid background arc, a gradient
 * progress arc over it, then a fan of tick marks inside the arc. init builds the arc paints once
 * from each constructor. onMeasure stores the size that onDraw uses both for the arc rectangle and
 * for the tick radius, and setProgress stores a value and triggers a repaint.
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

public class ProgressHalfCircleView extends View {
    public int measuredWidth;
    public int measuredHeight;
    private Paint backgroundPaint;
    private Paint progressPaint;
    /**
     * Angles grow clockwise from 3 o'clock, so starting at 181 with a 180-degree sweep covers the
     * top half, from just past 9 o'clock round to 3 o'clock.
     */
    private int startAngle = 181;
    private int progress = 0; // 初始进度

    private void drawTicks(Canvas canvas, int radius) {
        Paint tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#556E90")); // 设置刻度线的颜色
        tickPaint.setStrokeWidth(5); // 设置刻度线的宽度

        // 计算每个刻度线之间的角度
        float sweepAngle = 180f;
        int tickCount = 11; // 刻度线的数量

        // 180 / 11 is about 16.36 degrees; with the inclusive loop that is 12 ticks, the last
        // exactly 180 degrees from the first.
        float angleStep = sweepAngle / tickCount;

        canvas.save();
        // With the origin at the centre, each tick is the same horizontal segment turned into
        // place; restore undoes both the translation and the rotations built up in the loop.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // 绘制刻度线
        for (int i = 0; i <= tickCount; i++) {
            // For a 300x300 view, radius is 140 and onDraw passes 115, so each tick runs from 75
            // to 55px left of the centre, inside the arc.
            canvas.drawLine(-radius + 40, 0, -radius + 60, 0, tickPaint);
            canvas.rotate(angleStep);
        }
        canvas.restore();
    }

    private void init() {
        // 背景进度的画笔
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#556E90")); // 深色
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(50); // 设置笔宽
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆形

        // 进度条的画笔
        progressPaint = new Paint();
        int[] color = new int[]{Color.parseColor("#08B9F9"), Color.parseColor("#E4FD6F")};
        float[] position = new float[]{0, 1};
        progressPaint.setShader(new LinearGradient(180, 180, getMeasuredWidth() * 2, getMeasuredHeight() * 2, color, position, Shader.TileMode.MIRROR));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(50); // 设置笔宽
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置圆形

    }

    public ProgressHalfCircleView(Context context) {
        super(context);
        init();
    }
    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressHalfCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The arc rectangle is inset 25px at top-left and 20px at bottom-right; progress 50 sweeps 90
     * degrees, ending at the top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the smaller side minus 10; a further 25 is subtracted when passed to drawTicks.
        int radius = Math.min(measuredWidth, measuredHeight) / 2 - 10;

        // 绘制背景进度
        canvas.drawArc(new RectF(25, 25, measuredWidth - 20, measuredHeight - 20), startAngle, 180, false, backgroundPaint);

        // 绘制实际进度
        canvas.drawArc(new RectF(25, 25, measuredWidth - 20, measuredHeight - 20), startAngle, progress / 100f * 180, false, progressPaint);

        // 绘制刻度
        drawTicks(canvas, radius - 25);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        measuredHeight = getMeasuredHeight();
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = getMeasuredWidth();

        setMeasuredDimension(measuredWidth + 10, measuredHeight + 10);
    }

    public void setProgress(int progress) {
        // Not clamped, so values above 100 sweep past the background's 180 degrees.
        this.progress = progress;
        invalidate(); // 请求重新绘制
    }
}
