/*
 * Debug-only diagnostic logging: every public static method returns at once unless
 * AppBootstrap.isDebug() is true. Otherwise it builds a message from decoded text fragments plus
 * its arguments or live app state, and writes it through LogUtil.info or LogUtil.error. The level
 * often depends on a flag or a state check. The only state kept between calls is the static
 * reportedIds set, which logDedupedShow uses so that each placement tag is written once per
 * process. logConfigState also posts two delayed background checks that log after this call has
 * returned.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Every member is static, so callers need no instance; reportedIds is the only mutable state, and
 * nothing here ever clears it, so it keeps growing for the life of the process.
 */
public class AdStatLogger {

    // Placement tags already written by logDedupedShow
    public static HashSet<String> reportedIds;

    /**
     * Writes one info line with id placed between two decoded fragments. A null id is concatenated
     * as the text "null" rather than causing an exception.
     */
    public static void logEvent(String id) {
        long startTime = System.currentTimeMillis();
        // The debug gate comes first in every method, so in a non-debug build no LogUtil call is
        // made and no argument is read or dereferenced.
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no input and, in debug builds, writes one fixed info message built only from decoded
     * fragments.
     */
    public static void logStartEvent() {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the base text from id, then appends the loader's statistics description only when one
     * is available, so a loader without statistics is still logged with just its id.
     */
    public static void logLoaderEvent(String id, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both checks guard the getDescription() call: a null loader or a null getStatistics()
        // result skips the suffix instead of dereferencing null.
        if (loader != null && loader.getStatistics() != null) {
            logText = logText + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatistics().getDescription();
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                logText
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the log level from two inputs: info when flag is true or PrivacyManager reports
     * disabled, error otherwise. For example, flag false with isDisabled() false gives error, and
     * flag false with isDisabled() true gives info.
     */
    public static void logLoadState(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The || short-circuits, so PrivacyManager.getInstance() is consulted only when flag is
        // false.
        if (flag || PrivacyManager.getInstance().isDisabled()) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes up to two independent info lines. The first is written only when msg is non-empty,
     * because TextUtils.isEmpty treats null and "" alike. The second is written only when
     * adSlotInfo is non-null and lists slotId, slotName, slotType and slotCode in that order. When
     * both inputs are absent, nothing is written.
     */
    public static void logSlotDetail(AdSlotInfo adSlotInfo, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!TextUtils.isEmpty(msg)) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg
            );
        }
        if (adSlotInfo != null) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotInfo.slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotInfo.slotName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotInfo.slotType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotInfo.slotCode
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses a suffix from the numeric code i and appends it after i and body. Code 183002 gets a
     * three-part suffix whose middle piece depends on whether AppBootstrap.getConfig().getMode()
     * equals 1. Code 183004 gets one fixed fragment. Any other value leaves code as "", so the
     * line holds only i and body.
     */
    public static void logCodeEvent(int i, String body) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String code = "";
        // The config mode is read only for 183002, so other codes never touch
        // AppBootstrap.getConfig().
        if (i == 183002) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (AppBootstrap.getConfig().getMode() == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 183004) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + body + code
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The prefix always contains placementId; the strategy id is added only when
     * PositionConfigCache holds a config for that placement. message is dereferenced by
     * contains(), so it must be non-null.
     */
    public static void logAdRequest(String placementId, String message) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        PositionConfigBean positionConfig = PositionConfigCache.getPositionConfig(placementId);
        if (positionConfig != null) {
            prefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        String logText = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
        // The substring tests run in a fixed order, and only the first matching branch applies, so
        // at most one hint is appended. A message matching the first test never reaches the later
        // ones, even if it also contains their text.
        if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logText = logText + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logText = logText + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // This branch is reached only when message contains neither of the two texts tested
            // just above. Even then, a hint is added only if this further text is present, so many
            // messages get no hint at all.
            if (message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logText = logText + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // This branch is reached when message contains at least one of the two texts excluded
            // by the preceding condition.
            logText = logText + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                logText
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps message between two decoded fragments in a single info line; a null message prints as
     * "null".
     */
    public static void logMessage(String message) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes at most one info line per distinct placement tag for the whole process lifetime. A
     * null loader writes nothing, but the set is still created. For the display name, the
     * registry's target name is preferred when loadTargetInfo returns non-null; otherwise
     * loader.getPlacementName() is used.
     */
    public static void logDedupedShow(AbstractAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The set is created lazily on the first debug-build call, so non-debug builds never
        // allocate it.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }
        if (loader != null) {
            // Example: two calls with loaders whose tag is "x". The first call adds "x" and logs;
            // the second returns here without logging. HashSet also accepts a single null tag, so
            // a null tag is logged once.
            if (reportedIds.contains(loader.getPlacementTag())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165075075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The tag is recorded before the registry lookup and the log call. If either of those
            // fails, the tag stays marked and is never retried.
            reportedIds.add(loader.getPlacementTag());
            AdPlatformRegistry.TargetInfo targetInfo = AdPlatformRegistry.loadTargetInfo(loader.getPlacementTag());
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (targetInfo != null ? targetInfo.getTargetName() : loader.getPlacementName())
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs string between fixed fragments: info when flag is true, error otherwise. Each branch
     * decodes its own fragments, so the two texts can differ, not only their levels.
     */
    public static void logSwitchEvent(String string, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (flag) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When flag is true, logs info with the current AppBootstrap.getStore().getStatus() appended.
     * When it is false, logs a fixed error, and the store is not consulted at all.
     */
    public static void logUserState(boolean flag) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (flag) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap.getStore().getStatus()
            );
        } else {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps six specific codes (5, 6, 7, 10, 10029 and 10030) to a decoded label; any other code
     * gets an empty label, so the line shows only the number.
     */
    public static void logErrorCode(int code, String message, boolean is_error, boolean is_keep_waiting) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String no_ad;
        if (5 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            no_ad = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            no_ad = "";
        }
        // is_error takes priority over is_keep_waiting. Example: is_error false with
        // is_keep_waiting true gives info; both false give error; is_error true gives error
        // whatever is_keep_waiting is.
        if (is_error) {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + no_ad
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else if (is_keep_waiting) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + no_ad
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + no_ad
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dumps a sequence of config and device checks. A null config returns after the debug gate
     * with nothing logged. In order, it writes a header, a mode and enabled-flag summary, the pool
     * config with the default agent, the reward status, and a device id comparison. Finally it
     * schedules two delayed checks. Each call schedules its own pair of checks, so calling it
     * twice produces two of each.
     */
    public static void logConfigState(AdConfig2 adManagerConfig) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adManagerConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The summary concatenates two independent choices: one fragment for whether mode equals
        // 1, and one for the enabled flag.
        String configState = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adManagerConfig.getMode() == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (adManagerConfig.isEnabledFlag()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only mode 1 with the enabled flag false is logged as info. Example: mode 1 with the flag
        // false gives info; mode 2 gives error; mode 1 with the flag true gives error, with an
        // extra decoded fragment appended.
        if (adManagerConfig.getMode() != 1 || adManagerConfig.isEnabledFlag()) {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    configState + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    configState
            );
        }
        // The comparison that follows is called on the decoded text, not on defaultAgent, so a
        // null agent simply fails the match. A non-matching agent gets an extra suffix, while a
        // matching one gets "".
        String defaultAgent = AppBootstrap.getDefaultAgent();
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adManagerConfig.getPoolConfig()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultAgent
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(defaultAgent) ? ""
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // Reports one of two decoded texts, depending on isRewardEnabled().
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adManagerConfig.isRewardEnabled()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // equals() is called on deviceId, so it must be non-null. Matching ids give one info line
        // with the single id; differing ids give an error line showing both values.
        String deviceId = AppBootstrap.getDeviceId(AppBootstrap.getApplication());
        String androidId = DeviceInfo.getSecureSettingId(AppBootstrap.getApplication());
        if (deviceId.equals(androidId)) {
            LogUtil.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
            );
        } else {
            LogUtil.error(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // After 5000 ms, on a background handler, logs an error if StandardManager.isEnabled(0) is
        // false. The check runs at that later moment, so it reflects the state five seconds after
        // this call, not the state now.
        HandlerUtils.postBackgroundDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!StandardManager.isEnabled(0)) {
                LogUtil.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713165075075L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // After 60000 ms, logs an error if the PreloadController has still not started. The check
        // reads the state at that later time.
        HandlerUtils.postBackgroundDelayed(() -> {
            long taskStart = System.currentTimeMillis();
            if (!PreloadController.getInstance().isStarted()) {
                LogUtil.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1713165075075L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs placement and, only when namedCode is non-null, its code and name after decoded labels.
     * A null namedCode contributes "", leaving just the placement.
     */
    public static void logRequestInfo(String placement, NamedCode namedCode) {
        long startTime = System.currentTimeMillis();
        if (!AppBootstrap.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165075075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + placement
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (namedCode != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + namedCode.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + namedCode.getName() : "")
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165075075L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
