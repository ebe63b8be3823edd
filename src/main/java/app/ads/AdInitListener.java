package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener for ad SDK startup. The callback only reads DailyActivity.instance and changes
 * nothing.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final static AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        final DailyActivity activity = DailyActivity.instance;
    }
}
