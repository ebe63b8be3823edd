/* Stand-in for ExoPlayer 2.11.3's AnalyticsCollector (not served here): tracks the media periods
   (d_5.a) it has seen; the MediaPlayer-based stand-in creates none. */
package d.f.b.b.s0;

import java.util.ArrayList;
import java.util.Iterator;

public class a {
    public final b d_5 = new b();

    /** Forgets a released media period. */
    public void H(int windowIndex, Object mediaPeriodId) {
        for (Iterator<a_2> it = d_5.a.iterator(); it.hasNext(); ) {
            a_2 info = it.next();
            if (info.c == windowIndex && info.a.equals(mediaPeriodId)) {
                it.remove();
            }
        }
    }

    /* A media period: window index c and period id a. */
    public static final class a_2 {
        public Object a;
        public int c;
    }

    /* The queue of known media periods. */
    public static final class b {
        public final ArrayList<a_2> a = new ArrayList<>();
    }
}
