/*
 * Draws a fixed ring with a ring of white tick marks inside it, and can recolor the ring at
 * runtime. `init` prepares the ring paint once from each constructor. `onMeasure` caches the
 * measured size in `width` and `height`, which `onDraw` and `drawTicks` then use to place the ring
 * and the ticks. `setColor` swaps the stroke color and triggers a redraw.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class CheckDataValueView extends View {

    public int height;
    public int width;
    private Paint paintCircle;
    private int circleColor;
    private int outStartAngle = 0;
    private Context context;

    public CheckDataValueView(Context context) {
        super(context);
        init();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckDataValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // 圆弧的颜色
        circleColor = getResources().getColor(R.color.C62);
        paintCircle = new Paint();
        paintCircle.setColor(circleColor); // 颜色
        paintCircle.setStyle(Paint.Style.STROKE); // 空心
        paintCircle.setStrokeWidth(20f); // 线条宽度
        paintCircle.setAntiAlias(true); // 抗锯齿
        paintCircle.setStrokeCap(Paint.Cap.ROUND); // 圆角
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paintCircle.setColor(circleColor);

        // Draw outer circle arc
        int radius = Math.min(width, height) / 2 - 10;
        // The 20 px inset on each side leaves room for half of the 20 px stroke (10 px) plus a
        // margin. The 360-degree sweep closes the arc into a full ring.
        RectF arcRectOuter = new RectF(20, 20, width - 20, height - 20);
        canvas.drawArc(arcRectOuter, outStartAngle, 360, false, paintCircle);

        // Draw scale marks
        drawTicks(canvas, radius);
    }

    private void drawTicks(Canvas canvas, int radius) {
        Paint paintTicks = new Paint();
        paintTicks.setColor(Color.WHITE); // Set color to white
        paintTicks.setStrokeWidth(1); // Set ticks width

        canvas.save();
        // Ticks are drawn along the negative x axis from the center, and each rotation moves the
        // next tick around the circle.
        canvas.translate(width / 2, height / 2); // Move to the ring's center

        // There are 361 passes at 2 degrees each, so the ring is walked about twice over the same
        // 180 positions. Long marks fall where i is a multiple of 5, which is every 10 degrees;
        // for example, i = 5 lands at 10 degrees.
        for (int i = 0; i <= 360; i++) {
            if (i % 5 == 0) {
                // With radius 140, a long tick runs from x = -90 to x = -70, and a short tick from
                // x = -90 to x = -80.
                canvas.drawLine(-radius + 50, 0, -radius + 70, 0, paintTicks); // Longer tick for every fifth mark
            } else {
                canvas.drawLine(-radius + 50, 0, -radius + 60, 0, paintTicks); // Shorter ticks otherwise
            }
            canvas.rotate(2); // Rotate 2 degrees each iteration
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Each spec size is replaced by the measured size set by `super.onMeasure`. The view then
        // reports 10 px more on each axis than those cached values.
        height = getMeasuredHeight();
        width = MeasureSpec.getSize(widthMeasureSpec);
        width = getMeasuredWidth();
        setMeasuredDimension(width + 10, height + 10);
    }

    public void setColor(int color) {
        // The argument is treated as a color resource id and resolved through resources, not used
        // as a raw color value.
        circleColor = getResources().getColor(color);
        invalidate();
    }
}
