/*
 * Stand-in for AppCompat's WindowDecorActionBar under its shrunk name (c.b.c.v): hands each call
 * on to the real support ActionBar.
 */
package c.b.c;

import android.view.View;

import androidx.appcompat.app.ActionBar;

public class v {
    public final ActionBar actionBar;
    // The bar's toolbar, which takes the custom view.
    public final DecorToolbar e;
    // True while the app keeps the bar hidden (landscape); h() applies it.
    public boolean q;

    public v(ActionBar actionBar) {
        this.actionBar = actionBar;
        e = new DecorToolbar();
    }

    // setDisplayOptions(options, mask).
    public void f(int options, int mask) {
        actionBar.setDisplayOptions(options, mask);
    }

    // setDisplayHomeAsUpEnabled.
    public void c(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Hides or shows the bar as q says.
    public void h(boolean fromSystem) {
        if (q) {
            actionBar.hide();
        } else {
            actionBar.show();
        }
    }

    public final class DecorToolbar {
        // setCustomView.
        public void t(View view) {
            actionBar.setCustomView(view);
        }
    }
}
