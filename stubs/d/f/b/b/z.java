/* Stand-in for ExoPlayer 2.11.3's ExoPlayerImplInternal (not served here): the playback thread,
   which plays the prepared raw resource through android.media.MediaPlayer. */
package d.f.b.b;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import d.f.b.b.e1.x;
import d.f.b.b.z0.s;

import java.io.IOException;

/**
 * Plays the prepared source with android.media.MediaPlayer on its own HandlerThread, where
 * ExoPlayer decodes through its renderers.
 */
public class z implements Handler.Callback {
    public final HandlerThread h;
    public final x g;
    public boolean w;
    public volatile MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private boolean looping;

    public z() {
        h = new HandlerThread("ExoPlayerImplInternal:Handler");
        h.start();
        g = new x(new Handler(h.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: // prepare, obj = the media source
                prepare((s) msg.obj);
                break;
            case 1: // play when ready, arg1 = 1 to play
                playWhenReady = msg.arg1 != 0;
                applyPlayState();
                break;
            // Any nonzero mode just loops here; ExoPlayer tells repeat-one from repeat-all.
            case 12: // repeat mode, arg1 = the mode (0 = off)
                looping = msg.arg1 != 0;
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(looping);
                }
                break;
            case 7: // release
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                h.quit();
                synchronized (this) {
                    w = true;
                    notifyAll();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    private void prepare(s source) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Context context = source.b.a;
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/"
                + source.a.getLastPathSegment());
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.setLooping(looping);
            player.prepare();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.w("ExoPlayerImplInternal", "Cannot prepare " + uri, e);
            player.release();
            return;
        }
        mediaPlayer = player;
        applyPlayState();
    }

    private void applyPlayState() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        if (playWhenReady && !player.isPlaying()) {
            player.start();
        } else if (!playWhenReady && player.isPlaying()) {
            player.pause();
        }
    }
}
