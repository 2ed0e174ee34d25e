package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {
    public static void vibrate2(Context context, long j) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(j);
    }

    public static void vibratePattern(Context context, long[] jArr, boolean z, int i) {
        ((Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).vibrate(jArr, !z ? -1 : i);
    }
}
