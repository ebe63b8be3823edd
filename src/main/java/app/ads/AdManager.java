/*
 * Keeps the app's ad state in static fields shared by every screen and callback: the loaded
 * interstitial and rewarded ads, their load times and several flags. initialize() must run first,
 * because it creates the Handler and the runnables that postponeInterstitial and both failure
 * retries post to. Each successful load gives the ad its own full-screen callback, and the two
 * expiry checks compare a saved load time against an hour limit.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

import com.apps.boody.karatestrikes.DailyActivity;
import com.apps.boody.karatestrikes.MainActivity;
import com.apps.boody.karatestrikes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Date;

/**
 * Loads the interstitial and rewarded ads and schedules the interstitial runnable.
 */
public class AdManager {

    public static boolean adsEnabled = true;
    public static boolean rewardLoading;
    public static boolean interstitialShowing;
    public static Handler handler;
    public static Runnable interstitialRunnable;
    public static Runnable retryInterstitialRunnable;
    public static Runnable retryRewardRunnable;
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static boolean adActive;
    /**
     * Epoch milliseconds of the last successful interstitial load; set back to 0 when
     * isInterstitialExpired finds the ad stale.
     */
    public static long interstitialLoadedAt;
    /**
     * Epoch milliseconds of the last successful rewarded load; set back to 0 when isRewardExpired
     * finds the ad stale.
     */
    public static long rewardLoadedAt;
    public static boolean interstitialAllowed;
    public static boolean interstitialLoading;
    /**
     * Set just before a strike tap shows an interstitial, so MainActivity.onPause keeps the watch
     * timer; cleared when the screen resumes after the ad.
     */
    public static boolean interstitialPending;


    // Reschedules the interstitial runnable to run after the given number of seconds.
    public static void postponeInterstitial(int delay) {
        // Blocks interstitials until interstitialRunnable runs. Removing the pending post first
        // keeps only one scheduled, so a delay of 30 replaces any earlier schedule and fires 30000
        // ms from now.
        interstitialAllowed = false;
        handler.removeCallbacks(interstitialRunnable);
        handler.postDelayed(interstitialRunnable, delay * 1000);
    }


    public static void initialize() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one. Until it runs, handler is null and postponeInterstitial throws
        // NullPointerException.
        handler = new Handler();
        interstitialAllowed = true;
        interstitialShowing = false;
        interstitialRunnable = PostponementEndRunnable.instance;
        retryInterstitialRunnable = InterstitialRetryRunnable.instance;
        retryRewardRunnable = RewardedRetryRunnable.instance;
    }

    public static void loadInterstitial(final Activity activity) {
        interstitialLoading = true;
        InterstitialAd.load(activity, activity.getResources().getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                        // Each loaded ad gets a fresh InterstitialCallback, which clears
                        // interstitialAd and starts the next load once the ad shows.
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback());
                        interstitialLoadedAt = new Date().getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        interstitialAd = null;
                        if (retryInterstitialRunnable != null) {
                            // Removing any pending retry before posting stops repeated failures
                            // from stacking retries, so one retry runs 5 seconds after the latest
                            // failure. The null check skips retries before initialize() has run.
                            handler.removeCallbacks(retryInterstitialRunnable);
                            handler.postDelayed(retryInterstitialRunnable, 5000);
                        }
                    }

                });
    }

    // True when the ad was loaded more than the given hours ago; the load time is then cleared.
    public static boolean isInterstitialExpired(long expiryHours, long loadedDate) {
        // Example: expiryHours 4 gives 14,400,000 ms, so an ad loaded 5 hours ago (18,000,000 ms)
        // is expired. A loadedDate of 0 counts as expired for any realistic limit, because the gap
        // is then the whole epoch time. Only interstitialLoadedAt is cleared, whatever loadedDate
        // was passed.
        if ((new Date().getTime() - loadedDate) > (expiryHours * 3600000L)) {
            interstitialLoadedAt = 0;
            return true;
        }
        return false;
    }

    public static void loadRewardedAd(final Activity activity) {
        rewardLoading = true;
        RewardedAd.load(activity, activity.getResources().getString(R.string.video_ad_unit_id),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new RewardedCallback());
                        // Refreshes the ad buttons only on screens that currently exist. The main
                        // free-XP button is refreshed while fewer than 3 ad rewards have been
                        // taken, and the daily button while adVideoCount is nonzero.
                        if (MainActivity.activeInstance != null) {
                            if (MainActivity.activeInstance.adVideoXpCount < 3) {
                                MainActivity.activeInstance.freeXpBtn.setBackground(ResourcesCompat.getDrawable(MainActivity.activeInstance.getResources(), R.drawable.btn_ad_shape, null));
                            }
                        }
                        if (DailyActivity.instance != null) {
                            if (DailyActivity.instance.adVideoCount != 0) {
                                DailyActivity.instance.adVideoButton.setBackground(ResourcesCompat.getDrawable(DailyActivity.instance.getResources(), R.drawable.btn_shape, null));
                            }


                        }
                        // System.currentTimeMillis uses the same epoch-millisecond clock as
                        // Date.getTime, so isRewardExpired compares values of the same kind.
                        rewardLoadedAt = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        rewardedAd = null;
                        if (retryRewardRunnable != null) {
                            handler.removeCallbacks(retryRewardRunnable);
                            handler.postDelayed(retryRewardRunnable, 5000);
                        }
                    }
                });
    }

    // True when the ad was loaded more than the given hours ago; the load time is then cleared.
    public static boolean isRewardExpired(long expiryHours, long loadedDate) {
        // Uses the same hour check as isInterstitialExpired, but clears rewardLoadedAt instead.
        if ((new Date().getTime() - loadedDate) > (expiryHours * 3600000L)) {
            rewardLoadedAt = 0;
            return true;
        }
        return false;
    }


}
