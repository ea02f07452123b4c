/*
 * Packs many small, unrelated state objects into one class. Each constructor sets the byte kind
 * and decides what first, second, third and enabled hold, and each method casts those fields to
 * the types its own kind stored, so it works only on a holder built for that kind. Kind 12 is a
 * query over a repository path whose builders (startAt, equalToOne, limitToFirst, limitToLast,
 * orderByChild) copy the QueryParams, validate the copy and return a new holder without changing
 * the receiver. Other kinds act as a serial task queue, a cached string preference, a key map
 * written on a disk-write executor, a disk cache editor, a job request builder, a name/value
 * toString builder, a media output wrapper, an observer that switches to a fallback, and click and
 * purchase callbacks for quiz and cancel-flow screens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Html;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.work.OverwritingInputMerger;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/**
 * Implements six listener and output interfaces; each interface's methods make sense only for the
 * kind that stored the matching collaborator in the fields they cast.
 */
public class StateHolder3 implements OnOptionClickListener, PurchaseListener, Startable, ItemObserver, MediaOutput, ValueObserver
{
    public static HandlerThread sharedThread;
    public static Handler sharedHandler;
    /**
     * Set once by a constructor; toString tests it for 9, and otherwise it records which layout
     * the other four fields follow.
     */
    public final byte kind;
    /**
     * Meaning depends on kind: the repository for 12, the preference key for 22, the lock object
     * for 17, the count array for 5, the downstream observer for 10, the dialog for the postShow
     * pair.
     */
    public Object    first;
    /**
     * Per-kind flag: running for the task queue (17), value loaded for the preference (22),
     * already ordered for queries (12), no item seen yet for the fallback observer (10), internal
     * for the key map (18).
     */
    public boolean   enabled;
    public Object    second;
    public Object    third;

    /**
     * Kind 20: host in third, store in first, entry array in second, flag in enabled.
     */
    public StateHolder3(RequestHost host, ContentStore store, StoreEntry[] entries, boolean flag) {
        kind = 20;
        this.third = host;
        this.first = store;
        this.second = entries;
        this.enabled = flag;
    }

    /**
     * Takes the kind last and puts host into third; the constructor taking the kind first fills
     * first, second and third in argument order instead, so calls to the two are not
     * interchangeable.
     */
    public StateHolder3(Object host, Object firstValue, boolean flag, Object secondValue, byte kind) {
        this.kind = kind;
        third = host;
        first = firstValue;
        enabled = flag;
        second = secondValue;
    }

    /**
     * Kind 22 is a lazily read string preference; the key must pass StringChecks.notEmpty before
     * it is stored, and getValue reads it at most once until cached.
     */
    public StateHolder3(PersistedConfig store, String key) {
        kind = 22;
        this.third = store;
        StringChecks.notEmpty(key);
        this.first = key;
    }

    /**
     * Kind 10 forwards items to downstream and, when the source completes with no item seen,
     * subscribes once to the fallback; third is the atomic slot holding the current subscription,
     * replaced by onAttach.
     */
    public StateHolder3(ItemObserver downstream, SingleValue fallback) {
        kind = 10;
        this.first = downstream;
        this.second = fallback;
        // True means no item has arrived yet, which is the case where onDone switches to the
        // fallback.
        enabled = true;
        third = new DisposableSlot((byte) 2);
    }

    // Kind 8 is the store's repair-streak countdown of one row: second holds the row's view holder
    // and adapter, third the once-a-second timer task (DispatchTask4 kind 6), which runs while
    // enabled is set.
    public StateHolder3(ActionHolder2 source) {
        kind = 8;
        // Bound to the main looper, so the timer task posted here runs on the UI thread where the
        // row's views live.
        first = new Handler(Looper.getMainLooper());
        enabled = false;
        third = new DispatchTask4(this, (byte) 6);
        this.second = source;
    }

    /**
     * Kind 16 wraps a media output and swaps type-3 tracks for TranscodingTrack wrappers built
     * with the parser factory; third caches those wrappers by track id.
     */
    public StateHolder3(MediaOutput output, SubtitleParserFactory parserFactory) {
        kind = 16;
        this.first = output;
        this.second = parserFactory;
        third = new SparseArray<>();
    }

    /**
     * Kind 0 uses two loopers: third wraps a handler on looper for its own work, and the
     * ChangeReceiver in second delivers to listener through a handler on listenerLooper.
     */
    public StateHolder3(BaseActivity2 activity, Looper looper, Looper listenerLooper, ChangeListener listener) {
        kind = 0;
        // Keeps the application context rather than the activity, so the holder does not hold the
        // activity alive.
        first = activity.getApplicationContext();
        third = new HandlerWrapper(new Handler(looper, null));
        second = new ChangeReceiver(this, new HandlerWrapper(new Handler(listenerLooper, null)), listener);
    }

    /**
     * Kind 11 builds a job request for workerClass: first is a fresh random id, second the job
     * spec, third a tag set holding the worker class name.
     */
    public StateHolder3(Class workerClass) {
        kind = 11;
        UUID uuid = UUID.randomUUID();
        this.first = uuid;
        // The spec's id is the string form of the id in first, so the two match until build
        // replaces both.
        second = new JobSpec(Objects.requireNonNull(((UUID) this.first).toString()), 0, workerClass.getName(), null, null, null, 0L, 0L, 0L,
                null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 1048570, 0);
        third = SetHelper.setOf(new String[]{workerClass.getName()});
        ((JobSpec) second).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 13 with a key and a reader; the source slot in third starts empty.
     */
    public StateHolder3(String key, EntryReader reader) {
        kind = 13;
        enabled = false;
        this.first = key;
        this.second = reader;
        third = null;
    }

    /**
     * Kind 12 root query: the repository in first, the path in second, default params in third;
     * enabled records that an orderBy has already been applied.
     */
    public StateHolder3(Repository repository, ChildKey path) {
        kind = 12;
        this.first = repository;
        this.second = path;
        third = QueryParams.DEFAULT;
        enabled = false;
    }

    // Kind 12 as a query built on a repo (RunnableTask2's listen on a reference): listening to its value
    // registers the listener with the repo, which keeps it; the repo never connects, so nothing calls it.
    public final void listen(Object listener) {
        ((FirestoreWriter) this.first).addCallback(listener);
    }

    /**
     * Also kind 13, but only third is filled, with the source; key and reader stay null.
     */
    public StateHolder3(EntrySource source) {
        kind = 13;
        enabled = false;
        first = null;
        second = null;
        this.third = source;
    }

    /**
     * Kind 7: start re-arms a garbage-collection timer on the scheduler in first, with the
     * collector in second and the store in third.
     */
    public StateHolder3(LocalStore store, AsyncScheduler scheduler, CacheCollector collector) {
        kind = 7;
        this.third = store;
        enabled = false;
        this.first = scheduler;
        this.second = collector;
    }

    public StateHolder3(String className) {
        kind = 9;
        // Kind 9 collects name/value nodes for toString: second is a header node that is never
        // printed and third the tail, both the same node at first so the first append links
        // straight after the header.
        third = second = new FetchOptions((byte) 1);
        enabled = false;
        this.first = className;
    }

    /**
     * Kind 15: sink in first, store in second, and a StateCallback bound to this holder in third.
     */
    public StateHolder3(ContentStore store, EventSink sink) {
        kind = 15;
        third = new StateCallback(this, (byte) 3);
        this.second = store;
        this.first = sink;
    }

    /**
     * Kind 18 keeps keys in a KeyValueMap sized 8192 when internal, else 1024; putKey sets the
     * mark on first when a put changes the map, and second holds the one pending write task, or
     * null when none is queued.
     */
    public StateHolder3(ReportTask2 store, boolean internal) {
        kind = 18;
        this.third = store;
        second = new AtomicReference<>(null);
        this.enabled = internal;
        KeyValueMap keys = new KeyValueMap(internal ? 8192 : 1024);
        first = new AtomicMarkableReference<>(keys, false);
    }

    /**
     * Kind-first constructor used by the query builders to return new kind-12 holders carrying
     * copied params.
     */
    public StateHolder3(byte kind, Object firstValue, Object secondValue, Object thirdValue, boolean flag) {
        this.kind = kind;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
        enabled = flag;
    }

    /**
     * Kind 5: three parallel arrays of length count holding the counters, the last active state
     * seen for each, and the change codes reported by collectChanges.
     */
    public StateHolder3(int count) {
        kind = 5;
        first = new long[count];
        second = new boolean[count];
        third = new int[count];
    }

    /**
     * Kind 2 is the editor of one cache entry: third is the cache, first the entry being edited.
     */
    public StateHolder3(DiskCache cache, CacheEntry entry) {
        kind = 2;
        this.third = cache;
        this.first = entry;
        // second is null for an already readable entry. Otherwise it holds 1 written flag, for
        // slot 0, which getFile marks.
        second = entry.readable ? null : new boolean[1];
    }

    public StateHolder3(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 4: two 4x4 float matrices of 16 values each and a rotation state.
            case 4:
                first = new float[16];
                second = new float[16];
                this.third = new RotationState();
                return;
            // Kind 14 stores nothing but a set flag.
            case 14:
                enabled = true;
                return;
            // Kind 17 is the serial task queue: first is the lock, second the queue of waiting
            // tasks, third an atomic reference.
            case 17:
                first = new Object();
                second = new ArrayDeque<>();
                this.third = new AtomicReference<>();
                return;
            // Kind 21: an empty list, the default parser entry and an empty map, with enabled
            // clear.
            case 21:
                {
                    first = new ArrayList<>();
                    // When FipsChecker.fipsOnly is set, second stays null instead of holding
                    // ParserRegistry.DEFAULT.
                    boolean fipsOnly = FipsChecker.fipsOnly;
                    ParserEntry entry = null;
                    if (!fipsOnly) {
                        try {
                            if (false) {
                                throw (GeneralSecurityException) null;
                            }
                            entry = ParserRegistry.DEFAULT;
                        } catch (GeneralSecurityException e) {
                            ErrorUtils.propagate(e);
                            throw null;
                        }
                    }
                    second = entry;
                    this.third = new HashMap<>();
                    enabled = false;
                    return;
                }
            // Any other kind: nine SparseIntArray slots, an empty list and a FrameMetricsListener
            // bound to this holder, with enabled set.
            default:
                first = new SparseIntArray[9];
                second = new ArrayList<>();
                this.third = new FrameMetricsListener(this);
                enabled = true;
                return;
        }
    }

    // A query's params as RunnableTask2 builds them (QueryOptions) carry only the index they order by, which any
    // index passes; there are no endpoints or limit to check.
    public static void validate(QueryOptions params) {
        // Objects.requireNonNull throws a NullPointerException carrying this message when no index
        // is set.
        java.util.Objects.requireNonNull(params.index, "A query orders by an index");
    }

    /**
     * Rejects params with start, end and limit all set unless viewFromMode is nonzero;
     * limitToFirst sets it to 1 and limitToLast to 2, so a limit made by either passes, while
     * start, end and a limit with mode 0 fail. Any query lacking one of the three passes.
     */
    public static void validateLimit(QueryParams params) {
        if (params.hasStart() && params.hasEnd() && params.hasLimit()) {
            if (params.hasLimit() && params.viewFromMode != 0) {
                return;
            }
            ArgChecks.fail("Can't combine startAt(), startAfter(), endAt(), endBefore(), and limit(). Use limitToFirst() or limitToLast() instead");
        }
    }

    /**
     * Checks endpoints only for key ordering and priority ordering; any other ordering, such as
     * ChildOrdering, passes untouched. Failures go through ArgChecks.fail and return.
     */
    public static void validateEndpoints(QueryParams params) {
        if (params.filter.equals(KeyOrdering.INSTANCE)) {
            if (params.hasStart()) {
                if (!params.hasStart()) {
                    ArgChecks.fail("Cannot get index start value if start has not been set");
                    return;
                }
                Entry startValue = params.startValue;
                if (!params.hasStart()) {
                    ArgChecks.fail("Cannot get index start name if start has not been set");
                    return;
                }
                Codec startName = params.startName;
                Codec minName = Codec.MIN_KEY;
                // A null start name counts as MIN_KEY, so a string start with no name passes;
                // startAt(1.0) under key ordering fails because its value is a DoubleNode, not a
                // StringNode.
                if (!(startName == null ? minName : startName).equals(minName) || !(startValue instanceof StringNode)) {
                    ArgChecks.fail("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                    return;
                }
            }
            if (params.hasEnd()) {
                if (!params.hasEnd()) {
                    ArgChecks.fail("Cannot get index end value if start has not been set");
                    return;
                }
                Entry endValue = params.endValue;
                if (!params.hasEnd()) {
                    ArgChecks.fail("Cannot get index end name if start has not been set");
                    return;
                }
                Codec endName = params.endName;
                Codec maxName = Codec.MAX_KEY;
                // The end mirrors the start, with a null end name counted as MAX_KEY.
                if (!(endName == null ? maxName : endName).equals(maxName) || !(endValue instanceof StringNode)) {
                    ArgChecks.fail("You must use startAt(String value), startAfter(String value), endAt(String value), endBefore(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
                    return;
                }
            }
        } else if (params.filter.equals(PriorityOrdering.INSTANCE)) {
            // Under priority ordering each endpoint that is set must pass
            // PriorityChecks.isValidPriority; an unset endpoint is not checked.
            if (params.hasStart()) {
                if (!params.hasStart()) {
                    ArgChecks.fail("Cannot get index start value if start has not been set");
                    return;
                }
                if (!PriorityChecks.isValidPriority(params.startValue)) {
                    ArgChecks.fail("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
                    return;
                }
            }
            // No end set: the priority checks are done.
            if (!params.hasEnd()) {
                return;
            }
            if (!params.hasEnd()) {
                ArgChecks.fail("Cannot get index end value if start has not been set");
                return;
            }
            if (PriorityChecks.isValidPriority(params.endValue)) {
                return;
            }
            ArgChecks.fail("When using orderByPriority(), values provided to startAt(), startAfter(), endAt(), endBefore(), or equalTo() must be valid priorities.");
            return;
        }
    }

    // Builds a rotation about the Y axis from the source matrix's third column.
    public static void setYawRotation(float[] out, float[] source) {
        // Starts from identity so the Y column, Y row and translation keep identity values and
        // only the four X/Z cells are overwritten.
        Matrix.setIdentityM(out, 0);
        float zz = source[10];
        float zx = source[8];
        // The X and Z parts are normalised by their length. Example: source[8] = 3 and source[10]
        // = 4 give length 5, so out[0] and out[10] are 0.8, out[2] is 0.6 and out[8] is -0.6.
        float length = (float) Math.sqrt(zx * zx + zz * zz);
        float cos = out[0] = source[10] / length;
        float sinSource = source[8];
        out[2] = sinSource / length;
        out[8] = -sinSource / length;
        out[10] = cos;
    }

    /**
     * Passes this editor to the cache with false, so the edit ends without being committed.
     */
    public final void abort() throws IOException {
        ((DiskCache)this.third).completeEdit(this, false);
    }

    /**
     * Under the registry lock, files the request under its own key and, for a non-default query,
     * also under the default query key for the same path, so a lookup by either key finds it; the
     * registration task is scheduled on the repository after the lock is released.
     */
    public final void addEntry(final AddRequest request) {
        final Registry2 registry = Registry2.INSTANCE;
        synchronized (registry.entries) {
            List<AddRequest> list = (List<AddRequest>) registry.entries.get(request);
            if (list == null) {
                list = new ArrayList<AddRequest>();
                registry.entries.put(request, list);
            }
            list.add(request);
            if (!request.querySpec.isDefault()) {
                final SourceKey defaultKey = SourceKey.defaultFor(request.querySpec.path);
                final AddRequest defaultRequest = new AddRequest(request.repository, request.listener, defaultKey);
                List<AddRequest> list2 = (List<AddRequest>) registry.entries.get(defaultRequest);
                if (list2 == null) {
                    list2 = new ArrayList<AddRequest>();
                    registry.entries.put(defaultRequest, list2);
                }
                list2.add(request);
            }
            // Marks the request registered and links it to the registry before the task is
            // scheduled.
            request.registered = true;
            request.detached.get();
            request.registry = registry;
        }
        ((Repository)this.first).scheduleNow(new EventRegistrationTask(this, request, (byte)13));
    }

    /**
     * Detaches registrations stored under the same key as a new request built from this query and
     * listener, then schedules an EventRegistrationTask of kind 15; a null listener is only
     * reported through Logger2.
     */
    public final void addListener(final ChangeListener listener) {
        if (listener != null) {
            final AddRequest request = new AddRequest((Repository)this.first, listener, new SourceKey((ChildKey)this.second, (QueryParams)this.third));
            final Registry2 registry = Registry2.INSTANCE;
            synchronized (registry.entries) {
                final List<AddRequest> list = (List<AddRequest>) registry.entries.get(request);
                if (list != null && !list.isEmpty()) {
                    if (request.querySpec.isDefault()) {
                        final HashSet<SourceKey> set = new HashSet<SourceKey>();
                        // Walks newest first and detaches once per distinct query spec, since a
                        // default key's list also holds the non-default requests that addEntry
                        // added under it.
                        for (int i = list.size() - 1; i >= 0; --i) {
                            final AddRequest registered = list.get(i);
                            if (!set.contains(registered.querySpec)) {
                                set.add(registered.querySpec);
                                registered.detach();
                            }
                        }
                    }
                    else {
                        // For a non-default query only the first registration in the list is
                        // detached.
                        list.get(0).detach();
                    }
                }
            }
            ((Repository)this.first).scheduleNow(new EventRegistrationTask(this, request, (byte)15));
        }
        else {
            Logger2.reportNull("listener must not be null");
        }
    }

    /**
     * Appends a plain node after the tail and moves third to it. Example: addNode(5, "a") on a
     * fresh kind-9 holder named X makes toString return X{a=5}.
     */
    public final void addNode(final Object value, final String name) {
        final FetchOptions holder = new FetchOptions((byte)1);
        ((FetchOptions)this.third).next = holder;
        this.third = holder;
        holder.value = value;
        holder.name = name;
    }

    /**
     * Wraps the listener in a TaggedHolder (kind 8) bound to this query and registers the wrapper
     * through addEntry.
     */
    public final void addWrappedListener(final ChangeListener fetchListener) {
        addEntry(new AddRequest((Repository)this.first, new TaggedHolder(this, fetchListener, (byte)8), new SourceKey((ChildKey)this.second, (QueryParams)this.third)));
    }

    /**
     * Acts only while enabled: posts a StopTask on the own-looper handler, then clears the flag,
     * so a second call does nothing.
     */
    public final void stop() {
        if (!this.enabled) {
            return;
        }
        ((HandlerWrapper)this.third).post(new StopTask(this, (byte)14));
        this.enabled = false;
    }

    /**
     * Under the holder's lock, a put the map does not accept returns false and leaves the mark
     * alone. After an accepted put, a write task is submitted to the disk-write executor only if
     * none is pending, so a burst of puts shares one write.
     */
    public final boolean putKey(final String key, final String value) {
        synchronized (this) {
            if (!((KeyValueMap)((AtomicMarkableReference)this.first).getReference()).put(key, value)) {
                return false;
            }
            final AtomicMarkableReference keys = (AtomicMarkableReference)this.first;
            keys.set((KeyValueMap)keys.getReference(), true);
        }
        final DispatchRunnable3 task = new DispatchRunnable3(this, (byte)18);
        final AtomicReference pending = (AtomicReference)this.second;
        do {
            // compareAndSet from null succeeds only when no task is pending; when another task is
            // already pending the loop exits and that task saves the change.
            if (pending.compareAndSet(null, task)) {
                ((WorkerPool)((ReportTask2)this.third).workers).diskWrite.submit(task);
                return true;
            }
        } while (pending.get() == null);
        return true;
    }

    public final void postShow(final Context context) {
        postShow(context, 0L);
    }

    /**
     * Schedules the show at most once: while a handler or task is held, later calls do nothing
     * until dismissDialog clears both.
     */
    public final void postShow(final Context context, final long delay) {
        if ((Handler)this.second == null && (RunnableTask2)this.third == null) {
            // The no-argument Handler binds to the calling thread's looper, so postShow must run
            // on a thread that has one.
            final Handler postHandler = new Handler();
            this.second = postHandler;
            final RunnableTask2 task = new RunnableTask2(this, context, (byte)21);
            this.third = task;
            postHandler.postDelayed(task, delay);
        }
    }

    /**
     * Returns a new kind-12 query whose start is value with no name; the receiver keeps its
     * params. Example: startAt(2.5) after orderByChild passes both checks because child ordering
     * skips validateEndpoints and there is no end.
     */
    public final StateHolder3 startAt(final double value) {
        final DoubleNode node = new DoubleNode(value, ValueNode.EMPTY);
        final QueryParams params = (QueryParams)this.third;
        final Pattern pathPattern = Validation.INVALID_PATH_PATTERN;
        if (!params.hasStart()) {
            final QueryParams copy = params.copy();
            copy.startValue = node;
            copy.startName = null;
            validateLimit(copy);
            validateEndpoints(copy);
            return new StateHolder3((byte)12, (Repository)this.first, (ChildKey)this.second, copy, this.enabled);
        }
        ArgChecks.fail("Can't call startAt(), startAfte(), or equalTo() multiple times");
        return null;
    }

    /**
     * If a task is running (enabled), this one waits in the queue; otherwise this call marks the
     * queue running and starts the task, and waiting tasks then start one at a time through
     * runNext.
     */
    public final void execute(final Runnable runnable, final Executor executor) {
        synchronized (this.first) {
            if (this.enabled) {
                ((ArrayDeque)this.second).add(new QueuedTask(runnable, executor));
                return;
            }
            this.enabled = true;
        }
        // Runs outside the lock; only the running flag needs it.
        runOn(runnable, executor);
    }

    /**
     * Reads the preference once and caches it in second, a missing key's null included; enabled
     * marks the cache filled so a missing key is not read again.
     */
    public final String getValue() {
        if (!this.enabled) {
            this.enabled = true;
            final PersistedConfig store = (PersistedConfig)this.third;
            final String key = (String)this.first;
            this.second = store.getPreferences().getString(key, null);
        }
        return (String)this.second;
    }

    /**
     * apply updates the preferences in memory at once and writes to disk in the background; the
     * cache in second is updated too, so a following getValue returns value.
     */
    public final void setValue(final String value) {
        final SharedPreferences.Editor editor = ((PersistedConfig)this.third).getPreferences().edit();
        editor.putString((String)this.first, value);
        editor.apply();
        this.second = value;
    }

    /**
     * Takes the next waiting task, or clears enabled when the queue is empty so the next execute
     * starts its task directly.
     */
    public final void runNext() {
        final QueuedTask task;
        synchronized (this.first) {
            if (((ArrayDeque)this.second).isEmpty()) {
                this.enabled = false;
                return;
            }
            task = (QueuedTask)((ArrayDeque)this.second).remove();
        }
        final Executor executor = task.executor;
        runOn(task.runnable, executor);
    }

    /**
     * Wraps the runnable in a QueueTask (kind 22) bound to this holder; if the executor rejects
     * it, that task is dropped and runNext moves on so the queue does not stay marked as running.
     */
    public final void runOn(final Runnable runnable, final Executor executor) {
        final QueueTask wrapped = new QueueTask((byte)22, this, runnable, false);
        try {
            executor.execute(wrapped);
        }
        catch (final RejectedExecutionException ex) {
            runNext();
        }
    }

    /**
     * Completion with no item seen subscribes to the fallback and clears enabled. Example: the
     * source completes empty, the fallback is subscribed, its onSuccess(v) sends v to onItem, and
     * the following onDone reaches downstream.
     */
    @Override
    public final void onDone() {
        if (this.enabled) {
            this.enabled = false;
            ((SingleValue)this.second).subscribe(this);
        }
        else {
            ((ItemObserver)this.first).onDone();
        }
    }

    /**
     * Puts the new subscription in the slot and disposes the one it replaced; if the slot already
     * holds DISPOSED the new subscription is disposed at once instead.
     */
    public final void onAttach(final Disposable2 disposable) {
        final AtomicReference slot = (DisposableSlot)this.third;
        while (true) {
            final Disposable2 current = (Disposable2)slot.get();
            if (current == DisposedState.DISPOSED) {
                disposable.dispose();
                return;
            }
            do {
                if (slot.compareAndSet(current, disposable)) {
                    if (current != null) {
                        current.dispose();
                    }
                    return;
                }
            } while (slot.get() == current);
        }
    }

    // Kind 10 subscribed to its single-value fallback: the subscription fills the slot, and the value is the item
    // that completes the stream.
    @Override
    public final void onSubscribe(final Disposable2 disposable) {
        onAttach(disposable);
    }

    @Override
    public final void onSuccess(final Object value) {
        // The single value is sent as an item before completion, so onDone sees enabled clear and
        // completes downstream instead of subscribing again.
        onItem(value);
        onDone();
    }

    @Override
    public final void onItem(final Object o) {
        // Any item clears enabled, so a later completion goes downstream and does not switch to
        // the fallback.
        if (this.enabled) {
            this.enabled = false;
        }
        ((ItemObserver)this.first).onItem(o);
    }

    /**
     * Cancels a pending show, then clears handler and task so postShow can schedule again, and
     * dismisses the dialog if showing; an exception thrown while dismissing is swallowed.
     */
    public final void dismissDialog() {
        final Handler handler = (Handler)this.second;
        if (handler != null) {
            final RunnableTask2 task = (RunnableTask2)this.third;
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
        this.second = null;
        this.third = null;
        try {
            final Dialog dialog = (Dialog)this.first;
            if (dialog != null && dialog.isShowing()) {
                ((Dialog)this.first).dismiss();
            }
        }
        catch (final Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * The value comes first and the name second, the reverse of putString, which stores the
     * decimal text.
     */
    public final void putInt(final int i, final String s) {
        this.putString(s, String.valueOf(i));
    }

    /**
     * Same order as putInt; the long is stored as its decimal text.
     */
    public final void putLong(final long j, final String s) {
        this.putString(s, String.valueOf(j));
    }

    /**
     * An option counts as right when its text contains, or equals ignoring case, the current
     * word's text, or when enabled is set. Nothing happens unless the fragment is awaiting an
     * answer, and the click is never reported as consumed.
     */
    @Override
    public final boolean onOptionClick(final View view) {
        final LinearLayout linearLayout = (LinearLayout)this.second;
        final TextViewCustom textViewCustom = (TextViewCustom)this.first;
        final String string = textViewCustom.getText().toString();
        final ChooseWordFragment fragment = (ChooseWordFragment)this.third;
        int n;
        if (!string.contains(fragment.getWordText(fragment.currentWord.progressId)) && !textViewCustom.getText().toString().equalsIgnoreCase(fragment.getWordText(fragment.currentWord.progressId))) {
            n = 0;
        }
        else {
            n = 1;
        }
        if (fragment.awaitingAnswer) {
            // A right answer shows feedback 1, marks the option, stops awaiting and advances; a
            // wrong one shows feedback 0, resets answerState and keeps waiting for another pick.
            if (n != 0 || this.enabled) {
                ((wpActivity)fragment.activityRef.get()).showAnswerFeedback(1);
                fragment.setOptionBackground(linearLayout, 2131230932);
                fragment.awaitingAnswer = false;
                // When settings.dm is 1 and the word has a transliteration, the option shows it as
                // HTML, followed by the translation in the accent colour unless translation is
                // hidden or gameType is 3; otherwise only the translation is shown.
                if (fragment.settings.dm == 1 && fragment.currentWord.transliteration != null) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(fragment.currentWord.transliteration);
                    String string2;
                    if (!AppUtils.isTranslationHidden(fragment.getContext()) && fragment.gameType != 3) {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("<font color=");
                        sb2.append(AppUtils.getAccentColor(fragment.getContext()));
                        sb2.append(">  (");
                        sb2.append(AppUtils.getTranslation(fragment.currentWord));
                        sb2.append(") </font>");
                        string2 = sb2.toString();
                    }
                    else {
                        string2 = "";
                    }
                    sb.append(string2);
                    textViewCustom.setText(Html.fromHtml(sb.toString(), 0));
                }
                else {
                    textViewCustom.setText(AppUtils.getTranslation(fragment.currentWord));
                }
                fragment.setAnswerState(1);
                fragment.loadNextQuestion();
            }
            else {
                ((wpActivity)fragment.activityRef.get()).showAnswerFeedback(0);
                fragment.answerState = 0;
                fragment.setOptionBackground(linearLayout, 2131230930);
            }
        }
        return false;
    }

    /**
     * Stored as "true" or "false" through putString.
     */
    public final void putBoolean(final String s, final boolean b) {
        this.putString(s, String.valueOf(b));
    }

    /**
     * Forwards to the wrapped output first; then, if a track of a type other than 3 or 5 was
     * opened, marks every cached transcoding wrapper as ended.
     */
    @Override
    public final void finishTracks() {
        final SparseArray tracks = (SparseArray)this.third;
        ((MediaOutput)this.first).finishTracks();
        if (this.enabled) {
            for (int i = 0; i < tracks.size(); ++i) {
                ((TranscodingTrack)tracks.valueAt(i)).tracksEnded = true;
            }
        }
    }

    /**
     * Checks the spec, returns a JobInfo from the current id, spec and tags, then gives this
     * builder a fresh id and a copied spec, so a later build does not share them with the returned
     * request.
     */
    public final JobInfo build() {
        // enabled marks that backoff criteria were set, which an idle-mode job cannot have.
        if (this.enabled && ((JobSpec)this.second).constraints.requiresDeviceIdle) {
            ArgChecks.fail("Cannot set backoff criteria on an idle mode job");
            return null;
        }
        final JobInfo request = new JobInfo((UUID)this.first, (JobSpec)this.second, (Set<String>)this.third);
        final JobConstraints constraints = ((JobSpec)this.second).constraints;
        int n;
        // Set when a constraint other than network or storage is used: content-URI triggers,
        // battery not low, charging or device idle. Expedited jobs reject these and any initial
        // delay.
        if (!constraints.contentUriTriggers.isEmpty() || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle) {
            n = 1;
        }
        else {
            n = 0;
        }
        final JobSpec spec = (JobSpec)this.second;
        if (spec.expedited) {
            if (n != 0) {
                ArgChecks.fail("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (spec.initialDelay > 0L) {
                ArgChecks.fail("Expedited jobs cannot be delayed");
                return null;
            }
        }
        final UUID randomUUID = UUID.randomUUID();
        this.first = randomUUID;
        final String string = randomUUID.toString();
        final JobSpec current = (JobSpec)this.second;
        final String workerClassName = current.workerClassName;
        final int state = current.state;
        final String inputMergerClassName = current.inputMergerClassName;
        final Object emptyData = AnalyticsEvent.EMPTY;
        final AnalyticsEvent input = new AnalyticsEvent(current.input);
        final AnalyticsEvent output = new AnalyticsEvent(current.output);
        final long initialDelay = current.initialDelay;
        final long intervalDuration = current.intervalDuration;
        final long flexDuration = current.flexDuration;
        final Object noConstraints = JobConstraints.NONE;
        final JobConstraints oldConstraints = current.constraints;
        final Set contentUriTriggers = oldConstraints.contentUriTriggers;
        // The copied constraints keep the same values and reuse the same content-URI trigger set.
        final JobConstraints copiedConstraints = new JobConstraints(oldConstraints.networkType, oldConstraints.requiresCharging, oldConstraints.requiresDeviceIdle, oldConstraints.requiresBatteryNotLow, oldConstraints.requiresStorageNotLow, oldConstraints.contentTriggerUpdateDelay, oldConstraints.contentTriggerMaxDelay, contentUriTriggers);
        final int runAttemptCount = current.runAttemptCount;
        final int backoffPolicy = current.backoffPolicy;
        final long backoffDelayDuration = current.backoffDelayDuration;
        final long lastEnqueueTime = current.lastEnqueueTime;
        final long minimumRetentionDuration = current.minimumRetentionDuration;
        final long scheduleRequestedAt = current.scheduleRequestedAt;
        final boolean expedited = current.expedited;
        final int outOfQuotaPolicy = current.outOfQuotaPolicy;
        final int periodCount = current.periodCount;
        this.second = new JobSpec(string, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, copiedConstraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, expedited, outOfQuotaPolicy, periodCount, 524288, 0);
        return request;
    }

    /**
     * Errors go straight downstream; only an empty completion switches to the fallback.
     */
    @Override
    public final void onError(final Throwable t) {
        ((ItemObserver)this.first).onError(t);
    }

    /**
     * Clears the in-progress flag and re-enables the buttons; a non-null outcome whose
     * responseCode is not 1 is logged and the pending payload saved; the billing error is shown in
     * every case, null included.
     */
    @Override
    public final void onPurchaseFailed(final StateEvent outcome) {
        final CancelFlowFragment fragment = (CancelFlowFragment)this.third;
        fragment.purchaseInProgress = false;
        fragment.loader.setButtonsEnabled(true);
        if (outcome != null && outcome.responseCode != 1) {
            fragment.logPurchaseFailed((String)this.first, outcome);
            fragment.sendCancelFlowLog("purchase_failed", null);
            fragment.savePendingPayload();
        }
        fragment.showBillingError(outcome);
    }

    @Override
    public final void onPurchase(final PurchaseData receipt) {
        final CancelFlowFragment fragment = (CancelFlowFragment)this.third;
        fragment.purchaseInProgress = false;
        fragment.logAnalyticsEvent("cancel_newpurchase", new Bundle());
        final String s = (String)this.first;
        fragment.logEvent("purchase_success", "offer_type", s);
        fragment.sendCancelFlowLog("purchased", s);
        fragment.savePendingPayload();
        if (this.enabled) {
            final String productId = ((PricePlan)this.second).productId;
            final BaseActivity2 activity = fragment.getActivity();
            // A detached fragment stops here, after the logging and payload save.
            if (activity == null || fragment.getContext() == null) {
                return;
            }
            String cancellToken = "";
            if (fragment.getContext() != null) {
                // Takes the first stored offer whose product id matches the plan's, ignoring case,
                // and has a non-empty cancel token.
                final Iterator<PurchaseRecord> iterator = CourseRepository.getInstance(fragment.getContext()).buildStoreOffers().offers.iterator();
                while (iterator.hasNext()) {
                    final PurchaseRecord purchaseRecord = (PurchaseRecord)iterator.next();
                    if (purchaseRecord != null) {
                        final String token = purchaseRecord.cancelToken;
                        final String recordProductId = purchaseRecord.productId;
                        if (recordProductId != null && recordProductId.equalsIgnoreCase(productId) && token != null && !token.isEmpty()) {
                            cancellToken = token;
                            break;
                        }
                    }
                }
            }
            AppUtils.clearScreen(activity);
            fragment.removeSubscriptionsScreen();
            AppUtils.closeFragment(activity, fragment);
            // With no token an EventMessage2(3, 1) is posted; with one, a new CancelFlowFragment
            // carrying it is added to FirstFrameContainer with the enter and exit animations.
            if (cancellToken.isEmpty()) {
                AppEventBus.getDefault().post(new EventMessage2(3, 1));
            }
            else {
                final CancelFlowFragment cancelFlowFragment = new CancelFlowFragment();
                cancelFlowFragment.cancelToken = cancellToken;
                final FragmentManagerRef supportFragmentManager = activity.getSupportFragmentManager();
                final FragmentTransaction ops = ChallengeKeyBuilder.beginTransaction(supportFragmentManager, supportFragmentManager);
                ops.setAnimations(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
                ops.addOperation(R.id.FirstFrameContainer, cancelFlowFragment, null, 1);
                ops.commitInternal(true);
            }
        }
        else {
            fragment.finishCancelFlow("kept_premium");
        }
    }

    /**
     * Type-3 tracks get one TranscodingTrack per id, cached in third, so opening the same id twice
     * returns the same wrapper; other types pass straight to the wrapped output. Example:
     * openTrack(1, 2) sets enabled, while openTrack(1, 5) leaves it.
     */
    @Override
    public final TrackSink openTrack(final int id, final int type) {
        final SparseArray tracks = (SparseArray)this.third;
        final MediaOutput output = (MediaOutput)this.first;
        if (type != 3 && type != 5) {
            this.enabled = true;
        }
        if (type != 3) {
            return output.openTrack(id, type);
        }
        final TranscodingTrack existing = (TranscodingTrack)tracks.get(id);
        if (existing != null) {
            return existing;
        }
        final TranscodingTrack track = new TranscodingTrack(output.openTrack(id, type), (SubtitleParserFactory)this.second);
        tracks.put(id, track);
        return track;
    }

    /**
     * Creates a PrimitiveFetchOptions node, which toString prints even when its value is null and
     * enabled is set.
     */
    public final void putString(final String name, final String value) {
        final FetchOptions holder = new PrimitiveFetchOptions((byte)1);
        ((FetchOptions)this.third).next = holder;
        this.third = holder;
        holder.value = value;
        holder.name = name;
    }

    @Override
    public final void setSeekInfo(final SeekInfo seekInfo) {
        ((MediaOutput)this.first).setSeekInfo(seekInfo);
    }

    /**
     * Registers the listener as given; addWrappedListener wraps it first.
     */
    public final void register(final ChangeListener fetchListener) {
        this.addEntry(new AddRequest((Repository)this.first, fetchListener, new SourceKey((ChildKey)this.second, (QueryParams)this.third)));
    }

    /**
     * The garbage-collection timer is set for 300000 ms (5 minutes) when enabled, otherwise 60000
     * ms (1 minute), and an ActionTask2 of kind 18 runs when it fires.
     */
    @Override
    public final void start() {
        long n;
        if (this.enabled) {
            n = 300000L;
        }
        else {
            n = 60000L;
        }
        ((AsyncScheduler)this.first).enqueueAfterDelay(TimerKind.GARBAGE_COLLECTION, n, new ActionTask2(this, (byte)18));
    }

    /**
     * Sets both start and end to 1.0, first through startAt and then by copying that result's
     * params with the end added. Fails if either endpoint is already set. Under key ordering
     * validateEndpoints rejects the number.
     */
    public final StateHolder3 equalToOne() {
        final QueryParams params = (QueryParams)this.third;
        if (!params.hasStart()) {
            if (!params.hasEnd()) {
                final StateHolder3 started = startAt(1.0);
                final DoubleNode node = new DoubleNode(1.0, ValueNode.EMPTY);
                final QueryParams startedParams = (QueryParams)started.third;
                final Pattern pathPattern = Validation.INVALID_PATH_PATTERN;
                if (!startedParams.hasEnd()) {
                    final QueryParams copy = startedParams.copy();
                    copy.endValue = node;
                    copy.endName = null;
                    validateLimit(copy);
                    validateEndpoints(copy);
                    return new StateHolder3((byte)12, (Repository)started.first, (ChildKey)started.second, copy, started.enabled);
                }
                ArgChecks.fail("Can't call endAt() or equalTo() multiple times");
                return null;
            }
            ArgChecks.fail("Cannot combine equalTo() with endAt() or endBefore()");
            return null;
        }
        ArgChecks.fail("Cannot combine equalTo() with startAt() or startAfter()");
        return null;
    }

    @Override
    public String toString() {
        // Only kind 9 builds the name{...} text; every other kind uses Object.toString.
        if (this.kind != 9) {
            return super.toString();
        }
        final boolean enabled = this.enabled;
        final StringBuilder sb = new StringBuilder(32);
        sb.append((String)this.first);
        sb.append('{');
        String first = "";
        for (FetchOptions fetchOptions = ((FetchOptions)this.second).next; fetchOptions != null; fetchOptions = fetchOptions.next) {
            final Object value = fetchOptions.value;
            // With enabled set, plain nodes with a null value are skipped; primitive nodes are
            // always printed. Printed entries are joined by a comma and a space.
            if (fetchOptions instanceof PrimitiveFetchOptions || value != null || !enabled) {
                sb.append(first);
                final String name = (String)fetchOptions.name;
                if (name != null) {
                    sb.append(name);
                    sb.append('=');
                }
                // An array is wrapped in a one-element array for deepToString and the outer
                // brackets cut off, so primitive and object arrays both print their contents.
                // Example: int[]{1, 2} becomes [[1, 2]], then [1, 2].
                if (value != null && value.getClass().isArray()) {
                    final String deepToString = Arrays.deepToString(new Object[] { value });
                    sb.append(deepToString, 1, deepToString.length() - 1);
                }
                else {
                    sb.append(value);
                }
                first = ", ";
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Only the entry's current editor may call this; any other caller gets IllegalStateException.
     */
    public final File getFile() {
        synchronized ((DiskCache)this.third) {
            final CacheEntry entry = (CacheEntry)this.first;
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.readable) {
                ((boolean[])this.second)[0] = true;
            }
            // Returns the entry's first file after creating the cache directory if needed, all
            // under the cache's lock.
            final File file = entry.files[0];
            ((DiskCache)this.third).directory.mkdirs();
            return file;
        }
    }

    // Compares each counter's active state with the last one seen: 1 = became active, 2 = became inactive, 0 = unchanged.
    public final int[] collectChanges() {
        synchronized (this) {
            if (!this.enabled) {
                // Returns null unless enabled is set, and clears it once the changes are taken.
                return null;
            }
            final long[] counts = (long[])this.first;
            int n = 0;
            for (final long count : counts) {
                final boolean active = count > 0L;
                final boolean[] states = (boolean[])this.second;
                final boolean previous = states[n];
                final int[] changes = (int[])this.third;
                if (active != previous) {
                    changes[n] = active ? 1 : 2;
                }
                else {
                    changes[n] = 0;
                }
                states[n] = active;
                ++n;
            }
            this.enabled = false;
            // Returns a copy so callers cannot alter the stored codes. Example: counts {3, 0} with
            // last states {false, false} give {1, 0}; a later call with counts {0, 0} gives {2,
            // 0}.
            return ((int[])this.third).clone();
        }
    }

    /**
     * Returns a new query with the limit and viewFromMode 1; a limit below 1 or an existing limit
     * fails, and the receiver keeps its params.
     */
    public final StateHolder3 limitToFirst(final int limit) {
        final QueryParams params = (QueryParams)this.third;
        if (limit > 0) {
            if (!params.hasLimit()) {
                final Repository repository = (Repository)this.first;
                final ChildKey path = (ChildKey)this.second;
                final QueryParams copy = params.copy();
                copy.limit = limit;
                copy.viewFromMode = 1;
                return new StateHolder3((byte)12, repository, path, copy, this.enabled);
            }
            ArgChecks.fail("Can't call limitToLast on query with previously set limit!");
            return null;
        }
        ArgChecks.fail("Limit must be a positive integer!");
        return null;
    }

    /**
     * Same as limitToFirst but with viewFromMode 2.
     */
    public final StateHolder3 limitToLast(final int limit) {
        final QueryParams params = (QueryParams)this.third;
        if (limit > 0) {
            if (!params.hasLimit()) {
                final Repository repository = (Repository)this.first;
                final ChildKey path = (ChildKey)this.second;
                final QueryParams copy = params.copy();
                copy.limit = limit;
                copy.viewFromMode = 2;
                return new StateHolder3((byte)12, repository, path, copy, this.enabled);
            }
            ArgChecks.fail("Can't call limitToLast on query with previously set limit!");
            return null;
        }
        ArgChecks.fail("Limit must be a positive integer!");
        return null;
    }

    /**
     * Rejects the reserved names $key, .key, $priority, .priority, $value and .value, pointing to
     * the matching dedicated method, then validates the path and fails if an orderBy was already
     * applied or the path is empty.
     */
    public final StateHolder3 orderByChild(final String s) {
        if (!s.equals("$key") && !s.equals(".key")) {
            if (!s.equals("$priority") && !s.equals(".priority")) {
                if (!s.equals("$value") && !s.equals(".value")) {
                    Validation.validatePath(s);
                    if (!this.enabled) {
                        final ChildKey childPath = new ChildKey(s);
                        if (childPath.size() != 0) {
                            final ChildOrdering ordering = new ChildOrdering(childPath);
                            final Repository repository = (Repository)this.first;
                            final ChildKey path = (ChildKey)this.second;
                            final QueryParams copy = ((QueryParams)this.third).copy();
                            copy.filter = ordering;
                            // The new query has enabled set, so any further orderByChild on it
                            // fails.
                            return new StateHolder3((byte)12, repository, path, copy, true);
                        }
                        ArgChecks.fail("Can't use empty path, use orderByValue() instead!");
                        return null;
                    }
                    ArgChecks.fail("You can't combine multiple orderBy calls!");
                    return null;
                }
                ArgChecks.fail(StringConcat.of("Can't use '", s, "' as path, please use orderByValue() instead!"));
                return null;
            }
            ArgChecks.fail(StringConcat.of("Can't use '", s, "' as path, please use orderByPriority() instead!"));
            return null;
        }
        ArgChecks.fail(StringConcat.of("Can't use '", s, "' as path, please use orderByKey() instead!"));
        return null;
    }
}
