// Stand-in for the download library's callback dispatcher (renamed): hands a task's state changes and its
// cancellation to the task's callbacks.
package unnamed;

public class DownloadDispatcher {
    public void notifyState(DownloadTask task, int state, Object cause) {
        if (task.callbacks != null) {
            task.callbacks.onTaskFinished(task, state, System.currentTimeMillis());
        }
    }

    public void notifyCancelled(DownloadTask task) {
        task.canceled = true;
        notifyState(task, 3, null);
    }
}
