/* Stand-in for Cloud Firestore's shrunk executors holder m (not served here): b runs a task at
 * once on the calling thread. */
package d.f.d.w.k0;

import java.util.concurrent.Executor;

public final class m {

    public static final Executor b = new Executor() {
        @Override
        public void execute(Runnable task) {
            task.run();
        }
    };
}
