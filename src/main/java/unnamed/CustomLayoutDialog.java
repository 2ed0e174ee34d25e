/*
 * Dialog that inflates a layout once in its constructor and installs that view in onCreate. It
 * keeps a flag telling whether it is between onStop and the next onStart, and it lets show and
 * dismiss fail without throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomLayoutDialog extends Dialog {
    private boolean stopped;
    private int layoutId;
    public View contentView;

    public CustomLayoutDialog(Activity activity, int layoutId) {
        this(activity, R.style.customDialog, layoutId);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Available right after construction, before the dialog is shown.
     */
    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStart() {
        stopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        // isStopped reports true from here until the next onStart.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // An exception from show is dropped, and its message is logged only in debug builds.
            if (DebugConfig.isDebug()) LogUtil.info(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        }

    }

    public CustomLayoutDialog(Activity context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        // Inflated with no parent view; onCreate attaches it through setContentView.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }
}
