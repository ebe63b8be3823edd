/* Stand-in for ExoPlayer 2.11.3's ExoPlayerImpl (not served here): keeps the playback info on the
   application side and owns the internal playback thread z. */
package d.f.b.b;

import android.os.Handler;
import android.os.Looper;

public class y {
    public final Handler e = new Handler(Looper.getMainLooper());
    public final z f = new z();
    public int m;
    public int n;
    public boolean o;
    public g0 r = i(false, false, false, 1);

    /** Returns a fresh playback info in the given state (1 idle, 2 buffering, ...). */
    public g0 i(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        return new g0(playbackState);
    }

    /** Takes over the new playback info. */
    public void o(g0 playbackInfo, boolean positionDiscontinuity, int discontinuityReason,
            int timelineChangeReason, boolean seekProcessed) {
        r = playbackInfo;
    }

    /** Notifies player listeners; the app registers none, so there is nobody to call. */
    public void l(l invocation) {
    }
}
