package unnamed;

import android.content.Context;

/** The SDK's consent check (ConsentChecker, handed out through SdkInitDelegate): the daily consent flag and its reset. */
public interface AdShowListener {
    void queryResult(ResultCallback5<Boolean> callback);

    void attachContext(Context context);
}
