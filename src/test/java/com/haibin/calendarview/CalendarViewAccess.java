package com.haibin.calendarview;

import java.util.Map;

/** Test access to the calendar stand-in's marks and day taps. */
public class CalendarViewAccess {
    public static Map<String, Calendar> schemes(CalendarView view) {
        return view.schemes;
    }

    public static void tap(CalendarView view, int year, int month, int day) {
        view.onDayClicked(new Calendar(year, month, day));
    }
}
