/*
 * Stand-in for Play Core's shrunk in-app review request (not served here): answers with a
 * ReviewInfo that holds the intent the review flow is launched with.
 */
package d.f.b.e.a.e;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;

import d.f.b.e.a.g.n;

public class c_2 implements Runnable {

    private final e_2 service;
    private final n<ReviewInfo> result;

    // The first source tracks the request, the second receives its answer (the app passes one).
    public c_2(e_2 service, n<?> request, n<ReviewInfo> result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        PendingIntent confirmation = PendingIntent.getActivity(service.context, 0, new Intent(),
                PendingIntent.FLAG_IMMUTABLE);
        result.b(new ReviewInfo(confirmation));
    }
}
