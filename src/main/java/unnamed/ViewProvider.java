package unnamed;

import android.widget.TextView;

/** An interstitial template: an AdStyle with a countdown. */
public interface ViewProvider extends AdStyle {
    TextView getCountdownView();

    /** Seconds left of the countdown; below 0 the countdown is over. */
    void setPosition(int seconds);

    default void setActive(boolean active) {
    }
}
