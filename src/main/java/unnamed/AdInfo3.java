/*
 * Immutable value holder for an ad's type, price and time. Each getter reads its final field and
 * wraps the read in the same elapsed-time check, which prints only when the milliseconds spent
 * exceed the fixed threshold.
 */
package unnamed;

public class AdInfo3 {
    /**
     * All three fields are final and set once in the constructor, so a built instance never
     * changes.
     */
    private final int type;
    private final double price;
    private final long time;

    public AdInfo3(int type, double price, long time) {
        this.type = type;
        this.price = price;
        this.time = time;
    }

    /**
     * Returns the stored time unchanged; its unit is whatever the constructor caller supplied.
     */
    public long getTime() {
        long startTime = System.currentTimeMillis();

        long result = time;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165075049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();

        double result = price;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165075049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getType() {
        long startTime = System.currentTimeMillis();

        int result = type;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165075049L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
