/*
 * A Dialog that stores one ResultListener. The constructor passes only the context on to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class TextInputDialog extends Dialog {
    private ResultListener resultListener;

    public TextInputDialog(Context context, String message) {
        super(context);
    }

    public void setResultListener(ResultListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.resultListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A single-method String callback; setResultListener replaces any listener stored before it.
     */
    public interface ResultListener {
        void onResult(String result);
    }
}
