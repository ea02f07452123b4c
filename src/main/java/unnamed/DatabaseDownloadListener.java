package unnamed;

import android.content.Context;

import java.io.File;

/**
 * One database of MediaFragment.ensureDatabases (languages[index] of the section): once it is on the device the next
 * one is ensured; a failed download ends the run.
 */
public final class DatabaseDownloadListener {
    public final MediaFragment fragment;
    public final File dbFile;
    public final Context context;
    public final int sect;
    public final int[] languages;
    public final int index;
    public final DownloadCallback callback;

    public DatabaseDownloadListener(MediaFragment fragment, File dbFile, Context context, int sect, int[] languages, int index, DownloadCallback callback) {
        this.fragment = fragment;
        this.dbFile = dbFile;
        this.context = context;
        this.sect = sect;
        this.languages = languages;
        this.index = index;
        this.callback = callback;
    }

    public void onDownloaded() {
        if (dbFile.isFile() && dbFile.length() > 0) {
            fragment.ensureDatabases(context, sect, languages, index + 1, callback);
        } else {
            callback.onFinished(false);
        }
    }

    public void onFailed(int code) {
        callback.onFinished(false);
    }
}
