/*
 * Static date helpers built on Calendar and SimpleDateFormat. Callers get a weekday code, a check
 * that a date lies inside an inclusive range, a time-of-day window check that handles spans past
 * midnight, and string parsing and formatting. Each call makes its own formatter, so nothing is
 * shared between calls.
 */
package com.talvatia.saas.order.client.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	public static String getWeekOfDate(Date dt) {
		String[] weekDays = { "1", "2", "3", "4", "5", "6", "7" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		// DAY_OF_WEEK counts Sunday as 1, so Sunday maps to "1", Monday to "2" and Saturday to
		// "7".
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}

	public static String getNowWeek() {
		Calendar cal = Calendar.getInstance();
		// Unlike getWeekOfDate, Sunday gives "0" and Saturday "6" here.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		return String.valueOf(w);
	}

	public static boolean compDate(String dt, String dt1, String dt2) {
		if (dt == null || dt1 == null || dt2 == null) {
			return false;
		}
		try {
			DateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar cal = Calendar.getInstance();
			Calendar cal1 = Calendar.getInstance();
			Calendar cal2 = Calendar.getInstance();
			cal.setTime(simpleFormat.parse(dt));
			cal1.setTime(simpleFormat.parse(dt1));
			cal2.setTime(simpleFormat.parse(dt2));
			// True when dt2 falls between dt and dt1, both ends included; a parse failure gives
			// false.
			if (cal2.compareTo(cal) >= 0 && cal2.compareTo(cal1) <= 0) {
				return true;
			}
			return false;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * @param Date 目标日期
	 * @param strArr 开始时间和结束时间
	 * @param strFormat 时间格式 如 HH:mm
	 */
	public static boolean isInDate(Date Date, String[] strArr, String strFormat) {
		// Formatting the date and parsing it back keeps only the fields in strFormat; with HH:mm,
		// all three values land on the same day, so only the time of day is compared.
		try {
			// 创建一个指定格式的实例SimpleDateFormat
			SimpleDateFormat df = new SimpleDateFormat(strFormat);
			// 根据指定格式解析日期字符串
			Date = stringToDate(df.format(Date), strFormat);
			Date strTimeBegin = stringToDate(strArr[0], strFormat);
			Date strTimeEnd = stringToDate(strArr[1], strFormat);

			// Begin at or after end marks an overnight window: with 22:00-02:00, both 23:30 and
			// 01:00 match.
			if (strTimeBegin.after(strTimeEnd) || strTimeBegin.equals(strTimeEnd)) {
				// 跨越零点的时段
				if (Date.getTime() >= strTimeBegin.getTime() || Date.getTime() <= strTimeEnd.getTime()) {
					return true;
				} else {
					return false;
				}
			} else {
				if (Date.getTime() >= strTimeBegin.getTime() && Date.getTime() <= strTimeEnd.getTime()) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			// A bad pattern, a missing end time or an unparsable time leaves a null or an
			// exception, and any of these gives false.
			return false;
		}
	}

	/**
	 * 将符合日期格式的字符串转化为日期对象
	 * 
	 * @param str 日期对象字串
	 * @param format 日期格式
	 * @return 日期对象, 为空或解析失败时返回null
	 */
	public static Date stringToDate(String str, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date = null;
		try {
			if (StringUtil.isNotEmpty(str)) {
				date = sdf.parse(str);
			}
		} catch (ParseException e) {

		}
		return date;
	}

	/**
	 * 获得当前日期字符串，格式由format指定
	 */
	public static String getCurrentDate(String format) {
		SimpleDateFormat df = new SimpleDateFormat(format);// 设置日期格式
		return df.format(new Date(System.currentTimeMillis()));
	}

	public static String getCurrentDate() {
		return getCurrentDate("yyyy-MM-dd");
	}

	/**
	 * 时段规则判断
	 * @param cannotHours 允许使用的小时，非不允许使用的时段
	 */
	public static boolean checkMoreHoursCannotUse(String cannotHours) {
		// cannotHours 允许使用的时段
		String[] temp = cannotHours.split(",");
		for (String arr : temp) {
			String[] strArr = arr.split("-");// 09:00-11:00
			if (isInDate(new Date(), strArr, "HH:mm")) {
				// Returns false as soon as the current time falls in any window, and true only if
				// it falls in none.
				return false;
			}
		}
		return true;
	}
}
