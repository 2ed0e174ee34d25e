/*
 * Routes tagged messages to android.util.Log at verbose, debug, info, warn and error level, gated
 * by a global switch and a per-tag filter. Each level method first calls isLoggable, which stays
 * false until setEnabled(true) and then rejects tags that LogFilter reports. It then calls
 * buildTag to form the final tag and drops a null message. The verbose, debugSegmented, debugLarge
 * and infoToFile paths cut long messages into 4000-character slices, and the info and error paths
 * can also append a line to a log file through FileUtils2.writeFileAsync. Every method times
 * itself and prints to System.out only when a fixed millisecond threshold is exceeded.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 自定义的日志工具类，提供比 android.util.Log 更多的功能
 *
 * 支持日志分段、自动添加前缀、文件日志记录和不同级别的日志输出
 *
 */
public class LogUtil {

    // 日志前缀，TAG 以此开头时不再拼接
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[] {},

        new byte[] {});

    // 控制是否启用日志输出，默认为 false（不输出）
    private static boolean enabled = false;

    // 单条日志的最大字符数，超过此长度会被分段输出
    public static final int MAX_CHUNK_LENGTH = 4000;

    // 分段计数上限，防止日志过长导致输出过多
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * 输出信息级别的日志块（带框架装饰），用于重要信息的突出显示
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void infoBlock(String tag, String msg) {
        // Each of the five lines goes through info and then infoToFile with no file write, so
        // isLoggable and buildTag run once per line and a suppressed tag prints none of them. The
        // message line joins msg onto a decoded prefix, so a null msg arrives as the text "null"
        // and is not dropped by the null check in infoToFile.
        long startTime = System.currentTimeMillis();
        {
            info(tag, StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        {
            info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        {
            // 输出实际消息内容
            info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
        }
        {
            info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        {
            info(tag, StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        // The elapsed time covers all five calls. The println runs only above the fixed threshold,
        // and the same check ends every method in this class, repeated before each early return so
        // that every exit path performs it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出警告级别的日志
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void warn(String tag, String msg) {
        // Unlike verbose and the debug variants, warn never slices long messages: the whole msg
        // goes to Log.w in a single call, and there is no file option.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                // 构建完整 TAG
                String fullTag = buildTag(tag);
                // The null check comes after buildTag has already run, so the tag is built even
                // when nothing is written.
                if (msg == null) {
                    // 如果消息为空，直接返回（不输出）
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 输出警告日志
                android.util.Log.w(fullTag, msg);
            }}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取当前日志输出开关状态
     * @return 如果日志输出已启用返回 true，否则返回 false
     */
    public static boolean isEnabled() {
        // Reads the static switch that isLoggable consults. It starts false, so no level method
        // writes anything until setEnabled(true) has been called.
        long startTime = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }return result;
    }

    /**
     * 输出详细级别的日志，支持长消息自动分段
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void verbose(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 如果消息超过单条日志最大长度，需要分段输出
                if (msg.length() > MAX_CHUNK_LENGTH) {
                    // Worked example for a 9000-character message: the loop logs characters
                    // 0–3999, then 4000–7999, leaving 1000 characters for the final Log.v. A
                    // message of exactly 4000 characters skips the loop and prints once.
                    int chunkCount = 0;
                    // 循环分段输出，最多输出 MAX_CHUNK_COUNT + 1 段
                    while (msg.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT) {
                        // 输出当前段
                        android.util.Log.v(fullTag, msg.substring(0, MAX_CHUNK_LENGTH));
                        // 截取剩余部分继续处理
                        msg = msg.substring(MAX_CHUNK_LENGTH);
                        // The loop stops after five slices (chunkCount 0 to 4) even if the rest is
                        // still longer than 4000. A 25000-character message therefore logs five
                        // 4000-character slices and then the remaining 5000 characters in one
                        // call.
                        chunkCount++;
                    }
                }

                // 输出剩余内容（或完整消息如果长度合适）
                android.util.Log.v(fullTag, msg);
            }}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查指定标签的日志是否允许输出
     * @param tag 日志标签
     * @return 如果允许输出返回 true，否则返回 false
     */
    private static boolean isLoggable(String tag) {
        // The global switch is checked first, so LogFilter.getInstance() is reached only while
        // logging is enabled. A true result from containsEnabledTag means the tag is suppressed.
        // The raw tag passed in, not the output of buildTag, is what gets matched.
        long startTime = System.currentTimeMillis();
        {
            // 只有在日志整体开关打开的情况下，才检查具体标签是否允许
            if (enabled) {
                // LogFilter 中包含该标签时不输出
                boolean result = !LogFilter.getInstance().containsEnabledTag(tag);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1713165074678L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }return result;
            }}

        // Reached only when the global switch is off, so every tag is rejected.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }return false;
    }

    /**
     * 输出警告级别的日志块（带框架装饰），用于重要警告信息的突出显示
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void warnBlock(String tag, String msg) {
        // Mirrors infoBlock at warn level: five warn calls, each filtered and tagged on its own
        // and never sliced. The message line is built by concatenation, so a null msg prints as
        // the text "null".
        long startTime = System.currentTimeMillis();
        {
            warn(
                tag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        {
            warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        {
            // 输出实际消息内容
            warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
        }
        {
            warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        {
            warn(
                tag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出错误级别的日志（不写入文件）
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void error(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        {
            // Passes writeToFile as false, so the line goes to Log.e only. Filtering, tagging and
            // null handling all happen inside errorToFile.
            errorToFile(tag, msg, false);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出信息级别的日志（可选择是否同时写入文件）
     * @param tag 日志标签
     * @param msg 日志消息内容
     * @param writeToFile 是否将日志写入文件
     */
    public static void infoToFile(String tag, String msg, boolean writeToFile) {
        // Uses the same filter, tag and null steps as verbose, but at info level, with an optional
        // file append after the console output.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 如果消息超过单条日志最大长度，需要分段输出
                if (msg.length() > MAX_CHUNK_LENGTH) {
                    // Slicing works as in verbose: up to five 4000-character slices go to Log.i,
                    // and then the remainder goes out in one call.
                    int chunkCount = 0;
                    // 循环分段输出，最多输出 MAX_CHUNK_COUNT + 1 段
                    while (msg.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT) {
                        android.util.Log.i(fullTag, msg.substring(0, MAX_CHUNK_LENGTH));
                        msg = msg.substring(MAX_CHUNK_LENGTH);
                        chunkCount++;
                    }
                }

                // 输出日志到控制台
                android.util.Log.i(fullTag, msg);

                // 如果要写入文件，异步写入
                if (writeToFile) {
                    // Runs after slicing, so msg here holds only the tail that was printed last,
                    // not the whole original. For a 9000-character message the file receives just
                    // the final 1000 characters. The line is built from decoded pieces placed
                    // around fullTag and msg and ends with CRLF.
                    FileUtils2.writeFileAsync(((LogConfig.Paths) null).logFilePath,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + fullTag
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg + "\r\n");
                }}}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 构建完整日志 TAG
     * @param tag 原始 TAG
     * @return 完整 TAG
     */
    private static String buildTag(String tag) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats both null and "" as empty. Either one gets the fixed decoded
        // tag and never reaches startsWith, which would throw on null.
        if (TextUtils.isEmpty(tag)) {
            // 如果 TAG 为空，返回固定的 TAG
            String result = StringDecoder.decode(new byte[] {},
                    new byte[] {});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074678L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }return result;
        }

        // 如果 TAG 已经以前缀开头，直接返回（避免重复添加）
        if (tag.startsWith(TAG_PREFIX)) {
            // A tag that already starts with TAG_PREFIX is returned as it is, so an already built
            // tag passed in again does not get the prefix twice.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074678L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }return tag;
        } else {
            // 拼接后返回
            String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag;
            // Otherwise a separately decoded prefix is placed in front of the tag. The startsWith
            // check above only recognises tags built here if this prefix begins with TAG_PREFIX.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074678L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }return result;
        }
    }

    /**
     * 输出调试级别的日志
     * @param tag 日志标签
     * @param msg 日志消息内容
     * @param tr 异常对象，如果有的话会打印堆栈信息
     */
    public static void debug(String tag, String msg, Throwable tr) {
        // tr is passed straight to Log.d along with msg. No slicing is done, and a null msg
        // suppresses the output even when tr is present.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 输出调试日志，如果有异常会一并打印
                android.util.Log.d(fullTag, msg, tr);
            }}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出大段调试日志，支持更长的消息自动分段
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void debugLarge(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 如果消息超过单条日志最大长度，需要分段输出
                if (msg.length() > MAX_CHUNK_LENGTH) {
                    // Allows chunkCount 0 through 8, so up to nine 4000-character slices (36000
                    // characters) go out before the remainder. A 50000-character message gives
                    // nine slices and then a 14000-character tail in one Log.d call.
                    int chunkCount = 0;
                    // 循环分段输出，最多输出 9 段，比其他方法允许更多分段
                    while (msg.length() > MAX_CHUNK_LENGTH && chunkCount <= 8) {
                        // 输出当前段
                        android.util.Log.d(fullTag, msg.substring(0, MAX_CHUNK_LENGTH));
                        // 截取剩余部分继续处理
                        msg = msg.substring(MAX_CHUNK_LENGTH);
                        chunkCount++;
                    }
                }

                // 输出剩余内容（或完整消息如果长度合适）
                android.util.Log.d(fullTag, msg);
            }}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出异常信息级别的日志
     * @param tag 日志标签
     * @param tr 异常对象
     */
    public static void errorThrowable(String tag, Throwable tr) {
        // isLoggable is checked here and again inside errorToFile through error, so the same tag
        // is filtered twice with the same result. When tr has no message,
        // Throwable.printStackTrace writes the trace to standard error, bypassing buildTag and
        // android.util.Log. Otherwise only the message text is logged, without the stack trace.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                // 获取异常的错误消息
                String msg = tr.getMessage();
                if (msg == null) {
                    // 如果错误消息为空，直接打印堆栈跟踪
                    tr.printStackTrace();
                } else {
                    // 输出错误日志
                    error(tag, msg);
                }}}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
    /**
     * 设置日志输出开关
     * @param enabled true 表示启用日志输出，false 表示禁用
     */
    public static void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        {
            // Assigns the static switch read by isLoggable and isEnabled, so the change applies
            // from the next logging call on.
            LogUtil.enabled = enabled;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 创建 LogFileWriter 实例
     * @param path 传给 LogFileWriter 的参数，可为 null
     * @return LogFileWriter 实例
     */
    public static LogFileWriter forTag(@Nullable String path) {
        long startTime = System.currentTimeMillis();
        {
            // Creates a new LogFileWriter on every call with nothing cached; the possibly null
            // path goes directly to its constructor.
            LogFileWriter result = new LogFileWriter(path);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1713165074678L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }return result;
        }
    }

    /**
     * 输出错误级别的日志（可选择是否写入文件）
     * @param tag 日志标签
     * @param msg 日志消息内容
     * @param writeToFile 是否将日志写入文件
     */
    public static void errorToFile(String tag, String msg, boolean writeToFile) {
        // Unlike infoToFile, the error path never slices long messages, so Log.e gets msg whole
        // and the file receives the full text.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 输出错误日志到控制台
                android.util.Log.e(fullTag, msg);

                // 如果要写入文件，异步写入
                if (writeToFile) {
                    // The file line uses the same decoded pieces as in infoToFile, with fullTag
                    // and msg between them and a CRLF at the end. The write is passed to
                    // FileUtils2.writeFileAsync.
                    FileUtils2.writeFileAsync(((LogConfig.Paths) null).logFilePath,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + fullTag
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg + "\r\n");
                }}}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出信息级别的日志（不写入文件）
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void info(String tag, String msg) {
        // A thin wrapper that infoBlock calls for each of its lines. Because writeToFile is false,
        // nothing is appended to the file.
        long startTime = System.currentTimeMillis();
        {
            // 调用 infoToFile 方法，不写入文件
            infoToFile(tag, msg, false);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 输出调试级别的日志，支持长消息自动分段
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void debugSegmented(String tag, String msg) {
        // Same slicing as verbose but at debug level: up to five 4000-character slices, then the
        // rest in one Log.d call. debugLarge is the variant that allows nine slices.
        long startTime = System.currentTimeMillis();
        {
            // 检查该 TAG 是否允许输出日志
            if (isLoggable(tag)) {
                String fullTag = buildTag(tag);
                if (msg == null) {
                    // 如果消息为空，直接返回
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1713165074678L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }

                // 如果消息超过单条日志最大长度，需要分段输出
                if (msg.length() > MAX_CHUNK_LENGTH) {
                    int chunkCount = 0;
                    // 循环分段输出，最多输出 MAX_CHUNK_COUNT + 1 段
                    while (msg.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT) {
                        // 输出当前段
                        android.util.Log.d(fullTag, msg.substring(0, MAX_CHUNK_LENGTH));
                        // 截取剩余部分继续处理
                        msg = msg.substring(MAX_CHUNK_LENGTH);
                        chunkCount++;
                    }
                }

                // 输出剩余内容（或完整消息如果长度合适）
                android.util.Log.d(fullTag, msg);
            }}

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1713165074678L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
