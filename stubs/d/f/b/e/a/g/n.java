/* Stand-in for Play Core's shrunk TaskCompletionSource (not served here): owns a task and completes it. */
package d.f.b.e.a.g;

public class n<T> {

    public final r<T> a = new r<T>();

    // Completes the task with result (only the first completion counts).
    public void b(T result) {
        a.f(result);
    }
}
