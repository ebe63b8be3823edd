/* Stand-in for Google Play services' SignInButton (not served here): a clickable white frame with
 * a dark "Sign in with Google" label, inflated from the layout. */
package com.google.android.gms.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SignInButton extends FrameLayout {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Sign in with Google");
        label.setTextColor(Color.DKGRAY);
        label.setPadding(24, 12, 24, 12);
        setBackgroundColor(Color.WHITE);
        addView(label);
    }
}
