/* Stand-in for ExoPlayer 2.11.3's Assertions (not served here). */
package c.t.b.a.w0;

public final class a {
    /** Throws IllegalStateException when the expression is false. */
    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
