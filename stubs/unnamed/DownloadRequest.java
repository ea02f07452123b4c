// Stand-in for the download library's task as the app builds and starts it (renamed): downloads the url
// into the folder on a worker thread with OkHttp and reports to the TaskListener on the main thread.
// End codes given to onTaskError: 1 completed, 2 error, 3 canceled, 5 the same file is already downloading.
// A request made for one step of a group's audio chain gets its url later, from the signed-url generator
// (accept), then downloads the step's zip into the group's sound folder, unpacks it and runs the next step.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends DownloadTask implements StringConsumer {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    static final OkHttpClient CLIENT = new OkHttpClient();
    static final Set RUNNING = ConcurrentHashMap.newKeySet();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Integer tag;
    public TaskListener listener;
    public DownloadInfo info;
    /** An existing complete file counts as done without downloading it again. */
    public boolean passIfAlreadyCompleted;

    public ResourceDownloader owner;
    public int groupId;
    public int step;
    public byte level;
    public Runnable next;

    public DownloadRequest(String url, String folder) {
        super(url, folder);
    }

    public DownloadRequest(ResourceDownloader owner, int groupId, int step, byte level, LevelCompletionTask next) {
        this.owner = owner;
        this.groupId = groupId;
        this.step = step;
        this.level = level;
        this.next = next;
    }

    /** Where this step's files go: the group's sound folder. */
    protected String folderFor(android.content.Context context) {
        return context.getFilesDir().getAbsolutePath() + "/SoundsDirectory/" + FolderNames.prefix(level) + groupId + "/";
    }

    /** The signed url of this step's zip: download it into the group's sound folder, unpack it, go on. */
    @Override
    public final void accept(String signedUrl) {
        android.content.Context context = owner == null ? null : (android.content.Context) owner.contextRef.get();
        if (context == null || signedUrl == null) {
            return;
        }
        setTarget(signedUrl, folderFor(context));
        prepare();
        Runnable then = next;
        start(new TaskListenerAdapter() {
            @Override
            public void onPrepare(DownloadTask task) {
                DownloadBatch batch = new DownloadBatch((byte) 1);
                batch.callback = new DownloadListener() {
                    @Override
                    public void onResult(boolean ok) {
                        if (ok && then != null) {
                            then.run();
                        }
                    }
                };
                java.util.ArrayList list = new java.util.ArrayList();
                list.add(task);
                batch.execute(list);
            }

            @Override
            public void onFailure(Exception exception) {
                Logger5.getInstance().logError(exception);
            }
        });
    }

    public final DownloadRequest build() {
        return this;
    }

    /** Makes sure the target folder exists. */
    public final void prepare() {
        parentFile.mkdirs();
    }

    public final DownloadInfo getInfo() {
        return info;
    }

    public final void start(TaskListener listener) {
        this.listener = listener;
        EXECUTOR.execute(this::run);
    }

    private void post(Runnable r) {
        MAIN.post(r);
    }

    private void end(int cause, Exception e) {
        post(() -> listener.onTaskError(this, cause, e));
    }

    private void run() {
        File file = getFile();
        String key = file != null ? file.getAbsolutePath() : url;
        if (!RUNNING.add(key)) {
            end(5, null);
            return;
        }
        try {
            post(() -> listener.onTaskStart(this));
            if (canceled) {
                end(3, null);
                return;
            }
            if (passIfAlreadyCompleted && file != null && file.isFile() && file.length() > 0) {
                DownloadInfo done = new DownloadInfo(id, url, parentFile, nameHolder.value);
                done.pieces.add(new DownloadInfo.Piece(0, file.length(), file.length()));
                done.prepare();
                this.info = done;
                end(1, null);
                return;
            }
            Request request = new Request.Builder().url(url).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                long length = body.contentLength();
                if (nameHolder.value == null) {
                    nameHolder.value = "download_" + id;
                }
                DownloadInfo info = new DownloadInfo(id, url, parentFile, nameHolder.value);
                info.totalLength = length;
                if (length >= 0) {
                    info.pieces.add(new DownloadInfo.Piece(0, length, 0));
                }
                this.info = info;
                post(() -> listener.onConnected(this, info));
                post(() -> listener.onFetchStart(this, 0, length));
                parentFile.mkdirs();
                File target = getFile();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (canceled) {
                            out.close();
                            target.delete();
                            end(3, null);
                            return;
                        }
                        out.write(buffer, 0, n);
                        if (!info.pieces.isEmpty()) {
                            info.getBlock(0).progress.addAndGet(n);
                        }
                        long added = n;
                        post(() -> listener.onProgressAdded(this, 0, added));
                    }
                }
                post(() -> listener.onBlockProgress(this, 0, length));
            }
            end(1, null);
        } catch (Exception e) {
            File partial = getFile();
            if (partial != null) {
                partial.delete();
            }
            end(2, e);
        } finally {
            RUNNING.remove(key);
        }
    }

    // A request for one item range of a list: the range's download callback, the list's loading listener, the file
    // type and the range, which the unpacking batch carries.
    public DownloadListener rangeListener;
    public int positionStart;
    public int itemCount;

    public DownloadRequest(TaskListener listener, DownloadListener rangeListener, byte level, int positionStart, int itemCount) {
        this.listener = listener;
        this.rangeListener = rangeListener;
        this.level = level;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
