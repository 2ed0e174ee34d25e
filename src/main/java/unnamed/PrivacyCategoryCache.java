/*
 * Looks up a privacy category in a JSON array bundled as an app asset and stores one formatted
 * text for it in an MMKV store. The caller returns at once, and the asset read, parse and write
 * happen on a background task. When PrivacyManager reports it is disabled, or the category is null
 * or empty, nothing is scheduled.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.Iterator;

public class PrivacyCategoryCache {
    /**
     * Returns before the background task finishes, so a read of the stored value right after this
     * call can still see the previous value.
     */
    public static void saveCategoryPrivacy(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isDisabled() || TextUtils.isEmpty(str)) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1713165075145L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Finds the bundled entry for this category and stores its formatted text
        RunnableExecutor.runInBackground(() -> {
            long jCurrentTimeMillis3 = System.currentTimeMillis();
            String strReadAssets2String = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no asset text there is nothing to parse, so the task ends and leaves the stored
            // value unchanged.
            if (strReadAssets2String == null) {
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1713165075145L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            try {
                // A parse failure throws, is caught below and prints a stack trace, so nothing is
                // written.
                Iterator<PrivacyConfigBean> it = JSON.parseArray(strReadAssets2String, PrivacyConfigBean.class).iterator();
                while (true) {
                    if (it.hasNext()) {
                        PrivacyConfigBean next = it.next();
                        // Only the first entry whose categoryIn equals the argument is used, and
                        // null entries are skipped. When no entry matches, the loop ends without
                        // writing and any earlier value stays.
                        if (next != null && str.equals(next.categoryIn)) {
                            String value = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), next.categoryOut, next.content);
                            // The value is written under a fixed key, so each successful call
                            // overwrites the previous category's text.
                            MmkvStores.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis3;
            if (jCurrentTimeMillis5 > 1713165075145L) {
                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1713165075145L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
