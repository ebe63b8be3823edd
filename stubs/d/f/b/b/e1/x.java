/* Stand-in for ExoPlayer 2.11.3's HandlerWrapper (not served here): wraps the playback Handler a. */
package d.f.b.b.e1;

import android.os.Handler;

public class x {
    public final Handler a;

    public x(Handler handler) {
        a = handler;
    }

    /** Sends an empty message with the given what. */
    public boolean b(int what) {
        return a.sendEmptyMessage(what);
    }
}
