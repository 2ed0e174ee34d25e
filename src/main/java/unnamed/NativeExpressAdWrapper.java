/*
 * Wraps one interaction express ad for a bidding slot: loadSdkAd builds an AdSlot from the
 * placement id, ad style and optional bid payload, requests one ad, keeps the first returned ad in
 * nativeAd and renders it. Success reaches the shared listener only after rendering succeeds,
 * while SDK errors, empty results and render failures all end in onLoadFailed. showAd and
 * getExtraInfo need a completed load, and destroy releases the ad. The static helpers give the
 * anonymous callbacks the inherited listener and logTag fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Interaction express ad loaded through the Pangle SDK.
 */
@Deprecated
public class NativeExpressAdWrapper extends BiddingAdapter {

	/**
	 * Holds the first ad of the latest load that returned any; null until then and again after
	 * destroy.
	 */
	public TTNativeExpressAd nativeAd;
	/**
	 * Copied from the position config in the constructor; createAdSlot turns it into the second
	 * express view size.
	 */
	public int adStyle;
	/**
	 * Built on each successful load and reattached in showAd, so the shown ad keeps the same
	 * click, show, dismiss and render handling.
	 */
	public TTNativeExpressAd.AdInteractionListener interactionListener;

	public NativeExpressAdWrapper(Context context, AbstractAdLoader2 adLoader, PositionConfigBean.PositionConfigItem
			positionConfigItem, AdListener2 listener, SlotState slotState, String placementTag) {
		super(context, adLoader, positionConfigItem, listener, slotState, placementTag);
		adStyle = positionConfigItem.getAdStyle();
	}

	/**
	 * The outcome is delivered through the NativeExpressAdListener callbacks below rather than
	 * returned.
	 */
	@Override
	public void loadSdkAd() {
		long currentTimeMillis = System.currentTimeMillis();
		AdSlot adSlot = createAdSlot();

		createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
			// The code and message are logged, then onLoadFailed runs twice: first with the code
			// and message joined into one string, then with null through notifyError.
			@Override
			public void onError(int code, String s) {
				long currentTimeMillis = System.currentTimeMillis();
				LogUtil.error(getErrorTag(NativeExpressAdWrapper.this),
						StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
				reportErrorMessage(NativeExpressAdWrapper.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
				notifyError(NativeExpressAdWrapper.this);
				// Measures time spent in the method and prints it only when it exceeds the fixed
				// limit; the same pattern closes every method here.
				long elapsed = System.currentTimeMillis() - currentTimeMillis;
				if (elapsed > 1713165075422L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}

			@Override
			public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
				long currentTimeMillis1 = System.currentTimeMillis();
				// A null or empty list counts as no fill and falls through to notifyNoAd below.
				if (list != null && list.size() != 0) {
					// Only the first ad is used, matching the single-ad count set in createAdSlot.
					nativeAd = list.get(0);
					// Hands the ad's media extra info to the inherited applyExtras.
					applyExtras(nativeAd.getMediaExtraInfo());
					nativeAd.setDownloadListener(new AppDownloadListener());
					interactionListener = new TTNativeExpressAd.AdInteractionListener() {
						// Each callback checks the listener through one accessor and calls it
						// through another; both read the same listener field, so the check guards
						// the call against a null listener.
						@Override
						public void onAdClicked(View view, int i) {
							long currentTimeMillis = System.currentTimeMillis();
							LogUtil.info(getClickTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
							if (getClickListener(NativeExpressAdWrapper.this) != null) {
								getClickDelegate(NativeExpressAdWrapper.this).onAdClicked();
							}
							long elapsed = System.currentTimeMillis() - currentTimeMillis;
							if (elapsed > 1713165075427L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}

						@Override
						public void onAdDismiss() {
							long currentTimeMillis = System.currentTimeMillis();
							LogUtil.info(getDismissTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
							if (getDismissListener(NativeExpressAdWrapper.this) != null) {
								getCloseListener(NativeExpressAdWrapper.this).onAdClosed();
							}
							long elapsed = System.currentTimeMillis() - currentTimeMillis;
							if (elapsed > 1713165075427L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}

						@Override
						public void onAdShow(View view, int i) {
							long currentTimeMillis = System.currentTimeMillis();
							LogUtil.info(getShowTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
							if (getShowAdListener(NativeExpressAdWrapper.this) != null) {
								getShowListener(NativeExpressAdWrapper.this).onAdShowed();
							}
							long elapsed = System.currentTimeMillis() - currentTimeMillis;
							if (elapsed > 1713165075427L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}

						// A render failure is reported as a load failure with no message, the same
						// outcome as an SDK error.
						@Override
						public void onRenderFail(View view, String s, int i) {
							long currentTimeMillis = System.currentTimeMillis();
							LogUtil.error(getRenderFailTag(NativeExpressAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + s);
							notifyRenderFail(NativeExpressAdWrapper.this);
							long elapsed = System.currentTimeMillis() - currentTimeMillis;
							if (elapsed > 1713165075427L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}

						// Only here is the ad reported as loaded, so an ad that is fetched but
						// never renders never reaches onAdLoaded.
						@Override
						public void onRenderSuccess(View view, float v, float v1) {
							long currentTimeMillis = System.currentTimeMillis();
							if (getRenderListener(NativeExpressAdWrapper.this) != null) {
								getLoadListener(NativeExpressAdWrapper.this).onAdLoaded();
							}
							long elapsed = System.currentTimeMillis() - currentTimeMillis;
							if (elapsed > 1713165075427L) {
								System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
							}
						}
					};
					// The listener is attached before render so render results reach the callbacks
					// above.
					nativeAd.setExpressInteractionListener(interactionListener);
					nativeAd.render();
					long elapsed = System.currentTimeMillis() - currentTimeMillis1;
					if (elapsed > 1713165075422L) {
						System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					return;
				}

				notifyNoAd(NativeExpressAdWrapper.this);
				long elapsed = System.currentTimeMillis() - currentTimeMillis1;
				if (elapsed > 1713165075422L) {
					System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
				}
			}
		});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
	
	/**
	 * Builds a request for one ad with deep links on and the inherited placementId as code id;
	 * getPosId builds its slot here too, so both share size and bid settings.
	 */
	public final AdSlot createAdSlot() {
		long currentTimeMillis = System.currentTimeMillis();
		AdSlot.Builder builder = new AdSlot.Builder().setCodeId(placementId).setSupportDeepLink(true)
				.setAdCount(1);
		int width = 0;
		// Style 53, for example, gives an accepted express size of 350 by 525; any style other
		// than 52, 53 or 54 leaves the second value at 0.
		if (adStyle == 52) {
			//模样一
			width = 350;
		} else if (adStyle == 53) {
			//模样二
			width = 525;
		} else if (adStyle == 54) {
			//模样三
			width = 232;
		}
		
		// The first size argument is 350 for every style, and the image size is always 640 by 320.
		AdSlot.Builder builder1 = builder.setExpressViewAcceptedSize(350, width).setImageAcceptedSize(640, 320);

		// A bid payload is attached only when bidAdm is non-empty; TextUtils.isEmpty treats null
		// and an empty string alike.
		if (!TextUtils.isEmpty(bidAdm)) {
			builder1.withBid(bidAdm);
		}
		// The inherited applyPrimeRit gets the builder after the bid and before build.
		applyPrimeRit(builder1);
		AdSlot adSlot = builder1.build();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return adSlot;
	}
	
	/**
	 * Returns a bidding token from the ad manager for a slot built like the load request, not a
	 * plain position id.
	 */
	@Override
	public String getPosId() {
		long currentTimeMillis = System.currentTimeMillis();
		String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return token;
	}

	/**
	 * Reads a declared field of nativeAd's runtime class, invokes a no-argument declared method on
	 * that field's value and casts the result to JSONObject. A null nativeAd, a missing member or
	 * a result of another type makes this throw to the caller.
	 */
	@Override
	public Object getExtraInfo() throws Throwable {
		long currentTimeMillis = System.currentTimeMillis();
		Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Needed because getDeclaredField also returns private fields, which cannot be read
		// without it.
		field.setAccessible(true);
		Object ttFeedAd = field.get(nativeAd);
		Method getExtraInfo = ttFeedAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), new Class[0]);
		JSONObject info = (JSONObject) getExtraInfo.invoke(ttFeedAd);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return info;
	}

	/**
	 * The parent's cleanup runs first; the ad is then destroyed and cleared so later showAd calls
	 * do nothing.
	 */
	@Override
	public void destroy() {
		long currentTimeMillis = System.currentTimeMillis();
		super.destroy();
		if (nativeAd != null) {
			nativeAd.destroy();
			nativeAd = null;
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Does nothing when no ad is held or no activity is given.
	 */
	@Override
	public void showAd(Activity activity) {
		long currentTimeMillis = System.currentTimeMillis();
		if (nativeAd != null && activity != null) {
			// Listeners are set again before showing: a new download listener plus the callbacks
			// built at load time.
			nativeAd.setDownloadListener(new AppDownloadListener());
			nativeAd.setExpressInteractionListener(interactionListener);
			nativeAd.showInteractionExpressAd(activity);
		}
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Passes the joined error text to onLoadFailed; onError calls this before notifyError.
	 */
	public static void reportErrorMessage(NativeExpressAdWrapper nativeExpressAdWrapper, String s) {
		long currentTimeMillis = System.currentTimeMillis();
		nativeExpressAdWrapper.onLoadFailed(s);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * notifyRenderFail, notifyError and notifyNoAd each call onLoadFailed with null and differ
	 * only in which callback uses them.
	 */
	public static void notifyRenderFail(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		nativeExpressAdWrapper.onLoadFailed(null);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Each listener accessor returns the listener field without a null check; callbacks test the
	 * value through a paired accessor before using it.
	 */
	public static AdListener2 getDismissListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener2 getLoadListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	/**
	 * Each tag accessor reads the one logTag field, so every callback logs under the same tag.
	 */
	public static String getRenderFailTag(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String placementTag = nativeExpressAdWrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return placementTag;
	}

	public static String getErrorTag(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String placementTag = nativeExpressAdWrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return placementTag;
	}

	public static AdListener2 getCloseListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static void notifyError(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		nativeExpressAdWrapper.onLoadFailed(null);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Used when the load callback receives a null or empty list.
	 */
	public static void notifyNoAd(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		nativeExpressAdWrapper.onLoadFailed(null);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static AdListener2 getRenderListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener2 getClickListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener2 getShowListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static String getShowTag(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String placementTag = nativeExpressAdWrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return placementTag;
	}

	public static String getDismissTag(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String placementTag = nativeExpressAdWrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return placementTag;
	}

	public static AdListener2 getShowAdListener(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	public static AdListener2 getClickDelegate(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		AdListener2 listener = nativeExpressAdWrapper.listener;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return listener;
	}

	/**
	 * Gives the click callback its log tag.
	 */
	public static String getClickTag(NativeExpressAdWrapper nativeExpressAdWrapper) {
		long currentTimeMillis = System.currentTimeMillis();
		String placementTag = nativeExpressAdWrapper.logTag;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1713165075445L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return placementTag;
	}
}
