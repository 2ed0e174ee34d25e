/*
 * Detects which DateStyle pattern a date string matches, then uses that pattern to parse,
 * reformat, shift or read fields from it. detectDateStyle tries every style not marked show-only
 * with strict parsing of the whole string, and when several match, pickClosestTime chooses one.
 * All parsing and formatting goes through getFormat, which keeps one SimpleDateFormat per thread
 * and re-applies the requested pattern on each call. A returned format therefore reflects only the
 * latest pattern asked for on that thread. Failed detection or parsing comes back as null from the
 * string and Date methods, as 0 from the field getters, and as -1 from daysBetween.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期处理
 */
public class DateUtils2 {
	private static final String decodedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * SimpleDateFormat holds mutable parse state, so each thread gets its own instance, which is
	 * reused for every pattern.
	 */
	private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
	/**
	 * Held only while a thread creates its first format instance.
	 */
	private static final Object formatLock = new Object();

	/**
	 * 某一种日期格式
	 * @return DateStyle
	 */
	public static DateStyle detectDateStyle(String dateText) {
		// Maps each parsed epoch time back to the style that produced it; if two styles yield the
		// same time, the later style in DateStyle.values() overwrites the earlier.
		Map<Long, DateStyle> styleByTime = new HashMap<Long, DateStyle>();
		List<Long> walkDate = new ArrayList<Long>();
		for (DateStyle style : DateStyle.values()) {
			Date date = null;
			if (style.isShowOnly()) { // 仅作展示的类型不进行判断
				continue;
			}
			if (dateText != null) {
				try {
					// parse(String, ParsePosition) stops at the first character it cannot use
					// without throwing; comparing the final index with the length rejects partial
					// matches, such as a date-only pattern that leaves a trailing time part
					// unread.
					ParsePosition parsePosition = new ParsePosition(0);
					date = getFormat(style.getValue()).parse(dateText, parsePosition);
					if (parsePosition.getIndex() != dateText.length()) {
						date = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (date != null) {
				walkDate.add(date.getTime());
				styleByTime.put(date.getTime(), style);
			}
		}
		// Several styles can accept the same text with different meanings, so a single candidate
		// time is chosen from all successful parses.
		Date latestTime = pickClosestTime(walkDate);
		DateStyle style = null;
		if (latestTime != null) {
			style = styleByTime.get(latestTime.getTime());
		}
		return style;
	}

	/**
	 * 取最小 比对
	 */
	private static Date pickClosestTime(List<Long> walkDate) {
		// Zero stands for no result, so a null or empty list gives null, and so does a chosen time
		// of exactly the epoch.
		long value = 0L;
		if (walkDate != null && walkDate.size() > 0) {
			if (walkDate.size() > 1) {
				// Keyed by distance, so pairs that are equally far apart overwrite each other and
				// only the last such pair is kept.
				Map<Long, long[]> timeDistance = new HashMap<Long, long[]>();
				List<Long> distance = new ArrayList<Long>();
				for (int i = 0; i < walkDate.size(); i++) {
					for (int j = i + 1; j < walkDate.size(); j++) {
						// Every pair is compared once: for times [a, b, c] the distances are
						// |a-b|, |a-c| and |b-c|.
						long distanceValue = Math.abs(walkDate.get(i) - walkDate.get(j));
						distance.add(distanceValue);
						long[] times = {walkDate.get(i), walkDate.get(j)};
						timeDistance.put(distanceValue, times);
					}
				}
				long minValue = -1L;
				if (!distance.isEmpty()) {
					minValue = distance.get(0);
					for (int i = 1; i < distance.size(); i++) {
						if (minValue > distance.get(i)) {
							minValue = distance.get(i);
						}
					}
				}
				if (minValue != -1L) {
					long[] minTimes = timeDistance.get(minValue);
					if (distance.size() >= 1) {
						// From the closest pair, the time with the larger absolute value wins; for
						// the pair (1000, 4000) this gives 4000.
						value = Math.abs(minTimes[0]) > Math.abs(minTimes[1]) ? minTimes[0] : minTimes[1];
					} else {
						value = 0L;
					}
				}
			} else {
				// With only one candidate, that time is returned unchanged.
				value = walkDate.get(0);
			}
		}
		return value != 0L ? new Date(value) : null;
	}

	@SuppressLint("SimpleDateFormat")
	private static SimpleDateFormat getFormat(String pattern)
			throws RuntimeException {
		SimpleDateFormat df = formatCache.get();
		if (df == null) {
			synchronized (formatLock) {
				df = new SimpleDateFormat(pattern);
				// Non-lenient parsing rejects out-of-range fields such as month 13 rather than
				// rolling them into the next year; this setting is made once and carries over to
				// every later pattern.
				df.setLenient(false);
				formatCache.set(df);
			}
		}
		// Needed on every call because the cached instance may still hold the pattern from the
		// previous caller on this thread.
		df.applyPattern(pattern);
		return df;
	}

	public static Date parseDate(String source) {
		// Returns null when no style matches, because parseDateWithStyle receives a null style.
		return parseDateWithStyle(source, detectDateStyle(source));
	}

	public static Date parseDateWithStyle(String source, DateStyle pattern) {
		if (null != pattern) {
			return parseWithPattern(source, pattern.getValue());
		} else {
			return null;
		}
	}

	public static Date parseWithPattern(String source, String pattern) {
		Date date = null;
		if (source != null) {
			try {
				// Unlike detectDateStyle, this form of parse accepts trailing unparsed text; a
				// ParseException is caught and leaves the result null.
				date = getFormat(pattern).parse(source);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	public static String toDateString(String source) {
		return convertStringToStyle(source, DateStyle.YYYY_MM_DD);
	}

	public static String toHhMmSs(String source) {
		return convertStringToStyle(source, DateStyle.HH_MM_SS);
	}

	public static String convertStringToStyle(String source, DateStyle style) {
		// The source style is detected rather than given, so an undetectable string yields null.
		return convertFormat(source, detectDateStyle(source), style);
	}

	public static String convertFormat(String source, DateStyle sourceStyle, DateStyle targetStyle) {
		if (null != sourceStyle && null != targetStyle) {
			return convertPattern(source, sourceStyle.getValue(), targetStyle.getValue());
		}
		return null;
	}

	public static String convertToStyle(String source, DateStyle style) {
		return convertStringToStyle(source, style);
	}

	public static String convertToPattern(String source, String pattern) {
		return convertStyleToPattern(source, detectDateStyle(source), pattern);
	}

	public static String convertPattern(String source, String sourcePattern, String targetPattern) {
		// A null date from a failed parse passes through, and formatDate then returns null.
		Date date = parseWithPattern(source, sourcePattern);
		return formatDate(date, targetPattern);
	}

	public static String convertFromPattern(String source, String sourcePattern, DateStyle targetStyle) {
		if (null != targetStyle) {
			return convertPattern(source, sourcePattern, targetStyle.getValue());
		} else {
			return null;
		}
	}

	public static String convertStyleToPattern(String source, DateStyle sourceStyle, String targetPattern) {
		if (null != sourceStyle) {
			return convertPattern(source, sourceStyle.getValue(), targetPattern);
		} else {
			return null;
		}
	}

	public static String formatDate(Date date, String pattern) {
		String strDate = null;
		try {
			if (date != null) {
				// A null date is skipped and null is returned instead of throwing.
				strDate = getFormat(pattern).format(date);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strDate;
	}

	public static String formatDateWithStyle(Date date, DateStyle style) {
		if (null != style) {
			return formatDate(date, style.getValue());
		} else {
			return null;
		}
	}

	public static String formatTime(Date date) {
		return formatDateWithStyle(date, DateStyle.HH_MM_SS);
	}

	public static int getYear(String source) {
		Date date = parseDate(source);
		return getYear(date);
	}

	public static int getYear(Date date) {
		return getField(date, Calendar.YEAR);
	}

	public static int getMonth(String source) {
		Date date = parseDate(source);
		return getMonth(date);
	}

	public static int getMonth(Date date) {
		// Calendar.MONTH counts from zero, so adding 1 makes January 1; a null date gives 0 from
		// getField and so returns 1.
		return getField(date, Calendar.MONTH) + 1;
	}

	public static int getDayOfMonth(String source) {
		Date date = parseDate(source);
		return getDayOfMonth(date);
	}

	public static int getDayOfMonth(Date date) {
		return getField(date, Calendar.DAY_OF_MONTH);
	}

	public static int getHourOfDay(String source) {
		Date date = parseDate(source);
		return getHourOfDay(date);
	}

	public static int getHourOfDay(Date date) {
		return getField(date, Calendar.HOUR_OF_DAY);
	}

	public static int getMinute(String source) {
		Date date = parseDate(source);
		return getMinute(date);
	}

	public static int getMinute(Date date) {
		return getField(date, Calendar.MINUTE);
	}

	public static int getSecond(String source) {
		Date date = parseDate(source);
		return getSecond(date);
	}

	public static int getSecond(Date date) {
		return getField(date, Calendar.SECOND);
	}

	public static long normalizeMillis(long timestemp) {
		try {
			// Formatting and then reparsing drops whatever precision the decoded pattern does not
			// carry; if either step fails, the input is returned unchanged.
			SimpleDateFormat sp = DateUtils2.getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
			return sp.parse(sp.format(new Date(timestemp))).getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timestemp;
	}

	/**
	 * <p>
	 * Title: 获得两个日期间隔天数
	 * </p>
	 *
	 * @return int
	 */
	public static int daysBetween(Date start, Date end) {
		// Both dates are reduced to their day only, so the time of day does not count: 2024-01-01
		// 23:00 and 2024-01-03 01:00 give 2.
		String engDate = formatDateOnly(start);
		Date s = parseDateWithStyle(engDate, DateStyle.YYYY_MM_DD);
		Date e = parseDateWithStyle(formatDateOnly(end), DateStyle.YYYY_MM_DD);
		int days = -1;
		if (s != null && e != null)
			days = (int) (Math.abs(s.getTime() - e.getTime()) / (24 * 60 * 60 * 1000));
		return days;
	}

	/**
	 * An unparsable string gives a null date, which makes daysBetween return -1.
	 */
	public static int daysBetweenStrings(String start, String end) {
		Date s = parseDate(start);
		Date e = parseDate(end);
		return daysBetween(s, e);
	}

	/**
	 * 计算两个日期相差的天数（舍去小数部分）
	 *
	 * @param date1 日期1
	 * @param date2 日期2
	 * @return 差值天数
	 */
	public static int daysDiff(long date1, long date2) {
		// Signed and truncated toward zero, so a difference of minus 1.5 days gives -1.
		return (int) ((date1 - date2) / 86400000L);
	}

	/**
	 * Calendar.add carries into larger fields, so adding one month to Jan 31 gives the last day of
	 * February, and adding 90 seconds moves the minute on by one.
	 */
	private static Date addToField(Date date, int dateType, int number) {
		Date returnDate = null;
		if (date != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.add(dateType, number);
			returnDate = calendar.getTime();
		}
		return returnDate;
	}

	private static String addToStringField(String source, int dateType, int number) {
		// The shifted date is formatted back with the detected style, so the output has the same
		// shape as the input.
		DateStyle style = detectDateStyle(source);
		String target = null;
		if (style != null) {
			Date date = parseDateWithStyle(source, style);
			Date addDateTime = addToField(date, dateType, number);
			target = formatDateWithStyle(addDateTime, style);
		}
		return target;
	}

	public static String addSecondsToString(String source, int seconds) {
		return addToStringField(source, Calendar.SECOND, seconds);
	}

	public static Date addSeconds(Date date, int seconds) {
		return addToField(date, Calendar.SECOND, seconds);
	}

	public static Date addDays(Date date, int days) {
		return addToField(date, Calendar.DATE, days);
	}

	public static String addDaysToString(String source, int days) {
		return addToStringField(source, Calendar.DATE, days);
	}

	public static Date addHours(Date date, int hours) {
		return addToField(date, Calendar.HOUR_OF_DAY, hours);
	}

	public static String addHoursToString(String source, int hours) {
		return addToStringField(source, Calendar.HOUR_OF_DAY, hours);
	}

	public static Date addMonths(Date date, int months) {
		return addToField(date, Calendar.MONTH, months);
	}

	public static String addMonthsToString(String source, int months) {
		return addToStringField(source, Calendar.MONTH, months);
	}

	public static Date addYears(Date date, int years) {
		return addToField(date, Calendar.YEAR, years);
	}

	public static String addYearsToString(String source, int years) {
		return addToStringField(source, Calendar.YEAR, years);
	}

	public static Date addMinutes(Date date, int minutes) {
		return addToField(date, Calendar.MINUTE, minutes);
	}

	public static String addMinutesToString(String source, int minutes) {
		return addToStringField(source, Calendar.MINUTE, minutes);
	}

	public static String formatDateOnly(Date date) {
		return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
	}

	public static boolean isValidDate(String source) {
		return null != source && null != detectDateStyle(source) ? true : false;
	}

	/**
	 * Returns 0 for a null date instead of a field of the current time.
	 */
	private static int getField(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		int times = 0;
		if (date != null) {
			calendar.setTime(date);
			times = calendar.get(field);
		}
		return times;
	}

	public static Week getWeek(String source) {
		DateStyle style = detectDateStyle(source);
		Week week = null;
		if (style != null) {
			Date date = parseDateWithStyle(source, style);
			week = getWeekOfDate(date);
		}
		return week;
	}

	public static Week getWeekOfDate(Date date) {
		Week[] weekDays = {Week.SUNDAY, Week.MONDAY, Week.TUESDAY, Week.WEDNESDAY, Week.THURSDAY, Week.FRIDAY, Week.SATURDAY};
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
		// array, which starts with Sunday.
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		return weekDays[w];
	}

	/**
	 * 90061000 ms gives day 1, and the remainder of 3661000 ms gives 1 hour, 1 minute and 1
	 * second; each unit is taken modulo the next larger unit.
	 */
	public static long[] splitDuration(long duration) {
		long day = millisToDays(duration);
		long hour = (duration % 86400000L) / 3600000L;
		long miniute = (duration % 3600000L) / 60000L;
		long second = (duration % 60000L) / 1000L;
		return new long[]{day, hour, miniute, second};
	}

	public static long millisToDays(long duration) {
		// Whole days only; the remainder is dropped.
		return duration / 86400000L;
	}
}
