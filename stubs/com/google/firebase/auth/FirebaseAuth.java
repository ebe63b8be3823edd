/* Stand-in for Firebase Auth (not served here): signs in with a Google id token by reading its
 * JWT claims; a static set of the uids seen so far plays the auth server. */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Set<String> knownUids = new HashSet<>();

    // The signed-in user, null until a sign-in succeeds.
    public FirebaseUser f;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    // Takes "sub" (uid) and "name" from the token's claims; the result says whether the uid is new.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        FirebaseUser user;
        try {
            String payload = credential.idToken.split("\\.")[1];
            byte[] json = Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject claims = new JSONObject(new String(json, StandardCharsets.UTF_8));
            user = new FirebaseUser(claims.getString("sub"), claims.optString("name", null));
        } catch (Exception e) {
            result.setException(new IllegalArgumentException("The id token cannot be read", e));
            return result.getTask();
        }
        boolean isNewUser;
        synchronized (knownUids) {
            isNewUser = knownUids.add(user.getUid());
        }
        f = user;
        result.setResult(new AuthResult(new zzp(isNewUser)));
        return result.getTask();
    }
}
