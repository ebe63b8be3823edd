/* Stand-in for ExoPlayer 2.11.3's DefaultLoadErrorHandlingPolicy (not served here). */
package d.f.b.b.d1;

public class t {
}
