/*
 * Registers one ad source during androidx App Startup. create calls the no-argument initSdk, which
 * builds an AdSourceInfo inline, sets its name, classes, id and description, hands it to
 * AdSourceLoader.registerSourceInfo and returns Boolean.TRUE. Each method wraps its work in the
 * same elapsed-time check, which prints only past a fixed threshold. The instance keeps no state.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory;
import unnamed.AdSdkInitializer2;
import unnamed.AdSourceInfo;
import unnamed.AdSourceLoader;
import unnamed.StringDecoder;

/**
 * Registers the CSJ ad source.
 */
public class CsjInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // initSdk takes no arguments, so the Context given to create goes no further.
        Boolean result = initSdk();
        // Elapsed-time trace; the threshold is far beyond any real run time.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long currentTimeMillis = System.currentTimeMillis();
        // No prerequisite initializers: App Startup can run this one without first running any
        // other.
        List<Class<? extends Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean initSdk() {
        long currentTimeMillis = System.currentTimeMillis();
        // Building and registering happen in one method, and every field is set before
        // registerSourceInfo receives the object.
        AdSourceInfo info = new AdSourceInfo();
        info.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.initClass = AdSdkInitializer2.class;
        info.loaderClass = AdLoaderFactory.class;
        info.id = 30001;
        info.desc = StringDecoder.decode(new byte[]{}, new byte[]{});
        // If registration throws, the exception reaches create's caller and TRUE is never
        // returned.
        AdSourceLoader.registerSourceInfo(info);
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713165075405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
