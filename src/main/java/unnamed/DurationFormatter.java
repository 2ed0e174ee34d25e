/*
 * Splits a millisecond span into whole days, hours, minutes and seconds and joins them with
 * separator strings from StringDecoder; formatBetween feeds it the difference between two Dates.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
    }

    public static String formatBetween(Date start, Date end) {
        long duration = end.getTime() - start.getTime();
        return formatDuration(duration);
    }

    public static String formatDuration(long duration) {
        // Each unit takes the remainder of the next larger unit, so 90061000 ms gives 1 day, 1
        // hour, 1 minute and 1 second. Java division truncates toward zero, so a negative span
        // yields parts that are zero or negative.
        long days = duration / 86400000L;
        long hours = duration % 86400000L / 3600000L;
        long minutes = duration % 3600000L / 60000L;
        long seconds = duration % 60000L / 1000L;
        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
