package unnamed;

import com.tencent.mmkv.MMKV;

/** MMKV set-up at start, and the named stores (opened through MmkvStore, with its process prefix). */
public class MmkvManager {
    private static final MmkvManager instance = new MmkvManager();

    public static MmkvManager getInstance() {
        return instance;
    }

    public void init() {
        MMKV.initialize(AppBootstrap.getApplication());
    }

    public MMKV getStore(String id) {
        return MmkvStore.openStore(id);
    }
}
