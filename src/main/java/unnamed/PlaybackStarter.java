package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

// Runs on AudioPlayer's executor for MediaPlayerPreparer: gives the new player its clip and
// prepares it; the player's prepared listener starts it (kinds 0 and 1 do the same).
// AudioPlayer's own start (PlayerPrepareTask) is the same task.
public class PlaybackStarter implements Runnable {
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final Uri uri;
    public final byte kind;

    public PlaybackStarter(AudioPlayer owner, MediaPlayer player, Uri uri, byte kind) {
        this.owner = owner;
        this.player = player;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = owner.contextRef.get();
        if (context == null || owner.player != player) {
            return;
        }
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            if (owner.callbacks != null && owner.callbacks.tertiary != null) {
                ((PlaybackListener) owner.callbacks.tertiary).onPlaybackEnded();
            }
        }
    }
}
