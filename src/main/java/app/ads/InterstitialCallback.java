/*
 * Reacts to an interstitial showing by clearing AdManager's copy of the ad, so it is not shown
 * twice, and starting the next load right away.
 */
package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.interstitialAd = null;
        if (MainActivity.activeInstance != null) {
            // MainActivity is preferred over DailyActivity; if neither screen exists, no new load
            // starts.
            AdManager.loadInterstitial(MainActivity.activeInstance);
        } else if (DailyActivity.instance != null) {
            AdManager.loadInterstitial(DailyActivity.instance);
        }
        // Dismissal here leaves this flag unchanged.
        AdManager.interstitialShowing = true;

    }

    @Override
    public void onAdDismissedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }
}
