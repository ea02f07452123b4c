/*
 * Handles a database snapshot whose "ac" and "tr" children each hold an "id" and an "ed" end date.
 * If the user is not logged in, the notifier is marked failed and the purchase listener's callback
 * gets false. Otherwise each child's id (-1 when absent) and end date (0 when absent) are either
 * stored and announced through LanguageNotifier or answered by a fallback action, then bothFound
 * is set. Outside separate mode a follow-up query on the user's "cs" entries is handed to a
 * SyncCallback; in separate mode bothFound goes straight to the callback. onCancelled marks
 * failure and reports false.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class SyncDataListener implements DataListener {
    public final LanguageNotifier notifier;
    public final byte type;
    /**
     * fallbackId -1 means none; a cutoff of 0 means no cutoff.
     */
    public final int fallbackId;
    public final long acCutoff;
    public final long trCutoff;

    public SyncDataListener(LanguageNotifier notifier, int type, int fallbackId, long acCutoff, long trCutoff) {
        this.notifier = notifier;
        this.type = (byte) type;
        this.fallbackId = fallbackId;
        this.acCutoff = acCutoff;
        this.trCutoff = trCutoff;
    }

    @Override
    public void onDataChange(MultiTypeHolder2 snapshot) {
        // The context is held weakly, and each use below calls get() again.
        Reference contextRef = (WeakReference) notifier.contextRef;
        if (!AppUtils.isUserLoggedIn((Context) contextRef.get())) {
            notifier.failed = true;
            PurchaseClickListener listener = (PurchaseClickListener) notifier.listener;
            if (listener != null) {
                BooleanCallback callback = (BooleanCallback) listener.callback;
                if (callback != null) {
                    callback.onResult(false);
                }
            }
            return;
        }

        int acCourseId = -1;
        if (snapshot.getValue() != null && snapshot.getChild("ac").getValue() != null) {
            acCourseId = Integer.parseInt(String.valueOf(snapshot.getChild("ac").getChild("id").getValue()));
            // For type 1 outside separate mode, a fallback id other than -1 replaces the id read
            // from "ac".
            if (type == 1 && !AppUtils.isSeparateMode((Context) contextRef.get()) && fallbackId != -1) {
                acCourseId = fallbackId;
            }
        }

        long acEndDate = 0;
        if (snapshot.getValue() != null && snapshot.getChild("ac").getValue() != null) {
            acEndDate = Long.parseLong(String.valueOf(snapshot.getChild("ac").getChild("ed").getValue()));
        }

        // The else branch runs only for type 3 with a non-zero cutoff at or after the end date:
        // cutoff 500 and end 400 notify the current course instead, while end 600 is stored.
        if (acCutoff == 0 || acCutoff < acEndDate || type != 3) {
            PreferenceStore.setCnlTimestamp((Context) contextRef.get(), "ac", acEndDate);
            LanguageNotifier.notifyAccountChanged((Context) contextRef.get(), acCourseId);
        } else {
            notifier.notifyCourseChanged((Context) contextRef.get(), AppUtils.getCurrentCourseCode((Context) contextRef.get()));
        }

        int trCourseId = -1;
        if (snapshot.getValue() != null && snapshot.getChild("tr").getValue() != null) {
            trCourseId = Integer.parseInt(String.valueOf(snapshot.getChild("tr").getChild("id").getValue()));
        }

        long trEndDate = 0;
        if (snapshot.getValue() != null && snapshot.getChild("tr").getValue() != null) {
            trEndDate = Long.parseLong(String.valueOf(snapshot.getChild("tr").getChild("ed").getValue()));
        }

        // The fallback runs only with no "tr" id, a non-zero cutoff and an end date not past it;
        // it uploads the current course with the native language code.
        if (trCutoff == 0 || trCutoff < trEndDate || trCourseId != -1) {
            PreferenceStore.setCnlTimestamp((Context) contextRef.get(), "tr", trEndDate);
            LanguageNotifier.notifyTrialChanged((Context) contextRef.get(), trCourseId);
        } else {
            Object syncState = CloudSyncHelper.instance;
            CloudSyncHelper.uploadCurrentCourse((Context) contextRef.get(), PreferenceStore.getNativeLanguageCode((Context) contextRef.get()));
        }

        // Uses the ac id after any fallback replacement, so a fallback id counts as found.
        notifier.bothFound = acCourseId != -1 && trCourseId != -1;

        if (!AppUtils.isSeparateMode((Context) contextRef.get())) {
            Context userContext = (Context) contextRef.get();
            if (AppUtils.isUserLoggedIn(userContext)) {
                // The cast assumes the logged-in context is an AccountActivity.
                AccountActivity activity = (AccountActivity) userContext;
                SignedInUser user = activity.getSignedInUser();
                // Without a signed-in user the method returns and the result callback is not
                // called.
                if (user == null) {
                    return;
                }

                // A stored "cs" timestamp of 0 queries by "st" with the default limit; otherwise
                // entries ordered by "ed" starting at that timestamp, the first 100.
                long cutoff = PreferenceStore.getCnlTimestamp(userContext, "cs");
                QueryRef reference = DatabaseFactory.getInstance()
                        .getReference("v1")
                        .child("users")
                        .child(AppUtils.getUserUid(userContext, user))
                        .child("is")
                        .child("cs");
                SyncCallback callback = new SyncCallback(0);
                callback.notifier = notifier;
                callback.context = userContext;
                callback.timestamp = cutoff;

                if (cutoff == 0) {
                    reference.orderByChild("st").limitEndAtDefault().addWrappedListener(callback);
                } else {
                    reference.orderByChild("ed").startAtValue(cutoff).limitToFirst(100).addWrappedListener(callback);
                }
            }
        } else {
            PurchaseClickListener listener = (PurchaseClickListener) notifier.listener;
            if (listener != null) {
                BooleanCallback callback = (BooleanCallback) listener.callback;
                if (callback != null) {
                    callback.onResult(notifier.bothFound);
                }
            }
        }
    }

    @Override
    public void onCancelled(DataError error) {
        // Marked failed before the callback, so a reader of the notifier already sees the failure
        // when false arrives.
        notifier.failed = true;

        PurchaseClickListener listener = (PurchaseClickListener) notifier.listener;
        if (listener != null) {
            BooleanCallback callback = (BooleanCallback) listener.callback;
            if (callback != null) {
                callback.onResult(false);
            }
        }

        error.getClass();
    }
}
