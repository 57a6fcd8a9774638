// Stand-in for the haibin CalendarView library (com.haibin.calendarview), which no registry here serves: the members the app calls.
// Shows one month through a MonthView; the class comes from the layout attribute month_view (a class name, which the
// app's res must declare as <attr name="month_view" format="string"/>), else the plain MonthView.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which has no date range; the library calls it for a day
         * outside its minimum and maximum dates.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    int year;
    int month;
    Calendar selected;
    Map<String, Calendar> schemes = new HashMap<>();
    private final MonthView monthView;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        selected = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        year = selected.getYear();
        month = selected.getMonth();
        monthView = createMonthView(context, attrs);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String name = null;
        for (int n = 0; attrs != null && n < attrs.getAttributeCount(); n++) {
            if ("month_view".equals(attrs.getAttributeName(n)))
                name = attrs.getAttributeValue(n);
        }
        if (name != null && !name.isEmpty()) {
            try {
                return (MonthView) Class.forName(name).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("month_view " + name + " is not a MonthView", e);
            }
        }
        return new MonthView(context);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes = map == null ? new HashMap<>() : map;
        monthView.invalidate();
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /**
     * smoothScroll is ignored here and the month changes at once; the library animates the page
     * turn when it is true.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        selected = new Calendar(year, month, day);
        showMonth(year, month);
        monthView.invalidate();
        if (selectListener != null)
            selectListener.onCalendarSelect(selected, false);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        monthView.invalidate();
        if (changed && monthChangeListener != null)
            monthChangeListener.onMonthChange(year, month);
    }

    /** A tapped day becomes the selection; a day of the next or previous month also turns to that month. */
    void onDayClicked(Calendar day) {
        Calendar picked = new Calendar(day.getYear(), day.getMonth(), day.getDay());
        picked.setScheme(day.getScheme());
        picked.setSchemeColor(day.getSchemeColor());
        selected = picked;
        showMonth(picked.getYear(), picked.getMonth());
        if (selectListener != null)
            selectListener.onCalendarSelect(picked, true);
    }
}
