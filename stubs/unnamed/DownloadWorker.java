// Stand-in for a renamed Play services / Firebase internal (DownloadWorker); only the members the code calls.
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

// ML Kit's remote model download manager for one translate model: the stored model file, its saved
// hash, and the download (which fails here: no model server).
public class DownloadWorker {
    // the Kotlin companion object
    public static final Object Companion = new Object();

    public final android.content.Context context;
    public final DownloadTask2 fileManager;
    public final MultiHolder logger;
    public final MultiTaskHandler taskHandler;
    public final android.app.DownloadManager downloadManager;
    public final ComponentResolver resolver;

    public DownloadWorker(android.content.Context context, DownloadTask2 fileManager, TranslateAccountKey modelKey, MultiHolder logger,
            MultiTaskHandler taskHandler, android.app.DownloadManager downloadManager, ComponentResolver resolver, Settings4 settings) {
        this.context = context;
        this.fileManager = fileManager;
        this.modelKey = modelKey;
        this.logger = logger;
        this.taskHandler = taskHandler;
        this.downloadManager = downloadManager;
        this.resolver = resolver;
        this.settings = settings;
    }

    // The newly downloaded model file, if one was moved into place; null otherwise.
    public File a() {
        return downloadedFile != null && downloadedFile.isFile() ? downloadedFile : null;
    }
    // Whether the existing model file can be loaded.
    public boolean g() {
        return hasStoredModel();
    }
    public boolean hasStoredModel() {
        File file = modelFile();
        return file != null && file.isFile();
    }
    public File modelFile() {
        if (settings == null || modelKey == null) return null;
        return new File(new File(settings.context.getNoBackupFilesDir(), "com.google.mlkit.translate.models"), modelKey.getModelName());
    }
    // A hash differs from the one saved for the model (no saved hash counts as new).
    public boolean isNewModelHash(TranslateAccountKey key, String hash) {
        if (settings == null) return true;
        String saved = settings.getPreferences().getString("current_model_hash_".concat(key.getModelName()), null);
        return saved == null || !saved.equals(hash);
    }
    public Task startDownload() {
        if (downloadTask == null) downloadTask = new TaskCompletionSource();
        downloadTask.trySetException(new ModelException("Model download failed: no connection to the model server"));
        return downloadTask.getTask();
    }
    public static final TagLog LOG = new TagLog("ModelDownloadManager");
    public Object conditions;
    public TaskCompletionSource downloadTask;
    public File downloadedFile;
    public Object environment;
    public ModelFetcher modelFetcher = new ModelFetcher();
    public TranslateAccountKey modelKey;
    public Object pendingModels;
    public Settings4 settings;

    public static final class TagLog {
        public final String tag;

        public TagLog(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }
}
