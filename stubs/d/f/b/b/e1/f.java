/* Stand-in for ExoPlayer 2.11.3's Clock (not served here); MediaPlayer keeps its own time. */
package d.f.b.b.e1;

public final class f {
}
