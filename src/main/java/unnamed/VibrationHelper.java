package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
    public static void vibrate2(Context context, long milliseconds) {
        (context.getSystemService(Vibrator.class)).vibrate(milliseconds);
    }

    public static void vibratePattern(Context context, long[] pattern, boolean repeat, int repeatIndex) {
        (context.getSystemService(Vibrator.class)).vibrate(pattern, !repeat ? -1 : repeatIndex);
    }
}
