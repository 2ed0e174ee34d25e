/*
 * Builds two AdEventListener fan-outs from the caller's lists and returns one of them by an
 * integer type. Both inner listeners treat a ConfigEntry2 the same way. A non-null entry whose
 * isEmpty() is true is passed on directly when isEnabled() is true; otherwise it is passed on only
 * after UserService.requestUserInfo reports success or failure. Any other entry, or a null one
 * replaced by a placeholder with count -1, is passed on at once. FallbackListener notifies its
 * primary listener first and then its list, while BroadcastListener notifies only its list. Each
 * clears its list after delivering a result, but onResp goes out without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 带有用户信息获取功能的监听器分发器，结果需要时先请求用户信息再分发
 */
public class ResultDispatcher {

    private final AdEventListener broadcastListener; // 广播监听器（全量触发）
    private final AdEventListener chainListener;     // 主监听器加监听器列表

    /**
     * 构造函数
     * @param listeners 主监听器之外的监听器列表
     * @param broadcast 广播监听器列表
     * @param primary 主监听器
     */
    public ResultDispatcher(List<AdEventListener> listeners,
                            List<AdEventListener> broadcast,
                            AdEventListener primary) {
        // The lists are stored as given, not copied, so clearing them after a result also empties
        // the caller's own list objects.
        this.broadcastListener = new BroadcastListener(broadcast);
        this.chainListener = new FallbackListener(primary, listeners);
    }

    /**
     * 获取指定类型的监听器
     * @param type 1-广播监听器，2-主监听器加列表的监听器，其他值返回广播监听器
     * @return 对应的监听器实例
     */
    public AdEventListener getListener(int type) {
        long nanos = System.currentTimeMillis();
        // Type 1 gives the broadcast listener and type 2 gives the chain listener. Any other
        // value, such as 0 or 3, falls through to the broadcast listener.
        if (type == 1) {
            AdEventListener temp = broadcastListener;
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return temp;
        } else if (type == 2) {
            AdEventListener temp1 = chainListener;
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return temp1;
        }
        AdEventListener temp2 = broadcastListener;
        long elapsedMillis =  System.currentTimeMillis() - nanos;
        if(elapsedMillis>1713165074734L) {
            System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return temp2;
    }

    /**
     * 先通知主监听器再通知列表中的监听器
     * 实现逻辑：结果非空且需要用户信息时，先请求用户信息再分发结果
     */
    public static final class FallbackListener implements AdEventListener {
        /**
         * Must be a mutable list, because dispatchResult calls clear on it; an unmodifiable list
         * would throw UnsupportedOperationException there.
         */
        private final List<AdEventListener> callbacks; // 待触发的监听器列表
        /**
         * May be null, and each use checks for that. Unlike the list it is never cleared, so it
         * receives every later result.
         */
        private AdEventListener defaultHandler; // 主监听器

        /**
         * 构造函数
         * @param first 主监听器
         * @param callbacks 其他监听器列表
         */
        public FallbackListener(AdEventListener first, List<AdEventListener> callbacks) {
            this.callbacks = callbacks;
            this.defaultHandler = first;
        }

        /**
         * 内部结果分发方法，分发后清空监听器列表
         * @param entry 结果实体
         */
        private void dispatchResult(ConfigEntry2 entry) {
            long nanos = System.currentTimeMillis();
            AdEventListener temp = defaultHandler;
            if(temp!= null) {
                temp.onResult(entry);
            }

            // Null elements in the list are skipped rather than failing the loop.
            for(AdEventListener handler  : callbacks) {
                if(handler  != null) {
                    handler.onResult(entry);
                }
            }

            // Cleared only after every listener in the list has been called. From now on, results
            // and onResp calls reach only the primary listener until something adds to the list
            // again.
            callbacks.clear();
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 错误处理方法
         * @param error 错误信息
         */
        private void dispatchError(VolleyError error) {
            long nanos = System.currentTimeMillis();
            ConfigEntry2 entry = new ConfigEntry2();
            // A YGServerError supplies its own error code. Any other VolleyError, such as a
            // network failure, gets count -1, the same value used for a null entry.
            if (error instanceof YGServerError) {
                entry.setCount(((YGServerError) error).getErrorCode());
            } else {
                entry.setCount(-1);
            }
            // error is dereferenced here, so a null error would throw; the title is whatever
            // getMessage returns, which can be null.
            entry.setTitle(error.getMessage());
            dispatchResult(entry);
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 用户信息获取成功的处理方法
         * @param entry 结果实体
         * @param userInfo 用户信息
         */
        private void dispatchUserInfo(ConfigEntry2 entry, UserInfo userInfo) {
            long nanos = System.currentTimeMillis();
            // userInfo is only logged; the entry is passed on exactly as it was received here.
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(entry);
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 核心结果处理逻辑
         * @param entry 原始结果
         */
        @Override
        public void onResult(ConfigEntry2 entry) {
            long nanos = System.currentTimeMillis();
            // Only a non-null entry whose isEmpty() is true can go through the user-info request;
            // everything else goes to the else branch below.
            if (entry != null && entry.isEmpty()) {
                if (entry.isEnabled()) {
                    dispatchResult(entry);
                } else {
                    // A separate local is needed because entry is reassigned in the else branch,
                    // so it is not effectively final and the lambda cannot capture it.
                    ConfigEntry2 entry1 = entry;
                    // Dispatch happens inside the success or failure callback, so listeners are
                    // notified only if UserService calls one of them.
                    ServiceLocator.get(UserService.class).requestUserInfo(entry, (userInfo -> {
                        this.dispatchUserInfo(entry1, userInfo);
                    }), (error -> {
                        this.dispatchError(error);
                    }));
                }
            } else {
                // A null result becomes a placeholder entry with count -1, so listeners never
                // receive null from this path.
                if (entry == null) {
                    entry = new ConfigEntry2();
                    entry.setCount(-1);
                    entry.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(entry);
            }

            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * User info sent to this listener is dropped and not forwarded to any listener.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long nanos = System.currentTimeMillis();
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long nanos = System.currentTimeMillis();
            AdEventListener temp = defaultHandler;
            if(temp!= null) {
                temp.onResp(resp);
            }
            for(AdEventListener handler  : callbacks) {
                if(handler  != null) {
                    handler.onResp(resp);
                }
            }
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074734L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }

    /**
     * 广播监听器，同时触发所有注册的监听器
     */
    public static final class BroadcastListener implements AdEventListener {
        /**
         * Stored as given and cleared after each result, the same as in FallbackListener.
         */
        private final List<AdEventListener> callbacks; // 待触发的监听器列表

        /**
         * 构造函数
         * @param callbacks 监听器列表
         */
        public BroadcastListener(List<AdEventListener> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * 内部结果分发方法，分发后清空监听器列表
         * @param entry 结果实体
         */
        private void dispatchResult(ConfigEntry2 entry) {
            long nanos = System.currentTimeMillis();
            // There is no primary listener here; only list entries are called, and null entries
            // are skipped.
            for(AdEventListener handler  : callbacks) {
                if(handler  != null) {
                    handler.onResult(entry);
                }
            }

            // After the first result, the list is empty, so later results and responses reach no
            // one until something adds to it again.
            callbacks.clear();

            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 错误处理方法
         * @param error 错误信息
         */
        private void dispatchError(VolleyError error) {
            long nanos = System.currentTimeMillis();
            ConfigEntry2 entry = new ConfigEntry2();
            // The same error mapping as FallbackListener: a YGServerError code, or -1 for any
            // other VolleyError.
            if (error instanceof YGServerError) {
                entry.setCount(((YGServerError) error).getErrorCode());
            } else {
                entry.setCount(-1);
            }
            entry.setTitle(error.getMessage());
            dispatchResult(entry);
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 用户信息获取成功的处理方法
         * @param entry 结果实体
         * @param userInfo 用户信息
         */
        private void dispatchUserInfo(ConfigEntry2 entry, UserInfo userInfo) {
            long nanos = System.currentTimeMillis();
            // Logs userInfo and then passes the entry on unchanged.
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(entry);

            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        /**
         * 核心结果处理逻辑
         * @param entry 原始结果
         */
        @Override
        public void onResult(ConfigEntry2 entry) {
            long nanos = System.currentTimeMillis();
            // The same branching as FallbackListener. The early return after direct dispatch leads
            // to the same result as falling through.
            if (entry != null && entry.isEmpty()) {
                if (entry.isEnabled()) {
                    dispatchResult(entry);
                    long elapsedMillis =  System.currentTimeMillis() - nanos;
                    if(elapsedMillis>1713165074733L) {
                        System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return;
                } else {
                    // A final copy for the lambda, because entry may be reassigned further down.
                    ConfigEntry2 entry1 = entry;
                    ServiceLocator.get(UserService.class).requestUserInfo(entry, (userInfo -> {
                        this.dispatchUserInfo(entry1, userInfo);
                    }), (error -> {
                        this.dispatchError(error);
                    }));
                }
            } else {
                // A null entry becomes a count -1 placeholder before it is passed on.
                if (entry == null) {
                    entry = new ConfigEntry2();
                    entry.setCount(-1);
                    entry.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(entry);
            }

            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long nanos = System.currentTimeMillis();
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }

        @Override
        public void onResp(BaseResp resp) {
            long nanos = System.currentTimeMillis();
            // Reaches only the listeners still in the list, and none at all once a result has
            // cleared it.
            for(AdEventListener handler  : callbacks) {
                if(handler  != null) {
                    handler.onResp(resp);
                }
            }
            long elapsedMillis =  System.currentTimeMillis() - nanos;
            if(elapsedMillis>1713165074733L) {
                System.out.println(String.valueOf(elapsedMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        }
    }
}
