package app.ads;

import com.apps.boody.karatestrikes.MainActivity;

public final class ScrollToTopRunnable implements Runnable {
    public final MainActivity activity;

    public ScrollToTopRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 33 is View.FOCUS_UP, so descScroll jumps to its top.
        activity.descScroll.fullScroll((int) 33);

    }
}
