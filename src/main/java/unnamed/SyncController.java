/*
 * Drives synchronization of a course's progress for one screen. start() checks whether a sync is
 * due; if so, it calls syncFromCloud(), which either listens on a database query for records
 * changed since the stored timestamp or, when offline or without access, runs a ProgressSyncTask
 * on a thread pool. cancelPending() detaches the listener and cancels running tasks. finish() also
 * clears the application flag that blocks further cloud syncs, and updateProgress() folds step
 * progress into one rising percentage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvotix.activities.Application;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SyncController {
    /**
     * Held weakly so a pending sync does not keep the activity alive. Later steps cast the
     * referent to an Activity and to a BaseAuthActivity.
     */
    public WeakReference contextRef;
    public int progress;
    public ArrayList stepTypes;
    public ArrayList stepIds;
    public CallbackAdapter2 callback;
    public DatabaseReference query;
    public StateDispatcher listener;
    public ProgressSyncTask loadTask;
    public ActivityState jobs;
    public ProgressLoaderTask cloudTask;
    public String userKey;
    public boolean syncing = false;
    public boolean awaitingApp = false;
    public ProgressBar progressBar;
    public TextView progressText;
    public ProgressPopup popup;
    public ProgressBarAnimation pendingCall;

    /**
     * Returns an epoch time in ms: the start of the UTC day of time (the current time when time is
     * 0) plus 7, 30, 60 or 180 days for types 1 to 4. Type 0 returns 0, and any other type returns
     * the start of the day alone. For example, time 90,000,000 falls on day 1, so type 1 gives (1
     * + 7) × 86,400,000 = 691,200,000.
     */
    public static long computeExpiry(int periodType, long time) {
        long days = 0L;
        if (periodType == 0) {
            return days;
        } else {
            long base = time;
            if (time == 0L) {
                base = AppUtils.getCurrentTimeMillis();
            }

            switch (periodType) {
                case 1:
                    days = 7L;
                    break;
                case 2:
                    days = 30L;
                    break;
                case 3:
                    days = 60L;
                    break;
                case 4:
                    days = 180L;
            }

            long baseDays = base / 1000L / 60L / 60L / 24L;
            return (baseDays + days) * 24L * 60L * 60L * 1000L;
        }
    }

    public final void cancelPending() {
        // The listener is removed only while both query and listener are set. Each field is nulled
        // after it is cancelled, so repeated calls do nothing further.
        if (this.query != null && this.listener != null) {
            this.query.removeListener(this.listener);
            this.query = null;
            this.listener = null;
        }

        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }

        ActivityState state = this.jobs;
        if (state != null) {
            PhraseProgressTask progressTask = (PhraseProgressTask) state.phraseTask;
            if (progressTask != null) {
                progressTask.cancel(true);
            }

            ProgressStatsTask statsTask = (ProgressStatsTask) state.statsTask;
            if (statsTask != null) {
                statsTask.cancel(true);
            }

            this.jobs = null;
        }

        if (this.cloudTask != null) {
            this.cloudTask.cancel(true);
            this.cloudTask = null;
        }

    }

    public final void finish(Context context) {
        this.cancelPending();
        this.awaitingApp = false;
        if (context != null) {
            // The context must be a BaseAuthActivity. Clearing the flag lets the next start()
            // begin a cloud sync again.
            Application application = (Application) ((BaseAuthActivity) context).getApplication();
            if (application != null) {
                application.nativeLanguageChecked = false;
            }
        }

    }

    /** Runs the progress loader of this controller's load task for the given language. */
    public final void startLoader(int languageId) {
        if (this.loadTask != null) {
            this.loadTask.startLoader(languageId);
        }
    }

    public final void start(Context context, int pageId, int mode, int flags) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
            // Mode 2 also pulls recent changes. When the device is online, the host is active and
            // a user is signed in, it also reads this page's achievements document from Firestore.
            if (mode == 2) {
                new ChallengeWords((byte) 20, false).fetchRecentChanges(context, pageId, false);
                PrefsHelper helper = new PrefsHelper((byte) 5);
                if (AppUtils.getNetworkType(context) != 0 && AppUtils.isHostActive(context)) {
                    FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (currentUser != null) {
                        String uid = AppUtils.getUserUid(context, currentUser);
                        FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(uid)
                                .collection("ac").document(String.valueOf(pageId)).get()
                                .addOnFailureListener(new corePostSync((byte) 0))
                                .addOnSuccessListener(new AchievementsSyncListener(helper, context, pageId));
                    }
                }
            }

            this.cancelPending();
            ArrayList steps = this.stepTypes;
            // Step types are built once and then kept: 1 only when the language is available,
            // followed by 2 and 3.
            if (steps == null || steps.isEmpty()) {
                ArrayList list = new ArrayList<>();

                if (AppUtils.isLanguageAvailable(context, pageId)) {
                    list.add(Integer.valueOf(1));
                }

                list.add(Integer.valueOf(2));
                list.add(Integer.valueOf(3));

                this.stepTypes = list;
            }

            BaseAuthActivity activity = (BaseAuthActivity) context;
            FirebaseUser user = activity.getSignedInUser();
            AppUtils.getCurrentCourseCode(context);
            AppPreferences.isSynchronized(pageId, context, mode);
            AppUtils.hasUserAccess(context);
            // A sync runs when the page is the current course and not yet synchronized, or when
            // flags is 4. In both cases it also needs a signed-in user who has access.
            if ((!AppPreferences.isSynchronized(pageId, context, mode) && pageId == AppUtils.getCurrentCourseCode(context) || flags == 4)
                    && user != null && AppUtils.hasUserAccess(context)) {
                this.userKey = AppUtils.getUserUid(context, user);
                Application application = (Application) activity.getApplication();
                // The application-wide flag admits one cloud sync. The first caller sets it and
                // leaves it set until finish(), and later callers report the sync as finished at
                // once.
                if (!application.nativeLanguageChecked) {
                    application.nativeLanguageChecked = true;
                    if (mode == 2) {
                        AppUtils.getCurrentTimeMillis();
                    }

                    this.awaitingApp = true;
                    if (this.callback != null) {
                        ProgressListener progressListener = (ProgressListener) this.callback.target;
                        if (progressListener != null) {
                            progressListener.onSyncStarted();
                        }
                    }

                    // Returns without calling finish(), so the flag and awaitingApp stay set while
                    // the sync runs.
                    this.syncFromCloud(pageId, mode, flags);
                    return;
                }

                if (this.callback != null) {
                    ProgressListener progressListener = (ProgressListener) this.callback.target;
                    if (progressListener != null) {
                        progressListener.onSyncFinished(pageId, mode);
                    }
                }
                this.finish(context);
                return;
            }

            if (this.callback != null) {
                ProgressListener progressListener = (ProgressListener) this.callback.target;
                if (progressListener != null) {
                    progressListener.onSyncFinished(pageId, mode);
                }
            }
            this.finish(context);
        }
    }

    public final void syncFromCloud(int pageId, int mode, int flags) {
        if (this.contextRef != null && this.contextRef.get() != null) {
            // The cloud path needs a network, user access and either the current course or flags
            // 4. In every other case the local task below runs instead.
            if (AppUtils.getNetworkType((Context) this.contextRef.get()) != 0 && AppUtils.hasUserAccess((Context) this.contextRef.get()) && (pageId == AppUtils.getCurrentCourseCode((Context) this.contextRef.get()) || flags == 4)) {
                DatabaseFactory db = DatabaseFactory.getInstance();
                if (mode == 1) {
                    DatabaseReference phrasesRef = db.getReference("v1").child("users").child(this.userKey).child("cs").child(String.valueOf(pageId)).child(String.valueOf(mode)).child("sp");
                    this.listener = new StateDispatcher(this, pageId, mode, flags, (byte) 0);
                    long lastSync = AppPreferences.getTimeStamp(pageId, (Context) this.contextRef.get(), mode);
                    // Reads at most 1000 records whose ed value is at or after the last stored
                    // timestamp, ordered by ed.
                    this.query = phrasesRef.orderByChild("ed").startAtValue(lastSync).limitToFirst(1000);
                    this.query.addListener(this.listener);
                } else {
                    DatabaseReference wordsRef = db.getReference("v1").child("users").child(this.userKey).child("cs").child(String.valueOf(pageId)).child(String.valueOf(mode)).child("si");
                    this.listener = new StateDispatcher(this, mode, pageId, flags, (byte) 1);
                    long lastSync = AppPreferences.getTimeStamp(pageId, (Context) this.contextRef.get(), mode);
                    // Flags 4 removes the 1000-record limit for si records.
                    if (flags == 4) {
                        this.query = wordsRef.orderByChild("ed").startAtValue(lastSync);
                    } else {
                        this.query = wordsRef.orderByChild("ed").startAtValue(lastSync).limitToFirst(1000);
                    }

                    this.query.addListener(this.listener);
                }

            } else {
                try {
                    if (this.loadTask != null) {
                        this.loadTask.cancel(true);
                    }

                    // The previous load task is cancelled and replaced. The new task receives
                    // pageId, mode and flags in that order, and any exception while starting it is
                    // ignored.
                    this.loadTask = new ProgressSyncTask(this, new ArrayList<>());
                    this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{pageId, mode, flags});
                } catch (Exception e) {
                }

            }
        }
    }

    public final void updateProgress(int step, int pageId, int progress) {
        if (this.contextRef != null && this.contextRef.get() != null) {
            // stepIds must be non-empty, or 100 / stepCount divides by zero.
            int stepCount = this.stepIds.size();
            int current = 0;
            int percent;
            // Maps step progress into three bands: step 1 covers 0-30, step 2 covers 30-60 and any
            // other step covers 60-100.
            if (step == 1) {
                percent = (int) ((float) progress / 100.0F * 30.0F);
            } else if (step == 2) {
                percent = (int) ((float) progress / 100.0F * 30.0F + 30.0F);
            } else {
                percent = (int) ((float) progress / 100.0F * 40.0F + 60.0F);
            }

            current = this.stepIds.indexOf(pageId);
            int perSyncPercent = 100 / stepCount;
            // Example with two ids, pageId at index 1, step 2 and progress 50: percent = 45, slot
            // = 50, total = 50 + (int) 22.5 = 72. An id missing from stepIds gives index -1, so
            // the total is at most 0.
            int toTalProgress = current * perSyncPercent + (int) ((percent / 100.0F) * (float) perSyncPercent);
            // The UI is refreshed on the main thread only when the total rises, so the bar never
            // moves back.
            if (this.progress < toTalProgress) {
                this.progress = toTalProgress;
                Activity activity = (Activity) this.contextRef.get();
                ActionRunnable2 task = new ActionRunnable2(this, (byte) 17);
                activity.runOnUiThread(task);
            }

        }
    }
}
