/* Stand-in for ExoPlayer 2.11.3's WakeLockManager (not served here): a = stay awake. */
package d.f.b.b;

public class r0 {
    public boolean a;
}
