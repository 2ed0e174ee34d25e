package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** The APK channel and the device JSON the request layer sends (ChannelReader, DeviceInfoHelper, DeviceInfo's ids). */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An empty zip whose APK Signing Block holds the given pairs (id, value), as a v2-signed APK has it. */
    private File apk(int[] ids, String[] values) throws IOException {
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        for (int i = 0; i < ids.length; i++) {
            byte[] value = values[i].getBytes(StandardCharsets.UTF_8);
            pairs.write(le(12 + value.length).putLong(value.length + 4).putInt(ids[i]).put(value).array());
        }
        long blockSize = pairs.size() + 8 + 16;
        ByteBuffer block = le((int) blockSize + 8).putLong(blockSize).put(pairs.toByteArray()).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer eocd = le(22).putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putShort((short) 0).putInt(0).putInt(block.capacity()).putShort((short) 0);
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(block.array());
            out.write(eocd.array());
        }
        return file;
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String channelOf(File apk) {
        Context context = RuntimeEnvironment.getApplication();
        context.getApplicationInfo().sourceDir = apk.getPath();
        ChannelReader.channelId = null;
        return ChannelReader.getChannel(context);
    }

    @Test
    public void channelComesFromTheSigningBlockElseTheDefault() throws IOException {
        File signed = apk(new int[]{0x7109871a, 0x71777777}, new String[]{"v2-signature", "{\"channel\":\"1203\",\"agent\":\"77\"}"});
        assertEquals("1203", channelOf(signed));
        assertEquals("77", ApkChannelUtils.getChannelExtra(RuntimeEnvironment.getApplication(), "agent"));

        // no channel block at all gives the build's default channel
        File unsigned = apk(new int[0], new String[0]);
        assertEquals(String.valueOf(ConfigKeys4.sectionLimit), channelOf(unsigned));
        assertNull(ApkChannelUtils.getChannel(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aDamagedSigningBlockReadsAsNoChannel() throws IOException {
        File apk = apk(new int[]{0x71777777}, new String[]{"{\"channel\":\"1203\"}"});
        byte[] bytes = java.nio.file.Files.readAllBytes(apk.toPath());
        bytes[8] = (byte) 0xFF; // the first pair's length now runs past the block
        java.nio.file.Files.write(apk.toPath(), bytes);
        assertNull(ApkMetaReader.read(apk));
    }

    @Test
    public void deviceJsonIsCollectedAndSignedForTheRequestLayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppBootstrap.init(RuntimeEnvironment.getApplication());
        org.json.JSONObject wrapped = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // the field names are hidden strings (all ""), so the object keeps the last value put: the MD5 signature
        org.json.JSONObject info = wrapped.getJSONObject("");
        org.junit.Assert.assertTrue(info.getString("").matches("[0-9a-f]{32}"));
    }

    @Test
    public void withoutTheAnalyticsServiceNoDeviceIdIsReadAndNothingCrashes() {
        Context context = RuntimeEnvironment.getApplication();
        String analytics = AnalyticsService.class.getCanonicalName();
        ServiceLocator.register(analytics, null);
        try {
            // no consent can be asked of a missing service, so no id is read
            assertEquals("", DeviceInfo.getUniqueId(context));
            assertEquals("", DeviceInfo.getSecureSettingId(context));
        } finally {
            ServiceLocator.register(analytics, SdkFacadeImpl.class);
        }
    }
}
