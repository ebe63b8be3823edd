/*
 * Stand-in for Play Core's shrunk ReviewManager (not served here): the review service and the
 * main-thread handler that review results are delivered on.
 */
package d.f.b.e.a.e;

import android.os.Handler;
import android.os.Looper;

public class a {

    public final e_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(e_2 service) {
        a = service;
    }
}
