// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), not served by any registry: a plain
// replacement with only the members the project calls. NativeExpressADView: a template ad's view;
// render() reports success, its showing the exposure, a click the click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed, destroyed;
    String bidResult;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        TextView text = new TextView(context);
        text.setText("Ad " + posId);
        addView(text);
        setOnClickListener(v -> {
            if (!destroyed && this.listener != null) this.listener.onADClicked(this);
        });
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return "";
            }
        };
    }

    public java.util.Map<String, Object> getExtraInfo() {
        java.util.Map<String, Object> info = new java.util.HashMap<>();
        info.put("pos_id", posId);
        return info;
    }

    public void sendWinNotification(int price) {
        bidResult = "win:" + price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        bidResult = "loss:" + price + ":" + reason + ":" + winner;
    }

    /**
     * Rendering always succeeds here and never calls onRenderFail, which the SDK can; View.post
     * also holds the call until the view is attached, so success arrives only once it is in a
     * window.
     */
    public void render() {
        post(() -> {
            if (!destroyed && listener != null) listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !destroyed && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
