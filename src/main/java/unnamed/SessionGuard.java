/*
 * Gates login-dependent actions on two blocking flags, a device "unusable" flag (loggingOut) and
 * an account lock, both read from local storage when the singleton is built and refreshed from a
 * server response. checkAndRun answers each LoginCallback4 right away with onResult(true) when
 * blocked or onResult(false) when allowed, or parks it in pendingCallbacks until onResponse
 * arrives. onResponse persists the new flags through saveLoginState and updateRestriction, then
 * flushes the parked callbacks with the outcome. When keepPending is set, locked callbacks are
 * also copied to deferredCallbacks, and a later reset(true) either hands a bound Activity to
 * PrivacyManager or calls onContinue on each deferred callback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionGuard {

    // 设备被标记为“不可用”
    private boolean loggingOut = false;
    // 记录是否已经弹过提示
    private boolean noticeShown = false;
    // 服务端下发的账号锁定标记
    private boolean accountLocked;
    // 锁定时是否暂存回调，以便稍后继续
    private boolean keepPending;

    // 服务器最新下发的返回数据
    private AdSlotInfo lastResponse;

    // 等待服务端返回后回调
    private List<LoginCallback4> pendingCallbacks;
    // 锁定时暂存、稍后继续的回调
    private List<LoginCallback4> deferredCallbacks;

    // 当前绑定的 Activity（用于隐私弹窗展示）
    private Activity activity;

    // 隐私授权回调
    private PolicyCallback callback;

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static SessionGuard instance;

    /**
     * Tag used by every LogUtil.info call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static SessionGuard getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionGuard.class) {
                if (instance == null) {
                    instance = new SessionGuard();
                }
            }
        }

        // Elapsed-time check; it only prints and never changes the result, and the same block
        // closes every method below.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    // 私有构造函数，从本地存储读取不可用和锁定状态
    private SessionGuard() {
        // Missing keys default to false, so with nothing stored the guard starts neither unusable
        // nor locked.
        SpStorage sp = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 初始化不可用状态标志
        loggingOut = sp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // 初始化用户账号锁定状态
        SpStorage userSp = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lock flags come from a different store than the unusable flag, matching how they are
        // written elsewhere.
        accountLocked = userSp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = userSp.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // 初始化回调列表，用于暂存登录回调
        pendingCallbacks = Collections.synchronizedList(new ArrayList<LoginCallback4>());
        // Both lists are synchronized wrappers, so single add and clear calls from different
        // threads are serialized.
        deferredCallbacks = Collections.synchronizedList(new ArrayList<LoginCallback4>());
    }

    /**
     * 检查当前状态并通知回调：
     * - 不可用或被锁定时提示并通知被拦截
     * - 会话已就绪时直接放行
     * - 网络可用、尚无服务端返回且未同意隐私时暂存回调
     * - 其余情况直接放行
     */
    public void checkAndRun(LoginCallback4 callback) {
        // Checks run in a fixed order: unusable, then locked, then synced session, then waiting
        // for the server, and the unusable case comes first so such a device never adds to
        // deferredCallbacks.
        long start = System.currentTimeMillis();

        // 打印当前不可用状态
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loggingOut);
        // 不可用状态下，直接提示不可用弹窗，并通知回调被拦截
        if (loggingOut) {
            showUnusableNotice();
            callback.onResult(true);

            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 账号被服务端锁定
        if (accountLocked) {
            // 暂存回调，稍后继续
            if (keepPending) {
                // The callback is kept here even though it gets onResult(true) below. For example,
                // with accountLocked and keepPending both true, it is blocked now and can later
                // receive onContinue from reset(true).
                deferredCallbacks.add(callback);
            }
            // 弹出登出提示
            showLogoutTip();
            // 通知回调：账户被锁定
            callback.onResult(true);

            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 会话已就绪，直接放行
        if (SessionManager.getInstance().isSynced()) {
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 通知回调：未被拦截
            callback.onResult(false);

            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 网络可用、尚无服务端返回且未同意隐私，暂存回调等待服务端返回
        if (DeviceInfo.isNetworkConnected(AppBootstrap.getApplication().getApplicationContext()) && (lastResponse ==
                null && !PrivacyManager.getInstance().isAgreed())) {
            // A callback is parked only when the network is up, no valid response is stored, and
            // privacy is not agreed; onResponse answers it later through flushPending. Offline,
            // the same callback falls through and passes at once.
            pendingCallbacks.add(callback);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 默认情况下直接放行
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 通知回调：未被拦截
        callback.onResult(false);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 显示账号被锁定提示
    private void showLogoutTip() {
        // Starts the lock tip from the application context, so no Activity needs to be bound.
        long start = System.currentTimeMillis();

        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 标记提示已显示
        noticeShown = true;
        // 跳转到账户锁定提示页面
        LogoutTipActivity.start(AppBootstrap.getApplication());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 显示设备不可用提示
    private void showUnusableNotice() {
        // Starts the unusable notice from the application context and sets noticeShown, as the
        // lock tip does.
        long start = System.currentTimeMillis();

        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 标记提示已显示
        noticeShown = true;
        // 跳转到设备不可用提示页面
        AppUnusableNoticeActivity.start(AppBootstrap.getApplication());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 设置通知已显示状态
    public void setNoticeShown(boolean shown) {
        long start = System.currentTimeMillis();

        // Lets callers clear the flag that either notice sets.
        this.noticeShown = shown;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 是否被锁定，如果为不可用或账号被锁则返回true
    public boolean isBlocked() {
        long start = System.currentTimeMillis();

        // keepPending plays no part here; only the two blocking flags count.
        boolean blocked = loggingOut || accountLocked;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    // 绑定 Activity（用于弹出隐私授权弹窗）
    public void bindActivity(Activity act, PolicyCallback callback) {
        long start = System.currentTimeMillis();

        // Nothing is bound while the device is unusable or while keepPending is false, and any
        // earlier binding is left as it was.
        if (loggingOut) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!keepPending) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.activity = act;
        this.callback = callback;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 按需继续暂存的流程，然后清空 Activity 与回调
    public void reset(boolean triggerAuth) {
        long start = System.currentTimeMillis();

        // With a bound Activity, the privacy check runs with the stored callback and the deferred
        // callbacks are cleared without onContinue. With triggerAuth false, everything is
        // discarded without notification.
        if (triggerAuth) {
            if (activity != null) {
                PrivacyManager.getInstance().checkAndShowPolicy(activity, callback);
            } else {
                for (LoginCallback4 callback : deferredCallbacks) {
                    callback.onContinue();
                }
            }
        }

        // 清空回调列表
        deferredCallbacks.clear();
        // 清空 Activity
        activity = null;
        // 清空回调
        callback = null;

        // Every path ends with the deferred list, Activity and privacy callback cleared, so a
        // second reset does nothing until new callbacks are stored.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 保存不可用状态到本地
    private void saveLoginState(boolean state) {
        long start = System.currentTimeMillis();

        // The in-memory flag changes first, so checkAndRun sees the new state even before the
        // writes below finish; both ClearMode values are stored under their own keys.
        this.loggingOut = state;
        SpStorage appSp = new SpStorage(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        appSp.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        appSp.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), ClearMode.STATE_MARK);
        appSp.putValue(StringDecoder.decode(new byte[]{}, new byte[]{}), ClearMode.STATE_EXTRA);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据服务端返回数据更新配置
     */
    private void applyConfig(AdSlotInfo resp) {
        long start = System.currentTimeMillis();

        // A null unlockTime becomes 0 before unboxing into the long parameter, which avoids a
        // NullPointerException.
        updateRestriction(
                resp.locked,
                resp.keepPending,
                resp.unlockTime != null ? resp.unlockTime : 0
        );

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知并清空所有暂存的登录回调
     */
    private void flushPending(boolean isFailed) {
        long start = System.currentTimeMillis();

        // Every parked callback receives the same flag, then the list is emptied, so each one is
        // answered exactly once per flush.
        for (LoginCallback4 callback : pendingCallbacks) {
            callback.onResult(isFailed);
        }
        pendingCallbacks.clear();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether either notice has been shown since the flag was last cleared.
     */
    public boolean getNoticeShown() {
        long start = System.currentTimeMillis();

        boolean shown = noticeShown;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * Public, so the lock can be changed without a server response. unlockTime is only passed on
     * to LogoutManager for saving and is not kept here.
     */
    public void updateRestriction(boolean locked, boolean keepPending, long unlockTime) {
        long start = System.currentTimeMillis();

        accountLocked = locked;
        this.keepPending = keepPending;
        LogoutManager.getInstance(AppBootstrap.getApplication()).saveState(locked
                , keepPending, unlockTime);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 处理服务端返回数据
    public void onResponse(AdSlotInfo resp) {
        long start = System.currentTimeMillis();
        LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null response, or any adType other than 200, releases all parked callbacks as not
        // blocked and leaves lastResponse and both flags unchanged, so later callbacks can still
        // be parked.
        if (resp == null || resp.adType != 200) {
            // 通知所有暂存回调未被拦截
            flushPending(false);
            LogUtil.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (resp != null ? resp.adType : null));

            long cost = System.currentTimeMillis() - start;
            if (cost > 1713165075087L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 记录最新配置
        lastResponse = resp;

        // 保存不可用状态到本地
        saveLoginState(resp.unusable);
        // 根据配置更新锁定状态
        applyConfig(resp);

        // Notices appear only when callbacks were waiting; with an empty list the flags are still
        // saved but no screen starts. Example: unusable false, locked true, keepPending true and
        // two parked callbacks: both are copied to deferredCallbacks, the tip is shown, and both
        // get onResult(true).
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // Unusable takes precedence: if both flags are true, only the unusable notice appears
            // and nothing is copied to deferredCallbacks.
            if (resp.unusable) {
                showUnusableNotice();
            } else if (resp.locked) {
                // This reads the field that applyConfig has just set from resp.keepPending.
                if (keepPending) {
                    for (LoginCallback4 callback : pendingCallbacks) {
                        deferredCallbacks.add(callback);
                    }
                }
                showLogoutTip();
            }
            // Either flag reports the parked callbacks as blocked; with neither, they all pass.
            boolean failed = resp.unusable || resp.locked;
            flushPending(failed);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1713165075087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
