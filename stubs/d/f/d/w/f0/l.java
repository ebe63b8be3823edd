/* Stand-in for Cloud Firestore's shrunk AsyncEventListener l (not served here): passes events on
 * to a listener on an executor until it is muted. */
package d.f.d.w.f0;

import com.google.firebase.firestore.EventListener;

import java.util.concurrent.Executor;

public final class l<T> implements EventListener<T> {

    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public l(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(final T value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!muted) {
                    listener.onEvent(value);
                }
            }
        });
    }

    void mute() {
        muted = true;
    }
}
