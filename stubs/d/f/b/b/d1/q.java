/* Stand-in for ExoPlayer 2.11.3's DefaultDataSourceFactory (not served here): holds the Context
   the raw resource is read with. The user agent only matters for HTTP, which is not served. */
package d.f.b.b.d1;

import android.content.Context;

public class q {
    public final Context a;

    public q(Context context, String userAgent) {
        a = context.getApplicationContext();
    }
}
