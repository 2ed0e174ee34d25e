/*
 * Runs a result callback's onSuccess or onError through HandlerUtils.runOnUi and times the work in
 * milliseconds. Each dispatch method times the callback body inside the posted Runnable, and
 * separately times the scheduling step in the calling method, printing a line only when either
 * elapsed value exceeds its threshold.
 */
package unnamed;

/**
 * 启动onSuccess, onError方法
 */
public class CallbackRunner {

    /**
     * With a null callback nothing is posted, and only the outer timing runs.
     */
    public static <T> void dispatchSuccess(ResultCallback2<T> callback, T value) {
        long sTime = System.currentTimeMillis();

        if (callback != null) {
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {

                    // This times only the onSuccess call itself, measured wherever the Runnable
                    // runs.
                    long willsTime = System.currentTimeMillis();

                    callback.onSuccess(value);

                    long willdTime = System.currentTimeMillis() -willsTime;
                    if(willdTime > 1713165074644L){
                        System.out.println(willdTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // This measures only the time spent handing the Runnable to runOnUi, not the callback's
        // own run time.
        long dTime = System.currentTimeMillis() - sTime;

        if(dTime > 1713165074645L){
            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Takes the raw ResultCallback2 type, so any callback can receive the error message, and it
     * does so the same way onSuccess is dispatched.
     */
    public static void dispatchFailure(ResultCallback2 callback, String message) {
        long sTime = System.currentTimeMillis();

        if (callback != null) {
            HandlerUtils.runOnUi(new Runnable() {
                @Override
                public void run() {

                    long willsTime = System.currentTimeMillis();
                    callback.onError(message);
                    long willdTime = System.currentTimeMillis() - willsTime;
                    if(willdTime > 1713165074645L){
                        System.out.println(willdTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long dTime = System.currentTimeMillis() - sTime;
        if(dTime > 1713165074645L){
            System.out.println(dTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
