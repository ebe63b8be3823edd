/* Stand-in for ExoPlayer 2.11.3's SimpleExoPlayer (not served here): the app-facing player that
   plays the background music through y (player impl) and its internal playback thread z. */
package d.f.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Collections;
import java.util.List;

public class p0 {
    public final y c_4;
    public final Handler d_5;
    public final d.f.b.b.d1.n l;
    public final d.f.b.b.s0.a m;
    public final o n;
    public final p o_2;
    public final r0 p;
    public Surface q;
    public boolean r;
    public d.f.b.b.z0.p w;
    public List<Object> x = Collections.emptyList();
    public boolean z;
    private boolean playWhenReady;

    public p0(Context context, v renderersFactory, u trackSelector, t loadControl,
            d.f.b.b.d1.n bandwidthMeter, d.f.b.b.s0.a analyticsCollector, d.f.b.b.e1.f clock,
            Looper looper) {
        c_4 = new y();
        d_5 = new Handler(looper);
        l = bandwidthMeter;
        m = analyticsCollector;
        l.a.add(m);
        n = new o(context);
        o_2 = new p();
        p = new r0();
    }

    /** Checks the caller is on the application thread; the stand-in accepts any thread. */
    public void l() {
    }

    public boolean g() {
        return playWhenReady;
    }

    public boolean K() {
        return playWhenReady;
    }

    /** Sets whether the music should play and passes it on to the playback thread. */
    public void j(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        k(playWhenReady, 1);
    }

    /** Applies the play state; command -1 (no audio focus) keeps the music paused. */
    public void k(boolean playWhenReady, int command) {
        boolean play = playWhenReady && command != -1;
        c_4.f.g.a.obtainMessage(1, play ? 1 : 0, 0).sendToTarget();
    }

    /* Stand-in for SimpleExoPlayer.Builder: collects the player's parts. */
    public static final class b_2 {
        public final Context a;
        public final v b;
        public final d.f.b.b.e1.f c;
        public final u d_5;
        public final t e;
        public final d.f.b.b.d1.n f;
        public final d.f.b.b.s0.a g;
        public final Looper h;
        public boolean i;

        public b_2(Context context) {
            a = context;
            b = new v();
            c = new d.f.b.b.e1.f();
            d_5 = new u();
            e = new t();
            f = new d.f.b.b.d1.n();
            g = new d.f.b.b.s0.a();
            h = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
    }
}
