package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdStyle {

    public final AdStyle delegate;

    public final NativeAdContainer container;

    public NativeAdViewWrapper(AdStyle delegate) {
        this.delegate = delegate;
        ViewGroup contentRoot = delegate.getAdContainer();
        container = new NativeAdContainer(contentRoot.getContext());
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
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView ret = delegate.getDescriptionView();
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

    @NonNull
    @Override
    public View getMainView() {
        long startTime = System.currentTimeMillis();
        View ret = delegate.getMainView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoMuted(muted);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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
    public void setVideoEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        delegate.setVideoEnabled(enable);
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

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        NativeAdContainer ret = container;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) ret;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View ret = delegate.getCloseView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView ret = delegate.getImageView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075347L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int ret = delegate.getAdType();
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
