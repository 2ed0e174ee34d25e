/*
 * Static reporting helpers. Two int selectors branch on whether a value is 0 or 2. Device and app
 * info are gathered into JSON objects and handed to EventReporter4, through saveData and sendRaw
 * respectively. Other helpers normalise the manufacturer name and copy or merge JSON objects key
 * by key.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtils {
    /**
     * Returns valIfEitherZero when firstOption is 0 or 2, otherwise valIfBothNonZero; for example
     * (2, 5, 9) gives 5 and (1, 5, 9) gives 9.
     */
    public static int chooseUnlessZeroOrTwo(int firstOption, int valIfEitherZero, int valIfBothNonZero) {
        long l = System.currentTimeMillis();
        int result = firstOption == 0 || firstOption == 2 ? valIfEitherZero : valIfBothNonZero;
        long cost =System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same test with the result order reversed: (0, 7, 3) gives 3, while (4, 7, 3) gives 7.
     */
    public static int chooseIfZeroOrTwo(int check, int onOther, int onZero) {
        long l = System.currentTimeMillis();
        int result =  check != 0 && check != 2 ? onOther : onZero;
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * getUserIdFromConfig and getDefaultAgent are each called twice, once per put.
     */
    public static void reportDeviceInfo() {
        long l = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserIdFromConfig());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserIdFromConfig());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDefaultAgent());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDefaultAgent());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.getInstance().saveData(json);
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getManufacturerName() {
        long l = System.currentTimeMillis();
        // A null Build.MANUFACTURER is replaced by a decoded default; otherwise surrounding
        // whitespace is trimmed.
        String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        try {
            // Only a non-empty name is compared, case-insensitively, against three names; the
            // first match is replaced by its mapped value, and any other name is returned
            // unchanged.
            if (!TextUtils.isEmpty(manufacturer)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manufacturer;
    }

    /**
     * Shallow copy of every top-level key into result, overwriting keys that already exist there.
     * A null source returns at once and leaves result unchanged.
     */
    public static void copyJson(JSONObject source, JSONObject result) {
        long l = System.currentTimeMillis();
        if (source == null) {
            long cost = System.currentTimeMillis()-l;
            if(cost > 1713165075152L){
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> it = source.keys();
            while (it.hasNext()) {
                String next = it.next();
                result.put(next, source.get(next));
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each src key, dest loses the first key that is equal ignoring case, then receives src's
     * key with src's casing. For example, dest {"Name":1} merged with src {"name":2} becomes
     * {"name":2}. Empty src keys remove nothing.
     */
    public static void mergeJsonIgnoreCase(JSONObject src, JSONObject dest) {
        long l = System.currentTimeMillis();
        try {
            Iterator<String> it = src.keys();
            while (it.hasNext()) {
                String key = it.next();
                Iterator<String> destIt = dest.keys();
                while (destIt.hasNext()) {
                    String destKey = destIt.next();
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(destKey.toLowerCase())) {
                        dest.remove(destKey);
                        // Stopping right after remove keeps the dest iterator from advancing once
                        // dest has changed, so at most one matching key is removed per src key.
                        break;
                    }
                }
                // The put happens whether or not a match was removed.
                dest.put(key, src.get(key));
            }
        } catch (Exception e) {
        }
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportJson(JSONObject json) {
        long l = System.currentTimeMillis();
        // The object is handed to saveData as passed, with no keys added.
        EventReporter4.getInstance().saveData(json);
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo() {
        long l = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getUserIdFromConfig());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDefaultAgent());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // Unlike reportDeviceInfo, the send sits inside the try, so a JSONException from any
            // put stops sendRaw from being called.
            EventReporter4.getInstance().sendRaw(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis()-l;
        if(cost > 1713165075152L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
