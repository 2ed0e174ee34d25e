/*
 * Wraps AdLoaderPool with a fixed channel name and times each overridden call. The elapsed
 * milliseconds are printed only when they exceed a fixed threshold. Every override except
 * getChannelName delegates to the parent and passes its result back unchanged, so pool behaviour
 * is the parent's.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedChannelLoader extends AdLoaderPool {
    /**
     * Set once in the constructor and returned by getChannelName instead of any parent value.
     */
    private final String channelName;

    public TimedChannelLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public int count() {
        long start = System.currentTimeMillis();
        final int count = super.count();
        long end = System.currentTimeMillis();
        // The same threshold is used in every method; below it nothing is printed.
        if (end - start > 1713165075018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public void remove(AdLoader adLoader, boolean destroy) {
        long start = System.currentTimeMillis();
        // The destroy flag is passed to the parent as given.
        super.remove(adLoader, destroy);
        long end = System.currentTimeMillis();
        if (end - start > 1713165075018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String channelName = this.channelName;
        long end = System.currentTimeMillis();
        if (end - start > 1713165075018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channelName;
    }

    @Override
    public boolean add(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        final boolean add = super.add(adLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1713165075018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return add;
    }

    @Override
    public void setLimit(int limit) {
        long start = System.currentTimeMillis();
        // The limit is passed through without any range check here.
        super.setLimit(limit);
        long end = System.currentTimeMillis();
        if (end - start > 1713165075018L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
