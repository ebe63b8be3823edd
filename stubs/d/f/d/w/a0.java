/* Stand-in for Cloud Firestore's shrunk Source enum a0 (not served here): where a read may come
 * from; only the default exists. */
package d.f.d.w;

public enum a0 {
    DEFAULT
}
