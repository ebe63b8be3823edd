/* Stand-in for Cloud Firestore's shrunk AsyncQueue d_2 (not served here): runs tasks in order on
 * a worker thread of its own. */
package d.f.d.w.k0;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class d_2 {

    private final Executor worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "FirestoreWorker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public void a(Runnable task) {
        worker.execute(task);
    }
}
