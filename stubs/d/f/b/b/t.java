/* Stand-in for ExoPlayer 2.11.3's DefaultLoadControl (not served here); MediaPlayer buffers. */
package d.f.b.b;

public final class t {
}
