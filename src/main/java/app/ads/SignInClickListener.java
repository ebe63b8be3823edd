/*
 * Starts Google sign-in when the view is clicked. It reads the client's sign-in mode, maps it
 * through the lookup table a_4, and builds the intent from the client's context and options. Two
 * of the mapped cases set an extra APPAUTH_SIGN_IN or NO_IMPL action on that intent. The intent is
 * then launched for a result.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.apps.boody.karatestrikes.DailyActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zzi;

public final class SignInClickListener implements View.OnClickListener {
    public final DailyActivity activity;

    public SignInClickListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        GoogleSignInClient client = activity.googleSignInClient;

        Context context = client.a;

        int signInMode = client.d();
        Intent intent;
        // The client's sign-in mode is mapped through the lookup table before choosing the intent
        switch (d.f.b.c.b.b.d.d_2.a_4[signInMode - 1]) {

            case 2: {
                intent = zzi.a(context, client.d);
                break;
            }
            case 1: {
                GoogleSignInOptions options = client.d;
                zzi.a.a("getFallbackSignInIntent()");
                intent = zzi.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            default: {
                GoogleSignInOptions options = client.d;
                zzi.a.a("getNoImplementationSignInIntent()");
                intent = zzi.a(context, options);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }

        }

        // The result comes back to DailyActivity tagged with request code 101, which tells it
        // apart from other activity results.
        activity.startActivityForResult(intent, 101);


    }
}
