/*
 * Registers the com.qq.e ad SDK as an ad source. doLoad resolves an app id from the config,
 * falling back to the first prefixed value; it then applies global settings, calls GDTAdSdk.init
 * and marks the source loaded. The resolved id stays in appId and is later returned by
 * refreshAppId. logState passes privacy consent to GlobalSetting. onActivityResume requests
 * missing runtime permissions only while the inherited enabled flag is set, then clears that flag.
 * Each method wraps its work in the same elapsed-time print check.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkInitializer extends AbstractAdLoader2 {
    /**
     * Null until doLoad runs; if no id is found it stays empty or null.
     */
    private String appId;


	/**
	 * checkSelfPermission and requestPermissions on Activity need API 23, so the caller checks
	 * SDK_INT before calling this.
	 */
	@TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(Activity context) {
        long startNs = System.currentTimeMillis();
		// Only permissions that are not yet granted are collected, so no request is made when all
		// three are already granted.
		List<String> requestPermissionNames = new ArrayList<>();

		int firstPermissionCheck = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (firstPermissionCheck != PackageManager.PERMISSION_GRANTED) {
			requestPermissionNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		int secondPermissionCheck = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (secondPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissionNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		int thirdPermissionCheck = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
		if (thirdPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissionNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		if (requestPermissionNames.size() > 0) {
			String[] permissions = new String[requestPermissionNames.size()];
			requestPermissionNames.toArray(permissions);
			// Request code 1024 identifies this request in the activity's permission result
			// callback. The request is asynchronous and its result is not awaited here.
			context.requestPermissions(permissions, 1024);
		}
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logState(boolean state){
        long startNs = System.currentTimeMillis();
    	// The consent flag goes straight to the SDK's global setting and is then logged together
    	// with the placement id.
    	GlobalSetting.setAgreePrivacyStrategy(state);
        LogUtil.warn(null, getPlacementId()+StringDecoder.decode(new byte[]{}, new byte[]{})+state);
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getPlacementId(){
        long startNs = System.currentTimeMillis();
    	String str =StringDecoder.decode(new byte[]{}, new byte[]{});
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    @Override
    public boolean canHandle(int adType){
        long startNs = System.currentTimeMillis();
    	// Only type codes 6 and 12 are accepted; every other code, for example 3, returns false.
    	boolean contain=adType == 6 || adType == 12;
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return contain;
    }

    @Override
    public boolean isEnabledFor(int placementTag) {
        long startNs = System.currentTimeMillis();
    	// Only tag 6 enables this source.
    	boolean contain=placementTag == 6;
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return contain;
    }

    @Override
    public String getPlacementName(){
        long startNs = System.currentTimeMillis();
    	String str =StringDecoder.decode(new byte[]{}, new byte[]{});
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
    }

    @Override
    public void doLoad(Context context, AdConfig2 adConfig) {
        long startNs = System.currentTimeMillis();
		final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
		// An app id from the config takes precedence. Only when it is null or empty is the first
		// value listed under the decoded prefix used; a null or empty list leaves appId empty.
		appId = adConfig.getAppId();
		if (TextUtils.isEmpty(appId)) {
			List<String> commandlines = adConfig.getPrefixedValues(tag);
			if (commandlines != null && commandlines.size() > 0) {
				appId = commandlines.get(0);
			}
		}

		// With no app id, the method logs an error and returns before any SDK call, so markLoaded
		// is never reached and the source stays unloaded.
		if (TextUtils.isEmpty(appId)) {
			LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endNs = System.currentTimeMillis();
            long spendNs = endNs-startNs;
            if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}

		// Install-status collection is turned off before init; the multi-process flag is set after
		// it.
		GlobalSetting.setEnableCollectAppInstallStatus(false);
		GDTAdSdk.init(context, appId);
		MultiProcessFlag.setMultiProcess(true);
		// This is reached only after GDTAdSdk.init has been called with a non-empty app id.
		markLoaded();
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

    /**
     * Returns the cached appId without reloading it, so it is null if doLoad has not run yet.
     */
    public String refreshAppId(){
        long startNs = System.currentTimeMillis();
        LogUtil.info(null, getPlacementId()+StringDecoder.decode(new byte[]{}, new byte[]{})+appId);
        String str =appId;
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
    }

    @Override
    public void onActivityResume(Activity context) {
        long startNs = System.currentTimeMillis();
		super.onActivityResume(context);
		// The permission prompt happens at most once for each time enabled is set. The flag is
		// cleared even on versions below API 23, so later resumes never prompt.
		if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			requestRequiredPermissions(context);
		}
		enabled = false;
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPriority() {
        long startNs = System.currentTimeMillis();
        long endNs = System.currentTimeMillis();
        long spendNs = endNs-startNs;
        if(spendNs>1713165075350L)System.out.println(spendNs+StringDecoder.decode(new byte[]{}, new byte[]{}));
		// A fixed priority of 30002, returned regardless of state.
		return 30002;
    }
}
