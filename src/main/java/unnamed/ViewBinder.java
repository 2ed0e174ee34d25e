package unnamed;

/** Shows the seconds left of an interstitial's countdown (BannerPage). */
public interface ViewBinder {
    void onCountdownTick(int seconds);
}
