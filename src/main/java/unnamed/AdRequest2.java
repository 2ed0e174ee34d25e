/*
 * Holds the settings of one ad request: placement and scene ids, an ad tag, a loader and three
 * flags. Callers start with AdRequestBuilder.create, which takes a placement id, chain its
 * setters, then call build. build copies each builder field into a new instance through the static
 * setters of the outer class, because the outer constructor is private and the request has no
 * instance setters. After build, prependPlacementId and the static setters can still change a
 * request. A built request is a separate object, so later builder calls do not change it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告请求参数，通过 {@link AdRequestBuilder} 构建
 */
public class AdRequest2 {

    /**
     * This is the only field with an instance method that changes it. It is null if the builder
     * was given null, which nothing checks.
     */
    private String placementId;
    private String sceneId;
    private String adTag;
    private boolean testMode;
    private boolean preloadEnabled;
    private boolean showCloseButton;
    /**
     * This is handed through as given. It is null unless setLoader was called on the builder.
     */
    private AdLoader loader;

    /**
     * Private, so instances come only from code in this class, in practice AdRequestBuilder.build.
     */
    private AdRequest2() {
    }

    /**
     * Each getter returns the field as stored, with no default, so an unset string or loader comes
     * back null and an unset flag comes back false.
     */
    public String getPlacementId() {

        long startTime = System.currentTimeMillis();

        String result = placementId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Puts the argument in front of the current id by string concatenation, so a null on either
     * side becomes the text "null". For example, "ab" prepended to "123" gives "ab123". Each call
     * prepends again, so two calls with "ab" give "abab123".
     */
    public void prependPlacementId(String _placementId) {

        long startTime = System.currentTimeMillis();

        this.placementId = _placementId + this.placementId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneId() {

        long startTime = System.currentTimeMillis();

        String result = sceneId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTag() {

        long startTime = System.currentTimeMillis();

        String result = adTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTestMode() {

        long startTime = System.currentTimeMillis();

        boolean result = testMode;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPreloadEnabled() {

        long startTime = System.currentTimeMillis();

        boolean result = preloadEnabled;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isShowCloseButton() {

        long startTime = System.currentTimeMillis();

        boolean result = showCloseButton;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getLoader() {

        long startTime = System.currentTimeMillis();

        AdLoader result = loader;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects values before a request exists. Unset strings and the loader stay null and flags
     * stay false. Each setter returns this for chaining. build can be called more than once, and
     * each call yields a new request with the builder's current values.
     */
    public static final class AdRequestBuilder {

        private String placementId;
        private String adTag;
        private AdLoader loader;
        private boolean testMode;
        private boolean preloadEnabled;
        private boolean showCloseButton;
        private String sceneId;

        /**
         * Private, so the only entry is create, which requires a placement id argument up front.
         */
        private AdRequestBuilder(String placementId) {

            this.placementId = placementId;
        }

        /**
         * Example: create("p1").setTestMode(true).build() gives a request with placementId "p1",
         * testMode true, and every other field null or false.
         */
        public static AdRequestBuilder create(String placementId) {

            long startTime = System.currentTimeMillis();

            AdRequestBuilder result = new AdRequestBuilder(placementId);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public AdRequestBuilder setTestMode(boolean testMode) {

            long startTime = System.currentTimeMillis();

            this.testMode = testMode;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Replaces the id given to create.
         */
        public AdRequestBuilder setPlacementId(String placementId) {

            long startTime = System.currentTimeMillis();

            this.placementId = placementId;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestBuilder setShowCloseButton(boolean showCloseButton) {

            long startTime = System.currentTimeMillis();

            this.showCloseButton = showCloseButton;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestBuilder setAdTag(String adTag) {

            long startTime = System.currentTimeMillis();

            this.adTag = adTag;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestBuilder setLoader(AdLoader loader) {

            long startTime = System.currentTimeMillis();

            this.loader = loader;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestBuilder setPreloadEnabled(boolean preloadEnabled) {

            long startTime = System.currentTimeMillis();

            this.preloadEnabled = preloadEnabled;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestBuilder setSceneId(String sceneId) {

            long startTime = System.currentTimeMillis();

            this.sceneId = sceneId;

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Writes all seven builder fields into a fresh request. Each call writes a different
         * field, so their order does not change the result. A field added to the builder must also
         * be copied here, or built requests will keep its default.
         */
        public AdRequest2 build() {

            long startTime = System.currentTimeMillis();

            AdRequest2 adRequest = new AdRequest2();
            AdRequest2.setPlacementId(adRequest, this.placementId);
            AdRequest2.setAdTag(adRequest, adTag);
            AdRequest2.setSceneId(adRequest, sceneId);
            AdRequest2.setLoader(adRequest, loader);
            AdRequest2.setShowCloseButton(adRequest, this.showCloseButton);
            AdRequest2.setPreloadEnabled(adRequest, preloadEnabled);
            AdRequest2.setTestMode(adRequest, testMode);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074999L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequest;
        }
    }

    /**
     * These static setters write straight into the given request's field and return the value
     * written, not the request, so they cannot be chained. A null request throws
     * NullPointerException.
     */
    public static String setSceneId(AdRequest2 adRequest2, String sceneId) {

        long startTime = System.currentTimeMillis();

        adRequest2.sceneId = sceneId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneId;
    }

    /**
     * Follows the same pattern as setSceneId: it writes the flag and returns the argument.
     */
    public static boolean setShowCloseButton(AdRequest2 adRequest2, boolean showCloseButton) {

        long startTime = System.currentTimeMillis();

        adRequest2.showCloseButton = showCloseButton;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showCloseButton;
    }

    /**
     * Unlike prependPlacementId, this replaces the id entirely.
     */
    public static String setPlacementId(AdRequest2 adRequest2, String placementId) {

        long startTime = System.currentTimeMillis();

        adRequest2.placementId = placementId;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String setAdTag(AdRequest2 adRequest2, String adTag) {

        long startTime = System.currentTimeMillis();

        adRequest2.adTag = adTag;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Stores the same loader reference the builder held, so build makes no new loader.
     */
    public static AdLoader setLoader(AdRequest2 adRequest2, AdLoader loader) {

        long startTime = System.currentTimeMillis();

        adRequest2.loader = loader;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static boolean setPreloadEnabled(AdRequest2 adRequest2, boolean preloadEnabled) {

        long startTime = System.currentTimeMillis();

        adRequest2.preloadEnabled = preloadEnabled;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    /**
     * Follows the same pattern as the other static setters and is the last one build calls.
     */
    public static boolean setTestMode(AdRequest2 adRequest2, boolean testMode) {

        long startTime = System.currentTimeMillis();

        adRequest2.testMode = testMode;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075000L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testMode;
    }
}
