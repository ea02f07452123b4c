// Stand-in for the download library's per-task model store (renamed): the first task in a slot, later ones by id.
package unnamed;

import android.util.SparseArray;

public final class TaskStore {
    public Object single;
    public final Object byId = new SparseArray();

    public final synchronized TaskEntry find(DownloadRequest request) {
        int id = request.id;
        TaskEntry entry = (TaskEntry) single;
        if (entry != null && entry.taskId == id) {
            return entry;
        }
        return (TaskEntry) ((SparseArray) byId).get(id);
    }
}
