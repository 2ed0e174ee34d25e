package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils3 {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static String formatMillis(long timeMillis) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timeMillis));
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String date1 = formatter.format(millis1);
        String date2 = formatter.format(millis2);
        return date1.equals(date2);
    }

    public static long diffDaysMidnight(long timestamp1, long timestamp2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(timestamp1));
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(timestamp2));
        calendar2.set(Calendar.HOUR_OF_DAY, 0);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 0);
        return Math.abs((calendar2.getTime().getTime() - calendar1.getTime().getTime()) / DAY_MILLIS);
    }

    public static String currentDateTime() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(timestamp));
    }

    public static int daysBetween(Date startDate, Date endDate) {
        long start = startDate.getTime();
        long end = endDate.getTime();
        return (int) ((end - start) / DAY_MILLIS);
    }

    public static long parseTime(String timeString) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(timeString, new ParsePosition(0)).getTime();
    }

    public static String currentTimeString() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    public static String getMinuteOfHour(long millis) {
        long millisOfDay = millis - ((millis / DAY_MILLIS) * DAY_MILLIS);
        return "" + ((millisOfDay - ((millisOfDay / HOUR_MILLIS) * HOUR_MILLIS)) / 60000);
    }

    public static Date parseDate(String dateString) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).parse(dateString, new ParsePosition(0));
    }

    public static String currentDate() {
        Date now = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(now);
    }

    public static boolean isSameRoundedDay(long millis1, long millis2) {
        long day1 = (millis1 / DAY_MILLIS) * DAY_MILLIS;
        long hour1 = (millis1 % DAY_MILLIS) / HOUR_MILLIS;
        if (hour1 >= 16) {
            day1 += DAY_MILLIS;
        }
        long day2 = (millis2 / DAY_MILLIS) * DAY_MILLIS;
        long hour2 = (millis2 % DAY_MILLIS) / HOUR_MILLIS;
        if (hour2 >= 16) {
            day2 += DAY_MILLIS;
        }
        return day1 == day2;
    }

    public static String formatServerTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(TimeUtil.getSyncedTime()));
    }

    public static String formatServerDate() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(TimeUtil.getSyncedTime()));
    }
}
