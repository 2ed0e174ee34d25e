/*
 * Decides whether an ad placement may be shown, using rules cached as a JSON array in an MMKV
 * store. Rules are parsed into a map keyed by adPlacement. Only rules with a userGroup entry
 * accepted by CodeChecksum.containsCurrentCheck are kept. updateRules rebuilds the map at once and
 * writes the raw JSON to the store on TaskExecutor, while getRuleMap parses the stored JSON
 * whenever the map has not been built. isAllowed compares the days since the user's registerTime
 * with the rule's day limit, and the app launch count with its times limit, and returns false
 * whenever no rule applies or parsing fails.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyController {

    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key for the raw rules JSON in storage. getRuleMap reads it and saveRules writes it.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{}) + AdFrequencyController.class.getSimpleName();

    public static class FrequencyRule {
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Returns the group entries that parseRules checks one by one, or null when userGroup is
         * null.
         */
        public String[] splitUserGroup() {
            return userGroup != null ? userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        }
    }

    /**
     * Stays null until parseRules builds it. While it is null, each getRuleMap call parses the
     * stored JSON again, and isAllowed returns false.
     */
    private Map<String, FrequencyRule> ruleMap = null;

    /**
     * Store for the cached rules JSON, fetched from MmkvManager once, when the singleton is built.
     */
    private final MMKV storage = MmkvManager.getInstance().getStore(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    /**
     * Lazy load: parses the stored JSON, or a default when the key is absent, only while ruleMap
     * is null. The return can still be null if parsing does not build a map.
     */
    private Map<String, FrequencyRule> getRuleMap() {
        if (ruleMap == null) {
            String rulesJson = storage.decodeString(cacheKey, "");
            parseRules(rulesJson);
        }
        return ruleMap;
    }


    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which happens
     * on the first getInstance call, so construction is lazy and done once.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyController INSTANCE = new AdFrequencyController();

        private SingletonHolder() {
        }

        public static AdFrequencyController getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every caller shares this one instance and its cached ruleMap.
     */
    public static AdFrequencyController getInstance() {
        return SingletonHolder.getInstance();
    }

    private AdFrequencyController() {
    }


    /**
     * Builds a new map only when the device ID is non-empty and the JSON parses to a non-null
     * list. Otherwise the previous ruleMap is kept unchanged. Exceptions are swallowed.
     */
    private void parseRules(String rulesJson) {
        String deviceId = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        if (rulesJson != null) {
            try {
                List<FrequencyRule> rules = JSON.parseArray(rulesJson, FrequencyRule.class);
                if (rules != null) {
                    ruleMap = new HashMap<>();
                    for (FrequencyRule rule : rules) {
                        // A rule is kept if any of its group entries passes the check. Rules with
                        // the same adPlacement overwrite each other, so the last matching one in
                        // the array wins.
                        String[] userGroups = rule.splitUserGroup();
                        for (String userGroup : userGroups) {
                            if (CodeChecksum.containsCurrentCheck(userGroup)) {
                                ruleMap.put(rule.adPlacement, rule);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores the raw JSON rather than the filtered map, so the group filter is applied again on
     * each reload. Write errors are ignored.
     */
    private void saveRules(String rulesJson) {
        try {
            storage.encode(cacheKey, rulesJson);
        } catch (Exception ignored) {
        }
    }

    /**
     * Null or empty input is ignored and the current rules stay in force. The map is rebuilt
     * synchronously, so isAllowed sees new rules at once, and only the write is deferred to
     * TaskExecutor.
     */
    public void updateRules(String rulesJson) {
        if (!TextUtils.isEmpty(rulesJson)) {
            parseRules(rulesJson);
            TaskExecutor.getInstance().execute(() -> saveRules(rulesJson));
        }
    }

    /**
     * Returns true only inside the rule's day window, and then only if the times limit is -1 or
     * the launch count is within it. Every other path returns false.
     */
    public boolean isAllowed(String adPlacement) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String startMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null map or an empty map means no placement is allowed. The map is null when there is
        // no device ID, nothing is stored, or the JSON fails to parse.
        Map<String, FrequencyRule> map = getRuleMap();
        if (map == null) {
            String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (map.isEmpty()) {
            String message = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        // Placements with no rule, or with a rule mapped to null, are refused.
        if (map.containsKey(adPlacement)) {
            FrequencyRule rule = map.get(adPlacement);
            if (rule != null) {
                String ruleMessage = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // Example: if dayAndTimes splits into "3" and "5", allowDays is 3 and
                    // allowTimes is 5. A missing or non-numeric part throws, and the catch returns
                    // false.
                    String[] arr = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int allowDays = Integer.parseInt(arr[0]);
                    int allowTimes = Integer.parseInt(arr[1]);
                    String allowDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowDays;
                    String allowTimesMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowTimes;
                    AdConfigBean memberInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    // If the user provider returns no info, registerTime falls back to the current
                    // time.
                    long registerTime = System.currentTimeMillis();
                    if (memberInfo != null) {
                        registerTime = memberInfo.registerTime;
                    }
                    long days = DateUtils3.diffDaysMidnight(registerTime, System.currentTimeMillis());
                    String daysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + days + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Day window: with allowDays 3, a days value of 0, 1 or 2 passes, and 3 or
                    // more returns false.
                    if (days < allowDays) {
                        String withinDaysMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + days;
                        // -1 as the times limit means launches are not capped inside the day
                        // window.
                        if (allowTimes == -1) {
                            String unlimitedMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + allowTimes;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        }
                        long times = AppSettings.getLaunchCount();
                        String timesMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + times + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // Inclusive cap: with allowTimes 5, a launch count of 5 still allows the
                        // ad and 6 refuses it.
                        if (times <= allowTimes) {
                            String withinTimesMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + allowTimes;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return true;
                        } else {
                            String exceededMessage = adPlacement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + days;
                            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return false;
                        }
                    } else {
                        String exceededMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + days;
                        String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                } catch (Exception e) {
                    // Any parsing or lookup failure, including a null dayAndTimes or a null user
                    // provider, refuses the ad.
                    String errorMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultMessage = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            } else {
                String message = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
        } else {
            String message = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String resultMessage = adPlacement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }
}
