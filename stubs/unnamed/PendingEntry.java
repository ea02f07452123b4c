// Stand-in for a renamed pending-entry base: an id waiting for its work (a download id handed out before
// its record exists, or an activity-result key's registered callback).
package unnamed;

public class PendingEntry {
    public final int id;
    public final DownloadTask task;
    public ContractCallback callback;

    public PendingEntry(int id, DownloadTask task) {
        this.id = id;
        this.task = task;
    }

    public final int getId() {
        return id;
    }

    /** Whether the entry is for the same file as the task. */
    public final boolean matches(DownloadTask other) {
        if (task == null) {
            return false;
        }
        if (task == other) {
            return true;
        }
        java.io.File mine = task.getFile();
        java.io.File theirs = other.getFile();
        return task.url.equals(other.url) && mine != null && mine.equals(theirs);
    }
}
