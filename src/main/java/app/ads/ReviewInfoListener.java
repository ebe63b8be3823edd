/*
 * Stores the task's ReviewInfo on MainActivity only when infoTask.e() is true; otherwise
 * reviewInfo keeps its previous value.
 */
package app.ads;

import com.apps.boody.karatestrikes.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewInfoListener implements d.f.b.e.a.g.a {
    public final MainActivity activity;

    public ReviewInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.f.b.e.a.g.r infoTask) {

        if (infoTask.e()) {
            activity.reviewInfo = (ReviewInfo) infoTask.d();

        }
    }
}
