/* Stand-in for Cloud Firestore's shrunk listen options (not served here): include document and
 * query metadata changes, wait for sync. The in-memory store has no metadata, so they change
 * nothing. */
package d.f.d.w.f0.r;

public final class a {

    public boolean a;
    public boolean b;
    public boolean c;
}
