/*
 * Stand-in for Play Core's shrunk review service (not served here): runs review requests for this
 * app. There is no store here, so requests are answered locally.
 */
package d.f.b.e.a.e;

import android.content.Context;

public class e_2 {

    public static final d c = new d("ReviewService");

    // Runs the requests.
    public final f a = new f();
    // The package name of the app asking for a review.
    public final String b;
    final Context context;

    public e_2(Context context) {
        this.context = context;
        b = context.getPackageName();
    }
}
