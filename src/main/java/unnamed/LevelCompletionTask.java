package unnamed;

import android.content.Context;

/**
 * Runs when one step's archive of a group's download chain has been fetched and unpacked: the step
 * is recorded as complete and the chain goes on with the next step, up to maxStep. Mode 0 is the
 * audio chain, any other mode the image chain.
 */
public final class LevelCompletionTask implements Runnable {
    public final ResourceDownloader downloader;
    public final byte level;
    public final int groupId;
    public final int step;
    public final int maxStep;
    public final byte mode;

    public LevelCompletionTask(ResourceDownloader downloader, byte level, int groupId, int step, int maxStep, byte mode) {
        this.downloader = downloader;
        this.level = level;
        this.groupId = groupId;
        this.step = step;
        this.maxStep = maxStep;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Context context = (Context) downloader.contextRef.get();
        if (context == null) {
            return;
        }
        if (mode == 0) {
            ResourceStore.markAudioLevel(context, level, groupId, step);
            if (step < maxStep) {
                downloader.repairAudio(level, groupId, step + 1);
            }
        } else {
            ResourceStore.markImageLevel(context, level, groupId, step);
            if (step < maxStep) {
                downloader.repairImages(level, groupId, step + 1);
            }
        }
    }
}
