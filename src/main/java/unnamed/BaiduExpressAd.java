/*
 * Wraps the Baidu express ad SDK behind the base loader so that one feed ad can be loaded,
 * rendered, shown and settled in bidding. loadAd sends an asynchronous request through
 * nativeManager. On success it keeps the first ExpressResponse in expressAd, may record its ECPM,
 * attaches interaction callbacks and starts rendering. The listener hears onAdLoaded only after a
 * successful render, and every failure path reports through onLoadFailed. showAd later puts the
 * rendered view into the slot container, and bidding results go back to the SDK response:
 * biddingSuccess on exposure and biddingFail from reportBiddingFail. The static helpers let the
 * anonymous callbacks read and write this instance's fields, and each method body is wrapped in an
 * elapsed-time check that prints only above a very large threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Baidu feed-style ad adapter using ExpressResponse SDK.
 */
public class BaiduExpressAd extends BaseAdLoader {

    /**
     * One manager per adapter, built once in the constructor for this adapter's placement and
     * reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores the first returned response. showAd, reportBiddingFail,
     * createAdObject and the interaction callbacks all read this field, so each of them must
     * handle the case where no ad has loaded yet.
     */
    private ExpressResponse expressAd;
    /** Style type that is shown at three quarters of the screen width. */
    private static final int FEED_STYLE_TYPE = 41;

    /**
     * Passes every argument to the base loader first. The manager below needs the inherited
     * placementId, so it can only be built after the super call.
     */
    public BaiduExpressAd(Context context,
                          AbstractAdLoader2 adLoader,
                          PositionConfigBean.PositionConfigItem configItem,
                          AdListener2 callback,
                          SlotState trackingController,
                          String tag) {
        super(context, adLoader, configItem, callback, trackingController, tag);
        // The Baidu manager is bound to the inherited placementId, so every request from this
        // adapter targets that placement.
        nativeManager = new BaiduNativeManager(context, placementId);
    }

    /**
     * Returns as soon as the request is sent. Success or failure arrives later through the
     * ExpressAdListener below, so callers must wait for the listener and not treat the end of this
     * call as a loaded state.
     */
    @Override
    public void loadAd() {
        // Elapsed-time probe: the check at the end of the method prints only when the elapsed
        // milliseconds exceed the large constant, which an ordinary call does not reach. The same
        // pattern repeats in every method and callback of this class.
        long $jacocoTimeStart = System.currentTimeMillis();
        RequestParameters requestParams = buildRequestParameters().build();
        // The app sid comes from the report URL in the bootstrap config. It is set on the manager
        // before loadExpressAd so that this request carries it.
        nativeManager.setAppSid(AppBootstrap.getConfig().getReportUrl());
        nativeManager.loadExpressAd(requestParams, new BaiduNativeManager.ExpressAdListener() {
            // The SDK had no fill. The code and text are joined into one message, which goes to
            // onLoadFailed before the adapter is destroyed.
            @Override
            public void onNoAd(int i, String s) {
				long $jacocoTimeStart = System.currentTimeMillis();
                // Builds the message as the numeric code, then a decoded separator, then the SDK
                // text, so the code always comes first.
                String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(getTagName(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The failure is reported before destroy runs, so listeners see the error while
                // the adapter still holds its state.
                reportNoAd(BaiduExpressAd.this, errorMessage);
                releaseOnNoAd(BaiduExpressAd.this);
				long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
				if ($jacocoTimeTemp > 1713165075489L) {
					System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }

            // Handles the SDK's native failure the same way as onNoAd: a joined message,
            // onLoadFailed, then destroy. Only the helper names differ.
            @Override
            public void onNativeFail(int i, String s) {
				long $jacocoTimeStart = System.currentTimeMillis();
				String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtil.error(getFailLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                reportLoadError(BaiduExpressAd.this, errorMessage);
                releaseAd(BaiduExpressAd.this);
				long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
				if ($jacocoTimeTemp > 1713165075489L) {
					System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }

            // Receives the loaded responses. An empty or null result counts as a failure.
            // Otherwise the first response is stored, wired up and rendered, and the listener
            // hears "loaded" only after rendering succeeds.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
				long $jacocoTimeStart = System.currentTimeMillis();
                LogUtil.info(getLoadTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is reported as an error and the adapter is destroyed. The
                // early return keeps list.get(0) from throwing on an empty list.
                if (list == null || list.size() == 0) {
                    reportError(BaiduExpressAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    destroyAd(BaiduExpressAd.this);
					long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
					if ($jacocoTimeTemp > 1713165075489L) {
						System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
			        }
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                // setExpressResponse writes the field and returns the same response, so this
                // assignment stores the same reference a second time.
                expressAd = setExpressResponse(BaiduExpressAd.this, list.get(0));
                // When the base loader's isTypeFive check holds, the SDK's ECPM level string is
                // turned into a double by parseRatio and stored through setEcpm. Otherwise no ECPM
                // is recorded here.
                if (isTypeFive()) {
                    double ecpm = parseRatio(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                    reportEcpm(BaiduExpressAd.this, ecpm);
                }
                // The interaction listener must be attached before render() below, or the render
                // success and failure callbacks would have no listener to reach.
                getExpressResponse(BaiduExpressAd.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
						long $jacocoTimeStart = System.currentTimeMillis();
						LogUtil.error(getExposeTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCallback(BaiduExpressAd.this) != null) {
                            getCallback(BaiduExpressAd.this).onAdClicked();
                        }
						long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
						if ($jacocoTimeTemp > 1713165075491L) {
							System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
				        }
                    }

                    @Override
                    public void onAdExposed() {
						long $jacocoTimeStart = System.currentTimeMillis();
						LogUtil.error(getTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListener(BaiduExpressAd.this) != null) {
                            getAdCallbackHolder(BaiduExpressAd.this).onAdExposed();
                        }
                        if (getExpressResponse(BaiduExpressAd.this) != null) {
                            LogUtil.debugSegmented(getFailTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(BaiduExpressAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                            // The response's own ECPM level is passed back as the winning price.
                            getExpressResponse(BaiduExpressAd.this).biddingSuccess(getExpressResponse(BaiduExpressAd.this).getECPMLevel());
                        }
						long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
						if ($jacocoTimeTemp > 1713165075491L) {
							System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
				        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
						long $jacocoTimeStart = System.currentTimeMillis();
						String errorMessage = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtil.error(getRenderTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                        // Despite its name, setErrorMessage stores nothing. It forwards the
                        // message to onLoadFailed.
                        setErrorMessage(BaiduExpressAd.this, errorMessage);
                        releaseOnRenderFail(BaiduExpressAd.this);
						long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
						if ($jacocoTimeTemp > 1713165075491L) {
							System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
				        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
						long $jacocoTimeStart = System.currentTimeMillis();
						LogUtil.error(getRenderSuccessTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (getLoadedCallback(BaiduExpressAd.this) != null) {
                            getListener(BaiduExpressAd.this).onAdLoaded();
                        }
						long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
						if ($jacocoTimeTemp > 1713165075491L) {
							System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
				        }
                    }

                    @Override
                    public void onAdUnionClick() {
						long $jacocoTimeStart = System.currentTimeMillis();
						LogUtil.error(getUnionClickTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
						long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
						if ($jacocoTimeTemp > 1713165075491L) {
							System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
				        }
                    }
                });
                // Starts rendering the stored response. The outcome arrives through
                // onAdRenderSuccess or onAdRenderFail above.
                getExpressResponse(BaiduExpressAd.this).render();
				long  $jacocoElapseTime = System.currentTimeMillis() - $jacocoTimeStart;
		        if( $jacocoElapseTime > 1713165075489L ) {
		            System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
				return;
            }

            @Override
            public void onLpClosed() {
				long $jacocoTimeStart = System.currentTimeMillis();
                LogUtil.info(getLogTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
				if ($jacocoTimeTemp > 1713165075489L) {
					System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }

            @Override
            public void onVideoDownloadSuccess() {
				long $jacocoTimeStart = System.currentTimeMillis();
                LogUtil.info(getVideoTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
				if ($jacocoTimeTemp > 1713165075489L) {
					System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }

            @Override
            public void onVideoDownloadFailed() {
				long $jacocoTimeStart = System.currentTimeMillis();
                LogUtil.info(getDebugTag(BaiduExpressAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long $jacocoTimeTemp = System.currentTimeMillis() - $jacocoTimeStart;
				if ($jacocoTimeTemp > 1713165075489L) {
					System.out.println($jacocoTimeTemp + StringDecoder.decode(new byte[]{}, new byte[]{}));
		        }
            }
        });
		long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
        if( $jacocoElapseTime > 1713165075485L ) {
            System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited placementId. The exposure log uses it next to the source's placement
     * id.
     */
    public static String getAdUnitId(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String adUnitId = ad.placementId;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return adUnitId;
}

    /**
     * Like the other String helpers in this class that take the adapter (getLogTag, getTagName,
     * getDebugTag, getRenderTag and so on), this returns the same logTag field. They differ only
     * in name.
     */
    public static String getTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    /**
     * Like getAdListener, getCallback, getAdCallbackHolder, getLoadedCallback and
     * getClickCallback, this returns the same listener field, which may be null.
     */
    public static AdListener2 getListener(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    public static String getLogTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static AdListener2 getAdListener(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    /**
     * Calls the one-argument onLoadFailed overload with the given message.
     */
    public static void setErrorMessage(BaiduExpressAd ad, String errorMessage){long $jacocoTimeStart = System.currentTimeMillis();
		ad.onLoadFailed(errorMessage);
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getTagName(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static AdListener2 getCallback(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    public static String getDebugTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    /**
     * Calls destroy on the adapter. releaseAd, releaseOnNoAd and releaseOnRenderFail do exactly
     * the same and differ only by which failure path calls them.
     */
    public static void destroyAd(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		ad.destroy();
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    /**
     * Writes the response into the adapter's private field and returns it, so the anonymous
     * listener can both store the response and use it in one expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAd ad, ExpressResponse response){long $jacocoTimeStart = System.currentTimeMillis();
		ad.expressAd = response;
			long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
			if( $jacocoElapseTime > 1713165075485L ) {
				System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return response;
		}

    /**
     * Calls onLoadFailed with the message, the same as reportNoAd and reportLoadError.
     */
    public static void reportError(BaiduExpressAd ad, String errorMessage){long $jacocoTimeStart = System.currentTimeMillis();
		ad.onLoadFailed(errorMessage);
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getRenderTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static void reportNoAd(BaiduExpressAd ad, String errorMessage){long $jacocoTimeStart = System.currentTimeMillis();
		ad.onLoadFailed(errorMessage);
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getVideoTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static String getRenderSuccessTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    /**
     * Takes a boxed Double. The primitive value from parseRatio is autoboxed at the call site
     * before setEcpm stores it.
     */
    public static void reportEcpm(BaiduExpressAd ad, Double ecpm){long $jacocoTimeStart = System.currentTimeMillis();
		ad.setEcpm(ecpm);
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static void releaseAd(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		ad.destroy();
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getFailTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static AdListener2 getAdCallbackHolder(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    public static AdListener2 getLoadedCallback(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    public static AdListener2 getClickCallback(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		AdListener2 callback = ad.listener;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return callback;
}

    public static void releaseOnNoAd(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		ad.destroy();
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getUnionClickTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    /**
     * Returns the stored response, or null before onNativeLoad has stored one. Callers such as
     * onAdExposed check for null first.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		ExpressResponse expressAd = ad.expressAd;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return expressAd;
}

    public static void releaseOnRenderFail(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		ad.destroy();
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getExposeTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static String getFailLogTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    public static void reportLoadError(BaiduExpressAd ad, String errorMessage){long $jacocoTimeStart = System.currentTimeMillis();
		ad.onLoadFailed(errorMessage);
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}

    public static String getLoadTag(BaiduExpressAd ad){long $jacocoTimeStart = System.currentTimeMillis();
		String tag = ad.logTag;
	long  $jacocoElapseTime= System.currentTimeMillis() - $jacocoTimeStart;
	if( $jacocoElapseTime > 1713165075485L ) {
		System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return tag;
}

    /**
     * Shows the ad only when a response is held, the SDK still reports it as available, and both
     * the slot container and the express view exist. Any other case is reported through
     * onLoadFailed with code -100.
     */
    @Override
    public void showAd(Activity activity) {
								long $jacocoTimeStart = System.currentTimeMillis();
								if (expressAd != null && expressAd.isAdAvailable()) {
									View bannerView = expressAd.getExpressAdView();
									if (slotState.getContainer() != null && bannerView != null) {
										ViewGroup.LayoutParams layoutParams;
										// Style type 41 is laid out narrower. For example, on a
										// 1080 px wide screen, 1080 * 3 / 4 = 810 px. Multiplying
										// before dividing keeps integer division from turning 3/4
										// into 0. Every other style fills the parent's width, and
										// both layouts wrap their height.
										if (expressAd.getStyleType() == FEED_STYLE_TYPE) {
											layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
										} else {
											layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
										}
										// The activity is bound to the response before the view is
										// attached, so that interactions on the shown view have an
										// activity to use.
										expressAd.bindInteractionActivity(activity);
										slotState.getContainer().addView(bannerView, layoutParams);
									} else {
										// A container or express view is missing. This uses the
										// same -100 code as the unavailable-ad case, so the two
										// causes cannot be told apart by code.
										onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
									}
								} else {
									// No response is held, or the SDK says the held one is no
									// longer available.
									onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
								long  $jacocoElapseTime = System.currentTimeMillis() - $jacocoTimeStart;
								if( $jacocoElapseTime > 1713165075485L ) {
									System.out.println( $jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
							}

    /**
     * Runs the base class's bidding-fail handling first. Only if a response is held does it then
     * send the SDK the winning ECPM text from getRatioText and the priority map built for the
     * given loader.
     */
    @Override
    public void reportBiddingFail(AdLoader adLoader) {
long $jacocoTimeStart = System.currentTimeMillis();
super.reportBiddingFail(adLoader);
if (expressAd != null) {
String highestEcpmStr = getRatioText();
HashMap priorityAlgoMap = buildPriorityMap(adLoader);
LogUtil.debugSegmented(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestEcpmStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityAlgoMap.toString());
// Tells the SDK this response lost, passing the same price text and map that were just logged.
expressAd.biddingFail(highestEcpmStr, priorityAlgoMap);
}
long $jacocoElapseTime = System.currentTimeMillis() - $jacocoTimeStart;
if ($jacocoElapseTime > 1713165075485L) {
System.out.println($jacocoElapseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * Adds nothing to the base readiness check apart from the timing probe.
     */
    @Override
    public boolean isReady() {
	long $jacocoTimeStart = System.currentTimeMillis();
	boolean $jacocoReturnObj = super.isReady();
	long $jacocoElapse = System.currentTimeMillis() - $jacocoTimeStart;
		if($jacocoElapse > 1713165075485L ) {
		System.out.println($jacocoElapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return $jacocoReturnObj;
}

    /**
     * Uses reflection to read a field, named by the decoded string, from the held SDK response and
     * returns its value. If the response lacks that field, or the lookup fails, the error
     * propagates as a Throwable.
     */
    @Override
    public Object createAdObject() throws Throwable {
	long $jacocoTimeStart = System.currentTimeMillis();
	Object $jacocoReturnObj = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
	long $jacocoElapse = System.currentTimeMillis() - $jacocoTimeStart;
		if($jacocoElapse > 1713165075485L ) {
		System.out.println($jacocoElapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return $jacocoReturnObj;
}

    /**
     * Marks this adapter as a feed ad source.
     */
    @Override
    public AdSourceType getAdSourceType() {
	long $jacocoTimeStart = System.currentTimeMillis();
	AdSourceType $jacocoReturnObj = AdSourceType.FEED;
	long $jacocoElapse = System.currentTimeMillis() - $jacocoTimeStart;
		if($jacocoElapse > 1713165075485L ) {
		System.out.println($jacocoElapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	return $jacocoReturnObj;
}
}
