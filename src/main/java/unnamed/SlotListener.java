package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Builds the view an ad of a slot is shown in (SlotState's listener, set by AdWrapper from its view provider). */
public interface SlotListener {
    AdStyle createView(int type, Context context, ViewGroup parent, AdBase<?> ad);
}
