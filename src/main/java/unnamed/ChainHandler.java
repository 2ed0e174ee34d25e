package unnamed;

import android.content.Context;

/** One link of a chain of responsibility: handles the request or passes it to the next link. */
public interface ChainHandler {
    ChainHandler getNext();

    void setNext(ChainHandler handler);

    boolean handleRequest(Context context, String value);
}
