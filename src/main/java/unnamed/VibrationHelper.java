package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
    public static void vibrate2(Context context, long j) {
        (context.getSystemService(Vibrator.class)).vibrate(j);
    }

    public static void vibratePattern(Context context, long[] jArr, boolean z, int i) {
        (context.getSystemService(Vibrator.class)).vibrate(jArr, !z ? -1 : i);
    }
}
