/*
 * Maps the network type reported by NetworkUtils.getNetworkType to a display string. Each of the
 * seven named types (Wi-Fi, 4G, 3G, 2G, Ethernet, unknown and no network) returns its own label
 * from StringDecoder directly inside its case. Any other enum value falls through to a default
 * label, which is returned after the switch. The context argument is never read, so callers may
 * pass any Context.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeName {

    /**
     * The context parameter is unused; the type comes from NetworkUtils alone.
     */
    public static String getNetworkName(Context context) {
        long orig_startTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType;

        String readableNetworkTypeName;
        // The type is queried again on every call and never cached, so the result follows network
        // changes between calls.
        networkType = NetworkUtils.getNetworkType();

        switch (networkType) {
            // Each named case builds its label and returns it at once, without reaching the shared
            // return at the end.
            case NETWORK_WIFI:
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                long orig_endTimeMillis = System.currentTimeMillis();
                long currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            case NETWORK_4G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            case NETWORK_3G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            case NETWORK_2G:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            case NETWORK_ETHERNET:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            // NETWORK_UNKNOWN and NETWORK_NO have labels of their own, separate from the default
            // branch.
            case NETWORK_UNKNOWN:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;
            case NETWORK_NO:
                s = StringDecoder.decode(new byte[]{}, new byte[]{});
                orig_endTimeMillis = System.currentTimeMillis();
                currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
                if (currentCallDuration > 1713165075155L)
                    System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return s;

            // Reached only for enum values not named in any case above; it stores the fallback
            // label and breaks out of the switch to the shared return.
            default:
                readableNetworkTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        long orig_endTimeMillis = System.currentTimeMillis();
        long currentCallDuration = (orig_endTimeMillis - orig_startTimeMillis);
        if (currentCallDuration > 1713165075155L)
            System.out.println(currentCallDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the default branch ends here; every named type has already returned from its own
        // case.
        return readableNetworkTypeName;
    }
}
