/* Stand-in for Cloud Firestore's shrunk DocumentReference f_2 (not served here): the document's
 * key (a) and its firestore (b). DocumentReference extends it. */
package d.f.d.w;

import com.google.firebase.firestore.FirebaseFirestore;

import d.f.d.w.h0.g;

public class f_2 {

    public final g a;
    public final FirebaseFirestore b;

    protected f_2(g key, FirebaseFirestore firestore) {
        a = key;
        b = firestore;
    }
}
