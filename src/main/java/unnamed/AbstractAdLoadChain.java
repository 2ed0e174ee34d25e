package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadChain extends AdChainNode implements Observer {
    private static final int MAX_CHAIN_SIZE = 25;
    public static final int NO_PRICE = -1;
    public static final int STATE_ACTIVE = 1;
    public boolean adReady;
    public boolean cacheNeedsUpdate;
    private boolean fullRefresh;
    public boolean isLoadingInProgress;
    private boolean isReleased = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private boolean allowFallback;
    public AdLoadController adSource;
    public AdChainNode delegate;
    public boolean isCompleted = false;
    public boolean fallbackEnabled;
    public boolean isFinished;
    private LoadTracker loadTracker;
    public AdLoader currentLoader;
    private AdLoader cachedLoader;
    private AdLoader pendingLoader;
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(@NonNull Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == 1) {
                AdLoader adLoader = (AdLoader) message.obj;
                AbstractAdLoadChain.this.loaderStates.put(adLoader, Boolean.TRUE);
                LogUtil.infoToFile(AbstractAdLoadChain.this.logTag, AbstractAdLoadChain.this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), AbstractAdLoadChain.this.bidEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private double bestPrice = -1.0d;

    public AbstractAdLoadChain(NavItem item) {
        super(item);
    }

    // Walks the chain for the highest-priced loaded loader, stopping early at a
    // bidding loader still loading with a higher price.
    private AdLoader findBestLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        AdLoader best = null;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074959L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = best;
                break;
            }
            if (current != adLoader) {
                if (current.isBidding() && current.isLoading()) {
                    if (best == null && current.ecpm != null) {
                        break;
                    }
                    Double d = current.ecpm;
                    if (d != null && d.doubleValue() > best.ecpm.doubleValue()) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (best != null || current.ecpm == null) {
                        Double d2 = current.ecpm;
                        if (d2 != null && d2.doubleValue() > best.ecpm.doubleValue()) {
                            best = current;
                        }
                    } else {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    private boolean isChainIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (adLoader.isBidding() && adLoader.isLoading() && adLoader.isWaiting()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1713165074959L) {
                    return false;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            } else if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed <= 1713165074959L) {
                        return false;
                    }
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                adLoader = adLoader.getNextLoader();
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed <= 1713165074959L) {
                    return false;
                }
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074959L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void finishChain() {
        long startTime = System.currentTimeMillis();
        this.isFinished = true;
        LogUtil.infoToFile(this.logTag, this.tagPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.bidEnabled);
        onLoaderReady(this.cachedLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074960L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
