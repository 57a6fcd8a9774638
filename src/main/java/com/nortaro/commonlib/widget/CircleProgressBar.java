/*
 * Shows a half-circle gauge as a background bitmap with a triangle bitmap marking the current
 * progress along an arc. `setProgress` stores a value and invalidates the view. `onSizeChanged`
 * caches the view size that `drawPoint` uses as the arc's bounding box. `onDraw` draws the
 * background first and then the marker. The marker's position on the arc comes from a
 * `PathMeasure`, and its pixel offsets vary by progress band and by whether the system reports
 * HarmonyOS.
 */
package com.nortaro.commonlib.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.nortaro.commonlib.R;

public class CircleProgressBar extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so starting at 180 and sweeping up to 180
     * degrees traces the upper half of the bounding oval. A progress of 100 maps to the full 180
     * degrees.
     */
    private static final float START_ANGLE = 180f;
    private static final float MAX_ANGLE = 180f;

    private Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress = 0;

    private SweepGradient sweepGradient;
    private int[] colors;

    private float height;
    private float width;

    private int lineWidth = dp2px(12f);
    private int pointWidth = dp2px(3f);

    private Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY;
    private Bitmap pointBitmap;

    private Paint backgroundPaint = new Paint();
    private ObjectAnimator objectAnimator;
    private Bitmap backgroundBitmap;
    private Bitmap triangleBitmap;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both bitmaps are decoded once here and reused on every draw.
        backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_recovery_bg);
        triangleBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_recovery_triangle);
        backgroundPaint.setColor(Color.parseColor("#463A16"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(40f);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        colors = new int[]{Color.parseColor("#EF7C10"), Color.parseColor("#FFB900")};
        progressPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(lineWidth);
        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(pointWidth);
    }

    public int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 3, 12 dp gives
        // 36.5, which becomes 36 px.
        return (int) (dp * scale + 0.5f);
    }

    //绘制圆弧背景
    private void drawArc(Canvas canvas) {
        // At density 3, `pointWidth` is 9, so x = 4 and x1 = 45. On non-HarmonyOS systems this
        // shifts the background right by 4 + 90 = 94 px.
        int x = pointWidth / 2;
        int x1 = lineWidth + pointWidth;
        if (isHarmonyOs()){//鸿蒙
            canvas.drawBitmap(backgroundBitmap, 0, 0, backgroundPaint);
        }else{//非鸿蒙，向右偏移
            canvas.drawBitmap(backgroundBitmap, x + x1 * 2, 0, backgroundPaint);
        }
    }

    public static boolean isHarmonyOs() {
        try {
            // The brand is read by reflection. Any `Throwable`, such as the class being absent,
            // makes this return `false`. It runs on every draw that calls it.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    //绘制进度
    private void drawPoint(Canvas canvas) {
        if (progress == 0) {
            return;
        }
        // The reduction works on a local copy, so every draw starts from the value given to
        // setProgress.
        float progress = this.progress;
        // Progress between 25 and 75 (exclusive) or above 85 is pulled back by 5 before mapping to
        // an angle. For example, 50 becomes 45, giving a sweep of 81 degrees.
        if (progress > 25 && progress < 75) {
            progress = progress - 5;
        } else if (progress > 85) {
            progress = progress - 5;
        }
        Path path = new Path();
        float sweepAngle = progress * MAX_ANGLE / 100;
        Log.e("CircleProgressBar-E", "sweepAngle = " + sweepAngle + ", progress = " + progress);
        // The arc uses the whole view as its oval. Measuring to one pixel short of the path length
        // yields the arc's end point as the marker position.
        path.addArc(0, 0, width, height, START_ANGLE, sweepAngle);
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        float distance = measure.getLength() - 1;
        measure.getPosTan(distance, pos, null);
        pointPaint.setColor(Color.parseColor("#FDB500"));
        pointPaint.setStyle(Paint.Style.FILL);

        pointPaint.setColor(Color.WHITE);
        pointPaint.setStyle(Paint.Style.STROKE);
        //绘制三角形图片
        if (progress > 50 && progress <= 70) {
            canvas.drawBitmap(triangleBitmap, pos[0], pos[1] + progress - 10, backgroundPaint);
        } else if (progress > 70 && progress < 90) {
            if (isHarmonyOs()){
                canvas.drawBitmap(triangleBitmap, pos[0] - (progress + progress / 3), pos[1], backgroundPaint);
            }else {
                canvas.drawBitmap(triangleBitmap, pos[0] - (progress * 2 - 10), pos[1], backgroundPaint);
            }

        } else if (progress >= 90) {
            canvas.drawBitmap(triangleBitmap, pos[0] - progress, pos[1], backgroundPaint);
        } else {
            canvas.drawBitmap(triangleBitmap, pos[0], pos[1], backgroundPaint);
        }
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
        // Integer division happens before the float assignment, so an odd width of 301 gives a
        // center of 150.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        // The gradient is rotated 90 degrees about the center, so its color seam sits at the
        // bottom of the view.
        sweepGradient = new SweepGradient(centerX, centerY, colors, null);
        Matrix m = new Matrix();
        m.setRotate(90f, centerX, centerY);
        sweepGradient.setLocalMatrix(m);
        progressPaint.setShader(sweepGradient);
    }

    public void setProgress(float progress) {
        // The value is not clamped. An input of 120 is reduced to 115 and sweeps 207 degrees, past
        // the half circle.
        this.progress = progress;
        invalidate();

    }
}
