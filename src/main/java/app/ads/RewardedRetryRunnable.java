package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.MainActivity;

/**
 * Retries a failed rewarded load under RewardedCallback's conditions: for MainActivity while
 * today's three videos are not used up, else for DailyActivity while rewards are left.
 */
public final class RewardedRetryRunnable implements Runnable {
    public final static RewardedRetryRunnable instance = new RewardedRetryRunnable();

    @Override
    public final void run() {
        if (MainActivity.activeInstance != null && MainActivity.activeInstance.adVideoXpCount != 3) {
            AdManager.loadRewardedAd(MainActivity.activeInstance);
        } else if (DailyActivity.instance != null && DailyActivity.instance.adVideoCount != 0) {
            AdManager.loadRewardedAd(DailyActivity.instance);
        }
    }
}
