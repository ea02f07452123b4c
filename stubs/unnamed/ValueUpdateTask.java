// Stand-in for the media player's task that copies a value, changed on the playback thread, to the app thread's
// copy in the player's queue (kind 0: the audio session id).
package unnamed;

public final class ValueUpdateTask implements Runnable {
    public final MutationQueue queue;
    public final Object value;
    public final byte kind;

    public ValueUpdateTask(MutationQueue queue, Object value, byte kind) {
        this.queue = queue;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        queue.appValue = value;
    }
}
