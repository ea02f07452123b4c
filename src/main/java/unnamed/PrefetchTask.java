package unnamed;

import android.content.Context;

// Runs on AudioPlayer's executor: looks up a clip's audio ahead of playing it (kind 0), so that its file is at hand.
public final class PrefetchTask implements Runnable {
    public final AudioPlayer owner;
    public final int id;
    public final byte kind;

    public PrefetchTask(AudioPlayer owner, int id, byte kind) {
        this.owner = owner;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = owner.contextRef.get();
        if (context == null || kind != 0) {
            return;
        }
        try {
            BitmapLoader.getAudioUri(context, AppUtils.getCurrentCourseCode(context), 0, null, id);
        } catch (Exception ignored) {
        }
    }
}
