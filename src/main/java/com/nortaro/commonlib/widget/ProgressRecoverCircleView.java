/*
 * Draws a half-circle progress arc across the top of the view, from 9 o'clock clockwise to 3
 * o'clock, with a filled, white-ringed dot at the end of the progress. The constructor sets up the
 * background, progress and dot paints. It picks the background colour by whether the device is in
 * dark mode. onSizeChanged stores the width and height that both drawing steps inset by the same
 * offset, and it attaches a sweep gradient centred on the view to the progress paint. setProgress
 * takes a float percentage and requests a redraw.
 */
package com.nortaro.commonlib.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.utils.SystemUtils;

public class ProgressRecoverCircleView extends View {
    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 0f;//0-100
    private Paint pointPaint;
    /**
     * Field initializers run before the constructor body, so these sizes are fixed from the system
     * display density, not from the passed context.
     */
    private int lineWidth = dp2px(12);
    private int pointWidth = dp2px(3);
    private Paint backgroundPaint;
    private ObjectAnimator animator;
    private Bitmap pointBitmap;
    private float width;
    private float height;
    private float centerX;
    private float centerY;

    private SweepGradient sweepGradient;

    private static final float START_ANGLE = 180F;
    private static final float MAX_ANGLE = 180F;
    private int[] colors = new int[]{Color.parseColor("#FF01D3FE"), Color.parseColor("#FF01D3FE")};

    public ProgressRecoverCircleView(Context context) {
        this(context, null);
    }

    public ProgressRecoverCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressRecoverCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor(SystemUtils.isDarkMode(context) ? "#353535" : "#FFF6F6F6"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(15);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint.setColor(Color.parseColor("#FF01D3FE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(30f);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointWidth);
    }

    private void drawArc(Canvas canvas) {
        float sweepAngle = MAX_ANGLE;
        // Both arcs are inset by the line width plus the dot stroke width, in pixels, so the same
        // oval is used here and in drawPoint.
        float offset = lineWidth + pointWidth;
        canvas.drawArc(offset, offset, width - offset,
                height - offset, START_ANGLE, sweepAngle, false, backgroundPaint);
        float sweepAngleProgress = (progress / 100f) * MAX_ANGLE;
        canvas.drawArc(new RectF(offset, offset, width - offset, height - offset),
                START_ANGLE, sweepAngleProgress, false, progressPaint);
    }

    private void drawPoint(Canvas canvas) {
        // At zero there is no arc to follow, so no dot is drawn.
        if (progress == 0) {
            return;
        }
        Path path = new Path();
        float sweepAngle = (progress * MAX_ANGLE) / 100.0f;
        Log.e("CircleProgressBar-E", "sweepAngle = " + sweepAngle + ", progress = " + progress);
        float offset = lineWidth + pointWidth;
        path.addArc(offset, offset, width - offset, height - offset, START_ANGLE, sweepAngle);
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float[] pos = new float[2];
        // Samples the position 1px before the arc's end; for arcs shorter than 1px, PathMeasure
        // pins the distance to 0, placing the dot at the start.
        pathMeasure.getPosTan(pathMeasure.getLength() - 1, pos, null);
        // The shared paint is switched to a fill for the dot and back to a white stroke for its
        // ring, so it is left in stroke mode after each draw.
        pointPaint.setColor(Color.parseColor("#01D3FE"));
        pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pos[0], pos[1], lineWidth / 2, pointPaint);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pos[0], pos[1], lineWidth / 2, pointPaint);
    }

    /**
     * Rounds to the nearest pixel, e.g. 12dp at density 2.75 gives 33 + 0.5 = 33.5, truncated to
     * 33.
     */
    public int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawArc(canvas);
        drawPoint(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        Matrix matrix = new Matrix();
        // Turns the gradient 90 degrees about the centre, moving where its colour sequence begins.
        matrix.setRotate(90, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        progressPaint.setShader(sweepGradient);
    }

    public void setProgress(float progress) {
        //根据数值计算出进度条
        this.progress = progress;
        invalidate();
    }
}
