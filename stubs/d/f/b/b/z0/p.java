/* Stand-in for ExoPlayer 2.11.3's MediaSource (not served here). */
package d.f.b.b.z0;

import android.os.Handler;

import d.f.b.b.s0.a;

public interface p {
    /** Removes an event listener. */
    void d(a listener);

    /** Adds an event listener, called on handler. */
    void g(Handler handler, a listener);
}
