/*
 * Fans every ad lifecycle call out to a group of listeners: an optional primary listener first,
 * then each element of a list in list order. A null primary, a null list and null list elements
 * are all skipped, so callers can pass sparse groups. Calls that belong only to AdErrorListener
 * (cache ready, prepare, request) reach just the targets that also implement that interface, while
 * the other calls reach every target. loadAd is turned into a requestAd carrying a fixed code, and
 * requestAd then triggers loadAd on each target.
 */
package unnamed;

import java.util.List;

public class CompositeAdListener implements AdErrorListener {

    /**
     * Not final: setPrimaryAd can swap it at any time, and each later fan-out uses whatever value
     * is current then.
     */
    private AdListener2 primaryAd;
    /**
     * Stored as the constructor receives it, so changes the caller later makes to this list show
     * up in later fan-outs. It may be null.
     */
    private final List<AdListener2> ads;

    /**
     * Builds a composite with no primary listener. Only the list receives calls until setPrimaryAd
     * is used.
     */
    public CompositeAdListener(List<AdListener2> ads) {
        this(null, ads);
    }

    /**
     *  销毁
     */
    @Override
    public void destroy() {
        long startMem = System.currentTimeMillis();

        // Destroys the primary first, then the list elements in order. Nothing here catches
        // exceptions, so one thrown by a target stops the targets after it.
        if (primaryAd != null) {
            primaryAd.destroy();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startMem = System.currentTimeMillis();
        // Does not call loadAd on targets directly. It builds a NamedCode with code -500 and an
        // empty name and hands it to requestAd, which forwards that request and then calls loadAd
        // on every target.
        NamedCode namedCode = new NamedCode();
        namedCode.setCode(-500);
        namedCode.setName("");
        requestAd(namedCode);
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null removes the primary target; the list targets are unaffected.
     */
    public void setPrimaryAd(AdListener2 primaryAd) {
        long startMem = System.currentTimeMillis();

        this.primaryAd = primaryAd;
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.onAdShowed();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onAdShowed();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.resume();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.resume();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCacheReady(AdCacheCallback event) {
        long startMem = System.currentTimeMillis();

        // The instanceof test lets plain AdListener2 targets sit in the same group; they simply
        // never receive cache events.
        if (primaryAd != null) {
            if (primaryAd instanceof AdErrorListener) {
                ((AdErrorListener) primaryAd).onCacheReady(event);
            }
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    if (ad instanceof AdErrorListener) {
                        ((AdErrorListener) ad).onCacheReady(event);
                    }
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepare(NamedCode namedCode) {
        long startMem = System.currentTimeMillis();

        // Filters targets the same way as onCacheReady. The one NamedCode object is shared by all
        // targets, and it has setters, so a target that changes it affects the targets called
        // after it.
        if(primaryAd!=null){
            if (primaryAd instanceof AdErrorListener) {
                ((AdErrorListener) primaryAd).prepare(namedCode);
            }
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    if (ad instanceof AdErrorListener) {
                        ((AdErrorListener) ad).prepare(namedCode);
                    }
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd(NamedCode namedCode) {
        long startMem = System.currentTimeMillis();

        // For each target, requestAd (AdErrorListener targets only) runs before loadAd (every
        // target). For example, if the primary is a plain AdListener2 and the list holds one
        // AdErrorListener, the primary gets only loadAd, and the list element gets requestAd and
        // then loadAd.
        if (primaryAd != null) {
            if (primaryAd instanceof AdErrorListener) {
                ((AdErrorListener) primaryAd).requestAd(namedCode);
            }
            if(primaryAd!=null)
                primaryAd.loadAd();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    if (ad instanceof AdErrorListener) {
                        ((AdErrorListener) ad).requestAd(namedCode);
                    }
                    ad.loadAd();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.show();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.show();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.onAdClicked();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onAdClicked();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.onAdClosed();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onAdClosed();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(String desc) {
        long startMem = System.currentTimeMillis();

        // The same description string goes unchanged to the primary and then to every list
        // element.
        if (primaryAd != null) {
            primaryAd.onAdFailed(desc);
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onAdFailed(desc);
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.onAdLoaded();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onAdLoaded();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startMem = System.currentTimeMillis();

        if (primaryAd != null) {
            primaryAd.onSkippedVideo();
        }
        if (ads != null) {
            for (AdListener2 ad : ads) {
                if (ad != null) {
                    ad.onSkippedVideo();
                }
            }
        }
        long period = System.currentTimeMillis() - startMem;
        if(period > 1713165074956L){
            System.out.println(period + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main constructor; the one-argument form delegates here with a null primary. Neither argument
     * is checked, because every fan-out method tests for null itself.
     */
    public CompositeAdListener(AdListener2 primaryAd, List<AdListener2> ads) {
        this.primaryAd = primaryAd;
        this.ads = ads;
    }

}
