/*
 * Routes many unrelated UI, database, camera and sync callbacks through one class: the byte kind
 * picks the behavior and target holds the object acted on. handleClick, onError, onNext and
 * onRetry switch on kind. Most other methods assume one fixed target type, so each kind must be
 * paired with a target of the type its branch casts to, or a ClassCastException follows. Several
 * handlers build further helpers that wrap this instance under their own kind, such as the dialog
 * callbacks in handleClick and onItemChanged. onOptionClick, onHeaderIconClicked and
 * onFooterButtonClicked forward to handleClick, onRetry and onNext.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

public class ActionHandler4 implements Dismissable, OnOptionClickListener, PopupAnchorRects, ErrorListener, Finishable, TransitionListener2, ValueListener, StateWatcher, BooleanCallback, ResultHandler, Runnable{
    /**
     * Chooses the branch taken in handleClick, onError, onNext and onRetry, and the initial target
     * in the one-argument constructor; it cannot change after construction.
     */
    public final byte kind;
    /**
     * Public and mutable. The (byte, boolean) constructor leaves it null, so any method that casts
     * and dereferences it needs it assigned before that method runs.
     */
    public Object target;

    // ValueListener's hook: no kind of this class is handed out as a ValueListener, so a timestamp
    // sent to it has nothing to update.
    @Override
    public final void setTimestamp(long timestamp) {
    }

    public ActionHandler4(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionHandler4(byte kind, boolean b) {
        this.kind = kind;
    }

    public ActionHandler4(byte kind) {
        this.kind = kind;
        // Kind 12 starts with the empty ConcurrentHashMap that flushUpdates drains, and any other
        // kind starts with a fresh AtomicLong, so target is never null after this constructor.
        switch (kind){
            case 12:
                this.target = new ConcurrentHashMap<>();
                break;
            default:
                this.target = new AtomicLong();
                break;
        }
    }

    private final void noop() {
    }

    @Override
    public final SideSpec getStartRect() {
        // The start side code is fixed at 3 and getEndRect's at 4, and a new SideSpec is built on
        // each call.
        return new SideSpec((byte) 3);
    }

    /**
     * The anchor's right edge becomes the left of the start rect, and the anchor's top and bottom
     * are kept, with right fixed at 0; with no anchor rect every edge is 0. Example: anchor (10,
     * 20, 50, 80) gives (50, 20, 0, 80).
     */
    @Override
    public final Rect getStartBounds(AnchorState state) {
        Rect rect = state.anchorRect;
        int startLeft = rect == null ? 0 : rect.right;
        int startTop = rect == null ? 0 : rect.top;
        int endBottom = rect == null ? 0 : rect.bottom;
        return new Rect(startLeft, startTop, 0, endBottom);
    }

    @Override
    public final SideSpec getEndRect() {
        return new SideSpec((byte) 4);
    }

    /**
     * Reached through a TaggedDelegate3 whose own target is the StreakCompletedFragment. The count
     * is stored before the flag is checked, so repairedStreakCount updates even when no dialog is
     * shown.
     */
    public final void onItemChanged(int rewardCount, boolean shouldShowDialog) {
        TaggedDelegate3 receiver = (TaggedDelegate3) this.target;
        StreakCompletedFragment fragment = (StreakCompletedFragment) receiver.target;
        fragment.repairedStreakCount = rewardCount;
        if (shouldShowDialog) {
            fragment.repairPurchased = true;
            LoadingDialog controller = new LoadingDialog();
            Context context = fragment.getContext();
            int reward = fragment.repairedStreakCount;
            // The success dialog reports back through a kind-25 ViewActionHandler2 that wraps this
            // handler, and the reward it shows is read back from the fragment just after being
            // set.
            ViewActionHandler2 handler2 = new ViewActionHandler2(this, (byte) 25);
            controller.showRepairStreakSuccessDialog(context, reward, handler2);
        }
    }

    @Override
    public final void finish2() {
        ((ReportRulesFragment) this.target).navigateBack();
    }

    /**
     * Uses the same TaggedDelegate3-to-StreakCompletedFragment chain as onItemChanged; the
     * activity finish is requested before event 47 is posted on the default EventBus.
     */
    public final void closeActivity() {
        TaggedDelegate3 delegate = (TaggedDelegate3) this.target;
        ((StreakCompletedFragment) delegate.target).requireActivity().finish();
        Analytics.postEvent(47, EventBus.getDefault());
    }

    /**
     * Each branch casts target to the screen or controller its kind expects, and the method
     * returns false on every path, whatever the branch did.
     */
    public final boolean handleClick(View view) {
        switch (kind){
            case 0: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                AlertDialogBuilder dialogController = new AlertDialogBuilder(profileFragment.getContext());
                String title = profileFragment.getResources().getString(R.string.sign_out_dialog_title);
                String message = profileFragment.getResources().getString(R.string.sign_out_dialog_message);
                String yesText = profileFragment.getResources().getString(R.string.sign_out_dialog_button_yes);
                String noText = profileFragment.getResources().getString(R.string.sign_out_dialog_button_no);
                dialogController.setContent(title, message, yesText, noText, false);
                // The dialog's buttons report back through a kind-2 ViewActionHandler2 that wraps
                // this handler.
                dialogController.show(new ViewActionHandler2(this, (byte) 2));
                break;
            }
            case 10: {
                EventBus.getDefault().post(new ByteValue(1));
                RulesLearnWordsFragment learnWordsFragment = (RulesLearnWordsFragment) this.target;
                learnWordsFragment.presenter.selectPosition(learnWordsFragment.position, 0L, false);
                break;
            }
            case 11: {
                RulesQuizFragment quizFragment = (RulesQuizFragment) this.target;
                // Acts only while the quiz is active, isReady() holds and currentIndex points
                // inside leftItems; otherwise the click does nothing.
                if (quizFragment.quizActive && quizFragment.isReady()) {
                    int index = quizFragment.currentIndex;
                    if (index >= 0 && index < quizFragment.leftItems.size()) {
                        String leftLetter;
                        char character;
                        String rightLetter;
                        char rightChar;
                        LinearLayout container;
                        TextViewCustom letterText;
                        int leftIndex = quizFragment.currentIndex;
                        // Walks every remaining left item from currentIndex to the end, so one
                        // click finishes the quiz. Example: currentIndex 2 with 5 left items marks
                        // items 2, 3 and 4 as matched and leaves currentIndex at 5.
                        while (leftIndex < quizFragment.leftItems.size()) {
                            int rightIndex = 0;
                            while (rightIndex < quizFragment.rightItems.size()) {
                                leftLetter = ((LetterItem) quizFragment.leftItems.get(leftIndex)).letter;
                                character = leftLetter.charAt(0);
                                rightLetter = ((LetterItem) quizFragment.rightItems.get(rightIndex)).letter;
                                rightChar = rightLetter.charAt(0);
                                // Only first characters are compared, so "ab" and "ac" match. The
                                // break leaves just the inner loop, so at most one right item, the
                                // first match, is highlighted per left item.
                                if (character == rightChar) {
                                    RecyclerView recyclerView = quizFragment.rightRecycler;
                                    // The view is fetched by child position, so this relies on the
                                    // recycler's attached children lining up with rightItems by
                                    // index.
                                    View viewItem = recyclerView.getChildAt(rightIndex);
                                    viewItem = recyclerView.getChildViewHolder(viewItem).itemView;
                                    container = (LinearLayout) viewItem.findViewById(R.id.letter_container);
                                    letterText = (TextViewCustom) container.findViewById(R.id.letter_text);
                                    quizFragment.highlightLetter(container, letterText, 1);
                                    break;
                                }
                                rightIndex += 1;
                            }
                            // A left item with no matching right letter is still marked matched
                            // and still advances currentIndex.
                            LetterItem leftItem = (LetterItem) quizFragment.leftItems.get(leftIndex);
                            leftItem.matched = true;
                            quizFragment.currentIndex += 1;
                            leftIndex += 1;
                        }
                        // Progress update, refresh and event 107 run once, after all items are
                        // handled, not once per item.
                        quizFragment.setProgress(quizFragment.progress, 2);
                        quizFragment.refresh();
                        quizFragment.sendEvent(107);
                    }
                }
                break;
            }
            case 14: {
                BirthYearFragment birthYearFragment = (BirthYearFragment) this.target;
                ViewActionHandler2 actionDispatcher = birthYearFragment.callback;
                // With no callback set, this click does nothing.
                if (actionDispatcher != null) {
                    actionDispatcher.hideContent();
                }
                break;
            }
            case 16: {
                OnboardingSignInFragment3 signInFragment = (OnboardingSignInFragment3) this.target;
                signInFragment.attemptSignIn();
                // The register button is disabled right after the sign-in attempt starts. A
                // kind-22 DebounceTask holding this handler is posted for 1000 ms later. new
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                signInFragment.registerButton.setEnabled(false);
                Handler handler = new Handler();
                handler.postDelayed(new DebounceTask(this, (byte) 22), 1000L);
                break;
            }
            case 19: {
                HighlightController highlightController = (HighlightController) this.target;
                // The controller's state is the SearchAdapter and its data the Phrase, and the
                // download request pairs the phrase id with the controller's list position.
                SearchAdapter adapter = (SearchAdapter) highlightController.state;
                int phraseID = ((Phrase) highlightController.data).id;
                adapter.requestPhraseDownload(phraseID, highlightController.position);
                break;
            }
            case 20: {
                ReferFragment inviteFragment = (ReferFragment) this.target;
                Context context = inviteFragment.getContext();
                DialogController inviteDialogController = new DialogController(context, (byte) 6);
                Context hostContext = (Context) inviteDialogController.host;
                // The cast requires the controller's host context to be an Activity. A finishing
                // activity skips inflating, wiring and showing the dialog.
                Activity activity = (Activity) hostContext;
                boolean isFinishing = activity.isFinishing();
                if (!isFinishing) {
                    // The three views are looked up on the controller's dialog only after inflate
                    // has loaded dialog_invited_layout.
                    inviteDialogController.inflate(R.layout.dialog_invited_layout, hostContext, 0);
                    EditText userNameEdit = inviteDialogController.dialog.findViewById(R.id.userNameEdit);
                    View cancelView = inviteDialogController.dialog.findViewById(R.id.cancelTxt);
                    View nextBtnView = inviteDialogController.dialog.findViewById(R.id.nextBtn);
                    {
                        userNameEdit.setOnEditorActionListener(new EditorActionHandler(inviteDialogController, userNameEdit));
                    }
                    {
                        userNameEdit.setOnKeyListener(new DialogKeyListener(inviteDialogController));
                    }
                    {
                        userNameEdit.addTextChangedListener(new InviteTextWatcher(userNameEdit, nextBtnView, (byte) 1));
                    }
                    {
                        // Releasing the next button goes to a kind-18 TaggedHolder2 holding the
                        // controller and the name field; releasing cancel goes to a kind-25
                        // ActionDispatcher2 on the controller.
                        PressFeedbackListener pressBehavior = new PressFeedbackListener(nextBtnView, true);
                        pressBehavior.setReleaseHandler(new TaggedHolder2(inviteDialogController, userNameEdit, (byte) 18));
                    }
                    {
                        PressFeedbackListener pressBehavior = new PressFeedbackListener(cancelView, true);
                        pressBehavior.setReleaseHandler(new ActionDispatcher2(inviteDialogController, (byte) 25));
                    }
                    inviteDialogController.show();
                }
                // The dismiss listener is attached even when the activity was finishing and
                // nothing was shown. A kind-28 ListenerSlot is put in extra only if the controller
                // has none, and its listener is then set to a kind-9 TaggedListener for the
                // fragment.
                TaggedListener dismissHandler = new TaggedListener(inviteFragment, (byte) 9);
                ListenerSlot holder = (ListenerSlot) inviteDialogController.extra;
                if (holder == null) {
                    holder = new ListenerSlot((byte) 28);
                    inviteDialogController.extra = holder;
                }
                holder.listener = dismissHandler;
                break;
            }
            case 25: {
                OptionsDialog dialogController = (OptionsDialog) this.target;
                dialogController.setVisible(false);
                break;
            }
            default: {
                TranslatePhrasesFragment fragment = (TranslatePhrasesFragment) this.target;
                // Runs only while the game is active and the fragment is not yet ready.
                // goPrevious() is called only when positions remain, because && stops at the first
                // false test.
                if (fragment.gameActive && !fragment.ready) {
                    int totalCount = fragment.phrases.length;
                    if (totalCount - fragment.position > 0 && fragment.goPrevious()) {
                        TextView textView = fragment.titleView;
                        WordPhraseDescription item = fragment.currentWord;
                        // The title shows the current word's learnWord, or empty text when there
                        // is no current word.
                        String textToSet = "";
                        if (item != null) {
                            textToSet = item.learnWord;
                        }
                        textView.setText(textToSet);
                        fragment.ready = Boolean.TRUE;
                        // A nonzero display mode becomes 2 and 0 stays 0; for example, mode 1
                        // becomes 2.
                        int oldModeValue = fragment.displayMode;
                        int newModeValue;
                        if (oldModeValue != 0) {
                            newModeValue = 2;
                        } else {
                            newModeValue = oldModeValue;
                        }
                        fragment.displayMode = newModeValue;
                        fragment.setAnswerState(2);
                        // Position jumps to the phrase count, past the last phrase, before the
                        // counter is updated and the sound played; for example, position 3 of 10
                        // phrases becomes 10.
                        int total = fragment.phrases.length;
                        fragment.position = total;
                        fragment.updateCounter();
                        fragment.playbackCurrentSound();
                    }
                }
            }
        }
        return false;
    }

    /**
     * With an anchor rect, its top, right and bottom are used and left is 0. Without one, right
     * comes from target's L(), while top and bottom come from M() and J() only when state.position
     * is 0 and are 0 otherwise. Example: anchor (10, 20, 50, 80) gives (0, 20, 50, 80).
     */
    @Override
    public final Rect getEndBounds(AnchorState state) {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.target;
        Rect rect = state.anchorRect;
        int paddingTop = rect == null ? state.position.intValue() == 0 ? layoutManager.M() : 0 : rect.top;
        int paddingRight = rect == null ? layoutManager.L() : rect.right;
        int paddingBottom = rect == null ? state.position.intValue() == 0 ? layoutManager.J() : 0 : rect.bottom;
        return new Rect(0, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Consumes back only when the store was opened from source 2, by replacing the fragment. For
     * any other source it returns false so the caller handles back.
     */
    // Kind 21 is the store screen's back action (FragmentHelper.registerCallback); back it declines is the activity's.
    @Override
    public void run() {
        if (!handleBack()) ((MoreStoreFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    public final boolean handleBack() {
        MoreStoreFragment moreStoreFragment = (MoreStoreFragment) this.target;
        int openFrom = moreStoreFragment.openFrom;
        if (openFrom == 2) {
            // The host activity and this fragment are handed to replaceFragmentSafely, and true is
            // returned whatever that call does.
            HostActivity activity = moreStoreFragment.getActivity();
            MoreStoreFragment fragment = moreStoreFragment;
            AppUtils.replaceFragmentSafely(activity, fragment);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Drains the pending map in passes, one UPDATE statement per pass, until a pass finds nothing
     * to write. Each entry is removed as it is read, so entries added by other threads during a
     * pass are picked up by a later pass.
     */
    public final void flushUpdates(DatabaseHelper3 database) {
        while (true) {
            ConcurrentHashMap pending = (ConcurrentHashMap) this.target;
            boolean empty = pending.isEmpty();
            BatteryClickListener query = null;
            if (!empty) {
                ArrayList args = new ArrayList<>();
                StringBuilder cases = new StringBuilder();
                StringBuilder conditions = new StringBuilder();
                Iterator iterator = ((AbstractMap) pending).keySet().iterator();
                int count = 0;
                // at most 900 bound arguments per statement
                while (iterator.hasNext() && args.size() < 900) {
                    BackfillKey key = (BackfillKey) iterator.next();
                    // remove returns null when the key disappeared after the iterator saw it; such
                    // keys add no arguments and no SQL.
                    BackfillValue value = (BackfillValue) pending.remove(key);
                    if (value != null) {
                        count++;
                        args.add(key.path);
                        // Parameters are numbered by args.size() right after each add, giving
                        // 1-based ?N indexes: the first entry uses ?1 to ?4 and the second ?5 to
                        // ?8. Each entry adds four arguments and the size check runs before each
                        // one, so a batch holds at most 225 entries.
                        int pathIndex = args.size();
                        args.add(Integer.valueOf(key.readTimeSeconds));
                        int secondsIndex = args.size();
                        args.add(Integer.valueOf(key.readTimeNanos));
                        int nanosIndex = args.size();
                        args.add(Integer.valueOf(value.documentType));
                        int typeIndex = args.size();
                        // The CASE maps each key triple to its document type, and the WHERE lists
                        // the same triples with the same ?N numbers, so each value is bound once.
                        // With one entry the statement reads: ... CASE WHEN path=?1 AND
                        // read_time_seconds=?2 AND read_time_nanos=?3 THEN ?4 ELSE NULL END WHERE
                        // (path=?1 AND read_time_seconds=?2 AND read_time_nanos=?3).
                        cases.append(" WHEN path=?");
                        cases.append(pathIndex);
                        cases.append(" AND read_time_seconds=?");
                        cases.append(secondsIndex);
                        cases.append(" AND read_time_nanos=?");
                        cases.append(nanosIndex);
                        cases.append(" THEN ?");
                        cases.append(typeIndex);
                        // " OR" goes before every condition except the first.
                        if (conditions.length() > 0) {
                            conditions.append(" OR");
                        }
                        conditions.append(" (path=?");
                        conditions.append(pathIndex);
                        conditions.append(" AND read_time_seconds=?");
                        conditions.append(secondsIndex);
                        conditions.append(" AND read_time_nanos=?");
                        conditions.append(nanosIndex);
                        conditions.append(')');
                    }
                }
                // A pass that added no entry builds no query, and the null query ends the loop.
                if (count != 0) {
                    String sql = "UPDATE remote_documents SET document_type = CASE" + cases + " ELSE NULL END WHERE"
                            + conditions;
                    // BatteryClickListener only carries the SQL in target and the arguments in
                    // payload to the execute call below.
                    query = new BatteryClickListener((byte) 16, sql, args.toArray(), false);
                }
            }
            if (query == null) {
                return;
            }
            // The statement runs before the next pass checks the map again.
            database.execute((String) query.target, (Object[]) query.payload);
        }
    }

    /**
     * Returns null when target is null or when getOutputFormats throws NullPointerException or
     * IllegalArgumentException, each logged at level 5. Otherwise each int format is boxed, in
     * order, into a new array of the same length.
     */
    public Integer[] getOutputFormatList() {
        int[] outputFormats;
        Integer[] formats = null;
        try {
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
            outputFormats = streamConfigurationMap != null ? streamConfigurationMap.getOutputFormats() : null;
        } catch (NullPointerException e) {
            AppLog.log(5, "StreamConfigurationMapCompatBaseImpl");
            outputFormats = null;
        } catch (IllegalArgumentException e) {
            AppLog.log(5, "StreamConfigurationMapCompatBaseImpl");
            outputFormats = null;
        }
        if (outputFormats != null) {
            formats = new Integer[outputFormats.length];
            int i = 0;
            int length = outputFormats.length;
            while (i < length) {
                formats[i] = Integer.valueOf(outputFormats[i]);
                i++;
            }
        }
        return formats;
    }

    /**
     * Returns null on both paths; its work is the onAttach calls made on the SyncTree's
     * listenProvider.
     */
    public final Object processResult(ChildKey childKey, Object obj, Object obj2) {
        SnapshotHolder writeTree = (SnapshotHolder) obj;
        Void write = (Void) obj2;
        SyncTree syncTree = (SyncTree) this.target;
        ItemCallback listenProvider = syncTree.listenProvider;
        // A non-empty child key with a complete write tree attaches one listener, for the
        // operation's path. Otherwise each entry of getChanges() gets its own, in list order. In
        // both paths getSyncPoint receives the raw path and onAttach the normalized one.
        if (!childKey.isEmpty() && writeTree.isComplete()) {
            QuerySpec treeRoot = writeTree.getOperation().path;
            QuerySpec path = SyncTree.normalize(treeRoot);
            syncTree.getSyncPoint(treeRoot);
            listenProvider.onAttach(path);
        } else {
            ArrayList<ChangeEntry> changes = writeTree.getChanges();
            int i = 0;
            int size = changes.size();
            while (i < size) {
                Object element = changes.get(i);
                i += 1;
                ChangeEntry change = (ChangeEntry) element;
                QuerySpec syncPath = change.path;
                QuerySpec path = SyncTree.normalize(syncPath);
                syncTree.getSyncPoint(syncPath);
                listenProvider.onAttach(path);
            }
        }
        return null;
    }

    @Override
    public final void onError(ResultException e) {
        switch (kind) {
            case 5: {
                TaskCompletionHandler2 promoCodeHandler = (TaskCompletionHandler2) this.target;
                // The context is held only weakly. The error dialog is shown only while the
                // context can still be reached, but the dialog in extra is dismissed and the
                // toggle disabled either way.
                Reference weakRef = (WeakReference) promoCodeHandler.context;
                ((StateHolder3) promoCodeHandler.extra).dismissDialog();
                TaggedHolder holder = ((MediaFragment) promoCodeHandler.source).dialogHolder;
                // Either a null holder or a null primary skips the disable step.
                if (holder != null) {
                    Toggleable toggleable = (Toggleable) holder.primary;
                    if (toggleable != null) {
                        toggleable.setEnabled(false);
                    }
                }
                Object contextObj = weakRef.get();
                if (contextObj != null) {
                    Context dialogContext = (Context) weakRef.get();
                    String string = ((Context) weakRef.get()).getResources()
                            .getString(R.string.promo_code_result_unexpected_error_code);
                    AppUtils.showWrongDialog(dialogContext, string);
                }
                break;
            }
            default: {
                // Reaches the JsonCallback through owner.target's primary. When either is null
                // nothing happens; otherwise the callback gets onPageSelected(1).
                MistakeReportListener taskRunner = (MistakeReportListener) this.target;
                SqliteSchemaHelper helper = (SqliteSchemaHelper) taskRunner.owner.target;
                if (helper != null) {
                    JsonCallback callback = (JsonCallback) helper.primary;
                    if (callback != null) {
                        taskRunner.context.getString(R.string.promo_code_result_unexpected_error_code);
                        callback.onPageSelected(1);
                    }
                }
                break;
            }
        }
    }

    /**
     * size.getClass() throws NullPointerException for a null size before target is checked, so a
     * null size fails even without a map. With no map the result is 0.
     */
    public long getMinFrameDuration(int format, Size size) {
        size.getClass();
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputMinFrameDuration(format, size);
        }
        return 0L;
    }

    public final void onNext() {
        switch (kind){
            case 13: {
                OnboardingTestFragment onboardingTestFragment = (OnboardingTestFragment) this.target;
                HostActivity activity = onboardingTestFragment.getActivity();
                int currentCourseCode = AppUtils.getCurrentCourseCode(onboardingTestFragment.getActivity());
                SharedPreferences preferences = AppPreferences.getPreferences(activity);
                // The flag key ends with the course code, so course 3 reads
                // pref_onboarding_test_data_downloading_3. Missing preferences or a false flag
                // lead to navigateBack(15).
                if (preferences != null && preferences.getBoolean("pref_onboarding_test_data_downloading_" + currentCourseCode, false)) {
                    int courseCode2 = AppUtils.getCurrentCourseCode(onboardingTestFragment.getContext());
                    boolean available = AppUtils.isLanguageAvailable(onboardingTestFragment.getContext(), courseCode2);
                    // With the flag set, navigateBack(16) needs the language available, a course
                    // code other than 10 or 11, and onboarding level 1; anything else starts the
                    // game activity.
                    if (available && courseCode2 != 10 && courseCode2 != 11 && AppPreferences.getOnboardingLanguageLevel(onboardingTestFragment.getActivity()) == 1) {
                        ViewActionHandler2 actionDispatcher2 = onboardingTestFragment.callback;
                        actionDispatcher2.navigateBack(16);
                    } else {
                        onboardingTestFragment.callback.startGameActivity();
                    }
                } else {
                    ViewActionHandler2 actionDispatcher = onboardingTestFragment.callback;
                    actionDispatcher.navigateBack(15);
                }
                break;
            }
            // Kind 15 does nothing on next.
            case 15:
                break;
            case 17: {
                OnboardingFragment3 onboardingFragment3 = (OnboardingFragment3) this.target;
                ViewActionHandler2 actionDispatcher2 = onboardingFragment3.callback;
                actionDispatcher2.navigateBack(24);
                break;
            }
            default: {
                // The default branch acts only while the fragment has a view, and disables the
                // button first when a callback exists.
                OnboardingType3Fragment7 onboardingType3Fragment7 = (OnboardingType3Fragment7) this.target;
                View view = onboardingType3Fragment7.getView();
                if (view != null) {
                    ViewActionHandler2 actionDispatcher = onboardingType3Fragment7.callback;
                    if (actionDispatcher != null) {
                        actionDispatcher.setButtonEnabled(false);
                    }
                    // Despite its name, anim_alpha is a translation: the view slides left by its
                    // full width over the onboarding_alpha_animation integer, in ms. Example: a
                    // view 1080 px wide moves to translationX -1080.
                    float anim_alpha = (float) (-view.getWidth());
                    Resources resources = onboardingType3Fragment7.getResources();
                    int integer = R.integer.onboarding_alpha_animation;
                    long anim_alpha_duration = (long) resources.getInteger(integer);
                    ViewPropertyAnimator viewPropertyAnimator = view.animate().translationX(anim_alpha);
                    ViewPropertyAnimator translationXY = viewPropertyAnimator.setDuration(anim_alpha_duration);
                    // The kind-26 MultiActionRunnable wrapping this handler runs when the slide
                    // ends.
                    MultiActionRunnable actionRunnable = new MultiActionRunnable(this, (byte) 26);
                    ViewPropertyAnimator endAction = translationXY.withEndAction(actionRunnable);
                    endAction.start();
                }
            }
        }
    }

    /**
     * Reaches KeyParts through the DelayedSetupRunnable target. A false flag, a missing dialog or
     * a missing flowersTxt view leaves the text unchanged.
     */
    @Override
    public final void onResult(boolean isPurchasedOnStartUp) {
        DelayedSetupRunnable runnable = (DelayedSetupRunnable) this.target;
        KeyParts keyParts = (KeyParts) runnable.target;
        if (isPurchasedOnStartUp) {
            BuyShieldsDialog dialogController = (BuyShieldsDialog) keyParts.dialogHolder;
            Dialog dialog = dialogController.dialog;
            if (dialog != null) {
                int id = R.id.flowersTxt;
                TextView flowersTxt = (TextViewCustom) dialog.findViewById(id);
                if (flowersTxt != null) {
                    Context context = (Context) keyParts.context;
                    int courseCode = AppUtils.getCurrentCourseCode(context);
                    ProgressDatabaseHelper databaseHelper = ProgressDatabaseHelper.getInstance(context);
                    String query = "Select courseID, SUM(bees) from earnings where courseID = ";
                    Cursor cursor = StringUtils.queryByCourse(courseCode, databaseHelper, query);
                    // The cursor is closed whenever the query returns one.
                    if (cursor != null) {
                        int countEarnings = cursor.getCount();
                        if (countEarnings > 0) {
                            cursor.moveToFirst();
                            cursor.getInt(1);
                        }
                        cursor.close();
                    }
                    // The shown number comes from AppPreferences.getFlowers, formatted by
                    // formatNumber with true.
                    int flowersTotal = AppPreferences.getFlowers(context);
                    String flowersTxtString = AppUtils.formatNumber(flowersTotal, true);
                    flowersTxt.setText(flowersTxtString);
                }
            }
        }
    }

    /**
     * Each kind hides content through its fragment's callback. Unlike onNext's default branch,
     * this method has no null check, so the callback must be set. Kind 15 acts here on an
     * OnboardingOfferFragment3, while onNext's kind 15 does nothing.
     */
    public final void onRetry() {
        switch (kind){
            case 13: {
                OnboardingTestFragment onboardingTestFragment = (OnboardingTestFragment) this.target;
                ViewActionHandler2 actionDispatcher = onboardingTestFragment.callback;
                actionDispatcher.hideContent();
                break;
            }
            case 15: {
                OnboardingOfferFragment3 onboardingOfferFragment = (OnboardingOfferFragment3) this.target;
                ViewActionHandler2 actionDispatcher2 = onboardingOfferFragment.callback;
                actionDispatcher2.hideContent();
                break;
            }
            case 17: {
                OnboardingFragment3 onboardingFragment3 = (OnboardingFragment3) this.target;
                ViewActionHandler2 actionDispatcher3 = onboardingFragment3.callback;
                actionDispatcher3.hideContent();
                break;
            }
            default: {
                OnboardingType3Fragment7 onboardingType3Fragment7 = (OnboardingType3Fragment7) this.target;
                ViewActionHandler2 actionDispatcher4 = onboardingType3Fragment7.callback;
                actionDispatcher4.hideContent();
                break;
            }
        }
    }

    /**
     * Null when target is null; otherwise the map's sizes for that format.
     */
    public Size[] getOutputSizes(int format) {
        StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) this.target;
        if (streamConfigurationMap != null) {
            return streamConfigurationMap.getOutputSizes(format);
        }
        return null;
    }

    /** As a press's release handler it does what its click does. */
    @Override
    public final boolean onOptionClick(View view) {
        return handleClick(view);
    }

    /** As an onboarding sheet's listener: the header icon goes back, the footer button goes on. */
    @Override
    public final void onHeaderIconClicked() {
        onRetry();
    }

    @Override
    public final void onFooterButtonClicked() {
        onNext();
    }
}
