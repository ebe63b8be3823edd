/* Stand-in for Cloud Firestore's shrunk document event listener e_2 (not served here): turns the
 * fields seen at the document's path into a DocumentSnapshot for its reference. */
package d.f.d.w;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;

import java.util.Map;

public final class e_2 implements EventListener<Map<String, Object>> {

    private final f_2 docRef;
    private final EventListener<DocumentSnapshot> listener;

    public e_2(f_2 docRef, d_2 listener) {
        this.docRef = docRef;
        this.listener = listener;
    }

    // document is null when the document does not exist.
    @Override
    public void onEvent(Map<String, Object> document) {
        listener.onEvent(new DocumentSnapshot(docRef.a.a_4, document));
    }
}
