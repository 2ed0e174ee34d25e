/*
 * Counts calls to load(Callback2) in an int kept in MMKV and passes each new count to the callback
 * as a string. Before counting, it checks the user's last login through ServiceLocator and stops
 * if that login is more than a day old. The AdLoader overload does nothing, and the priority is
 * fixed.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounterImpl implements AdPriceLoader {

    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String statsKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private static final String countKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    /**
     * Held across the increment, the callback and the store write, so two concurrent loads never
     * report the same number.
     */
    private final ReadWriteLock countLock =
            new ReentrantReadWriteLock();
    private final MMKV kvStore 
            = MmkvStore.openStore(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

    private int showCount;

    public AdCounterImpl() {
        // The starting count comes from the store, or 0 when nothing has been saved yet.
        showCount = kvStore.getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), 0);
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {
        long funcStart = System.currentTimeMillis();
try {
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075050L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    @Override
    public void load(Callback2 callback) {
        long funcStart = System.currentTimeMillis();
try {
        UserService userService = ServiceLocator.get(UserService.class);
        if (userService != null) {
            long lastLoginTime = userService.getLastLoginTime();
            // 24*60*60*1000 = 86,400,000 ms. With a last login 25 hours ago the method returns
            // here, and the callback never fires. A null UserService skips this check.
            if (System.currentTimeMillis() - lastLoginTime 
                    > 24 * 60 * 60 * 1000L) {
                LogUtil.debugSegmented(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                return;
            }
        }
        countLock.writeLock().lock();
        try {
            showCount ++;
            LogUtil.debugSegmented(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + showCount);
            // The callback runs before the store write, so if it throws, the in-memory count is
            // already raised but not saved.
            callback.onResult(String.valueOf(showCount));
            kvStore.encode(countKey, showCount);
        } finally {
            countLock.writeLock().unlock();
        }
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075050L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }

    @Override
    public int getPriority() {
        long funcStart = System.currentTimeMillis();
try {
        return 10030;
        
}finally{long funcEnd = System.currentTimeMillis() - funcStart;
if (funcEnd > 1713165075050L) {
System.out.println(funcEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}
    }
}
