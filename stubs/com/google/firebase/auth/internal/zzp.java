/* Stand-in for Firebase Auth's internal additional user info zzp (not served here). */
package com.google.firebase.auth.internal;

public final class zzp {

    // True when the user signed in for the first time.
    public final boolean c;

    public zzp(boolean isNewUser) {
        c = isNewUser;
    }
}
