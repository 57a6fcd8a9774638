/*
 * Custom-drawn vertical wheel over displayedValues. The item at pickedIndex is drawn centred with
 * the selected colour and size, and its neighbours above and below use the normal style; each row
 * is getHeight()/showCount tall. During a drag, pickedIndex is updated directly and offsetY
 * carries the leftover pixel shift, with no callback. On up or cancel, pickedIndex is restored to
 * its value at down and changeIndex applies the final index, so the listener fires at most once
 * per gesture with the start and end values.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 竖向滚轮选择器: 中间一行是选中项, 上下各显示 (showCount - 1) / 2 行.
 * 手指拖动换项, 抬起时停在最近一项; 点中间以上/以下各移动一项. 不循环.
 * 选中项改变 (拖动、点击、setPickedIndexRelativeToRaw) 时回调 OnValueChangeListener
 */
public class PlanPickerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(PlanPickerView picker, int oldVal, int newVal);
    }

    /**
     * Empty until setDisplayedValuesAndPickedIndex is called; with no values, touches are not
     * handled.
     */
    private String[] displayedValues = new String[0];
    private int pickedIndex = 0;
    private int showCount = 5;
    private int normalTextColor = Color.parseColor("#999999");
    private int selectedTextColor = Color.parseColor("#FF8E15");
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float normalTextSize;
    private float selectedTextSize;
    private OnValueChangeListener listener;

    //拖动中相对选中项的偏移 (像素), 向下为正
    private float offsetY;
    /**
     * lastY tracks the previous move for incremental offsets. downY and downIndex are the gesture
     * start, used for the tap threshold and for reporting.
     */
    private float lastY;
    private float downY;
    private int downIndex;
    /**
     * Set once the finger has moved more than a quarter row from downY; a moved gesture is never
     * treated as a tap.
     */
    private boolean moved;

    public PlanPickerView(Context context) {
        this(context, null);
    }

    public PlanPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalTextSize = sp2px(16);
        selectedTextSize = sp2px(20);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
        requestLayout();
        invalidate();
    }

    /**
     * 传颜色资源id
     */
    public void setNormalTextColor(int colorRes) {
        normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * 传颜色资源id
     */
    public void setSelectedTextColor(int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        this.displayedValues = values;
        // Taken as given, with no range check and no listener call.
        this.pickedIndex = pickedIndex;
        offsetY = 0;
        if (needRefresh) {
            invalidate();
        }
    }

    /**
     * 不在 0..length-1 内的下标不处理
     */
    public void setPickedIndexRelativeToRaw(int index) {
        if (index < 0 || index >= displayedValues.length) {
            return;
        }
        offsetY = 0;
        changeIndex(index);
        invalidate();
    }

    public String getContentByCurrValue() {
        return displayedValues[pickedIndex];
    }

    private void changeIndex(int newIndex) {
        int oldIndex = pickedIndex;
        pickedIndex = newIndex;
        if (oldIndex != newIndex && listener != null) {
            listener.onValueChange(this, oldIndex, newIndex);
        }
    }

    private float itemHeight() {
        // For example, a height of 200 with showCount 5 gives 40px rows.
        return (float) getHeight() / showCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default size is 40sp per row and 120sp wide, so it also scales with the user's font
        // size.
        int defaultHeight = (int) (showCount * sp2px(40));
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        int width = resolveSize((int) sp2px(120), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        // One extra row beyond the visible half on each side, so rows sliding in during a drag are
        // drawn; for example, showCount 5 draws i from -3 to 3.
        int half = showCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = pickedIndex + i;
            if (index < 0 || index >= displayedValues.length) {
                continue;
            }
            boolean selected = i == 0;
            paint.setColor(selected ? selectedTextColor : normalTextColor);
            paint.setTextSize(selected ? selectedTextSize : normalTextSize);
            // offsetY shifts every row, so the content follows the finger.
            float y = centerY + i * itemH + offsetY;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent + descent centres the glyphs
            // vertically on y.
            canvas.drawText(displayedValues[index], getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (displayedValues.length == 0) {
            return false;
        }
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = downY = event.getY();
                downIndex = pickedIndex;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > itemH / 4) {
                    moved = true;
                }
                // Each loop step below moves one item and one row height back, which keeps offsetY
                // within about half a row. At the first or last item the loop stops and offsetY
                // keeps growing until release. For example, with itemH 40, a 50px drag down
                // selects the previous item and leaves an offset of 10.
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                //向下拖过半行, 选中上一项; 向上拖过半行, 选中下一项
                while (offsetY > itemH / 2 && pickedIndex > 0) {
                    pickedIndex--;
                    offsetY -= itemH;
                }
                while (offsetY < -itemH / 2 && pickedIndex < displayedValues.length - 1) {
                    pickedIndex++;
                    offsetY += itemH;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Overscroll and the leftover offset are dropped, so the selected row snaps back
                // to the centre.
                offsetY = 0;
                int newIndex = pickedIndex;
                // Restored so that changeIndex reports downIndex as oldVal and fires only if the
                // gesture ended on a different item.
                pickedIndex = downIndex;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float center = getHeight() / 2f;
                    // A tap more than half a row above the centre selects the previous item, and
                    // one below selects the next; taps on the middle row change nothing.
                    if (event.getY() < center - itemH / 2 && newIndex > 0) {
                        newIndex--;
                    } else if (event.getY() > center + itemH / 2 && newIndex < displayedValues.length - 1) {
                        newIndex++;
                    }
                }
                changeIndex(newIndex);
                invalidate();
                return true;
        }
        // Other actions, such as secondary pointers, go to View's default handling.
        return super.onTouchEvent(event);
    }
}
