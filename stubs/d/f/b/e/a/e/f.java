/* Stand-in for Play Core's shrunk request runner (not served here): runs requests on the main thread. */
package d.f.b.e.a.e;

import android.os.Handler;
import android.os.Looper;

public class f {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void a(Runnable request) {
        handler.post(request);
    }
}
