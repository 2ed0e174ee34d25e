/*
 * Registers a Kuaishou-style ad SDK (KsAdSDK) as an ad loader. doLoad resolves an app id from
 * adConfig, falling back to the first prefixed value under a decoded key, and gives up with an
 * error log if none is found. Otherwise it initialises KsAdSDK with a config built from adConfig
 * and a custom controller, then calls markLoaded. canHandle accepts types 1 and 2, while
 * isEnabledFor returns false for every type. Each method, the controller's included, times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends AbstractAdLoader2
{

	/**
	 * Calls the superclass first, then passes the same flag to KsAdSDK.setPersonalRecommend, so
	 * the SDK's personalised-recommendation switch follows the flag given to the base class.
	 */
	@Override
    public void logState(boolean flag)
    {
        long l = System.currentTimeMillis();
        super.logState(flag);
        KsAdSDK.setPersonalRecommend(flag);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165075315L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }

    /**
     * Takes no input and returns a constant decoded from byte arrays, so every call yields the
     * same id.
     */
    @Override
    public String getPlacementId()
    {
        long l = System.currentTimeMillis();
        String placementId = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165075315L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return placementId;
    }

    /**
     * Only types 1 and 2 give true; for example, type 3 or 0 gives false.
     */
    @Override
    public boolean canHandle(int type)
    {
        long l = System.currentTimeMillis();
        boolean flag;
        if (type == 1 || type == 2)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165075315L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return flag;
    }

    /**
     * Returns false for any type, independent of what canHandle reports.
     */
    @Override
    public boolean isEnabledFor(int type)
    {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165075315L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return false;
    }

    /**
     * adConfig is dereferenced at once, so it must be non-null. markLoaded runs only after
     * KsAdSDK.init returns; the early-return path skips it.
     */
    @Override
    public void doLoad(final Context context, AdConfig2 adConfig)
    {
        long l = System.currentTimeMillis();
        String extrasKey = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
        String appId = adConfig.getActivityClass();
        String appKey = adConfig.getSplashValue();
        String webKey = adConfig.getWebKey();
        // Fallback when the id is null or empty: take the first element of the prefixed values.
        // With values ["a","b"], appId becomes "a". A null or empty list leaves the id empty.
        if (TextUtils.isEmpty(appId))
        {
            List<String> values = adConfig.getPrefixedValues(extrasKey);
            if (values != null && values.size() > 0)
            {
                appId = values.get(0);
            }
        }
        // Without an app id the SDK is never initialised and the loader is not marked loaded.
        if (TextUtils.isEmpty(appId))
        {
            LogUtil.error(null, StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1713165075315L)
            {
                System.out.println(l1 + StringDecoder.decode(new byte[] {
                }, new byte[] {
                }));
            }
            return;
        }
        // A null appKey or webKey is passed as an empty string. debug follows isEnabledFlag,
        // appName comes from getOwnerName, and notifications are always shown.
        KsAdSDK.init(context, (new SdkConfig.Builder())
		    .appId(appId)
		    .appName(adConfig.getOwnerName())
		    .showNotification(true)
		    .debug(adConfig.isEnabledFlag())
		    .appKey(appKey == null ? "" : appKey)
		    .appWebKey(webKey == null ? "" : webKey)
		    .customController(new KsCustomController() {
		        
		        // The SDK is refused installed-package reads, OAID use and phone-state access,
		        // since each of these three methods returns false. The identifiers below are
		        // instead supplied from this app's own helpers.
		        @Override
		        public boolean canReadInstalledPackages() {
		            long start = System.currentTimeMillis();
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return false;
		        }
		        
		        @Override
		        public boolean canUseOaid() {
		            long start = System.currentTimeMillis();
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return false;
		        }
		        
		        @Override
		        public boolean canUsePhoneState() {
		            long start = System.currentTimeMillis();
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return false;
		        }
		        
		        // Uses the context captured from doLoad, which is why that parameter is final.
		        @Override
		        public String getAndroidId() {
		            long start = System.currentTimeMillis();
		            String uid = DeviceInfo.getUniqueId(context);
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return uid;
		        }
		        
		        @Override
		        public String getImei() {
		            long start = System.currentTimeMillis();
		            String imei = DeviceInfo.getImei(context);
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return imei;
		        }
		        
		        // The OAID comes from the app's store, even though canUseOaid above returns false.
		        @Override
		        public String getOaid() {
		            long start = System.currentTimeMillis();
		            String oaid = AppBootstrap.getStore().getOaid();
		            long dur = System.currentTimeMillis() - start;
		            if (dur > 1713165075315L) {
		                System.out.println(dur + StringDecoder.decode(new byte[] {}, new byte[] {}));
		            }
		            return oaid;
		        }
		        
		    })
		    .build()
		);
        markLoaded();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1713165075315L)
        {
            System.out.println(l2 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
    }	
}
