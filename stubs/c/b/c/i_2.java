/*
 * Stand-in for AppCompat's AppCompatActivity under its shrunk name (c.b.c.i): the real
 * AppCompatActivity does the work; w() is its shrunk getSupportActionBar.
 */
package c.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class i_2 extends AppCompatActivity {
    private v actionBar;

    // The support action bar, or null when the theme has none. One wrapper serves every call, so
    // its hidden flag q keeps its value.
    public v w() {
        ActionBar bar = getSupportActionBar();
        if (actionBar == null && bar != null) {
            actionBar = new v(bar);
        }
        return actionBar;
    }
}
