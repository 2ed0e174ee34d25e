/*
 * Accepts an SDK BaseResp together with an AdEventListener, but reads neither argument and only
 * times its own empty body.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {

    public static void handleWxResponse(AdEventListener listener, BaseResp response) {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165074619L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
