package app.ads;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared listener that ignores a failed cloud upload.
 */
public final class IgnoringFailureListener implements OnFailureListener {
    public final static IgnoringFailureListener instance = new IgnoringFailureListener();

    @Override
    public final void onFailure(Exception e) {
    }
}
