/*
 * Runs one of five completion behaviours for a Play services Task, selected by the kind byte fixed
 * at construction. The four Object fields change role by kind: an activity or fragment, a context
 * or weak reference, a string or database reference, and extra data. Kinds 0 and 2 send a
 * follow-up HTTP request on success and show an error dialog on failure. Kind 1 records a referral
 * outcome in preferences. Kinds 3 and 4 attach a listener to a child database node once the task
 * succeeds.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public final class TaskCompletionHandler2 implements OnCompleteListener {

    public final byte kind;

    public final Object source;

    public final Object context;

    public final Object code;

    public final Object extra;

    /**
     * Generic form used for kinds 0 and 1. Kind 0 expects a BaseAuthActivity and a WeakReference;
     * kind 1 expects a ReferralManager and a Context, with the two strings as reward amount and
     * deep link.
     */
    public TaskCompletionHandler2(Object object2, Object context, String dayOfTheMonthKey, String dayOfTheMonthKey1, byte b) {
        this.kind = b;
        this.source = object2;
        this.context = context;
        code = dayOfTheMonthKey;
        extra = dayOfTheMonthKey1;
    }

    /**
     * Kind 4: the database node and the one-element id holder are read on completion, so the id
     * must be written into the holder before the task finishes.
     */
    public TaskCompletionHandler2(CourseSyncThread courseSyncThread, HashMap hashMap, FeatureConstants featureConstants, DatabaseReference databaseNode, long[] idHolder) {
        this.kind = 4;
        this.source = courseSyncThread;
        this.context = hashMap;
        this.code = databaseNode;
        this.extra = idHolder;
    }

    /**
     * Kind 3 swaps roles: source holds the database reference and code holds the child key to
     * watch.
     */
    public TaskCompletionHandler2(Object object2, Context context, DatabaseReference subscriptionKey, String snapshotKey) {
        this.kind = 3;
        this.context = object2;
        this.extra = context;
        this.source = subscriptionKey;
        this.code = snapshotKey;
    }

    /**
     * Kind 2: the weak reference lets the follow-up request or error dialog be skipped once the
     * screen is gone.
     */
    public TaskCompletionHandler2(MediaFragment mediaFragment, WeakReference baseActivity, StateHolder3 strFailedValidation, String cause) {
        this.kind = 2;
        this.source = mediaFragment;
        this.context = baseActivity;
        this.extra = strFailedValidation;
        this.code = cause;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            // On success the task goes into a request with no retries. If the weak reference has
            // cleared, the request is built but never queued.
            case 0: {
                BaseAuthActivity baseActivity = (BaseAuthActivity) this.source;
                WeakReference ref = (WeakReference) this.context;
                if (task.isSuccessful()) {
                    EmailVerifyRequest strRequest = new HttpRequest(
                            this, new MultiTypeHandler(this, (byte) 5),
                            new ActionDispatcher6(this, (byte) 6), task);
                    if (ref.get() != null) {
                        RequestQueue requestQueue = RequestQueues.createRequestQueue((Context) ref.get());
                        RequestRetryPolicy policy = new RequestRetryPolicy(0);
                        strRequest.retryPolicy = policy;
                        requestQueue.add(strRequest);
                    }
                } else {
                    baseActivity.hideProgress();
                    AppUtils.showWrongDialog((Context) ref.get(), baseActivity.getResources().getString(R.string.promo_code_result_unexpected_error_code));
                }
                break;
            }
            // On failure, shows the exception text only when one exists. A success whose result
            // data is null does nothing, and the listener is not told.
            case 1: {
                Context context;
                ReferralManager referralManager = (ReferralManager) this.source;
                context = (Context) this.context;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    if (exception != null) {
                        new InfoDialog().show(context,
                                context.getResources().getString(R.string.dialog_wrong_title), exception.toString());
                    }
                } else if (((SnapshotResult) task.getResult()).data != null) {
                    ((SnapshotResult) task.getResult()).data.toString();
                    HashMap doc = (HashMap) ((SnapshotResult) task.getResult()).data;
                    // A "reward" key means the referral applied: store reward and deep link, log
                    // REFEREE, and mark the user referred but not yet informed.
                    if (doc != null && doc.containsKey("reward")) {
                        ReferralManager.storeRewardAmount(context, (String) code);
                        AppPreferences.setReferDeepLink(context, (String) extra);
                        if (context instanceof BaseAuthActivity) {
                            BaseAuthActivity baseActivity = (BaseAuthActivity) context;
                            baseActivity.ensureAnalytics();
                            Bundle eventBundle = new Bundle();
                            eventBundle.putString("value", "1");
                            baseActivity.analytics.logEvent("REFEREE", eventBundle);
                        }
                        AppPreferences.setReferUserId(context, "referred_not_informed");
                    } else if (!ReferralManager.isReferredNotInformed(context)) {
                        if (context instanceof BaseAuthActivity) {
                            BaseAuthActivity baseActivity = (BaseAuthActivity) context;
                            baseActivity.ensureAnalytics();
                            Bundle eventBundle = new Bundle();
                            eventBundle.putString("value", "1");
                            baseActivity.analytics.logEvent("REFEREE", eventBundle);
                        }
                        AppPreferences.setReferUserId(context, "referred");
                        if (doc != null && doc.containsKey("error")) {
                            HashMap error = (HashMap) doc.get("error");
                            if (error != null && error.containsKey("code")) {
                                try {
                                    AppPreferences.setReferUserId(context, "error_" + Integer.parseInt(String.valueOf(error.get("code"))));
                                } catch (NumberFormatException ignored) {
                                    // A missing or non-numeric code keeps the "referred" state.
                                }
                            }
                        }
                    }

                    // Reached for both branches above, so the listener hears about any non-null
                    // result.
                    ClickAndTouchHandler listener = referralManager.listener;
                    if (listener != null) {
                        ((ReferralResultListener) listener.target).onSuccess();
                    }

                }
                break;
            }
            // Same request path as kind 0. On failure, the fragment's dialog is dismissed and its
            // primary control disabled before the error is shown.
            case 2: {
                WeakReference weakReference = (WeakReference) this.context;
                if (task.isSuccessful()) {
                    EmailVerifyRequest strRequest = new HttpRequest(
                            this, new BottomSheetController(this, (byte) 6),
                            new ActionHandler4(this, (byte) 5), task);
                    if (weakReference.get() != null) {
                        RequestQueue requestQueue = RequestQueues.createRequestQueue((Context) weakReference.get());
                        RequestRetryPolicy policy = new RequestRetryPolicy(0);
                        strRequest.retryPolicy = policy;
                        requestQueue.add(strRequest);
                    }
                    return;
                } else {
                    StateHolder3 strFailedValidation = (StateHolder3) this.extra;
                    strFailedValidation.dismissDialog();
                    TaggedHolder taggedHolder = ((MediaFragment) this.source).dialogHolder;
                    if (taggedHolder != null) {
                        Toggleable primary = (Toggleable) taggedHolder.primary;
                        if (primary != null) {
                            primary.setEnabled(false);
                        }
                    }
                    if (weakReference.get() != null) {
                        AppUtils.showWrongDialog((Context) weakReference.get(),
                                ((Context) weakReference.get()).getResources().getString(R.string.promo_code_result_unexpected_error_code));
                    }
                    return;
                }
            }
            // On success, listens on the child named by code under the stored reference; failure
            // is ignored.
            case 3: {
                Objects.toString(this.context);
                Objects.toString(task.getException());
                task.isSuccessful();
                if (task.isSuccessful()) {
                    ((DatabaseReference) this.source).child((String) this.code)
                            .addListener(new BackClickAction(this, (byte) 3));
                }
                break;
            }
            // The child name is the first element of the id holder, e.g. {42} gives child "42";
            // failure only converts the exception to a string.
            case 4:
            default: {
                task.isComplete();
                task.isSuccessful();
                Objects.toString((HashMap) this.context);
                if (task.isSuccessful()) {
                    ((DatabaseReference) code).child(String.valueOf(((long[]) extra)[0])).addListener(new CallbackAdapter(this));
                } else {
                    Objects.toString(task.getException());
                }
                return;
            }

        }
    }
}
