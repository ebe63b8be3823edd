package com.apps.boody.karatestrikes;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.ads.AppInitListener;

/**
 * The manifest's application class: starts the ad SDK and the app-open ads.
 */
public class MyApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AppInitListener.instance);
        appOpenManager = new AppOpenManager(this);
    }
}
