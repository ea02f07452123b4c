/*
 * Bundles many unrelated listener and factory roles into one object. The byte `kind` picks a
 * branch in the methods that switch on it, and `target` holds the object that branch acts on: a
 * fragment, a dialog controller, a handler, preferences or an asset manager. Each callback casts
 * `target` to the one type it expects, so a dispatcher must be built with the kind and target that
 * match the interface it is registered under. Two static accessors each lazily start a background
 * HandlerThread and wrap its looper. `callAsync` turns a Callable run on the background executor
 * into a Task.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ActionDispatcher2 implements Dismissable, ViewActionListener, PurchaseListener,
        ClickListener3, ClickHandler, ProviderFactory7, AssetFetcherFactory, OfferController, WindowInsetsListener,
        PathVisitor, ErrorListener, OnOptionClickListener {

    /**
     * Read by onAction, onViewAction, onOptionClick and onDetach to choose a branch; the other
     * callbacks ignore it and trust the type of target alone.
     */
    public final byte kind;
    /**
     * Not final: setListener may replace a null target with a fresh GenericDispatcher.
     */
    public Object target;

    /**
     * Guarded by lock and filled only by getInstance; it is a separate object from mlTaskExecutor.
     */
    public static ActionDispatcher2 instance;

    public static final Object lock = new Object();

    // The ML tasks' executor: one dispatcher whose target is a handler on its own background thread, made on first use.
    private static ActionDispatcher2 mlTaskExecutor;

    /**
     * Synchronized on the class rather than on lock, so this singleton and the one from
     * getInstance are independent, and calling both starts two HandlerThreads.
     */
    public static synchronized ActionDispatcher2 obtainHandler() {
        if (mlTaskExecutor == null) {
            // The thread must be started before getLooper, because HandlerThread.getLooper returns
            // null for a thread that is not alive and otherwise waits until the looper is
            // prepared.
            android.os.HandlerThread thread = new android.os.HandlerThread("MLHandler", 9);
            thread.start();
            mlTaskExecutor = new ActionDispatcher2(new DelayedHandler(thread.getLooper(), (byte) 0, false), (byte) 0);
        }
        return mlTaskExecutor;
    }

    /**
     * No type check is made here; a target that does not match the callback later invoked only
     * fails there, as a ClassCastException.
     */
    public ActionDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 0, with the looper wrapped in a DelayedHandler built with byte 3, unlike
     * obtainHandler, which uses byte 0.
     */
    public ActionDispatcher2(
            Looper looper) {
        this.kind = (byte) 0;
        DelayedHandler delayedHandler = new DelayedHandler(looper, (byte) 3, false);
        Looper.getMainLooper();
        this.target = delayedHandler;
    }


    /**
     * Leaves target null; setListener is the only method that copes with that by creating a
     * target.
     */
    public ActionDispatcher2(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 20 gets an asynchronous Handler on the main looper (a plain one before API 28). Every
     * other kind gets the named SharedPreferences file in private mode.
     */
    public ActionDispatcher2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                target = MainThreadHandler.createAsync(Looper.getMainLooper());
                return;
            default:
                SharedPreferences sharedPreferences = SdkContext.getApplicationContext()
                        .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences",Context.MODE_PRIVATE);
                target = sharedPreferences;
                return;
        }
    }

    // Lazily creates the shared instance backed by its own handler thread.
    public static ActionDispatcher2 getInstance() {
        ActionDispatcher2 actionDispatcher2;
        // Reading and creating under one lock means concurrent first calls start only one thread
        // and all receive the same instance.
        synchronized (lock) {
            actionDispatcher2 = instance;
            if (actionDispatcher2 == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new ActionDispatcher2(
                        handlerThread.getLooper());
                actionDispatcher2 = instance;
            }
        }
        return actionDispatcher2;
    }

    private void resetState() {
    }

    private void clearState() {
    }

    // Runs the callable on the background executor and exposes its outcome as a Task.
    public static Task callAsync(Callable callable) {
        // The returned Task completes only when the ReferrerServiceCallback sets the completion
        // source; nothing here sets it.
        TaskCompletionSource source = new TaskCompletionSource<>();
        ReferrerServiceCallback referrerServiceCallback = new ReferrerServiceCallback((byte) 12, callable, source, false);
        BackgroundExecutor.INSTANCE.execute(referrerServiceCallback);
        return source.getTask();
    }


    /**
     * Ignores kind and target and returns a new AssetFetcher on every call.
     */
    public DataFetcher create(AssetManager manager, String str) {
        return new AssetFetcher(manager, str, (byte) 0);
    }

    @Override
    public void onPurchaseFailed(StateEvent event) {
        // Clearing the flag before anything else lets another purchase start even when no dialog
        // can be shown.
        ShakeOfferFragment shakeOfferFragment = (ShakeOfferFragment) target;
        shakeOfferFragment.purchasing = false;
        // The dialog is skipped when the fragment has no context or the event code is 1; for
        // example, code 1 only clears the flag.
        if (shakeOfferFragment.getContext() != null && event.code != 1)
            new InfoDialog().show(shakeOfferFragment.getContext(), shakeOfferFragment.getContext().getResources().getString(R.string.dialog_wrong_title), shakeOfferFragment.getContext().getResources().getString(R.string.dialog_wrong_message, event.message));
    }

    @Override
    public ResourceLoader createLoader(ScheduledCall call) {
        // Target must be the AssetManager; the call argument is not used, and this dispatcher is
        // passed to the new ContextDelegate.
        return new ContextDelegate((AssetManager) target, this, (byte) 0);
    }

    /**
     * Does nothing for a null context or when AppUtils reports network type 0. When
     * FirebaseAuth.d() is null it listens on f() with AuthResultListener byte 0; otherwise it
     * listens on u() of that result with byte 1.
     */
    public void verifyAuthentication(final Context context) {
        if (context == null)
            return;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if (firebaseAuth.d() == null) {
            if (AppUtils.getNetworkType(context) != 0)
                firebaseAuth.f().addOnCompleteListener(new AuthResultListener(this, context, firebaseAuth, (byte) 0));
            return;
        }
        if (AppUtils.getNetworkType(context) != 0)
            firebaseAuth.d().u().addOnCompleteListener(new AuthResultListener(this, context, firebaseAuth, (byte) 1));
    }


    @Override
    public void onClick(View view) {
        // Target must be a VideoAdsSubscriptionFragment4; the clicked view is ignored.
        VideoAdsSubscriptionFragment4 videoAdsSubscriptionFragment = (VideoAdsSubscriptionFragment4) target;

        videoAdsSubscriptionFragment.onActionClick();
    }


    public void onAction() {
        Intent intent;
        switch (kind) {
            // Uri.fromParts gives "package:" followed by the app's package name, so the system
            // settings screen opens for this app itself.
            case (byte) 4:
                AbstractActivity abstractActivity = (AbstractActivity) target;
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", abstractActivity.getPackageName(), null));
                abstractActivity.startActivity(intent);
                return;
            default:
                // Every kind except 4 posts the FailureCallback2's value as a String in a
                // RefreshEvent with code 7.
                AppEventBus.getDefault().post(new RefreshEvent(7, (String) ((FailureCallback2) target).value));
                return;
        }
    }

    /**
     * Returns true only for kind 15; every other branch reports the action as not consumed.
     */
    public boolean onViewAction(View view) {
        switch (kind) {
            case (byte) 1:
                AppEventBus.getDefault().post(new ByteValue(1));
                AlphabetFillBlankFragment alphabetFillBlankFragment = (AlphabetFillBlankFragment) target;
                alphabetFillBlankFragment.audioPlayer.playWordSound(alphabetFillBlankFragment.wordId, 0L);
                break;

            case (byte) 2:
                AbcWriteFirstLetterFragment abcWriteFirstLetterFragment = (AbcWriteFirstLetterFragment) target;
                abcWriteFirstLetterFragment.stopAudio();

                ArrayList<String> list = new ArrayList<>();
                // Each pass gives addAndAdvance the i-th code, i, 1 and the list, and its return
                // value becomes the next i; the loop ends once that index reaches
                // tableList.size().
                for (int i = 0; i < abcWriteFirstLetterFragment.tableList.size(); i = StringUtils.addAndAdvance(abcWriteFirstLetterFragment.tableList.get(i).code, i, 1, list)) ;
                abcWriteFirstLetterFragment.audioPlayer.playWordList(abcWriteFirstLetterFragment.languageId, list);
                break;

            case (byte) 3:
                LetterGameFragment letterGameFragment = (LetterGameFragment) target;
                letterGameFragment.stopAudio();
                letterGameFragment.audioPlayer.playWordSound(letterGameFragment.soundId, 0L);
                break;
            case (byte) 15:
                ChallengeGameFragment challengeGameFragment = (ChallengeGameFragment) target;
                // cursorPosition holds row then column. If the current cell is empty and not in
                // column 0, the cursor first steps back one column; for example, [2,3] with (2,3)
                // empty becomes [2,2] and cell (2,2) is cleared. A filled cell is cleared without
                // moving.
                if (challengeGameFragment.cursorPosition[1] > 0 && ((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells.get(challengeGameFragment.cursorPosition[1])).letter.isEmpty())
                    challengeGameFragment.cursorPosition[1] = challengeGameFragment.cursorPosition[1] - 1;
                // Tested after the possible step back, so moving from column 1 to column 0 hides
                // the clear button.
                if (challengeGameFragment.cursorPosition[1] == 0)
                    challengeGameFragment.hideClearButton();
                else
                    challengeGameFragment.showClearButton();
                challengeGameFragment.hideConfirmButton();
                ((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells.get(challengeGameFragment.cursorPosition[1])).state = 0;
                ((LetterCell) ((WordRow) challengeGameFragment.matrixRows.get(challengeGameFragment.cursorPosition[0])).cells.get(challengeGameFragment.cursorPosition[1])).letter = "";
                challengeGameFragment.setLetter(challengeGameFragment.cursorPosition[0], challengeGameFragment.cursorPosition[1], "");
                return true;

            case (byte) 16:
                ChooseGamesCircleFragment chooseGamesCircleFragment = (ChooseGamesCircleFragment) target;
                chooseGamesCircleFragment.onNextGameClicked();
                return false;
            case (byte) 25:
                ((DialogController) target).close(false);
                return false;

            case (byte) 22:
                ((KeyboardShower) target).show();
                return false;

            case (byte) 6:
                FavoriteBaseFragment favoriteBaseFragment = (FavoriteBaseFragment) target;

                // favoriteBaseFragment.context must be a MainActivity, or this cast throws.
                FragmentManager fm = ((MainActivity) favoriteBaseFragment.context).getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = FragmentTransactionFactory.begin(fm, fm);


                FavoriteGroupFragment groupFragment = new FavoriteGroupFragment();
                Bundle bundle = new Bundle();

                // The first argument is a one-by-one PatternScan holding the categories loaded for
                // the favorite's label, stored under "favoriteMainData".
                PatternScan category = new PatternScan();
                category.height = 1;
                category.width = 1;

                CourseProgressStore courseProgressStore = new CourseProgressStore(favoriteBaseFragment.context, favoriteBaseFragment.themeId);

                category.replaceEntries(courseProgressStore.loadCategories(1, favoriteBaseFragment.favoriteData.label));
                category.label = favoriteBaseFragment.favoriteData.label;
                bundle.putSerializable("favoriteMainData", category);
                bundle.putInt("currentFragment", 1);
                FavoriteMainAdapter favoriteMainAdapter = favoriteBaseFragment.adapter;

                PatternScan items = new PatternScan();
                items.height = favoriteMainAdapter.categoryId;
                ArrayList<PatternScan> patternScanArrayList = new ArrayList<>();
                ArrayList it = favoriteMainAdapter.items;
                int size2 = it.size();
                // Copies only enabled adapter items, keeping their order.
                for (int i2 = 0; i2 < size2; i2++) {
                    PatternScan category1 = (PatternScan) it.get(i2);
                    if (category1.enabled) {
                        patternScanArrayList.add(category1);
                    }
                }
                // With no enabled items, replaceEntries is skipped and items keeps whatever
                // entries a new PatternScan starts with.
                if (!patternScanArrayList.isEmpty()) {
                    items.replaceEntries(patternScanArrayList);
                }
                bundle.putSerializable("listToGroup", items);

                groupFragment.setArguments(bundle);
                fragmentTransaction.k(AppUtils.getBackAnimation(favoriteBaseFragment.getContext()), AppUtils.getCloseAnimation(favoriteBaseFragment.getContext()), 0, 0);
                fragmentTransaction.f(R.id.CoursesContentContainer, groupFragment, "fav_group_fragment_1", 1);
                fragmentTransaction.e(true);

                // set the presenter
                GenericDispatcher presenter = new GenericDispatcher(this, (byte) 5);
                FamilyOfferPresenter playerHolder = groupFragment.playerHolder;
                if (playerHolder == null) {
                    playerHolder = new FamilyOfferPresenter((byte) 8, false);
                    groupFragment.playerHolder = playerHolder;
                }
                playerHolder.target = presenter;

                break;


            default:
                // The dialog's extra must be a FamilyOfferPresenter or null. When its target is a
                // ResultDialogListener, the first-open timestamp becomes -1 and the promo manager
                // drops its callback and sign-up dialog; the dialog closes in every case.
                DialogController dialogController = (DialogController) target;
                FamilyOfferPresenter fetcher = (FamilyOfferPresenter) dialogController.extra;
                if (fetcher != null) {
                    ResultDialogListener Cancellable = (ResultDialogListener) fetcher.target;
                    if (Cancellable != null) {
                        AppPreferences.setFirstOpenAppTimestamp(Cancellable.activity, -1L);
                        ResultDialogListener holder = (ResultDialogListener) ((FamilyOfferPresenter) dialogController.extra).target;
                        PromoDialogManager callbacks = holder.manager;
                        callbacks.activeCallback = null;
                        callbacks.signUpDialog = null;
                        AppPreferences.setFirstOpenAppTimestamp(holder.activity, -1L);
                    }
                }

                dialogController.close(false);
                return false;
        }
        return false;
    }

    /**
     * Release handler of a dialog's dismissing button: kind 27 is the sign-up dialog's "later" (the promo manager
     * forgets that dialog), kind 25 the invite dialog's cancel; both hide the DialogController in target.
     */
    @Override
    public boolean onOptionClick(View view) {
        DialogController dialogController = (DialogController) target;
        // The instanceof checks skip extras of other types instead of throwing, as the default
        // branch of onViewAction would.
        if (kind == 27 && dialogController.extra instanceof FamilyOfferPresenter) {
            Object handler = ((FamilyOfferPresenter) dialogController.extra).target;
            if (handler instanceof ResultDialogListener) {
                PromoDialogManager manager = ((ResultDialogListener) handler).manager;
                manager.activeCallback = null;
                manager.signUpDialog = null;
            }
        }
        dialogController.setVisible(false);
        return true;
    }

    public void onRelease() {
        switch (kind) {
            default:
        }

    }

    /**
     * Target must be null or a GenericDispatcher. A null target gets a kind-11 GenericDispatcher
     * stored back, so later calls reuse it, and each call replaces the listener it holds.
     */
    public void setListener(AccessCallback listener) {
        GenericDispatcher presenter = (GenericDispatcher) target;
        if (presenter == null) {
            presenter = new GenericDispatcher((byte) 11);
            target = presenter;
        }
        presenter.target = listener;


    }

    @Override
    public void onPrimaryAction() {
        LifetimeOfferFragment lifetimeOfferFragment = (LifetimeOfferFragment) target;
        // The lifetime offer needs a presenter and a current price with price info. The
        // cancel-flow fragment must also have a static offer tracker and a priced static lifetime
        // offer, no purchase running and an activity.
        if (lifetimeOfferFragment.presenter != null && lifetimeOfferFragment.currentPrice != null && lifetimeOfferFragment.currentPrice.hasPriceInfo()) {
            CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) lifetimeOfferFragment.presenter.target;
            if (CancelFlowFragment.offerTracker != null && CancelFlowFragment.lifetimeOffer.hasPriceInfo() && !cancelFlowFragment.purchaseInProgress && cancelFlowFragment.getActivity() != null) {

                // With network type 0, an info dialog explains the missing connection and no
                // purchase state changes.
                if (AppUtils.getNetworkType(cancelFlowFragment.getContext()) == 0) {
                    if (cancelFlowFragment.getContext() != null)
                        new InfoDialog().show(cancelFlowFragment.getContext(), cancelFlowFragment.getString(R.string.internet_connection_title), cancelFlowFragment.getString(R.string.internet_connection_message));
                    return;
                }

                // Setting the flag before the purchase starts makes the guard above reject
                // repeated taps while it runs.
                cancelFlowFragment.purchaseInProgress = true;
                cancelFlowFragment.loader.setButtonsEnabled(false);
                cancelFlowFragment.logEvent("purchase_start", "offer_type", "lifetime");
                PurchaseManager2 purchaseManager2 = PurchaseManager2.getInstance(cancelFlowFragment.getContext());
                // The listener is set before startInAppPurchase, so the result reaches the cancel
                // flow through a kind-19 MultiActionHandler2.
                purchaseManager2.setPurchaseListener(new MultiActionHandler2(cancelFlowFragment, (byte) 19));
                purchaseManager2.startInAppPurchase(cancelFlowFragment.getActivity(), CancelFlowFragment.offerTracker);
            }
        }
    }

    @Override
    public void onSkip() {
        FamilyOfferPresenter taggedCallback2 = ((LifetimeOfferFragment) target).presenter;
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) taggedCallback2.target;
        // Compared case-insensitively: "TOO_EXPENSIVE" moves to step 4, while any other reason, or
        // a null one, moves to step 11.
        taggedCallback2.setStep("too_expensive".equalsIgnoreCase(cancelFlowFragment.reasonCode) ? 4 : 11);
    }


    /**
     * The target of this function is the base path of the current tree.
     *
     * @param path        child path, resolved against the base path
     * @param node        node to write at the resolved path
     * @param accumulated writes collected so far
     * @return the collected writes with the node added
     */
    @Override
    public Object apply(ChildKey path, Object node, Object accumulated) {
        // The node must be an Entry and the accumulator a CompoundWrite; the result of addPath is
        // returned as the new accumulator.
        Entry treeNode = (Entry) node;
        // target must be the base path. The child path is resolved against it before the write
        // is added.
        return ((CompoundWrite) accumulated).addPath(((ChildKey) target).child(path), treeNode);
    }

    @Override
    public void onPurchase(PurchaseData purchaseData) {
        ShakeOfferFragment shakeOfferFragment = (ShakeOfferFragment) target;
        // The flag is cleared before leaveOffer runs.
        shakeOfferFragment.purchasing = false;
        shakeOfferFragment.leaveOffer();
    }

    public void onDetach() {
        switch (kind) {
            /*
             This assumes that "target" is of type PromoDialog
             */
            case (byte) 24:
                PromoDialog promoDialog = (PromoDialog) target;
                if (promoDialog.dialog != null && promoDialog.dialog.isShowing())
                    promoDialog.close(false);
                // The follow-up offer dialog is shown only while the MainActivity is not
                // finishing; its own open dialog is closed first when it is showing.
                if (!((MainActivity) promoDialog.context).isFinishing()) {
                    promoDialog.showHotOfferDialog(false);
                }
                break;
            /*
             This assumes that "target" is of type DialogController
             */
            default:
                DialogController dialogController = (DialogController) target;
                if (dialogController.dialog != null && dialogController.dialog.isShowing()) {
                    dialogController.dialog.dismiss();
                }
                // The same pattern for any other kind: dismiss a showing dialog, then show the
                // typed dialog unless the host activity is finishing; the host must be an
                // Activity.
                if (!((Activity) (Context) dialogController.host).isFinishing()) {
                    dialogController.showTypedDialog(false);
                }
        }
    }

    public void onError(ResultException r) {
        CheckoutSession session = (CheckoutSession) target;
        // The progress view is hidden and the dialog closed before the error is shown, so the
        // message does not appear over them.
        session.progressView.hide();
        ((DialogController) session.dialogController).close(false);
        r.getMessage();
        Objects.toString(r.getCause() != null ? r.getCause() : "");
        // Concatenating with "" shows the text "null" when the exception has no message.
        new InfoDialog().show(session.context, session.context.getResources().getString(R.string.dialog_wrong_title), "" + r.getMessage());
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsetsCompat) {

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
        // Insets are tracked only when the layout fits system windows; otherwise null is stored.
        InsetsCompat windowInsetsCompat2 = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // A layout pass is requested only on change; for example, turning fitsSystemWindows off
        // with stored insets sets them to null and relays out once.
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, windowInsetsCompat2)) {
            collapsingToolbarLayout.lastInsets = windowInsetsCompat2;
            collapsingToolbarLayout.requestLayout();
        }
        // The incoming insets have their system window insets consumed whether or not they were
        // stored.
        return windowInsetsCompat.impl.consumeSystemWindowInsets();
    }
}
