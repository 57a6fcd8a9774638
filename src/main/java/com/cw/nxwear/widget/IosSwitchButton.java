/*
 * On/off switch drawn as a pill track with a white knob. Each click flips checked, redraws and
 * then calls the listener; open() and close() set the state and redraw without calling it, so
 * setting the switch from code does not fire the listener.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS样式开关: 点击切换, 切换后通知监听; open()/close() 只设置状态不通知
 */
public class IosSwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    /**
     * Optional; with none set, clicks still change and redraw the state.
     */
    private OnSwitchButtonChangedListener listener;

    public IosSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
            if (listener != null)
                listener.onCheckedChanged(checked);
        });
    }

    public void open() {
        checked = true;
        invalidate();
    }

    public void close() {
        checked = false;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnSwitchButtonChangedListener(OnSwitchButtonChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50×30 dp, which resolveSize bounds by the parent's measure spec; at density 2
        // that is 100×60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // Green track when on, light grey when off; a corner radius of h/2 makes both ends fully
        // round.
        paint.setColor(checked ? 0xFF34C759 : 0xFFD0D0D0);
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's center sits h/2 from the right or left edge with radius h/2 − 3, leaving a 3
        // px ring of track around it.
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }

    public interface OnSwitchButtonChangedListener {
        void onCheckedChanged(boolean isChecked);
    }
}
