package unnamed;

import android.content.Context;

/** The consent check a module offers (ConsentChecker; SdkInitDelegate hands it on). */
public interface AdShowListener {
    /** Tells the callback whether the user consented (the day's answer is reused). */
    void checkStatus(ResultCallback5<Boolean> callback);

    /** Forgets the answer and shares the app info again. */
    void reset(Context context);
}
