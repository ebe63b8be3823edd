/* Stand-in for Play Core's shrunk listener queue of a task (not served here). */
package d.f.b.e.a.g;

import java.util.ArrayDeque;

public class p<T> {

    private final ArrayDeque<g_2<T>> entries = new ArrayDeque<g_2<T>>();

    public synchronized void a(g_2<T> entry) {
        entries.add(entry);
    }

    // Hands every queued entry the completed task, once each.
    void b(r<T> task) {
        g_2<T> entry;
        while ((entry = poll()) != null) {
            entry.b(task);
        }
    }

    private synchronized g_2<T> poll() {
        return entries.poll();
    }
}
