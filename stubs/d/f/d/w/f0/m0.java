/* Stand-in for Cloud Firestore's shrunk Query m0 (not served here): a query for the document at
 * one path. */
package d.f.d.w.f0;

public final class m0 {

    final String path;

    private m0(String path) {
        this.path = path;
    }

    public static m0 a(String path) {
        return new m0(path);
    }
}
