/*
 * Handles the app-open ad's full-screen events through the AppOpenManager it was built with.
 * Showing sets the shared isShowingAd flag. Dismissal clears the used ad, fetches the next one and
 * pushes back the interstitial.
 */
package app.ads;

import com.apps.boody.karatestrikes.AppOpenManager;
import com.apps.boody.karatestrikes.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();

        // With controls visible and interstitials allowed, the next interstitial waits 5 s; with
        // controls hidden it waits 30 s. With controls visible but interstitials already blocked,
        // the existing schedule is left alone.
        if (!MainActivity.controlsHidden && AdManager.interstitialAllowed) {
            AdManager.postponeInterstitial(5);
        }
        if (MainActivity.controlsHidden) {
            AdManager.postponeInterstitial(30);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
