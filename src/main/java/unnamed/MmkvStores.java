/*
 * Opens the MMKV instance for a store ID through MmkvStore.openStore, timing the call with the
 * wall clock and printing the elapsed milliseconds only when they exceed a fixed threshold, then
 * returns the instance unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * MMKV存储封装.
 */
public class MmkvStores {

    /**
     * 通过{@link MmkvStore#openStore(String)}获取指定存储ID的MMKV实例.
     *
     * @param storeId 存储ID,用于标识不同的存储空间
     * @return MMKV实例
     */
    public static MMKV getMmkv(String storeId) {
        long _sr_start = System.currentTimeMillis();
        MMKV _sr_ret = MmkvStore.openStore(storeId);
        long _sr_elapsed = System.currentTimeMillis() - _sr_start;
        if (_sr_elapsed > 1713165075066L) {
            System.out.println(_sr_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _sr_ret;
    }
}
