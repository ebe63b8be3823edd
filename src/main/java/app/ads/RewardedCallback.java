/*
 * Runs when a rewarded ad shows: it drops the used ad and preloads the next one for whichever
 * screen can still use it.
 */
package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedCallback extends FullScreenContentCallback {

    @Override
    public void onAdShowedFullScreenContent() {
        AdManager.rewardedAd = null;
        // If MainActivity exists but its count is 3, control falls to the DailyActivity branch.
        // DailyActivity loads only while adVideoCount is nonzero; otherwise nothing loads.
        if (MainActivity.activeInstance != null && MainActivity.activeInstance.adVideoXpCount != 3) {
            AdManager.loadRewardedAd(MainActivity.activeInstance);

        } else if (DailyActivity.instance != null) {
            if (DailyActivity.instance.adVideoCount != 0) {
                AdManager.loadRewardedAd(DailyActivity.instance);
            }
        }


    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
