/*
 * Implements many unrelated callback interfaces in one class, choosing its behaviour by the byte
 * kind fixed at construction and acting on the untyped target it holds. Each method casts target
 * to the type that its kind was built with. The roles cover dialog dismissal and button handlers,
 * favourite insertion, app-update completion, cancel-flow actions, purchase results, window-inset
 * dispatch, big-endian byte reading, protobuf message writing and reading a cached settings file.
 * Calling a method under a kind built for a different target type fails at the cast.
 */
package unnamed;

import android.content.DialogInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;


import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class DismissListener implements DialogInterface.OnDismissListener, OnOptionClickListener, Dismissable, PlaybackListener, TaskSource, ClickListener3, ItemListener, OfferController, Cancellable, WindowInsetsListener, TaskCallback2, ImageByteReader, StateListener, PurchaseListener {

    /**
     * Chosen once per instance; the switches in handleClick, onClick, resetState,
     * notifyKeptPremium and openSubscriptionSettings branch on it, and any kind not listed there
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind: for example a File for kind 12, a ByteBuffer for kind 21,
     * a ProtoWriter for kind 17, and a Cancellable for kind 18.
     */
    public Object target;

    /**
     * Created when the class is initialised and shared by every instance.
     */
    public static final NoOpLogger sharedInstance = new NoOpLogger();

    /**
     * The caller must pair kind with a target of the type that kind's methods cast to.
     */
    public DismissListener(Object component, byte kind) {
        this.kind = kind;
        this.target = component;
    }

    /**
     * Links both ways: writeMessage writes through the writer held here, and the writer's own
     * target points back to this instance.
     */
    public DismissListener(ProtoWriter protoWriter) {
        this.kind = 17;
        // reading the field forces class initialization
        byte[] bytes = ProtoInternal.EMPTY_BYTE_ARRAY;
        this.target = protoWriter;
        protoWriter.target = this;
    }

    /**
     * Stores the settings cache File resolved by the container for readCachedSettings; the file
     * need not exist yet.
     */
    public DismissListener(ServiceContainer serviceContainer) {
        this.kind = 12;
        this.target = serviceContainer.getFile("com.crashlytics.settings.json");
    }

    /**
     * Only the cancellable is kept, and the emitter argument is not stored; notifyClosed, onError
     * and forwardEvent delegate to it.
     */
    public DismissListener(TaskEmitter taskEmitter, Cancellable cancellable) {
        this.kind = 18;
        this.target = cancellable;
    }

    public DismissListener(ByteBuffer byteBuffer) {
        this.kind = 21;
        this.target = byteBuffer;
        // Sets big-endian order on the caller's buffer, which matches readUnsignedShort placing
        // the first byte in the high half.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Creates a favourite labelled str through the repository and inserts it into the adapter's
     * list, then tells the list host and refreshes the fragment's toolbar and add button. When the
     * fragment has no adapter, only the toolbar and button steps run.
     */
    public final void addMessage(String str) {
        FavoriteBaseFragment progressListener = (FavoriteBaseFragment) this.target;
        FavoriteMainAdapter favoriteMainAdapter = progressListener.adapter;
        if (favoriteMainAdapter != null) {
            String label = progressListener.favoriteData.label;
            CourseProgressStore favoritesRepository = favoriteMainAdapter.repository;
            ArrayList arrayList = favoriteMainAdapter.items;
            int categoryId = favoriteMainAdapter.categoryId;
            // Category 0 appends at the end, so only the new row needs notifying.
            if (categoryId == 0) {
                arrayList.add(favoritesRepository.addItem(categoryId, label, str));
                favoriteMainAdapter.notifyItemInserted(arrayList.size() - 1);
            } else {
                int insertIndex = 0;
                // Finds the position just after the last item whose width is 1, or 0 if there is
                // none; with widths [1,0,1,0,0] the last match is index 2, so the insert goes at
                // 3.
                for (int index = 0; index < arrayList.size(); index++) {
                    if (((PatternScan) arrayList.get(index)).width == 1) {
                        insertIndex = index + 1;
                    }
                }
                arrayList.add(insertIndex, favoritesRepository.addItem(categoryId, label, str));
                favoriteMainAdapter.notifyItemInserted(insertIndex);
                // Rows after the insert have moved down one place, so they are rebound; inserting
                // at 3 into a list that now holds 6 items changes range (4, 2).
                int nextIndex = insertIndex + 1;
                if (nextIndex < arrayList.size()) {
                    favoriteMainAdapter.notifyItemRangeChanged(nextIndex, arrayList.size() - nextIndex);
                }
            }
            ActionDispatcher4 actionDispatcher4 = favoriteMainAdapter.callback;
            if (actionDispatcher4 != null) {
                // Each link in the callback chain may be null, and onEnd is skipped if any is.
                FavoriteListHost zipFileHandler = (FavoriteListHost) actionDispatcher4.target;
                if (zipFileHandler != null) {
                    zipFileHandler.onEnd();
                }
            }
        }
        // Runs even when there was no adapter, so the toolbar and add button always reflect the
        // current favourite data.
        if (progressListener.favoriteData.height != 0) {
            progressListener.setToolbarState(1);
        }
        progressListener.refreshAddButton();
    }

    /**
     * Sets the preference that shows the what's-new screen first, then asks the Play Core update
     * service to complete the pending update for this app's package.
     */
    public final void completeUpdate2() {
        MainActivity mainActivity = (MainActivity) this.target;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            if (editorEdit != null) {
                editorEdit.putBoolean("pref_show_whats_new_screen", true);
                editorEdit.apply();
            }
        }
        PlayCoreUpdateManager updateManager = mainActivity.appUpdateManager;
        UpdateService updateService = updateManager.service;
        String packageName = updateManager.context.getPackageName();
        ServiceBinder binder = updateService.service;
        // Without a bound service the request cannot be sent, so error code -9 is logged at ERROR
        // level (priority 6) and a failed task is built in its place.
        if (binder == null) {
            PlayLogger logger = UpdateService.logger;
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
            }
            Tasks.forException(new InstallException(-9));
            return;
        }
        UpdateService.logger.log("completeUpdate(%s)", packageName);
        TaskCompletionSource source = new TaskCompletionSource<>();
        // The inner runnable (mode 1) carries the completion request for the package; the outer
        // one (mode 2) wraps it and is posted to the binder's handler thread, and both share one
        // completion source.
        ServiceRunnable completeTask = new ServiceRunnable(updateService, source, source, packageName, (byte) 1);
        ServiceRunnable bindTask = new ServiceRunnable(binder, source, source, completeTask, (byte) 2);
        binder.getHandler().post(bindTask);
        source.getTask();
    }

    // The dialog went away (dismissed by the user or the code): as dismissDialog.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind 9, the options dialog (OptionsDialog): its switches act as they change; it has no DialogController.
        // Kind 4, the sign-in-to-download dialog: its buttons did their work before closing it.
        if (kind == 9 || kind == 4) return;
        // Kind 0, the year bonus dialog (DialogController type 0): its close listener lets the promo manager go.
        if (kind == 0) {
            DialogListeners listeners = (DialogListeners) ((DialogController) target).listeners;
            // Both the listener holder and its dismiss listener may be null, and then nothing
            // runs.
            if (listeners != null && listeners.onDismiss != null) ((InfoDialogListener) listeners.onDismiss).onDismiss();
            return;
        }
        // Every kind other than 9, 4 and 0 goes here, and each of those targets must be a
        // DialogController.
        dismissDialog();
    }

    /**
     * Dismisses the controller's dialog only if it is still showing, then opens the bonus dialog
     * on the same host activity.
     */
    public final void dismissDialog() {
        DialogController dialogController = (DialogController) this.target;
        Dialog dialog = dialogController.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialogController.dialog.dismiss();
        }
        // Stops here when the host activity is finishing, so no new dialog is attached to an
        // activity that is going away.
        if (((MainActivity) dialogController.host).isFinishing()) {
            return;
        }
        dialogController.showBonusDialog((MainActivity) dialogController.host);
    }

    public final void disableFlag() {
        ((AbstractActivity) this.target).soundStarted = false;
    }

    /**
     * Runs the click for the view's role selected by kind; every branch returns false.
     */
    public final boolean handleClick(View view) {
        TaggedDispatcher2 taggedDispatcher2;
        switch (this.kind) {
            case 1:
                AbcChooseLetterFragment abcChooseLetterFragment = (AbcChooseLetterFragment) this.target;
                // The answer counts only while clicks are enabled and checkAndExit agrees;
                // randomId 1 marks the first button layout, any other value the second.
                if (abcChooseLetterFragment.clickEnabled && abcChooseLetterFragment.checkAndExit()) {
                    abcChooseLetterFragment.transitionBackground(2131230928, 2131230932, abcChooseLetterFragment.randomId == 1 ? abcChooseLetterFragment.buttonOneLayout : abcChooseLetterFragment.buttonTwoLayout, false);
                    abcChooseLetterFragment.onCorrectAnswer(abcChooseLetterFragment.correctLetterId, 2);
                    // The game ends after a delay equal to the duration of the correct letter's
                    // sound, played with 500L passed as its second argument.
                    abcChooseLetterFragment.endGameWithDelay(111, abcChooseLetterFragment.soundPlayer.play(abcChooseLetterFragment.correctLetterId, 500L).getDuration());
                }
                return false;
            case 2:
                AlphabetVowelConsonantFragment alphabetVowelConsonantFragment = (AlphabetVowelConsonantFragment) this.target;
                // The index check keeps the get below from going past the end of vowelItems once
                // all items have been answered.
                if (alphabetVowelConsonantFragment.clickEnabled && alphabetVowelConsonantFragment.index < alphabetVowelConsonantFragment.vowelItems.size()) {
                    alphabetVowelConsonantFragment.onLetterSelected(alphabetVowelConsonantFragment.consonantButton, ((AlphabetEntry) alphabetVowelConsonantFragment.vowelItems.get(alphabetVowelConsonantFragment.index)).type, "cons", 1);
                }
                return false;
            case 7:
                ((ShakeOfferFragment) this.target).leaveOffer();
                return false;
            case 16:
                // Any exception from dismissing the sheet is swallowed, so the click still returns
                // normally.
                try {
                    ((SheetDialog) this.target).dismissSheet(false, false);
                } catch (Exception unused) {
                }
                return false;
            case 23:
                DialogController dialogController = (DialogController) this.target;
                // Closes the dialog first, then clears the promo manager's active callback and
                // daily dialog through a null-checked chain.
                dialogController.close(false);
                StreamCacheHelper streamCacheHelper = (StreamCacheHelper) dialogController.extra;
                if (streamCacheHelper != null) {
                    ActivityListener screenHolder = (ActivityListener) streamCacheHelper.target;
                    if (screenHolder != null) {
                        PromoDialogManager promoDialogManager = screenHolder.manager;
                        promoDialogManager.activeCallback = null;
                        promoDialogManager.dailyDialog = null;
                    }
                }
                return false;
            case 24:
                FavoritePopupFragment favoritePopupFragment = (FavoritePopupFragment) this.target;
                // Saves the chosen favourite games, marks them changed, starts a sync and shows
                // the fragment, in that order.
                AppPreferences.saveFavoriteGames(favoritePopupFragment.context, favoritePopupFragment.tableName, favoritePopupFragment.userLanguages);
                AppPreferences.setFavoriteGamesChanged(favoritePopupFragment.context, favoritePopupFragment.tableName);
                new FavoritesSyncTask(favoritePopupFragment.context).startSync(favoritePopupFragment.tableName);
                favoritePopupFragment.showFragment((MainActivity) favoritePopupFragment.context);
                // The favourite list is reloaded only when the popup was not opened from the
                // options screen.
                if (!favoritePopupFragment.fromOptions) {
                    StreamCacheHelper favoriteCallback = favoritePopupFragment.callback;
                    if (favoriteCallback != null) {
                        LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) favoriteCallback.target;
                        if (lifecycleCallbacks != null) {
                            ((ProgressListener) lifecycleCallbacks.host).loadFavoriteItems(lifecycleCallbacks.state, (PatternScan) lifecycleCallbacks.callbacks);
                        }
                    }
                }
                return false;
            case 27:
                ((LoadingDialog) this.target).hide(false);
                return false;
            default:
                // Any other kind is the user-levels dialog: the promo manager's references to it
                // are cleared before it closes.
                DialogController dialogController2 = (DialogController) this.target;
                TaggedDispatcher2 taggedDispatcher22 = (TaggedDispatcher2) dialogController2.extra;
                if (taggedDispatcher22 != null && (taggedDispatcher2 = (TaggedDispatcher2) taggedDispatcher22.target) != null) {
                    PromoDialogManager promoDialogManager2 = (PromoDialogManager) taggedDispatcher2.target;
                    promoDialogManager2.activeCallback = null;
                    promoDialogManager2.userLevelsDialog = null;
                }
                dialogController2.close(false);
                return false;
        }
    }

    /**
     * Does nothing once the fragment has lost its context or activity. Code 25 flips the animation
     * preference, code 28 flips setting "so", and any other code is posted as a dashboard menu
     * event.
     */
    public final void handleSettingChange(int i) {
        MoreMenuFragment5 settingsFragment = (MoreMenuFragment5) this.target;
        if (settingsFragment.getContext() == null || settingsFragment.getActivity() == null) {
            return;
        }
        if (i == 25) {
            Context context = settingsFragment.getContext();
            // Stores the inverse of the current animation state, so each call flips it.
            boolean enabled = !AppPreferences.areAnimationsEnabled(settingsFragment.getContext());
            SharedPreferences preferences = AppPreferences.getPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putBoolean("app_animations_state", enabled);
                    editor.apply();
                }
            }
            InAppNotifier.markNotificationRead(48, settingsFragment.getContext(), 0);
            return;
        }
        if (i != 28) {
            EventBus.b().f(new DashboardMenuEvent(i, 1, settingsFragment.sessionId));
            return;
        }
        UserSettings userSettings = settingsFragment.settings;
        Context context2 = settingsFragment.getContext();
        int i2 = 1;
        // Only a stored 1 becomes 0; any other value becomes 1, so 0 gives 1 and 2 gives 1.
        if (settingsFragment.settings.so == 1) {
            i2 = 0;
        }
        userSettings.so = i2;
        AppPreferences.saveSettingNumber(context2, "so", i2);
        InAppNotifier.markNotificationRead(48, settingsFragment.getContext(), 0);
    }

    // A press released on a view runs the same action as a click on it.
    @Override
    public final boolean onOptionClick(View view) {
        onClick(view);
        return false;
    }

    /**
     * Kinds 6 and 8 leave their offer screen; any other kind closes the level dialog, records it
     * as shown and closed, and clears the promo manager's level dialog.
     */
    public final void onClick(View view) {
        switch (this.kind) {
            case 6:
                ((ShakeOfferFragment) this.target).leaveOffer();
                return;
            case 8:
                ((VideoAdsSubscriptionFragment3) this.target).leaveOffer();
                return;
            default:
                DialogController dialogController = (DialogController) this.target;
                dialogController.close(false);
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) dialogController.extra;
                if (multiRoleHolder != null) {
                    ActivityListener dialogHolder = (ActivityListener) multiRoleHolder.primary;
                    if (dialogHolder != null) {
                        MainActivity mainActivity = dialogHolder.activity;
                        AppPreferences.saveLevelDialogShown(mainActivity);
                        AppPreferences.saveLevelDialogClosed(mainActivity);
                        PromoDialogManager promoDialogManager = dialogHolder.manager;
                        promoDialogManager.activeCallback = null;
                        promoDialogManager.levelDialog = null;
                    }
                }
                return;
        }
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            boolean drawStatusBar = insets.getSystemWindowInsetTop() > 0;
            layout.mDrawStatusBarBackground = drawStatusBar;
            // The layout skips drawing only when it has neither a status bar background to paint
            // nor a background drawable.
            layout.setWillNotDraw(!drawStatusBar && layout.getBackground() == null);
            if (!insets.impl.isConsumed()) {
                int childCount = layout.getChildCount();
                // Children that fit system windows pass the insets to their behaviour in order,
                // and each behaviour may replace them; the loop stops as soon as a behaviour
                // consumes them.
                for (int i = 0; i < childCount; i++) {
                    View child = layout.getChildAt(i);
                    WeakHashMap viewMap = ViewCompat2.viewMap;
                    if (child.getFitsSystemWindows()) {
                        ViewBehavior behavior = ((BehaviorLayoutParams) child.getLayoutParams()).behavior;
                        if (behavior != null) {
                            insets = behavior.onApplyWindowInsets(layout, child, insets);
                            if (insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                }
            }
            layout.requestLayout();
        }
        // Returns the last insets produced, which callers receive unchanged when nothing differed.
        return insets;
    }

    /**
     * Kind 18: forwards the close to the wrapped cancellable.
     */
    public final void notifyClosed() {
        ((Cancellable) this.target).notifyClosed();
    }

    // The cancel flow's footer button on the final confirmation (13) and other feedback screens.
    @Override
    public final void onPrimaryAction() {
        notifyKeptPremium();
    }

    // The cancel flow's "no thanks" on the same screens.
    @Override
    public final void onSkip() {
        openSubscriptionSettings();
    }

    /**
     * Kind 13 ends the cancel flow as "kept_premium" through the final-confirmation screen's
     * presenter; any other kind moves the feedback presenter to step 4.
     */
    public final void notifyKeptPremium() {
        int i = this.kind;
        if (i == 13) {
            CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) ((FinalConfirmationFragment) this.target).presenter.target;
            ArrayList arrayList = CancelFlowFragment.subscriptionOffers;
            cancelFlowFragment.finishCancelFlow("kept_premium");
            return;
        }
        ((OtherFeedbackFragment) this.target).presenter.setStep(4);
    }

    /**
     * Errors are handled the same way as a close.
     */
    public final void onError(Throwable th) {
        ((Cancellable) this.target).notifyClosed();
    }

    /**
     * Kind 13 logs the settings opening in three ways, sets settingsOpened, saves the pending
     * payload and then opens the store's subscription page; any other kind submits the feedback
     * form.
     */
    public final void openSubscriptionSettings() {
        byte b = this.kind;
        if (b == 13) {
            CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) ((FinalConfirmationFragment) this.target).presenter.target;
            ArrayList arrayList = CancelFlowFragment.subscriptionOffers;
            cancelFlowFragment.logAnalyticsEvent("cancel_settings_open", new Bundle());
            cancelFlowFragment.settingsOpened = true;
            cancelFlowFragment.logEvent("settings_open", "settings_destination", "google_play_subscriptions");
            cancelFlowFragment.sendCancelFlowLog("settings_opened", null);
            cancelFlowFragment.savePendingPayload();
            if (cancelFlowFragment.getContext() != null) {
                String packageName = cancelFlowFragment.getContext().getApplicationContext().getPackageName();
                // For product X and package Y the link ends in "?sku=X&package=Y".
                String url = Analytics.concat(new StringBuilder("https://play.google.com/store/account/subscriptions?sku="), cancelFlowFragment.currentProductId, "&package=", packageName);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    cancelFlowFragment.startActivity(intent);
                    // The flow finishes only after the activity starts; if no app can handle the
                    // link, the fragment stays open with settingsOpened already set.
                    cancelFlowFragment.finishCancelFlow("settings_opened");
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            }
            return;
        }
        ((OtherFeedbackFragment) this.target).submit();
    }

    @Override
    public final void onPurchaseFailed(StateEvent billingResult) {
        BaseActivity baseActivity = (BaseActivity) this.target;
        if (baseActivity.isFinishing() || baseActivity.isDestroyed() || billingResult.responseCode == 1) {
            return;
        }
        new InfoDialog().showMessage(baseActivity, baseActivity.getString(R.string.dialog_wrong_title), baseActivity.getString(R.string.dialog_wrong_message, billingResult.debugMessage));
    }

    @Override
    public final void onPurchase(PurchaseData purchaseRecord) {
        Activity activity = (BaseActivity) this.target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AppRatingHelper.scheduleAlarm(activity, "TRIAL_END_NOTIFICATION", 0, 0, "open_tools", AppRatingHelper.computeTriggerTime(0, 0, 1, activity, "TRIAL_END_NOTIFICATION"));
        ExceptionFactory.postEvent(17, EventBus.b());
    }

    /**
     * Writes one line to standard error: the record's time in the default time zone, the log site
     * and the message. Nanoseconds are divided by 1,000,000, so 1,500,000,000 ns gives 1,500 ms.
     */
    public static void logError(String str, LogRecord logRecord) {
        StringBuilder sb = new StringBuilder();
        Date date = new Date(logRecord.timestampNanos / 1000000L);
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        sb.append(": logging error [");
        LogSite logSite = logRecord.logSite;
        if (logSite != null) {
            SimpleFormatter.appendLogSite(1, logSite, sb);
            sb.append("]: ").append(str);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        // A record without a log site is not written; Checks.fail is called with the message.
        Checks.fail("cannot request log site information prior to postProcess()");
    }

    /**
     * Kind 3 clears the activity's sound flag; any other kind detaches the item holder's callback.
     */
    public final void resetState() {
        switch (this.kind) {
            case 3:
                ((AbstractActivity) this.target).soundStarted = false;
                break;
            default:
                ItemHolder itemHolder = (ItemHolder) this.target;
                itemHolder.callback = null;
                break;
        }
    }

    public final void enableFlag() {
        ((AbstractActivity) this.target).soundStarted = true;
    }

    // As the game activity's sound listener: a sound started, finished, or stopped (kind 3).
    @Override
    public final void onStart() {
        enableFlag();
    }

    @Override
    public final void onPlaybackComplete() {
        disableFlag();
    }

    @Override
    public final void onPlaybackEnded() {
        resetState();
    }

    /**
     * Hands the task handle to the wrapped cancellable.
     */
    public final void forwardEvent(Disposable2 taskHandle) {
        ((Cancellable) this.target).forwardEvent(taskHandle);
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int iMin = (int) Math.min(byteBuffer.remaining(), j);
        ((Buffer) byteBuffer).position(byteBuffer.position() + iMin);
        return iMin;
    }

    /**
     * Copies up to i bytes into the start of the array, never past the buffer's end, and returns
     * -1 only when no bytes remain; with 3 remaining and i = 8 it copies 3 and returns 3.
     */
    @Override
    public final int readBytes(byte[] bytes, int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int iMin = Math.min(i, byteBuffer.remaining());
        if (iMin == 0) {
            return -1;
        }
        byteBuffer.get(bytes, 0, iMin);
        return iMin;
    }

    @Override
    public final int readUnsignedShort() throws EndOfBufferException {
        // The first byte forms the high half: bytes 0x12 then 0x34 give 0x1234. With only one byte
        // left, that byte is consumed before the exception is thrown.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public final short readUnsignedByte() throws EndOfBufferException {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfBufferException();
        }
        // Masking with 255 yields 0 to 255, so byte 0xFF reads as 255 rather than -1.
        return (short) (byteBuffer.get() & 255);
    }

    /**
     * Writes a length-delimited protobuf field: the tag with wire type 2, then the message size as
     * a varint, then the body. The size has to be known before the body because the length prefix
     * comes first.
     */
    public final void writeMessage(int i, Object obj, MessageSchema schema) {
        MessageBase message = (MessageBase) obj;
        ProtoWriter protoWriter = (ProtoWriter) this.target;
        protoWriter.writeTag(i, 2);
        protoWriter.writeUInt32NoTag(message.getSerializedSize(schema));
        // The schema writes the fields back through this instance, which sends them to the same
        // writer.
        schema.writeTo(message, this);
    }

    /**
     * Returns the parsed JSON from the settings file, or null when the file is missing or reading
     * or parsing fails. The stream is closed in finally, and it is still null if the file was
     * missing.
     */
    public final JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        JSONObject obj = null;
        Log.isLoggable("FirebaseCrashlytics", 3);
        try {
            File file = (File) this.target;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                obj = new JSONObject(CommonUtils.readStream(fileInputStream));
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return obj;
    }

    /**
     * Kind 26 leaves target null; every other kind gets an empty concurrent map with initial
     * capacity 16.
     */
    public DismissListener(byte b) {
        this.kind = b;
        switch (b) {
            case 26:
                break;
            default:
                this.target = new ConcurrentHashMap<>(16);
                break;
        }
    }

    // TaskCallback2's hook: the favourites sync tells its own callback (a TaggedCallback), never a kind of this class.
    @Override
    public final void onSyncFinished() {
    }

    // StateListener's hook: no kind of this class is registered where a state change is sent.
    @Override
    public final void onStateChanged(boolean state) {
    }
}
