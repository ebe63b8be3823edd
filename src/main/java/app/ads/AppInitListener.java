package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared listener for ad SDK startup. It changes nothing.
 */
public final class AppInitListener implements OnInitializationCompleteListener {
    public final static AppInitListener instance = new AppInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
