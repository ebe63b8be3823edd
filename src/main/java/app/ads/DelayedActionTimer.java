package app.ads;

import android.os.CountDownTimer;

import com.apps.boody.karatestrikes.MainActivity;

/**
 * Countdown with an empty tick. On finish it stores renewCooldown(level, duration, label, scale)
 * into shareTime.
 */
public class DelayedActionTimer extends CountDownTimer {
    public final MainActivity activity;
    public final int level;
    public final String label;
    public final float scale;
    public final long duration;

    public DelayedActionTimer(MainActivity activity, long timeLeft, long timeResolution, int level, long duration, String label, float scale) {
        // timeLeft is the total countdown and timeResolution the tick interval, both in
        // milliseconds.
        super(timeLeft, timeResolution);
        this.activity = activity;
        this.level = level;
        this.duration = duration;
        this.label = label;
        this.scale = scale;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        final MainActivity activity = this.activity;
        activity.shareTime = activity.renewCooldown(level, duration, label, scale);
    }
}
