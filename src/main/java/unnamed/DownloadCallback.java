package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The end of MediaFragment.downloadDatabases: once the databases of the section (sect) for English, the course and the
 * native language are on the device, or one of them failed, the progress closes and the screen's download run ends;
 * a failure is shown to the user.
 */
public final class DownloadCallback {
    public final MediaFragment fragment;
    public final ApiAdapter progress;
    public final int sect;
    public final int resourceId;
    public final boolean isDb;
    public final int courseLanguage;
    public final int nativeLanguage;
    public final JSONObject request;
    public final Context context;

    public DownloadCallback(MediaFragment fragment, ApiAdapter progress, int sect, int resourceId, boolean isDb,
                            int courseLanguage, int nativeLanguage, JSONObject request, Context context) {
        this.fragment = fragment;
        this.progress = progress;
        this.sect = sect;
        this.resourceId = resourceId;
        this.isDb = isDb;
        this.courseLanguage = courseLanguage;
        this.nativeLanguage = nativeLanguage;
        this.request = request;
        this.context = context;
    }

    public void onFinished(boolean success) {
        progress.dismissDialog();
        if (fragment.downloader == progress) {
            fragment.downloader = null;
        }
        if (!success && fragment.isAdded()) {
            new ErrorDialog().show(context, context.getString(com.norvotix.languages.R.string.internet_connection_title),
                    context.getString(com.norvotix.languages.R.string.internet_connection_message));
        }
    }
}
