/* Stand-in for ExoPlayer 2.11.3's DefaultRenderersFactory (not served here); MediaPlayer renders. */
package d.f.b.b;

public final class v {
}
