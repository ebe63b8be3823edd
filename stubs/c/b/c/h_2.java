/*
 * Stand-in for AppCompat's AlertDialog under its shrunk name (c.b.c.h): a real
 * androidx.appcompat.app.AlertDialog, made by the shrunk builder h_2.a.
 */
package c.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class h_2 extends AlertDialog {

    protected h_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            a = new AlertController.b_2(context);
        }

        // setView.
        public a b(View view) {
            a.n = view;
            return this;
        }

        // create(): a dialog with the icon, title, message and view set on the params.
        public h_2 a() {
            h_2 dialog = new h_2(a.a);
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            dialog.setTitle(a.e);
            if (a.g != null) {
                dialog.setMessage(a.g);
            }
            if (a.n != null) {
                dialog.setView(a.n);
            }
            return dialog;
        }
    }
}
