/*
 * An abstract banner view built on NativeAdView that wires a countdown text view and an image
 * renderer into the ad page. At construction, initIndicator wraps the view from getCountdownView
 * in a CountdownTextPresenter and keeps it as pageListener. Later calls to setPosition pass their
 * value to that listener's onCountdownTick. setupCloseButton builds a BannerImageRenderer over the
 * banner container, applies any non-zero style from getImageStyle and installs it with
 * setRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerPage extends NativeAdView implements ViewProvider {
    /**
     * Stays null until initIndicator finds a countdown view or setPageListener is called; while it
     * is null, setPosition does nothing.
     */
    private ViewBinder pageListener;

    /**
     * initIndicator runs after the NativeAdView constructor. If a subclass overrides
     * getCountdownView, that override runs before the subclass's own field initialisers.
     */
    public BannerPage(Context context, ViewGroup group) {
        super(context, group);
        this.initIndicator();
    }

    public void setPageListener(ViewBinder listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.pageListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initIndicator() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView indicatorView = this.getCountdownView();
        if (indicatorView != null) {
            // A missing countdown view leaves pageListener null rather than holding a presenter
            // over nothing.
            this.setPageListener(new CountdownTextPresenter(indicatorView));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override  // unnamed.ViewProvider
    public void setActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPosition(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pageListener != null) {
            // The value goes unchanged to onCountdownTick, for example setPosition(3) gives
            // onCountdownTick(3).
            this.pageListener.onCountdownTick(value);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setupCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageRenderer renderer = new BannerImageRenderer(this.getBannerContainer());
        @ImageStyle int imageStyle = this.getImageStyle();
        // A style of 0 means no style is chosen, so the renderer keeps whatever it starts with.
        if (imageStyle != 0) {
            renderer.setImageStyle(imageStyle);
        }

        this.setRenderer(renderer);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 here, which makes setupCloseButton skip setImageStyle; subclasses override this to
     * pick a style.
     */
    public @ImageStyle int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void setNativeDate(AdBase<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
