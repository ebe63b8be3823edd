/* Stand-in for ExoPlayer 2.11.3's PlaybackInfo (not served here): the player's state. */
package d.f.b.b;

public class g0 {
    public final int a;

    public g0(int playbackState) {
        a = playbackState;
    }
}
