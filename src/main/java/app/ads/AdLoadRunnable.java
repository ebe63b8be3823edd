/*
 * Runnable that loads a new ad into MainActivity's adView each time it runs, using a default
 * AdRequest with no extra settings.
 */
package app.ads;

import com.apps.boody.karatestrikes.MainActivity;
import com.google.android.gms.ads.AdRequest;

public final class AdLoadRunnable implements Runnable {
    public final MainActivity activity;

    public AdLoadRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adView.loadAd(new AdRequest.Builder().build());
    }
}
