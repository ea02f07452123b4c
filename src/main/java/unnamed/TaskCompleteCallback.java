/*
 * A single OnCompleteListener whose kind byte, fixed at construction, picks a branch in
 * onComplete. The payload and owner fields carry the objects that branch needs, and they are cast
 * only when the task completes. The branches cover a user reload, an email-in-use dialog, bonus
 * and referral results, guest-count and remote-config caching, purchase restore, streak migration,
 * subscription upload, progress sync, a database flag write, opening a sign-in Uri in a browser,
 * and removing a finished TaskCompletionSource from a pending set. A kind paired with the wrong
 * objects fails with ClassCastException inside onComplete.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same three fields serve every kind. Which of payload and owner holds which type differs by
 * branch, so construct with the argument order that branch expects.
 */
final public class TaskCompleteCallback implements OnCompleteListener {
    /**
     * Values 0 to 16 each select their own branch; any other value falls to the default branch,
     * which treats payload as a ConnectionTaskTracker.
     */
    public final byte kind;
    public final Object payload;
    public final Object owner;

    /**
     * In this overload owner comes before payload, unlike in the other constructors.
     */
    public TaskCompleteCallback(Object owner, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * The first argument is not stored.
     */
    public TaskCompleteCallback(Object ignored, Object payload, Object owner, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Fixes kind 13, whose branch removes source from the holder's target map; holder must be
     * non-null.
     */
    public TaskCompleteCallback(PendingRequestHolder holder, TaskCompletionSource source) {
        this.kind = (byte)13;
        this.payload = source;
        Objects.requireNonNull(holder);
        this.owner = holder;
    }

    /**
     * In this overload kind comes first, and flag is not stored.
     */
    public TaskCompleteCallback(byte kind, Object payload, Object owner, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        // Loop counter for kind 10. Only one of that branch's two loops runs per call, so both
        // start from 0.
        int index = 0;
        switch (this.kind) {
            // Kind 0 ignores the completed task's outcome. It reloads the user from the
            // SignInResult payload on the FirebaseAuth instance for that user's app, placing one
            // UserReloadCallback in both callback slots. The reload's completion is relayed to a
            // TaskCompleteRelay tagged 1.
            case (byte)0: {
                AuthUser user = ((SignInResult) this.payload).user;
                FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseAppProvider.getApp(user.appName));
                AuthApiClient client = auth.e;
                UserReloadCallback callback = new UserReloadCallback(auth, user);
                client.getClass();
                ApiOperation operation = new ReloadUserOperation(((byte)0), 5);
                operation.user = user;
                operation.callback = callback;
                operation.secondaryCallback = callback;
                client.submitTask(operation).addOnCompleteListener(new TaskCompleteRelay(this, ((byte)1)));
                return;
            }
            // Kind 1: owner is the activity. The email-in-use dialog uses default text unless the
            // task succeeds and its JSON "data" code names a known sign-in route.
            case (byte)1: {
                BaseAuthActivity activity = ((BaseAuthActivity) this.owner);
                activity.hideProgress();
                String title = activity.getString(R.string.email_already_in_use_title);
                String message = activity.getString(R.string.email_already_in_use_message);
                if(task.isSuccessful()) {
                    try {
                        // The result data's string form is parsed as JSON. For example, data 3
                        // gives message_2 formatted with the Google provider name, and 1 gives
                        // message_3 with the forgot-password title. Other codes, and any parse or
                        // key error, keep the default message.
                        switch(new JSONObject(((SnapshotResult) task.getResult()).data.toString()).getInt("data")) {
                            case 1:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_3, activity.getString(R.string.forgot_password_title));
                                break;
                            case 3:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_google));
                                break;
                            case 4:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_facebook));
                                break;
                            case 5:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_twitter));
                                break;
                            case 6:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_github));
                                break;
                            case 7:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_apple));
                                break;
                            case 8:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_yahoo));
                                break;
                            case 9:
                                message = activity.getResources().getString(R.string.email_already_in_use_message_2, activity.getString(R.string.sign_in_provider_microsoft));
                                break;
                            default:
                                break;
                        }
                    }
                    catch(Exception ignored) {
                    }
                }

                // The dialog is configured on every path, successful or not, with the chosen title
                // and message, the go-to-login and OK labels, and false as its last option.
                AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                dialog.configure(title, message, activity.getResources().getString(R.string.go_to_login_button), activity.getResources().getString(R.string.dialog_button_ok_text), false);
                dialog.setListener(new TaggedDelegate3(this, ((byte)5)));
                return;
            }
            // Kind 2: payload is the MainActivity and owner is the PromoDialogManager. A failed
            // task or a missing result clears both the manager's active callback and its extra
            // dialog.
            case (byte)2: {
                MainActivity activity = ((MainActivity) this.payload);
                PromoDialogManager manager = ((PromoDialogManager) this.owner);
                if(!task.isSuccessful()) {
                    Objects.toString(task.getException());
                    manager.activeCallback = null;
                    manager.extraDialog = null;
                }
                else if(task.getResult() != null && ((SnapshotResult) task.getResult()).data != null) {
                    ((SnapshotResult) task.getResult()).data.toString();
                    // Only a Boolean true counts as a bonus; a Boolean false or any other value
                    // goes to the response-map branch.
                    if((Object) ((SnapshotResult) task.getResult()).data instanceof Boolean && (Boolean) (Object) ((SnapshotResult) task.getResult()).data) {
                        AppPreferences.clearRevertTrialStartDay(activity);
                        manager.extraDialog.showBonusDialog(activity);
                        DialogController dialog = manager.extraDialog;
                        dialog.getClass();
                        manager.activeCallback = new TaggedDelegate5(dialog, ((byte)25));
                        DialogController currentDialog = manager.extraDialog;
                        TaggedCallback callback = new TaggedCallback(this, activity, (byte)16);
                        // The dispatcher in the dialog's extra slot is created with tag 25 on
                        // first use and reused afterwards, so repeated bonus results only replace
                        // its target.
                        GenericDispatcher dispatcher = (GenericDispatcher) currentDialog.extra;
                        if(dispatcher == null) {
                            dispatcher = new GenericDispatcher(((byte)25));
                            currentDialog.extra = dispatcher;
                        }

                        dispatcher.target = callback;
                    }
                    else {
                        // The revert-trial start day is cleared on both result branches. Here the
                        // data is read as a map and its "error" entry is inspected.
                        AppPreferences.clearRevertTrialStartDay(activity);
                        HashMap response = (HashMap) ((SnapshotResult) task.getResult()).data;
                        if(response.containsKey("error")) {
                            HashMap error = (HashMap) response.get("error");
                            if(error.containsKey("code")) {
                                ((Integer) error.get("code")).getClass();
                                Objects.toString(error.get("message"));
                            }
                        }
                    }
                }
                else {
                    manager.activeCallback = null;
                    manager.extraDialog = null;
                }

                return;
            }
            // Kind 3: payload is a Context, and owner is the ActionHandler2 whose delegate chain
            // receives the count.
            case (byte)3: {
                Context context = ((Context) this.payload);
                task.isSuccessful();
                if(task.isSuccessful()) {
                    // A missing "profile" map or "guest_pass_invited" key leaves the stored count
                    // untouched.
                    ProfileSnapshot result = (ProfileSnapshot) task.getResult();
                    if(result.exists() && result.contains("profile")) {
                        Map profile = (Map) result.get("profile");
                        if(profile != null && profile.containsKey("guest_pass_invited")) {
                            // The stored value must print as a plain integer. For example, 4
                            // becomes "4", parses to 4, and is saved under "guest_count_" plus the
                            // current user's database key.
                            int guestCount = Integer.parseInt(String.valueOf(profile.get("guest_pass_invited")));
                            SharedPreferences preferences = AppPreferences.getPreferences(context);
                            if(preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if(editor != null) {
                                    editor.putInt("guest_count_" + AppPreferences.getCurrentUserDb(context), guestCount);
                                    editor.apply();
                                }
                            }
                        }
                    }
                }

                // This runs after success and failure alike, so a failed fetch still reports the
                // count already in preferences.
                TaggedDelegate2 delegate = (TaggedDelegate2) ((ActionHandler2) this.owner).target;
                if(delegate != null) {
                    IntCallback2 callback = (IntCallback2) delegate.target;
                    if(callback != null) {
                        callback.accept2(AppPreferences.getGuestCount(context));
                    }
                }

                return;
            }
            // Kind 4: only a successful task triggers a family-member request for the owner
            // fragment's memberId; payload is the activity used to build the request queue.
            case (byte)4: {
                if(task.isSuccessful()) {
                    String url = "https://functions.example/family_sharing_purchase/family-members/" + ((SectionsFragment) this.owner).memberId;
                    // The request receives the completed task and two dispatchers on this
                    // callback, tagged 25 and 22.
                    HttpRequest request = new FamilyMemberRequest(url, new ResponseDispatcher(this, ((byte)25)), new CallbackDispatcher2(this, ((byte)22)), task, ((byte)0));
                    RequestQueue queue = RequestQueues.createRequestQueue((BaseActivity) this.payload);
                    // Retry settings are replaced with RequestRetrySettings(0) before the request
                    // is queued.
                    request.retryPolicy = new RequestRetrySettings(0);
                    queue.add(request);
                }

                return;
            }
            // Kind 5: payload is the RemoteConfig and owner is the activity. Nothing is cached
            // unless the task's result is Boolean true.
            case (byte)5: {
                RemoteConfig config = ((RemoteConfig) this.payload);
                Activity activity = ((Activity) this.owner);
                if(task.isSuccessful() && task.getResult() != null && (Boolean) task.getResult()) {
                    AppPreferences.setRemoteConfigJson(activity, "StoreUI", config.getValue("StoreUI"));
                    // With the onboarding ad flag set, only the "ad" sub-object of Onboarding is
                    // stored; if that parse fails, the full value is kept.
                    String onboarding = config.getValue("Onboarding");
                    SharedPreferences preferences = AppPreferences.getPreferences(activity);
                    if(preferences != null && preferences.getBoolean("pref_onboarding_ad_param", false)) {
                        try {
                            onboarding = new JSONObject(onboarding).getJSONObject("ad").toString();
                        }
                        catch(Exception ignored) {
                        }
                    }

                    AppPreferences.setRemoteConfigJson(activity, "Onboarding", onboarding);
                    SharedPreferences hardPayPreferences = AppPreferences.getPreferences(activity);
                    // pref_hard_pay_value is derived only while it reads -1, which is also the
                    // value used when preferences are unavailable.
                    if((hardPayPreferences != null ? hardPayPreferences.getInt("pref_hard_pay_value", -1) : -1) == -1) {
                        String storedOnboarding = AppPreferences.getRemoteConfigJson(activity, "Onboarding");
                        if(storedOnboarding != null) {
                            try {
                                JSONObject object = new JSONObject(storedOnboarding);
                                // Android's JSONObject coerces types, so {"hardpaywall": true}
                                // gives "true" here and stores 1, while "false" stores 0. An empty
                                // string stores nothing and leaves -1, so the check repeats next
                                // time. A missing key or a non-boolean string throws
                                // JSONException, which is caught.
                                if(!object.getString("hardpaywall").isEmpty()) {
                                    int hardPayValue = object.getBoolean("hardpaywall") ? 1 : 0;
                                    SharedPreferences editorPreferences = AppPreferences.getPreferences(activity);
                                    if(editorPreferences != null) {
                                        SharedPreferences.Editor editor = editorPreferences.edit();
                                        if(editor != null) {
                                            editor.putInt("pref_hard_pay_value", hardPayValue);
                                            editor.apply();
                                        }
                                    }
                                }
                            }
                            catch(JSONException e) {
                                Objects.requireNonNull(e.getMessage());
                            }
                        }
                    }

                    // The remaining keys are copied verbatim without parsing, one preference entry
                    // per key.
                    AppPreferences.setRemoteConfigJson(activity, "AppValues", config.getValue("AppValues"));
                    AppPreferences.setRemoteConfigJson(activity, "Notifications", config.getValue("Notifications"));
                    AppPreferences.setRemoteConfigJson(activity, "Hints", config.getValue("Hints"));
                    AppPreferences.setRemoteConfigJson(activity, "Games", config.getValue("Games"));
                    AppPreferences.setRemoteConfigJson(activity, "Favorite", config.getValue("Favorite"));
                    AppPreferences.setRemoteConfigJson(activity, "DailyGoal", config.getValue("DailyGoal"));
                    AppPreferences.setRemoteConfigJson(activity, "Review", config.getValue("Review"));
                    AppPreferences.setRemoteConfigJson(activity, "Subscription", config.getValue("Subscription"));
                    AppPreferences.setRemoteConfigJson(activity, "GooglePlay", config.getValue("GooglePlay"));
                    AppPreferences.setRemoteConfigJson(activity, "Amplitude", config.getValue("Amplitude"));
                    AppPreferences.setRemoteConfigJson(activity, "Dashboard", config.getValue("Dashboard"));
                    AppPreferences.setRemoteConfigJson(activity, "ReverseTrialOffer", config.getValue("ReverseTrialOffer"));
                    AppPreferences.setRemoteConfigJson(activity, "Clarity", config.getValue("Clarity"));
                    AppPreferences.setRemoteConfigJson(activity, "YouToday", config.getValue("YouToday"));
                    AppPreferences.setRemoteConfigJson(activity, "Streak", config.getValue("Streak"));
                    AppPreferences.setRemoteConfigJson(activity, "inappad", config.getValue("inappad"));
                }

                return;
            }
            // Kind 6: owner is the restore fragment, and payload is the state holding the progress
            // dialog, which is dismissed on both outcomes.
            case (byte)6: {
                RestorePurchaseFragment fragment = ((RestorePurchaseFragment) this.owner);
                StateHolder3 state = ((StateHolder3) this.payload);
                if(!task.isSuccessful()) {
                    state.dismissDialog();
                    Objects.toString(task.getException());
                }
                else {
                    // A success with no result or no data only dismisses the dialog.
                    if(task.getResult() != null && ((SnapshotResult) task.getResult()).data != null) {
                        ((SnapshotResult) task.getResult()).data.toString();
                        HashMap response = (HashMap) ((SnapshotResult) task.getResult()).data;
                        // A "data" entry takes precedence over "error". Its Integer is passed as
                        // the dialog code with no message, while an error message is shown under
                        // code 5.
                        if(response.containsKey("data")) {
                            fragment.showErrorDialog((Integer) response.get("data"), null);
                        }
                        else if(response.containsKey("error")) {
                            HashMap error = (HashMap) response.get("error");
                            if(error != null && error.containsKey("message")) {
                                Objects.toString(error.get("message"));
                                fragment.showErrorDialog(5, String.valueOf(error.get("message")));
                            }
                        }
                    }

                    state.dismissDialog();
                }

                return;
            }
            // Kind 7: owner is the ReferFragment. The whole branch sits inside a catch-all, so a
            // cast or parse failure ends it silently.
            case (byte)7: {
                ReferFragment fragment = ((ReferFragment) this.owner);
                try {
                    if(!task.isSuccessful()) {
                        // On failure the loading view is hidden, and the exception text is shown
                        // only while the fragment still has a context.
                        fragment.hideLoading();
                        Exception exception = task.getException();
                        if(exception != null && fragment.getContext() != null) {
                            new InfoDialog().show(fragment.getContext(), fragment.getContext().getResources().getString(R.string.dialog_wrong_title), exception.toString());
                            exception.toString();
                        }
                    }
                    else if(((SnapshotResult) task.getResult()).data != null) {
                        ReferralManager referralManager = new ReferralManager();
                        ((SnapshotResult) task.getResult()).data.toString();
                        HashMap response = (HashMap) ((SnapshotResult) task.getResult()).data;
                        // A "uid" entry names the inviter. Storage and link creation are skipped
                        // when the fragment has no context.
                        if(response != null && response.containsKey("uid")) {
                            String inviterId = String.valueOf(response.get("uid"));
                            Logger7.getInstance().log("venorvrev", "invitedby: ".concat(inviterId));
                            if(fragment.getContext() != null) {
                                // The inviter is stored and the deep link cleared before the
                                // referral link is requested.
                                AppPreferences.setReferUserId(fragment.getContext(), inviterId);
                                AppPreferences.setReferDeepLink(fragment.getContext(), "");
                                InviterLinkListener listener = new InviterLinkListener(this, inviterId);
                                // The new ReferralManager's listener holder is created with tag 1
                                // when absent, and its target becomes an InviterLinkListener for
                                // this inviter.
                                ClickAndTouchHandler delegate = referralManager.listener;
                                if(delegate == null) {
                                    delegate = new ClickAndTouchHandler(((byte)1));
                                    referralManager.listener = delegate;
                                }

                                delegate.target = listener;
                                Context context = fragment.getContext();
                                String appValues = AppPreferences.getRemoteConfigJson(fragment.getContext(), "AppValues");
                                // The reward defaults to 500 and is replaced only by a positive
                                // "referrer-reward" from the stored AppValues. For example, 750
                                // gives "750", while 0, a negative value or a missing key keeps
                                // "500".
                                int reward = 500;
                                if(appValues != null) {
                                    try {
                                        int configuredReward = new JSONObject(appValues).getInt("referrer-reward");
                                        if(configuredReward > 0) {
                                            reward = configuredReward;
                                        }
                                    }
                                    catch(JSONException ignored) {
                                    }
                                }

                                referralManager.createReferralLink(context, inviterId, String.valueOf(reward), "");
                            }
                        }
                        else {
                            // Without a "uid", the loading view is hidden. MainActivity dialogs
                            // are shown only when the response carries an "error" entry.
                            fragment.hideLoading();
                            if(response != null && response.containsKey("error")) {
                                HashMap error = (HashMap) response.get("error");
                                if(error != null && error.containsKey("code")) {
                                    // The error code is stored in place of a user id. For example,
                                    // code 3 is stored as "error_3"; a non-numeric code is not stored.
                                    try {
                                        AppPreferences.setReferUserId(fragment.getContext(), "error_" + Integer.parseInt(String.valueOf(error.get("code"))));
                                    }
                                    catch(NumberFormatException ignored) {
                                    }
                                }

                                if((fragment.getContext() instanceof MainActivity)) {
                                    ((MainActivity) fragment.getContext()).showDialogsIfNeeded(true);
                                }
                            }
                        }
                    }
                }
                catch(Exception ignored) {
                }

                return;
            }
            // Kind 8: payload is the MigrationListener, and owner is the Context whose streak
            // preferences record the result. Every failure path reports onResult(2).
            case (byte)8: {
                MigrationListener listener = ((MigrationListener) this.payload);
                if(!task.isSuccessful()) {
                    Objects.toString(task.getException());
                    Logger7.getInstance().log("ghtyhythtyrjytyjt", "getException: " + task.getException());
                    listener.onResult(2);
                }
                else if(task.getResult() != null && ((SnapshotResult) task.getResult()).data != null) {
                    ((SnapshotResult) task.getResult()).data.toString();
                    Logger7.getInstance().log("ghtyhythtyrjytyjt", ((SnapshotResult) task.getResult()).data.toString());
                    HashMap response = (HashMap) ((SnapshotResult) task.getResult()).data;
                    // The code check ignores case, so "ok" and "already_exists" both count as
                    // migrated.
                    if(response.containsKey("code") && (String.valueOf(response.get("code")).equalsIgnoreCase("OK") || String.valueOf(response.get("code")).equalsIgnoreCase("ALREADY_EXISTS"))) {
                        SharedPreferences preferences = StreakManager.streakPrefs(((Context) this.owner));
                        if(preferences != null) {
                            SharedPreferences.Editor editor = preferences.edit();
                            if(editor != null) {
                                // State 1 is saved before onMigrated is called.
                                editor.putInt("migration_streak_state", 1);
                                editor.apply();
                            }
                        }

                        listener.onMigrated();
                    }
                    else {
                        listener.onResult(2);
                    }
                }
                else {
                    listener.onResult(2);
                    Logger7.getInstance().log("ghtyhythtyrjytyjt", "Error getData == null");
                }

                return;
            }
            // Kind 9: owner is the SubscriptionManager, and payload is the String passed on to
            // markUploaded. subscribeToFirestoreStatus runs first, whatever the outcome.
            case (byte)9: {
                SubscriptionManager manager = ((SubscriptionManager) this.owner);
                manager.subscribeToFirestoreStatus();
                if(!task.isSuccessful()) {
                    Objects.toString(task.getException());
                }
                else if(task.getResult() != null && ((SnapshotResult) task.getResult()).data != null) {
                    ((SnapshotResult) task.getResult()).data.toString();
                    // Only a success with data marks the upload, using the course code mapped from
                    // the manager's stored context and the value 1.
                    manager.markUploaded(AppUtils.getMappedCourseCode(((Context) manager.contextRef.get())), 1, ((String) this.payload));
                }

                return;
            }
            // Kind 10: payload is the list of ChunkBuffer items and owner is the
            // ProgressLoaderTask. The success path needs the task to be both complete and
            // successful.
            case (byte)10: {
                ArrayList chunks = ((ArrayList) this.payload);
                ProgressLoaderTask syncTask = ((ProgressLoaderTask) this.owner);
                Reference contextRef = syncTask.contextRef;
                if(task.isComplete() && task.isSuccessful()) {
                    if(!chunks.isEmpty()) {
                        // lastChunk is read before any database work, so syncProgress receives it
                        // even when the local update fails or is skipped for lack of access.
                        int lastChunk = ((ChunkBuffer) ListUtils.fromEnd(1, chunks)).chunkSize;
                        int languageId = syncTask.languageId;
                        if(AppUtils.hasUserAccess(((Context) contextRef.get()))) {
                            try {
                                ProgressDatabaseHelper progressDb = ProgressDatabaseHelper.getInstance(((Context) contextRef.get()));
                                try {
                                    SQLiteDatabase database = progressDb.database;
                                    StringBuilder builder = new StringBuilder("UPDATE ");
                                    // For mode 3 and language 7, the statement below compiles to
                                    // "UPDATE progressPhrases Set timestamp= 0, changed= 0 where
                                    // languageID = 7 AND p_WP_ID =? ", with each chunk's chunkSize
                                    // bound as the id.
                                    int mode = syncTask.mode;
                                    // mode 1 is the alphabet, 3 phrases, anything else words
                                    SQLiteStatement statement = database.compileStatement(builder.append(mode != 1
                                            ? mode != 3 ? "progressWords" : "progressPhrases" : "progressAbc")
                                            .append(" Set timestamp= 0, changed= 0 where languageID = ").append(languageId)
                                            .append(" AND p_WP_ID =? ").toString());
                                    // Every row update reuses the one compiled statement, clearing
                                    // its bindings first.
                                    try {
                                        progressDb.database.beginTransaction();
                                        int size = chunks.size();
                                        while(index < size) {
                                            Object item = chunks.get(index);
                                            index++;
                                            ChunkBuffer chunk = (ChunkBuffer) item;
                                            statement.clearBindings();
                                            statement.bindLong(1, chunk.chunkSize);
                                            statement.execute();
                                        }

                                        // Without this call, endTransaction rolls back every row
                                        // update, so an exception mid-loop leaves the table
                                        // unchanged.
                                        progressDb.database.setTransactionSuccessful();
                                    }
                                    finally {
                                        statement.close();
                                    }
                                }
                                finally {
                                    // The inTransaction check keeps endTransaction from running
                                    // when compileStatement failed before the transaction began;
                                    // the statement itself is closed in the inner finally first.
                                    if(progressDb.database.inTransaction()) {
                                        progressDb.database.endTransaction();
                                    }
                                }
                            }
                            catch(Exception e) {
                                // Database errors are swallowed here, and syncProgress still runs
                                // below.
                                e.getMessage();
                            }
                        }

                        syncTask.syncProgress(syncTask.languageId, syncTask.mode, syncTask.level, lastChunk);
                    }
                }
                else {
                    Objects.toString(task.getException());
                    if(!chunks.isEmpty()) {
                        Context context = (Context) contextRef.get();
                        // The starting point is the timestamp stored for this language and mode.
                        long timestamp = AppPreferences.getTimeStamp(syncTask.languageId, context, syncTask.mode);
                        int size = chunks.size();
                        while(index < size) {
                            Object item = chunks.get(index);
                            index++;
                            ChunkBuffer chunk = (ChunkBuffer) item;
                            // Each chunk whose timestamp is below the running value replaces that
                            // value with its startTime. For example, with a stored 100 and chunks
                            // (timestamp 80, start 70) and (90, 85): 80 < 100 sets 70, then 90 <
                            // 70 fails, so 70 is saved.
                            if(chunk.timestamp < timestamp) {
                                timestamp = chunk.startTime;
                            }
                        }

                        Context currentContext = (Context) contextRef.get();
                        AppPreferences.setTimeStamp(syncTask.languageId, syncTask.mode, timestamp, currentContext);
                    }

                    // Only the failure path notifies the sync handler.
                    TaskCallbacks holder = syncTask.callbacks;
                    if(holder != null) {
                        MultiTaskHandler2 handler = (MultiTaskHandler2) holder.listener;
                        if(handler != null) {
                            handler.onSyncResult(syncTask.languageId, syncTask.mode);
                        }
                    }
                }

                return;
            }
            // Kind 11: owner is a DatabaseReference. On success, 1 is written to its "ed" child,
            // with a MultiTaskHandler tagged 6 listening.
            case (byte)11: {
                Objects.toString(task.getException());
                if(task.isSuccessful()) {
                    MultiTaskHandler handler = new MultiTaskHandler(this, ((byte)6));
                    ((DatabaseReference) this.owner).child("ed").setValue(1).addListener(handler);
                }

                return;
            }
            // Kinds 12, 16 and the default differ only in tracker type. Each removes the owner
            // TaskCompletionSource from the payload tracker's pending set while holding the
            // tracker's lock.
            case (byte)12: {
                PendingTaskTracker tracker = ((PendingTaskTracker) this.payload);
                TaskCompletionSource source = ((TaskCompletionSource) this.owner);
                synchronized(tracker.lock) {
                    tracker.pendingTasks.remove(source);
                }

                return;
            }
            // Kind 13 removes the payload source from the owner holder's map without taking a
            // lock.
            case (byte)13: {
                ((Map) ((PendingRequestHolder) this.owner).target).remove(((TaskCompletionSource) this.payload));
                return;
            }
            // Kind 14: payload is the GenericIdpActivity, owner is the application id, and the
            // task's result is the Uri to open.
            case (byte)14: {
                AuthActivityState state = GenericIdpActivity.c;
                Intent intent = new Intent("android.intent.action.VIEW");
                GenericIdpActivity activity = ((GenericIdpActivity) this.payload);
                // This probe intent has no data, so it only checks that some activity handles VIEW
                // at all.
                ResolveInfo info = activity.getPackageManager().resolveActivity(intent, 0);
                String applicationId = ((String) this.owner);
                if(info != null) {
                    List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // With a Custom Tabs service present, the Uri opens in a custom tab. Otherwise
                    // it opens through a plain browser intent tagged with the application id and
                    // flagged no-history and new-task.
                    if(services != null && !services.isEmpty()) {
                        Intent customTabIntent = new Intent("android.intent.action.VIEW");
                        // A fresh Intent has no extras, so the session Bundle with a null binder
                        // is always added.
                        if(!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabIntent.putExtras(bundle);
                        }

                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabIntent.putExtras(new Bundle());
                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        customTabIntent.setData((Uri) task.getResult());
                        activity.startActivity(customTabIntent, null);
                    }
                    else {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        browserIntent.putExtra("com.android.browser.application_id", applicationId);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(browserIntent);
                    }
                }
                else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    activity.j();
                }

                return;
            }
            // Kind 15 mirrors kind 14 for RecaptchaActivity, except that its custom-tab intent
            // also gets the no-history and new-task flags.
            case (byte)15: {
                RecaptchaActivity activity = ((RecaptchaActivity) this.payload);
                String applicationId = ((String) this.owner);
                AuthActivityState state = RecaptchaActivity.c;
                Intent intent = new Intent("android.intent.action.VIEW");
                if(activity.getPackageManager().resolveActivity(intent, 0) != null) {
                    List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if(services != null && !services.isEmpty()) {
                        Intent customTabIntent = new Intent("android.intent.action.VIEW");
                        if(!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabIntent.putExtras(bundle);
                        }

                        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        customTabIntent.putExtras(new Bundle());
                        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        customTabIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customTabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabIntent.setData((Uri) task.getResult());
                        activity.startActivity(customTabIntent, null);
                    }
                    else {
                        Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                        browserIntent.putExtra("com.android.browser.application_id", applicationId);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(browserIntent);
                    }
                }
                else {
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    activity.j();
                }

                return;
            }
            case (byte)16: {
                ServiceTaskTracker tracker = ((ServiceTaskTracker) this.payload);
                TaskCompletionSource source = ((TaskCompletionSource) this.owner);
                synchronized(tracker.lock) {
                    tracker.pendingTasks.remove(source);
                }

                return;
            }
            default: {
                ConnectionTaskTracker tracker = ((ConnectionTaskTracker) this.payload);
                TaskCompletionSource source = ((TaskCompletionSource) this.owner);
                synchronized(tracker.lock) {
                    tracker.pendingTasks.remove(source);
                }

                return;
            }
        }
    }
}
