/* Stand-in for ExoPlayer 2.11.3's DefaultTrackSelector (not served here); one audio track only. */
package d.f.b.b;

public final class u {
}
