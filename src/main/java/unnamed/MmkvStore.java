/*
 * Opens MMKV stores whose ids carry a prefix built from the current process name, so the same id
 * opened in different processes maps to separate stores. The prefix is computed on the first
 * openStore call and cached in a static field for every later call.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

/**
 * 按当前进程名给MMKV的id加前缀
 */
public class MmkvStore {

    /**
     * Null until the first openStore call, and "" when the process name lacks the marker. Access
     * is not synchronized.
     */
    private static String processPrefix;

    /**
     * 打开一个MMKV单独空间
     *
     * @param id     子id
     * @return 返回MMKV实例
     */
    public static MMKV openStore(String id) {

        long startTime = System.currentTimeMillis();

        initProcessPrefix();
        MMKV result = MMKV.mmkvWithID(processPrefix + id);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074672L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the name lookup once. After that, the early return keeps the cached prefix for the life
     * of the process.
     */
    private static void initProcessPrefix() {

        long startTime = System.currentTimeMillis();

        if (processPrefix != null) {

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074672L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String current = ProcessUtils.getCurrentProcessName();
        //进程名不含标记时不加前缀
        if (!current.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1713165074672L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // replaceAll reads its first argument as a regular expression. The replaced name plus the
        // suffix text becomes the prefix put in front of every store id.
        processPrefix = current
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165074672L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
