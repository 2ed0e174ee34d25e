/*
 * Wraps an AdStyle so that its inflated layout sits inside the SDK's NativeAdContainer. The
 * constructor moves the delegate's root view into a new container, and the container takes the
 * root's place under its former parent. getInflatedContainer returns that container. Every other
 * method forwards to the delegate unchanged. Each forwarded call is timed and the duration printed
 * only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdStyle {

    /**
     * The wrapped style; it still owns and binds the individual views.
     */
    public final AdStyle delegate;

    /**
     * The new root of the hierarchy. It holds the delegate's former root as its only child.
     */
    public final NativeAdContainer container;

    /**
     * The delegate must already have inflated its layout, because its root view and that view's
     * context are read immediately. The root is removed from its parent before it is added to the
     * container, since a View can have only one parent. The container is appended at the end of
     * the parent's children, using the parent's default layout params rather than the root's
     * former index and params.
     */
    public NativeAdViewWrapper(AdStyle delegate) {
        this.delegate = delegate;
        ViewGroup contentRoot = delegate.getInflatedContainer();
        container = new NativeAdContainer(contentRoot.getContext());
        // A root that has no parent yet is just wrapped; attaching the container is then up to the
        // caller.
        if (contentRoot.getParent() != null) {
            ViewGroup parent = (ViewGroup) contentRoot.getParent();
            parent.removeView(contentRoot);
            parent.addView(container);
        }
        container.addView(contentRoot);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView ret = delegate.getTitleView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView ret = delegate.getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView ret = delegate.getIconView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The click target is the delegate's view inside the container, not the container itself.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View ret = delegate.getClickView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setInteractive(boolean muted) {
        long startTime = System.currentTimeMillis();
        delegate.setInteractive(muted);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView ret = delegate.getAdTagView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context ret = delegate.getContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setCloseEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        delegate.setCloseEnabled(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setExposed(boolean enable) {
        long startTime = System.currentTimeMillis();
        delegate.setExposed(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCtaView() {
        long startTime = System.currentTimeMillis();
        TextView ret = delegate.getCtaView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the wrapping container, not the delegate's root. Code that needs the inner root must
     * go through delegate. The cast to T is unchecked: asking for a type that NativeAdContainer is
     * not fails with ClassCastException at the call site.
     */
    @Override
    public <T extends ViewGroup> T getInflatedContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer ret = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) ret;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View ret = delegate.getCloseButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView ret = delegate.getLogoView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int ret = delegate.getLayoutId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @Override
    public void setNativeDate(AdBase<?> data) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
