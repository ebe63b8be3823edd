/* Stand-in for Cloud Firestore's shrunk document key (not served here): the document's path,
 * "collection/id". */
package d.f.d.w.h0;

public final class g {

    public final String a_4;

    public g(String path) {
        a_4 = path;
    }
}
