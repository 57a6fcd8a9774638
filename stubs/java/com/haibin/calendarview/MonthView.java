// Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry here serves: the members the app calls.
// The app's SimpleMonthMCView overrides: onPreviewHook() before drawing, onLoopStart(x, y) at each cell, onDrawScheme()
// draws a day's mark, onDrawSelected() the selected look (true: also draw the mark), onDrawText() the day's text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Draws one month as 6 rows of 7 days (weeks start on Sunday) and reports the touched day. */
public class MonthView extends View {
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFAAAAAA);
    protected Paint mSchemePaint = fillPaint(0xFF4286F5);
    protected Paint mSelectedPaint = fillPaint(0xFF4286F5);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView calendarView;
    private final Calendar[] days = new Calendar[42];

    public MonthView(Context context) {
        super(context);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint})
            paint.setTextSize(size);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    /** Default mark: a dot in the scheme colour under the day. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // In the library onDrawScheme, onDrawSelected and onDrawText are abstract, so a subclass
        // must draw them all; the default drawing here and in the next two methods exists only in
        // this stub.
        if (calendar.getSchemeColor() != 0)
            mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.8f, Math.max(2, Math.min(mItemHeight, mItemWidth) / 16f), mSchemePaint);
    }

    /** Default selection: a filled circle behind the day; the mark is drawn too. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemHeight, mItemWidth) * 0.4f, mSelectedPaint);
        return true;
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint : hasScheme && calendar.isCurrentMonth() ? mSchemeTextPaint
                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (6 * 56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    /** Fills the grid for the month shown by the CalendarView, copying marks from its scheme map. */
    private void fillDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendarView.year, calendarView.month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int n = 0; n < days.length; n++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.getMonth() == calendarView.month;
            Calendar marked = calendarView.schemes.get(day.toString());
            if (marked != null) {
                day.setScheme(marked.getScheme());
                day.setSchemeColor(marked.getSchemeColor());
            }
            days[n] = day;
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarView == null)
            return;
        fillDays();
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / 6;
        onPreviewHook();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        for (int n = 0; n < days.length; n++) {
            int x = n % 7 * mItemWidth, y = n / 7 * mItemHeight;
            Calendar day = days[n];
            onLoopStart(x, y);
            boolean hasScheme = day.getScheme() != null && !day.getScheme().isEmpty();
            boolean selected = day.equals(calendarView.selected);
            if (selected) {
                if (onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme)
                    onDrawScheme(canvas, day, x, y);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (calendarView == null || mItemWidth == 0 || mItemHeight == 0)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth)), row = Math.min(5, (int) (event.getY() / mItemHeight));
            calendarView.onDayClicked(days[row * 7 + col]);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
