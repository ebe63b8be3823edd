package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.MainActivity;

/**
 * Retries a failed interstitial load for the screen that is alive, MainActivity first, as
 * InterstitialCallback chooses.
 */
public final class InterstitialRetryRunnable implements Runnable {
    public final static InterstitialRetryRunnable instance = new InterstitialRetryRunnable();

    @Override
    public final void run() {
        if (MainActivity.activeInstance != null) {
            AdManager.loadInterstitial(MainActivity.activeInstance);
        } else if (DailyActivity.instance != null) {
            AdManager.loadInterstitial(DailyActivity.instance);
        }
    }
}
