/*
 * One listener object plays many roles: the byte kind picks which branch a shared callback takes,
 * and target is cast to whatever that branch needs, so a kind paired with the wrong target fails
 * with ClassCastException. Several callbacks only forward: onOptionClick goes to onViewClicked or
 * getEntryAt, onClick to onViewClicked, the header and footer clicks to onBackClick and
 * onNextClick, and onScrolled to onKeyTouched. Besides game and onboarding clicks, it registers
 * and removes listens on a PersistentConnection keyed by path and query params, and converts
 * stored values into Java objects, with serverTimestampBehavior set before decoding.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ClickAndTouchHandler implements OnOptionClickListener, ClickHandler, Dismissable, ItemCallback, ClickListener3, MutationCache2, Finishable, Visitor2, ListenerBinder, TaskSource, ViewClickListener, TransitionListener2, Dispatcher2, ActionArgumentType, PlaybackListener, ScrollListener, ListenProvider {
    // Selects which kind of target this handler works on and how it reacts.
    public final byte kind;
    /**
     * The object the active branch works on; each method casts it to its own expected type, and
     * decodeValue reads it only for references, as a FirebaseFirestore.
     */
    public Object target;
    // As Firestore's value reader (decodeValue): what a pending server timestamp reads as, by Firestore's
    // ServerTimestampBehavior order: 0 none (null, Firestore's default), 1 estimate (the local write time),
    // 2 previous (the value it replaces).
    public int serverTimestampBehavior;

    /**
     * Leaves target null, so any branch that casts and dereferences target needs it assigned
     * before it runs.
     */
    public ClickAndTouchHandler(byte b) {
        this.kind = b;
    }

    public ClickAndTouchHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    private final void idle() {
    }

    /**
     * Returns the entry stored under i in the SparseArray target, falling back to the entry under
     * key 16 when i has none; for example lookup(5) with no entry 5 returns entry 16, which may
     * itself be null.
     */
    @Override
    public final ByteWrapper lookup(int i) {
        SparseArray sparseArray = (SparseArray) this.target;
        ByteWrapper byteWrapper = (ByteWrapper) sparseArray.get(i);
        return byteWrapper == null ? (ByteWrapper) sparseArray.get(16) : byteWrapper;
    }

    /**
     * Every value goes through decodeValue, so this instance's serverTimestampBehavior applies to
     * nested fields too; a nested map comes back here through case 16, giving a fresh HashMap at
     * each level with keys cast to String.
     */
    public final HashMap decodeMap(Map map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put((String) entry.getKey(), decodeValue((Bound) entry.getValue()));
        }
        return hashMap;
    }

    /**
     * Closes the purchase dialog if it is showing and then calls show again with the same context,
     * so the dialog is opened afresh; the context must be an Activity for the cast.
     */
    @Override
    public final void dismissDialog() {
        BuyShieldsDialog buyShieldsDialog = (BuyShieldsDialog) this.target;
        Dialog dialog = buyShieldsDialog.dialog;
        if (dialog != null && dialog.isShowing()) {
            buyShieldsDialog.dialog.dismiss();
        }
        // No reopening once the Activity is finishing, so no dialog is opened on an Activity that
        // is closing.
        if (((Activity) buyShieldsDialog.context).isFinishing()) {
            return;
        }
        buyShieldsDialog.show(buyShieldsDialog.context);
    }

    @Override
    public final boolean perform(View view) {
        // Kind 23 acts for the swipe-dismiss behavior in target; every other kind treats view as a
        // ViewPager2 and pages forward.
        switch (this.kind) {
            case 23:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                // When e(view) returns true the view is pushed a full width sideways, made
                // transparent and reported to listener b, then true is returned; otherwise false
                // leaves the view untouched.
                if (swipeDismissBehavior.e(view)) {
                    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                    boolean rtl = view.getLayoutDirection() == 1;
                    byte direction = swipeDismissBehavior.e;
                    // The shift is negative when e is 0 in a right-to-left layout or 1 in a
                    // left-to-right one, positive otherwise; for example a 300 px view with e 1 in
                    // a left-to-right layout moves by -300.
                    int width = (direction == 0 && rtl) || (direction == 1 && !rtl) ? -view.getWidth() : view.getWidth();
                    WeakHashMap weakHashMap = ViewCompat2.viewMap;
                    view.offsetLeftAndRight(width);
                    view.setAlpha(0.0f);
                    ListenerHolder listenerHolder = swipeDismissBehavior.b;
                    if (listenerHolder != null) {
                        listenerHolder.onDismiss(view);
                    }
                    return true;
                }
                return false;
            default:
                ViewPager2 pager = (ViewPager2) view;
                MutationCache mutationCache = (MutationCache) this.target;
                // The next index comes from the view passed in but is applied to the cache's own
                // pager, smooth-scrolling from item 2 to 3 for example; the move is skipped while
                // that pager blocks user input, yet true is still returned.
                int nextItem = pager.getCurrentItem() + 1;
                ViewPager2 viewPager2 = (ViewPager2) mutationCache.viewPager;
                if (viewPager2.isUserInputEnabled()) {
                    viewPager2.setCurrentItem(nextItem, true);
                }
                return true;
        }
    }

    @Override
    public final void onReportClosed(boolean z) {
        // The holder sits two levels down, in the target's target; navigating back happens first,
        // and only a true z then opens the all-reports screen in report_frame_layout.
        TaggedHolder taggedHolder = (TaggedHolder) ((ViewActionHandler2) this.target).target;
        ((ReportRulesFragment) taggedHolder.secondary).navigateBack();
        if (z) {
            MultiActionHandler.showAllReportsFragment(((ReportRulesFragment) taggedHolder.secondary).getContext(), R.id.report_frame_layout);
        }
    }

    @Override
    public final void finish2() {
        // Kind 5 returns the report flow to its first screen; other kinds run the exit transition
        // of a DownloadWaitFragment's activity.
        switch (this.kind) {
            case 5:
                ((ReportFragment) this.target).returnToFirstFragment();
                return;
            default:
                BaseFragment downloadWaitFragment = (DownloadWaitFragment) this.target;
                // The instanceof test also fails when the fragment has no activity, so a detached
                // fragment does nothing.
                if (downloadWaitFragment.getActivity() instanceof AbstractActivity) {
                    ((AbstractActivity) downloadWaitFragment.getActivity()).applyExitTransition();
                }
                return;
        }
    }

    @Override
    public final void onLetterClick(View view, int i) {
        // A click on option i of the letter-fill game is ignored while input is off or that option
        // is already used; otherwise its first character, lowercased, is compared with the word
        // letter at letterIndex.
        RulesFillFragment letterFragment = (RulesFillFragment) this.target;
        if (letterFragment.inputEnabled) {
            TextViewCustom textViewCustom = view.findViewById(R.id.letter_text);
            if (((LetterItem) letterFragment.letterOptions.get(i)).available) {
                // Example: option "B" against word letter "b" matches, since both sides are
                // lowercased and only the first character counts.
                if (((LetterItem) letterFragment.letterOptions.get(i)).text.toLowerCase().charAt(0) == ((LetterItem) letterFragment.wordLetters.get(letterFragment.letterIndex)).text.toLowerCase().charAt(0)) {
                    ((LetterItem) letterFragment.letterOptions.get(i)).available = false;
                    ((LetterItem) letterFragment.wordLetters.get(letterFragment.letterIndex)).available = false;
                    // Both the option and the word letter were just marked used, so neither can
                    // match again.
                    letterFragment.updateScore(1);
                    letterFragment.updateViews();
                    letterFragment.animateLetter((LinearLayout) view, textViewCustom, 1);
                    letterFragment.letterIndex++;
                    // A space after the matched letter is not written: the index moves past it.
                    letterFragment.skipSpaces();
                    // Letters remain: the match is counted, and once the count reaches the number
                    // of options the round is reloaded with input off and a kind-1
                    // VocabularyRunnable runs 700 ms later on this thread's Looper.
                    if (letterFragment.letterIndex < letterFragment.wordLetters.size()) {
                        int usedCount = letterFragment.usedOptionCount + 1;
                        letterFragment.usedOptionCount = usedCount;
                        // For example with four options, the fourth match that still leaves
                        // letters triggers the reload.
                        if (usedCount >= letterFragment.letterOptions.size()) {
                            letterFragment.inputEnabled = false;
                            letterFragment.loadRound(letterFragment.roundIndex);
                            new Handler().postDelayed(new VocabularyRunnable(letterFragment, (byte) 1), 700L);
                            return;
                        }
                        return;
                    }
                    // The word is complete: it is marked learned only while firstTryFlag is still
                    // 1, and a mismatch on this word sets it to 0; the round then finishes with
                    // code 108.
                    int firstTry = letterFragment.firstTryFlag;
                    if (firstTry == 1) {
                        letterFragment.markLearned(letterFragment.wordItem, firstTry);
                    }
                    letterFragment.finishRound(108, letterFragment.scoreHelper.buildResult(letterFragment.wordItem, 500L, false).build());
                    return;
                }
                // Mismatch: clearing firstTryFlag keeps the word from being marked learned when it
                // is completed; the clicked view's background is crossfaded and onWrongAnswer is
                // told of the word.
                letterFragment.firstTryFlag = 0;
                AppUtils.crossfadeBackground(letterFragment.context, view, 2131230928, 2131230930, 0);
                letterFragment.onWrongAnswer(letterFragment.wordItem);
            }
        }
    }

    /**
     * Registers a listen for the query: path segments and params form the CacheKey, and
     * versionHolder, when present, supplies the tag; a null versionHolder gives an untagged
     * listen.
     */
    @Override
    public final void onResolve(QuerySpec snapshotHolder, SyncPointHandle versionHolder, TypedHandler typedHandler, TypedHandler typedHandler2) {
        ArrayList arrayList;
        Long l;
        FirestoreWriter firestoreWriter = (FirestoreWriter) this.target;
        PersistentConnection connection = firestoreWriter.connection;
        ArrayList pathList = new ArrayList(snapshotHolder.path.asList());
        HashMap params = snapshotHolder.params.toMap();
        if (versionHolder != null) {
            arrayList = pathList;
            l = Long.valueOf(versionHolder.tagNumber);
        } else {
            arrayList = pathList;
            l = null;
        }
        SqliteSchemaHelper sqliteSchemaHelper = new SqliteSchemaHelper(this, typedHandler2, (byte) 10);
        HashMap hashMap = connection.listens;
        CacheKey cacheKey = new CacheKey(arrayList, params);
        MultiTypeHolder4 logger = connection.logger;
        // Debug strings are built only when debug logging is on, so the concatenation is skipped
        // otherwise.
        if (logger.isDebugEnabled()) {
            logger.debug("Listening on " + cacheKey, null);
        }
        // A second listen with an equal CacheKey fails here, before anything is stored, so the
        // first registration stays in place.
        KeysetUtil.checkArgument(!hashMap.containsKey(cacheKey), "listen() called twice for same QuerySpec.");
        if (logger.isDebugEnabled()) {
            logger.debug("Adding listen query: " + cacheKey, null);
        }
        TaggedItem taggedItem = new TaggedItem(sqliteSchemaHelper, cacheKey, l, typedHandler);
        hashMap.put(cacheKey, taggedItem);
        // The listen is sent now only when connected; otherwise it is just recorded in listens,
        // and doIdleCheck runs in both cases.
        if (connection.connected()) {
            connection.sendListen(taggedItem);
        }
        connection.doIdleCheck();
    }

    // A press released on a view: kind 3 is a view click, the others run getEntryAt.
    @Override
    public final boolean onOptionClick(View view) {
        if (this.kind == 3) {
            onViewClicked(view);
            return false;
        }
        return getEntryAt(view);
    }

    /**
     * Each kind sends the release to a different screen; every branch returns false.
     */
    @Override
    public final boolean getEntryAt(View view) {
        switch (this.kind) {
            case 0:
                ((ActionReceiver) this.target).handleAction();
                return false;
            case 10:
                // A letter chip of the rules write-word game.
                ((RulesWriteWordFragment) this.target).pressLetter(view);
                return false;
            case 9:
                RulesListenFindFragment rulesListenFindFragment = (RulesListenFindFragment) this.target;
                rulesListenFindFragment.resetPlayback();
                // Replays the current word only while currentIndex is inside soundWordIds; past
                // the end playback is just reset and nothing new starts.
                if (rulesListenFindFragment.currentIndex < rulesListenFindFragment.soundWordIds.size()) {
                    rulesListenFindFragment.playWord(((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).first, false);
                }
                return false;
            case 12:
                OnboardingType3Fragment3 onboardingType3Fragment3 = (OnboardingType3Fragment3) this.target;
                // Records the skipped registration in preferences, tolerating a null preferences
                // object or editor; apply writes asynchronously, then the manager update runs and
                // navigateBack(23) follows only when a callback is set.
                SharedPreferences preferences = AppPreferences.getPreferences(onboardingType3Fragment3.getActivity());
                if (preferences != null) {
                    SharedPreferences.Editor edit = preferences.edit();
                    if (edit != null) {
                        edit.putBoolean("pref_onboarding_skip_register", true);
                        edit.apply();
                    }
                }
                AppPreferences.getManager(onboardingType3Fragment3.getActivity()).update(onboardingType3Fragment3.getActivity(), 1);
                ViewActionHandler2 viewActionHandler2 = onboardingType3Fragment3.callback;
                if (viewActionHandler2 != null) {
                    viewActionHandler2.navigateBack(23);
                }
                return false;
            // Kind 22 flips the SwitchCompat target.
            case 22:
                ((SwitchCompat) this.target).toggle();
                return false;
            default:
                ((VocabularyFragmentBase) this.target).restartPlaybackTimer(false);
                return false;
        }
    }

    /**
     * Runs only while the fragment has an activity; loadLevelResources goes first, and unless
     * resourceArg4 is 2 or 4 the progress bar is retagged as progressTag plus "_bar", the active
     * drawables are applied and the retry view is removed from layout.
     */
    @Override
    public final void onUpdate() {
        DownloadWaitFragment downloadWaitFragment = (DownloadWaitFragment) this.target;
        if (downloadWaitFragment.getActivity() != null) {
            downloadWaitFragment.loadLevelResources();
            int state = downloadWaitFragment.resourceArg4;
            if (state != 2 && state != 4) {
                downloadWaitFragment.progressBar.setTag(downloadWaitFragment.progressTag + "_bar");
                downloadWaitFragment.setActiveProgressDrawables();
                downloadWaitFragment.retryView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Next pressed on an onboarding screen: kind decides which fragment target is and where it
     * navigates, and kind 14 ignores the press.
     */
    @Override
    public final void onNextClick() {
        switch (this.kind) {
            case 11:
                OnboardingWhereFragment onboardingWhereFragment = (OnboardingWhereFragment) this.target;
                int onboardingLanguageLevel = AppPreferences.getOnboardingLanguageLevel(onboardingWhereFragment.getActivity());
                // Destination 14 needs both a level above 2 and a stored user value of 1; a
                // missing preference reads as -1, so level 3 with no stored value goes to 13.
                boolean advanced = onboardingLanguageLevel > 2;
                int userValue = -1;
                SharedPreferences preferences = AppPreferences.getPreferences(onboardingWhereFragment.getActivity());
                if (preferences != null) {
                    userValue = preferences.getInt("pref_onboarding_language_user_value", -1);
                }
                onboardingWhereFragment.callback.navigateBack((advanced & (userValue == 1)) ? 14 : 13);
                return;
            case 13:
                OnboardingSlideTwoFragment onboardingSlideTwoFragment = (OnboardingSlideTwoFragment) this.target;
                // Sets nextClicked and, when both handler and task exist, posts the auto-slide
                // again for 8000 ms before navigateBack(24).
                onboardingSlideTwoFragment.nextClicked = true;
                Handler handler = onboardingSlideTwoFragment.autoScrollHandler;
                if (handler != null) {
                    DelayedTask4 delayedTask = onboardingSlideTwoFragment.autoSlide;
                    if (delayedTask != null) {
                        handler.postDelayed(delayedTask, 8000L);
                    }
                }
                onboardingSlideTwoFragment.callback.navigateBack(24);
                return;
            case 14:
                return;
            case 15:
                ((OnboardingFragment) this.target).callback.navigateBack(24);
                return;
            default:
                // Intro screen: without a view nothing happens; otherwise the button is disabled,
                // the view slides left by its own width, fully out of its place, and a kind-25
                // MultiActionRunnable runs when the slide ends.
                OnboardingIntroFragment introFragment = (OnboardingIntroFragment) this.target;
                View view = introFragment.getView();
                if (view == null) {
                    return;
                }
                ViewActionHandler2 viewActionHandler2 = introFragment.actionHandler;
                if (viewActionHandler2 != null) {
                    viewActionHandler2.setButtonEnabled(false);
                }
                view.animate().translationX(-view.getWidth()).setDuration(introFragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new MultiActionRunnable(this, (byte) 25)).start();
                return;
        }
    }

    /**
     * Removes a listen: the CacheKey is rebuilt from path and params the same way onResolve builds
     * it, so an equal key finds the stored entry.
     */
    @Override
    public final void onAttach(QuerySpec snapshotHolder) {
        FirestoreWriter firestoreWriter = (FirestoreWriter) this.target;
        PersistentConnection connection = firestoreWriter.connection;
        ArrayList pathList = new ArrayList(snapshotHolder.path.asList());
        HashMap params = snapshotHolder.params.toMap();
        CacheKey cacheKey = new CacheKey(pathList, params);
        MultiTypeHolder4 logger = connection.logger;
        if (logger.isDebugEnabled()) {
            logger.debug("unlistening on " + cacheKey, null);
        }
        TaggedItem removed = connection.removeListen(cacheKey);
        // Only a listen that existed plus a live connection produce an "n" action: "p" carries the
        // joined path, and "q" params with "t" tag are added only for a tagged listen, so an
        // untagged one sends just the path. doIdleCheck runs regardless.
        if (removed != null) {
            CacheKey removedKey = removed.key;
            if (connection.connected()) {
                HashMap hashMap = new HashMap();
                hashMap.put("p", KeysetUtil.joinPath(removedKey.names));
                Long tag = removed.tag;
                if (tag != null) {
                    hashMap.put("q", removedKey.params);
                    hashMap.put("t", tag);
                }
                connection.sendAction("n", false, hashMap, null);
            }
        }
        connection.doIdleCheck();
    }

    @Override
    public final void onCancelled() {
    }

    /**
     * Both onCompleted and onStarted refresh the owner of the IeProgressChecker target.
     */
    @Override
    public final void onCompleted() {
        ((IeProgressChecker) this.target).owner.refresh();
    }

    /**
     * Maps a value to a Java object by the order BoundFormatter.typeOrder returns, recursing
     * through arrays, maps and the previous value of a server timestamp; for a reference, target
     * must be a FirebaseFirestore.
     */
    public final Object decodeValue(Bound bound) {
        switch (BoundFormatter.typeOrder(bound)) {
            case 0:
                return null;
            case 1:
                return LowestValueSentinel.INSTANCE;
            case 2:
                return bound.getBooleanValue();
            case 3:
            // Numbers: value type case 11 with an "__int__" field becomes an Int32Wrapper, with
            // "__decimal128__" a Decimal128Wrapper; any other number is the integer value when one
            // is set, else the double.
            case 4:
                if (bound.getValueTypeCase() == 11) {
                    if (BoundFormatter.isIntValue(bound)) {
                        return new Int32Wrapper((int) ((Bound) bound.getMapValue().getFieldsMap().get("__int__")).getIntegerValue());
                    } else if (BoundFormatter.isDecimal128Value(bound)) {
                        return new Decimal128Wrapper(((Bound) bound.getMapValue().getFieldsMap().get("__decimal128__")).getStringValue());
                    }
                }
                if (bound.hasIntegerValue()) {
                    return bound.getIntegerValue();
                }
                return bound.getDoubleValue();
            case 5: {
                // ChangeTimestamp takes nanos first, then seconds.
                ProtoTimestamp timestamp = bound.getTimestampValue();
                long seconds = timestamp.getSeconds();
                int nanos = timestamp.getNanos();
                return new ChangeTimestamp(nanos, seconds);
            }
            case 6: {
                // A "__request_timestamp__" map holding "seconds" and "increment" becomes a
                // BsonTimestampValue.
                Map fields = ((Bound) bound.getMapValue().getFieldsMap().get("__request_timestamp__")).getMapValue().getFieldsMap();
                long seconds = ((Bound) fields.get("seconds")).getIntegerValue();
                long increment = ((Bound) fields.get("increment")).getIntegerValue();
                return new BsonTimestampValue(seconds, increment);
            }
            case 7: {
                int behavior = serverTimestampBehavior;
                if (behavior == 1) {
                    ProtoTimestamp localWriteTime = ServerTimestampUtil.getLocalWriteTime(bound);
                    long seconds = localWriteTime.getSeconds();
                    int nanos = localWriteTime.getNanos();
                    return new ChangeTimestamp(nanos, seconds);
                } else if (behavior == 2) {
                    Bound previous = ServerTimestampUtil.getPreviousValue(bound);
                    if (previous != null) {
                        return decodeValue(previous);
                    }
                }
                return null;
            }
            case 8:
                return bound.getStringValue();
            case 9: {
                // Value type case 18 carries bytes directly and gets subtype 0; otherwise the
                // first byte of "__binary__" is the subtype and the rest the payload, so bytes 04
                // AA BB give subtype 4 with payload AA BB, and the mask keeps the subtype within 0
                // to 255.
                if (bound.getValueTypeCase() == 18) {
                    ByteString2 bytes = bound.getBytesValue();
                    NullChecks.checkNotNull(bytes, "Provided ByteString must not be null.");
                    return new BinaryValue(0, bytes);
                }
                ByteString2 data = ((Bound) bound.getMapValue().getFieldsMap().get("__binary__")).getBytesValue();
                int subtype = data.byteAt(0) & 255;
                ByteString2 payload = data.substring(1, data.size());
                NullChecks.checkNotNull(payload, "Provided ByteString must not be null.");
                if (subtype >= 0 && subtype <= 255) {
                    return new BinaryValue(subtype, payload);
                }
                Errors.throwIllegalArgument("The subtype for Blob must be a value in the inclusive [0, 255] range.");
                return null;
            }
            case 10: {
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.target;
                SlashPath resourceName = SlashPath.parse(bound.getReferenceValue());
                // The reference must have more than three segments with "projects" first and
                // "databases" third; for "projects/p/databases/d/documents/c/x" the project is p
                // and the database d.
                ArgumentChecker.check(resourceName.segments.size() > 3 && resourceName.segment(0).equals("projects") && resourceName.segment(2).equals("databases"), "Tried to parse an invalid resource name: %s", resourceName);
                String projectId = resourceName.segment(1);
                String databaseId = resourceName.segment(3);
                DatabaseId referencedDatabase = new DatabaseId(projectId, databaseId);
                DocumentKeys documentKey = DocumentKeys.fromName(bound.getReferenceValue());
                DatabaseId currentDatabase = firebaseFirestore.c;
                // The referenced database is compared with the DatabaseId in field c; a mismatch
                // is only logged at level 2, and the returned UserSession still ties the key to
                // this FirebaseFirestore.
                if (!referencedDatabase.equals(currentDatabase)) {
                    LogManager.log(2, "DocumentSnapshot", "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.", documentKey.path, projectId, databaseId, currentDatabase.projectId, currentDatabase.databaseId);
                }
                return new UserSession(documentKey, firebaseFirestore);
            }
            case 11:
                return new ObjectIdWrapper(((Bound) bound.getMapValue().getFieldsMap().get("__oid__")).getStringValue());
            case 12:
                return new LatLngPoint(bound.getGeoPointValue().getLatitude(), bound.getGeoPointValue().getLongitude());
            case 13: {
                Map fields = ((Bound) bound.getMapValue().getFieldsMap().get("__regex__")).getMapValue().getFieldsMap();
                String pattern = ((Bound) fields.get("pattern")).getStringValue();
                String options = ((Bound) fields.get("options")).getStringValue();
                return new RegexWrapper(pattern, options);
            }
            case 14: {
                ValueArray values = bound.getArrayValue();
                // Elements are decoded in order into a list sized up front, each with the same
                // serverTimestampBehavior.
                ArrayList arrayList = new ArrayList(values.getValuesCount());
                for (Bound element : (List<Bound>) values.getValuesList()) {
                    arrayList.add(decodeValue(element));
                }
                return arrayList;
            }
            case 15: {
                // A vector is the "value" array inside the map, each element read as a double.
                List elements = ((Bound) bound.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
                double[] dArr = new double[elements.size()];
                for (int i = 0; i < elements.size(); i++) {
                    dArr[i] = ((Bound) elements.get(i)).getDoubleValue();
                }
                return new VectorValue(dArr);
            }
            case 16:
                return decodeMap(bound.getMapValue().getFieldsMap());
            case 17:
                return IdentitySentinel.INSTANCE;
            default:
                ArgumentChecker.fail("Unknown value type: ".concat(StringFormatter.typeName(bound.getValueTypeCase())));
                throw null;
        }
    }

    @Override
    public final void onDismissed() {
        ((RulesFragment) this.target).busy = false;
    }

    @Override
    public final void onStarted() {
        ((IeProgressChecker) this.target).owner.refresh();
    }

    /**
     * Key events count only while checkingEnabled: action 0 calls markKey with the action and 1
     * and stops running animations, action 1 checks the letter at index i2, and other actions are
     * ignored.
     */
    @Override
    public final void onKeyTouched(View view, int i, int i2) {
        WriteWordFragment writeWordFragment = (WriteWordFragment) this.target;
        if (writeWordFragment.checkingEnabled) {
            if (i == 0) {
                writeWordFragment.letterButtonsHelper.markKey(view, i, 1);
                writeWordFragment.cancelAnimations();
            }
            if (i == 1) {
                writeWordFragment.checkLetter(view, (Character) writeWordFragment.letters.get(i2), true);
            }
        }
    }

    // PressFeedbackListener's click handler (the streak calendar's month title, kind 20): the kinds
    // of onViewClicked.
    @Override
    public final void onClick(View v) {
        onViewClicked(v);
    }

    /**
     * Kind 3 opens the report dialog with argument 3, kind 19 passes the click to the match-pair
     * game, and every other kind expects a GlobalLayoutTask carrying a StreakCalendarFragment and
     * a LocalDate.
     */
    @Override
    public final void onViewClicked(View view) {
        switch (this.kind) {
            case 3:
                ((ReportFirstFragment) this.target).openReportDialog(3);
                return;
            case 19:
                ((MatchPairFragment) this.target).handleClick();
                return;
            default:
                GlobalLayoutTask globalLayoutTask = (GlobalLayoutTask) this.target;
                LocalDate localDate = (LocalDate) globalLayoutTask.extra;
                StreakCalendarFragment streakCalendarFragment = (StreakCalendarFragment) globalLayoutTask.target;
                // No month is loaded while a load is already requested or when its date equals
                // selectedDate, compared by value with LocalDate.equals.
                if (streakCalendarFragment.loadRequested || streakCalendarFragment.selectedDate.equals(localDate)) {
                    return;
                }
                streakCalendarFragment.loadCalendarMonth(localDate, 1);
                return;
        }
    }

    /**
     * Each branch hides content; only the cast and the holder differ, callback for kinds 11, 13,
     * 14 and 15 and actionHandler otherwise. Unlike onNextClick, kind 14 does act on back.
     */
    @Override
    public final void onBackClick() {
        switch (this.kind) {
            case 11:
                ((OnboardingWhereFragment) this.target).callback.hideContent();
                return;
            case 13:
                ((OnboardingSlideTwoFragment) this.target).callback.hideContent();
                return;
            case 14:
                ((OnboardingSignInFragment2) this.target).callback.hideContent();
                return;
            case 15:
                ((OnboardingFragment) this.target).callback.hideContent();
                return;
            default:
                ((OnboardingIntroFragment) this.target).actionHandler.hideContent();
                return;
        }
    }

    /** As an onboarding sheet's listener: the header icon goes back, the footer button goes on. */
    @Override
    public final void onHeaderIconClicked() {
        onBackClick();
    }

    @Override
    public final void onFooterButtonClicked() {
        onNextClick();
    }

    // PlaybackListener's hooks: no kind of this class is set on a player, so no clip is reported to it.
    @Override
    public final void onStart() {
    }

    @Override
    public final void onPlaybackComplete() {
    }

    @Override
    public final void onPlaybackEnded() {
    }

    // ScrollListener's call has the key listener's shape (the key view, the action, the letter's index): a key touch.
    @Override
    public final void onScrolled(View view, int action, int index) {
        onKeyTouched(view, action, index);
    }
}
