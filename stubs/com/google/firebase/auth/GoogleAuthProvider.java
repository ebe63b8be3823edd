/* Stand-in for Firebase Auth's GoogleAuthProvider (not served here): wraps a Google id token as a
 * credential. */
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    // The access token is not used: the id token alone names the user.
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
