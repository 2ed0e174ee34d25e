// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. NativeUnifiedAD: loads self-render ads for a
// placement, each built from the request (a plain picture ad, not an app download): a click on a bound
// view reports the click, the container's showing reports the exposure once.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    /** The pattern of a picture ad with one large image. */
    private static final int PATTERN_2IMAGE_2TEXT = 1;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which requests ads from its servers, this stub builds the ads locally
     * and reports them on the main thread. A count of zero or less still gives one ad, and only a
     * missing placement id fails.
     */
    public void loadData(int count) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "no placement id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) ads.add(new Data(posId));
            listener.onADLoaded(ads);
        });
    }

    private static final class Data extends LiteAbstractAD implements NativeUnifiedADData {
        private NativeADEventListener eventListener;
        private boolean exposed, destroyed;

        Data(String posId) {
            super(posId);
            loaded = true;
        }

        @Override
        public String getTitle() {
            return "Ad " + posId;
        }

        @Override
        public String getDesc() {
            return "Ad of placement " + posId;
        }

        /**
         * This stub's ads carry no creative: the icon, the image and the image list come back
         * empty, where real ads give their addresses.
         */
        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public List<String> getImgList() {
            return new ArrayList<>();
        }

        @Override
        public int getAdPatternType() {
            return PATTERN_2IMAGE_2TEXT;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return null;
        }

        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                                 List<View> clickViews) {
            if (clickViews != null) for (View v : clickViews) {
                if (v != null) v.setOnClickListener(x -> {
                    if (!destroyed && eventListener != null) eventListener.onADClicked();
                });
            }
            if (container == null) return;
            if (container.isAttachedToWindow()) expose();
            else container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        private void expose() {
            if (exposed || destroyed || eventListener == null) return;
            exposed = true;
            eventListener.onADExposed();
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
            if (listener != null) listener.onVideoInit();
        }

        @Override
        public void resume() {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
