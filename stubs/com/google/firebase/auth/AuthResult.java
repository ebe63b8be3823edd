/* Stand-in for Firebase Auth's AuthResult (not served here): the outcome of a sign-in. */
package com.google.firebase.auth;

import com.google.firebase.auth.internal.zzp;

public final class AuthResult {

    private final zzp additionalUserInfo;

    AuthResult(zzp additionalUserInfo) {
        this.additionalUserInfo = additionalUserInfo;
    }

    // Additional user info: whether this sign-in created the user.
    public zzp k0() {
        return additionalUserInfo;
    }
}
