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
    private static AdPolicy instance;
    private static final String PROMPT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private volatile AdConfigGroup config;
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();

    private void loadConfig(Context context, long j) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.config = this.configLoader.loadStrategies(context);
        LogUtil.debugSegmented(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - j));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074838L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getPositionType(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = PositionConfigCache.loadPositionConfig(str);
        if (positionConfigBean != null) {
            int adPositionType = positionConfigBean.getAdPositionType();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713165074838L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionType;
        }
        if (this.config != null && this.config.preloadEnabled) {
            for (AdConfigGroup.AdConfigItem rule : this.config.items) {
                List<String> list = rule.tags;
                if (list != null) {
                    for (String str2 : list) {
                        if (str2.equals(str)) {
                            int i = rule.adPositionType;
                            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                            if (jCurrentTimeMillis3 > 1713165074838L) {
                                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return i;
                        }
                    }
                }
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1713165074838L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private boolean shouldShowPrompt(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean prompted = mmkv.getBoolean(PROMPT_KEY, false);
        boolean z = TimestampPrefs.firstLaunch && !prompted;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private AdConfigGroup.AdConfigItem findRule(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdConfigGroup.AdConfigItem rule = null;
        if (this.config != null && this.config.preloadEnabled) {
            Iterator<AdConfigGroup.AdConfigItem> it = this.config.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdConfigGroup.AdConfigItem next = it.next();
                if (i == next.adPositionType) {
                    rule = next;
                    break;
                }
            }
        }
        if (rule == null) {
            rule = new AdConfigGroup.AdConfigItem();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rule;
    }

    private boolean hasEnabledType(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.config != null && this.config.preloadEnabled && containsType(i);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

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

    private boolean containsType(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (this.config != null && this.config.preloadEnabled) {
            Iterator<AdConfigGroup.AdConfigItem> it = this.config.items.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (i == it.next().adPositionType) {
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

    @Override
    public void onTypeHandled(String str, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (i == 5) {
            MmkvStore.openStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(PROMPT_KEY, true);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAdAllowed(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasEnabledType = hasEnabledType(getPositionType(str));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zHasEnabledType;
    }

    @Override
    @NonNull
    public PositionConfigHolder resolveAdResult(String str, boolean z) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        PositionConfigHolder defail = new PositionConfigHolder();
        defail.presetCacheEnabled = false;
        if (z) {
            int positionType = getPositionType(str);
            boolean z2 = positionType == 5;
            boolean zShouldShowPrompt = shouldShowPrompt(str);
            boolean zHasEnabledType = hasEnabledType(positionType);
            boolean z3 = z2 && zShouldShowPrompt && zHasEnabledType;
            if (z3) {
                defail = findRule(positionType).toSnapshot(true);
            }
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + z2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + zShouldShowPrompt + StringDecoder.decode(new byte[]{}, new byte[]{}) + zHasEnabledType);
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), (z3 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtil.debugSegmented(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defail;
    }

    @Override
    @NonNull
    public PositionConfigHolder resolveAdResultByType(String str, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (i == 0) {
            i = getPositionType(str);
        }
        if (containsType(i)) {
            PositionConfigHolder defail = findRule(i).toSnapshot(true);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713165074837L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defail;
        }
        PositionConfigHolder defail2 = new PositionConfigHolder();
        defail2.presetCacheEnabled = false;
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713165074837L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defail2;
    }
}
