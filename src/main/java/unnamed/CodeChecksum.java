/*
 * Derives small check numbers from the trailing characters of a device id and matches them against
 * codes. buildCode joins the last-character check (1 to 8) and a tail bucket (1 to 100) with a
 * decoded separator. searchHexCode goes the other way: it takes such a pair and scans the 41
 * values of that bucket for one whose last hex digit gives the same check. containsCurrentCheck
 * tests whether the current device's check appears in a separated list.
 */
package unnamed;

import android.text.TextUtils;

public class CodeChecksum {


    // 无效的设备码
    public static final int INVALID_CODE = -1;

    /**
     * 根据设备码生成码值信息
     */
    public static String buildCode(String deviceId) {
        return lastCharCheck(deviceId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + checksumFromTail(deviceId);
    }

    /**
     * 求出校验和的逻辑
     */
    public static int checksumFromTail(String deviceId) {
        try {
            // Ids shorter than three characters, and any exception, fall back to bucket 1.
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 3) {
                int idx = deviceId.length();
                char value01 = deviceId.charAt(idx - 3);
                char value02 = deviceId.charAt(idx - 2);
                char value03 = deviceId.charAt(idx - 1);
                // The last three characters read as hex give 0 to 4095; for example, "fff" is 4095
                // and 4095 / 41 + 1 = 100, while "000" gives 1.
                int checksum = hexDigitMod16(value01) * 256 + hexDigitMod16(value02) * 16 + hexDigitMod16(value03);
                return checksum / 41 + 1;
            }
        } catch (Exception e) {
        }
        return 1;
    }

    /**
     * 与8取余
     */
    public static int charCheckValue(char value) {
        // Maps 'a'..'f' to 10..15, while digits keep their char codes, so '0' (48) gives 1, '9'
        // (57) gives 2, 'a' gives 3 and 'f' gives 8.
        if (value >= 'a') {
            value -= 'a' - 10;
        }
        try {
            return value % 8 + 1;
        } catch (Exception ignore) {
        }
        return 1;
    }

    /**
     * 找到最近的匹配的hexCode
     */
    public static String searchHexCode(String deviceId) {
        String hexCode = "";
        try {
            // 最后一个与8取余
            String[] targetArr = deviceId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Malformed input, such as fewer than two parts or non-numeric text, throws and is
            // caught, returning an empty string.
            int modLast = Integer.parseInt(targetArr[0]);
            int alreadyCurIndex = Integer.parseInt(targetArr[1]);
            // 重头匹配到最终
            int startIdx = (alreadyCurIndex - 1) * 41;
            int endIndex = (startIdx + 41) - 1;
            for (int i = startIdx; i <= endIndex; i++) {
                String hibHex = Integer.toHexString(i);
                int hexCodeDigit = hibHex.charAt(hibHex.length() - 1);
                int checkDigit = charCheckValue((char) hexCodeDigit);
                if (checkDigit == modLast) {
                    // The first match wins and is prefixed with the current time in milliseconds;
                    // Integer.toHexString yields lowercase, as charCheckValue expects.
                    hexCode = System.currentTimeMillis() + hibHex;
                    return hexCode;
                }
            }
            return hexCode;
        } catch (Exception e) {

        }
        return hexCode;
    }

    /**
     * 当前设备最后一个数字
     */
    public static int currentCheckDigit() {
        String deviceId = DeviceInfoHelper.getDeviceIdOrFallback(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            return INVALID_CODE;
        }
        char currentId = deviceId.charAt(deviceId.length() - 1);
        return charCheckValue(currentId);
    }

    /**
     * 设备的最后一个做校验
     */
    public static int lastCharCheck(String deviceId) {
        if (TextUtils.isEmpty(deviceId) || deviceId.length() < 1) {
            // An empty id gives 777, which is outside the 1 to 8 range of charCheckValue, whereas
            // currentCheckDigit returns INVALID_CODE in that case.
            return 777;
        }
        char lastChar = deviceId.charAt(deviceId.length() - 1);
        return charCheckValue(lastChar);
    }

    /**
     * 包含当前得到校验码
     */
    public static boolean containsCurrentCheck(String adCodes) {
        if (TextUtils.isEmpty(adCodes)) {
            return false;
        }
        // With no device id this becomes "-1", which is compared like any other entry.
        String sysCheck = String.valueOf(currentCheckDigit());
        try {
            String[] adArray = adCodes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String item : adArray) {
                if (sysCheck.equals(item)) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 十六进制与16取余
     */
    public static int hexDigitMod16(char sourceChar) {
        // Lowercase hex letters become 10..15 and digits reduce to 0..9 through % 16, since '0' is
        // 48; uppercase letters are not shifted.
        if (sourceChar >= 'a') {
            sourceChar -= 'a' - 10;
        }
        try {
            return sourceChar % 16;
        } catch (Exception e) {
        }
        return 1;
    }
}
