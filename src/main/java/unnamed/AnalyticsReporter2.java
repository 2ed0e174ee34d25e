/*
 * Builds JSON analytics events for a staged flow and sends each one through
 * AnalyticsHelper.trackEvent. Every report method starts from buildEvent, adds fields from the
 * shared static timers and the custom value, and then records a float stage in lastStage. Atomic
 * flags make most events one-shot, and some pairs share a flag so that only the first caller
 * reports. reportFinish and reportStartWithFlag use pendingFlag as a handshake, so the finish
 * event is always sent after the start event, whichever method runs first. Threshold events read
 * lastStage to decide whether they may still fire.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter2 {

    /**
     * Stage markers written to lastStage by the report methods, compared as floats. Stage 2
     * sub-steps use two-digit fractions: for example, reportOutcomeFourth stores 2.11 or 2.12
     * after checkpoint D has stored 2.1.
     */
    public static final float STAGE_1_0 = 1.0f;

    public static final float STAGE_2_0 = 2.0f;
    public static final float STAGE_2_1 = 2.1f;
    public static final float STAGE_2_11 = 2.11f;
    public static final float STAGE_2_12 = 2.12f;
    public static final float STAGE_2_2 = 2.2f;
    public static final float STAGE_2_21 = 2.21f;
    public static final float STAGE_2_22 = 2.22f;
    public static final float STAGE_2_3 = 2.3f;
    public static final float STAGE_2_31 = 2.31f;
    public static final float STAGE_2_32 = 2.32f;
    public static final float STAGE_2_4 = 2.4f;
    public static final float STAGE_2_41 = 2.41f;
    public static final float STAGE_2_42 = 2.42f;
    public static final float STAGE_2_5 = 2.5f;
    public static final float STAGE_2_51 = 2.51f;
    public static final float STAGE_2_52 = 2.52f;

    public static final float STAGE_3_0 = 3.0f;

    public static final float STAGE_4_1 = 4.1f;
    public static final float STAGE_4_2 = 4.2f;
    public static final float STAGE_4_3 = 4.3f;

    public static final float STAGE_5_1 = 5.1f;
    public static final float STAGE_5_2 = 5.2f;

    public static final float STAGE_6_0 = 6.0f;
    public static final float STAGE_7_0 = 7.0f;
    public static final float STAGE_8_0 = 8.0f;
    public static final float STAGE_9_0 = 9.0f;
    public static final float STAGE_10_0 = 10.0f;

    public static final String labelOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String labelTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lazily filled by isFeatureEnabled. Null means not yet queried; after resetCachedFlag it
     * holds false rather than null.
     */
    public static Boolean cachedEnabled;
    /**
     * Write-once: setCustomValue keeps only the first non-empty value it receives.
     */
    public static String customValue = "";

    /**
     * Epoch-millisecond start times, where 0 means not started. The start methods only set a timer
     * while it is still 0, so the first start wins.
     */
    public static long primaryStartTime = 0;
    public static long secondaryStartTime = 0;
    public static long tertiaryStartTime = 0;
    /**
     * Set by reportFinish when the finish event is sent, and read by addDurationField for later
     * threshold events.
     */
    public static long stepStartTime = 0;

    /**
     * Starts at 0.0, below every stage constant, so a value under STAGE_1_0 means no stage-setting
     * report has run yet.
     */
    public static float lastStage = 0.0f;

    /**
     * Set when reportFinish runs before the start event. reportStartWithFlag reads it to send the
     * deferred finish.
     */
    public static final AtomicBoolean pendingFlag = new AtomicBoolean(false);
    public static final AtomicBoolean startedFlag = new AtomicBoolean(false);
    public static final AtomicBoolean reportedStartFlag = new AtomicBoolean(false);
    /**
     * Shared by reportEventBelowEight and reportEventBelowSeven, so at most one of the two
     * threshold events is ever sent.
     */
    public static final AtomicBoolean thresholdEventFlag = new AtomicBoolean(false);
    /**
     * Shared by the three merged-event methods, so only the first of A, B or C reports.
     */
    public static final AtomicBoolean mergeReportedFlag = new AtomicBoolean(false);
    /**
     * Shared by reportSampleOutcome and reportSampleValue, so only one sample event is sent.
     */
    public static final AtomicBoolean sampleReportedFlag = new AtomicBoolean(false);
    public static final AtomicBoolean finishedFlag = new AtomicBoolean(false);
    public static final AtomicBoolean idleFlag = new AtomicBoolean(false);

    /**
     * Writes key and value under two separate decoded field names, and skips each one that is null
     * or empty. JSON failures are printed and swallowed, so callers still send a partial event.
     */
    public static void putNonEmptyStrings(@NonNull JSONObject json, @NonNull String key, String value) {
        if (json == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(key)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(value)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The primary elapsed time is written on every call. The secondary elapsed time is added only
     * after startSecondaryTimer has run. Example: primary started at 1000, secondary at 3000, now
     * 4500 gives 3500 and 1500.
     */
    public static void addTimingFields(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            long now = System.currentTimeMillis();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - primaryStartTime);
            if (secondaryStartTime > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - secondaryStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the time elapsed since reportFinish sent its event. It adds nothing while stepStartTime
     * is still 0.
     */
    public static void addDurationField(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        try {
            if (stepStartTime > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - stepStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of three decoded values: the environment check wins first, then the ad setting
     * decides between the other two. The choice is made outside the try, so only the put is
     * guarded.
     */
    public static void addStatusField(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        String value = ChannelChecker.checkEnvironment(AppHelper.getApplication())
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : (AppSettings.getInstance().shouldShowAd()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries stored-account presence once and caches it in the Boolean field. Later calls return
     * the cached value without asking AppSettings again.
     */
    public static boolean isFeatureEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = AppSettings.getInstance().hasStoredAccount();
        }
        return cachedEnabled;
    }

    /**
     * Copies every top-level entry from source into target, and source overwrites target values
     * for equal keys. An exception stops the loop silently, and keys already copied stay in
     * target.
     */
    public static void copyAllKeys(JSONObject target, JSONObject source) {
        if (target == null || source == null) {
            return;
        }
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = source.get(key);
                target.put(key, value);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Records the first call time only; repeated calls leave the original start in place. The tag
     * and message strings are built but not passed anywhere.
     */
    public static void startPrimaryTimer() {
        if (primaryStartTime == 0) {
            primaryStartTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryStartTime;
        }
    }

    /**
     * Called by reportFinished, so secondary timing in addTimingFields counts from the finished
     * event.
     */
    public static void startSecondaryTimer() {
        if (secondaryStartTime == 0) {
            secondaryStartTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryStartTime;
        }
    }

    /**
     * Called by reportStartWithFlag just before any deferred finish, so reportFinish can compute
     * its elapsed field.
     */
    public static void startTertiaryTimer() {
        if (tertiaryStartTime == 0) {
            tertiaryStartTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryStartTime;
        }
    }

    /**
     * Accepts a value only while none is stored yet and the new one is non-empty. Later calls are
     * ignored even when they pass a different value.
     */
    public static void setCustomValue(String value) {
        if (TextUtils.isEmpty(customValue) && !TextUtils.isEmpty(value)) {
            customValue = value;
        }
    }

    /**
     * Adds the custom value only if one was set, so events built before setCustomValue lack the
     * field.
     */
    public static void addCustomValue(@NonNull JSONObject json) {
        if (json == null) {
            return;
        }
        if (!TextUtils.isEmpty(customValue)) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), customValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unguarded: every call sends an event of type 1 and resets lastStage to 1.0.
     */
    public static void reportInitialEvent() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            1
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_1_0;
    }

    /**
     * Unguarded like reportInitialEvent: each call sends type 2 and moves lastStage to 2.0.
     */
    public static void reportSessionStart() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            2
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_0;
    }

    /**
     * Both public triggers route through tryFinish to the same one-shot reportFinish.
     */
    public static void triggerFinish() {
        tryFinish();
    }

    public static void triggerFinishSecondary() {
        tryFinish();
    }

    private static void tryFinish() {
        reportFinish();
    }

    public static void reportFinish() {
        // Defer until the start event has been reported.
        if (!startedFlag.get()) {
            pendingFlag.set(true);
            return;
        }
        // Runs at most once after start has been reported; later calls, including the deferred
        // one, do nothing.
        if (reportedStartFlag.compareAndSet(false, true)) {
            // Stamped before the event is built, so addDurationField in threshold events measures
            // from this send.
            stepStartTime = System.currentTimeMillis();
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                7
            );
            addStatusField(json);
            try {
                // Elapsed time since the start event, present only if startTertiaryTimer ran. In
                // the deferred path it is started just before, so the value is close to 0.
                if (tertiaryStartTime > 0) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - tertiaryStartTime);
                }
                addCustomValue(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_7_0;
        }
    }

    /**
     * One-shot start event. It captures pendingFlag before sending so that the event records
     * whether a finish request was already waiting.
     */
    public static void reportStartWithFlag() {
        if (startedFlag.compareAndSet(false, true)) {
            boolean pending = pendingFlag.get();
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                6
            );
            addStatusField(json);
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pending
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_6_0;
            // Must run before tryFinish: reportFinish only adds its elapsed field while
            // tertiaryStartTime is above 0.
            startTertiaryTimer();
            // startedFlag is already true here, so this tryFinish passes the guard and sends the
            // finish event that was deferred earlier.
            if (pending) {
                tryFinish();
            }
        }
    }

    /**
     * One-shot. It sends type 3 with the caller's flag and then starts the secondary timer used by
     * later timing fields.
     */
    public static void reportFinished(boolean flag) {
        if (finishedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                3
            );
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_3_0;
            startSecondaryTimer();
        }
    }

    /**
     * Unguarded checkpoint; each call sends an event of type 50. The literal value passed to
     * putNonEmptyStrings is empty, so only the key field is written. Checkpoints A to E differ
     * only in the stage they store: 2.2, 2.5, 2.3, 2.1 and 2.4.
     */
    public static void reportCheckpointA() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        putNonEmptyStrings(
            json,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_2;
    }

    public static void reportCheckpointB() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        putNonEmptyStrings(
            json,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_5;
    }

    public static void reportCheckpointC() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        putNonEmptyStrings(
            json,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_3;
    }

    public static void reportCheckpointD() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        putNonEmptyStrings(
            json,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_1;
    }

    public static void reportCheckpointE() {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            50
        );
        putNonEmptyStrings(
            json,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            ""
        );
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        lastStage = STAGE_2_4;
    }

    /**
     * Sends type 10 only while lastStage is in [1.0, 8.0) and no threshold event has been sent
     * yet. Example: lastStage 7.0 passes here but fails reportEventBelowSeven.
     */
    public static void reportEventBelowEight(@NonNull String flag) {
        if (lastStage < STAGE_1_0) {
            return;
        }
        if (lastStage >= STAGE_8_0) {
            return;
        }
        // The stage checks come before the compare-and-set, so a call that is out of range does
        // not consume the shared flag.
        if (thresholdEventFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                10
            );
            addTimingFields(json);
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addCustomValue(json);
            addDurationField(json);
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
        }
    }

    /**
     * Same as reportEventBelowEight but with an upper bound of 7.0 and type 9. Whichever of the
     * two wins the shared flag first is the only one sent.
     */
    public static void reportEventBelowSeven(@NonNull String flag) {
        if (lastStage < STAGE_1_0) {
            return;
        }
        if (lastStage >= STAGE_7_0) {
            return;
        }
        if (thresholdEventFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                9
            );
            addTimingFields(json);
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addCustomValue(json);
            addDurationField(json);
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
        }
    }

    public static void reportMergedEventA(JSONObject extras) {
        if (mergeReportedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            // The extras are copied before the timing fields, so a timing key equal to an extras
            // key keeps the timing value.
            copyAllKeys(json, extras);
            addTimingFields(json);
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_4_1;
        }
    }

    /**
     * Identical payload to reportMergedEventA; only the stored stage differs, here 4.3.
     */
    public static void reportMergedEventB(JSONObject extras) {
        if (mergeReportedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            copyAllKeys(json, extras);
            addTimingFields(json);
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_4_3;
        }
    }

    /**
     * Same as the other merged events, storing stage 4.2.
     */
    public static void reportMergedEventC(JSONObject extras) {
        if (mergeReportedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                4
            );
            copyAllKeys(json, extras);
            addTimingFields(json);
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_4_2;
        }
    }

    /**
     * One-shot across both sample methods; it sends type 5 with timing and the flag, then stores
     * 5.1.
     */
    public static void reportSampleOutcome(boolean flag) {
        if (sampleReportedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            addTimingFields(json);
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_5_1;
        }
    }

    /**
     * Shares sampleReportedFlag with reportSampleOutcome, so a call after that one sends nothing.
     * When it does send, it stores 5.2.
     */
    public static void reportSampleValue(boolean flag) {
        if (sampleReportedFlag.compareAndSet(false, true)) {
            JSONObject json = buildEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                5
            );
            addTimingFields(json);
            try {
                json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flag
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsHelper.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                json
            );
            lastStage = STAGE_5_2;
        }
    }

    /**
     * Unguarded; each call sends type 51. The flag picks one of two fixed values for the same key,
     * and sets the sub-stage to 2.51 for true and 2.52 for false. The other outcome methods repeat
     * this pattern with their own sub-stages.
     */
    public static void reportOutcomeFirst(boolean flag) {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
            ? StringDecoder.decode(new byte[]{-56, -88, -67, -47, -75, -69}, new byte[]{})
            : StringDecoder.decode(new byte[]{-53, -77, -93, -48, -118, -87}, new byte[]{});
        putNonEmptyStrings(json, key, value);
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        if (flag) {
            lastStage = STAGE_2_51;
        } else {
            lastStage = STAGE_2_52;
        }
    }

    /**
     * Like reportOutcomeFirst, with sub-stages 2.21 and 2.22.
     */
    public static void reportOutcomeSecond(boolean flag) {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
            ? StringDecoder.decode(new byte[]{-56, -88, -67, -47, -75, -69}, new byte[]{})
            : StringDecoder.decode(new byte[]{-53, -77, -93, -48, -118, -87}, new byte[]{});
        putNonEmptyStrings(json, key, value);
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        if (flag) {
            lastStage = STAGE_2_21;
        } else {
            lastStage = STAGE_2_22;
        }
    }

    /**
     * Like reportOutcomeFirst, with sub-stages 2.41 and 2.42.
     */
    public static void reportOutcomeThird(boolean flag) {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
            ? StringDecoder.decode(new byte[]{-56, -88, -67, -47, -75, -69}, new byte[]{})
            : StringDecoder.decode(new byte[]{-53, -77, -93, -48, -118, -87}, new byte[]{});
        putNonEmptyStrings(json, key, value);
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        if (flag) {
            lastStage = STAGE_2_41;
        } else {
            lastStage = STAGE_2_42;
        }
    }

    /**
     * Like reportOutcomeFirst, with sub-stages 2.11 and 2.12.
     */
    public static void reportOutcomeFourth(boolean flag) {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
            ? StringDecoder.decode(new byte[]{-56, -88, -67, -47, -75, -69}, new byte[]{})
            : StringDecoder.decode(new byte[]{-53, -77, -93, -48, -118, -87}, new byte[]{});
        putNonEmptyStrings(json, key, value);
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        if (flag) {
            lastStage = STAGE_2_11;
        } else {
            lastStage = STAGE_2_12;
        }
    }

    /**
     * Like reportOutcomeFirst, with sub-stages 2.31 and 2.32.
     */
    public static void reportOutcomeFifth(boolean flag) {
        JSONObject json = buildEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            51
        );
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = flag
            ? StringDecoder.decode(new byte[]{-56, -88, -67, -47, -75, -69}, new byte[]{})
            : StringDecoder.decode(new byte[]{-53, -77, -93, -48, -118, -87}, new byte[]{});
        putNonEmptyStrings(json, key, value);
        AnalyticsHelper.trackEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            json
        );
        if (flag) {
            lastStage = STAGE_2_31;
        } else {
            lastStage = STAGE_2_32;
        }
    }

    /**
     * Base payload for every event in this class: name, numeric type, and the cached account flag.
     * A JSON failure is printed, and the partly filled object is still returned, never null.
     */
    @NonNull
    public static JSONObject buildEvent(@NonNull String name, int eventType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // Calls isFeatureEnabled, so the first event built triggers the AppSettings query.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFeatureEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sets the cache to false instead of clearing it, so isFeatureEnabled keeps returning false
     * without querying again.
     */
    public static void resetCachedFlag() {
        cachedEnabled = false;
    }
}
