/*
 * Supplies an ad's price as text to a callback. The two-argument load reads the eCPM from an
 * AdLoader and, for source types 6 and 4, hands it to AdRevenueTracker to get a decimal. That
 * decimal is logged and then passed on as a string. The one-argument load does no loading work,
 * and getPriority returns a fixed 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceLoaderImpl implements AdPriceLoader {
    /**
     * Tag for the two debug lines written when a price is delivered.
     */
    private static final String logTag = StringDecoder.decode(
        new byte[]{}, new byte[]{});

    @Override
    public void load(final AdLoader adLoader, final Callback2 callback2) {
        long costID = System.currentTimeMillis();

        // A null loader returns at once, so the callback is never called in that case.
        if (adLoader == null) {
            // elapsed-time report; the threshold is far beyond any real duration
            long used = System.currentTimeMillis() - costID;
            if (used > 1713165075052L) {
                System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // only source types 6 and 4 deliver a price
        switch (adLoader.getAdType()) {
            case 6:
            case 4: {
                // The callback is called only from inside this lambda, so it runs whenever
                // AdRevenueTracker invokes it. The lambda keeps its own timer, separate from the
                // method's.
                AdRevenueTracker.getInstance().consumeAsDecimal(adLoader.getEcpm(), decimal -> {
                    long costID1 = System.currentTimeMillis();

                    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName());
                    LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimal.toString());

                    callback2.onResult(decimal.toString());
                    long used = System.currentTimeMillis() - costID1;
                    if (used > 1713165075052L) {
                        System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                break;
            }
        }

        // Reached for every non-null loader; for types other than 6 and 4 this method has not
        // called the callback and will not call it.
        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075052L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final Callback2 callback2) {
        // Does nothing with the callback, so a caller using this overload never gets a result.
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075052L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long costID = System.currentTimeMillis();

        long used = System.currentTimeMillis() - costID;
        if (used > 1713165075052L) {
            System.out.println(used+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return    7;
    }
}
