/* Stand-in for Cloud Firestore's shrunk queue task wrapper b_2 (not served here): runs the
 * wrapped task when the queue gets to it. */
package d.f.d.w.k0;

public final class b_2 implements Runnable {

    private final Runnable task;

    public b_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
