/* Stand-in for Cloud Firestore's shrunk listen task y (not served here): on the client's queue,
 * registers a query listener and gives it the document now at the query's path. */
package d.f.d.w.f0;

public final class y implements Runnable {

    private final a0 client;
    private final n0 listener;

    public y(a0 client, n0 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.listeners.add(listener);
        listener.onViewSnapshot(a0.documents.get(listener.query.path));
    }
}
