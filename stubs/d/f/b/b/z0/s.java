/* Stand-in for ExoPlayer 2.11.3's ProgressiveMediaSource (not served here): the uri a to play and
   the data source factory b that holds the Context. Extraction, DRM, error policy, cache key,
   load interval and tag do not apply to MediaPlayer playback. */
package d.f.b.b.z0;

import android.net.Uri;

import d.f.b.b.d1.q;
import d.f.b.b.d1.t;
import d.f.b.b.v0.e_2;
import d.f.b.b.w0.f_2;

public class s extends k {
    public final Uri a;
    public final q b;

    public s(Uri uri, q dataSourceFactory, f_2 extractorsFactory, e_2<?> drmSessionManager,
            t loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
            Object tag) {
        a = uri;
        b = dataSourceFactory;
    }
}
