// Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry here serves: the members the app calls.
// The app's SimpleMonthMCView overrides this class under the shrunk names of the build it was written against:
// k() before drawing, j(x, y) at each cell, m() draws a day's mark, n() the selected look (true: also draw the mark),
// o() the day's text; fields: b/c text of this/other month, h mark, i selection, j mark text, k selected text,
// p/q cell height/width, r text baseline inside a cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Draws one month as 6 rows of 7 days (weeks start on Sunday) and reports the touched day. */
public class MonthView extends View {
    protected Paint b = textPaint(0xFF333333);
    protected Paint c = textPaint(0xFFAAAAAA);
    protected Paint h = fillPaint(0xFF4286F5);
    protected Paint i = fillPaint(0xFF4286F5);
    protected Paint j = textPaint(0xFF333333);
    protected Paint k = textPaint(0xFFFFFFFF);
    protected int p;
    protected int q;
    protected float r;

    CalendarView calendarView;
    private final Calendar[] days = new Calendar[42];

    public MonthView(Context context) {
        super(context);
        float size = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{b, c, j, k})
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

    protected void k() {
    }

    protected void j(int x, int y) {
    }

    /** Default mark: a dot in the scheme colour under the day. */
    protected void m(Canvas canvas, Calendar calendar, int x, int y) {
        if (calendar.getSchemeColor() != 0)
            h.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + q / 2f, y + p * 0.8f, Math.max(2, Math.min(p, q) / 16f), h);
    }

    /** Default selection: a filled circle behind the day; the mark is drawn too. */
    protected boolean n(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(p, q) * 0.4f, i);
        return true;
    }

    protected void o(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? k : hasScheme && calendar.isCurrentMonth() ? j : calendar.isCurrentMonth() ? b : c;
        canvas.drawText(String.valueOf(calendar.getDay()), x + q / 2f, r + y, paint);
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
        q = getWidth() / 7;
        p = getHeight() / 6;
        k();
        Paint.FontMetrics fm = b.getFontMetrics();
        r = p / 2f - (fm.ascent + fm.descent) / 2;
        for (int n = 0; n < days.length; n++) {
            int x = n % 7 * q, y = n / 7 * p;
            Calendar day = days[n];
            j(x, y);
            boolean hasScheme = day.getScheme() != null && !day.getScheme().isEmpty();
            boolean selected = day.equals(calendarView.selected);
            if (selected) {
                if (n(canvas, day, x, y, hasScheme) && hasScheme)
                    m(canvas, day, x, y);
            } else if (hasScheme) {
                m(canvas, day, x, y);
            }
            o(canvas, day, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (calendarView == null || q == 0 || p == 0)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int col = Math.min(6, (int) (event.getX() / q)), row = Math.min(5, (int) (event.getY() / p));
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
