/*
 * Completion listener for a task whose result is a SnapshotResult, with the branch chosen by kind.
 * Kind 0 treats the payload as a CourseProgressStore. It merges any returned streak fields into
 * the locally saved streak data, or sends error text to the store's PermissionCallback. Every
 * other kind treats the payload as a SubscriptionManager: it marks the upload, then passes an
 * error message, or null, to the dialog holder's CallbackWrapper. Both branches log failures
 * through Logger7, and id is forwarded to the error-text lookup or to markUploaded.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Objects;

public final class TaskCompleteHandler implements OnCompleteListener {
    /**
     * Selects the branch in onComplete: 0 for streak data, any other value for the subscription
     * upload.
     */
    public final byte kind;
    /**
     * Cast in onComplete to CourseProgressStore when kind is 0, otherwise to SubscriptionManager;
     * a mismatch throws ClassCastException.
     */
    public final Object payload;
    /**
     * Passed to PurchaseManager.getErrorDialogText in the kind 0 branch and to markUploaded in the
     * other branch.
     */
    public final int id;

    public TaskCompleteHandler(Object payload, int id, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.id = id;
    }

    @Override
    public final void onComplete(Task task) {
        byte kind = this.kind;
        int id = this.id;
        Object payload = this.payload;

        switch (kind) {
            case 0: {
                CourseProgressStore favorites = (CourseProgressStore) payload;
                PermissionCallback callback = (PermissionCallback) favorites.state;
                Context context = (Context) favorites.owner;

                // A failed task only records the exception under a custom key; the callback is not
                // invoked, so the caller gets no result at all.
                if (!task.isSuccessful()) {
                    Objects.toString(task.getException());
                    Logger7 logger = Logger7.getInstance();
                    String message = "getException: " + task.getException();
                    logger.setCustomKey("sdajhfudksarepair", message);
                    return;
                }

                // A missing result or payload is reported as onResult(null, 0) before it is
                // logged.
                if (task.getResult() == null || ((SnapshotResult) task.getResult()).data == null) {
                    callback.onResult(null, 0);
                    Logger7.getInstance().setCustomKey("sdajhfudksarepair", "Error getData == null");
                    return;
                }

                ((SnapshotResult) task.getResult()).data.toString();
                Logger7.getInstance().setCustomKey("sdajhfudksarepair", ((SnapshotResult) task.getResult()).data.toString());
                // The payload must be a HashMap; a top-level data entry is handled as streak data,
                // and anything else goes to the error-text lookup below.
                HashMap result = (HashMap) ((SnapshotResult) task.getResult()).data;
                if (result.containsKey("data")) {
                    StreakManager streakManager = new StreakManager((byte) 19);
                    HashMap data = (HashMap) result.get("data");
                    if (data != null) {
                        Objects.toString(data.get("best_str"));
                        // Starts from the locally saved streak, so keys absent from the response
                        // keep their local values: a response holding only best_str 12 changes
                        // bestStreak alone.
                        StreakData streak = StreakManager.loadStreakData(context);
                        if (data.containsKey("best_str")) {
                            // Values are read as Number, so both integer and long JSON numbers
                            // work; a non-numeric value throws ClassCastException.
                            streak.bestStreak = ((Number) data.get("best_str")).intValue();
                        }

                        if (data.containsKey("current_str")) {
                            streak.currentStreak = ((Number) data.get("current_str")).intValue();
                        }

                        if (data.containsKey("last_shi_day")) {
                            streak.lastShiDay = ((Number) data.get("last_shi_day")).intValue();
                        }

                        if (data.containsKey("current_shi")) {
                            streak.currentShi = ((Number) data.get("current_shi")).intValue();
                        }

                        streak.streakChange = 0;
                        streak.shiChange = 0;
                        StreakManager.mergeAndSaveStreak(context, streak, 0);
                    }

                    // Runs even when the nested data map is null, then loads duration changes for
                    // the current calendar year with an OnContinueClick of kind 1 that wraps this
                    // handler.
                    streakManager.syncStreakFromCloud(context, false, true, null);
                    streakManager.loadDurationChanges(
                        context,
                        LocalDate.now().getYear(),
                        new OnContinueClick(this, (byte) 1));
                    return;
                }

                // With no data entry, the whole response map is turned into dialog text and
                // reported with code 4.
                callback.onResult(PurchaseManager.getErrorDialogText(context, result, favorites.courseId, id), 4);
                return;
            }

            default: {
                SubscriptionManager subscriptions = (SubscriptionManager) payload;

                // Failure and missing data both send the generic sub_err_msg_0 when a dialog
                // holder, wrapper and context are present, and both record an error.
                if (!task.isSuccessful()) {
                    Objects.toString(task.getException());
                    SqliteSchemaHelper holder = subscriptions.dialogHolder;
                    if (holder != null) {
                        CallbackWrapper wrapper = (CallbackWrapper) holder.primary;
                        if (wrapper != null && subscriptions.contextRef.get() != null) {
                            wrapper.onSubscriptionResult(((Context) subscriptions.contextRef.get()).getResources().getString(R.string.sub_err_msg_0));
                        }
                    }

                    Logger7.getInstance().recordError(new Throwable("uploadFlowersSubscription exception1: " + task.getException()));
                    return;
                }

                if (task.getResult() == null || ((SnapshotResult) task.getResult()).data == null) {
                    SqliteSchemaHelper holder = subscriptions.dialogHolder;
                    if (holder != null) {
                        CallbackWrapper wrapper = (CallbackWrapper) holder.primary;
                        if (wrapper != null && subscriptions.contextRef.get() != null) {
                            wrapper.onSubscriptionResult(((Context) subscriptions.contextRef.get()).getResources().getString(R.string.sub_err_msg_0));
                        }
                    }

                    Logger7.getInstance().recordError(new Throwable("uploadFlowersSubscription exception2: "));
                    return;
                }

                // Marked as uploaded as soon as a result exists, before the response is checked
                // for an error entry.
                subscriptions.markUploaded(id, 1, String.valueOf(2));
                HashMap result = (HashMap) ((SnapshotResult) task.getResult()).data;
                if (result.containsKey("error")) {
                    HashMap error = (HashMap) result.get("error");
                    // String.valueOf turns a null code into "null", which is skipped. A
                    // non-numeric code counts as any other code.
                    if (error != null
                        && error.containsKey("code")
                        && !String.valueOf(error.get("code")).equalsIgnoreCase("null")) {
                        int code;
                        try {
                            code = Integer.parseInt(String.valueOf(error.get("code")));
                        } catch (NumberFormatException e) {
                            code = 0;
                        }

                        String message = "";
                        // Without a context the message stays empty but is still delivered to the
                        // wrapper. Code 5 maps to sub_err_msg_5, code 6 to sub_err_msg_6, and any
                        // other code, such as 0 from a parse failure, to sub_err_msg_0.
                        Context context = (Context) subscriptions.contextRef.get();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (code != 5) {
                                if (code != 6) {
                                    message = resources.getString(R.string.sub_err_msg_0);
                                } else {
                                    message = resources.getString(R.string.sub_err_msg_6);
                                }
                            } else {
                                message = resources.getString(R.string.sub_err_msg_5);
                            }
                        }

                        SqliteSchemaHelper holder = subscriptions.dialogHolder;
                        if (holder != null) {
                            CallbackWrapper wrapper = (CallbackWrapper) holder.primary;
                            if (wrapper != null) {
                                wrapper.onSubscriptionResult(message);
                            }
                        }

                        return;
                    }
                } else {
                    // With no error entry, the wrapper receives a null message, unlike the error
                    // paths, which pass text.
                    SqliteSchemaHelper holder = subscriptions.dialogHolder;
                    if (holder != null) {
                        CallbackWrapper wrapper = (CallbackWrapper) holder.primary;
                        if (wrapper != null) {
                            wrapper.onSubscriptionResult(null);
                        }
                    }
                }

                // Reached when there is no error entry, or when an error entry has no usable code;
                // in the latter case the wrapper is not called.
                result.toString();
            }
        }
    }
}
