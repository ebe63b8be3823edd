/*
 * Holds the arguments for MainActivity.renewCooldown until a CountDownTimer of timeLeft
 * milliseconds runs out; only the finish matters.
 */
package app.ads;

import android.os.CountDownTimer;

import com.apps.boody.karatestrikes.MainActivity;

/**
 * Countdown with an empty tick. On finish it stores renewCooldown(time, cooldownTime, name, xp)
 * into shareTime.
 */
public class DelayedActionTimer extends CountDownTimer {
    public final MainActivity activity;
    public final int time;
    public final String name;
    public final float xp;
    public final long cooldownTime;

    public DelayedActionTimer(MainActivity activity, long timeLeft, long timeResolution, int time, long cooldownTime, String name, float xp) {
        // timeResolution only sets how often the empty onTick fires; it does not change when
        // onFinish runs.
        super(timeLeft, timeResolution);
        this.activity = activity;
        this.time = time;
        this.cooldownTime = cooldownTime;
        this.name = name;
        this.xp = xp;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // The cooldown fields are final, so every finish passes the values fixed at construction.
        activity.shareTime = activity.renewCooldown(time, cooldownTime, name, xp);
    }
}
