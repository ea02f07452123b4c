/*
 * One class serves many unrelated callback interfaces. Each instance carries a byte type tag and a
 * target object, and most methods cast target to the one class they need, so an instance must be
 * built with the kind of target that matches the callbacks invoked on it. The one-argument
 * constructor creates a fresh target from the tag, while onOptionClick and
 * openNotificationSettings branch on the tag. mergeTree, applyTreeUpdate, updateTree and
 * applyUpdate rebuild a two-part cache state through a ChangeFilter target, and mergeTree feeds
 * applyTreeUpdate, which feeds applyUpdate. addEntry and merge gather chunk indexes in a
 * LinkedHashMap and join them, and onResult stores the receiver that onEvent later sends JSON
 * events to.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements OnOptionClickListener, Dismissable, TextCallback, ClickHandler, ClickListener3, MenuListener, CallbackTarget, BundleEventListener, ResultCallback12, OfferController, TypeConverter, ConsentCallback, SuccessContinuation {
    /**
     * Fixed at construction; it picks the target made by the one-argument constructor and the
     * branch taken in onOptionClick and openNotificationSettings.
     */
    public final byte type;
    /**
     * Its runtime class must match the cast in whichever method is called, or that call fails with
     * a ClassCastException; onResult overwrites it.
     */
    public Object target;
    /**
     * Passed as the event-generator argument of updateChild in applyTreeUpdate.
     */
    public static final AppRatingHelper DEFAULT = new AppRatingHelper((byte) 21);
    /**
     * Declared volatile, so a value written on one thread is seen by readers on other threads.
     */
    public static volatile MultiTypeHandler instance;

    /**
     * For callers that supply the target themselves, for example a fragment or a ChangeFilter.
     */
    public MultiTypeHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Valid only when target is an EmptyScreen; the click asks it to retry.
     */
    @Override
    public final void onClick(View view) {
        ((EmptyScreen) target).retry();
    }

    // Leaves the target unset.
    public MultiTypeHandler(byte type, boolean unused) {
        this.type = type;
    }

    /**
     * Creates its own target from the tag: a main-thread Handler for 12, an AtomicLong for 14
     * (advanced by increment), a configured options object for 17, a LinkedHashMap for 20 (used by
     * addEntry and merge), a plain Object for 25, and a CopyOnWriteArrayList for any other value.
     */
    public MultiTypeHandler(byte type) {
        this.type = type;
        switch (type) {
            case 12:
                this.target = new Handler(Looper.getMainLooper());
                break;
            case 14:
                this.target = new AtomicLong();
                break;
            case 17:
                MutableOptions options = MutableOptions.create();
                this.target = options;
                ConfigOption option1 = TargetOptions.TARGET_CLASS;
                Class targetClass = (Class) options.retrieve(option1, null);
                // The target class may be absent or CameraXHolder; either way it is set to
                // CameraXHolder, and a name is added only if none is present, so an existing name
                // is kept.
                if (targetClass == null || targetClass.equals(CameraXHolder.class)) {
                    options.insert(option1, CameraXHolder.class);
                    ConfigOption option2 = TargetOptions.TARGET_NAME;
                    if (options.retrieve(option2, null) == null) {
                        // The canonical class name plus a dash and a random UUID, so two tag-17
                        // instances get different names.
                        options.insert(option2, CameraXHolder.class.getCanonicalName() + "-" + UUID.randomUUID());
                    }
                } else {
                    // Any other target class is reported to ErrorLogger, and construction does not
                    // complete.
                    ErrorLogger.fail("Invalid target class configuration for ", this, ": ", targetClass);
                    throw null;
                }
                break;
            case 20:
                this.target = new LinkedHashMap();
                break;
            case 25:
                this.target = new Object();
                break;
            default:
                this.target = new CopyOnWriteArrayList();
                break;
        }
    }

    public static AbstractListener fail(TrackSelector trackSelector) {
        new TaggedHolder2((byte) 26);
        trackSelector.getClass();
        throw null;
    }

    private void reset() {
    }

    /**
     * Produces {"name": eventName, "parameters": {...}}, with each bundle key becoming a parameter
     * whose value is whatever Bundle.get returns. For example, "e" with {a=1} gives name "e" and
     * parameters {"a":1}. An empty bundle gives an empty parameters object, and put throws
     * JSONException on a value it rejects, such as a non-finite double.
     */
    public static String buildEventJson(String eventName, Bundle bundle) throws JSONException {
        JSONObject outer = new JSONObject();
        JSONObject inner = new JSONObject();
        for (String key : bundle.keySet()) {
            inner.put(key, bundle.get(key));
        }
        outer.put("name", eventName);
        outer.put("parameters", inner);
        return outer.toString();
    }

    /**
     * Valid only for tag 14, whose target is the AtomicLong; the add is atomic, so concurrent
     * callers lose no counts.
     */
    @Override
    public final void increment() {
        ((AtomicLong) this.target).getAndAdd(1L);
    }

    /**
     * Returns the target as a reflective Type, which convert puts into its error message.
     */
    @Override
    public final Type getType() {
        return (Type) this.target;
    }

    /**
     * Retrofit's CompletableFuture adapter (CompletableFutureCallAdapterFactory): the future the call's answer
     * completes. RemoteCall has no asynchronous send in this build (no network), so the future fails at once and
     * says why.
     */
    @Override
    public final Object convert(RemoteCall call) {
        java.util.concurrent.CompletableFuture future = new java.util.concurrent.CompletableFuture();
        // The future is already failed when returned, so get() on it throws an ExecutionException
        // that wraps this IOException.
        future.completeExceptionally(new java.io.IOException("No network call can be sent for " + getType()));
        return future;
    }

    /**
     * Delegates to the ContentFragment target to close the menu; isVisible is not consulted.
     */
    @Override
    public final void onMenuChanged(MenuBuilder menu, boolean isVisible) {
        ((ContentFragment) this.target).closeMenu(menu);
    }

    @Override
    public final void onResult(BreadcrumbReceiver remoteClient) {
        // Replaces whatever target was held; onEvent reads this receiver later. The isLoggable
        // result is not used.
        this.target = remoteClient;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    /**
     * Refreshes the changed favourite item at the fragment's stored position. Group type 3 goes to
     * the host's group adapter and any other type to its item adapter. A null adapter means no
     * refresh.
     */
    @Override
    public final void dispatchEvent() {
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) this.target;
        PatternScan item = (PatternScan) fragment.item;
        int index = fragment.position;
        int groupType = item.groupType;
        FavoriteMainScreen favoriteMainFragment = (FavoriteMainScreen) fragment.host;
        if (groupType == 3) {
            FavoriteMainAdapter adapter = favoriteMainFragment.groupAdapter;
            if (adapter != null) {
                adapter.refreshItem(index, item);
                return;
            }
            return;
        }
        FavoriteMainAdapter adapter = favoriteMainFragment.itemAdapter;
        if (adapter != null) {
            adapter.refreshItem(index, item);
        }
    }

    /**
     * Sends action code 55 to the ConsentSettingsFragment target.
     */
    @Override
    public final void refresh() {
        ((ConsentSettingsFragment) this.target).handleAction(55);
    }

    /**
     * Casts target according to the tag; every branch returns false.
     */
    @Override
    public final boolean onOptionClick(View view) {
        switch (this.type) {
            case 2: {
                AnswerFragment answerFragment = (AnswerFragment) this.target;
                answerFragment.setState(1);
                // The flag is cleared before seeking, so the seek to -1 happens only once per
                // pending request.
                if (answerFragment.pending) {
                    answerFragment.pending = false;
                    answerFragment.controller.seekTo(-1, 0L);
                }
                return false;
            }
            case 3: {
                AlphabetUpperLowerFragment alphaFragment = (AlphabetUpperLowerFragment) this.target;
                // Acts only when clicks are enabled, checkAndExit passes and index is inside the
                // list, so get cannot go out of bounds. The current letter's case picks the button
                // and code: for 'b' it is the lowercase button and "l", and for 'B' the uppercase
                // button and "u".
                if (alphaFragment.clickEnabled && alphaFragment.checkAndExit() && alphaFragment.index < alphaFragment.capitalSmallList.size()) {
                    alphaFragment.checkAnswer(Character.isLowerCase(((AlphabetEntry) alphaFragment.capitalSmallList.get(alphaFragment.index)).letter)
                                    ? alphaFragment.lowercaseButton
                                    : alphaFragment.uppercaseButton,
                            Character.isLowerCase(((AlphabetEntry) alphaFragment.capitalSmallList.get(alphaFragment.index)).letter) ? "l" : "u", 2);
                }
                return false;
            }
            case 4: {
                GameExitHolder holder = (GameExitHolder) this.target;
                int gameCategory = holder.gameCategory;
                AbstractActivity activity = (AbstractActivity) holder.activity;
                int gameType = activity.gameTypeFlag;
                // Game type 13 finishes the activity whatever the mode. Otherwise mode 1 is
                // checked before game type, so mode 1 with type 14 and category 3 posts a
                // MessageEvent rather than code 6. Without mode 1, type 14 with category 2 or 3
                // posts InputState code 6, and all other cases post code 1.
                if (gameType == 13) {
                    activity.finishWithTransition();
                } else if (holder.mode == 1) {
                    if (gameCategory == 36 || gameCategory == 33) {
                        activity.finishWithTransition();
                    } else {
                        AppEventBus.get().post(new MessageEvent());
                    }
                } else if (gameType == 14 && (gameCategory == 3 || gameCategory == 2)) {
                    AppEventBus.get().post(new InputState(activity.gameId, 6));
                } else {
                    UserSettings settings = activity.appSettings;
                    // Group data is refreshed first only when settings exist and ch equals 1.
                    if (settings != null && settings.ch == 1) {
                        AppUtils.refreshGroupData(activity);
                    }
                    AppEventBus.get().post(new InputState(activity.gameId, 1));
                }
                return false;
            }
            case 9: {
                EndGameAchievementFragment endGame = (EndGameAchievementFragment) this.target;
                // The reset runs on a new thread, so the click returns without waiting for it.
                new Thread(new ResetRunnable2(endGame, (byte) 4)).start();
                return false;
            }
            case 19: {
                ShareSheetDialog dialog = (ShareSheetDialog) this.target;
                // Any exception from close is swallowed, so the share callback below still runs.
                try {
                    dialog.close(false, false);
                } catch (Exception ignored) {
                }
                TaggedDispatcher shareUi = dialog.shareHolder;
                // Both the holder and its payload may be null; onClosed is called only when both
                // exist.
                if (shareUi != null) {
                    ShareCallback ui = (ShareCallback) shareUi.payload;
                    if (ui != null) {
                        ui.onClosed();
                    }
                }
                return false;
            }
            case 28: {
                CompoundButton checkBox = (CheckBox) this.target;
                // Flips the CheckBox target's checked state.
                checkBox.setChecked(!checkBox.isChecked());
                return false;
            }
            default:
                ((DialogManager) this.target).setOpen(false);
                return false;
        }
    }

    @Override
    public final void openNotificationSettings() {
        // Tag 6 does nothing; any other tag treats target as a NotificationPrompt.
        switch (this.type) {
            case 6:
                break;
            default:
                NotificationPrompt settings = (NotificationPrompt) this.target;
                StreakGoalFragment fragment = (StreakGoalFragment) settings.host;
                // Skipped when the fragment has no context, since both the package name and
                // startActivity need one.
                if (fragment.getContext() != null) {
                    fragment.pendingEnable = true;
                    // useChannel opens the settings of the "StreakGoal" channel, otherwise the
                    // app-wide notification settings; both intents name this app's package.
                    Intent intent = settings.useChannel
                            ? new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
                                    .putExtra("android.provider.extra.APP_PACKAGE", fragment.getContext().getPackageName())
                                    .putExtra("android.provider.extra.CHANNEL_ID", "StreakGoal")
                            : new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                    .putExtra("android.provider.extra.APP_PACKAGE", fragment.getContext().getPackageName());
                    fragment.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public final void showFragment() {
        // Builds a ConsentFragment and gives it a default config if it has none. This handler is
        // set as the config's delegate through a ListenerHolder, on-boarding is turned off, and
        // the fragment replaces the target's child container content.
        ScreenConfig fragment = new ConsentFragment();
        ListenerHolder listener = new ListenerHolder(this, (byte) 21);
        ChallengeWords config = fragment.config;
        if (config == null) {
            config = new ChallengeWords((byte) 22, false);
            fragment.config = config;
        }
        config.delegate = listener;
        fragment.isOnBoarding = false;
        FragmentStack childManager = ((ConsentSettingsFragment) this.target).getChildFragmentManager();
        childManager.getClass();
        FragmentCommit transaction = new FragmentCommit(childManager);
        transaction.replace(R.id.frame_content_container, fragment, null);
        transaction.commit(false);
    }

    // The cancel flow's footer button starts the game; "no thanks" goes on to step 4.
    @Override
    public final void onPrimaryAction() {
        startGame();
    }

    @Override
    public final void onSkip() {
        pause();
    }

    @Override
    public final void startGame() {
        // Reaches the outer CancelFlowFragment through the target's presenter; it returns without
        // doing anything when that fragment has no activity.
        CancelFlowFragment outer = (CancelFlowFragment) ((CancelFlowFragment2) this.target).presenter.target;
        ArrayList dialogBtns = CancelFlowFragment.subscriptionOffers;
        BaseActivity activity = outer.getActivity();
        if (activity == null) {
            return;
        }
        int gameCode = AppUtils.getCurrentCourseCode(activity);
        // The start is logged and the pending payload saved before the game launches with
        // arguments 2 and 0.
        outer.logEvent("game_started", null, null);
        outer.savePendingPayload();
        outer.startGameFromReview(activity, gameCode, 2, 0);
    }

    @Override
    public final void pause() {
        ((CancelFlowFragment2) this.target).presenter.setStep(4);
    }

    /**
     * Entries are keyed by their first time value, and entries with no times are dropped. If two
     * entries both start at time 0, the second is ignored, so the first wins. Tag 20's
     * LinkedHashMap keeps insertion order, which merge relies on.
     */
    public final void addEntry(ChunkIndex entry) {
        Map map = (LinkedHashMap) this.target;
        long[] timestamps = entry.times;
        if (timestamps.length > 0 && !map.containsKey(timestamps[0])) {
            map.put(entry.times[0], entry);
        }
    }

    @Override
    public final Object read2(Completer context) {
        // Returns a PendingResult tied to the completer, after adding a ListenerHolder that wraps
        // it as a listener on that completer.
        PendingResult continuation = new PendingResult(context);
        context.addListener(new ListenerHolder(continuation, (byte) 20));
        return continuation;
    }

    @Override
    public final void onEvent(String name, Bundle bundle) {
        // Does nothing until onResult has stored a receiver. Each event is serialized by
        // buildEventJson, prefixed "$A$:" and queued on the disk-write worker with the
        // milliseconds elapsed since the client's start time. A JSONException drops the event
        // without notice.
        BreadcrumbReceiver remoteClient = (BreadcrumbReceiver) this.target;
        if (remoteClient != null) {
            try {
                String json = "$A$:" + buildEventJson(name, bundle);
                AnalyticsClient analytics = remoteClient.client;
                analytics.getClass();
                long elapsed = System.currentTimeMillis() - analytics.startTime;
                ((SerialWorker) analytics.workers.diskWrite).submit(new DispatchTask6(analytics, elapsed, json, (byte) 1));
            } catch (JSONException ignored) {
            }
        }
    }

    public final ActionHolder2 mergeTree(ActionHolder2 state, ChildKey nameFilter,
                                         CompoundWrite optName, ActionHolder2 children,
                                         Entry childTree, boolean semaphore,
                                         RangeCallback interceptor) {
        // Applies a compound write to the secondary cache of state, child by child, and returns
        // the new state. An empty secondary cache that is not complete returns state unchanged.
        CacheNode side = (CacheNode) state.secondary;
        if (((SnapshotMapper) side.indexedNode).node.isEmpty() && !side.complete) {
            return state;
        }
        Entry explicitSet = (Entry) optName.root.value;

        // A non-empty nameFilter path nests optName under that path before it is split.
        CompoundWrite compound = nameFilter.isEmpty()
                ? optName
                : CompoundWrite.EMPTY.mergeWith(nameFilter, optName);

        Entry descendant = ((SnapshotMapper) side.indexedNode).node;
        compound.getClass();
        HashMap deps = new HashMap<>();
        // Splits the compound write into one CompoundWrite per top-level child key.
        for (Map.Entry e : (Iterable<Map.Entry>) compound.root.children) {
            deps.put((Codec) e.getKey(), new CompoundWrite((PathTree) e.getValue()));
        }

        // Children already present in the cached node are applied first, the others afterwards.
        Iterator iter = deps.entrySet().iterator();
        // Each applyTreeUpdate call receives the previous result, so later children see earlier
        // updates.
        ActionHolder2 accumulator = state;
        while (iter.hasNext()) {
            Map.Entry pair = (Map.Entry) iter.next();
            Codec key = (Codec) pair.getKey();
            if (descendant.hasChild(key)) {
                Entry rhs = descendant.child(key);
                // applyTo overlays the child's writes on its cached value.
                Entry merged = ((CompoundWrite) pair.getValue()).applyTo(rhs);
                accumulator = applyTreeUpdate(accumulator,
                        new ChildKey(key), merged,
                        children, childTree, semaphore, interceptor);
            }
        }

        for (Map.Entry pair : (Set<Map.Entry>) deps.entrySet()) {
            Codec key = (Codec) pair.getKey();
            CompoundWrite writer = (CompoundWrite) pair.getValue();
            // active is true when the secondary cache lacks the key and the write sets no value at
            // the child's own root; such keys are skipped.
            boolean active = !side.hasChild(key) && (Entry) writer.root.value == null;
            // The second pass handles only keys missing from the cached node, and applies the
            // write to descendant.child(key) as the base.
            if (!descendant.hasChild(key) && !active) {
                Entry rhs = descendant.child(key);
                Entry merged = ((CompoundWrite) pair.getValue()).applyTo(rhs);
                accumulator = applyTreeUpdate(accumulator,
                        new ChildKey(key), merged,
                        children, childTree, semaphore, interceptor);
            }
        }
        return accumulator;
    }

    public final ActionHolder2 applyTreeUpdate(ActionHolder2 state, ChildKey name,
                                               Entry payload, ActionHolder2 children,
                                               Entry childTree, boolean semaphore,
                                               RangeCallback interceptor) {
        // Writes payload at path name into the secondary cache through the ChangeFilter target. It
        // rebuilds the state with the original primary cache and passes the result to applyUpdate
        // for the primary side.
        CacheNode side = (CacheNode) state.secondary;
        SnapshotMapper nav = (SnapshotMapper) side.indexedNode;

        ChangeFilter strategy = (ChangeFilter) this.target;
        // When semaphore is false, the filter's indexed variant is used in place of the target.
        if (!semaphore) {
            strategy = strategy.indexedFilter();
        }

        SnapshotMapper fromIO;
        // An empty path replaces the whole node.
        if (name.isEmpty()) {
            KeyedComparator idx = strategy.getIndex();
            SnapshotMapper newState = new SnapshotMapper(payload, idx);
            fromIO = strategy.updateFullNode(nav, newState, null);
        } else if (strategy.filtersNodes() && !side.filtered) {
            Codec primary = name.getFront();
            ChildKey remaining = name.popFront();
            Entry existing = nav.node.child(primary);
            Entry updated = existing.updateChild(remaining, payload);
            fromIO = strategy.updateFullNode(nav, nav.withChild(primary, updated), null);
        } else {
            Codec primary = name.getFront();
            // A path longer than one segment that the cache does not include is ignored, and state
            // is returned unchanged.
            if (!side.includesPath(name) && name.size() > 1) {
                return state;
            }
            ChildKey remaining = name.popFront();
            Entry existing = nav.node.child(primary);
            Entry updated = existing.updateChild(remaining, payload);
            if (primary.equals(Codec.PRIORITY_KEY)) {
                fromIO = strategy.updatePriority((SnapshotMapper) side.indexedNode, updated);
            } else {
                fromIO = strategy.updateChild((SnapshotMapper) side.indexedNode, primary, updated, remaining, DEFAULT, null);
            }
        }

        // The new cache is complete if the old one was or if the whole node was replaced.
        boolean reachedServer = side.complete || name.isEmpty();

        ActionHolder2 result = new ActionHolder2((byte) 25, (CacheNode) state.primary,
                new CacheNode(fromIO, reachedServer, strategy.filtersNodes()), false);

        // A DispatchHolder built from children, the new state and childTree serves as the caption
        // filter for applyUpdate.
        return applyUpdate(result, name, children,
                new DispatchHolder(children, result, childTree, (byte) 18),
                interceptor);
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder featureId) {
        // Forwards to the window callback with the fixed feature id 108 when one is set; true is
        // returned either way.
        Window.Callback callback = ((ContentFragment) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, featureId);
        }
        return true;
    }

    public final ActionHolder2 updateTree(ActionHolder2 state, ChildKey key, Entry newChild,
                                          ActionHolder2 writeId, Entry existing, RangeCallback delegate) {
        // Writes newChild at key into the primary cache through the ChangeFilter target. It
        // returns the updated state, or state itself when nothing changes.
        ChangeFilter strategy = (ChangeFilter) this.target;
        CacheNode viewCache = (CacheNode) state.primary;
        boolean complete = viewCache.complete;
        SnapshotMapper cached = (SnapshotMapper) viewCache.indexedNode;
        DispatchHolder eventGen = new DispatchHolder(writeId, state, existing, (byte) 18);

        // An empty key replaces the whole node, and the cache is marked complete.
        if (key.isEmpty()) {
            KeyedComparator index = strategy.getIndex();
            SnapshotMapper newSnap = new SnapshotMapper(newChild, index);
            SnapshotMapper merged = strategy.updateFullNode(cached, newSnap, delegate);
            return state.withSettings(merged, true, strategy.filtersNodes());
        }

        Codec primary = key.getFront();
        // A priority change keeps the old completeness and filtered flag.
        if (primary.equals(Codec.PRIORITY_KEY)) {
            SnapshotMapper cached2 = (SnapshotMapper) viewCache.indexedNode;
            SnapshotMapper coerced = strategy.updatePriority(cached2, newChild);
            return state.withSettings(coerced, complete, viewCache.filtered);
        }

        ChildKey remaining = key.popFront();
        Entry existingNode = cached.node.child(primary);
        Entry replacement = newChild;
        // For a deeper path, the child's base comes from the primary cache if it holds it.
        // Otherwise writeId computes it from existing, wrapped as a complete cache with the
        // default index, or from the secondary cache when existing is null.
        if (!remaining.isEmpty()) {
            if (viewCache.hasChild(primary)) {
                Entry bottom = ((SnapshotMapper) viewCache.indexedNode).node;
                replacement = bottom.child(primary);
            } else {
                CacheNode fallback = existing != null
                        ? new CacheNode(new SnapshotMapper(existing, DefaultIndex.INSTANCE), true, false)
                        : (CacheNode) state.secondary;
                replacement = writeId.getOrCompute(primary, fallback);
            }

            if (replacement != null) {
                // A nested priority update is not applied when the parent node at that path is
                // empty.
                if (!remaining.back().equals(Codec.PRIORITY_KEY) || !replacement.childAt(remaining.getParent()).isEmpty()) {
                    replacement = replacement.updateChild(remaining, newChild);
                }
            } else {
                // With no base available, the child becomes the empty node.
                replacement = Charset2.EMPTY;
            }
        }

        // An equal child short-circuits and returns the same state object.
        if (!existingNode.equals(replacement)) {
            SnapshotMapper updated = strategy.updateChild(cached, primary, replacement, remaining, eventGen, delegate);
            return state.withSettings(updated, complete, strategy.filtersNodes());
        }
        return state;
    }

    @Override
    public final void onText(String result) {
        // Acts only while the weakly held context is still alive. A result of "100", in any letter
        // case, saves handler.code as the user mail before the result is passed on.
        TaskCompletionHandler2 handler = (TaskCompletionHandler2) this.target;
        Reference<?> contextRef = (WeakReference<?>) handler.context;
        BaseAuthActivity activity = (BaseAuthActivity) handler.source;
        if (contextRef.get() != null) {
            activity.hideProgress();
            if (result.equalsIgnoreCase("100")) {
                AppPreferences.setUserMail((Context) contextRef.get(), (String) handler.code);
            }
            activity.handleEmailVerificationResult(2, (Context) contextRef.get(), result);
        }
    }

    @Override
    public final Task then(Object settings) {
        // A null settings value yields an already completed null task. Otherwise the controller is
        // prepared, all reports are sent using the background worker, and sendResult is set to
        // null. trySetResult leaves a result that is already set untouched.
        CrashlyticsSettings appSettings = (CrashlyticsSettings) settings;
        ApiClient client = (ApiClient) this.target;
        if (appSettings == null) {
            return Tasks.forResult(null);
        }
        CrashController controller = (CrashController) client.controller;
        CrashFilter appData = CrashController.FILE_FILTER;
        controller.prepare();
        CrashTaskHolder handler = (CrashTaskHolder) controller.workers.background;
        controller.reportSender.sendAll(null, handler);
        controller.sendResult.trySetResult(null);
        return Tasks.forResult(null);
    }

    // apply subtree to the snapshot
    public final ActionHolder2 applyUpdate(ActionHolder2 src, ChildKey displayType,
                                           ActionHolder2 extractor, RangeFilter caption, RangeCallback mapper) {
        // Recomputes the primary cache for path displayType from the secondary cache and the
        // pending writes held in extractor.
        ChangeFilter strategy = (ChangeFilter) this.target;

        CacheNode snapState = (CacheNode) src.primary;
        SnapshotMapper currentSnap = (SnapshotMapper) snapState.indexedNode;

        CacheNode pathState = (CacheNode) src.secondary;
        SnapshotMapper pathSnap = (SnapshotMapper) pathState.indexedNode;

        // If the writes already hold an entry at this path, state is returned as it is.
        if (extractor.lookupEntry(displayType) != null) {
            return src;
        }

        SnapshotMapper newSnap = currentSnap;
        boolean newComplete;

        if (displayType.isEmpty()) {
            Entry newRoot;
            // For a filtered secondary cache, the writes are merged over the cached value if it is
            // a ValueNode, else over the empty node. Otherwise the complete event cache is
            // calculated from the write tree at extractor's path with no exclusions.
            if (pathState.filtered) {
                Entry src2 = src.getCachedValue();
                Entry fallback = src2 instanceof ValueNode ? src2 : Charset2.EMPTY;
                newRoot = extractor.mergeWith(fallback);
            } else {
                Entry src3 = src.getCachedValue();
                List<Object> empty = Collections.emptyList();
                WriteTree cache = (WriteTree) extractor.secondary;
                ChildKey path = (ChildKey) extractor.primary;
                newRoot = cache.calcCompleteEventCache(path, src3, empty, false);
            }
            KeyedComparator idx = strategy.getIndex();
            SnapshotMapper rootSnap = new SnapshotMapper(newRoot, idx);
            SnapshotMapper committed = strategy.updateFullNode(currentSnap, rootSnap, mapper);
            newSnap = committed;
        } else {
            Codec primary = displayType.getFront();
            // A priority path takes the write result for the secondary node, and updatePriority
            // runs only when that result is non-null.
            if (primary.equals(Codec.PRIORITY_KEY)) {
                Entry eventNode = currentSnap.node;
                Entry patchedRoot = extractor.putIfAbsent(displayType, pathSnap.node);
                if (patchedRoot != null) {
                    newSnap = strategy.updatePriority(currentSnap, patchedRoot);
                }
            } else {
                ChildKey remaining = displayType.popFront();
                Entry potentialChild;
                // When the primary cache has the child, the write result computed against the
                // secondary node is patched in under remaining; a null result leaves the child as
                // it is.
                if (snapState.hasChild(primary)) {
                    Entry currentChild = pathSnap.node;
                    Entry eventNode = currentSnap.node;
                    Entry newChild = extractor.putIfAbsent(displayType, currentChild);
                    Entry base = currentSnap.node;
                    if (newChild != null) {
                        potentialChild = base.child(primary).updateChild(remaining, newChild);
                    } else {
                        potentialChild = base.child(primary);
                    }
                } else {
                    // Otherwise the child is computed from the writes and the secondary cache.
                    potentialChild = extractor.getOrCompute(primary, pathState);
                }
                // A null child leaves the snapshot unchanged.
                if (potentialChild != null) {
                    newSnap = strategy.updateChild(currentSnap, primary, potentialChild, remaining, caption, mapper);
                }
            }
        }

        // The result stays incomplete only when the old primary cache was incomplete and a
        // sub-path was updated; a root update marks it complete.
        if (!snapState.complete && !displayType.isEmpty()) {
            newComplete = false;
        } else {
            newComplete = true;
        }

        boolean isHidden = strategy.filtersNodes();
        return src.withSettings(newSnap, newComplete, isHidden);
    }

    /**
     * Joins all stored ChunkIndexes, in insertion order, into one ChunkIndex field by field. For
     * example, sizes [1,2] and [3] give [1,2,3], and offsets, durations and times are joined the
     * same way. An empty map gives an empty sizes array.
     */
    public final ChunkIndex merge() {
        Map map = (LinkedHashMap) this.target;

        ArrayList list = new ArrayList();
        ArrayList list2 = new ArrayList();
        ArrayList list3 = new ArrayList();
        ArrayList list4 = new ArrayList();
        for (ChunkIndex block : (Collection<ChunkIndex>) map.values()) {
            list.add(block.sizes);
            list2.add(block.offsets);
            list3.add(block.durations);
            list4.add(block.times);
        }

        int[][] arr1 = (int[][]) list.toArray(new int[list.size()][]);
        // The total is summed as a long, so a sum above Integer.MAX_VALUE is caught by the check
        // below instead of wrapping.
        long total = 0L;
        for (int[] a : arr1) {
            total += a.length;
        }
        int totalInt = (int) total;
        Preconditions4.check(total, "the total number of elements (%s) in the arrays must fit in an int", totalInt == total);
        int[] out = new int[totalInt];
        int pos = 0;
        // Each array is copied at the running offset pos, which keeps the blocks in map order.
        for (int[] a : arr1) {
            System.arraycopy(a, 0, out, pos, a.length);
            pos += a.length;
        }

        return new ChunkIndex(out,
                LongArrays.concat((long[][]) list2.toArray(new long[list2.size()][])),
                LongArrays.concat((long[][]) list3.toArray(new long[list3.size()][])),
                LongArrays.concat((long[][]) list4.toArray(new long[list4.size()][])));
    }

    // CallbackTarget's hook: no kind of this class asks for a database token, so no token failure reaches it.
    @Override
    public final void handle(String message) {
    }
}
