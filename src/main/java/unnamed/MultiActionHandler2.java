/*
 * Serves many unrelated callback roles from one class, where a byte type chosen at construction
 * and an untyped target object decide what each call does. onClick, onLongClick, toString and the
 * single-byte constructor branch on type, while most other methods cast target to the one class
 * they expect. A call that does not match the target's class therefore throws ClassCastException.
 * The type 27 instance wraps a FINE-level logger and formats HTTP/2 frame traces. Other instances
 * forward favourites-list, menu, scroll-fling, billing, dialog and network-continuation events to
 * fragments and views, and subscribeCallable turns a callable into a single observer signal.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public final class MultiActionHandler2 implements OnOptionClickListener, Dismissable, EventCallback, ClickListener3, SelectionCallback, StreamCallback, FavoriteListHost, FlingTarget, CompletionListener, PurchaseListener, ProgressTracker, Resumable {
    /**
     * Read only by onClick, onLongClick, toString and the single-byte constructor; every other
     * method ignores it and trusts the class of target.
     */
    public final byte type;
    /**
     * Untyped on purpose: each role stores a different object here, and each method casts it to
     * what its role needs.
     */
    public Object target;

    /**
     * General constructor; the caller must pair the type code with a target of the class the
     * matching branches cast to.
     */
    public MultiActionHandler2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 15 keeps the offer entries as a String[] that toString prints as alternating key and
     * value pairs.
     */
    public MultiActionHandler2(StoreOffers storeOffers) {
        this.type = (byte) 15;
        ArrayList<String> arrayList = storeOffers.entries;
        // The array is sized to the list, so toArray fills it in place and returns it.
        this.target = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Type 4 targets a new MultiRoleHolder built around the edit text with its own role code 20.
     */
    public MultiActionHandler2(EditText editText) {
        this.type = (byte) 4;
        this.target = new MultiRoleHolder(editText, (byte) 20);
    }

    /**
     * Type 21 keeps only the target cache as target.
     */
    public MultiActionHandler2(TargetCache targetCache, AppRatingHelper appRatingHelper) {
        this.type = (byte) 21;
        this.target = targetCache;
    }

    /**
     * Sets only the type; target stays null until a caller assigns the public field.
     */
    public MultiActionHandler2(byte type, boolean simple) {
        this.type = type;
    }

    /**
     * Type 5 forwards the click to a game fragment and then may log a content selection; every
     * other type treats target as a SpellingFragment.
     */
    public final void onClick(View view) {
        switch (this.type) {
            case 5:
                GameBaseFragment fragment = (GameBaseFragment) this.target;
                fragment.handleClick();
                // Nothing is logged for game id 1, and nothing is logged unless the fragment's
                // context is a BaseAuthActivity that can log.
                if (fragment.gameId != 1 && fragment.getContext() instanceof BaseAuthActivity) {
                    String[] titles = AppUtils.getTopicAndSubtopicTitles(fragment.getContext(), fragment.gameId, fragment.topicId, fragment.subtopicId, 16);
                    // Index 0 holds the topic title and index 1 the subtopic title; a missing or
                    // empty topic title skips logging, while the subtopic title is passed on even
                    // if it is null.
                    if (titles[0] != null && !titles[0].isEmpty()) {
                        BaseAuthActivity baseAuthActivity = (BaseAuthActivity) fragment.getContext();
                        int gameId = fragment.gameId;
                        String topicTitle = titles[0];
                        String subtopicTitle = titles[1];
                        baseAuthActivity.logSelectContent(gameId, topicTitle, subtopicTitle, AppUtils.getGameTitle(fragment.gameId, fragment.getContext(), fragment.appId));
                    }
                }
                break;
            default:
                ((SpellingFragment) this.target).onActionClick();
                break;
        }
    }

    /**
     * Type 27 builds a FINE-level logger named after Http2Transport for the frame-logging methods.
     * Any other code gets a StateHolder3 with code 3, whose second slot holds the weak activity
     * list and whose third slot holds the frame-metrics listener that unregisterActivity uses.
     */
    public MultiActionHandler2(byte type) {
        this.type = type;
        switch (type) {
            case 27:
                Level level = Level.FINE;
                Logger logger = Logger.getLogger(Http2Transport.class.getName());
                Preconditions4.checkNotNull(level, "level");
                Preconditions4.checkNotNull(logger, "logger");
                this.target = logger;
                return;
            default:
                this.target = new StateHolder3((byte) 3);
                return;
        }
    }

    /**
     * Renders at most 64 bytes as hex. For example, a 100-byte buffer gives the hex of its first
     * 64 bytes followed by "...", while a buffer of 64 bytes or fewer gives all its bytes with no
     * suffix.
     */
    public static String readBufferPreview(BitWriter writer) {
        long size = writer.size;
        // At this point size exceeds 64, so Math.min always yields 64.
        if (size <= 64) {
            return writer.readAllBytes().toHex();
        }
        return writer.readBytes((int) Math.min(size, (long) 64)).toHex() + "...";
    }

    /**
     * Builds the message only when FINE is enabled, so disabled logging costs one level check. The
     * output looks like "<direction> WINDOW_UPDATE: streamId=3 windowSizeIncrement=65535".
     */
    public final void logWindowUpdate(int frameType, int streamId, long windowSizeIncrement) {
        if (isFineLoggable()) {
            ((Logger) this.target).log(Level.FINE, new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" WINDOW_UPDATE: streamId=").append(streamId).append(" windowSizeIncrement=").append(windowSizeIncrement).toString());
        }
    }

    /**
     * Removes the first weak reference whose referent is this exact activity instance (an identity
     * comparison), then detaches the shared frame-metrics listener from the activity's window.
     */
    public final void unregisterActivity(Activity activity) {
        StateHolder3 stateHolder = (StateHolder3) this.target;
        ArrayList activities = (ArrayList) stateHolder.second;
        int size = activities.size();
        int index = 0;
        while (index < size) {
            Object item = activities.get(index);
            index++;
            Reference reference = (WeakReference) item;
            if (reference.get() == activity) {
                // The break matters because the loop bound is the cached size; iterating on after
                // a removal would index past the shrunken list.
                activities.remove(reference);
                break;
            }
        }
        // This runs even when no reference matched, so the listener is always detached from this
        // window.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) stateHolder.third);
    }

    @Override
    public final void onPurchaseFailed(StateEvent purchaseError) {
        CancelFlowFragment fragment = (CancelFlowFragment) this.target;
        fragment.purchaseInProgress = false;
        fragment.loader.setButtonsEnabled(true);
        // A null error or response code 1 skips the failure log and the payload save, but
        // showBillingError still runs for every input, including null.
        if (purchaseError != null && purchaseError.responseCode != 1) {
            fragment.logPurchaseFailed("lifetime", purchaseError);
            fragment.sendCancelFlowLog("purchase_failed", null);
            fragment.savePendingPayload();
        }
        fragment.showBillingError(purchaseError);
    }

    /**
     * Emits at most one terminal signal. The disposable is handed over first so the observer can
     * cancel before the callable runs. A null result becomes onComplete, and any other result
     * becomes onSuccess.
     */
    public final void subscribeCallable(ResultObserver observer) {
        CancelHandle disposable = new CancelHandle(RxActions.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        if (!disposable.isDisposed()) {
            Object result;
            try {
                result = ((FetchCallable) this.target).call();
            } catch (Throwable th) {
                // Fatal throwables are rethrown, and only non-fatal ones go on to the observer or
                // the reporter.
                FatalErrors.rethrowIfFatal(th);
                if (!disposable.isDisposed()) {
                    observer.onError(th);
                } else {
                    // An error that arrives after disposal cannot reach the observer, so it goes
                    // to the global reporter instead of being lost.
                    Logger3.reportError(th);
                }
                return;
            }
            // Disposal is checked again because the call may have taken time, and a disposed
            // observer must get nothing.
            if (!disposable.isDisposed()) {
                if (result == null) {
                    observer.onComplete();
                } else {
                    observer.onSuccess(result);
                }
            }
        }
    }

    /**
     * Takes the pending value and clears it in one step under the holder's lock, then applies it
     * only when it differs from the current value. For example, a pending value of 3 with a
     * current value of 3 just clears the pending slot.
     */
    public final void runPendingAction() {
        PendingValueHolder holder = (PendingValueHolder) this.target;
        synchronized (holder.pendingValue) {
            Integer num = (Integer) holder.pendingValue.getAndSet(null);
            if (num != null) {
                if (num.intValue() != holder.getCurrentValue()) {
                    holder.applyPendingValue();
                }
            }
        }
    }

    public final boolean isFineLoggable() {
        return ((Logger) this.target).isLoggable(Level.FINE);
    }

    /**
     * Adds endStream, the byte count and a hex preview of the source buffer to the trace line, and
     * only when FINE is enabled.
     */
    public final void logData(int frameType, int streamId, BitWriter source, int byteCount, boolean endStream) {
        if (isFineLoggable()) {
            ((Logger) this.target).log(Level.FINE, new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" DATA: streamId=").append(streamId).append(" endStream=").append(endStream).append(" length=").append(byteCount).append(" bytes=").append(readBufferPreview(source)).toString());
        }
    }

    @Override
    public final void onStatus(int i) {
        // Animates the bottom bar for the new status. In adapter modes 3 and 4 it also relabels
        // the select-all button from the adapter's current selection.
        FavoriteBaseFragment itemActionListener = (FavoriteBaseFragment) this.target;
        itemActionListener.animateBottomBar(0, i);
        byte b = itemActionListener.adapter.mode;
        if (b == 4 || b == 3) {
            TextView textView = itemActionListener.rootView.findViewById(R.id.selectAllBtn);
            Resources resources = itemActionListener.getResources();
            FavoriteMainAdapter favoriteMainAdapter = itemActionListener.adapter;
            // "Deselect all" only when every item is already selected
            boolean allSelected = false;
            // A null adapter leaves allSelected false, so the label reads "select all". An empty
            // list keeps it true, so the label reads "deselect all".
            if (favoriteMainAdapter != null) {
                allSelected = true;
                ArrayList items = favoriteMainAdapter.items;
                int size = items.size();
                for (int index = 0; index < size; index++) {
                    // The first unselected item ends the scan; for example, with items selected,
                    // unselected and selected, the scan stops at index 1.
                    if (!((PatternScan) items.get(index)).selected) {
                        allSelected = false;
                        break;
                    }
                }
            }
            if (!allSelected) {
                textView.setText(resources.getString(R.string.fa_fn_se_al));
            } else {
                textView.setText(resources.getString(R.string.fa_fn_de_al));
            }
        }
    }

    @Override
    public final void onStart(PatternScan patternScan) {
        ((FavoriteBaseFragment) this.target).openNextFragment(patternScan);
    }

    /**
     * Reopens the group screen in the hosting activity, passing the currently shown fragment; the
     * fragment's context must be a BaseActivity.
     */
    public final void refresh() {
        FavoriteGroupFragment favoriteGroupFragment = (FavoriteGroupFragment) this.target;
        favoriteGroupFragment.openGroupFragment((BaseActivity) favoriteGroupFragment.context, favoriteGroupFragment.currentFragment);
    }

    @Override
    public final void onStop(PatternScan patternScan) {
        ((FavoriteBaseFragment) this.target).loadFavoriteItems(11, patternScan);
    }

    // PressFeedbackListener's release handler (the hands-free settings rows): the same kinds as
    // onLongClick.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Dispatches on type to the long-press action of the target screen. Every branch falls through
     * to return false, so the event is never reported as consumed.
     */
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // Type 0: the dialog controller's extra carries a FamilyOfferPresenter whose
                // target is the promo handler for the main activity.
                DialogController dialogController = (DialogController) this.target;
                FamilyOfferPresenter taggedCallback2 = (FamilyOfferPresenter) dialogController.extra;
                if (taggedCallback2 != null) {
                    ResultDialogListener mainPromoHandler = (ResultDialogListener) taggedCallback2.target;
                    if (mainPromoHandler != null) {
                        MainActivity mainActivity = mainPromoHandler.activity;
                        // The first-open timestamp is set to -1 and the promo manager's callback
                        // and sign-up dialog are cleared. The dialog is hidden whether or not a
                        // callback was attached.
                        AppPreferences.setFirstOpenAppTimestamp(mainActivity, -1);
                        mainActivity.selectYouTab(true);
                        // The presenter is read again from the controller rather than reused from
                        // taggedCallback2.
                        ResultDialogListener mainPromoHandler2 = (ResultDialogListener) ((FamilyOfferPresenter) dialogController.extra).target;
                        PromoDialogManager promoDialogManager = mainPromoHandler2.manager;
                        promoDialogManager.activeCallback = null;
                        promoDialogManager.signUpDialog = null;
                        AppPreferences.setFirstOpenAppTimestamp(mainPromoHandler2.activity, -1);
                    }
                }
                dialogController.setVisible(false);
                break;
            case 10:
                // Type 10: the fragment is replaced only while it is attached to an activity.
                BaseFragment3 baseFragment3 = (EndGameFragment) this.target;
                if (baseFragment3.getActivity() != null) {
                    AppUtils.replaceFragmentSafely(baseFragment3.getActivity(), baseFragment3);
                    break;
                }
                break;
            case 13:
                // Type 13 opens the hands-free order screen under settings code 52, and type 14
                // opens the levels screen under code 54 with the app id passed as "arg_app_id".
                HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) this.target;
                fragmentRef.openSettings(52, HandsFreeOrderFragment.newInstance(fragmentRef.appId));
                break;
            case 14:
                HandsFreeSettingsFragment handsFreeSettingsFragment = (HandsFreeSettingsFragment) this.target;
                int i = handsFreeSettingsFragment.appId;
                HandsFreeLevelsFragment handsFreeLevelsFragment = new HandsFreeLevelsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_app_id", i);
                handsFreeLevelsFragment.setArguments(bundle);
                handsFreeSettingsFragment.openSettings(54, handsFreeLevelsFragment);
                break;
            case 17:
                ActivityFragment activityFragment = (ActivityFragment) this.target;
                activityFragment.showActivityOptions(activityFragment.getActivity());
                break;
            case 22:
                // Type 22 steps back only when the game is clickable, not fully placed and not
                // mid-transition, and only if goPrevious reports success.
                MakePhrasesFragment makePhrasesFragment = (MakePhrasesFragment) this.target;
                if (makePhrasesFragment.clickable && !makePhrasesFragment.allPlaced && !makePhrasesFragment.transitioning && makePhrasesFragment.goPrevious()) {
                    TextView textView = makePhrasesFragment.hintText;
                    WordPhraseDescription presentationItem = makePhrasesFragment.currentWord;
                    // A missing current word shows an empty hint instead of failing.
                    textView.setText(presentationItem == null ? "" : presentationItem.learnWord);
                    makePhrasesFragment.allPlaced = Boolean.TRUE;
                    int round = makePhrasesFragment.round;
                    // Any nonzero round becomes 2 and round 0 stays 0; for example, round 1
                    // becomes 2.
                    makePhrasesFragment.round = round != 0 ? 2 : round;
                    ((wpActivity) makePhrasesFragment.activityRef.get()).setGameState(1);
                    makePhrasesFragment.setAnswerState(2);
                    makePhrasesFragment.advanceScreen();
                }
                break;
            case 24:
                // Type 24 replaces the sections fragment without checking whether an activity is
                // attached.
                BaseFragment3 baseFragment32 = (SectionsFragment) this.target;
                AppUtils.replaceFragmentSafely(baseFragment32.getActivity(), baseFragment32);
                break;
            default:
                // Any other type targets a ProfileFragment. A completion listener with code 5 is
                // attached only for a signed-in user on an attached BaseAuthActivity.
                BaseFragment3 baseFragment33 = (ProfileFragment) this.target;
                if (baseFragment33.getActivity() != null && ((BaseAuthActivity) baseFragment33.getActivity()).isUserSignedIn()) {
                    AccountUser signedInUser = ((BaseAuthActivity) baseFragment33.getActivity()).getSignedInUser();
                    if (signedInUser != null) {
                        signedInUser.u().addOnCompleteListener(new TaggedCompleteListener(this, (byte) 5));
                        break;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public final void onIdle() {
    }

    /**
     * The debug payload is copied into a fresh BitWriter so readBufferPreview can render it, and
     * its full size goes into the length field.
     */
    public final void logGoAway(int frameType, int lastGoodStreamId, StreamErrorCode errorCode, ByteBlock debugData) {
        if (isFineLoggable()) {
            Logger logger = (Logger) this.target;
            Level level = Level.FINE;
            StringBuilder append = new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" GO_AWAY: lastStreamId=").append(lastGoodStreamId).append(" errorCode=").append(errorCode).append(" length=").append(debugData.size()).append(" bytes=");
            BitWriter bitWriter = new BitWriter();
            bitWriter.writeBlock(debugData);
            logger.log(level, append.append(readBufferPreview(bitWriter)).toString());
        }
    }

    /**
     * The ping payload is printed as a decimal long, and the text always says ack=false.
     */
    public final void logPing(int frameType, long buffer) {
        if (isFineLoggable()) {
            ((Logger) this.target).log(Level.FINE, new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" PING: ack=false bytes=").append(buffer).toString());
        }
    }

    @Override
    public final void onReady() {
        FavoriteBaseFragment itemActionListener = (FavoriteBaseFragment) this.target;
        itemActionListener.setToolbarState(1);
        itemActionListener.refreshAddButton();
    }

    @Override
    public final void onData(PatternScan patternScan) {
        ((FavoriteBaseFragment) this.target).openFavoriteChooser(patternScan);
    }

    @Override
    public final boolean shouldStart(float f) {
        if (f == 0.0f) {
            return false;
        }
        reset();
        ((NestedScrollView) this.target).fling((int) f);
        return true;
    }

    @Override
    public final void onEnd() {
        ((FavoriteBaseFragment) this.target).refreshAddButton();
    }

    @Override
    public final void onFailure2(Deferred2 call, Throwable th) {
        th.getClass();
        ((CancellableContinuationImpl) this.target).resumeWith(ResultKt.createFailure(th));
    }

    @Override
    public final Object parseBody(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        return Optional.ofNullable(((Resumable) this.target).parseBody(responseBody));
    }

    // Type 8 (the topics page's row callback, target a TopicsPage): a row's long press drags that row.
    public final void startDrag(RecyclerView.ViewHolder holder) {
        // Without a touch helper the long press starts no drag.
        TopicsPage page = (TopicsPage) this.target;
        if (page.touchHelper != null) {
            page.touchHelper.startDrag(holder);
        }
    }

    // SelectionCallback's end (CallbackAdapter3.notifyComplete): the menu action is over, so the
    // scrollable menu takes taps again.
    @Override
    public final void clear() {
        ((ScrollableMenuView) this.target).busy = false;
    }

    @Override
    public final void select(int i) {
        ScrollableMenuView scrollableMenuView = (ScrollableMenuView) this.target;
        if (!(scrollableMenuView.getContext() == null || scrollableMenuView.getActivity() == null)) {
            if (i != 5) {
                if (i != 6) {
                    if (i != 14) {
                        if (i != 17) {
                            if (i != 89) {
                                EventBus.getDefault().post(new DashboardMenuEvent(i, 1, scrollableMenuView.screenId));
                            } else {
                                new SupportReporter(scrollableMenuView.getContext()).reportBug(scrollableMenuView.getContext());
                            }
                        } else if (AppUtils.getNetworkType(scrollableMenuView.getContext()) == 0) {
                            new InfoDialog().show(scrollableMenuView.getContext(), scrollableMenuView.getString(R.string.internet_connection_title), scrollableMenuView.getString(R.string.internet_connection_message));
                        } else if (!AppUtils.isHostActive(scrollableMenuView.getContext())) {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(scrollableMenuView.getContext());
                            alertDialogBuilder.setup(scrollableMenuView.getResources().getString(R.string.dialog_register_to_use_promocde_title), scrollableMenuView.getResources().getString(R.string.dialog_register_to_use_promocode_message), scrollableMenuView.getResources().getString(R.string.dialog_register_to_buy_with_flowers_button_ok), scrollableMenuView.getResources().getString(R.string.dialog_register_to_buy_with_flowers_button_cancel), false);
                            alertDialogBuilder.setListener(new TaggedDelegate2(this, (byte) 9));
                        } else if (!scrollableMenuView.promoDialogShown) {
                            // The flag is set before the dialog is built, so repeated selections
                            // cannot open a second promo dialog.
                            scrollableMenuView.promoDialogShown = true;
                            ActivityHolder activityHolder = new ActivityHolder(scrollableMenuView.getContext());
                            Context context = activityHolder.context;
                            // A finishing activity cannot host a new dialog window, so the dialog
                            // is only built and shown while the activity is alive.
                            if (!((Activity) context).isFinishing()) {
                                activityHolder.inflate(R.layout.dialog_with_input_layout, context, 0);
                                activityHolder.callback = new StateHolder3((byte) 14);
                                LinearLayout linearLayout = activityHolder.dialog.findViewById(R.id.titleContainer);
                                TextViewCustom textViewCustom = activityHolder.dialog.findViewById(R.id.title_txt);
                                LinearLayout linearLayout2 = activityHolder.dialog.findViewById(R.id.messageContainer);
                                TextViewCustom textViewCustom2 = activityHolder.dialog.findViewById(R.id.message_txt);
                                LinearLayout linearLayout3 = activityHolder.dialog.findViewById(R.id.buttonsContainer);
                                activityHolder.promoInput = (EditText) activityHolder.dialog.findViewById(R.id.editTextPromoCode);
                                LinearLayout linearLayout4 = activityHolder.dialog.findViewById(R.id.left_btn);
                                TextViewCustom textViewCustom3 = activityHolder.dialog.findViewById(R.id.leftTxt);
                                activityHolder.confirmButton = (LinearLayout) activityHolder.dialog.findViewById(R.id.right_btn);
                                TextViewCustom textViewCustom4 = activityHolder.dialog.findViewById(R.id.okBtn_txt);
                                textViewCustom.setText(context.getString(R.string.dialog_promo_code_title));
                                textViewCustom2.setTextHtml(context.getString(R.string.dialog_promo_code_body));
                                textViewCustom3.setText(context.getString(R.string.dialog_promo_code_cancel_button));
                                textViewCustom4.setText(context.getString(R.string.dialog_promo_code_ok_button));
                                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                                // The editor action, taps on the input, the cancel button (left)
                                // and the confirm button (right) each get their own handler tied
                                // to the same holder.
                                activityHolder.promoInput.setOnEditorActionListener(new EditorActionListener(activityHolder, (byte) 2));
                                activityHolder.promoInput.setOnClickListener(new ClickDispatcher(activityHolder, (byte) 11));
                                textViewCustom2.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(activityHolder, textViewCustom2, linearLayout, linearLayout2, (byte) 0));
                                new PressFeedbackListener(linearLayout4, true).setReleaseHandler(new ActionHandler(activityHolder, (byte) 0));
                                new PressFeedbackListener(activityHolder.confirmButton, true).setReleaseHandler(new ActionDispatcher4(activityHolder, (byte) 2));
                                activityHolder.show();
                            }
                            // The delayed task is posted 500 ms later whether or not the dialog
                            // was shown.
                            new Handler().postDelayed(new TaskRunnable6(this, (byte) 14), 500);
                        }
                    } else {
                        // Selection 14 asks for confirmation before the tutorials are reset, and
                        // ActionHandler2 with code 7 receives the answer.
                        AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(scrollableMenuView.getContext());
                        alertDialogBuilder2.setup(scrollableMenuView.getResources().getString(R.string.tutorial_reset_title), scrollableMenuView.getResources().getString(R.string.tutorial_reset_message), scrollableMenuView.getResources().getString(R.string.button_no), scrollableMenuView.getResources().getString(R.string.button_yes), true);
                        alertDialogBuilder2.setListener(new ActionHandler2(this, (byte) 7));
                    }
                } else {
                    // Selection 6 reuses the dialog's callback holder, or creates one with code
                    // 29, and points its payload at a dispatcher for this menu before inflating.
                    RateImageDialog rateImageDialog = new RateImageDialog();
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(scrollableMenuView, (byte) 9);
                    ActionDispatcher6 actionDispatcher6 = (ActionDispatcher6) rateImageDialog.callbackHolder;
                    if (actionDispatcher6 == null) {
                        actionDispatcher6 = new ActionDispatcher6((byte) 29, false);
                        rateImageDialog.callbackHolder = actionDispatcher6;
                    }
                    actionDispatcher6.payload = callbackDispatcher;
                    Context context2 = scrollableMenuView.getContext();
                    if (!((Activity) context2).isFinishing()) {
                        rateImageDialog.inflate(R.layout.dialog_rate_image_one, context2, 0);
                        LinearLayout linearLayout5 = rateImageDialog.dialog.findViewById(R.id.cancel_btn);
                        new PressFeedbackListener(linearLayout5, true).setReleaseHandler(new RateDialogButtonHandler(rateImageDialog, (byte) 0));
                        LinearLayout linearLayout6 = rateImageDialog.dialog.findViewById(R.id.ok_btn);
                        new PressFeedbackListener(linearLayout6, true).setReleaseHandler(new RateDialogButtonHandler(rateImageDialog, (byte) 1));
                        rateImageDialog.show();
                    }
                }
            } else {
                // Selection 5 posts a support event and logs a screen_view for the support screen.
                EventBus.getDefault().post(new Event3(1));
                Analytics.logEvent("screen_name", "screen_more_support", FirebaseAnalytics.getInstance(scrollableMenuView.getActivity()), "screen_view");
            }
        }
    }

    @Override
    public final void onChunk(int i, PatternScan patternScan) {
        ((FavoriteBaseFragment) this.target).showOptionsMenu(patternScan.width == 1 ? 6 : 7, patternScan, i, 0);
    }

    @Override
    public final float getProgress() {
        // Negates the platform's scaled vertical scroll factor for the scroll view's context.
        return -ViewConfiguration.get(((NestedScrollView) this.target).getContext()).getScaledVerticalScrollFactor();
    }

    @Override
    public final void onCancel() {
        ((FavoriteBaseFragment) this.target).refreshAddButton();
    }

    // The favourites list's selection is dropped.
    @Override
    public final void onReset() {
        ((FavoriteBaseFragment) this.target).resetSelection();
    }

    @Override
    public final String toString() {
        if (this.type != 15) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        String[] strArr = (String[]) this.target;
        int length = strArr.length / 2;
        for (int i = 0; i < length; i++) {
            int i2 = i << 1;
            String str = null;
            sb.append((i2 < 0 || i2 >= strArr.length) ? null : strArr[i2]);
            sb.append(": ");
            int i3 = i2 + 1;
            if (i3 >= 0 && i3 < strArr.length) {
                str = strArr[i3];
            }
            // A null entry is appended as the text "null" by StringBuilder.
            sb.append(str);
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public final void onPurchase(PurchaseData purchaseData) {
        CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
        cancelFlowFragment.purchaseInProgress = false;
        cancelFlowFragment.logAnalyticsEvent("cancel_newpurchase", new Bundle());
        cancelFlowFragment.logEvent("purchase_success", "offer_type", "lifetime");
        cancelFlowFragment.sendCancelFlowLog("purchased", "lifetime");
        cancelFlowFragment.savePendingPayload();
        cancelFlowFragment.finishCancelFlow("kept_premium");
    }

    /**
     * Dismisses the builder's dialog if it is showing and then shows the builder again unless the
     * activity is finishing; the builder's context must be an Activity.
     */
    public final void dismissDialog() {
        AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) this.target;
        Dialog dialog = alertDialogBuilder.dialog;
        if (dialog != null && dialog.isShowing()) {
            alertDialogBuilder.dialog.dismiss();
        }
        if (!((Activity) alertDialogBuilder.context).isFinishing()) {
            alertDialogBuilder.show();
        }
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.target).smoothScrollBy(0, 0); // a zero scroll replaces (stops) a running fling
    }

    @Override
    public final void onSuccess2(Deferred2 call, ApiResponse response) {
        ((CancellableContinuationImpl) this.target).resumeWith(response);
    }

    /**
     * Traces a stream reset with its stream id and error code when FINE is enabled.
     */
    public final void logResetStream(int frameType, int streamId, StreamErrorCode errorCode) {
        if (isFineLoggable()) {
            ((Logger) this.target).log(Level.FINE, new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" RST_STREAM: streamId=").append(streamId).append(" errorCode=").append(errorCode).toString());
        }
    }

    /**
     * Only settings whose bit (1 << index) is set in setMask are printed, in enum declaration
     * order. For example, a mask of 0b101 includes the settings at indexes 0 and 2.
     */
    public final void logSettings(int frameType, FrameSettings settings) {
        if (isFineLoggable()) {
            Logger logger = (Logger) this.target;
            Level level = Level.FINE;
            StringBuilder append = new StringBuilder(KeyFormatter2.directionLabel(frameType)).append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap(SettingId.class);
            for (SettingId settingId : SettingId.values()) {
                if ((settings.setMask & (1 << settingId.index)) != 0) {
                    enumMap.put(settingId, Integer.valueOf(settings.values[settingId.index]));
                }
            }
            logger.log(level, append.append(enumMap.toString()).toString());
        }
    }
}
