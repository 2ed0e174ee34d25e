/*
 * Caches ad loaders per scene by adding a decoded prefix to each scene and passing it to the
 * inherited LoaderCache storage methods. Most public methods build the prefixed key themselves;
 * cacheLoader instead goes through putAdLoader, which adds the prefix. Lookups that may create a
 * loader first build an AdRequest2 and hand it to obtainLoader or obtainLoaderPair. Every method
 * times itself with System.currentTimeMillis and prints the elapsed milliseconds only past a fixed
 * threshold. notifyEmpty passes a positive count on to HighEcpmPositionManager.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader 的缓存
 */
public final class AdLoaderCache2 extends LoaderCache implements AdLoaderCache {

    /**
     * Appends a decoded suffix to the inherited tag; the tag-taking constructor at the end keeps
     * the given tag as is, so the two constructors log under different tags.
     */
    public AdLoaderCache2() {
        super();
        tag = tag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader getLoader(String sceneId, String replaceScene, int selectedVendor) {
        long cur = System.currentTimeMillis();
        // Only sceneId gets the key prefix; replaceScene is passed to findLoader unchanged, so the
        // two arrive in different forms.
        AdLoader loader = findLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneId, replaceScene, selectedVendor);
        long elt = System.currentTimeMillis() - cur;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this fixed
        // threshold; each method below closes with the same check, against this value or one a
        // single unit lower.
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public String describeKey(String key) {
        long cur = System.currentTimeMillis();
        // Reassigning key makes both the map lookup and the appended key text use the prefixed
        // form.
        key = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the inherited loaderMap directly; if the key has no entry, the result is just the
        // decoded header from the builder's initial text.
        ConcurrentSkipListSet<PrioritizedAdLoader> loaders = loaderMap.get(key);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Walks the set in its skip-list sort order, so the descriptions appear in that order,
            // each followed by the same decoded separator.
            for (PrioritizedAdLoader entry : loaders) {
                sb.append(entry.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        String s = sb.toString();

        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void clearLoaders(String scene) {
        long cur = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheLoader(String scene, AdLoader adLoader) {
        long cur = System.currentTimeMillis();
        // Passes the raw scene because putAdLoader adds the prefix itself; prefixing here as well
        // would store under a doubly prefixed key.
        putAdLoader(scene, adLoader);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void addFromSource(String scene, AdStrategy strategy) {
        long cur = System.currentTimeMillis();
        // strategy.getSet receives the unprefixed scene, while the loaders it returns are stored
        // under the prefixed key.
        putLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, strategy.getSet(scene));
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getAdLoaders(String scene, @Nullable AdLoader loader, boolean testMode) {
        long cur = System.currentTimeMillis();
        String addPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        // The request shows the close button, clears scene id and ad tag, enables preloading and
        // carries the optional loader; obtainLoaderPair turns it into an array of loaders.
        AdRequest2 request = AdRequest2.AdRequestBuilder.create(addPrefix)
                .setShowCloseButton(true)
                .setSceneId(null)
                .setAdTag(null)
                .setLoader(loader)
                .setTestMode(testMode)
                .setPreloadEnabled(true)
                .build();
        AdLoader[] res = obtainLoaderPair(request);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075003L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getAdCount(String scene, boolean includeReady) {
        long cur = System.currentTimeMillis();
        int res = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, includeReady);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void removeAdLoader(String scene, AdLoader adLoader) {
        long cur = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, adLoader);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putAdLoader(String scene, AdLoader adLoader) {
        long cur = System.currentTimeMillis();
        // Marks the loader as cached before it joins the set, so it is marked by the time other
        // callers can reach it.
        adLoader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, adLoader);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader pollAdLoader(String scene, boolean enablePreload) {
        long cur = System.currentTimeMillis();
        // Differs from getAdLoader only in showing the close button and in taking preloading from
        // the caller; both pass no loader and disable test mode.
        AdRequest2 request = AdRequest2
                .AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene)
                .setShowCloseButton(true)
                .setLoader(null)
                .setTestMode(false)
                .setPreloadEnabled(enablePreload)
                .build();
        AdLoader res = obtainLoader(request);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075003L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public Set<PrioritizedAdLoader> getLoaderSet(String scene, boolean ready) {
        long cur = System.currentTimeMillis();

        Set<PrioritizedAdLoader> res = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene, ready);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public AdLoader getAdLoader(String scene) {
        long cur = System.currentTimeMillis();

        // Leaves preloading unset, so the builder's default applies, and hides the close button.
        AdRequest2 request = AdRequest2
                .AdRequestBuilder
                .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene)
                .setShowCloseButton(false)
                .setLoader(null)
                .setTestMode(false)
                .build();

        AdLoader adLoader = obtainLoader(request);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075003L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void notifyEmpty(int count) {
        long cur = System.currentTimeMillis();
        // A count of zero or less skips both the log and the position request, leaving only the
        // timing check.
        if (count > 0) {
            LogUtil.debugSegmented(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The count is sent as a decimal string, for example 3 becomes "3", with an empty
            // second argument.
            HighEcpmPositionManager.getInstance().requestPosition(String.valueOf(count), "");
        }
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllSets() {
        long cur = System.currentTimeMillis();
        // Delegates without any prefix, so the result covers the sets stored under every key.
        Collection<? extends SortedSet<PrioritizedAdLoader>> res = super.getAllSets();
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public Set<PrioritizedAdLoader> getSet(String scene) {
        long cur = System.currentTimeMillis();
        // Uses getLoadersCopy, unlike getLoaderSet, which goes through getLoaders with a ready
        // flag.
        Set<PrioritizedAdLoader> res = getLoadersCopy(StringDecoder.decode(new byte[]{}, new byte[]{}) + scene);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public AdLoader getOrCreateAdLoader(String scene, @Nullable AdLoader loader, boolean testMode, boolean preloadEnabled) {
        long cur = System.currentTimeMillis();
        // The parameter itself is reassigned, so the request is built from the prefixed scene.
        scene = StringDecoder.decode(new byte[]{}, new byte[]{}) + scene;
        AdRequest2 request = AdRequest2.AdRequestBuilder.create(scene)
                .setShowCloseButton(true)
                .setLoader(loader)
                .setTestMode(testMode)
                .setPreloadEnabled(preloadEnabled)
                .build();
        AdLoader adLoader = obtainLoader(request);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075003L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public boolean hasAdLoader(String key) {
        long cur = System.currentTimeMillis();
        // The prefix is added here, so callers pass the bare key.
        boolean res = hasLoaderFiltered(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elt = System.currentTimeMillis() - cur;
        if (elt > 1713165075004L) {
            System.out.println(elt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Unlike the no-argument constructor, adds no suffix to the tag.
     */
    public AdLoaderCache2(String tag) {
        super(tag);
    }

}
