/* Stand-in for ExoPlayer 2.11.3's RawResourceDataSource (not served here): builds raw resource uris. */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class RawResourceDataSource {
    /** Returns the uri of a raw resource, e.g. rawresource:///2131689472. */
    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }
}
