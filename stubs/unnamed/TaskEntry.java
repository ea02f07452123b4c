// Stand-in for the download library's per-task listener model (renamed): connection flags and progress of one task.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TaskEntry {
    public final int taskId;
    public DownloadInfo info;
    public Boolean connected = Boolean.FALSE;
    public boolean trialConnected;
    public boolean resumed;
    public long totalLength;
    public final AtomicLong downloadedBytes = new AtomicLong();

    public TaskEntry(int taskId) {
        this.taskId = taskId;
    }

    /** Takes the total length and the bytes already on disk from the breakpoint info. */
    public final void setInfo(DownloadInfo info) {
        this.info = info;
        this.totalLength = info.getTotalLength();
        this.downloadedBytes.set(info.elapsed());
    }
}
