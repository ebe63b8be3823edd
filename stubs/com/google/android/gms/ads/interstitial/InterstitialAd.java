/* Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served here): loads and shows as
   FullScreenAd does. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        answer(adUnitId, new InterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        showAd(null);
    }
}
