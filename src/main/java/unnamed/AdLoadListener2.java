package unnamed;

import android.app.Application;
import android.content.Context;

/** A module that ServiceLocator hands out; it is given the Application when it is created. */
public interface AdLoadListener2 {
    void attachApplication(Application application);

    Application getApplication();

    Context getContext();
}
