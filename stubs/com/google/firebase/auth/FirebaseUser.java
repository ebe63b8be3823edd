/* Stand-in for Firebase Auth's FirebaseUser (not served here): a signed-in user's uid and display
 * name. */
package com.google.firebase.auth;

public final class FirebaseUser {

    private final String uid;
    private final String displayName;

    FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    // Display name, or null when the token had none.
    public String d1() {
        return displayName;
    }

    // The uid, under its shrunk name.
    public String h1() {
        return uid;
    }
}
