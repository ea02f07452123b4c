package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

// Runs on AudioPlayer's executor: gives the player its clip and prepares it; PreparedListener starts it.
public final class PlayerPrepareTask implements Runnable {
    public final AudioPlayer owner;
    public final MediaPlayer player;
    public final Uri uri;
    public final int id;

    public PlayerPrepareTask(AudioPlayer owner, MediaPlayer player, Uri uri, int id) {
        this.owner = owner;
        this.player = player;
        this.uri = uri;
        this.id = id;
    }

    @Override
    public final void run() {
        Context context = owner.contextRef.get();
        try {
            if (context == null || owner.player != player) {
                return;
            }
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (Exception e) {
            if (owner.callbacks != null && owner.callbacks.tertiary != null) {
                ((PlaybackListener) owner.callbacks.tertiary).onPlaybackEnded();
            }
        }
    }
}
