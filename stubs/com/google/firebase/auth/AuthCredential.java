/* Stand-in for Firebase Auth's AuthCredential (not served here): a Google id token to sign in
 * with. */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
