/*
 * Wraps a ViewProvider, passes it to NativeAdViewWrapper while keeping its own reference, and
 * forwards countdown-view and position calls to it, printing the elapsed time when a call passes a
 * fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimedViewWrapper extends NativeAdViewWrapper implements ViewProvider{

    /**
     * Same object passed to the superclass constructor; both overrides call it directly.
     */
    public final ViewProvider delegate2;

    public TimedViewWrapper(ViewProvider delegate){
        super(delegate);
        delegate2 = delegate;
    }

    @Override
    public TextView getCountdownView() {
        long now = System.currentTimeMillis();
        TextView view = delegate2.getCountdownView();
        long due = System.currentTimeMillis() - now;

        if (due > 1713165075345L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setPosition(int pos) {
        long now = System.currentTimeMillis();
        delegate2.setPosition(pos);
        long due = System.currentTimeMillis() - now;

        if (due > 1713165075345L) {
            System.out.println(due + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
