package com.apps.boody.karatestrikes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenCallback;

/**
 * Shows an app-open ad each time the app comes to the front, and keeps one loaded for the next
 * time. No ad loads or shows once no-ads is owned.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Set by AppOpenCallback while an app-open ad is on screen.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    public boolean loading;
    /**
     * Number of started activities; the app comes to the front when it goes from 0 to 1.
     */
    public int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        if (appOpenAd != null || loading || noAdsPurchased()) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, application.getString(R.string.appopen_ad_unit_id),
                new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        loading = false;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity) {
        if (isShowingAd || noAdsPurchased()) {
            return;
        }
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    // The same "noadssaved" preference that MainActivity and DailyActivity read.
    public boolean noAdsPurchased() {
        return application.getSharedPreferences("Saves", Context.MODE_PRIVATE)
                .getBoolean("noadssaved", false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
