/*
 * Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.TimePickerView), which no
 * registry here serves: a date / time picker with wheels for the fields its Type names
 * (year, month, day, hour, minute); submit reports the picked date.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    /**
     * Only three layouts exist here. The library's 2.x enum also has hour-minute and
     * month-day-hour-minute types.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final Type type;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        this.type = type;
        wvYear = wheel(context, START_YEAR, END_YEAR, true);
        wvMonth = wheel(context, 1, 12, true);
        wvDay = wheel(context, 1, 31, type != Type.YEAR_MONTH);
        wvHours = wheel(context, 0, 23, type == Type.ALL);
        wvMinutes = wheel(context, 0, 59, type == Type.ALL);
        wvYear.setOnItemSelectedListener(index -> updateDays());
        wvMonth.setOnItemSelectedListener(index -> updateDays());
        setTime(new Date());
    }

    private WheelView wheel(Context context, int from, int to, boolean shown) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(new ArrayWheelAdapter<>(range(from, to)));
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(i);
        }
        return values;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(wvDay.getCurrentItem(), days - 1);
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        wvDay.setCurrentItem(day);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes}) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
                type == Type.YEAR_MONTH ? 1 : wvDay.getCurrentItem() + 1,
                type == Type.ALL ? wvHours.getCurrentItem() : 0,
                type == Type.ALL ? wvMinutes.getCurrentItem() : 0);
        timeSelectListener.onTimeSelect(calendar.getTime());
    }
}
