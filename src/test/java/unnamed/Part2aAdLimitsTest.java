package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 6, job 5: the impression limit AdFacade asks AdCoordinator for (ImpressionLimiter). The hidden type strings decode to "", so the events here carry "" as their type.
 */
@RunWith(RobolectricTestRunner.class)
public class Part2aAdLimitsTest {

    @Test
    public void impressionLimitBlocksOnceTheWindowHoldsMaxCountShows() {
        AdFacade.preloadAds(60, 2, 0, null);
        assertEquals(0, AdFacade.requestAd("next", "", "", false, false));

        for (String position : new String[]{"a", "b"}) {
            AdFacade.updateUserData(position, "", "");
            AdFacade.reportEvent(position, "", "", 0, null);
        }

        assertEquals(6, AdFacade.requestAd("next", "", "", false, false));
        // a request that already fell back is never blocked
        assertEquals(0, AdFacade.requestAd("next", "", "", true, false));
    }
}
