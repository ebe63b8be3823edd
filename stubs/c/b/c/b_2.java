/*
 * Stand-in for AppCompat's ActionBarDrawerToggle under its shrunk name (c.b.c.b): the real toggle
 * draws the home indicator; this class adds the shrunk members that MainActivity calls and hands
 * the drawer's open and close on to a(View) and b(View), which MainActivity overrides.
 */
package c.b.c;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    // The activity's action bar, which takes the toggle's description.
    public final Description a_4;
    // True while the drawer indicator is shown; the home button then toggles the drawer.
    public boolean e = true;
    // Descriptions for opening and closing the drawer.
    public final int f;
    public final int g;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
        super(activity, drawerLayout, openDescription, closeDescription);
        this.drawerLayout = drawerLayout;
        a_4 = new Description(((AppCompatActivity) activity).getDrawerToggleDelegate());
        f = openDescription;
        g = closeDescription;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    // The drawer has opened.
    public void a(View drawerView) {
    }

    // The drawer has closed.
    public void b(View drawerView) {
    }

    // Turns the home indicator to the given position, 0 (closed) to 1 (open).
    public void e(float position) {
        onDrawerSlide(drawerLayout, position);
    }

    // syncState.
    public void f() {
        syncState();
    }

    // Opens the start drawer when it is closed, and closes it when it is open.
    public void g() {
        if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    public static final class Description {
        public final ActionBarDrawerToggle.Delegate delegate;

        Description(ActionBarDrawerToggle.Delegate delegate) {
            this.delegate = delegate;
        }

        // setActionBarDescription.
        public void e(int description) {
            if (delegate != null) {
                delegate.setActionBarDescription(description);
            }
        }
    }
}
