/*
 * Holds a picked date and time as separate ints and formats them as text. month runs from 1 to 12,
 * unlike Calendar's 0-based months, and nothing checks ranges, so any value is formatted as given.
 */
package com.albeza.albeza_v2.model;

import java.util.Locale;

/**
 * 选择的日期时间
 */
public class CustomTime {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    public void setYear(int year) {
        this.year = year;
    }

    /** @param month 1-12 */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /** yyyy-MM-dd */
    public String date2String() {
        // %04d and %02d zero-pad, so month 3 prints as "03", while a value wider than its field
        // prints in full. Locale.ROOT keeps ASCII digits whatever the device language.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
    }

    /** yyyy-MM-dd HH:mm */
    public String time2String() {
        // Reuses date2String so both formats share one date part. Hour 9 and minute 5 append "
        // 09:05".
        return date2String() + String.format(Locale.ROOT, " %02d:%02d", hour, minute);
    }

    @Override
    public String toString() {
        return time2String();
    }
}
