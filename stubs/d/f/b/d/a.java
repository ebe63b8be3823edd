/*
 * Stand-in for a shrunk helper class of Google Play services (not served here): only the two
 * static members that the app calls.
 */
package d.f.b.d;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

public final class a {

    // Enables one of this app's components, such as the review dialog activity.
    public static void H0(PackageManager packageManager, ComponentName component, int flags) {
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, flags);
    }

    // Ties a listener registration to an activity's lifetime. Without an activity, as the app
    // calls it, the registration stays until it is removed.
    public static void k(Activity activity, Object registration) {
    }
}
