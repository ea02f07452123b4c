/*
 * A single class multiplexes many small callbacks. The byte kind fixed at construction picks the
 * branch each interface method runs, and payload holds the object that branch casts and acts on,
 * so kind and payload type must agree. Click kinds drive game answers, purchase buttons and dialog
 * buttons. Other instances hold a ConcurrentHashMap of service connections for bindServiceInternal
 * and unbindSafely, a ByteBuffer, a Type, or an AlignmentBase for protobuf message writes.
 * getInstance returns a lazily created kind-1 instance with a connection map, and getEmpty a
 * kind-0 instance whose payload is an empty list.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TaggedDispatcher implements OnOptionClickListener, ClickHandler, Dismissable, Stoppable, ClickListener3, DataFetcherOwner, OfferController, TypeConverter, ResultCallback18, StartListener {
    public static TaggedDispatcher sEmptyInstance;
    public static volatile TaggedDispatcher sInstance;
    public static final Object sLock = new Object();
    /**
     * Selects the branch in each switch; a value not listed in a switch falls to that switch's
     * default branch, which casts payload to the type it expects.
     */
    public final byte kind;
    /**
     * Not final because getEmpty sets it after construction; the (byte, boolean) constructor
     * leaves it null.
     */
    public Object payload;

    public TaggedDispatcher(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    public TaggedDispatcher(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * Links both ways: the AlignmentBase's wrapper points back to this dispatcher, and
     * writeMessage writes through that same AlignmentBase.
     */
    public TaggedDispatcher(AlignmentBase alignmentBase) {
        this.kind = (byte) 16;
        // Reading the field makes sure ByteArrays is initialized.
        byte[] bytes = ByteArrays.binarySuffix;
        this.payload = alignmentBase;
        alignmentBase.wrapper = this;
    }

    /**
     * Kind 18 holds a TaggedHolder2. Every other kind gets an empty ConcurrentHashMap, the
     * connection map that bindServiceInternal and unbindSafely expect.
     */
    public TaggedDispatcher(byte b) {
        this.kind = b;
        switch (b) {
            case 18:
                this.payload = new TaggedHolder2((byte) 26);
                return;
            default:
                this.payload = new ConcurrentHashMap();
                return;
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one empty instance. Its payload is
     * Collections.EMPTY_LIST, which is immutable.
     */
    public static synchronized TaggedDispatcher getEmpty() {
        TaggedDispatcher instance = sEmptyInstance;
        if (instance != null) {
            return instance;
        }
        TaggedDispatcher created = new TaggedDispatcher((byte) 0, false);
        created.payload = Collections.EMPTY_LIST;
        sEmptyInstance = created;
        return created;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once the field
     * is set. The second null check under sLock stops two threads that both saw null from each
     * creating an instance.
     */
    public static TaggedDispatcher getInstance() {
        TaggedDispatcher current = sInstance;
        if (current != null) {
            TaggedDispatcher instance = sInstance;
            Preconditions3.checkNotNull(instance);
            return instance;
        }
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new TaggedDispatcher((byte) 1);
            }
        }
        TaggedDispatcher created = sInstance;
        Preconditions3.checkNotNull(created);
        return created;
    }

    private void doNothing() {
    }

    private void ignore() {
    }

    /**
     * Payload must be a ByteBuffer. Only the position goes back to 0; limit and content are
     * unchanged, so the same bytes can be read again.
     */
    public final Object rewindBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public final Type getType() {
        // Payload must be a Type for this instance; convert puts it into its error message.
        return (Type) this.payload;
    }

    /**
     * Retrofit's CompletableFuture adapter (CompletableFutureCallAdapterFactory): the future the call's answer
     * completes. RemoteCall has no asynchronous send in this build (no network), so the future fails at once and
     * says why.
     */
    @Override
    public final Object convert(RemoteCall call) {
        java.util.concurrent.CompletableFuture future = new java.util.concurrent.CompletableFuture();
        future.completeExceptionally(new java.io.IOException("No network call can be sent for " + getType()));
        return future;
    }

    /**
     * Uses the context's class name as the caller label and passes no executor, so the flags-only
     * bindService overload is chosen.
     */
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    // A press released on a view runs the release action of its kind (onLongClick's switch: the dialogs' buttons).
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                PurchaseButton button = (PurchaseButton) this.payload;
                // Presses are ignored while a purchase is in progress. The flag is set before the
                // purchase starts, so further taps do nothing while it stays set. With network
                // type 0, the no-connection dialog is shown instead.
                if (!button.inProgress) {
                    if (AppUtils.getNetworkType(button.getContext()) != 0) {
                        button.inProgress = true;
                        PurchaseManager2 pm2 = PurchaseManager2.getInstance(button.getContext());
                        pm2.setPurchaseListener(new StreamCacheHelper(button, (byte) 9));
                        pm2.startSubscriptionPurchase((Activity) button.getContext(), button.product);
                    } else {
                        new InfoDialog().show(button.getContext(), button.getResources().getString(R.string.internet_connection_title), button.getResources().getString(R.string.internet_connection_message));
                    }
                }
                return;
            case 9:
                ((VideoAdsSubscriptionFragment2) this.payload).closeFragment();
                return;
            case 14:
                // Hides the dialog. When a bonus listener is attached, it records the challenge
                // bonus day, clears the manager's active callback and year dialog, and shows the
                // level dialog on the same activity.
                DialogController specialScoreDialog = (DialogController) this.payload;
                specialScoreDialog.hide(false);
                DialogListeners listeners = (DialogListeners) specialScoreDialog.listeners;
                if (listeners != null) {
                    YearBonusListener levelCallback = (YearBonusListener) listeners.onAction;
                    if (levelCallback != null) {
                        MainActivity activity = levelCallback.activity;
                        AppPreferences.setChallengeBonusDay(activity);
                        PromoDialogManager promoDialogManager = levelCallback.manager;
                        promoDialogManager.activeCallback = null;
                        promoDialogManager.yearDialog = null;
                        promoDialogManager.showLevelDialog(activity);
                    }
                }
                return;
            case 3:
            case 8:
                // The vowel button and the rate screen's "later" button are pressed through their click handlers;
                // their actions are the release actions (onLongClick).
                onLongClick(view);
                return;
            default:
                // Counts an ad showing. In a wpActivity it resets score and mistakes, sets 12
                // questions, clears answered and pending items when game data exists, and restarts
                // the same game type. In any other context the fragment simply closes.
                BaseFragment4 fragment = (BaseFragment4) this.payload;
                AppPreferences.incrementShowAdCount(fragment.getContext());
                if (fragment.getContext() instanceof wpActivity) {
                    wpActivity gameActivity = (wpActivity) fragment.getContext();
                    gameActivity.score = 0;
                    gameActivity.mistakes = 0;
                    gameActivity.questionCount = 12;
                    if (gameActivity.gameData != null) {
                        ArrayList answeredItems = gameActivity.answeredItems;
                        if (answeredItems != null) {
                            answeredItems.clear();
                        }
                        ArrayList pendingItems = gameActivity.pendingItems;
                        if (pendingItems != null) {
                            pendingItems.clear();
                        }
                    }
                    int gameType = gameActivity.gameType;
                    gameActivity.startGame(gameType, 0, false);
                    return;
                }
                fragment.closeFragment();
                return;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void stop() {
        // Kind 4 does nothing; every other kind calls handleStop on its payload.
        switch (this.kind) {
            case 4:
                break;
            default:
                ((StopTarget) this.payload).handleStop();
                break;
        }
    }

    /**
     * Returns false for every kind.
     */
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2:
                AbcChooseLetterFragment abcChooseLetterFragment = (AbcChooseLetterFragment) this.payload;
                // Nothing happens unless clicks are enabled. A randomId of 1 shows the error
                // background and records a mistake. Any other value shows the correct background,
                // records the answer and ends the game after the letter sound's duration.
                if (abcChooseLetterFragment.clickEnabled) {
                    int answerState = abcChooseLetterFragment.randomId;
                    LinearLayout linearLayout = abcChooseLetterFragment.buttonTwoLayout;
                    if (answerState != 1) {
                        abcChooseLetterFragment.transitionBackground(R.drawable.abtvg, R.drawable.correct, linearLayout, false);
                        abcChooseLetterFragment.onCorrectAnswer(abcChooseLetterFragment.correctLetterId, 1);
                        abcChooseLetterFragment.endGameWithDelay(111, abcChooseLetterFragment.soundPlayer.play(abcChooseLetterFragment.correctLetterId, 500L).getDuration());
                    } else {
                        abcChooseLetterFragment.transitionBackground(R.drawable.abtvg, R.drawable.errorabtvg, linearLayout, false);
                        abcChooseLetterFragment.onWrongAnswer(abcChooseLetterFragment.correctLetterId);
                    }
                }
                return false;
            case 3:
                AlphabetVowelConsonantFragment alphabetVowelConsonantFragment = (AlphabetVowelConsonantFragment) this.payload;
                // index is checked against vowelItems before it is read, so a press after the last
                // item does nothing.
                if (alphabetVowelConsonantFragment.clickEnabled && alphabetVowelConsonantFragment.index < alphabetVowelConsonantFragment.vowelItems.size()) {
                    alphabetVowelConsonantFragment.onLetterSelected(alphabetVowelConsonantFragment.vowelButton, ((AlphabetEntry) alphabetVowelConsonantFragment.vowelItems.get(alphabetVowelConsonantFragment.index)).type, "vowel", 1);
                }
                return false;
            case 8:
                RateAppFragment rateAppFragment = (RateAppFragment) this.payload;
                InAppNotifier.scheduleRateAppNotification(rateAppFragment.appContext, 864000000L);
                rateAppFragment.closeGameScreen();
                return false;
            case 19:
                RemoveAccountFragment removeAccountFragment = (RemoveAccountFragment) this.payload;
                // Opens a second confirmation dialog whose buttons are handled by a kind-23
                // ActionDispatcher6 wrapping this dispatcher.
                AlertDialogBuilder builder = new AlertDialogBuilder(removeAccountFragment.getActivity());
                builder.show(removeAccountFragment.getResources().getString(R.string.remove_account_second_dialog_title), removeAccountFragment.getResources().getString(R.string.d_a_s_d_t), removeAccountFragment.getResources().getString(R.string.d_a_s_d_b1), removeAccountFragment.getResources().getString(R.string.d_a_s_d_b2), true);
                builder.setListener(new ActionDispatcher6(this, (byte) 23));
                return false;
            case 20:
                // Hides the daily dialog. When a callback is attached, it clears the manager's
                // active callback and daily dialog before showing a PromoDialogFragment.
                DialogController dialogController = (DialogController) this.payload;
                dialogController.hide(false);
                StreamCacheHelper streamCacheHelper = (StreamCacheHelper) dialogController.extra;
                if (streamCacheHelper != null) {
                    ActivityListener dailyCallback = (ActivityListener) streamCacheHelper.target;
                    if (dailyCallback != null) {
                        PromoDialogManager dailyDialogManager = dailyCallback.manager;
                        dailyDialogManager.activeCallback = null;
                        dailyDialogManager.dailyDialog = null;
                        BaseActivity baseActivity = dailyCallback.activity;
                        new PromoDialogFragment().showDialog(baseActivity.getSupportFragmentManager(), null);
                    }
                }
                return false;
            case 21:
                FavoritePopupFragment favoritePopupFragment = (FavoritePopupFragment) this.payload;
                favoritePopupFragment.showFragment((MainActivity) favoritePopupFragment.context);
                return false;
            case 22:
                ((LoadingDialog) this.payload).hide(false);
                return false;
            case 23:
                ((InfoDialog) this.payload).hide(false);
                return false;
            // Every kind not listed above expects a StreakEarnedFragment payload.
            default:
                ((StreakEarnedFragment) this.payload).continueStreak();
                return false;
        }
    }

    /**
     * Only kind 4 acts. It finishes the activity with a transition, then posts a HideKeyboardTask
     * one second later on a Handler bound to the calling thread's looper.
     */
    public final void onResumeDelayed() {
        switch (this.kind) {
            case 4:
                ((AbstractActivity) this.payload).finishWithTransition();
                new Handler().postDelayed(new HideKeyboardTask((byte) 2), 1000L);
                return;
            default:
                return;
        }
    }

    // The cancel flow's footer button keeps the subscription and ends the flow; "no thanks" goes on.
    @Override
    public final void onPrimaryAction() {
        onSaveState();
    }

    @Override
    public final void onSkip() {
        onRestoreState();
    }

    /**
     * Both branches end the cancel flow through the presenter's target and differ only in the
     * result label: kind 12 passes "kept_premium" and every other kind "keep_learning".
     */
    public final void onSaveState() {
        switch (this.kind) {
            case 12:
                CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) ((FeatureFollowUpFragment) this.payload).presenter.target;
                ArrayList subscriptionOffers = CancelFlowFragment.subscriptionOffers;
                cancelFlowFragment.finishCancelFlow("kept_premium");
                return;
            default:
                CancelFlowFragment keepLearningFragment = (CancelFlowFragment) ((CancelFlowFragment3) this.payload).presenter.target;
                ArrayList offers = CancelFlowFragment.subscriptionOffers;
                keepLearningFragment.finishCancelFlow("keep_learning");
                return;
        }
    }

    /**
     * Advances the presenter to step 11 for kind 12 and to step 4 for any other kind.
     */
    public final void onRestoreState() {
        switch (this.kind) {
            case 12:
                ((FeatureFollowUpFragment) this.payload).presenter.setStep(11);
                return;
            default:
                ((CancelFlowFragment3) this.payload).presenter.setStep(4);
                return;
        }
    }

    /**
     * Wraps the completer in a CompleterTag, registers a kind-20 ActionDispatcher6 on the tag as
     * the completer's listener, and returns the tag.
     */
    public final Object read2(ResultCompleter completer) {
        CompleterTag tag = new CompleterTag(completer);
        completer.addListener(new ActionDispatcher6(tag, (byte) 20));
        return tag;
    }

    /**
     * Connections bound through bindServiceInternal are stored as keys that map to themselves.
     * InternalServiceConnection instances and unknown connections are unbound directly. Unbind
     * errors are swallowed, and the finally block removes the entry even when unbinding fails, so
     * a repeated call takes the direct path.
     */
    public final void unbindSafely(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap connections = (ConcurrentHashMap) this.payload;
        if ((serviceConnection instanceof InternalServiceConnection) || !connections.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
                return;
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
                return;
            }
        }
        try {
            try {
                context.unbindService((ServiceConnection) connections.get(serviceConnection));
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
            }
        } finally {
            connections.remove(serviceConnection);
        }
    }

    /**
     * Writes a length-delimited field: the tag with wire type 2, then the message size as a
     * varint, then the body through the schema, which writes back through this dispatcher. The
     * size must match what the schema writes.
     */
    public final void writeMessage(int i, Object obj, MessageSchema schema) throws IOException {
        ProtoMessage message = (ProtoMessage) obj;
        AlignmentBase alignmentBase = (AlignmentBase) this.payload;
        alignmentBase.writeTag(i, 2);
        alignmentBase.writeUInt32(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    public final boolean bindServiceInternal(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bound;
        ServiceConnection connection = serviceConnection;
        ConcurrentHashMap connections = (ConcurrentHashMap) this.payload;
        ComponentName component = intent.getComponent();
        // Returns false without binding when the target package's application flags have bit
        // 2097152 set. A package that cannot be found is not refused.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                if ((PackageWrappers.forContext(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (!(connection instanceof InternalServiceConnection)) {
            // Records the connection before binding so unbindSafely can find it. The two-argument
            // remove undoes that record when bind returns false or throws, and removes the entry
            // only while it still maps to this connection.
            ServiceConnection existing = (ServiceConnection) connections.putIfAbsent(connection, connection);
            if (existing != null && connection != existing) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, callerName, intent.getAction());
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // With an executor, the Executor overload of Context.bindService is used, with
                // flags before the executor; otherwise the classic overload is used.
                if (executor != null) {
                    bound = context.bindService(intent, i, executor, connection);
                } else {
                    bound = context.bindService(intent, connection, i);
                }
                if (!bound) {
                    connections.remove(connection, connection);
                    return false;
                }
            } catch (Throwable th) {
                connections.remove(connection, connection);
                throw th;
            }
        } else {
            // InternalServiceConnection instances bypass the map, so they are bound without being
            // recorded, and unbindSafely unbinds them directly.
            if (executor == null) {
                executor = null;
            }
            if (executor != null) {
                bound = context.bindService(intent, i, executor, serviceConnection);
            } else {
                bound = context.bindService(intent, serviceConnection, i);
            }
        }
        return bound;
    }

    public final void dismissDialog() {
        // Payload must be a DialogController whose host is a MainActivity. Only a showing dialog
        // is dismissed, and the typed dialog is shown again unless the host is finishing.
        DialogController loyaltyDialog = (DialogController) this.payload;
        Dialog dialog = loyaltyDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            loyaltyDialog.dialog.dismiss();
        }
        if (!((MainActivity) loyaltyDialog.host).isFinishing()) {
            loyaltyDialog.showTypedDialog(false);
        }
    }
}
