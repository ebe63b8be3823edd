/*
 * Runnable that smoothly scrolls MainActivity's navScroll to the vertical offset scrollY, with x
 * kept at 0; the offset is fixed at construction.
 */
package app.ads;

import com.apps.boody.karatestrikes.MainActivity;

public final class ScrollRunnable implements Runnable {
    public final MainActivity activity;
    public final int scrollY;

    public ScrollRunnable(MainActivity activity, int scrollY) {
        this.activity = activity;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        activity.navScroll.smoothScrollTo(0, this.scrollY);
    }
}
