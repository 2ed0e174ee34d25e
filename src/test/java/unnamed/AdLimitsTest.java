package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The impression limit AdFacade asks AdCoordinator for (ImpressionLimiter). The hidden type strings
 * decode to "", so the events here carry "" as their type.
 * A unit's daily cap (its max show count) counts the unit's shows and leaves it out once reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLimitsTest {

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

    @Test
    public void aUnitShownItsMaxShowCountTodayIsLeftOutOfTheNextLoad() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        PositionConfigBean.PositionConfigItem unit = WaterfallTest.unit(1, 6, "7311006");
        unit.setThirdEcpm(20d);
        unit.setRecordShowCountKey("unit-7311006-shows");
        unit.setMaxShowCount(1);
        WaterfallTest.position("pos-capped", unit);
        List<String> events = new ArrayList<>();
        // the ad service's controller of the position, as AdWrapper drives it
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new StringHolder("pos-capped"),
                new SlotState(), WaterfallTest.listener(events));

        WaterfallTest.load(controller::loadAd, events);
        controller.showAdInActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
        WaterfallTest.load(controller::loadAd, events);

        assertEquals(List.of("loaded", "showed", "failed"), events);
        assertEquals(1, AdStatsStore.getInstance().getCount("unit-7311006-shows"));
    }
}
