/*
 * Stand-in for Play Core's shrunk Task (not served here): completes once with a result and runs
 * its queued listeners when completed.
 */
package d.f.b.e.a.g;

public class r<T> {

    public final p<T> b = new p<T>();
    private boolean complete;
    private T result;

    // Runs the queued listeners if the task has completed.
    public void c() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    public synchronized T d() {
        return result;
    }

    // Successful: there is no failure path here, so every completed task is.
    public synchronized boolean e() {
        return complete;
    }

    void f(T value) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
        }
        c();
    }
}
