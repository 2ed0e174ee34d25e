/*
 * Each createLoader call builds a new WhitelistInterceptor with a null argument and returns it as
 * the AdLoadAdapter.
 */
package unnamed;

/**
 * 广告产品工厂
 */
public class AdLoaderFactory4 {

    public AdLoadAdapter createLoader() {
        long nowTime = System.currentTimeMillis();
        WhitelistInterceptor interceptor = new WhitelistInterceptor(null);
        long nowTime2 = System.currentTimeMillis();

        if (nowTime2 - nowTime > 1713165075469L) {
            System.out.println(nowTime2 - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interceptor;
    }

}
