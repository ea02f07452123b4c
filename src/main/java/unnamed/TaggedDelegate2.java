/*
 * Implements many callback interfaces at once. The kind byte chosen at construction tells the
 * switch-based methods which role an instance plays, and target holds the object that role acts
 * on, cast to the expected type in each method. Roles include toggling an expanding view, merging
 * document keys for a query target, and interning strings through a concurrent map. Others
 * navigate fragments on long clicks, deliver activity results, parse boxed WebVTT cue data, post
 * network responses to an executor, resume a continuation from Retrofit callbacks and load
 * purchase offers. A method whose role does not match target's type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class TaggedDelegate2 implements OnOptionClickListener, TaskSource, Dismissable, ClickListener3, ActionCallback, ResultCallback, PurchasesListener, CompletionListener, SuccessListener, CueParser {
    /**
     * Selects the branch in the kind-only constructor and in onStop, onLongClick,
     * onPurchasesUpdated and reset(String).
     */
    public final byte kind;
    /**
     * Not final: the kind-only constructor fills it per kind, the (kind, boolean) constructor
     * leaves it null, and the other constructors take it as given or build it.
     */
    public Object target;

    public TaggedDelegate2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Bumps the ad counter on every click, then toggles the ExpansionLayout: anything below full
     * expansion (1.0) expands, and a fully expanded layout collapses.
     */
    public final void onClick(View view) {
        ExpansionLayout baseFragment = (ExpansionLayout) this.target;
        AppPreferences.incrementShowAdCount(baseFragment.getContext());
        if (baseFragment.expansion < 1.0f) {
            baseFragment.expand();
        } else {
            baseFragment.collapse();
        }
    }

    /**
     * Kind 25 takes the ExtraCroppingQuirk entry from CameraQuirks, and kind 27 gets a fresh
     * ByteReader, the type parseCues casts target to. Every other kind gets an empty HashSet.
     */
    public TaggedDelegate2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 25:
                ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) CameraQuirks.getAll().get(ExtraCroppingQuirk.class);
                this.target = extraCroppingQuirk;
                return;
            case 27:
                this.target = new ByteReader();
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    private final void log(String message) {
    }

    /**
     * Closes the CloseableSource target; the error itself is not inspected.
     */
    public final void closeOnError(Throwable error) {
        ((CloseableSource) this.target).close();
    }

    /**
     * Builds the set of document keys for a target. A resolution entry whose flag is set
     * short-circuits to a set holding just its store value. Otherwise the synced keys of every
     * view attached to the target's queries are unioned, and queries without a view are skipped. A
     * target with no queries yields the empty set.
     */
    public final DocumentKeySet collectMatching(int targetId) {
        CrashSession crashSession = (CrashSession) this.target;
        TargetRegistry registry = crashSession.getTargetRegistry();
        HashMap viewsByQuery = registry.viewsByQuery;
        HashMap queriesByTarget = registry.queriesByTarget;
        SettingsState settingsState = (SettingsState) registry.resolutionsByTarget.get(targetId);
        DocumentKeySet keys = DocumentKeys.EMPTY;
        if (settingsState != null && settingsState.flag) {
            return DocumentKeys.EMPTY.insert(settingsState.store);
        }
        if (queriesByTarget.containsKey(targetId)) {
            Iterator it = ((List) queriesByTarget.get(targetId)).iterator();
            while (it.hasNext()) {
                QueryKey query = (QueryKey) it.next();
                if (viewsByQuery.containsKey(query)) {
                    DocumentKeySet other = (DocumentKeySet) ((QueryView) viewsByQuery.get(query)).view.syncedKeys;
                    // iterate over the smaller set and insert into the larger one
                    if (keys.entries.size() < other.entries.size()) {
                        DocumentKeySet larger = other;
                        other = keys;
                        keys = larger;
                    }
                    // insert's return value is kept, so merged is reassigned on each step. Merging
                    // a 5-key set with a 2-key set does 2 inserts into the 5-key set.
                    DocumentKeySet merged = keys;
                    Iterator smallerIterator = other.iterator();
                    while (true) {
                        SortedSetIterator wrapper = (SortedSetIterator) smallerIterator;
                        // The loop ends by checking hasNext on the wrapper's delegate, while
                        // next() goes through the wrapper itself.
                        if (!((Iterator) wrapper.delegate).hasNext()) {
                            break;
                        }
                        merged = merged.insert(wrapper.next());
                    }
                    keys = merged;
                }
            }
            return keys;
        }
        return keys;
    }

    /**
     * Returns the canonical instance equal to str. If the map already holds an equal key, that key
     * is returned; otherwise str is stored with a placeholder value and returned. The loop retries
     * when putIfAbsent finds a key added since the lookup, or when a found entry has a null key.
     */
    public final Object intern(String str) {
        ArrayMap2 map = (ArrayMap2) this.target;
        do {
            InternalEntry entry;
            if (str == null) {
                entry = null;
            } else {
                int hash = map.hash(str);
                entry = map.segmentFor(hash).getEntry(hash, str);
            }
            if (entry != null) {
                Object key = entry.getKey();
                if (key != null) {
                    return key;
                }
            }
        } while (map.putIfAbsent(str, DummyValue.VALUE) != null);
        return str;
    }

    private final void reset() {
    }

    private final void dispose() {
    }

    /**
     * Kind 8 re-applies tablet orientation and passes the FindPairsFragment to
     * replaceFragmentSafely on its host activity, both skipped when getContext() is null. Every
     * other kind reaches the ScrollableMenuView through a MultiActionHandler2 target and selects
     * the You tab only when its context is a MainActivity.
     */
    public final void onStop() {
        switch (this.kind) {
            case 8:
                FindPairsFragment findPairsFragment = (FindPairsFragment) this.target;
                if (findPairsFragment.getContext() != null) {
                    AppUtils.setOrientationForTablet((BaseActivity) findPairsFragment.getContext());
                    AppUtils.replaceFragmentSafely((BaseActivity) findPairsFragment.getContext(), findPairsFragment);
                    return;
                }
                return;
            default:
                ScrollableMenuView scrollableMenuView = (ScrollableMenuView) ((MultiActionHandler2) this.target).target;
                if (scrollableMenuView.getContext() instanceof MainActivity) {
                    ((MainActivity) scrollableMenuView.getContext()).selectYouTab(true);
                    return;
                }
                return;
        }
    }

    /**
     * Drops both references the PromoDialogManager holds, so neither the callback nor the dialog
     * is reached through it afterward.
     */
    public final void clearState() {
        PromoDialogManager promoDialogManager = (PromoDialogManager) this.target;
        promoDialogManager.activeCallback = null;
        promoDialogManager.purchaseResultDialog = null;
    }

    // PressFeedbackListener's release handler (the hands-free settings rows): the same kinds as
    // onLongClick.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Every branch returns false, so the long click is not reported as consumed, and
     * onOptionClick, which delegates here, also returns false. Kind 22 acts only while the
     * fragment is active and has an answer.
     */
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2:
                ((ProfileImageCleaner) this.target).close(false);
                return false;
            case 6:
                ((FavoriteBaseFragment) this.target).showOptionsMenu(8, null, -1, 0);
                return false;
            case 13:
                HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) this.target;
                fragmentRef.openSettings(50, HandsFreePronunciationFragment.newInstance(fragmentRef.appId));
                return false;
            case 14:
                ((HandsFreeSettingsFragment) this.target).hideDialog();
                return false;
            case 15:
                ((HandsFreeRepeatSettingsFragment) this.target).goBack();
                return false;
            case 21:
                LevelsInGroupAdapter levelsInGroupAdapter = (LevelsInGroupAdapter) this.target;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(levelsInGroupAdapter.activity);
                Context context = levelsInGroupAdapter.activity;
                alertDialogBuilder.showDialog(context.getString(R.string.level_locked_dialog_title), context.getString(R.string.level_locked_dialog_message), context.getString(R.string.level_locked_dialog_button_cancel), context.getString(R.string.level_locked_dialog_button_ok), true);
                alertDialogBuilder.setListener(new TaggedDispatcher2(this, (byte) 24));
                return false;
            case 22:
                ListenAndWriteFragment listenAndWriteFragment = (ListenAndWriteFragment) this.target;
                if (!listenAndWriteFragment.isActive || !listenAndWriteFragment.hasAnswer()) {
                    return false;
                }
                listenAndWriteFragment.cancelAutoAdvance();
                listenAndWriteFragment.writeTextView.setText(Html.fromHtml(listenAndWriteFragment.answerText, 0));
                // Mode 0 stays 0, and any other mode, such as 1, becomes 2 before applyMode and
                // finishRound run.
                int answerMode = listenAndWriteFragment.answerMode;
                if (answerMode != 0) {
                    answerMode = 2;
                }
                listenAndWriteFragment.answerMode = answerMode;
                listenAndWriteFragment.applyMode(answerMode);
                listenAndWriteFragment.finishRound();
                return false;
            default:
                // The default branch expects a MainCoursesFragment target and does nothing without
                // an activity. Otherwise it adds a CoursesListFragment to the courses container
                // with back and close animations, under the tag courses_all_list_fragment.
                BaseFragment3 appFragment = (MainCoursesFragment) this.target;
                if (appFragment.getActivity() == null) {
                    return false;
                }
                FragmentManager supportFragmentManager = appFragment.getActivity().getSupportFragmentManager();
                // Calling getClass() throws NullPointerException here if the manager is null.
                supportFragmentManager.getClass();
                FragmentTransactionRecord transaction = new FragmentTransactionRecord(supportFragmentManager);
                transaction.setAnimations(AppUtils.getBackAnimation(appFragment.getContext()), AppUtils.getCloseAnimation(appFragment.getContext()), 0, 0);
                transaction.addFragment(R.id.CoursesContentContainer, new CoursesListFragment(), "courses_all_list_fragment", 1);
                transaction.commit(false);
                return false;
        }
    }

    public final void release() {
        byte kind = this.kind;
    }

    /**
     * Hands an activity result to the fragment behind the oldest pending launch. The head of
     * launchedFragments is removed, its who string finds the fragment, and its requestCode is
     * passed along with the result code and data. Nothing happens when the queue is empty or no
     * fragment matches.
     */
    public final void deliverResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        ParcelableLabel pending = (ParcelableLabel) fragmentManager.launchedFragments.pollFirst();
        if (pending != null) {
            String who = pending.who;
            int requestCode = pending.requestCode;
            AppFragment fragment = fragmentManager.fragmentStore.findByWho(who);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, result.resultCode, result.data);
            }
        }
    }

    /**
     * Reads a run of size-prefixed boxes from data between offset and offset + length, each header
     * being a 4-byte size then a 4-byte type. Only cue boxes are opened; others are skipped by
     * size minus 8. Children inside a cue box are read the same way: a settings child builds the
     * cue state, a text child sets the text, and a later child of either type overwrites an
     * earlier one. Each cue box yields one cue, with empty text if it had none, and all cues go to
     * output together as one TimedCues.
     */
    public final void parseCues(byte[] data, int offset, int length, ProgressAnimator progressAnimator, CuesConsumer output) {
        SubtitleCue cue;
        ByteReader byteReader = (ByteReader) this.target;
        // reset gets the end index offset + length, and setPosition then moves to offset. With
        // offset 10 and length 30, reading is limited to bytes 10 through 39.
        byteReader.reset(data, length + offset);
        byteReader.setPosition(offset);
        ArrayList cues = new ArrayList();
        while (byteReader.bytesLeft() > 0) {
            Preconditions4.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", byteReader.bytesLeft() >= 8);
            int boxSize = byteReader.readInt();
            // cue box
            if (byteReader.readInt() == 1987343459) {
                // boxSize includes its own 8-byte header, so a 40-byte box leaves 32 bytes of
                // children.
                int contentSize = boxSize - 8;
                int consumed = 0;
                CharSequence text = null;
                TextState cueState = null;
                while (consumed < contentSize) {
                    Preconditions4.checkArgument("Incomplete vtt cue box header found.", contentSize - consumed >= 8);
                    int childSize = byteReader.readInt();
                    int childType = byteReader.readInt();
                    int payloadSize = childSize - 8;
                    byte[] buffer = byteReader.data;
                    int position = byteReader.position;
                    String tag = TextUtil.TAG;
                    // The payload is decoded straight from the buffer at the current position
                    // before skipBytes moves past it.
                    String payload = new String(buffer, position, payloadSize, StandardCharsets.UTF_8);
                    byteReader.skipBytes(payloadSize);
                    // Progress counts the child's full size, payload plus header, so a 20-byte
                    // child advances consumed by 20.
                    int next = consumed + payloadSize + 8;
                    if (childType == 1937011815) {
                        // cue settings
                        CueBuilder cueBuilder = new CueBuilder();
                        CueTextParser.parseSettings(payload, cueBuilder);
                        cueState = cueBuilder.build();
                    } else if (childType == 1885436268) {
                        // cue text
                        text = CueTextParser.parseText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                    consumed = next;
                }
                if (text == null) {
                    text = "";
                }
                if (cueState != null) {
                    cueState.text = text;
                    cueState.bitmap = null;
                    cue = cueState.toCue();
                } else {
                    Pattern pattern = CueTextParser.PATTERN;
                    CueBuilder emptyBuilder = new CueBuilder();
                    emptyBuilder.text = text;
                    cue = emptyBuilder.build().toCue();
                }
                cues.add(cue);
            } else {
                byteReader.skipBytes(boxSize - 8);
            }
        }
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cues));
    }

    /**
     * Sets responseDelivered under the request's lock, so readers holding that lock see it, then
     * logs the marker. Delivery itself is posted as a ResponseDeliveryRunnable to the
     * HandlerExecutor target.
     */
    public final void enqueue(BaseRequest baseRequest, ApiAdapter apiAdapter, DispatchTask5 dispatchTask5) {
        synchronized (baseRequest.lock) {
            baseRequest.responseDelivered = true;
        }
        baseRequest.addMarker("post-response");
        ((HandlerExecutor) this.target).execute(new ResponseDeliveryRunnable((byte) 4, baseRequest, apiAdapter, dispatchTask5, false));
    }

    /**
     * Resumes the continuation with the error wrapped in ResultFailure; getClass() throws at once
     * if error is null.
     */
    @Override
    public final void onFailure2(Deferred2 deferred2, Throwable error) {
        error.getClass();
        ((CancellableContinuationImpl) this.target).resumeWith(new ResultFailure(error));
    }

    /**
     * Kind 20 empties both static offer lists, then walks the non-null records. A product id
     * matching the fragment's subscription id, ignoring case, adds its default and 50off annual
     * offers to the subscription list. The fixed family id adds them to the family list instead;
     * the subscription test wins if both match. onOffersLoaded runs at the end. Other kinds store
     * the list on the onboarding fragment only when it has at least two entries.
     */
    @Override
    public final void onPurchasesUpdated(ArrayList list) {
        switch (this.kind) {
            case 20:
                CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) this.target;
                // These lists are static, so clearing them affects every CancelFlowFragment.
                CancelFlowFragment.subscriptionOffers.clear();
                CancelFlowFragment.familyOffers.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    PurchaseRecord2 record = (PurchaseRecord2) it.next();
                    if (record != null) {
                        String productId = record.productId;
                        GamePackage info = record.details;
                        if (productId.equalsIgnoreCase(cancelFlowFragment.subscriptionProductId)) {
                            cancelFlowFragment.addSubscriptionOffer(info.getAnnual(), "default");
                            cancelFlowFragment.addSubscriptionOffer(info.getAnnual50Off(), "50off");
                        } else if (productId.equalsIgnoreCase("com.fel.one.family")) {
                            CancelFlowFragment.addFamilyOffer(info.getAnnual(), "default");
                            CancelFlowFragment.addFamilyOffer(info.getAnnual50Off(), "50off");
                        }
                    }
                }
                cancelFlowFragment.onOffersLoaded();
                return;
            default:
                if (list.size() >= 2) {
                    ((OnBoardingFragment) this.target).productIds = list;
                    return;
                }
                return;
        }
    }

    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    /**
     * Kind 20 clears both offer lists and still calls onOffersLoaded, so the fragment is shown
     * empty lists. The value is not read, and other kinds do nothing.
     */
    public final void reset(String value) {
        switch (this.kind) {
            case 20:
                CancelFlowFragment.subscriptionOffers.clear();
                CancelFlowFragment.familyOffers.clear();
                ((CancelFlowFragment) this.target).onOffersLoaded();
                return;
            default:
                return;
        }
    }

    /**
     * Maps a Retrofit response onto the continuation. A successful response with a body resumes
     * with the body. A successful one without a body fails with NullBodyException naming the
     * declaring class and method, and an unsuccessful response fails with HttpException.
     */
    @Override
    public final void onSuccess2(Deferred2 deferred2, ApiResponse response) {
        CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) this.target;
        boolean isSuccessful = response.rawResponse.isSuccessful();
        Object body = response.body;
        if (isSuccessful) {
            if (body != null) {
                cancellableContinuationImpl.resumeWith(body);
                return;
            }
            Object tag = deferred2.request().tag(retrofit2.Invocation.class);
            // A request without an Invocation tag throws here.
            tag.getClass();
            retrofit2.Invocation invocation = (retrofit2.Invocation) tag;
            Method method = invocation.method();
            Class cls = method.getDeclaringClass();
            cancellableContinuationImpl.resumeWith(new ResultFailure(new NullBodyException("Response from " + cls.getName() + '.' + method.getName() + " was null but response body type was declared as non-null")));
            return;
        }
        cancellableContinuationImpl.resumeWith(new ResultFailure(new HttpException(response)));
    }

    /**
     * Leaves target null; the boolean only selects this overload.
     */
    public TaggedDelegate2(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Sets kind 18 and builds the ArrayMap2 that intern reads. checkState fails if key equivalence
     * was already set. Strong keys with strong values and weak keys with strong values each get
     * their own entry helper, and every other strength mix ends in an exception.
     */
    public TaggedDelegate2(MapBuilder mapBuilder) {
        this.kind = (byte) 18;
        Equivalence equivalence = (Equivalence) mapBuilder.keyEquivalence;
        Preconditions4.checkState(equivalence == null, "key equivalence was already set to %s", equivalence);
        mapBuilder.keyEquivalence = BooleanSingleton.INSTANCE;
        mapBuilder.useCustomMap = true;
        WeakValueReference unsetReference = ArrayMap2.UNSET_WEAK_VALUE;
        if (mapBuilder.getKeyStrength() == Strength.STRONG && mapBuilder.getValueStrength() == Strength.STRONG) {
            this.target = new ArrayMap2(mapBuilder, ValueRange.INSTANCE);
            return;
        }
        if (mapBuilder.getKeyStrength() == Strength.WEAK && mapBuilder.getValueStrength() == Strength.STRONG) {
            this.target = new ArrayMap2(mapBuilder, WeakKeyEntryHelper.INSTANCE);
            return;
        }
        boolean valueNotWeak = false;
        if (mapBuilder.getValueStrength() != Strength.WEAK) {
            valueNotWeak = true;
        }
        Preconditions4.checkArgument("Map cannot have both weak and dummy values", valueNotWeak);
        Failures.unreachable();
        throw null;
    }

    /**
     * Kind 4 wraps the handler in the HandlerExecutor that enqueue posts through.
     */
    public TaggedDelegate2(Handler handler) {
        this.kind = (byte) 4;
        this.target = new HandlerExecutor(handler, (byte) 1);
    }
}
