/*
 * Decides from cached values whether the current device may sign in today, and can advance the
 * stored day counters first. trySignIn reads four cached values, parses a JSON list of
 * SignInRecord, and picks the record whose suffix equals the last character of the device ID. It
 * computes the day gap since the last sign-in date and, when asked to, updates and commits the
 * counters. It then passes the record's two reward codes and the counters to canClaimReward. Any
 * missing value, failed lookup or exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * 签到信息检查器
 */
public class SignInChecker {

    /**
     * Decoded once, when the class is initialised.
     */
    public static final String SIGN_IN_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 根据缓存的签到信息检查是否可以签到
     * @param writeCache 是否将计算后的签到天数写回缓存
     * @return 返回true表示可以签到
     */
    public static boolean trySignIn(boolean writeCache){

        SharedPrefsHelper cachePrefs = SharedPrefsHelper.getCachePrefs(AppHelper.getApplication());

        // A default of -1 or "" marks a missing entry; the check below rejects all four defaults.
        int lastRewardDayCycle = cachePrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
        int lastSignInDayCycle = cachePrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}),-1);
        String lastSignInDate = cachePrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        String recordJson = cachePrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),"");
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String cycleMessage = StringDecoder.decode(new byte[]{}, new byte[]{})+lastRewardDayCycle+StringDecoder.decode(new byte[]{}, new byte[]{})+lastSignInDayCycle+StringDecoder.decode(new byte[]{}, new byte[]{})+lastSignInDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String recordMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordJson;

        if(TextUtils.isEmpty(lastSignInDate)|| lastRewardDayCycle ==-1|| lastSignInDayCycle ==-1||TextUtils.isEmpty(recordJson)){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        try {
            // Malformed JSON throws and is caught below, so it yields false.
            List<SignInRecord> signInRecords = JSON.parseArray(recordJson,SignInRecord.class);
            if(signInRecords ==null){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String deviceId = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
            if(TextUtils.isEmpty(deviceId)){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            // Only the last character is matched, e.g. device ID "a1b7" gives "7".
            String deviceIdSuffix = deviceId.substring(deviceId.length() - 1);
            Integer todayReward1 = null, todayReward2 = null;
            // 按设备ID最后一位匹配签到记录
            for (SignInRecord record : signInRecords) {
                if (!deviceIdSuffix.equals(record.suffix)) {
                    continue;
                }
                todayReward1 = record.firstReward;
                todayReward2 = record.secondReward;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String matchMessage = StringDecoder.decode(new byte[]{}, new byte[]{})+record.suffix+StringDecoder.decode(new byte[]{}, new byte[]{})+todayReward1+ StringDecoder.decode(new byte[]{}, new byte[]{})+todayReward2;
                break;
            }
            // This also rejects a matching record whose reward fields are null, which keeps the
            // unboxing into canClaimReward below from failing.
            if(todayReward1==null || todayReward2==null){
                return false;
            }

            String todayDate = DateUtils2.formatDateOnly(new Date());
            // A result of -1 is treated as an unusable date and rejected just below.
            int dayCycle = DateUtils2.daysBetweenStrings(todayDate,lastSignInDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String dateMessage = StringDecoder.decode(new byte[]{}, new byte[]{})+todayDate+StringDecoder.decode(new byte[]{}, new byte[]{})+ lastSignInDate +StringDecoder.decode(new byte[]{}, new byte[]{})+dayCycle;

            if(dayCycle==-1){
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            if(writeCache){
                // The gap is incremented before it is compared. If it then equals the stored
                // reward cycle, the sign-in count grows; otherwise the new value becomes the
                // reward cycle and the count restarts at 1. Example: stored reward cycle 3 and gap
                // 2 gives 3, which matches, so a count of 4 becomes 5. A gap of 5 gives 6, so 6 is
                // stored and the count resets to 1.
                dayCycle++;
                if (lastRewardDayCycle == dayCycle) {
                    lastSignInDayCycle++;
                } else {
                    cachePrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayCycle);
                    lastRewardDayCycle = dayCycle;
                    lastSignInDayCycle = 1;
                }
                cachePrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastSignInDayCycle);
                // commit2 writes both putInt calls together. Without writeCache the cache is left
                // unchanged, and the counters as read are used.
                cachePrefs.commit2();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String updateMessage = StringDecoder.decode(new byte[]{}, new byte[]{})+ lastSignInDayCycle +StringDecoder.decode(new byte[]{}, new byte[]{})+ lastRewardDayCycle;
            }


            boolean can = canClaimReward(todayReward1,todayReward2, lastRewardDayCycle, lastSignInDayCycle);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{})+ can;
            return can;
        } catch (Exception e) {
            // Any exception, from parsing, the date helpers or the prefs, ends here and falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按两个奖励类型的组合判断签到天数是否满足条件
     */
    public static boolean canClaimReward(int todayReward1, int todayReward2, int lastRewardDayCycle, int lastSignInDayCycle) {

        // The first code sets the rule for lastRewardDayCycle and the second sets the rule for
        // lastSignInDayCycle. Code 0 requires a value above 1, code 1 requires exactly 1, and code
        // 2 accepts anything. Both rules must hold. Example: codes (1,0) with cycles 1 and 3 give
        // true, and with cycles 2 and 3 give false.
        boolean valid;
        if(todayReward1==0 && todayReward2==0){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle > 1 && lastSignInDayCycle > 1;
        } else if(todayReward1==0 && todayReward2==1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle > 1 && lastSignInDayCycle == 1;
        } else if(todayReward1==0 && todayReward2==2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle > 1;
        } else if(todayReward1==1 && todayReward2==0){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle == 1 && lastSignInDayCycle > 1;
        } else if(todayReward1==1 && todayReward2==1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle == 1 && lastSignInDayCycle == 1;
        } else if(todayReward1==1 && todayReward2==2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastRewardDayCycle == 1;
        } else if(todayReward1==2 && todayReward2==0){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastSignInDayCycle > 1;
        } else if(todayReward1==2 && todayReward2==1){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            valid = lastSignInDayCycle == 1;
        } else if(todayReward1==2 && todayReward2==2){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Both codes are 2, so neither counter is checked.
            valid = true;
        } else {
            // Any code outside 0 to 2 refuses the sign-in.
            valid = false;
        }

        return valid;
    }
}
