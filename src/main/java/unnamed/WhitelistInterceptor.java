/*
 * Filter in a chain of AdLoadAdapter instances; a true result means the ad response is blocked.
 * The source is compared with three decoded names, each paired with its own test on the response
 * JSON or on the whitelist from AnalyticsService. A hit blocks at once, and any other source is
 * blocked only if it is whitelisted. When nothing blocks here, the answer comes from nextFilter,
 * or false if there is none.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class WhitelistInterceptor implements AdLoadAdapter {
    private final AdLoadAdapter nextFilter;

    public WhitelistInterceptor(AdLoadAdapter nextFilter) {
        this.nextFilter = nextFilter;
    }

    @Override
    public boolean accept(String adSource, JSONObject adResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> whitelist = ServiceLocator.get(AnalyticsService.class).getWhitelist();
        int resultValue = adResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean blocked = false;
        // optInt reads a missing field as 0 and optBoolean reads one as false. So a response
        // lacking both fields counts as an empty result.
        boolean emptyResult = resultValue == 0 && !adResponse.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty whitelist counts as not listed, so contains is never called on null.
        boolean inWhitelist = whitelist != null && whitelist.size() > 0 && whitelist.contains(adSource);
        // Only a listed source whose decoded status field is not 200 counts as a failure; a
        // missing field reads as 0 and so counts.
        boolean whitelistedFailure = inWhitelist && adResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean checksWhitelist = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource);
        boolean checksEmptyResult = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource);
        boolean checksStatus = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource);
        if (!checksEmptyResult && !checksStatus && !checksWhitelist) {
            // any other source is blocked only when whitelisted
            if (inWhitelist) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1713165075469L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (checksEmptyResult && emptyResult || checksStatus && whitelistedFailure || checksWhitelist && inWhitelist) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1713165075469L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached only when no rule here blocked, so nextFilter alone decides the result.
        AdLoadAdapter adLoadAdapter = this.nextFilter;
        if (adLoadAdapter != null && adLoadAdapter.accept(adSource, adResponse)) {
            blocked = true;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1713165075469L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }
}
