package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * AdCoordinator's second request policy (the server's fillSkipRate and fillAudience): a request of a listed
 * position (any position when the list is empty) is skipped at the given rate, in percent; a fallback request
 * is never skipped.
 */
public class AdClickGuard implements EventSink {
    /** What shouldRetry answers for a skipped request (ImpressionLimiter answers 6 for its cap). */
    public static final int SKIPPED = 7;

    private final Random random = new Random();
    private int skipRate;
    private List<String> audience = new ArrayList<>();

    public void setConfig(int skipRate, List<String> audience) {
        this.skipRate = skipRate;
        this.audience = audience != null ? new ArrayList<>(audience) : new ArrayList<>();
    }

    @Override
    public void onFailure(String position, String adId, String type) {
    }

    @Override
    public void onComplete(String position, String adId, String type, int code, String extra) {
    }

    @Override
    public int shouldRetry(String position, String adId, String type, boolean fallbackAttempted, boolean force) {
        if (skipRate <= 0 || fallbackAttempted) {
            return 0;
        }
        if (!audience.isEmpty() && !audience.contains(position)) {
            return 0;
        }
        return random.nextInt(100) < skipRate ? SKIPPED : 0;
    }
}
