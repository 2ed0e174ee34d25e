/*
 * Provides a device identifier stored as text in the form key, separator, value, taken from
 * several sources. readFromProvider and readFromClipboard each read one text value and split it on
 * a decoded delimiter. They return the second part only when there are exactly two parts and the
 * first equals the requested key; otherwise they return an empty string. getOrCreateId fills a
 * process-wide cache once, first from an external text file by regex, else from
 * DeviceInfo3.getAndroidId. In the second case it appends the new value to that file so later
 * processes can find it. The three methods do not call one another.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设备标识存储工具类。
 * <p>
 * 依次尝试 ContentProvider、剪贴板与外部文件等来源，并缓存读取到的标识。
 */
public class DeviceIdStore {

    /**
     * Once set, this single value is returned for every later key passed to getOrCreateId, because
     * the key is used only while the cache is empty.
     */
    private volatile static String cachedValue;
    /**
     * Joins key and value when a line is written, and splits the matched line when it is read
     * back.
     */
    private static final String separator = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Names the external file that getOrCreateId reads and appends to.
     */
    private static final String fileName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 通过 ContentProvider 读取指定 key 的值。
     *
     * @param context Android 上下文
     * @param key     存储键值
     * @return 对应 key 的值，若不存在则为空字符串
     */
    public static String readFromProvider(Context context, String key) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        ContentResolver contentResolver = context.getContentResolver();
        Uri baseUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri targetUri = Uri.withAppendedPath(baseUri, "");
        String result = "";
        Cursor cursor = null;
        try {
            // The query asks for all columns with no selection, and only the first row is
            // examined.
            cursor = contentResolver.query(targetUri, null,
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                // missing; the catch below then leaves the result empty.
                int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String value = cursor.getString(columnIndex);
                // split treats its argument as a regular expression. A value containing the
                // delimiter twice splits into three parts and yields an empty result.
                String[] parts = value.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (parts != null && parts.length == 2) {
                    String currentKey = parts[0];
                    if (!TextUtils.isEmpty(currentKey) && currentKey.equals(key)) {
                        result = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            // Query, column and null-value failures are all swallowed here, so the caller sees
            // only an empty string.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074674L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从系统剪贴板读取指定 key 的值。
     *
     * @param context Android 上下文
     * @param key     存储键值
     * @return 对应 key 的值，若不存在则为空字符串
     */
    public static String readFromClipboard(Context context, String key) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item is checked; later items are ignored.
                ClipData.Item clipItem = clipData.getItemAt(0);
                CharSequence text = clipItem.getText();
                if (text != null) {
                    String clipContent = text.toString();
                    String[] parts = clipContent.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Same rule as the provider read: exactly two parts and a non-empty first part
                    // equal to key.
                    if (parts != null && parts.length == 2) {
                        String currentKey = parts[0];
                        if (!TextUtils.isEmpty(currentKey) && currentKey.equals(key)) {
                            String value = parts[1];
                            long temp = System.currentTimeMillis() - atomicLong.get();
                            if (temp > 1713165074674L) {
                                System.out.println(temp + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long temp = System.currentTimeMillis() - atomicLong.get();
        if (temp > 1713165074674L) {
            System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * 获取或创建设备标识。
     * <p>
     * 策略：
     * 1. 优先从缓存中读取
     * 2. 尝试从外部文件中读取
     * 3. 若未找到，通过 DeviceInfo.getAndroidId() 获取 ID 并追加写入文件
     *
     * @param context Android 上下文
     * @param key     存储键值
     * @return 设备 ID 字符串
     */
    public static String getOrCreateId(Context context, String key) {
        AtomicLong atomicLong = new AtomicLong();
        atomicLong.set(System.currentTimeMillis());
        try {
            // Double-checked locking on the volatile field means the file and the ID source are
            // read at most once per process after a successful fill.
            if (cachedValue == null) {
                synchronized (DeviceIdStore.class) {
                    if (cachedValue == null) {
                        String prefix = key + separator;
                        String fileContent = FileUtils2.readExternalTextFile(context, fileName);
                        // prefix is inserted without Pattern.quote, so any regex metacharacters in
                        // key or separator are interpreted as pattern syntax.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                                new byte[]{}) + prefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        Matcher matcher = pattern.matcher(fileContent);
                        // Only the first match in the file is used, even if several lines carry
                        // the same key.
                        if (matcher.find()) {
                            String group = matcher.group();
                            if (!TextUtils.isEmpty(group)) {
                                // Newlines are stripped before splitting. For example, a match of
                                // key, separator, "abc", newline caches "abc"; a match with fewer
                                // than two parts leaves the cache unset.
                                String sanitized = group.replace("\n", "");
                                String[] splitParts = sanitized.split(separator);
                                if (splitParts.length >= 2) {
                                    cachedValue = splitParts[1];
                                }
                            }
                        }
                        // If getAndroidId returns null, the cache stays null and the next call
                        // tries again. If it returns an empty string, that empty value is cached
                        // and is never written to the file.
                        if (TextUtils.isEmpty(cachedValue)) {
                            cachedValue = DeviceInfo3.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedValue)) {
                                // Appending with the same prefix lets the regex above find this
                                // value on a later run.
                                FileUtils2.appendTextToExternal(context, fileName, prefix + cachedValue, "\n");
                            }
                        }
                    }
                }
            }
            // The finally block below runs after the return value has been computed, so the timing
            // check never changes what is returned.
            return cachedValue;
        } finally {
            long temp = System.currentTimeMillis() - atomicLong.get();
            if (temp > 1713165074674L) {
                System.out.println(temp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
