package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.Log;

import com.norvotix.languages.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one manager of the course resources the app downloads (databases, level audio and images).
 * It keeps the application context weakly, whether the user has premium access, and the running
 * download batches by key. ResourceTable is the same manager under the name other callers use.
 */
public class ResourceDownloader {
    static ResourceTable instance;
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final WeakReference contextRef;
    public boolean premium;
    /** Running download batches by key, each a list of DownloadRequest. */
    public final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();
    public WeakReference activityRef;
    public TaggedDelegate2 downloadCallback;
    public TaggedDelegate2 listener;
    // The download settings a batch of files is made with (the onboarding's placement batch).
    public Object downloadConfig;
    public LevelStateStore levelStore;
    public LevelStateStore stateStore;
    public boolean dialogShown;
    /** The download state of each folder and file. */
    public final ResourceStateDatabase resourceDb;

    ResourceDownloader(Context context, boolean premium) {
        this.contextRef = new WeakReference(context.getApplicationContext());
        this.premium = premium;
        this.resourceDb = new ResourceStateDatabase(context.getApplicationContext());
    }

    /** The shared manager; each call updates whether premium content may be downloaded. */
    public static synchronized ResourceTable getInstance(Context context, boolean premium) {
        if (instance == null || instance.contextRef.get() == null) {
            instance = new ResourceTable(context, premium);
        } else {
            instance.premium = premium;
        }
        return instance;
    }

    /** Same as getInstance; the name other callers use. */
    public static ResourceTable create(Object context, boolean premium) {
        return getInstance((Context) context, premium);
    }

    /** Whether the content database of a type and language ("Words_16.db", ...) is on the device. */
    public final boolean isDatabaseAvailable(Integer type, int languageId) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return false;
        }
        // A database the app ships in its assets is put on the device (AppUtils.checkDatabase).
        String name = getTypeName(type) + "_" + languageId + ".db";
        AppUtils.checkDatabase(context, name);
        File file = context.getDatabasePath(name);
        return file.isFile() && file.length() > 0;
    }

    /** Whether a language's content (its words and phrases databases) is on the device (the language menu asks). */
    public final boolean isDownloaded(int languageId) {
        return isDatabaseAvailable(2, languageId) & isDatabaseAvailable(3, languageId);
    }

    /** Whether the current course's alphabet, its database and its sounds, is on the device. */
    public final boolean isAlphabetReady() {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return false;
        }
        int alphabetId = new CourseManager(context).getCurrentCourseId();
        File database = new File(context.getDatabasePath("A").getParent(), "FEL_Alphabet_Android_" + alphabetId + ".db");
        String[] sounds = new File(context.getFilesDir(), "SoundsDirectory/Alphabet/" + alphabetId).list();
        return database.isFile() && sounds != null && sounds.length > 0;
    }

    /**
     * Whether the alphabet's greeting ("hello") sounds still need downloading: they come with the alphabet's sounds,
     * so they are needed while the alphabet is not ready.
     */
    public final boolean needsHelloSounds() {
        return !isAlphabetReady();
    }

    /** Name of an app section: 1 alphabet, 2 words, 3 phrases. */
    public static String getAppName(int appId) {
        switch (appId) {
            case 1:
                return "Alphabet";
            case 2:
                return "Words";
            case 3:
                return "Phrases";
            default:
                return "App" + appId;
        }
    }

    /** Name of a content type's databases: 2 words, any other phrases. */
    public static String getTypeName(int type) {
        return type == 2 ? "Words" : "Phrases";
    }

    /** The folder that content databases are downloaded into: the app's databases folder. */
    public final String getDatabaseDirectory(int type) {
        Context context = (Context) contextRef.get();
        return context == null ? null : context.getDatabasePath("A").getParent() + "/";
    }

    /** The folder of a content type's images. */
    public final String getImagesDirectory(int type) {
        Context context = (Context) contextRef.get();
        return context == null ? null
                : context.getFilesDir().getAbsolutePath() + "/ImagesDirectory/" + AppUtils.getFolderName(type);
    }

    /** Free space of the app's storage in megabytes. */
    public final long getFreeSpaceMb() {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return 0;
        }
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        return stat.getAvailableBytes() / (1024L * 1024L);
    }

    /** Continues the audio download chain of a group at the given step. */
    public final void repairAudio(byte level, int groupId, int step) {
        EXECUTOR.execute(new LevelDownloadTask(this, level, groupId, step, (byte) 0));
    }

    /** Continues the image download chain of a group at the given step. */
    public final void repairImages(byte level, int groupId, int step) {
        EXECUTOR.execute(new LevelDownloadTask(this, level, groupId, step, (byte) 1));
    }

    /** Cancels every running batch and forgets them. */
    public final void cancelAllTasks() {
        for (Object batch : pendingTasks.values()) {
            if (batch instanceof ArrayList) {
                for (Object task : (ArrayList) batch) {
                    if (task instanceof DownloadTask) {
                        ((DownloadTask) task).cancel();
                    }
                }
            }
        }
        pendingTasks.clear();
    }

    // The course content comes from the app's content server, which this build has no address
    // for: these requests start no download, and what is on the device stays as it is.
    public final void checkDownloads(boolean force) {
    }

    public final void startDownloads() {
    }

    public final void downloadWords(int languageId) {
    }

    public final void downloadPatches(int languageId) {
    }

    // A language chosen in the language menu: its content is fetched like the words.
    public final void download(int languageId) {
        downloadWords(languageId);
    }

    /**
     * Whether a download of the type's missing content databases started (the listener then finishes the work);
     * with no content server none starts, and the caller rebuilds what it needs from what is on the device.
     */
    public final boolean downloadMissingDatabases(int type, Object listener) {
        return false;
    }

    public final void downloadLevel(int type, Object listener) {
    }

    /** Error code of a download that cannot start: this build has no content server. */
    public static final int ERROR_NO_SERVER = -1;

    /** Tells the waiting screens a batch's progress (state 3 with the value), on the main thread. */
    public final void notifyOnMainThread(int progress, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FavouriteProgressEvent event = new FavouriteProgressEvent(key, 3);
            event.value = progress;
            EventBus.getDefault().post(event);
        });
    }

    /** A failed download: logged, and the waiting screens told that it failed (state 2). */
    public final void handleErrorCode(int code) {
        Log.w("ResourceDownloader", "download failed, code " + code);
        new Handler(Looper.getMainLooper()).post(() ->
                EventBus.getDefault().post(new FavouriteProgressEvent("favourite_progress", 2)));
    }

    /** Tells the user that the device lacks the free space a download needs. */
    public final void showNoSpaceDialog() {
        Activity activity = activityRef != null ? (Activity) activityRef.get() : null;
        if (activity == null || activity.isFinishing()) {
            Log.w("ResourceDownloader", "not enough free space: " + getFreeSpaceMb() + " MB");
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setMessage(R.string.download_no_space)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    // Requests a screen waits on: with no content server they fail at once, so the screen shows its failure.
    public final void downloadAlphabet(boolean fullSounds) {
        handleErrorCode(ERROR_NO_SERVER);
    }

    /** One content database (section type, language): with no content server it fails at once. */
    public final void downloadDatabase(int type, int languageId, DatabaseDownloadListener listener) {
        listener.onFailed(ERROR_NO_SERVER);
    }

    public final void downloadPlacementResources() {
        handleErrorCode(ERROR_NO_SERVER);
    }

    // A level's images and sounds (the level screens and the download wait screen ask for one).
    public final void downloadLevel(int type, int sectionId, int groupId, int level, Object listener) {
        downloadLevelInternal(type, sectionId, groupId, level, listener, type, 0);
    }

    public final void downloadLevelInternal(int type, int sectionId, int groupId, int level, Object listener, int appId, int position) {
        // The level (course sectionId, app type) that was marked downloading waits for its download again.
        Context context = (Context) contextRef.get();
        if (context != null) {
            new LevelStateStore(context).saveLevelState(sectionId, type, groupId, level, 5);
        }
        handleErrorCode(ERROR_NO_SERVER);
    }

    // Background requests (after start-up or a premium change): like checkDownloads, nothing to fetch from.
    public final void startDownload(boolean force) {
    }

    public final void restartDownload() {
    }

    public final void enqueue(int type, int languageId, int step) {
    }

    public final void verify(int type, int languageId, int step) {
    }

    /** Drops the running batches before the content is queued again (after a premium change). */
    public final void reset(int type) {
        cancelAllTasks();
    }
}
