/* Stand-in for Play Core's shrunk listener entry (not served here): a listener and its executor. */
package d.f.b.e.a.g;

import java.util.concurrent.Executor;

public class g_2<T> {

    private final Executor executor;
    private final a listener;

    public g_2(Executor executor, a listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Calls the listener with the completed task through the executor.
    void b(final r<T> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
