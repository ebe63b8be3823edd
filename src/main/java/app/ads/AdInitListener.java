package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener for ad SDK startup. The callback changes nothing.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final static AdInitListener instance = new AdInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
