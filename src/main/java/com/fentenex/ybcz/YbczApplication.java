package com.fentenex.ybcz;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdRequest3;
import unnamed.AdSdkInitializer;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.ClassMappingRegistry;
import unnamed.ClassRegistrar;

/**
 * The app: holds the Application for the SDK, starts the router the services are reached through, registers
 * the SDK's module classes with ServiceLocator (ClassRegistrar, ClassMappingRegistry: nothing else does), runs the
 * app's start-up chain (AppInitializer) with the launch config, and starts the ad SDK facade with the
 * configuration AdSdkInitializer builds from it.
 */
public class YbczApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
        AppBootstrap.init(this);
        ARouter.init(this);
        ClassRegistrar.registerAll();
        ClassMappingRegistry.registerMappings();
        AdRequest3 launchConfig = new AdRequest3();
        AppInitializer initializer = AppInitializer.getInstance();
        initializer.initAll();
        initializer.start(launchConfig);
        AppBootstrap.start(AdSdkInitializer.getInstance().initSdk(launchConfig));
    }
}
