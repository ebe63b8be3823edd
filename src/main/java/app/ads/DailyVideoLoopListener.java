package app.ads;

import android.media.MediaPlayer;

import com.apps.boody.karatestrikes.DailyActivity;

/**
 * Restarts DailyActivity's videoView whenever the attached player finishes, so playback loops.
 */
public final class DailyVideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final DailyActivity activity;

    public DailyVideoLoopListener(DailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        activity.videoView.start();
    }
}
