package app.ads;

import android.os.CountDownTimer;

import com.apps.boody.karatestrikes.MainActivity;

/**
 * MainActivity's watch timer. Countdown with an empty tick; on finish it grants the reward as
 * level xp.
 */
public class StrikeCountdown extends CountDownTimer {
    public final MainActivity activity;
    public final float reward;

    public StrikeCountdown(MainActivity activity, long timeLeft, long timeResolution, float reward) {
        // timeLeft is the total countdown and timeResolution the tick interval, both in
        // milliseconds.
        super(timeLeft, timeResolution);
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.addLevelXp(reward, activity.paidStrikesPurchased);
    }
}
