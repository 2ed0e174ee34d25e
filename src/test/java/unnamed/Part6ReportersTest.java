package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Part6ReportersTest {

    @Test
    public void adPositionEventGoesToSensorsDataWithTheEventLast() throws Exception {
        SensorsDataAPI.startWithConfigOptions(RuntimeEnvironment.getApplication(), new SAConfigOptions("http://127.0.0.1/sa"));
        ShadowLog.clear();

        EventReporter3.reportAdEvent("position-1", "shown", "sub");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SA.SensorsDataAPI");
        assertEquals(1, logs.size());
        JSONObject event = new JSONObject(logs.get(0).msg);
        assertEquals("track", event.getString("type"));
        // the property names are hidden strings (all ""), so the event's own name, put last, is the value kept
        assertTrue(event.getJSONObject("properties").toString().contains("shown"));
    }
}
