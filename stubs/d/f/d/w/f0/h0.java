/* Stand-in for Cloud Firestore's shrunk ListenerRegistration h0 (not served here): removing it
 * mutes the async listener and unregisters the query listener from the client. */
package d.f.d.w.f0;

public final class h0 {

    private final a0 client;
    private final n0 queryListener;
    private final l<?> asyncListener;

    public h0(a0 client, n0 queryListener, l<?> asyncListener) {
        this.client = client;
        this.queryListener = queryListener;
        this.asyncListener = asyncListener;
    }

    public void remove() {
        asyncListener.mute();
        client.c.a(new Runnable() {
            @Override
            public void run() {
                client.listeners.remove(queryListener);
            }
        });
    }
}
