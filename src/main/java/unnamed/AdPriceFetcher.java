/*
 * Reports an ad price from an AdLoader to a Callback2, but only for loaders whose ad type is 5.
 * The loader's eCPM is handed to AdRevenueTracker.consumeAsDecimal, and the decimal value that the
 * tracker passes back is logged along with the position id and then given to the callback as a
 * string. A null loader, or any other ad type, returns without calling the callback. The
 * callback-only overload never calls it, and getPriority returns a constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价格获取实现，仅处理类型为 5 的广告加载器。
 */
public class AdPriceFetcher implements AdPriceLoader {
    /**
     * Tag shared by the two segmented debug logs written when a price comes back.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {
        long nanos = System.currentTimeMillis();
        long now1;
        long elapsedMillis1;
        if (adLoader == null) {
            now1 = System.currentTimeMillis();
            elapsedMillis1 =  now1 - nanos;
            if(elapsedMillis1>1713165075051L) {
                System.out.println(String.valueOf(elapsedMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        } else {
            // Only type 5 goes on; for every other type the callback is never called, so a caller
            // waiting on it gets no result.
            if (adLoader.getAdType() == 5) {
                // Read into a local so the lambda below can capture it for logging.
                String num = adLoader.getPositionId();
                // The callback fires only when consumeAsDecimal calls this lambda, so when and on
                // which thread it runs follows the tracker.
                AdRevenueTracker.getInstance().consumeAsDecimal(adLoader.getEcpm(), (value) -> {
                    long nanos1 = System.currentTimeMillis();
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + num);
                    LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value.toString());
                    // The price is sent as the decimal value's toString form, the same text logged
                    // on the line above.
                    callback.onResult(value.toString());
                    long now;
                    long elapsedMillis;
                    now = System.currentTimeMillis();
                    elapsedMillis =  now - nanos1;
                    if(elapsedMillis>1713165075051L) {
                        System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                });
            }

            now1 = System.currentTimeMillis();
            elapsedMillis1 =  now1 - nanos;
            if(elapsedMillis1>1713165075051L) {
                System.out.println(String.valueOf(elapsedMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    @Override
    public void load(Callback2 callback) {
        long nanos = System.currentTimeMillis();
        long elapsedMillis =  System.currentTimeMillis() - nanos;
        if(elapsedMillis>1713165075051L) {
            System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public int getPriority() {
        long nanos1 = System.currentTimeMillis();
        long elapsedMillis1 =  System.currentTimeMillis() - nanos1;
        if(elapsedMillis1>1713165075051L) {
            System.out.println(String.valueOf(elapsedMillis1) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Fixed priority of 6 for every call, whatever the loader.
        return 6;
    }
}
