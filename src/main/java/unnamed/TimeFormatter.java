/*
 * Static display helpers. One checks whether a Baidu native ad response is a download ad. One
 * turns a parsed timestamp into minutes, hours, days, 30-day months or 365-day years before now.
 * One formats counts in units of ten thousand. The methods do not share state, and the date format
 * is built anew on each call.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化相对时间
 */
public class TimeFormatter {

    public static boolean isDownloadAd(NativeResponse nativeResponse) {
        // 是否是下载类广告
        boolean isDownloadAd = nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
        return isDownloadAd;
    }

    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60L;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24L;
    private static final long SECONDS_PER_30_DAYS = SECONDS_PER_DAY * 30L;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365L;

    /**
     * 格式化相对时间，解析失败或时间在未来时原样返回
     */
    public static String formatRelativeTime(final String dateTime) {
        String time = dateTime;
        try {
            SimpleDateFormat format = new SimpleDateFormat( StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // Unparsable or null input throws into the catch below, which returns the input
            // unchanged.
            Date date = format.parse(dateTime);
            if (date == null) {
                return dateTime;
            }
            long beforeTime = date.getTime();
            long nowTime = System.currentTimeMillis();
            // A timestamp ahead of the device clock is returned as given rather than as a negative
            // duration.
            if (nowTime < beforeTime) {
                return dateTime;
            }
            // Whole seconds, truncated; the buckets below use integer division. For example, 5400
            // s gives 1 hour, and 45 days (3,888,000 s) gives 1 month.
            long secDiff = (nowTime - beforeTime) / 1000;
            if (secDiff<SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (secDiff < SECONDS_PER_HOUR) {
                return (int) (secDiff / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (secDiff < SECONDS_PER_DAY) {
                return (int) (secDiff / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (secDiff < SECONDS_PER_30_DAYS) {
                return (int) (secDiff / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else if (secDiff < SECONDS_PER_YEAR) {
                // Months are fixed 30-day blocks, so 360 days give 12, while 365 days switch to
                // years.
                return (int) (secDiff / SECONDS_PER_30_DAYS) + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            } else  {
                return (int) (secDiff / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            }
        } catch (Throwable e) {
        }
        return time;
    }

    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts are shown as 0.
        if (count<0) {
            sb.append(0);
        } else if (count<10000) {
            sb.append(count);
        } else {
            // Counts from 10000 up show whole ten-thousands plus one truncated digit of the rest.
            // 12345 gives 1, then 2 from 2345/1000; 10500 gives 1 and 0; 20000 gives just 2, with
            // no separator.
            sb.append(count/10000);
            int remainder = count%10000;
            if (remainder > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) );
                sb.append(remainder/1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return sb.toString();
    }

}
