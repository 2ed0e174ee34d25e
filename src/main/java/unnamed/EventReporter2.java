/*
 * Sends analytics events through AnalyticsManager. sendEvent tracks on the caller's thread, while
 * postEvent hands sendTimed to RunnableExecutor's background path so the caller does not wait on
 * tracking. It also gives the inherited network client its base URL from a decoded string. It can
 * issue a request through that client whose response is only logged. The mContext field from the
 * base class is what the analytics instance is obtained with.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * EventReporter2 - 事件上报
 */
public class EventReporter2 extends BaseNetworkClient {

    public EventReporter2(Context context) {
        super(context);
    }

    /**
     * 异步发送一个事件，传入事件的标签及对应的JSON对象
     */
    public void postEvent(String tag, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();
        // RunnableExecutor.runInBackground 将实际发送事件的操作交给执行器执行
        RunnableExecutor.runInBackground(() -> sendTimed(tag, jsonObject));
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075462L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送一个事件，传入事件的tag和事件对应的JSONObject
     */
    private void sendTimed(String tag, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();

        // Delegates to the public sendEvent, so background and direct sends share one tracking
        // path.
        sendEvent(tag, jsonObject);

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075462L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String tag, JSONObject jsonObject) {
        long t0 = System.currentTimeMillis();

        // The analytics instance is looked up on every call from the inherited context rather than
        // kept in a field.
        AnalyticsManager.getInstance(mContext).track(tag, jsonObject);

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075462L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the base URL the inherited client uses to build requests.
     */
    @Override
    public String getBaseUrl() {
        long t0 = System.currentTimeMillis();

        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1713165075462L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchAndProcess(String url) {
        long t0 = System.currentTimeMillis();

        // Builds a session for the given URL and sends it. The listener ignores the response
        // contents and only writes a debug log, so callers get nothing back from this method.
        createHttpSession().setUrl(url).setMethod(0)
            .setResponseListener(response -> {
                // 响应到达后只记录一条日志，不使用响应内容
                long t1 = System.currentTimeMillis();

                LogUtil.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1713165075462L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .build()
            .sendRequest();

        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1713165075462L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
