package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/** A native ad's view template: the slots an ad is rendered into (implemented by NativeAdView, the native templates' base). */
public interface AdStyle {
    TextView getTitleView();

    TextView getDescView();

    ImageView getIconView();

    @NonNull
    View getClickView();

    void setInteractive(boolean interactive);

    ImageView getAdTagView();

    Context getContext();

    void setCloseEnabled(boolean enabled);

    void setExposed(boolean exposed);

    TextView getCtaView();

    <T extends ViewGroup> T getInflatedContainer();

    View getCloseButton();

    ImageView getLogoView();

    int getLayoutId();

    void setNativeDate(AdBase<?> ad);
}
