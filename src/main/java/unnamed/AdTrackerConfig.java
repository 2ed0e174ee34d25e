package unnamed;

import android.content.Context;

/** The location module the SDK asks for the user's city (implemented by LocationModule). */
public interface AdTrackerConfig extends AdLoadListener2 {
    int getPriority(Context context);

    int getOrder(Context context);

    String getCurrentCity();

    void requestLocation(Context context, ResultCallback2<Boolean> callback);
}
