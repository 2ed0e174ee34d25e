/*
 * Loads one draw ad through the KsAdSDK load manager, keeps the first ad returned, and attaches it
 * to the slot's container when shown. loadSdkAd passes loadDrawAd2 to runWhenSdkReady, and
 * loadDrawAd2's asynchronous callback stores drawAd and interactionListener, applies bid extras,
 * and reports the result through onLoadSuccess or onLoadFailed from KuaishouBidAdAdapter. showAd
 * and getExtraInfo read that stored ad, so they only have an ad to work with after a load has
 * succeeded. Of the interaction events, only clicks and shows reach the adapter's listener; video
 * playback events are just logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adapter for draw ads; both fields below stay null until onDrawAdLoad receives a list whose first
 * element is non-null.
 */
public class DrawAdPresenter extends KuaishouBidAdAdapter {
    /**
     * First ad of the latest successful load; getExtraInfo calls getClass on it directly, so it
     * needs a load to have succeeded first.
     */
    private KsDrawAd drawAd;

    /**
     * Kept as a field so showAd can set the same listener on the ad again right before adding its
     * view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public DrawAdPresenter(Context context, AbstractAdLoader2 loader, PositionConfigBean.PositionConfigItem uuConfig, AdListener2 listener, SlotState slotState, String tag) {
        super(context, loader, uuConfig, listener, slotState, tag);
    }


    @Override
    public void loadSdkAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadDrawAd2();
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075322L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the request from buildSceneBuilder and starts the load; the result arrives later in
     * the listener below, so drawAd is not yet set when this method returns.
     */
    private void loadDrawAd2() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                DrawAdPresenter.this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713165075322L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long startTime = System.currentTimeMillis();
                LogUtil.error(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // Bid extras are applied from the ad's media extra info before success is
                    // reported, so they are already in place when onLoadSuccess runs.
                    applyBidExtras(drawAd.getMediaExtraInfo());
                    // Forwards clicks to listener.onAdClicked and shows to listener.onAdShowed;
                    // the five video callbacks only write log lines.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The adapter's listener may be null, so each forward is guarded.
                            if (DrawAdPresenter.this.listener != null) {
                                DrawAdPresenter.this.listener.onAdClicked();
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (DrawAdPresenter.this.listener != null) {
                                DrawAdPresenter.this.listener.onAdShowed();
                            }
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            LogUtil.info(DrawAdPresenter.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long endTime = System.currentTimeMillis();
                            if (endTime - startTime > 1713165075321L) {
                                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // Attached here at load time and again in showAd before the view is added.
                    drawAd.setAdInteractionListener(interactionListener);
                    // Success is reported only when a listener is set; with a null listener the ad
                    // is still stored but onLoadSuccess is not called.
                    if (DrawAdPresenter.this.listener != null) {
                        DrawAdPresenter.this.onLoadSuccess();
                    }

                } else {
                    // Covers the null, empty and null-first-element cases checked above.
                    DrawAdPresenter.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1713165075322L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075322L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() {
        long startTime = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, read here via reflection
        Class<?> gatewayAdClass = drawAd.getClass();
        AdTemplate adTemplate;
        try {
            Field field = gatewayAdClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The field is private, so access checks must be turned off before field.get can read
            // it.
            field.setAccessible(true);
            adTemplate = (AdTemplate) field.get(drawAd);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        // Returns the first AdInfo of the template; a null template or an empty adInfoList gives
        // null.
        AdInfo adInfo = adTemplate !=null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075322L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // With no slotState or no container there is nowhere to place the view, so nothing is
            // shown and no error is raised.
            if (slotState != null && slotState.getContainer() != null) {
                // The listener is set again before adding the view, so the show and click events
                // from this display reach the adapter.
                drawAd.setAdInteractionListener(interactionListener);
                slotState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075322L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1713165075322L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
