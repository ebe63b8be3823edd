/* Stand-in for Google Sign-In's shrunk switch table (not served here): maps the client's 1-based
 * sign-in mode to the case that builds its intent (2 plain, 1 fallback, 3 none). */
package d.f.b.c.b.b.d;

public final class d_2 {

    public static final int[] a_4 = {2, 1, 3};
}
