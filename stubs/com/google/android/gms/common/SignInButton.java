/* Stand-in for Google Play services' SignInButton (not served here): a clickable frame with a
 * "Sign in with Google" label, inflated from the layout. */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SignInButton extends FrameLayout {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Sign in with Google");
        addView(label);
    }
}
