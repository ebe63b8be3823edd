/* Stand-in for Google Sign-In's GoogleSignInClient (not served here): holds the context and the
 * options that the sign-in intent is built from. */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignInClient {

    public final Context a;
    public final GoogleSignInOptions d;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        a = context;
        d = options;
    }

    // Sign-in mode, 1-based: 1 is the plain sign-in, the only one this stand-in offers.
    public int d() {
        return 1;
    }
}
