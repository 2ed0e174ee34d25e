package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The price and ARPU trackers AdLoadManager2 runs for a loaded ad report through their callbacks:
 * AdPriceLoaderImpl the eCPM of a reward video or native ad (types 6, 4), AdPriceFetcher that of type 5, and
 * AdRevenueTracker the day's ARPU (the day's summed eCPM / 10, rounded up to 3 places) on the day's first show.
 */
@RunWith(RobolectricTestRunner.class)
public class RevenueTest {

    /** A loaded network ad of this type and eCPM, as the Baidu source's factory makes it. */
    private static AdLoader loader(int adType, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("73110" + adType);
        item.setThirdEcpm(ecpm);
        return new AdLoaderCreator().createLoader(RuntimeEnvironment.getApplication(), new AdInitializer(), item, null,
                new SlotState(), "pos-revenue");
    }

    @Test
    public void eachTrackerReportsThePriceOrArpuOfTheAdsItCounts() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMMKV.reset(); // a fresh day record: what earlier tests' tracker runs left under the shared (hidden) keys
        AppBootstrap.init(app);
        MmkvManager.getInstance().init();
        AdLoader reward = loader(6, 1234.5);
        AdLoader feed = loader(5, 80.0);
        List<String> prices = new ArrayList<>();

        new AdPriceLoaderImpl().load(reward, prices::add);
        new AdPriceLoaderImpl().load(feed, prices::add);
        new AdPriceFetcher().load(feed, prices::add);
        new AdPriceFetcher().load(reward, prices::add);
        assertEquals(List.of("1234.5", "80.0"), prices);

        AdRevenueTracker tracker = AdRevenueTracker.getInstance();
        List<String> arpu = new ArrayList<>();
        tracker.load(reward, arpu::add);

        assertEquals(1, arpu.size());
        assertEquals(tracker.getLastArpu().toString(), arpu.get(0));
        assertEquals(123.45, tracker.getLastArpu().doubleValue(), 0.0011);
    }

    @Test
    public void theFirstShowOfALaterDayReportsThatDaysArpu() {
        ShadowMMKV.reset();
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        AdRevenueTracker tracker = AdRevenueTracker.getInstance();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvStore.openStore(key).putString(key, "an earlier day"); // the day of the first show recorded
        List<String> arpu = new ArrayList<>();

        tracker.load(loader(6, 1234.5), arpu::add);
        assertEquals(1, arpu.size());
    }
}
