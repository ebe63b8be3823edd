/* Stand-in for ExoPlayer 2.11.3's AudioBecomingNoisyManager (not served here). The receiver b is
   registered (c) only when noisy handling is turned on, which the app never does. */
package d.f.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;

public class o {
    public final Context a;
    public BroadcastReceiver b;
    public boolean c;

    public o(Context context) {
        a = context.getApplicationContext();
    }
}
