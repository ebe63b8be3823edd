/* Stand-in for ExoPlayer 2.11.3's repeat-mode listener invocation (not served here). */
package d.f.b.b;

public class l {
    public final int a;

    public l(int repeatMode) {
        a = repeatMode;
    }
}
