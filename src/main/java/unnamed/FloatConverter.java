package unnamed;

public class FloatConverter {
    public static int floatToInt(float value) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(value);

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static int floatToIntChecked(float value) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(value);

        // Prints the elapsed time only past a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
