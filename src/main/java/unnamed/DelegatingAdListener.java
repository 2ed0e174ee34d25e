/*
 * Wraps one replaceable AdEventListener and passes onResult and onResp events on to it, dropping
 * them while no delegate is set. Every method times its own body with System.currentTimeMillis and
 * prints the elapsed milliseconds only when they exceed a fixed threshold constant.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingAdListener implements AdEventListener {
    /**
     * Null until setDelegate is called; a later call replaces the earlier listener, and passing
     * null stops forwarding.
     */
    private AdEventListener delegate;
    public void setDelegate(AdEventListener delegate) {
        long startTime = System.currentTimeMillis();

        this.delegate = delegate;

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165074734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(ConfigEntry2 event) {
        long startTime = System.currentTimeMillis();

        // Because of the null check, events that arrive before setDelegate are lost, not queued.
        if (delegate != null) delegate.onResult(event);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165074734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165074734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long startTime = System.currentTimeMillis();

        if (delegate != null) delegate.onResp(resp);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1713165074734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
