/*
 * Replaces the owner's MediaPlayer and hands the new one off for playback. An existing player is
 * released only if reading its audio session id succeeds and gives nonzero. Then a new player with
 * an AutoStartPlayerListener is stored on the owner, and a PlaybackStarter for the uri is queued
 * on the owner's executor. The two branches differ only in the byte passed to PlaybackStarter: 0
 * for mode 0 and 1 for any other mode.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

public final class MediaPlayerPreparer implements Runnable
{
    public final byte mode;
    public final AudioPlayer owner;
    public final Uri uri;
    
    public MediaPlayerPreparer(final AudioPlayer owner, final Uri uri, final byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.uri = uri;
    }
    
    @Override
    public final void run() {
        final byte mode = this.mode;
        final Uri uri = this.uri;
        final AudioPlayer owner = this.owner;
        int audioSessionId = 0;
        switch (mode) {
            case 0:
                try {
                    final MediaPlayer player = owner.player;
                    if (player != null) {
                        int n;
                        try {
                            n = player.getAudioSessionId();
                        }
                        catch (Exception ex) {
                            n = 0;
                        }
                        if (n != 0) {
                            player.release();
                        }
                    }
                    final MediaPlayer player2 = new MediaPlayer();
                    // Stored on the owner before the starter is queued, so the queued task and
                    // later callers see the new player.
                    owner.player = player2;
                    player2.setOnPreparedListener(new AutoStartPlayerListener());
                    owner.executor.execute(new PlaybackStarter(owner, player2, uri, (byte) 0));
                }
                catch (Exception ex2) {}
                return;
            default:
                try {
                    final MediaPlayer player3 = owner.player;
                    if (player3 != null) {
                        try {
                            audioSessionId = player3.getAudioSessionId();
                        }
                        catch (Exception ex3) {}
                        if (audioSessionId != 0) {
                            player3.release();
                        }
                    }
                    final MediaPlayer player5 = new MediaPlayer();
                    owner.player = player5;
                    player5.setOnPreparedListener(new AutoStartPlayerListener());
                    owner.executor.execute(new PlaybackStarter(owner, player5, uri, (byte) 1));
                }
                catch (Exception ex4) {}
                return;
        }
    }
}
