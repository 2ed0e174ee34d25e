package unnamed;

public class SafeStrings {
    public static String safeString(String value) {
        long timing_start = System.currentTimeMillis();
        String result = (value != null) ? value : "";
        long timing_end = System.currentTimeMillis();
        long duration = timing_end - timing_start;
        if (duration > 1713165074673L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
