package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Strategy download and parse: the strategy file the server sends, read into the Library the SDK keeps;
 * an auto-strategy position whose strategy the kept file lacks fails over instead of crashing; one
 * whose kept strategy matches loads the unit the strategy picks and shows it. Of two units that load, the position
 * keeps (AdLoadController.currentAdLoader) the heavier, or at equal weight the one ahead in its list. A strategy
 * match that found no layout still describes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class StrategyTest {

    @Test
    public void strategyFileFromTheServerBecomesTheLibrary() throws Exception {
        byte[] wire = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder()
                        .setAutoStrategyId("stg-7").setAdPositionType(3)
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                .setAbscissa(2).setBidPriceHigh(900).setBidPriceLow(100)
                                .addAdPlatforms("CSJ").addAdPlatforms("GDT")
                                .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder()
                                        .setEcpmGapHigh(50).setEcpmGapLow(10).setOrdinate(4).setProbability(0.25))))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder()
                        .setAutoStrategyId("stg-8").setAdPositionType(5).setUrl("http://127.0.0.1/stg-8"))
                .build().toByteArray();

        Library library = StrategyParser.parseResponse(
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(wire));

        Library.Book book = library.getBooks().get(0);
        assertEquals("stg-7", book.getTitle());
        assertEquals(3, book.getRank());
        Library.Layout layout = book.getLayouts().get(0);
        assertEquals(2, layout.getDepth());
        assertEquals(900, layout.getRows());
        assertEquals(100, layout.getColumns());
        assertEquals(List.of("CSJ", "GDT"), layout.getLabels());
        Library.Region region = layout.getRegions().get(0);
        assertEquals(50, region.getEndPage());
        assertEquals(10, region.getStartPage());
        assertEquals(4, region.getCount());
        assertEquals(0.25, region.getRatio(), 1e-9);

        Library.Book chapter = library.getChapters().get(0);
        assertEquals("stg-8", chapter.getTitle());
        assertEquals(5, chapter.getRank());
        assertEquals("http://127.0.0.1/stg-8", chapter.getAuthor());
        assertNull(chapter.getLayouts());
    }

    @Test
    public void anAutoStrategyPositionWithoutItsStrategyReportsAFailure() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        Library.Book other = new Library.Book();
        other.setTitle("stg-other");
        Library kept = new Library();
        kept.setChapters(new ArrayList<>(List.of(other)));
        PositionConfigCache.saveSnapshot(kept);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(WaterfallTest.unit(1, 6, "7311006"))));
        config.setAutoStrategyId("stg-7");
        config.setAutoStrategyType(1);
        WaterfallTest.position("pos-auto", config);
        List<String> events = new ArrayList<>();

        WaterfallTest.load(WaterfallTest.wrapper("pos-auto", events)::load, events);

        assertEquals(List.of("failed"), events);
    }

    @Test
    public void aMatchedAutoStrategyPositionLoadsTheUnitItsStrategyPicksAndShowsIt() throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        keepOneBandStrategy();
        PositionConfigBean.PositionConfigItem at30 = WaterfallTest.unit(1, 6, "7311030");
        at30.setThirdEcpm(30.0);
        PositionConfigBean.PositionConfigItem at10 = WaterfallTest.unit(1, 6, "7311010");
        at10.setThirdEcpm(10.0);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(at30, at10)));
        config.setAutoStrategyId("stg");
        config.setAutoStrategyType(1);
        WaterfallTest.position("pos-auto", config);
        List<String> events = new ArrayList<>();
        AdWrapper wrapper = WaterfallTest.wrapper("pos-auto", events);

        WaterfallTest.load(wrapper::load, events);

        assertEquals(List.of("loaded"), events);
        assertTrue(wrapper.isReady());
        assertEquals("7311010", wrapper.getAdInfo().getPlacementId());

        WaterfallTest.show(wrapper);
        assertEquals(List.of("loaded", "showed"), events);
    }

    /** A second load of a strategy file whose download is under way hears how that download ended, as the first does. */
    @Test
    public void aSecondLoadOfAFileBeingDownloadedHearsTheDownloadsEnd() throws Exception {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        FileDownloader downloader = new FileDownloader(AdAutoStrategyManager.getInstance());
        CountDownLatch ended = new CountDownLatch(2);
        ResultCallback2<String> caller = new ResultCallback2<String>() {
            public void onSuccess(String path) {
                ended.countDown();
            }

            public void onError(String message) {
                ended.countDown();
            }
        };

        downloader.loadFile("stg-9", "http://127.0.0.1:1/stg-9", caller); // no server there: the download fails
        downloader.loadFile("stg-9", "http://127.0.0.1:1/stg-9", caller);

        assertTrue(ended.await(10, TimeUnit.SECONDS));
    }

    /** Keeps the strategy "stg": Baidu bids 0-100, one band of eCPM 0-20 above the bid. */
    private static void keepOneBandStrategy() {
        Library.Region band = new Library.Region();
        band.setEndPage(20);
        band.setCount(1);
        band.setRatio(1);
        Library.Layout layout = new Library.Layout();
        layout.setDepth(1);
        layout.setRows(100);
        layout.setLabels(List.of(WrapperChainTest.NamedBaidu.NAME));
        layout.setRegions(new ArrayList<>(List.of(band)));
        Library.Book strategy = new Library.Book();
        strategy.setTitle("stg");
        strategy.setRank(1);
        strategy.setLayouts(new ArrayList<>(List.of(layout)));
        Library kept = new Library();
        kept.setChapters(new ArrayList<>(List.of(strategy)));
        PositionConfigCache.saveSnapshot(kept);
    }

    /**
     * Loads an auto-strategy position with two Baidu units of one band, eCPM 15 and 5, of the given weights, and
     * waits out the second unit's answer after the first filled the slot; returns the position's node.
     */
    private static AdSequenceLoader loadTwoUnits(String positionId, int weight15, int weight5) throws Exception {
        WaterfallTest.startWithNetwork(WrapperChainTest.NamedBaiduLoaders.class);
        keepOneBandStrategy();
        PositionConfigBean.PositionConfigItem at15 = WaterfallTest.unit(1, 6, "7311015");
        at15.setThirdEcpm(15.0);
        at15.setWeightL(weight15);
        PositionConfigBean.PositionConfigItem at5 = WaterfallTest.unit(1, 6, "7311005");
        at5.setThirdEcpm(5.0);
        at5.setWeightL(weight5);
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(List.of(at15, at5)));
        config.setAutoStrategyId("stg");
        config.setAutoStrategyType(1);
        WaterfallTest.position(positionId, config);
        List<String> events = new ArrayList<>();
        AdSlot3 slot = new AdSlot3(RuntimeEnvironment.getApplication(), new StringHolder(positionId), new SlotState(),
                WaterfallTest.listener(events));
        WaterfallTest.load(slot::beginLoad, events);
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertEquals(List.of("loaded"), events);
        return (AdSequenceLoader) slot.getConfig();
    }

    @Test
    public void aLoadedUnitOfLowerWeightDoesNotReplaceTheHeavierOneThePositionKeeps() throws Exception {
        // the heavier unit (eCPM 15) answers first and fills the slot; the lighter one answers after it
        AdSequenceLoader node = loadTwoUnits("pos-auto-weights", 5, 1);

        assertEquals("7311015", node.currentAdLoader.getAdId());
    }

    @Test
    public void ofTwoLoadedUnitsOfEqualWeightThePositionKeepsTheOneAheadInItsList() throws Exception {
        // the unit behind (eCPM 5) answers first and fills the slot; the one ahead (eCPM 15) answers after it
        AdSequenceLoader node = loadTwoUnits("pos-auto-equal", 0, 0);

        assertEquals("7311015", node.currentAdLoader.getAdId());
    }

    @Test
    public void theDefaultMatchOfAStrategyWithoutLayoutsDescribesItself() {
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        MmkvManager.getInstance().init();
        PositionConfigCache.saveSnapshot(new Library());

        ConfigMatcher.MatchResult match = ConfigMatcher.selectMatchOrDefault(1, "stg-none", 1, 12.0, "");

        assertNull(match.config);
        assertTrue(match.describe().contains("12.0"));
    }
}
