/* Stand-in for ExoPlayer 2.11.3's DefaultExtractorsFactory (not served here); MediaPlayer parses. */
package d.f.b.b.w0;

public class f_2 {
}
