/*
 * Process-wide singleton that hands global ad configuration requests to one GlobalConfigRequest
 * and relays the outcome to a ResultCallback2 typed on AdConfig3. getInstance must be called
 * first: the Context passed on that first call builds the shared client. fetch and post both go
 * through that client, reporting success with an AdConfig3 and failure with the throwable's
 * message.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class ConfigLoaderFactory {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ConfigLoaderFactory instance;
    private final GlobalConfigRequest httpClient;

    private static final String EMPTY_STRING = "";

    private ConfigLoaderFactory(Context context) {
        // Only the application context reaches the client, so the singleton does not keep the
        // Context object the first caller passed.
        context = context.getApplicationContext();

        httpClient = new GlobalConfigRequest(context);
    }

    public static ConfigLoaderFactory getInstance(Context context) {
        long startTime = System.currentTimeMillis();

        // Once the instance exists, later calls skip the lock and ignore their context argument.
        // The second null check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (ConfigLoaderFactory.class) {
                if (instance == null) {
                    instance = new ConfigLoaderFactory(context);
                }
            }
        }
        ConfigLoaderFactory result = instance;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void fetch(ResultCallback2<AdConfig3> resultListener) {
        long startTime = System.currentTimeMillis();

        // The success value is forwarded unchanged through a method reference, while errors are
        // reduced to throwable.getMessage(), which may be null.
        httpClient.fetchGlobalConfig(resultListener::onSuccess, throwable -> {
            long entryTime2 = System.currentTimeMillis();

            resultListener.onError(throwable.getMessage());

            long exitTime2 = System.currentTimeMillis();
            long executionTime = exitTime2 - entryTime2;
            if (executionTime > 1713165074832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime1 = System.currentTimeMillis();
        long duration = endTime1 - startTime;
        if (duration > 1713165074832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void post(ResultCallback2<AdConfig3> resultListener) {
        long startTime = System.currentTimeMillis();

        httpClient.postGlobalConfig(object -> {
            long entryTime2 = System.currentTimeMillis();

            // The raw response is turned into text with toString and parsed by fastjson into
            // AdConfig3; a parse exception is thrown inside this callback and does not reach
            // onError.
            resultListener.onSuccess(JSON.parseObject(object.toString(), AdConfig3.class));

            long exitTime2 = System.currentTimeMillis();
            long executionTime = exitTime2 - entryTime2;
            if (executionTime > 1713165074832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, throwable -> {
            long entryTime3 = System.currentTimeMillis();

            resultListener.onError(throwable.getMessage());

            long exitTime3 = System.currentTimeMillis();
            long executionTime = exitTime3 - entryTime3;
            if (executionTime > 1713165074832L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1713165074832L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
