// Stand-in for the download library's task (renamed): one url to download into a folder.
// The download itself is run by DownloadRequest, the form of the task that the app builds and starts.
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask {
    static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final int id;
    public String url;
    /** The folder's path, as given. */
    public String filePath;
    public File parentFile;
    public final DownloadInfo.NameHolder nameHolder = new DownloadInfo.NameHolder();
    public volatile boolean canceled;

    // Told when the task starts, moves on and ends (arg: the state or progress, with the time of the report).
    public interface Callbacks {
        void onTaskStarted(DownloadTask task, int arg, long timestamp);

        void onTaskProgress(DownloadTask task, int arg, long timestamp);

        void onTaskFinished(DownloadTask task, int arg, long timestamp);
    }

    public Callbacks callbacks;
    // Hands the task's state changes to its callbacks (the queue's end and cancel notices).
    public DownloadDispatcher dispatcher = new DownloadDispatcher();

    // Told, on the thread the result is posted to, that the request with the id succeeded or failed, with its values.
    public interface ResultHandler {
        void onSuccess(DownloadTask task, int id, Map params);

        void onFailure(DownloadTask task, int id, Map params);

        // The posted result of request id: outcome 0 is a success, any other a failure.
        default void dispatch(DownloadTask task, int id, int outcome, Map params) {
            if (outcome == 0) {
                onSuccess(task, id, params);
            } else {
                onFailure(task, id, params);
            }
        }
    }

    public ResultHandler handler;

    public DownloadTask(String url, String folder) {
        this.id = NEXT_ID.getAndIncrement();
        setTarget(url, folder);
    }

    /** A task whose url is not known yet; setTarget gives it. */
    protected DownloadTask() {
        this.id = NEXT_ID.getAndIncrement();
    }

    protected final void setTarget(String url, String folder) {
        this.url = url;
        this.filePath = folder;
        this.parentFile = new File(folder);
        String path = android.net.Uri.parse(url).getLastPathSegment();
        this.nameHolder.value = path == null || path.isEmpty() ? null : path;
    }

    /** The target file, or null while its name is unknown. */
    public final File getFile() {
        String name = nameHolder.value;
        return name == null ? null : new File(parentFile, name);
    }

    /** Stops the download; the listener is told CANCELED. */
    public void cancel() {
        canceled = true;
    }

    /** Which part of a two-part download this task fetches (0 the first); its listener merges their progress. */
    public Integer partIndex = 0;
}
