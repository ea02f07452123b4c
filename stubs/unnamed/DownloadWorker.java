// Stand-in for a renamed Play services / Firebase internal (DownloadWorker); only the members the code calls.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class DownloadWorker {
    public boolean a() {
        return false;
    }
    public boolean g() {
        return false;
    }
    public boolean hasStoredModel() {
        return false;
    }
    public Object startDownload() {
        return null;
    }
    public static Object LOG;
    public Object conditions;
    public TaskCompletionSource downloadTask;
    public Object environment;
    public Object modelFetcher;
    public TranslateAccountKey modelKey;
    public Object pendingModels;
    public Settings4 settings;
}
