/*
 * Each callback overrides an AdErrorListener method with one identical body: two back-to-back
 * wall-clock reads, their difference, and a console print gated on that difference exceeding a
 * fixed threshold. No callback keeps state, reads its argument or calls another method of this
 * class, so callbacks may arrive in any order, repeat, or come from any thread without affecting
 * one another.
 */
package unnamed;

/**
  * Ad listener whose callbacks only time themselves and do nothing else.
  */
public class AdTimingListener implements AdErrorListener {

    @Override
    public void onVideoFinish() {
        // Nothing runs between this read and the next, so statTimeMillis measures only the gap
        // between two consecutive System.currentTimeMillis calls.
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so a clock set back between the reads gives a
        // negative difference, for example start 5000 and end 4990 give -10, which fails the check
        // below.
        long statTimeMillis = endTimeMillis - startTimeMillis;
        // The print runs only when the difference is strictly greater than this constant; zero,
        // negative and equal values skip it. Each callback repeats the same constant, so a new
        // threshold has to be edited in every copy.
        if (statTimeMillis > 1713165074956L) {
            // Concatenation converts the long to decimal text and appends what
            // StringDecoder.decode returns for the two empty arrays.
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardFinish() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShowed() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The NamedCode argument is never read, so a null error passes through with no effect.
     */
    @Override
    public void onAdShowFailed(NamedCode error) {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdExposed() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * msg is ignored too; a null or empty message changes nothing.
     */
    @Override
    public void onAdFailed(String msg) {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handled like every other event here: timing only, no state change, nothing passed on.
     */
    @Override
    public void onSkippedVideo() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long statTimeMillis = endTimeMillis - startTimeMillis;
        if (statTimeMillis > 1713165074956L) {
            System.out.println(statTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
