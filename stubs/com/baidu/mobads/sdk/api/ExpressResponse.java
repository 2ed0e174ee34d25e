// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), not served by any registry: a plain
// replacement with only the members the project calls. ExpressResponse: a template ad; render() builds
// its view (a click on it reports the click, its showing the exposure).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ExpressResponse extends StandInAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private TextView view;
    private boolean exposed;

    ExpressResponse(Context context, String placementId, RequestParameters parameters) {
        super(placementId);
        this.context = context;
        this.parameters = parameters;
        this.loaded = true;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (view == null) {
            view = new TextView(context);
            view.setText("Ad " + placementId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClick();
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed && listener != null) {
                        exposed = true;
                        listener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        float w = parameters != null ? parameters.width : 0;
        float h = parameters != null ? parameters.height : 0;
        post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, w, h);
        });
    }

    public boolean isAdAvailable() {
        return loaded;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String msg, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }
}
