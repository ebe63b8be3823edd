/*
 * Loops the strike video: when playback completes, it calls start() on MainActivity's strikeVideo
 * rather than on the given player.
 */
package app.ads;

import android.media.MediaPlayer;

import com.apps.boody.karatestrikes.MainActivity;

public final class StrikeVideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;

    public StrikeVideoLoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        activity.strikeVideo.start();
    }
}
