/*
 * Task success callback that ignores the result and calls syncWithFirestore on the DailyActivity
 * given at construction.
 */
package app.ads;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityRefreshListener implements OnSuccessListener {
    public final DailyActivity activity;

    public ActivityRefreshListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.syncWithFirestore();
    }
}
