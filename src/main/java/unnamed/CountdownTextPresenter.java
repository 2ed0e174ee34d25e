/*
 * Writes each countdown tick's seconds into the TextView kept by the superclass, formatting it
 * with a decoded pattern, and hides the view once the count drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextPresenter extends WeakTextViewHolder {

    public CountdownTextPresenter(TextView textView) {
        super(textView);
    }

    @Override
    public void onCountdownTick(int seconds) {
        long timeMillis = System.currentTimeMillis();
        TextView textView = getView();
        if (textView != null) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds));
        }
        // The text is set before this check, so a tick of -1 is first written into the view and
        // then the view is hidden.
        if (seconds < 0) {
            ViewUtils.hide(textView);
        }
        long currentTimeMillis = System.currentTimeMillis() - timeMillis;
        if (currentTimeMillis > 1713165075126L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
