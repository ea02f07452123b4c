/*
 * Adapts one target object to many callback interfaces. Most callbacks cast target to the type
 * they expect, and where several behaviours share a callback, the mode byte given at construction
 * picks one. Both fields are final, so each instance stays bound to one target and one mode. A
 * callback run with a target of another type fails with ClassCastException. The callbacks cover
 * onboarding navigation clicks, window insets, routing of SEI samples, event-store database jobs,
 * camera frame queueing, a username lookup through a cloud callable, and small forwarding hooks.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.baseGames.YoutubePlayerActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.storage.StorageRegistrar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedListener
        implements OptionAdapter.SelectionListener, StateListener, Dismissable, OnOptionClickListener, ClickListener3, ClickHandler, LongResultCallback, Tokenizer, Mac2, ViewHandler, WindowInsetsListener, ResultTask, EventListener.Factory, TextCallback, TextSubmitCallback, Continuation, SignalHandler, ImageCallback {

    /**
     * Chooses the branch in callbacks that switch on it; values handled here include 1, 2, 3, 4,
     * 7, 8, 18, 25 and 28, and any other value falls to each switch's default branch.
     */
    public final byte mode;
    /**
     * The object each callback acts on; its required type depends on the callback invoked and, for
     * switched callbacks, on mode.
     */
    public final Object target;

    /**
     * As a press's release handler it does what a click does; the video player's back button (28) runs its release
     * action, which is in onLongClick.
     */
    @Override
    public final boolean onOptionClick(View view) {
        if (mode == 28) {
            return onLongClick(view);
        }
        // Every other mode runs the click action and reports the press as not consumed.
        onClick(view);
        return false;
    }

    @Override
    public final void onClick(View view) {
        OnboardingFragment3 onboardingFragment3;
        BottomSheetController bottomSheetController;
        OnboardingOkFragment onboardingOkFragment;
        BottomSheetController bottomSheetController2;
        OnboardingScrollFragment onboardingScrollFragment;
        BottomSheetController bottomSheetController3;
        // Mode 0, and any mode without its own case, sends 26; modes 3 and 4 both send 32, each
        // from a different fragment type.
        switch (this.mode) {
            case 2: {
                // The sign-in page's "forgot password" opens the password reset page (31, as onLongClick).
                BottomSheetController controller = ((OnboardingSignInFragment3) this.target).callback;
                if (controller != null) {
                    controller.navigateBack(31);
                }
                return;
            }
            case 0:
            default:
                onboardingFragment3 = (OnboardingFragment3) this.target;
                bottomSheetController = onboardingFragment3.callback;
                // Each branch skips navigation when the fragment's callback is null, so a click
                // with no controller attached does nothing.
                if (bottomSheetController != null) {
                    bottomSheetController.navigateBack(26);
                    return;
                }
                return;
            case 3:
                onboardingOkFragment = (OnboardingOkFragment) this.target;
                bottomSheetController2 = onboardingOkFragment.callback;
                if (bottomSheetController2 != null) {
                    bottomSheetController2.navigateBack(32);
                    return;
                }
                return;
            case 4:
                onboardingScrollFragment = (OnboardingScrollFragment) this.target;
                bottomSheetController3 = onboardingScrollFragment.callback;
                if (bottomSheetController3 != null) {
                    bottomSheetController3.navigateBack(32);
                    return;
                }
                return;
        }
    }

    /**
     * Stores both values as given; nothing checks that mode suits target's type, so a mismatch
     * shows only when a callback casts target.
     */
    public TaggedListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        // The target holds the last seen insets and the list of pending overlay entries.
        ViewGroupOverlay viewGroupOverlay = (ViewGroupOverlay) this.target;
        ArrayList arrayList = viewGroupOverlay.pendingInsets;
        InsetsStore insetsStore = insetsCompat.impl;
        // Builds an inset pair from type masks 519 and 64; the next line builds the same pair from
        // the values reported even for hidden bars.
        EdgeInsets insets = EdgeInsets.of(insetsStore.getInsets(519), insetsStore.getInsets(64));
        EdgeInsets ignoringVisibility = EdgeInsets.of(insetsStore.getInsetsIgnoringVisibility(519), insetsStore.getInsetsIgnoringVisibility(64));
        // The cached pairs are replaced only when either one differs, so repeated dispatches of
        // the same insets do nothing past the comparisons.
        if (!insets.equals(viewGroupOverlay.lastInsets) || !ignoringVisibility.equals(viewGroupOverlay.insetsCache)) {
            viewGroupOverlay.lastInsets = insets;
            viewGroupOverlay.insetsCache = ignoringVisibility;
            // Walks pending entries from last to first; the first entry that holds any items ends
            // the method by throwing what QueryBuilder.throwableAt builds from that entry's last
            // index.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList arrayList2 = ((OverlayEntry) arrayList.get(size)).items;
                int last = arrayList2.size() - 1;
                if (last >= 0) {
                    throw QueryBuilder.throwableAt(last, arrayList2);
                }
            }
        }
        // The insets are returned unchanged, so this listener never consumes any of them.
        return insetsCompat;
    }

    @Override
    public final void onResult(long timeUs, ByteReader reader) {
        // Mode 8 routes the SEI payload at timeUs to the sample sinks of a MultiTypeHolder4; every
        // other mode writes user-data samples to the sinks of a DispatchHolder.
        byte mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 8:
                SeiUtil.consumeSei(timeUs, reader, (SampleSink[]) ((MultiTypeHolder4) obj).secondary);
                return;
            default:
                SeiUtil.writeUserDataSamples(timeUs, reader, (SampleSink[]) ((DispatchHolder) obj).second);
                return;
        }
    }

    /**
     * Adds each delivered item, which must be a TimeWindow, to the builder held as target.
     */
    @Override
    public final void accept(Object obj) {
        ((SizedArrayBuilder) this.target).add((TimeWindow) obj);
    }

    /**
     * Each call makes a fresh TokenIterator over the input, all sharing the one SeparatorMatcher
     * held as target.
     */
    @Override
    public final Iterator tokenize(Splitter splitter, CharSequence charSequence) {
        SeparatorMatcher matcher = (SeparatorMatcher) this.target;
        return new TokenIterator(splitter, charSequence, matcher, (byte) 0);
    }

    /**
     * Copies the toggle button's current content description into its tooltip, so the tooltip
     * matches only if this runs after the description changes.
     */
    public final void updateToggleDescription() {
        CheckableImageButton checkableImageButton = ((PasswordToggleHolder) this.target).toggleButton;
        AccessibilityUtil.setTooltipText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    @Override
    public final EventListener create(Call call) {
        // okhttp's asFactory: every call gets the one listener.
        return (EventListener) this.target;
    }

    /** Mode 7: a reason is picked on the onboarding's why-learn page (screen 5), so Continue is enabled. */
    @Override
    public final void onOptionSelected(boolean fromButton, int option) {
        // Every other mode ignores the selection; finished is set even when no callback is
        // attached.
        if (this.mode == 7) {
            OnboardingType3Fragment5 fragment = (OnboardingType3Fragment5) this.target;
            fragment.finished = true;
            if (fragment.callback != null) {
                fragment.callback.setButtonEnabled(true);
            }
        }
    }

    // StateListener's hook: no mode of this class is registered where a state change is sent.
    @Override
    public final void onStateChanged(boolean state) {
    }

    /**
     * Sends the bytes at default priority through the target sender; the request's third argument
     * is null.
     */
    public final void sendPayload(byte[] bArr) {
        ((TransportSender) this.target).send(new SendRequest(bArr, Priority.DEFAULT, null), new Preconditions((byte) 15));
    }

    /**
     * Takes the newest image from the source and keeps it in the target's queue, newest first,
     * holding at most three frames.
     */
    public final void onImage(ImageSource imageSource) {
        ZslControl zslControl = (ZslControl) this.target;
        try {
            ImageProxy image = imageSource.acquireLatestImage();
            // A null image means none is ready, and the method returns without queueing anything.
            if (image != null) {
                SqliteSchemaHelper sqliteSchemaHelper = zslControl.imageQueue;
                CaptureResult captureResult = image.getCaptureResult();
                // Focus data is read only from a DelegatingSource2 result; any other result type
                // leaves focusInfo null, so the frame is dropped.
                FocusInfo focusInfo = captureResult instanceof DelegatingSource2 ? ((DelegatingSource2) captureResult).focusInfo : null;
                // Only frames taken with settled focus and converged states are queued
                if (focusInfo == null || focusInfo.getAfMode() != AfMode.LOCKED_FOCUSED && focusInfo.getAfMode() != AfMode.PASSIVE_FOCUSED
                        || focusInfo.getAeState() != AutoExposureState.CONVERGED || focusInfo.getAutoFocusState() != AutoFocusState.CONVERGED) {
                    // A rejected frame is closed at once, since no queue holds it.
                    image.close();
                    return;
                }
                Object evicted = null;
                // The lock on the helper's secondary object guards the deque, so eviction and
                // insertion happen as one step. Example: with three frames queued, the oldest one
                // at the end is removed and the new image goes to the front; the removed frame is
                // closed only after the lock is released.
                synchronized (sqliteSchemaHelper.secondary) {
                    if (((ArrayDeque) sqliteSchemaHelper.primary).size() >= 3) {
                        evicted = sqliteSchemaHelper.removeLastItem();
                    }
                    ((ArrayDeque) sqliteSchemaHelper.primary).addFirst(image);
                }
                if (evicted != null) {
                    ((ImageProxy) evicted).close();
                    return;
                }
            }
        } catch (IllegalStateException e) {
            // acquireLatestImage can throw IllegalStateException; the frame is then skipped, and
            // the failure is logged with Log.e only when AppLog allows level 6 for the CXCP tag.
            if (AppLog.isLoggable(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public final Object execute() {
        // Mode 18 clears the dropped-event rows and stamps the upload time; every other mode lists
        // the transport contexts that still have events and schedules each one.
        byte mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 18: {
                EventStore eventStore = (EventStore) ((DbHolder) obj).store;
                SQLiteDatabase database = eventStore.getDatabase();
                // Both statements run in one transaction, so the delete and the timestamp commit
                // together; endTransaction in finally rolls back both if either one throws.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock value is joined into the SQL text as a number.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                SyncCoordinator syncCoordinator = (SyncCoordinator) obj;
                SQLiteDatabase database = ((EventStore) syncCoordinator.helper).getDatabase();
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    // DISTINCT over the join yields each context once, and only when at least one
                    // event refers to it; with no events the list stays empty.
                    Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (rawQuery.moveToNext()) {
                            TransportContextBuilder call = EventContext.builder();
                            call.setBackendName(rawQuery.getString(1));
                            call.priority = PriorityMapper.fromValue(rawQuery.getInt(2));
                            String string = rawQuery.getString(3);
                            // The extras column holds Base64 text; a null column stays null
                            // instead of being decoded.
                            call.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(call.build());
                        }
                    } finally {
                        // The cursor is closed even when reading a row throws, before the
                        // transaction ends.
                        rawQuery.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while it runs; each context is passed with 1 and false.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    EventContext eventContext = (EventContext) it.next();
                    ((AnimationCallback2) syncCoordinator.cache).schedule(eventContext, 1, false);
                }
                return null;
            }
        }
    }

    // Kind 9: the user name typed in the "who invited you" dialog (ActionHandler4 kind 20).
    @Override
    public final void onSubmit(String text) {
        findUserByName(text);
    }

    /**
     * Does nothing without a context; with network type 0 it shows a no-connection dialog, and it
     * ignores blank input. Otherwise it looks the name up through a cloud callable.
     */
    public final void findUserByName(String str) {
        ReferFragment referFragment = (ReferFragment) this.target;
        String trim = str.trim();
        if (referFragment.getContext() != null) {
            AppUtils.hideKeyboard(referFragment.getActivity());
            if (AppUtils.getNetworkType(referFragment.getContext()) == 0) {
                // The dialog is not shown over an activity that is already finishing.
                if (((Activity) referFragment.getContext()).isFinishing()) {
                    return;
                }
                new InfoDialog().show(referFragment.getContext(), referFragment.getString(R.string.internet_connection_title),
                        referFragment.getString(R.string.internet_connection_message));
            } else if (!trim.trim().isEmpty()) {
                // The loading animation replaces the refer container's content only if the root
                // view and the container both exist; the lookup is sent either way.
                if (referFragment.getContext() != null) {
                    View view = referFragment.rootView;
                    if (view != null) {
                        LinearLayout linearLayout = view.findViewById(R.id.referContainer);
                        if (linearLayout != null) {
                            View inflate = referFragment.inflater.inflate(R.layout.share_refer_loading, (ViewGroup) null, false);
                            LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.lottieLoadingView);
                            lottieAnimationView.setAnimation(AppUtils.getLoadingAnimationFile(referFragment.getActivity()));
                            lottieAnimationView.playAnimation();
                            linearLayout.removeAllViews();
                            linearLayout.addView(inflate);
                        }
                    }
                }
                // Example: " @ann lee " trims to "@ann lee" and then becomes "annlee"; that
                // cleaned name is both sent and hashed.
                String replace = trim.replace("@", "").replace(" ", "");
                HashMap hashMap = new HashMap();
                hashMap.put("username", replace);
                // The request carries the cleaned name and an MD5 hash of a fixed string prefix
                // followed by that name.
                hashMap.put("hash", AppUtils.md5Hash("JkwoyE0mmkKVUzS/ePvltw==".concat(replace)));
                AppUtils.md5Hash("JkwoyE0mmkKVUzS/ePvltw==".concat(replace));
                // The result goes to a TaskCompleteCallback of kind 7, bound to the fragment and
                // the cleaned name.
                CloudFunctions.getInstance().getCallable("GET_USER_UID_BY_NAME_V2").call(hashMap).addOnCompleteListener(new TaskCompleteCallback(referFragment, replace, (byte) 7));
            }
        }
    }

    /**
     * Every branch returns false, so the press is never reported as consumed; modes 1 and 2 need
     * callback set, since a null one throws NullPointerException; the default branch closes the
     * video player activity with its transition.
     */
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 1:
                ((OnboardingSignInFragment2) this.target).callback.navigateBack(26);
                return false;
            case 2:
                ((OnboardingSignInFragment3) this.target).callback.navigateBack(31);
                return false;
            case 25:
                ((ActionHandler) this.target).onAction();
                return false;
            default: {
                YoutubePlayerActivity youtubePlayerActivity = (YoutubePlayerActivity) this.target;
                int i = YoutubePlayerActivity.DEFAULT_VALUE;
                youtubePlayerActivity.finishWithTransition();
                return false;
            }
        }
    }

    /**
     * Requires an Integer value; selectedYear becomes currentYear minus that value, and the button
     * is enabled only when the value is below currentYear. Example: with currentYear c, a value of
     * 30 gives selectedYear c − 30 and enables the button when 30 < c, while a value of c or more
     * disables it.
     */
    public final void updateProgress(Object obj) {
        BirthYearFragment birthYearFragment = (BirthYearFragment) this.target;
        int intValue = ((Integer) obj).intValue();
        boolean buttonEnabled = true;
        boolean yearValid = intValue < birthYearFragment.currentYear;
        // autoAdvance follows the same check that enables the button.
        birthYearFragment.autoAdvance = yearValid;
        birthYearFragment.selectedYear = birthYearFragment.currentYear - intValue;
        if (!yearValid) {
            buttonEnabled = false;
        }
        birthYearFragment.callback.setButtonEnabled(buttonEnabled);
    }

    /**
     * Starts the connection check only when the result is Boolean true; a false result does
     * nothing.
     */
    public final void onPermissionResult(Object obj) {
        SpeechFragment speechFragment = (SpeechFragment) this.target;
        if (((Boolean) obj).booleanValue()) {
            speechFragment.checkConnectionAndStart(speechFragment.getActivity());
        }
    }

    @Override
    public final Object createComponent(ComponentContainer componentContainer) {
        return StorageRegistrar.a((StorageRegistrar) this.target, componentContainer);
    }

    /**
     * Parses the response as JSON and stores the username only when success is true; malformed
     * JSON, or a missing success or username field, raises a JSONException that is ignored,
     * leaving preferences unchanged.
     */
    @Override
    public final void onText(String str) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("success")) {
                AppPreferences.setUserNormalName(baseActivity, (String) jSONObject.get("username"));
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * Counts the latch down once for each completed task, whatever its outcome, so a thread
     * waiting on the latch can go on; null is the continuation's result.
     */
    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
