/*
 * Builds analytics event records and turns a batch of them into one JSON upload payload, with
 * helpers for background handlers and string-list parsing. createStat stamps a new Stat with a
 * request id, its serialized content and the synced clock time, marked neither upload-enabled nor
 * uploaded. buildUploadPayload later reads those fields back: it reparses each content string,
 * adds batch-wide values, and reports each record's age against the same synced clock.
 * createHandler delegates to createLooperHandler, which runs each Handler on its own new
 * HandlerThread. The methods keep no shared state between calls.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {

    @NonNull
    public static Stat createStat(String eventName, @Nullable JSONObject content) {
        long startTime = System.currentTimeMillis();

        Stat stat = new Stat();
        stat.sessionId = AdIdGenerator.generateRequestId();
        stat.eventName = eventName;
        // Null content is stored as an empty string rather than null, so buildUploadPayload's
        // TextUtils.isEmpty branch starts such a record from a fresh JSONObject instead of
        // parsing.
        stat.content = content == null ? "" : content.toString();
        // The synced clock is also what buildUploadPayload subtracts from, so the reported age
        // compares like with like; using System.currentTimeMillis here would skew it by any clock
        // offset.
        stat.statCacheTime = TimeUtil.getSyncedTime();
        // Both flags start false: a freshly created record is neither eligible for upload nor
        // uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp - startTime > 1713165075463L) {
            System.out.println(currentTimestamp - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return stat;
    }

    /**
     * The thread must be started before getLooper, which returns null for a thread that is not
     * alive and otherwise waits until the looper is ready; the thread keeps running until the
     * caller quits the handler's looper.
     */
    @NonNull
    public static Handler createLooperHandler(@NonNull String name,
                                  @Nullable final Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        final Handler handler = new Handler(handlerThread.getLooper(), callback);

        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1713165075463L) {
            System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Same as createLooperHandler with no callback, so messages reach Handler.handleMessage or
     * posted Runnables only.
     */
    @NonNull
    public static Handler createHandler(@NonNull String name) {

        long startTime = System.currentTimeMillis();
        Handler createLooperHandler = createLooperHandler(name, null);

        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp - startTime > 1713165075463L) {
            System.out.println(currentTimestamp - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createLooperHandler;
    }

    /**
     * Returns null for a null object and for a missing or empty array; otherwise one string per
     * array element, in array order.
     */
    @Nullable
    public static List<String> parseStringList(JSONObject object) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - startTime > 1713165075463L) {
                System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        JSONArray array = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null || array.length() == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - startTime > 1713165075463L) {
                System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<String> list = new ArrayList<>(array.length());


        for (int i = 0; i < array.length(); i++) {
            // optString yields an empty string when an element lacks the field, so the list length
            // always equals the array length.
            list.add(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1713165075463L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Produces one entry per Stat, or null if serialization fails partway.
     */
    @Nullable
    public static JSONObject buildUploadPayload(final List<Stat> stats, long currentTimeMillis) {

        long startTime = System.currentTimeMillis();
        JSONObject ins = new JSONObject();
        JSONArray insList = new JSONArray();

        try {

            // Taken once before the loop, so every entry in the batch shares the same request id
            // and the same reference time for its age.
            long currentTime = TimeUtil.getSyncedTime();
            String randomUUID = AdIdGenerator.generateRequestId();
            for (Stat stat : stats) {
                JSONObject sIns = new JSONObject();
                sIns.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                sIns.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                JSONObject sContent;
                if (TextUtils.isEmpty(stat.content)) {
                    sContent = new JSONObject();
                } else {
                    // Content that is not valid JSON throws JSONException here, which abandons the
                    // whole batch, not just this record.
                    sContent = new JSONObject(stat.content);
                }
                sContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), randomUUID);
                // This is the caller's timestamp, separate from the synced time used for the age
                // below.
                sContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                sContent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                sIns.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sContent);

                // Age of the record, e.g. cached at 1000 and synced time now 4000 gives 3000.
                sIns.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - stat.statCacheTime);

                insList.put(sIns);
            }

            // The array is attached only after every Stat is serialized, so an exception in the
            // loop leaves ins without it and the check below returns null instead of a partial
            // payload.
            ins.put(StringDecoder.decode(new byte[]{}, new byte[]{}), insList);
        } catch (JSONException e) {
            // The exception is not rethrown; callers learn of the failure only through the null
            // return.
            logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        if (!ins.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - startTime > 1713165075463L) {
                System.out.println(currentTimeMillis2 - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075463L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins;
    }

    public static void logMessage(String message) {
        // The message is not written anywhere; only the timing check runs.
        long startTime = System.currentTimeMillis();

        long currentTimestamp = System.currentTimeMillis();
        if (currentTimestamp - startTime > 1713165075463L) {
            System.out.println(currentTimestamp - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
