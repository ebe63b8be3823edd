/* Stand-in for ExoPlayer 2.11.3's Util (not served here): e is the device info for logs. */
package d.f.b.b.e1;

import android.os.Build;

public final class y {
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER
            + ", " + Build.VERSION.SDK_INT;
}
