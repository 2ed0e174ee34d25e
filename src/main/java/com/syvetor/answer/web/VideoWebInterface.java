/*
 * Serves as the JavaScript bridge between a page in a DWebView and a native video host held
 * through a weak reference. Most bridge methods take a JSON object from the page, read a field or
 * parse it into a bean, and pass the result to the VideoHost, often by posting to the UI thread
 * through HandlerUtils.runOnUiThread. setContainer must be called first; until then, or once the
 * host is collected, the calls return null or "" or do nothing. The splash flow shares the
 * cpOnSPage2 field: preloadSplashInnerA warms up a page, showSplashInnerA creates or reuses a
 * CPOnSPage2 and streams numeric lifecycle codes back through the CompletionHandler, and
 * hideSplashInnerA dismisses it and clears the field.
 */
package com.syvetor.answer.web;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AdResult2;
import unnamed.ConfigEntry;
import unnamed.DebugConfig;
import unnamed.JsBridge;
import unnamed.HandlerUtils;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;
import unnamed.VideoHost;
import unnamed.WebConfig;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements JsBridge {

    /**
     * Created lazily in showSplashInnerA with the context of the host's answer view and set back
     * to null by hideSplashInnerA. Between the two, every show reuses the same instance. It is
     * read and written only inside UI-thread runnables, so show and hide stay in order.
     */
    private CPOnSPage2 cpOnSPage2;

    /**
     * Held weakly so the bridge does not keep the host alive. Someone else must hold a strong
     * reference to the host, or the bridge calls start finding no container.
     */
    public WeakReference<VideoHost> containerReference;

    /**
     * Left empty, as is onDestroy. The bridge gets its host from setContainer, not from the web
     * view lifecycle.
     */
    @Override
    public void onCreate(DWebView dWebView, WebConfig injectJSContainer) {

    }

    @Override
    public void onDestroy(DWebView dWebView) {

    }

    /**
     * Returns null both when setContainer was never called and when the host has been garbage
     * collected. Every caller checks for null before using the result.
     */
    public VideoHost getContainer() {
        if (containerReference != null) {
            return containerReference.get();
        }
        return null;
    }

    // Adds the ad source details of the worker to the progress payload.
    private void makeSourceCallback(AdManager adWorker, JSONObject progress) {
        // A null worker or a worker without a result leaves the payload unchanged, so the page
        // then sees only the page id and status code.
        if (adWorker != null) {
            AdResult2 adResult = adWorker.getAdResult();
            if (adResult != null) {
                String adId = adResult.getAdId();
                String sourceName = adResult.getPlatform();
                double price = adResult.getEcpm();
                try {
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                    AInfoAdSourceType sourceType = adResult.getAdSourceType();
                    // The source type entry is added only when the result has one. The other
                    // source fields are always written once a result exists.
                    if (sourceType != null) {
                        progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType.getType());
                    }
                    // In test mode a configured ecpm replaces the real price.
                    if (DebugConfig.isTestMode()) {
                        String ecpm = getTestEcpm();
                        // An empty or missing test value falls back to the worker's real ecpm.
                        // Test mode therefore only overrides the price when a value is configured.
                        if (!TextUtils.isEmpty(ecpm)) {
                            progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                        }else{
                            progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                        }
                    } else {
                        progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the override from MediaStoreSettings with "" as the default. Any exception also yields
     * "", which makes makeSourceCallback use the real price.
     */
    private String getTestEcpm() {
        String ecpm = "";
        try {
            ecpm = MediaStoreSettings.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }

    /**
     * Each call replaces the reference. Calling it with null gives a reference whose get is null,
     * so the bridge then acts as if no host were set.
     */
    public void setContainer(VideoHost container) {
        this.containerReference = new WeakReference<>(container);
    }

    @JavascriptInterface
    public String getSelectionBoxArea(JSONObject object) {
        VideoHost container = getContainer();
        if (container != null) {
            List rectList = container.getDisableTouchAreas();
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(rectList);
            info += StringDecoder.decode(new byte[]{}, new byte[]{}) + ScreenUtils.getScreenHeight();
            return JSON.toJSONString(rectList);
        }
        return null;
    }

    @JavascriptInterface
    public String getContainerSize(JSONObject object) {
        // Passes the host's size string through unchanged. With no host it returns "" rather than
        // null.
        VideoHost container = getContainer();
        if (container != null) {
            String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        // optString gives "" when the field is missing.
        String areas_string = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This parse is not wrapped in a try block, unlike videoInit, so malformed array text
        // throws out of the bridge call before the host is reached.
        List<DisableTouchAreaBean> areas = JSON.parseArray(areas_string, DisableTouchAreaBean.class);

        VideoHost container = getContainer();
        if(container != null){
            // Called directly on the bridge thread, not posted to the UI thread, so the host must
            // accept this call from that thread.
            container.setDisableTouchAreas(areas);
        }
    }

    @JavascriptInterface
    public void videoInit(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        VideoHost container = getContainer();
        if(container != null){
            // A parse failure is only logged and leaves initBean null. loadVideoInit then receives
            // null and must handle that case.
            VideoInitBean initBean = null;
            try {
                initBean = JSON.parseObject(object.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The value is copied into a final local because the anonymous Runnable can only
            // capture effectively final variables.
            VideoInitBean finalInitBean = initBean;
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.loadVideoInit(finalInitBean);
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void setUserLabel(JSONObject object) {

    }

    @JavascriptInterface
    public void setNewChallengeData(JSONObject object) {
        if(object == null){
            return;
        }

        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // This follows the same parse-then-post path as videoInit but ends in onVideoInit instead
        // of loadVideoInit.
        VideoHost container = getContainer();
        if(container != null){
            VideoInitBean initBean = null;
            try {
                initBean = JSON.parseObject(object.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            VideoInitBean finalInitBean = initBean;
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.onVideoInit(finalInitBean);
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void videoCanAnswer(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // optBoolean returns false when the field is missing or not a boolean. For example, a
        // payload without the flag disables touch on the host.
        boolean can_answer = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoHost container = getContainer();
        if(container != null){
            // Applied directly on the bridge thread, like setDisableTouchAreas.
            container.setTouchEnabled(can_answer);
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject object) {
        if(object == null){
            return;
        }
        // A missing flag reads as false, so guideAnswer(false) is posted.
        boolean guide = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoHost container = getContainer();
        if(container != null){
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.guideAnswer(guide);
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void pageSelect(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        // Unlike videoInit, parsing happens before the host check. A failed parse still reaches
        // onAnswerCallback as null.
        AnswerWebCallbackBean bean = null;
        try {
            bean = JSON.parseObject(object.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoHost container = getContainer();
        if(container != null){
            AnswerWebCallbackBean finalBean = bean;
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.onAnswerCallback(finalBean);
                }
            }, false);
        }

    }

    @JavascriptInterface
    public void videoShow(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        // A missing flag reads as false, so the host is told to hide the video.
        boolean show = object.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoHost container = getContainer();
        if(container != null){
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.showVideo(show);
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        VideoHost container = getContainer();
        if(container != null){
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup splashContainer = container.getAnswerView();
                    if (splashContainer != null){
                        // The page id is read inside the runnable, and only when the answer view
                        // exists. A missing id becomes "".
                        String pageId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        CPOnSPage2.Companion.warmUp(splashContainer, pageId);
                    }
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void showSplashInnerA(JSONObject object, CompletionHandler handler) {
        // A null request returns without calling the handler, so the page gets no progress data at
        // all.
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());

        VideoHost container = getContainer();
        if(container != null){
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShowSplashInnerABean bean = null;
                    try {
                        // Parsed on the UI thread. A failed parse leaves bean null, and the splash
                        // is then shown with a null custom view instead of an AnswerAView.
                        bean = JSON.parseObject(object.toString(), ShowSplashInnerABean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ViewGroup splashContainer = container.getAnswerView();
                    if (splashContainer != null){
                        // The instance made here keeps the context of the first answer view until
                        // hideSplashInnerA clears it.
                        if (cpOnSPage2 == null){
                            cpOnSPage2 = new CPOnSPage2(splashContainer.getContext());
                        }

                        AnswerAView view = null;
                        if (bean != null){
                            view = new AnswerAView(splashContainer.getContext());
                            view.bind(bean);
                        }

                        String pageId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Duration defaults to 5000 when absent. For example, a request with only
                        // a page id shows for 5000.
                        long duration = object.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000L);
                        // This one object is shared by all callbacks of this show. Each callback
                        // adds to it, so entries from an earlier callback, such as the error
                        // message from onError, remain in later payloads unless the same key is
                        // written again.
                        JSONObject progress = new JSONObject();
                        try {
                            // The page id goes in first, so every payload the page receives
                            // carries it. A failing put is silently ignored.
                            progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
                        } catch (JSONException ignored) {
                        }
                        // Each callback reports its own status code back to the page.
                        cpOnSPage2.show(splashContainer, view, pageId, duration, new CPOnSPage2.Callback2() {

                            @Override
                            public void onLoad() {
                                super.onLoad();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                                    // The source details come from the worker returned by the
                                    // callback's getController at the time of each event. If that
                                    // is null, no source fields are added for this event.
                                    makeSourceCallback(getController(), progress);
                                    // The callbacks only call setProgressData and never complete
                                    // the handler, so the page can receive several updates for one
                                    // show call.
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onReady() {
                                super.onReady();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            // onShown sends nothing to the page. There is no status code for this
                            // event, unlike the other callbacks, which use 1 to 10.
                            @Override
                            public void onShown() {
                                super.onShown();
                            }

                            @Override
                            public void onDismiss() {
                                super.onDismiss();
                                try {
                                    // Code 9 marks the dismiss event. Dismiss also happens when
                                    // hideSplashInnerA calls dismiss, if CPOnSPage2 invokes this
                                    // callback then.
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onClose() {
                                super.onClose();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                try {
                                    // Code 10 marks cancel. Codes overall map init 1, message 2,
                                    // load 3, ready 4, error 5, complete 6, start 7, close 8,
                                    // dismiss 9, cancel 10.
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {

                                }
                            }

                            @Override
                            public void onInit() {
                                super.onInit();
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {
                                }
                            }

                            @Override
                            public void onMessage(String message) {
                                super.onMessage(message);
                                try {
                                    // The message text itself is not added to the payload. Only
                                    // code 2 and the source details are sent.
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {
                                }
                            }

                            @Override
                            public void onError(ConfigEntry error) {
                                super.onError(error);
                                try {
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                                    // The error's message is added next to code 5. Because the
                                    // payload object is shared, later events from this show also
                                    // carry it.
                                    progress.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                                    makeSourceCallback(getController(), progress);
                                    handler.setProgressData(progress.toString());
                                } catch (JSONException ignored) {
                                }
                            }
                        });
                    }
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void hideSplashInnerA(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This needs no host, so it still works after the host is gone. A hide with no
                // earlier show does nothing.
                if (cpOnSPage2 != null){
                    cpOnSPage2.dismiss();
                    // Clearing the field makes the next showSplashInnerA build a new CPOnSPage2
                    // with the current answer view's context.
                    cpOnSPage2 = null;
                }
            }
        }, false);
    }

    @JavascriptInterface
    public void resetVideoAnswer(JSONObject object) {
        if(object == null){
            return;
        }
        String info = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(object.toString());
        VideoHost container = getContainer();
        if (container != null){
            // The reset is posted to the UI thread like the other host view changes. It only
            // reaches the host when the weak reference is still set.
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.resetVideo();
                }
            }, false);
        }
    }
}
