/* Stand-in for ExoPlayer 2.11.3's ExoPlayerLibraryInfo (not served here): registered modules. */
package d.f.b.b;

public final class a0 {
    public static String a = "goog.exo.core";
}
