/* Stand-in for Cloud Firestore's shrunk QueryListener n0 (not served here): a query and the
 * listener that its snapshots go to. */
package d.f.d.w.f0;

import com.google.firebase.firestore.EventListener;

import java.util.Map;

public final class n0 {

    final m0 query;
    private final EventListener<Map<String, Object>> listener;

    // The options are not kept: without metadata they change nothing.
    public n0(m0 query, d.f.d.w.f0.r.a options, EventListener<Map<String, Object>> listener) {
        this.query = query;
        this.listener = listener;
    }

    // document is the fields at the query's path, or null when there is no document.
    void onViewSnapshot(Map<String, Object> document) {
        listener.onEvent(document);
    }
}
