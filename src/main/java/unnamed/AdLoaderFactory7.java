/*
 * Builds ad loaders for a placement by looking up its AdSourceInfo through AdSourceLoader and
 * creating one of the classes it names by reflection. createAdLoader takes the info's loaderClass,
 * makes an AdLoaderProvider from it and lets that provider build the AdLoader. getProviderByName
 * takes the info's initClass instead and returns the AbstractAdLoader2 instance itself. A missing
 * source or a failed instantiation comes back as null, never as an exception. Each method times
 * itself and prints the duration only when it is above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory7 {

    /**
     * Uses the class's no-argument constructor. Any exception, including a cast to the wrong type
     * or a null class (which throws NullPointerException inside the try), yields null.
     * createAdLoader reads that null as "no provider".
     */
    private static AdLoaderProvider instantiateAdLoader(Class<?> loaderClass) {
        long startTime = System.currentTimeMillis();
        AdLoaderProvider provider;
        try {
            provider = (AdLoaderProvider) loaderClass.newInstance();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * A null class is checked before instantiation, and instantiation errors are swallowed without
     * a trace. The placement id and instance are logged only when creation succeeded.
     */
    private static AbstractAdLoader2 instantiateProvider(Class<?> aClass) {
        long startTime = System.currentTimeMillis();
        AbstractAdLoader2 abstractAdLoader = null;
        try {
            if (aClass != null) {
                abstractAdLoader = (AbstractAdLoader2) aClass.newInstance();
            }
        } catch (Exception e) {
        }

        if (abstractAdLoader != null) {
            LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + abstractAdLoader
                            .getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abstractAdLoader);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return abstractAdLoader;
    }

    /**
     * A null identity is looked up under the empty placement id. The result is null when there is
     * no source info or the provider cannot be built. It can also be null when the provider's
     * createLoader itself returns null.
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader2 identity, PositionConfigBean.PositionConfigItem strategy, AdListener2 adListener,
                                          SlotState slotState, String tag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;
        AdLoaderProvider provider = null;
        // Used only as the warning tag on the failure path below.
        String errorHead = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        String adPositionId = identity != null ? identity.getPlacementId() : "";
        AdSourceInfo adSourceInfo = AdSourceLoader.getSourceInfo(adPositionId);
        if (adSourceInfo != null) {
            provider = instantiateAdLoader(adSourceInfo.loaderClass);
        }
        if (provider != null) {
            loader = provider.createLoader(context, identity, strategy, adListener, slotState, tag);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1713165074966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        // Reached both when AdSourceLoader has no entry for the id and when the provider class
        // could not be created.
        LogUtil.warn(errorHead, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713165074966L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns null when no source is registered for the id. Otherwise it returns whatever
     * instantiateProvider produced, which is null if construction failed.
     */
    public static AbstractAdLoader2 getProviderByName(String adPositionId) {
        long startTime = System.currentTimeMillis();
        AdSourceInfo adSourceInfo = AdSourceLoader.getSourceInfo(adPositionId);
        if (adSourceInfo != null) {
            AbstractAdLoader2 abstractAdLoader2 = instantiateProvider(adSourceInfo.initClass);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1713165074966L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abstractAdLoader2;
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1713165074966L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


}
