/*
 * Holds one ad click record: the click id, the click time in epoch milliseconds and the package
 * name of the advertised app. It also reports whether that click is at least three days old. Gson
 * maps the time and package fields through @SerializedName. The click id has no annotation, so
 * Gson maps it by its field name. Each accessor reads or writes its field, and nothing is
 * validated.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {
    private String clickId;

    @SerializedName("clickTime")
    private long clickTime;

    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    public String getClickId() {
        long start = System.currentTimeMillis();
        String cost = clickId;
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713165074950L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long cost = clickTime;
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713165074950L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    public void setClickId(String clickId) {
        long start = System.currentTimeMillis();
        this.clickId = clickId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074950L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdAppPackageName() {
        long start = System.currentTimeMillis();
        String cost = adAppPackageName;
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713165074950L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long start = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074950L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any long is accepted. A value in the future makes isExpired return false until that moment
     * has passed by three days.
     */
    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165074950L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // The window is 3*24*60*60*1000L = 259,200,000 ms, and the trailing L keeps the product a
        // long. A click 71 hours old gives 255,600,000, which is not expired, while exactly 72
        // hours is expired because the test is >=. An unset clickTime of 0 always counts as
        // expired.
        boolean cost = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000L;
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713165074950L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Builds the text from decoded literals, the package name in single quotes and the click
        // time, closed by '}'. The click id is left out of this text.
        String cost = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adAppPackageName + "'" + StringDecoder.decode(new byte[]{},
                new byte[]{}) + clickTime + '}';
        long cost1 = System.currentTimeMillis() - start;
        if (cost1 > 1713165074950L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }
}
