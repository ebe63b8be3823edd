/* Stand-in for ExoPlayer 2.11.3's BaseMediaSource (not served here): keeps the event listeners. */
package d.f.b.b.z0;

import android.os.Handler;

import d.f.b.b.s0.a;

import java.util.ArrayList;
import java.util.List;

public abstract class k implements p {
    private final List<a> listeners = new ArrayList<>();

    @Override
    public void d(a listener) {
        listeners.remove(listener);
    }

    @Override
    public void g(Handler handler, a listener) {
        listeners.add(listener);
    }
}
