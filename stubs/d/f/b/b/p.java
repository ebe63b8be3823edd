/* Stand-in for ExoPlayer 2.11.3's AudioFocusManager (not served here). d_5 is the focus state
   (0 = no focus); the stand-in never requests focus. */
package d.f.b.b;

public class p {
    public int d_5;

    /** Abandons audio focus. */
    public void a(boolean forceAbandon) {
        d_5 = 0;
    }
}
