/*
 * A Runnable that extracts the zip at a DownloadRequest's file path, records the new resource
 * version, and schedules the next attempt. Mode 0 records an audio version and continues through
 * scheduleWrite. Every other mode records an image version and continues through scheduleWriteAlt.
 * Apart from that, both branches follow the same steps.
 */
package unnamed;

import android.content.Context;

public final class ScheduledTaskRunnable implements Runnable {

    public final int attempt;
    public final TaskListenerAdapter data0;
    public final DownloadRequest fileHolder;
    /**
     * Stored as a byte, so values above 127 wrap around.
     */
    public final byte maxAttempts;
    public final byte mode;
    public final int pid;
    public final byte sessionType;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                RetryOwner wrapper = (RetryOwner) data0;
                DownloadRequest fileHolder = this.fileHolder;
                byte sessionType = this.sessionType;
                int pid = this.pid;
                int attempt = this.attempt;
                byte max = this.maxAttempts;

                String path;
                if (fileHolder.getFile() == null) {
                    path = null;
                } else {
                    path = fileHolder.getFile().getAbsolutePath();
                }
                // Three things must all hold: there is a file, extraction reports success, and the
                // store still holds a context. If any fails, nothing is recorded and the chain
                // ends.
                if (path != null && AppUtils.extractZipAsset(path) && (wrapper.adapter.store.get() != null)) {
                    PrefsHelper.setAudioResourcesVersion((Context) wrapper.adapter.store.get(), sessionType, pid, attempt);
                    int next = attempt + 1;
                    // The chain stops once attempt + 1 exceeds the maximum. With max 3, attempt 2
                    // schedules attempt 3, and attempt 3 schedules nothing.
                    if (next <= max) {
                        wrapper.adapter.scheduleWrite(sessionType, pid, next);
                    }
                }
                return;
            }
            default: {
                RetryOwner wrapper = (RetryOwner) data0;
                DownloadRequest fileHolder = this.fileHolder;
                byte sessionType = this.sessionType;
                int pid = this.pid;
                int attempt = this.attempt;
                byte max = this.maxAttempts;

                String path;
                if (fileHolder.getFile() == null) {
                    path = null;
                } else {
                    path = fileHolder.getFile().getAbsolutePath();
                }
                if (path != null && AppUtils.extractZipAsset(path) && (wrapper.adapter.store.get() != null)) {
                    PrefsHelper.setImageResourcesVersion((Context) wrapper.adapter.store.get(), sessionType, pid, attempt);
                    int next = attempt + 1;
                    if (next <= max) {
                        wrapper.adapter.scheduleWriteAlt(sessionType, pid, next);
                    }
                }
                return;
            }
        }
    }

    public ScheduledTaskRunnable(TaskListenerAdapter owner, DownloadRequest fileHolder, int sessionType,
                          int pid, int attempt, int maxAttempts, byte mode) {
        super();
        this.mode = mode;
        this.data0 = owner;
        this.fileHolder = fileHolder;
        // Narrowing keeps only the low 8 bits, so a sessionType of 300 is stored as 44.
        this.sessionType = (byte) sessionType;
        this.pid = pid;
        this.attempt = attempt;
        this.maxAttempts = (byte) maxAttempts;
    }

}
