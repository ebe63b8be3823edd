/*
 * Stand-in for AppCompat's AlertController (not public in androidx): only its parameter holder
 * b_2 (AlertController.AlertParams), which the shrunk dialog builder h_2.a fills.
 */
package c.b.c;

import android.content.Context;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public final Context a;
        // Icon resource id, title, message and custom view of the dialog.
        public int c;
        public CharSequence e;
        public CharSequence g;
        public View n;

        public b_2(Context context) {
            a = context;
        }
    }
}
