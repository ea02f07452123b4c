/*
 * Runs a start that AudioPlayer put off, with the clip id, uri and speed it was given.
 */
package unnamed;

import android.net.Uri;

// Starts a clip that AudioPlayer put off for a while.
public final class DelayedStart implements Runnable {
    public final AudioPlayer owner;
    public final int id;
    public final Uri uri;
    public final float speed;

    public DelayedStart(AudioPlayer owner, int id, Uri uri, float speed) {
        this.owner = owner;
        this.id = id;
        this.uri = uri;
        this.speed = speed;
    }

    @Override
    public final void run() {
        // The pending reference is cleared first, so the owner no longer counts this start as
        // waiting once it plays.
        owner.delayedStart = null;
        owner.startPlayer(id, uri, speed);
    }
}
