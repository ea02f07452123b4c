package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

// Runs on AudioPlayer's executor: gives the player its clip and prepares it; PreparedListener starts it. The same task
// as PlaybackStarter (the clip's id plays no part in preparing).
public final class PlayerPrepareTask extends PlaybackStarter {
    public PlayerPrepareTask(AudioPlayer owner, MediaPlayer player, Uri uri, int id) {
        super(owner, player, uri, (byte) 0);
    }
}
