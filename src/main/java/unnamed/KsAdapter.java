package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdapter extends AbstractAdLoader2
{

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

    @Override
    public String getPlacementId()
    {
        long l = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1713165075315L)
        {
            System.out.println(l1 + StringDecoder.decode(new byte[] {
            }, new byte[] {
            }));
        }
        return s;
    }

    @Override
    public boolean canHandle(int i)
    {
        long l = System.currentTimeMillis();
        boolean flag;
        if (i == 1 || i == 2)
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

    @Override
    public boolean isEnabledFor(int i)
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

    @Override
    public void doLoad(final Context context, AdConfig2 adconfig2)
    {
        long l = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[] {
        }, new byte[] {
        });
        String s1 = adconfig2.getActivityClass();
        String s2 = adconfig2.getSplashValue();
        String s3 = adconfig2.getWebKey();
        if (TextUtils.isEmpty(s1))
        {
            List<String> list = adconfig2.getPrefixedValues(s);
            if (list != null && list.size() > 0)
            {
                s1 = list.get(0);
            }
        }
        if (TextUtils.isEmpty(s1))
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
        KsAdSDK.init(context, (new SdkConfig.Builder())
		    .appId(s1)
		    .appName(adconfig2.getOwnerName())
		    .showNotification(true)
		    .debug(adconfig2.isEnabledFlag())
		    .appKey(s2 == null ? "" : s2)
		    .appWebKey(s3 == null ? "" : s3)
		    .customController(new KsCustomController() {
		        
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
