/*
 * One object plays many roles. The byte type chosen at construction picks which behaviour runs,
 * and target holds the object that behaviour acts on, cast to the class that kind expects.
 * onLongClick and onAction switch on type; the other callbacks ignore type and assume target
 * already has the right class, so each handler must be built with the kind and target that match
 * the interface it is registered under. The long-click path closes dialogs, reveals answers, opens
 * fragments, plays sounds, builds the family invite dialog and launches purchases. The remaining
 * methods pass billing, media, display, settings and registration results on to their target.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActionHandler implements OnOptionClickListener, ClickHandler, Dismissable, TaskSource, ClickListener3, DisplayListener, Continuation, ProviderFactory7, ActionCallback, SuccessListener, ResetListener, PageActionListener, SecondaryActionCallback {
    /**
     * Selects the behaviour in onLongClick and onAction, and is final, so a handler never changes
     * kind; any value without a case in onLongClick runs its default branch.
     */
    public final byte type;

    /**
     * Cast on every use to the class its kind expects; takeInputStream clears it to null.
     */
    public Object target;
    // Kind 7: the listener told when a favourites move ends (a GroupMoveListener).
    public Object listener;

    public ActionHandler(Object obj, byte fp) {
        this.type = fp;
        this.target = obj;
    }

    /**
     * Kind 4 stores a TextViewEmojiHelper built around the view, not the view itself.
     */
    public ActionHandler(TextView view) {
        this.type = 4;
        this.target = new TextViewEmojiHelper(view);
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it runs.
     */
    public ActionHandler(byte fp) {
        this.type = fp;
    }

    // A press released on a view (the release handlers: kinds 0, 13, 14, 28, 29) runs its kind's
    // action, as a long click does.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Ignores type: any handler registered as a plain click listener must hold a ViewClickTarget.
     */
    @Override
    public final void onClick(View view) {
        ((ViewClickTarget) this.target).onViewClicked();
    }

    /**
     * Kind 15 starts with a fresh MultiListener, which createLoader later wraps.
     */
    public ActionHandler() {
        this.type = 15;
        this.target = new MultiListener();
    }

    /**
     * Every case does its work and returns false, so no kind reports the long click as consumed.
     */
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                ((ActivityHolder) this.target).close(false);
                return false;
            case 1:
                DialogController dialogController = (DialogController) this.target;
                // Closes the dialog first, then calls the store's close listener with true; either
                // step is skipped when the store or the listener is null.
                dialogController.close(false);
                CacheStore cacheStore = (CacheStore) dialogController.store;
                if (cacheStore != null) {
                    CloseListener closeListener = (CloseListener) cacheStore.listener;
                    if (closeListener != null) {
                        closeListener.onClose(true);
                    }
                }
                return false;
            case 3:
                DialogBuilder dialogBuilder = (DialogBuilder) this.target;
                // The flag is set before close(false), so it is already true while the builder
                // closes.
                dialogBuilder.closedByAction = true;
                dialogBuilder.close(false);
                // The hooks are read twice, so the primary callback runs before the secondary one,
                // and each runs only when present.
                InterceptorHook p = dialogBuilder.hooks;
                if (p != null) {
                    ActionCallback actionCallback = (ActionCallback) p.actionCallback;
                    if (actionCallback != null) {
                        actionCallback.onAction();
                    }
                }
                InterceptorHook p2 = dialogBuilder.hooks;
                if (p2 != null) {
                    SecondaryActionCallback secondaryActionCallback = (SecondaryActionCallback) p2.secondaryActionCallback;
                    if (secondaryActionCallback != null) {
                        secondaryActionCallback.onAction();
                    }
                }
                return false;
            case 9:
                ScreenState screenState = (ScreenState) this.target;
                // The answer is revealed only once: clickable is cleared below, so a second press
                // returns here.
                if (!screenState.clickable || !screenState.canAnswer()) {
                    return false;
                }
                screenState.revealAnswer();
                screenState.answerText.setText(Html.fromHtml(screenState.currentItem.text, 0));
                // A non-zero hintState becomes 2 and zero stays 0; for example 1 becomes 2, 3
                // becomes 2, 0 stays 0.
                int i = screenState.hintState;
                if (i != 0) {
                    i = 2;
                }
                screenState.hintState = i;
                wpActivity wpActivity = (wpActivity) screenState.activityRef.get();
                wpActivity.updateProgress(1);
                // Tile animation is stopped before the step moves to 2 and the screen refreshes.
                screenState.clickable = false;
                LetterTileAdapter letterTileAdapter = screenState.tileAdapter;
                if (letterTileAdapter != null) {
                    letterTileAdapter.animate = false;
                }
                screenState.setStep(2);
                screenState.refresh();
                return false;
            case 13:
                HandsFreeMainFragment handsFreeMainFragment = (HandsFreeMainFragment) this.target;
                // Pushes a HandsFreeSettingsFragment with the fragment's appId under arg_app_id
                // into FirstFrameContainer; the activity reference must still be set.
                SupportFragmentManager supportFragmentManager = ((CompatActivity) handsFreeMainFragment.activityRef.get()).getSupportFragmentManager();
                FragmentTransactionRecord transaction = FragmentTransactionFactory.create(supportFragmentManager, supportFragmentManager);
                int appId = handsFreeMainFragment.appId;
                BaseFragment3 baseFragment3 = new HandsFreeSettingsFragment(); // creates settings fragment
                Bundle bundle = new Bundle();
                bundle.putInt("arg_app_id", appId);
                baseFragment3.setArguments(bundle);
                transaction.addOperation(R.id.FirstFrameContainer, baseFragment3, "", 1);
                transaction.commitTransaction(false);
                return false;
            case 14:
                HandsFreeSettingsFragment handsFreeSettingsFragment = (HandsFreeSettingsFragment) this.target;
                handsFreeSettingsFragment.openSettings(51, PauseSettingsFragment.newInstance(handsFreeSettingsFragment.appId));
                return false;
            case 17:
                ExitDialogFragment activityFragment = (ExitDialogFragment) this.target;
                HostActivity activity = activityFragment.getActivity();
                // Exit runs only when mode is not 1 and the host is an AbstractActivity; otherwise
                // the click does nothing.
                if (activityFragment.mode != 1 && (activity instanceof AbstractActivity)) {
                    AppPreferences.prepareExit(activity);
                    AbstractActivity abstractActivity = (AbstractActivity) activity;
                    abstractActivity.closeScreen();
                    // new Handler() binds to the calling thread's looper, so the kind 11 runnable
                    // runs there 150 ms after the screen closes.
                    new Handler().postDelayed(new TaggedRunnable((byte) 11), 150L);
                }
                return false;
            case 20:
                // Plays the current word's sound for the fragment's appId with no delay.
                ListenAndChooseFragment listenAndChooseFragment = (ListenAndChooseFragment) this.target;
                ((wpActivity) listenAndChooseFragment.activityRef.get()).playSound(listenAndChooseFragment.appId, listenAndChooseFragment.currentWord.soundId, 0L, false);
                return false;
            case 21:
                ListenAndWritePhrasesFragment listenAndWritePhrasesFragment = (ListenAndWritePhrasesFragment) this.target;
                // Replaying the sound is blocked while the fragment is not clickable.
                if (!listenAndWritePhrasesFragment.clickable) {
                    return false;
                }
                ((wpActivity) listenAndWritePhrasesFragment.activityRef.get()).playSound(listenAndWritePhrasesFragment.appId, listenAndWritePhrasesFragment.currentWord.soundId, 0L, false);
                return false;
            case 25:
                // The controller is created even when the activity is finishing; the dialog is
                // then neither built nor shown, but the dismiss callback below is still attached.
                DialogController dialogController2 = new DialogController((byte) 1);
                SectionsFragment sectionsFragment = (SectionsFragment) this.target;
                Activity activity2 = sectionsFragment.activity;
                String str = sectionsFragment.familyId;
                if (!activity2.isFinishing()) {
                    dialogController2.fullScreen = AppUtils.isTablet(activity2);
                    dialogController2.create(R.layout.dialog_add_family_member_layout, activity2, 0);
                    EditText editText = dialogController2.dialog.findViewById(R.id.emailEditText);
                    View findViewById = dialogController2.dialog.findViewById(R.id.cancelBtn);
                    View findViewById2 = dialogController2.dialog.findViewById(R.id.inviteBtn);
                    // The dismiss listener and both button handlers are wired before show().
                    // Cancel uses a StreamCacheHelper of kind 26, and invite gets the email field
                    // and the family id.
                    dialogController2.dialog.setOnDismissListener(new DismissListener(dialogController2, (byte) 1));
                    new PressFeedbackListener(findViewById, true).setReleaseHandler(new StreamCacheHelper(dialogController2, (byte) 26)::onViewLongClick);
                    new PressFeedbackListener(findViewById2, true).setReleaseHandler(new FamilyInviteListener(dialogController2, activity2, editText, str));
                    dialogController2.show();
                }
                FamilyOfferPresenter callback = new FamilyOfferPresenter(this, (byte) 25);
                // Reuses the controller's existing TaggedDelegate3 or installs a new one of kind
                // 24, then points it at a kind 25 presenter bound to this handler.
                TaggedDelegate3 g = (TaggedDelegate3) dialogController2.dismissCallback;
                if (g == null) {
                    g = new TaggedDelegate3((byte) 24);
                    dialogController2.dismissCallback = g;
                }
                g.target = callback;
                return false;
            case 28:
                final FragmentScreen fragmentScreen = (FragmentScreen) this.target;
                // Dims the pressed view to half opacity; the kind 4 TaggedDispatcher3 set below
                // receives the same view.
                view.setAlpha(0.5F);
                final PurchaseManager2 purchaseManager = PurchaseManager2.getInstance(fragmentScreen.getContext());
                purchaseManager.launchPurchase(fragmentScreen.getActivity(), fragmentScreen.productId);
                // The purchase listener is set only after launchPurchase has returned.
                purchaseManager.setPurchaseListener(new TaggedDispatcher3(this, view, (byte) 4));
                return false;
            default:
                ((SignInFragment2) this.target).submitSignIn();
                return false;
        }
    }

    @Override
    public final void onAction() {
        // Kind 16 finishes the activity that owns revealView, then posts a kind 8 runnable 150 ms
        // later on the calling thread's looper. Every other kind opens the system notification
        // settings for this app's package.
        switch (this.type) {
            case 16:
                ((BaseActivity) ((FavoriteClickListener) this.target).revealView.getContext()).finish();
                new Handler().postDelayed(new TaggedRunnable((byte) 8), 150L);
                return;
            default:
                ActionDispatcher4 dispatcher = (ActionDispatcher4) this.target;
                Intent putExtra =
                        new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE",
                                ((NotificationSettingsFragment) dispatcher.target)
                                .getContext().getPackageName());
                ((NotificationSettingsFragment) dispatcher.target).startActivity(putExtra);
                return;
        }
    }

    /**
     * Passes the channel's flush token and the flag to its flusher first; only a true flag then
     * takes the channel out of idle mode.
     */
    public final void updateVisibility(boolean b) {
        ChannelImpl channel = (ChannelImpl) this.target;
        channel.flusher.onFlush(channel.flushToken, b);
        if (b) {
            channel.exitIdleMode();
        }
    }

    @Override
    public final ResourceLoader createLoader(ScheduledCall scheduledCall) {
        // The scheduled call is not used; the loader wraps the MultiListener that the no-argument
        // constructor creates.
        return new MultiListenerValue((MultiListener) this.target);
    }

    public final void onDisplayed() {
        InAppMessageDisplay display = ((InAppDisplayTask) this.target).display;
        // An impression is reported only when both the message and its callbacks are set.
        if (display.inAppMessage != null && display.callbacks != null) {
            MessageMetadata metadata = display.inAppMessage.metadata;
            Log.isLoggable("FIAM.Display", 4);
            ((DisplayCallbacks) display.callbacks).impressionDetected();
        }
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        ((BillingPurchaseListener) this.target).billingManager.setSuccessListener(null);
        PurchaseCallbacks scheduledCall = ((BillingPurchaseListener) this.target).billingManager.callbacks;
    }

    public final void reset() {
        PromoDialogManager promoDialogManager = (PromoDialogManager) this.target;
        // Drops both references, so after a reset the manager holds neither a callback nor a
        // result dialog.
        promoDialogManager.activeCallback = null;
        promoDialogManager.purchaseResultDialog = null;
    }

    public final void noop() {}

    public final void onText(String str) {
        ((BillingPurchaseListener) this.target).billingManager.setSuccessListener(null);
    }

    @Override
    public final void onPageAction(int i) {
        MoreMenuFragment2 moreMenuFragment2 = (MoreMenuFragment2) this.target;
        // Does nothing once the fragment has no context.
        if (moreMenuFragment2.getContext() != null) {
            if (i == 10) {
                // Toggles ch so that 1 becomes 0 and any other value becomes 1: 0 gives 1, 1 gives
                // 0, 2 gives 1. The value uploaded next is settings.ch as read after this call.
                moreMenuFragment2.settings.applyTrackingFlag(moreMenuFragment2.getContext(), moreMenuFragment2.settings.ch == 1 ? 0 : 1);
                Object instance = CloudSyncHelper.instance;
                CloudSyncHelper.uploadSetting(moreMenuFragment2.getContext(), "ch", 0, 0, moreMenuFragment2.settings.ch);
                AppHelper.markNotificationRead(46, moreMenuFragment2.getContext(), 0);
            } else {
                // Any other action code is posted as a DashboardMenuEvent carrying the code, 1 and
                // the session id.
                EventDispatcher eventDispatcher = EventDispatcher.getDefault();
                long j = moreMenuFragment2.sessionId;
                eventDispatcher.post(new DashboardMenuEvent(i, 1, j));
            }
        }
    }

    public final InputStream takeInputStream() {
        // The stream is handed out once: target is cleared, so a later call returns null and this
        // handler keeps no reference.
        InputStream inputStream = (InputStream) this.target;
        this.target = null;
        return inputStream;
    }

    public final void sendResult(Object obj) {
        Parcel obtain;
        // Target must be the MediaBrowserService.Result being answered.
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (obj instanceof List) {
            // Each parcel is rewound to position 0 before reading, because createFromParcel reads
            // from the current position, and is recycled afterwards, so callers must not reuse the
            // parcels.
            List list = (List) obj;
            ArrayList arrayList = new ArrayList(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                obtain = (Parcel) it.next();
                obtain.setDataPosition(0);
                arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(obtain));
                obtain.recycle();
            }
            result.sendResult(arrayList);
        } else if (obj instanceof Parcel) {
            obtain = (Parcel) obj;
            obtain.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(obtain));
            obtain.recycle();
        } else {
            // Any other value, null included, sends a null result.
            result.sendResult(null);
        }
    }

    @Override
    public final Object then(Task task) throws IOException {
        ((RegistrationRpc) this.target).getClass();
        // getResult(IOException.class) rethrows the task's failure when that failure is an
        // IOException.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in order: registration_id, then unregistered, then error; the first
            // non-null string is returned.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // An RST error code is reported as INSTANCE_ID_RESET; any other error code is passed
            // on unchanged.
            if ("RST".equals(string3)) {
                IoErrors.raise("INSTANCE_ID_RESET");
            } else {
                if (string3 != null) {
                    IoErrors.raise(string3);
                } else {
                    String valueOf = String.valueOf(bundle);
                    StringBuilder sb = new StringBuilder(valueOf.length() + 21);
                    IoErrors.raise("SERVICE_NOT_AVAILABLE");
                }
            }
        } else {
            // A null bundle is reported as SERVICE_NOT_AVAILABLE, as is a bundle with none of the
            // three keys.
            IoErrors.raise("SERVICE_NOT_AVAILABLE");
        }

        // Reached only if IoErrors.raise returns normally.
        return null;

    }
}
