/*
 * Registers one ad source during androidx App Startup. create calls initSdk, which takes a filled
 * AdSourceInfo from newAdSourceInfo, passes it to AdSourceLoader.registerSourceInfo and returns
 * Boolean.TRUE. Each method wraps its work in the same elapsed-time check, which prints only when
 * the measured duration passes the fixed threshold. The instance keeps no state, so each call
 * builds and registers a new AdSourceInfo.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory6;
import unnamed.AdSourceInfo;
import unnamed.AdSourceLoader;
import unnamed.KsAdapter;
import unnamed.StringDecoder;

/**
 * Registers the Kuaishou ad source.
 */
public class KuaishouInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // App Startup keeps this return value as the initializer's result. It is Boolean.TRUE
        // whenever initSdk returns normally.
        Boolean result = initSdk(context);
        // Elapsed-time trace; the threshold is far beyond any real run time.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty list tells App Startup that no other initializer has to run before this one.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The info is fully built before registration. An exception from registerSourceInfo leaves
        // create and no result is returned.
        AdSourceLoader.registerSourceInfo(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdSourceInfo newAdSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new AdSourceInfo on each call, with every field set before it is returned.
        AdSourceInfo info = new AdSourceInfo();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // KsAdapter and AdLoaderFactory6 are stored as Class references; nothing here creates
        // instances of them.
        info.initClass = KsAdapter.class;
        info.loaderClass = AdLoaderFactory6.class;
        info.id = 30002;
        info.desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
