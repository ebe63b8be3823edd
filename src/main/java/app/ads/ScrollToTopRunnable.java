/*
 * Runnable that scrolls MainActivity's descScroll to its top edge with fullScroll(FOCUS_UP) each
 * time it runs.
 */
package app.ads;

import android.view.View;

import com.apps.boody.karatestrikes.MainActivity;

public final class ScrollToTopRunnable implements Runnable {
    public final MainActivity activity;

    public ScrollToTopRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.descScroll.fullScroll(View.FOCUS_UP);

    }
}
