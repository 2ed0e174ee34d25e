/*
 * Supplies ad preset-strategy decisions for ad positions from a configuration group that init
 * installs as an empty group and then replaces, on a posted task, with strategies from
 * PresetStrategyLoader. Every query first maps a position id to an integer position type, using
 * the cached position config or else the configuration items' tag lists. It then checks that type
 * against the items' types and snapshots the first matching item. Type 5 is special: a preset for
 * it is offered only while a persisted prompt flag is unset and TimestampPrefs reports a first
 * launch, and onTypeHandled sets that flag.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Iterator;
import java.util.List;

public class AdPolicyManager implements AdPolicy {
    public static final boolean ENABLED = true;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared instance, created on the first getInstance call and returned unchanged on every later
     * call.
     */
    private static AdPolicy instance;
    private static final String PROMPT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written by init and by the posted loadConfig and read by every query; volatile makes the
     * replacement group visible to the threads that run the queries.
     */
    private volatile AdConfigGroup config;
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();

    /**
     * Runs on the task posted by init and swaps in the loaded strategies with a single assignment,
     * so readers see either the old group or the new one and never a partly built one. startTime
     * is the moment init ran, so the logged figure covers the wait in the queue plus the load.
     */
    private void loadConfig(Context context, long startTime) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.config = this.configLoader.loadStrategies(context);
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074838L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves a position id to its type, or to 0 when neither source knows it.
     */
    private int getPositionType(String positionId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The cached position config takes priority, even over an item that lists the same id in
        // its tags.
        PositionConfigBean positionConfigBean = PositionConfigCache.loadPositionConfig(positionId);
        if (positionConfigBean != null) {
            int adPositionType = positionConfigBean.getAdPositionType();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713165074838L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }
        // Fallback: the first item, in list order, with a tag exactly equal to the id wins. For
        // example, with no cached bean and items [type 3 with tags ["b"], type 5 with tags ["a"]],
        // id "a" resolves to 5. Items whose tag list is null are skipped.
        if (this.config != null && this.config.preloadEnabled) {
            for (AdConfigGroup.AdConfigItem rule : this.config.items) {
                List<String> list = rule.tags;
                if (list != null) {
                    for (String tag : list) {
                        if (tag.equals(positionId)) {
                            int positionType = rule.adPositionType;
                            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis3 > 1713165074838L) {
                                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return positionType;
                        }
                    }
                }
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1713165074838L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 means "unknown", and resolveAdResultByType reads a type of 0 as "look the type up from
        // the id".
        return 0;
    }

    /**
     * Returns true only when TimestampPrefs.firstLaunch is set and the stored prompt flag is still
     * false, and a missing flag reads as false. onTypeHandled(…, 5) sets the flag, after which
     * this returns false.
     */
    private boolean shouldShowPrompt(String positionId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean prompted = mmkv.getBoolean(PROMPT_KEY, false);
        boolean showPrompt = TimestampPrefs.firstLaunch && !prompted;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showPrompt;
    }

    /**
     * Returns the first item whose type matches, so with duplicate types the earlier item wins.
     */
    private AdConfigGroup.AdConfigItem findRule(int positionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdConfigGroup.AdConfigItem rule = null;
        if (this.config != null && this.config.preloadEnabled) {
            Iterator<AdConfigGroup.AdConfigItem> it = this.config.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdConfigGroup.AdConfigItem next = it.next();
                if (positionType == next.adPositionType) {
                    rule = next;
                    break;
                }
            }
        }
        // Falls back to a default-constructed item, so the result is never null and callers can
        // call toSnapshot directly.
        if (rule == null) {
            rule = new AdConfigGroup.AdConfigItem();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rule;
    }

    /**
     * True only when a configuration is loaded, preloading is on and some item carries this type.
     */
    private boolean hasEnabledType(int positionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.config != null && this.config.preloadEnabled && containsType(positionType);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Creates the instance on first use and returns that same instance afterwards.
     */
    public static AdPolicy getInstance() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPolicyManager();
        }
        AdPolicy adPolicy = instance;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPolicy;
    }

    /**
     * Linear scan of the items, stopping at the first match. It gives false when the config is
     * null, when preloading is off, or when no item has the type.
     */
    private boolean containsType(int positionType) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.config != null && this.config.preloadEnabled) {
            Iterator<AdConfigGroup.AdConfigItem> it = this.config.items.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (positionType == it.next().adPositionType) {
                        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (jCurrentTimeMillis2 > 1713165074837L) {
                            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    break;
                }
            }
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Installs an empty group before posting the load, so queries made in between read that empty
     * group instead of a null field. Once the posted task runs, the loaded strategies replace it.
     */
    @Override
    public void init(Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        this.config = new AdConfigGroup();
        HandlerUtils.post(() -> loadConfig(context, jCurrentTimeMillis2));
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the type-5 prompt as handled, and other types leave the store unchanged. Once the flag
     * is stored, resolveAdResult never returns a type-5 preset again while the flag persists.
     */
    @Override
    public void onTypeHandled(String positionId, int type) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (type == 5) {
            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(PROMPT_KEY, true);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An id that resolves to nothing gets type 0, so it is allowed only if some item itself has
     * type 0.
     */
    @Override
    public boolean isAdAllowed(String positionId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasEnabledType = hasEnabledType(getPositionType(positionId));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zHasEnabledType;
    }

    /**
     * The default result has the preset cache turned off, and it is returned unless every
     * condition below holds.
     */
    @Override
    @NonNull
    public PositionConfigHolder resolveAdResult(String positionId, boolean enabled) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        PositionConfigHolder defail = new PositionConfigHolder();
        defail.presetCacheEnabled = false;
        if (enabled) {
            int positionType = getPositionType(positionId);
            boolean promptType = positionType == 5;
            boolean zShouldShowPrompt = shouldShowPrompt(positionId);
            boolean zHasEnabledType = hasEnabledType(positionType);
            // A preset is used only when all three conditions hold. For example, type 5 on first
            // launch, with the flag unset and a type-5 item present, yields a snapshot of that
            // item, while type 3 in the same state yields the default.
            boolean usePreset = promptType && zShouldShowPrompt && zHasEnabledType;
            if (usePreset) {
                defail = findRule(positionType).toSnapshot(true);
            }
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + promptType + StringDecoder.decode(new byte[]{}, new byte[]{}) + zShouldShowPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}) + zHasEnabledType);
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), (usePreset ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // When the caller passes enabled false, no lookup or prompt check is done and the
            // default is returned.
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defail;
    }

    /**
     * Unlike resolveAdResult, there is no type-5 or prompt condition here: any type present in the
     * config gets a snapshot of its first matching item.
     */
    @Override
    @NonNull
    public PositionConfigHolder resolveAdResultByType(String positionId, int type) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A type of 0 means "unknown", so the type is derived from the id. For example, type 0
        // with an id that maps to 3 and an item of type 3 gives that item's snapshot.
        if (type == 0) {
            type = getPositionType(positionId);
        }
        if (containsType(type)) {
            PositionConfigHolder defail = findRule(type).toSnapshot(true);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713165074837L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defail;
        }
        // The fallback matches resolveAdResult's default: a fresh holder with the preset cache
        // turned off.
        PositionConfigHolder defail2 = new PositionConfigHolder();
        defail2.presetCacheEnabled = false;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defail2;
    }
}
