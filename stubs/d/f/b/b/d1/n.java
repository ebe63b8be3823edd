/* Stand-in for ExoPlayer 2.11.3's DefaultBandwidthMeter (not served here): its listeners a. */
package d.f.b.b.d1;

import d.f.b.b.s0.a;

import java.util.ArrayList;
import java.util.List;

public class n {
    public final List<a> a = new ArrayList<>();

    /** Removes a listener. */
    public void d(a listener) {
        a.remove(listener);
    }
}
