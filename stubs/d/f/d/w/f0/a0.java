/* Stand-in for Cloud Firestore's shrunk client a0 (not served here): keeps the registered query
 * listeners and a worker queue (c); its static map of documents plays the server. */
package d.f.d.w.f0;

import d.f.d.w.k0.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a0 {

    // Document path -> fields. Static, so the data outlives activities.
    public static final Map<String, Map<String, Object>> documents = new ConcurrentHashMap<>();

    // Worker queue; created by b().
    public d_2 c;

    // Touched only on the queue's thread.
    final List<n0> listeners = new ArrayList<>();

    // Starts the client's worker queue the first time it is needed.
    public synchronized void b() {
        if (c == null) {
            c = new d_2();
        }
    }
}
