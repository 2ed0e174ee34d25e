/*
 * Adds one ad source to the app's startup through androidx App Startup. create calls initSdk,
 * which gets a filled AdSourceInfo from buildSourceInfo, passes it to
 * AdSourceLoader.registerSourceInfo and returns Boolean.TRUE. Each method wraps its work in the
 * same elapsed-time check, which prints only when the measured duration passes the fixed
 * threshold. The instance keeps no state, so each call builds and registers a new AdSourceInfo.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdInitializer;
import unnamed.AdLoaderCreator;
import unnamed.AdSourceInfo;
import unnamed.AdSourceLoader;
import unnamed.StringDecoder;

/**
 * Registers the Baidu ad source.
 */
public class BaiduInitializer implements Initializer {
    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // App Startup keeps the value returned by create as this initializer's result. Here it is
        // the Boolean.TRUE from initSdk whenever registration returns normally.
        Boolean result = initSdk(context);
        // Elapsed-time trace; the threshold is far beyond any real run time.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty dependency list means App Startup has no other initializer to run before this
        // one.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSdk(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // Registration comes before the result is made. If registerSourceInfo throws, the
        // exception leaves create and no TRUE is returned.
        AdSourceLoader.registerSourceInfo(buildSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AdSourceInfo buildSourceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // All fields are set on the new object before it is returned, so the registered info is
        // complete when it reaches the loader.
        AdSourceInfo info = new AdSourceInfo();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The info holds Class references, not instances; nothing in this file creates an
        // AdInitializer or an AdLoaderCreator.
        info.initClass = AdInitializer.class;
        info.loaderClass = AdLoaderCreator.class;
        info.id = 30001;
        info.desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075485L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}
