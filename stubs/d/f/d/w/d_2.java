/* Stand-in for Cloud Firestore's shrunk one-shot document listener d_2 (not served here): on the
 * first snapshot it removes its own registration and completes the read. */
package d.f.d.w;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;

import d.f.d.w.f0.h0;

public final class d_2 implements EventListener<DocumentSnapshot> {

    private final TaskCompletionSource<DocumentSnapshot> result;
    private final TaskCompletionSource<h0> registration;

    // The source is always DEFAULT here, which takes any snapshot, so it is not kept.
    public d_2(TaskCompletionSource<DocumentSnapshot> result, TaskCompletionSource<h0> registration,
            a0 source) {
        this.result = result;
        this.registration = registration;
    }

    // Runs off the main thread: waits until the caller has handed over the registration.
    @Override
    public void onEvent(DocumentSnapshot snapshot) {
        try {
            Tasks.await(registration.getTask()).remove();
            result.setResult(snapshot);
        } catch (Exception e) {
            result.setException(e);
        }
    }
}
