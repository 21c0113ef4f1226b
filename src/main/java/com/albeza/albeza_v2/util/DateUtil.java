/*
 * Static helpers that build, format and parse date strings with SimpleDateFormat and Calendar, and
 * that attach date or time pickers to a TextView. bindDateDialog configures one third-party
 * TimePickerView at bind time and shows it on each click. bindTimePicker and
 * bindTimePickerWithCallback instead inflate a new DatePicker/TimePicker dialog on every click,
 * and each keeps one CustomTime across clicks to remember the last confirmed hour and minute.
 * Every method makes its own formatter, so no static state is shared; formatDate alone pins the
 * zone to GMT+08:00, while the other methods use the device default zone.
 */
package com.albeza.albeza_v2.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.TimePickerView;
import com.common.lib.dialog.AlertDialogHolder;
import com.albeza.albeza_v2.util.LogUtils;

import com.albeza.albeza_v2.model.CustomTime;
import com.albeza.albeza_v2_kqb.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * MODE_DATE and MODE_MONTH have no branch of their own in bindDateDialog; any mode other than
	 * 2 or 3 gives a year-month-day picker.
	 */
	public final static int MODE_DATE = 0;
	public final static int MODE_MONTH = 1;
	/**
	 * bindTimePicker and bindTimePickerWithCallback test mode against the literal 2, which equals
	 * this value.
	 */
	public final static int MODE_DATE_TIME = 2;// 选择年月日时分
	/**
	 * In bindDateDialog this selects a year-month picker with pattern yyyy-MM.
	 */
	public final static int MODE_TIME = 3;// 选择年月



	/**
	 * Both strings are parsed as yyyy-MM-dd and Date.compareTo yields -1, 0 or 1; a parse failure
	 * also returns -1, the same value as when DATE1 is earlier.
	 */
	public static int compareDate(String DATE1, String DATE2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			int dif = dt1.compareTo(dt2);

			System.out.println(dif);
			return dif;
		} catch (ParseException exception) {
			exception.printStackTrace();
		}
		return -1;
	}

	/**
	 * 获取指定月份的第一天
	 * 
	 * @param month
	 *            往前推的月数，0为当前月，1为前一个月
	 * @return yyyy-MM-dd格式的日期
	 */
	public static String getFirstDayOfMonth(int month) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Calendar rolls the year when needed: month = 2 during January lands in November of the
		// previous year.
		c.add(Calendar.MONTH, -month);
		// The actual minimum day of any month is 1, so this moves to the first.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
		return simpleDateFormat.format(c.getTime());
	}

	/**
	 * 获取指定月份的最后一天
	 * 
	 * @param month
	 *            要获取的月份，前一个月month值为1，前前月month值为2，以此类推
	 * @return yyyy-MM-dd格式的日期
	 */
	public static String getLastDayOfMonth(int month) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Adding months clamps the day, for example from the 31st into a shorter month, and the
		// next line then moves to that month's actual last day.
		c.add(Calendar.MONTH, -month);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return simpleDateFormat.format(c.getTime());
	}

	/**
	 * Returns the text before the first space, or the whole string if there is none: "yyyy-MM-dd
	 * HH:mm" gives "yyyy-MM-dd".
	 */
	public static String getDatePart(String str) {
		String result = "";
		int strLen = str.length();
		int spaceIndex = strLen;
		if (str.contains(" ")) {
			spaceIndex = str.indexOf(" ");
		}
		result = str.substring(0, spaceIndex);
		return result;
	}

	public static String getMonthDayPart(String str) {
		String result = "";
		int dateIndex = str.indexOf("-");
		int strLen = str.length();
		int spaceIndex = strLen;
		if (str.contains(" ")) {
			spaceIndex = str.indexOf(" ");
		}
		// Starts after the first '-' (index 0 if there is none) and ends at the first space:
		// "yyyy-MM-dd HH:mm" gives "MM-dd".
		result = str.substring(dateIndex + 1, spaceIndex);
		return result;
	}

	/**
	 * 获取当前日期，格式：yyyy-M-d
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1; no zero padding is added, so single digits
		// stay single.
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		String dateText = year + "-" + month + "-" + day;
		return dateText;
	}

	/**
	 * 获取当前日期
	 * 
	 * @return 格式化后的当前日期
	 */
	public static String getCurrentDateFormatted(String formatMode) {
		Date currentDate = new Date(System.currentTimeMillis());
		return formatDate(currentDate, formatMode);
	}

	/**
	 * 获得当前时间字符串，格式为yyyy-M-d h:m:s
	 * 
	 * @return
	 */
	public static String getCurrentDateTimeString() {
		StringBuffer buffer = new StringBuffer();
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Calendar.HOUR is the 12-hour field (0–11) and no AM/PM marker is appended.
		int hour = cal.get(Calendar.HOUR);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		buffer.append(year);
		buffer.append("-");
		buffer.append(month);
		buffer.append("-");
		buffer.append(day);
		buffer.append(" ");
		buffer.append(hour);
		buffer.append(":");
		buffer.append(minute);
		buffer.append(":");
		buffer.append(second);
		return buffer.toString();
	}

	public static String getDateByDayOffset(int offsetDay) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// The lenient Calendar carries overflow into the next or previous month: day 30 plus 5 in
		// a 31-day month becomes the 4th of the next month, and negative offsets go backwards the
		// same way.
		cal.set(Calendar.DAY_OF_MONTH, day + offsetDay);
		try {
			// The format-then-parse round trip leaves only the yyyy-MM-dd fields, and the final
			// format prints exactly those.
			date = sdf.parse(sdf.format(cal.getTime()));
		}
		catch (ParseException e) {
			e.printStackTrace();
			date = null;
		}
		return sdf.format(date);
	}

	public static String getDateByDayOffsetFormatted(int offsetDay, String formatMode) {
		SimpleDateFormat sdf = new SimpleDateFormat(formatMode);
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.DAY_OF_MONTH, day + offsetDay);
		try {
			// Same round trip with the caller's pattern, so the result is the offset day formatted
			// with formatMode.
			date = sdf.parse(sdf.format(cal.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
			date = null;
		}
		return sdf.format(date);
	}

	public static String formatDate(Date date, String formatMode) {
		if (date != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(formatMode, Locale.getDefault());
			// The zone is fixed, so near midnight the result can name a different day than
			// getCurrentDate, which uses the device zone; a null date gives "".
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			return sdf.format(date);
		}
		return "";
	}

	/**
	 * 绑定日期对话框，并设置相关回调
	 *
	 * @param mContext
	 * @param tv
	 * @param mode
	 *            2为日期和时间，3为年月，其他为年月日
	 */
	public static void bindDateDialog(Context mContext, final TextView tv, int mode) {

		final TimePickerView timePickerView;

		String dateFormat;
		if (mode == MODE_DATE_TIME) {
			timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
			dateFormat = "yyyy-MM-dd HH:mm";
		} else if (mode == MODE_TIME) {
			timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
			dateFormat = "yyyy-MM";
		} else {
			timePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
			dateFormat = "yyyy-MM-dd";
		}

		String dateText = tv.getText().toString();
		if (!TextUtils.isEmpty(dateText)) {
			// The ParsePosition overload returns null instead of throwing on a mismatch, so text
			// that does not fit the mode's pattern opens the picker at the current time.
			Date date = new SimpleDateFormat(dateFormat).parse(dateText, new ParsePosition(0));
			timePickerView.setTime(date != null ? date : new Date());
		} else {
			timePickerView.setTime(new Date());
		}

		timePickerView.setTitle("选择时间");
		// 滚动是否有动画
		timePickerView.setCyclic(false);
		timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() { // 回调设置

			@Override
			public void onTimeSelect(Date date) {
				// Uses the same pattern as the initial parse, so text written here parses back the
				// next time the picker is bound.
				SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
				String timeText = sdf.format(date);
				tv.setText(timeText);
			}
		});

		// The initial time is set only at bind time; every click shows this same picker instance.
		final TimePickerView clickDialog = timePickerView;
		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clickDialog.show();
			}
		});

	}

	/**
	 * 绑定 AlertDialog 时间选择的对话框
	 * 
	 * @param mContext
	 * @param tv
	 *            mode = 2(日期和时间) ,否则,只有日期
	 */
	public static void bindTimePicker(final Context mContext, final TextView tv, final int mode) {

		// `time` lives as long as the listener. Reopening reads the hour and minute from tv's text
		// when it holds yyyy-MM-dd HH:mm, and otherwise shows the hour and minute last confirmed.
		final CustomTime time = new CustomTime();
		tv.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				LogUtils.log("time = " + time.toString());
				View view = View.inflate(mContext, R.layout.time_select_layout, null);
				final DatePicker datePicker = (DatePicker)view.findViewById(R.id.new_act_date_picker);
				final TimePicker timePicker = (TimePicker)view.findViewById(R.id.new_act_time_picker);
				datePicker.setSpinnersShown(true);
				datePicker.setCalendarViewShown(false);

				Calendar calendar = Calendar.getInstance();

				if (!TextUtils.isEmpty(tv.getText().toString())) {
					try {
						// parse(String) ignores trailing text, so "yyyy-MM-dd HH:mm" text still
						// yields its date; on failure the calendar keeps the current date.
						calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tv.getText().toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// Calendar.MONTH and DatePicker both count months from 0, so no adjustment is
				// needed here.
				datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
						null);

				if (mode == 2) {

					timePicker.setVisibility(View.VISIBLE);
					int hour, minutes;
					if (TextUtils.isEmpty(tv.getText().toString())) {
						Calendar nowCalendar = Calendar.getInstance();
						hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
						minutes = nowCalendar.get(Calendar.MINUTE);
					} else {
						hour = time.getHour();
						minutes = time.getMinute();
						try {
							Calendar textCalendar = Calendar.getInstance();
							// Succeeds only when the text also carries HH:mm.
							textCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tv.getText().toString()));
							hour = textCalendar.get(Calendar.HOUR_OF_DAY);
							minutes = textCalendar.get(Calendar.MINUTE);
						} catch (ParseException e) {
							// No time in the text; keep the last confirmed time.
						}
					}
					timePicker.setIs24HourView(true);
					timePicker.setCurrentHour(hour);
					timePicker.setCurrentMinute(minutes);
				} else {
					timePicker.setVisibility(View.GONE);
				}

				AlertDialogHolder invokeDialog = new AlertDialogHolder(mContext);
				invokeDialog.setTitle("选择时间");
				invokeDialog.setCustomView(view);
				invokeDialog.setPositiveButton(mContext.getResources().getString(R.string.ok), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						time.setYear(datePicker.getYear());
						// DatePicker months are zero-based; CustomTime stores them shifted by one.
						time.setMonth(datePicker.getMonth() + 1);
						time.setDay(datePicker.getDayOfMonth());
						String text = "";
						if (mode == 2) {
							time.setHour(timePicker.getCurrentHour());
							time.setMinute(timePicker.getCurrentMinute());
							text = time.time2String();
						} else {
							text = time.date2String();
						}
						
						// Writing into tv lets the next open read this value back from the text.
						tv.setText(text);

					}
				});
				invokeDialog.show();

			}
		});
	}

	/**
	 * 绑定时间选择器并设置回调事件
	 * 
	 * @param mContext
	 * @param tv
	 * @param mode
	 *            模式，目前支持 mode=2,表示 date-time的选择
	 * @param onTimeClick
	 *            回调接口
	 */
	public static void bindTimePickerWithCallback(final Context mContext, final TextView tv, final int mode,
			final OnTimeSelectListener onTimeClick) {

		// Works like bindTimePicker but hands the text to the callback instead of writing it into
		// tv; unless the callback sets tv's text, the next open reads the old text.
		final CustomTime time = new CustomTime();
		tv.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				LogUtils.log("time = " + time.toString());
				View view = View.inflate(mContext, R.layout.time_select_layout, null);
				final DatePicker datePicker = (DatePicker)view.findViewById(R.id.new_act_date_picker);
				final TimePicker timePicker = (TimePicker)view.findViewById(R.id.new_act_time_picker);
				datePicker.setSpinnersShown(true);
				datePicker.setCalendarViewShown(false);
				Calendar calendar = Calendar.getInstance();

				if (!TextUtils.isEmpty(tv.getText().toString())) {
					try {
						calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tv.getText().toString()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
						null);

				if (mode == 2) {

					timePicker.setVisibility(View.VISIBLE);
					int hour, minutes;
					if (TextUtils.isEmpty(tv.getText().toString())) {
						Calendar nowCalendar = Calendar.getInstance();
						hour = nowCalendar.get(Calendar.HOUR_OF_DAY);
						minutes = nowCalendar.get(Calendar.MINUTE);
					} else {
						hour = time.getHour();
						minutes = time.getMinute();
						try {
							Calendar textCalendar = Calendar.getInstance();
							textCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(tv.getText().toString()));
							hour = textCalendar.get(Calendar.HOUR_OF_DAY);
							minutes = textCalendar.get(Calendar.MINUTE);
						} catch (ParseException e) {
							// No time in the text; keep the last confirmed time.
						}
					}
					timePicker.setIs24HourView(true);
					timePicker.setCurrentHour(hour);
					timePicker.setCurrentMinute(minutes);
				} else {
					timePicker.setVisibility(View.GONE);
				}

				AlertDialogHolder invokeDialog = new AlertDialogHolder(mContext);
				invokeDialog.setTitle("选择时间");
				invokeDialog.setCustomView(view);
				invokeDialog.setPositiveButton(mContext.getResources().getString(R.string.ok), okView -> {
					time.setYear(datePicker.getYear());
					time.setMonth(datePicker.getMonth() + 1);
					time.setDay(datePicker.getDayOfMonth());

					String text = "";
					if (mode == 2) {
						time.setHour(timePicker.getCurrentHour());
						time.setMinute(timePicker.getCurrentMinute());
						text = time.time2String();
					} else {
						text = time.date2String();
					}

					// tv is passed as the view so one listener can serve several fields.
					onTimeClick.onTimeSelected(tv, text);
				});
				invokeDialog.show();

			}
		});

	}

	/**
	 * 获取Date更为灵活的实现 解析年-月格式
	 *
	 * @param strDate
	 * @return
	 */
	public static Date parseYearMonth(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");

		// A mismatch returns null rather than throwing; trailing text is ignored, so "yyyy-MM-dd"
		// input gives midnight on the first of that month.
		Date strtodate = formatter.parse(strDate, new ParsePosition(0));
		return strtodate;
	}

	public interface OnTimeSelectListener {
		/**
		 * Receives the bound TextView and the text built from the confirmed picker values.
		 */
		void onTimeSelected(View view, String selectedTime);
	}
}
