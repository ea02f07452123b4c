/*
 * Bundles many unrelated callbacks into one class: the `type` byte picks the behaviour, and the
 * two untyped slots `primary` and `secondary` hold whatever objects the chosen constructor stored.
 * Each method casts the slots to the types it needs, so an instance must only be used through the
 * methods that match how it was built. The largest part is a SQLite schema migration. In it,
 * upgradeSchema runs version-gated steps in order and relies on tableExists, columnExists and
 * runIfNoneExist so that creating a table or adding a column is skipped when the change is already
 * present. Other groups keep per-item animation records in a SafeMap and a SparseItemArray
 * (putEntry, takeEntry, clearFlag, removeEntry), maintain a flat name/value header list, forward
 * load results into a fetch pipeline, and react to purchase, dialog and list events.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SqliteSchemaHelper implements Dismissable, PurchaseListener, StreamReadCallback, ValueUpdateCallback, ResultCallback6, Refreshable, DataLoadedListener, ViewActionListener, ReviewCountListener {
    // Selects which of the combined behaviours this instance serves.
    public final byte type;
    /**
     * First slot. Its runtime type depends on the constructor: for example a SQLiteDatabase for
     * the schema methods, a SafeMap for the record methods, or an ArrayList of "key=value" strings
     * for type 4.
     */
    public Object primary;
    /**
     * Second slot. It is often the owner or callback object, and for type 29 it is the lock object
     * guarding the deque in `primary`.
     */
    public Object secondary;

    /**
     * Kind 28: the statistics tab's active words card got its review batteries (words and phrases,
     * ReviewCountTask mode 10). The card stops loading and shows the side its switch is on.
     */
    @Override
    public final void onResult(ReviewResult result) {
        // Kind 28 requires the adapter in `secondary` and the view holder in `primary`; any other
        // arrangement fails these casts.
        PerformanceAdapter adapter = (PerformanceAdapter) secondary;
        StatsViewHolder holder = (StatsViewHolder) primary;
        // Null result lists become empty lists, so hasNonEmptyGroup and setupGrid below never
        // receive null.
        adapter.stateItems = result.batteryGroups != null ? result.batteryGroups : new ArrayList();
        adapter.pendingItems = result.extraBatteryGroups != null ? result.extraBatteryGroups : new ArrayList();
        holder.animationView.cancelAnimation();
        holder.animationView.setVisibility(View.GONE);
        holder.overlay.setAlpha(1.0f);
        // A defaultTab of 2 shows the first battery list, and any other value shows the extra
        // list.
        ArrayList shown = adapter.defaultTab == 2 ? adapter.stateItems : adapter.pendingItems;
        // When no group in the shown list has content, the content is dimmed to 0.6 instead of
        // being made fully opaque.
        holder.content.setAlpha(PerformanceAdapter.hasNonEmptyGroup(shown) ? 1.0f : 0.6f);
        adapter.setupGrid(adapter.defaultTab, holder.grid, shown);
    }

    /**
     * Only the type is stored; both slots stay null.
     */
    public SqliteSchemaHelper(byte type, boolean flag) {
        this.type = type;
    }

    /**
     * Note the argument order: `secondary` comes before `primary` here, unlike the four-argument
     * constructor below.
     */
    public SqliteSchemaHelper(Object secondary, Object primary, byte type) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 4 starts with an empty list that addParam fills and toString prints, prefixed by the
     * simple class name of `secondary`.
     */
    public SqliteSchemaHelper(Object secondary) {
        this.type = 4;
        this.secondary = secondary;
        this.primary = new ArrayList();
    }

    public SqliteSchemaHelper(byte type, Object primary, Object secondary, boolean flag) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The plain Object in `secondary` is the monitor that removeLastItem synchronizes on; the
     * deque has an initial capacity of 3.
     */
    public SqliteSchemaHelper(ErrorLogger logger) {
        this.type = 29;
        this.secondary = new Object();
        this.primary = new ArrayDeque(3);
    }

    /**
     * Registering this instance as the stream's callback lets the FrameWriter report back here;
     * writeString and scheduleTask use the stream and the session stored in the slots.
     */
    public SqliteSchemaHelper(ConnectionSession session, FrameWriter stream) {
        this.type = 27;
        this.secondary = session;
        this.primary = stream;
        stream.callback = this;
    }

    /**
     * The context and callback are kept for onPurchase, whose default branch passes both to the
     * static PurchaseManager.sendPurchase.
     */
    public SqliteSchemaHelper(PurchaseManager manager, Context context, PackPurchaseCallback callback) {
        this.type = 8;
        this.primary = context;
        this.secondary = callback;
    }

    /**
     * The array is copied into an ImmutableList3, so later changes to the caller's array are not
     * seen through `primary`.
     */
    public SqliteSchemaHelper(ImmutableArray array, int[] counts) {
        this.type = 3;
        this.primary = ImmutableList3.copyOf(array);
        this.secondary = counts;
    }

    /**
     * Type 22 fetches two quirk objects from ClassRegistry2, type 26 sets up the record map and
     * item list used by putEntry and its sibling methods, and every other type gets two fresh
     * counters.
     */
    public SqliteSchemaHelper(byte type) {
        this.type = type;
        switch (type) {
            case 22:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) ClassRegistry2.instance.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) ClassRegistry2.instance.get(PreviewGreenTintQuirk.class);
                break;
            case 26:
                this.primary = new SafeMap(0);
                this.secondary = new SparseItemArray();
                break;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;
        }
    }

    /**
     * Returns true when sqlite_master holds at least one row whose tbl_name equals the argument.
     * Only the presence of a first row is checked, not how many rows there are.
     */
    public final boolean tableExists(String tableName) {
        SQLiteDatabase database = (SQLiteDatabase) this.primary;
        Object[] args = {tableName};
        // The table name is bound through BindArgsCursorFactory instead of selectionArgs, which is
        // why null is passed for those.
        Cursor cursor = database.rawQueryWithFactory(new BindArgsCursorFactory(args, (byte) 1), "SELECT 1=1 FROM sqlite_master WHERE tbl_name = ?", null, null);
        boolean moveToFirst;
        try {
            moveToFirst = cursor.moveToFirst();
        } catch (Throwable e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        cursor.close();
        return moveToFirst;
    }

    /**
     * Reports a failed capture submission to the error listener and then tells the owner the
     * request is finished. If the request was already cancelled, nothing happens.
     */
    public final void onSubmitFailed(Throwable e) {
        TaskHost host = (TaskHost) this.secondary;
        ApiClient client = (ApiClient) this.primary;
        if (((RequestState) client.state).cancelled) {
            return;
        }
        // The capture id comes from the tag bundle of the first config, so `configs` must not be
        // empty. A missing tag yields -1.
        Object o = ((ConfigDetails) ((ArrayList) client.configs).get(0)).tagBundle.tags.get("CAPTURE_CONFIG_ID_KEY");
        int captureId;
        if (o == null) {
            captureId = -1;
        } else {
            captureId = (Integer) o;
        }

        KeyParts parts = host.keyParts;
        // A CaptureException is passed on unchanged; any other throwable is wrapped in a new
        // CaptureException with code 2 and the original as its cause.
        if (e instanceof CaptureException) {
            CaptureException failure = (CaptureException) e;
            CaptureError event = new CaptureError(captureId, failure);
            parts.getClass();
            // The error listener is only invoked after the main-thread check passes.
            Threads.checkMainThread();
            ((CaptureCallbacks) parts.callbacks).errorListener.accept(event);
        } else {
            CaptureException failure = new CaptureException("Failed to submit capture request", 2, e);
            CaptureError event = new CaptureError(captureId, failure);
            parts.getClass();
            Threads.checkMainThread();
            ((CaptureCallbacks) parts.callbacks).errorListener.accept(event);
        }
        // This runs after either branch, matching onSuccess, so the owner is told the request
        // ended whether it succeeded or failed.
        host.owner.onRequestFinished();
    }

    /**
     * Type 7 only restores the view's alpha. Otherwise a result with responseCode 0 maps to status
     * 2 and anything else, including null, to 0; status 2 is the one showPurchaseStatus answers
     * with an info dialog.
     */
    @Override
    public final void onPurchaseFailed(StateEvent result) {
        switch (type) {
            case 7:
                ((View) this.primary).setAlpha(1.0f);
                break;
            default:
                ((PackPurchaseCallback) this.secondary).showPurchaseStatus(result != null && result.responseCode == 0 ? 2 : 0);
                break;
        }
    }

    /**
     * Reads `count` bytes into the byte[] in `primary`, starting at offset[0], then advances the
     * shared offset. For example, offset 10 and count 5 leave offset at 15. If read throws, the
     * offset is not advanced, and the source is closed either way.
     */
    public final void readInto(SourceStream source, int count) throws IOException {
        int[] offset = (int[]) this.secondary;
        try {
            source.read((byte[]) this.primary, offset[0], count);
            offset[0] += count;
        } finally {
            source.close();
        }
    }

    /**
     * Reports the failure only while this load is still the owner's current one, so a load that
     * was replaced and finishes late is ignored.
     */
    @Override
    public final void onFailure(Exception e) {
        SourceCacheLoader owner = (SourceCacheLoader) this.secondary;
        ModelLoadData request = (ModelLoadData) this.primary;
        ModelLoadData current = owner.currentLoad;
        if (current != null && current == request) {
            SourceCacheLoader ownerAgain = (SourceCacheLoader) this.secondary;
            ModelLoadData requestAgain = (ModelLoadData) this.primary;
            FetchJob pipeline = ownerAgain.callback;
            FetchListener listener = ownerAgain.listener;
            DataFetcher fetcher = requestAgain.fetcher;
            pipeline.onFetchFailed(listener, e, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Ignores a load that is no longer current. Null data, or data from a source the disk cache
     * strategy rejects, goes straight to onFetchReady. Cacheable data is parked in dataToCache and
     * the pipeline is run again on an executor.
     */
    @Override
    public final void onSuccess3(Object e) {
        SourceCacheLoader owner = (SourceCacheLoader) this.secondary;
        ModelLoadData request = (ModelLoadData) this.primary;
        ModelLoadData current = owner.currentLoad;
        if (current != null && current == request) {
            SourceCacheLoader ownerAgain = (SourceCacheLoader) this.secondary;
            ModelLoadData requestAgain = (ModelLoadData) this.primary;
            CacheStrategy strategy = ownerAgain.helper.diskCacheStrategy;
            if (e == null || !strategy.isCacheable(requestAgain.fetcher.getDataSource())) {
                FetchJob pipeline = ownerAgain.callback;
                MessageDigestUpdater key = requestAgain.sourceKey;
                DataFetcher fetcher = requestAgain.fetcher;
                pipeline.onFetchReady(key, e, fetcher, fetcher.getDataSource(), ownerAgain.listener);
                return;
            }
            ownerAgain.dataToCache = e;
            FetchJob pipeline = ownerAgain.callback;
            // The run reason is set before the pipeline is executed, because the rerun reads it to
            // decide what to do.
            pipeline.runReason = 2;
            ExecutorSet executors = pipeline.executors;
            (executors.useAlternate ? executors.alternateExecutor : executors.defaultExecutor).execute(pipeline);
        }
    }

    /**
     * Shows again after a 200 ms delay, using the context stored in the offer handler.
     */
    public final void scheduleDelayed() {
        ((StateHolder3) this.primary).postShow((Context) ((OfferHandler) this.secondary).value, 200L);
    }

    /**
     * Dismisses the dialog before showing the dialog manager again.
     */
    public final void refreshPurchaseState() {
        ((StateHolder3) this.primary).dismissDialog();
        OfferHandler offer = (OfferHandler) this.secondary;
        DialogManager dialogManager = (DialogManager) offer.extra;
        Context context = (Context) offer.value;
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        // A missing preferences object counts as 0. A positive count turns on the flowers info and
        // clears the stored value, so the info is raised once per stored count.
        int flowersBeforePremium = preferences != null ? preferences.getInt("purchase_flowers_inform_", 0) : 0;
        if (flowersBeforePremium > 0) {
            dialogManager.showFlowersInfo = true;
            AppPreferences.clearPurchaseFlowersInform(context);
        }
        dialogManager.show(false);
    }

    @Override
    public final void refresh() {
        // Starts the streak week animation with the tracker's root, colour and direction flags,
        // passing 0 for both numeric arguments.
        StreakWeekLayoutListener tracker = (StreakWeekLayoutListener) this.secondary;
        tracker.fragment.animateIn(tracker.root, 0, tracker.textColor, tracker.showAnimHorizontal, (StreakAdapter) this.primary, 0);
    }

    /**
     * Every branch returns false. The meaning of `primary` and `secondary` differs per case, as
     * each cast shows.
     */
    public final boolean onClick(View view) {
        switch (type) {
            case 6:
                ((DialogFragmentBase) this.secondary).closeDialog();
                ((CardView) this.primary).setEnabled(false);
                // The Handler is created without a Looper argument, so it uses the calling
                // thread's looper. The card has already been disabled when the delayed task is
                // queued for one second later.
                new Handler().postDelayed(new DispatchTask4(this, (byte) 17), 1000L);
                break;
            case 15:
                BaseActivity activity = (BaseActivity) this.primary;
                ScrollTracker tracker = (ScrollTracker) this.secondary;
                // Toggles the tracker. Switching on scrolls to the target, adds 1 to the count and
                // schedules at once; switching off subtracts 1, so a matched on/off pair leaves
                // the count unchanged.
                if (!tracker.active) {
                    tracker.active = true;
                    tracker.recycler.smoothScrollToPosition(tracker.targetPosition);
                    tracker.updateCount(activity, 1);
                    tracker.schedule(activity, 0L);
                } else {
                    tracker.active = false;
                    tracker.updateCount(activity, -1);
                }
                break;
            case 17:
                ((SearchAdapter) this.secondary).downloadPhrase(((Phrase) this.primary).id);
                break;
            case 18:
                SearchAdapter adapter = (SearchAdapter) this.secondary;
                int wordId = ((WordItem) this.primary).id;
                // The audio player is created on first use and cached on the adapter, so later
                // taps reuse the same instance.
                AudioPlayer player = adapter.audioPlayer;
                if (player == null) {
                    player = new AudioPlayer(adapter.context);
                    adapter.audioPlayer = player;
                }
                player.play(2, 0.5f, wordId);
                break;
            default:
                CallbackDelegate3 delegate = (CallbackDelegate3) ((MultiTypeAdapter2) this.secondary).context;
                // With no delegate the click does nothing. A pack in state 6 gets a confirmation
                // dialog whose listener carries the pack; state 7 sends a "resubscribe" action;
                // every other state is ignored.
                if (delegate != null) {
                    CoursePack pack = ((ResourceRequest) this.primary).callback;
                    StoreCoursesTab tab = ((StoreUpdateRunnable) delegate.target).storeFragment;
                    int code = pack.state;
                    if (code == 6) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(tab.getContext());
                        builder.show(
                                tab.getResources().getString(R.string.dialog_store_unsubscribe_flowers_title),
                                tab.getResources().getString(R.string.dialog_store_unsubscribe_flowers_message, pack.title),
                                tab.getResources().getString(R.string.dialog_store_unsubscribe_flowers_left_btn),
                                tab.getResources().getString(R.string.dialog_store_unsubscribe_flowers_right_btn),
                                false
                        );
                        builder.setListener(new StoreActionCallback(delegate, pack, (byte) 2));
                    } else if (code == 7) {
                        tab.sendSubscriptionAction(pack.languageId, "resubscribe");
                    }
                }
                break;
        }
        return false;
    }

    /**
     * The filter is built only when the first string is non-null; otherwise the result is resolved
     * with a null filter.
     */
    public final void onFilterChanged(String s, String s1) {
        ListenFilter filter = null;
        if (s != null) {
            filter = ListenFilter.create(s, s1);
        }
        List results = ((TypedHandler) this.primary).resolveListenResult(filter);
        ((FirestoreWriter) ((ClickAndTouchHandler) this.secondary).target).onResults(results);
    }

    /**
     * Appends "key=value" to the list in `primary`, with the key as the second argument.
     * String.valueOf turns a null value into "null", so addParam(5, "id") adds "id=5". The builder
     * is sized to fit exactly.
     */
    public final void addParam(Object o, String s) {
        int keyLength = s.length();
        String valueString = String.valueOf(o);
        int valueLength = valueString.length();
        String pair = Analytics.appendAll(new StringBuilder(keyLength + 1 + valueLength), s, "=", valueString);
        ((ArrayList) this.primary).add(pair);
    }

    /**
     * Gets or creates the pooled record for the key, then stores the post-layout info and sets bit
     * 8, the POST bit that takeEntry(key, 8) consumes.
     */
    public final void putEntry(androidx.recyclerview.widget.g key, ItemInfo entry) {
        SafeMap map = (SafeMap) this.primary;
        RecordInfo info = (RecordInfo) map.get(key);
        if (info == null) {
            info = RecordInfo.obtain();
            map.put(key, info);
        }
        info.postInfo = entry;
        info.flags |= 8;
    }

    /**
     * The dialog is always dismissed, and only status 2 goes on to show the info dialog.
     */
    public final void showPurchaseStatus(int status) {
        Context context = (Context) ((OfferHandler) this.secondary).value;
        ((StateHolder3) this.primary).dismissDialog();
        if (status == 2) {
            new InfoDialog().show(context, context.getResources().getString(R.string.v_p_t), context.getResources().getString(R.string.v_p_m));
        }
    }

    /**
     * The log line is written on the calling thread; the follow-up DownloadRunnable is posted to
     * the activity's UI thread.
     */
    public final void checkAndOpenChallenge() {
        Logger7.getInstance().log("Challenge-> dataExist, checkAndOpenChallenge");
        ((MainActivity) this.secondary).runOnUiThread(new DownloadRunnable(this, (byte) 2));
    }

    /**
     * The deque is only touched while holding the lock in `secondary`. ArrayDeque.removeLast
     * throws NoSuchElementException when the deque is empty.
     */
    public final Object removeLastItem() {
        Object item;
        synchronized (this.secondary) {
            item = ((ArrayDeque) this.primary).removeLast();
        }
        return item;
    }

    /**
     * Feeds every targets row to a CursorRowHandler of kind 0 and always closes the cursor,
     * rethrowing any failure after closing it.
     */
    public final void rewriteTargetProtos() {
        SQLiteDatabase database = (SQLiteDatabase) this.primary;
        CursorRowHandler rowHandler = new CursorRowHandler(this, (byte) 0);
        Cursor cursor = database.rawQuery("SELECT target_id, target_proto FROM targets", null);
        try {
            while (cursor.moveToNext()) {
                rowHandler.accept(cursor);
            }
        } catch (Throwable e) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        cursor.close();
    }

    @Override
    public final void onDataLoaded(PerformanceData data) {
        PerformanceBinding binding = (PerformanceBinding) this.primary;
        LottieAnimationView view = binding.loadingView;
        PerformanceAdapter adapter = (PerformanceAdapter) this.secondary;
        ArrayList items = data.stateItems;
        if (items != null) {
            view.cancelAnimation();
            view.setVisibility(View.GONE);
            view.animate().alpha(0.0f).setDuration(350).start();
            adapter.stateItems = items;
            adapter.pendingItems = data.pendingItems;
            // The pending list must be non-null when the state list is empty, since isEmpty is
            // then called on it. If both lists are empty, the content alpha and defaultTab stay as
            // they were.
            if (!items.isEmpty() || !adapter.pendingItems.isEmpty()) {
                binding.contentView.setAlpha(1.0f);
                // The default tab becomes 2 when state items exist, otherwise 3. For example, an
                // empty state list with two pending items selects tab 3.
                adapter.defaultTab = !adapter.stateItems.isEmpty() ? (byte) 2 : (byte) 3;
            }
            // Both lists are filled before the grid is built, so a later switch between tabs finds
            // its groups already prepared.
            PerformanceAdapter.fillGroups(adapter.stateItems);
            PerformanceAdapter.fillGroups(adapter.pendingItems);
            byte tab = adapter.defaultTab;
            adapter.setupGrid(tab, (RecyclerView) binding.grid, tab == 2 ? adapter.stateItems : adapter.pendingItems);
        }
    }

    /**
     * The Void result carries nothing; success simply ends the request on the owner, just as the
     * failure path does.
     */
    public final void onSuccess(Object o) {
        Void v = (Void) o;
        ((TaskHost) this.secondary).owner.onRequestFinished();
    }

    /**
     * Headers are stored as a flat list of alternating names and values. On any validation
     * failure, Preconditions.fail is called and the list is left untouched.
     */
    public final void addHeader(String name, String value) {
        ArrayList headers = ((StoreOffers) this.secondary).headers;
        if (name.isEmpty()) {
            Preconditions.fail("name is empty");
            return;
        }
        int length = name.length();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char charAt = name.charAt(i2);
            // Only printable ASCII from 32 to 126 is allowed, so tabs, newlines and non-ASCII
            // characters are rejected. A newline at index 3 is reported as "0x0a at 3".
            if (charAt <= 31 || charAt >= 127) {
                Preconditions.fail(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i2), name));
                return;
            }
        }
        if (value == null) {
            Preconditions.fail("value == null");
            return;
        }
        int length2 = value.length();
        for (int i3 = 0; i3 < length2; i3++) {
            char charAt2 = value.charAt(i3);
            if (charAt2 <= 31 || charAt2 >= 127) {
                Preconditions.fail(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", Integer.valueOf(charAt2), Integer.valueOf(i3), value));
                return;
            }
        }
        // Removes every earlier header with the same name, ignoring case. After removing a pair, i
        // goes back by 2 and then forward by 2, so the element that moved into slot i is checked
        // next. With [A,1,B,2], adding "a" leaves [B,2] before the append.
        while (i < headers.size()) {
            if (name.equalsIgnoreCase((String) headers.get(i))) {
                headers.remove(i);
                headers.remove(i);
                i -= 2;
            }
            i += 2;
        }
        headers.add(name);
        // The value was validated untrimmed but is stored trimmed.
        headers.add(value.trim());
    }

    /**
     * Runs the action only when none of the tables exist, and logs a skip when all of them exist.
     * A mix of existing and missing tables is reported through Logger2.fail and the action is not
     * run. An empty array leaves firstExists false, so the action runs.
     */
    public final void runIfNoneExist(String[] tableNames, Runnable action) {
        String names = StringUtils.finish(new StringBuilder("["), TextUtils.join(", ", tableNames), "]");
        boolean firstExists = false;
        for (int i = 0; i < tableNames.length; i++) {
            String tableName = tableNames[i];
            boolean exists = tableExists(tableName);
            if (i == 0) {
                firstExists = exists;
            } else if (exists != firstExists) {
                // The message names the first table and the first one that disagrees with it. For
                // ["a","b"] where only a exists, it ends "a exists and b does not".
                String message = Analytics.concat("Expected all of ", names, " to either exist or not, but ");
                Logger2.fail(
                        firstExists ?
                                KeyFormatter2.build(new StringBuilder(message), tableNames[0], " exists and ", tableName, " does not") :
                                KeyFormatter2.build(new StringBuilder(message), tableNames[0], " does not exist and ", tableName, " does")
                );
                return;
            }
        }
        if (!firstExists) {
            action.run();
            return;
        }
        LogManager.log(1, "SQLiteSchema", Analytics.concat("Skipping migration because all of ", names, " already exist"));
    }

    /**
     * The task is wrapped in a TaggedRunnable of kind 25 and handed to the session's executor, so
     * it runs on that executor rather than on the caller's thread.
     */
    public final void scheduleTask(Object task) {
        ((ConnectionSession) this.secondary).executor.execute(new TaggedRunnable(this, task, (byte) 25));
    }

    /**
     * The error text is logged, then passed to a DelayedSetupRunnable that runs on the UI thread.
     */
    public final void onDownloadError(String error) {
        Logger7.getInstance().log("Challenge-> onErrorDownload: " + error);
        ((MainActivity) this.secondary).runOnUiThread(new DelayedSetupRunnable(this, error, (byte) 4));
    }

    /**
     * The flag must be 4 (PRE) or 8 (POST). Null is returned when the key is absent, its record is
     * null, or the requested bit is not set; otherwise the bit is cleared and the matching info is
     * returned.
     */
    public final ItemInfo takeEntry(androidx.recyclerview.widget.g key, int flag) {
        SafeMap map = (SafeMap) this.primary;
        int index = map.indexOfKey(key);
        if (index < 0) {
            return null;
        }
        RecordInfo info = (RecordInfo) map.valueAt(index);
        if (info == null) {
            return null;
        }
        int flags = info.flags;
        if ((flags & flag) == 0) {
            return null;
        }
        int remaining = flags & (~flag);
        info.flags = remaining;
        ItemInfo result;
        if (flag == 4) {
            result = info.preInfo;
        } else {
            if (flag != 8) {
                Preconditions.fail("Must provide flag PRE or POST");
                return null;
            }
            result = info.postInfo;
        }
        // Once neither PRE nor POST remains, the record is removed and recycled; bit 1 alone does
        // not keep it. For example, flags 12 taken with 4 leave 8 and keep the record, and a later
        // take with 8 leaves 0 and frees it.
        if ((remaining & 12) == 0) {
            map.removeAt(index);
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            RecordInfo.POOL.release(info);
        }
        return result;
    }

    /**
     * Type 4 prints the simple class name of `secondary` followed by its parameters, such as
     * "Name{id=5, page=2}". All other types use Object.toString.
     */
    @Override
    public final String toString() {
        switch (type) {
            case 4:
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList items = (ArrayList) this.primary;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) items.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void onPurchase(PurchaseData data) {
        switch (type) {
            case 7:
                ((View) this.primary).setAlpha(1.0f);
                PlacementTestFragment owner = (PlacementTestFragment) this.secondary;
                // When the fragment has no context or activity, only the alpha is restored.
                // Otherwise the hot offer is reset to 0 and the level is saved before sections 2
                // and 3 are updated and the views refreshed.
                if (owner.getContext() != null && owner.getActivity() != null) {
                    AppPreferences.setHotOffer(owner.getContext(), 0L);
                    BaseActivity activity = owner.getActivity();
                    int d = owner.level;
                    SharedPreferences preferences = AppPreferences.getPreferences(activity);
                    // A missing preferences object or editor silently skips saving the level, but
                    // the views are still updated.
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            editor.putInt("pref_placement_level_ready", d);
                            editor.apply();
                        }
                    }
                    owner.updateSection(2);
                    owner.updateSection(3);
                    owner.refreshViews();
                    break;
                }
                break;
            default:
                PurchaseManager.sendPurchase((Context) this.primary, data, (PackPurchaseCallback) this.secondary);
                break;
        }
    }

    /**
     * Clears only bit 1, since -2 is ~1. A missing key is a no-op, and the record stays in the map
     * even if its flags drop to 0.
     */
    public final void clearFlag(androidx.recyclerview.widget.g key) {
        SafeMap map = (SafeMap) this.primary;
        RecordInfo info = (RecordInfo) map.get(key);
        if (info == null) {
            return;
        }
        info.flags &= -2;
    }

    /**
     * Scans the list from its end and compares values by identity. The first match found has its
     * slot replaced by the DELETED marker and the garbage flag set, so later compaction can drop
     * it. Only one slot is marked.
     */
    public final void removeEntry(androidx.recyclerview.widget.g key) {
        SparseItemArray list = (SparseItemArray) this.secondary;
        int i = list.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            if (key != list.valueAt(i)) {
                i--;
            } else {
                Object[] elements = list.values;
                Object current = elements[i];
                Object marker = SparseMarkers.DELETED;
                if (current != marker) {
                    elements[i] = marker;
                    list.garbage = true;
                }
                break;
            }
        }
        // The record is cleared before it goes back to the pool, so a reused record carries no
        // stale flags or infos.
        RecordInfo info = (RecordInfo) ((SafeMap) this.primary).remove(key);
        if (info == null) {
            return;
        }
        info.flags = 0;
        info.preInfo = null;
        info.postInfo = null;
        RecordInfo.POOL.release(info);
    }

    /**
     * Each block runs when fromVersion is below its threshold, and the blocks run in ascending
     * order up to version 18. A database at version 10, for example, runs the blocks for 11
     * through 18. Creating tables through runIfNoneExist and adding columns only after
     * columnExists lets those steps be repeated without error.
     */
    public final void upgradeSchema(int fromVersion) {
        // Batch size used as the LIMIT argument in the two batched loops below.
        Integer batchLimit = 100;
        SQLiteDatabase database = (SQLiteDatabase) this.primary;
        long startTime = System.currentTimeMillis();
        if (fromVersion < 1) {
            runIfNoneExist(new String[]{"mutation_queues", "mutations", "document_mutations"}, new SchemaStep(this, (byte) 7));
            runIfNoneExist(new String[]{"targets", "target_globals", "target_documents"}, new SchemaStep(this, (byte) 1));
            runIfNoneExist(new String[]{"remote_documents"}, new SchemaStep(this, (byte) 4));
        }
        // For versions 1 and 2, the target tables are dropped, which discards their rows, and then
        // recreated. A new database (0) skips this step because the block above has just created
        // them.
        if (fromVersion < 3 && fromVersion != 0) {
            if (tableExists("targets")) {
                database.execSQL("DROP TABLE targets");
            }
            if (tableExists("target_globals")) {
                database.execSQL("DROP TABLE target_globals");
            }
            if (tableExists("target_documents")) {
                database.execSQL("DROP TABLE target_documents");
            }
            runIfNoneExist(new String[]{"targets", "target_globals", "target_documents"}, new SchemaStep(this, (byte) 1));
        }
        if (fromVersion < 4) {
            // A zero-valued globals row is inserted whenever the row count is not 1; on a freshly
            // created table this gives the single globals row.
            if (DatabaseUtils.queryNumEntries(database, "target_globals") != 1) {
                database.execSQL("INSERT INTO target_globals (highest_target_id, highest_listen_sequence_number, last_remote_snapshot_version_seconds, last_remote_snapshot_version_nanos) VALUES (?, ?, ?, ?)", new String[]{"0", "0", "0", "0"});
            }
            if (!columnExists("target_globals", "target_count")) {
                database.execSQL("ALTER TABLE target_globals ADD COLUMN target_count INTEGER");
            }
            // Updating with a null where clause sets target_count on every globals row to the
            // current number of targets.
            long queryNumEntries = DatabaseUtils.queryNumEntries(database, "targets");
            ContentValues values = new ContentValues();
            values.put("target_count", Long.valueOf(queryNumEntries));
            database.update("target_globals", values, null, null);
        }
        if (fromVersion < 5 && !columnExists("target_documents", "sequence_number")) {
            database.execSQL("ALTER TABLE target_documents ADD COLUMN sequence_number INTEGER");
        }
        if (fromVersion < 6) {
            // Each mutation queue row (uid and last acknowledged batch id) is handed to a
            // CursorRowHandler of kind 1.
            CursorRowHandler rowHandler = new CursorRowHandler(this, (byte) 1);
            Cursor cursor = database.rawQuery("SELECT uid, last_acknowledged_batch_id FROM mutation_queues", null);
            try {
                while (cursor.moveToNext()) {
                    rowHandler.accept(cursor);
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
        }
        if (fromVersion < 7) {
            Cursor cursor = database.rawQuery("SELECT highest_listen_sequence_number FROM target_globals LIMIT 1", null);
            Long highest;
            try {
                if (cursor.moveToFirst()) {
                    highest = cursor.getLong(0);
                } else {
                    highest = null;
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
            // A globals table without a row fails this check before any row is inserted.
            ArgumentChecker.check(highest != null, "Missing highest sequence number");
            long longValue = highest.longValue();
            SQLiteStatement statement = database.compileStatement("INSERT INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)");
            Object[] args = {batchLimit};
            BindArgsCursorFactory factory = new BindArgsCursorFactory(args, (byte) 1);
            // Insert sentinel rows in batches until no document is left without one.
            while (true) {
                boolean[] progress = {false};
                // Selects up to 100 remote documents that have no target 0 row. Each insert
                // removes its path from the next query's result, so the loop ends on the first
                // pass that finds nothing.
                Cursor cursor2 = database.rawQueryWithFactory(factory, "SELECT RD.path FROM remote_documents AS RD WHERE NOT EXISTS (SELECT TD.path FROM target_documents AS TD WHERE RD.path = TD.path AND TD.target_id = 0) LIMIT ?", null, null);
                try {
                    while (cursor2.moveToNext()) {
                        progress[0] = true;
                        statement.clearBindings();
                        statement.bindString(1, cursor2.getString(0));
                        statement.bindLong(2, longValue);
                        // executeInsert returns -1 when the insert fails, which fails this check.
                        ArgumentChecker.check(statement.executeInsert() != -1, "Failed to insert a sentinel row");
                    }
                } catch (Throwable e) {
                    if (cursor2 != null) {
                        try {
                            cursor2.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                cursor2.close();
                if (!progress[0]) break;
            }
        }
        if (fromVersion < 8) {
            // Rebuilds collection_parents from remote documents and then from pending mutations.
            // Both passes share one filter and one statement, and a row is written only when
            // collectionFilter.addDocument accepts the path.
            runIfNoneExist(new String[]{"collection_parents"}, new SchemaStep(this, (byte) 0));
            ActionHandler2 collectionFilter = new ActionHandler2((byte) 22);
            SQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)");
            Cursor cursor = database.rawQuery("SELECT path FROM remote_documents", null);
            try {
                while (cursor.moveToNext()) {
                    // Dropping the last segment turns the document path into its collection path.
                    // With segments rooms/r1/messages/m1, the collection id is "messages" and the
                    // parent is rooms/r1.
                    SlashPath path = (SlashPath) ResourcePathCodec.decodePath(cursor.getString(0)).popLast();
                    if (collectionFilter.addDocument(path)) {
                        String collectionId = path.lastSegment();
                        SlashPath parent = (SlashPath) path.popLast();
                        statement.clearBindings();
                        statement.bindString(1, collectionId);
                        statement.bindString(2, ResourcePathCodec.encodePath(parent));
                        statement.execute();
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
            cursor = database.rawQuery("SELECT path FROM document_mutations", null);
            try {
                while (cursor.moveToNext()) {
                    SlashPath path = (SlashPath) ResourcePathCodec.decodePath(cursor.getString(0)).popLast();
                    if (collectionFilter.addDocument(path)) {
                        String collectionId = path.lastSegment();
                        SlashPath parent = (SlashPath) path.popLast();
                        statement.clearBindings();
                        statement.bindString(1, collectionId);
                        statement.bindString(2, ResourcePathCodec.encodePath(parent));
                        statement.execute();
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
        }
        if (fromVersion < 9) {
            // Both read-time columns must be present or both absent. If both exist, the target
            // protos are rewritten; otherwise both columns are added.
            boolean hasSeconds = columnExists("remote_documents", "read_time_seconds");
            boolean hasNanos = columnExists("remote_documents", "read_time_nanos");
            ArgumentChecker.check(hasSeconds == hasNanos, "Table contained just one of read_time_seconds or read_time_nanos");
            if (hasSeconds && hasNanos) {
                rewriteTargetProtos();
            } else {
                database.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_seconds INTEGER");
                database.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_nanos INTEGER");
            }
        }
        // A database at exactly version 9 already has the read-time columns, so only the target
        // rewrite is needed.
        if (fromVersion == 9) {
            rewriteTargetProtos();
        }
        if (fromVersion < 11) {
            // Recomputes canonical_id for every target by decoding its stored proto with the
            // LocalSerializer in `secondary`. A target that fails to decode is reported with its
            // id through ArgumentChecker.fail.
            Cursor cursor = database.rawQuery("SELECT target_id, target_proto FROM targets", null);
            try {
                while (cursor.moveToNext()) {
                    int targetId = cursor.getInt(0);
                    byte[] blob = cursor.getBlob(1);
                    try {
                        TargetProto proto = TargetProto.parseFrom(blob);
                        database.execSQL("UPDATE targets SET canonical_id  = ? WHERE target_id = ?", new Object[]{((LocalSerializer) this.secondary).decodeTarget(proto).target.canonicalId(), Integer.valueOf(targetId)});
                    } catch (DecodeException e) {
                        ArgumentChecker.fail("Failed to decode Query data for target %s", Integer.valueOf(targetId));
                        throw null;
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
        }
        if (fromVersion < 12) {
            runIfNoneExist(new String[]{"bundles", "named_queries"}, new SchemaStep(this, (byte) 5));
        }
        if (fromVersion < 13) {
            if (!columnExists("remote_documents", "path_length")) {
                database.execSQL("ALTER TABLE remote_documents ADD COLUMN path_length INTEGER");
            }
            Object[] args = {batchLimit};
            BindArgsCursorFactory factory = new BindArgsCursorFactory(args, (byte) 1);
            SQLiteStatement statement = database.compileStatement("UPDATE remote_documents SET path_length = ? WHERE path = ?");
            // Fill in path lengths in batches until every row has one.
            while (true) {
                boolean[] progress = {false};
                // Rows updated in a pass no longer match "path_length IS NULL", so each pass takes
                // the next 100 until none are left.
                Cursor cursor = database.rawQueryWithFactory(factory, "SELECT path FROM remote_documents WHERE path_length IS NULL LIMIT ?", null, null);
                try {
                    while (cursor.moveToNext()) {
                        progress[0] = true;
                        String path = cursor.getString(0);
                        PathBase parsed = ResourcePathCodec.decodePath(path);
                        statement.clearBindings();
                        // The stored length is the number of path segments, so a path decoding to
                        // four segments gets 4.
                        statement.bindLong(1, parsed.segments.size());
                        statement.bindString(2, path);
                        ArgumentChecker.check(statement.executeUpdateDelete() != -1, "Failed to update document path");
                    }
                } catch (Throwable e) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e1) {
                            e.addSuppressed(e1);
                        }
                    }
                    throw e;
                }
                cursor.close();
                if (!progress[0]) break;
            }
        }
        if (fromVersion < 14) {
            runIfNoneExist(new String[]{"document_overlays"}, new SchemaStep(this, (byte) 6));
            runIfNoneExist(new String[]{"data_migrations"}, new SchemaStep(this, (byte) 2));
            // Records the BUILD_OVERLAYS migration name in the data_migrations table ensured just
            // above.
            database.execSQL("INSERT OR IGNORE INTO data_migrations (migration_name) VALUES (?)", new String[]{"BUILD_OVERLAYS"});
        }
        if (fromVersion < 15) {
            // Documents without a read time get 0 seconds and 0 nanos, so later reads never see
            // null in either column.
            database.execSQL("UPDATE remote_documents SET read_time_seconds = 0, read_time_nanos = 0 WHERE read_time_seconds IS NULL");
        }
        if (fromVersion < 16) {
            runIfNoneExist(new String[]{"index_configuration", "index_state", "index_entries"}, new SchemaStep(this, (byte) 8));
        }
        if (fromVersion < 17) {
            runIfNoneExist(new String[]{"globals"}, new SchemaStep(this, (byte) 3));
        }
        if (fromVersion < 18 && !columnExists("remote_documents", "document_type")) {
            database.execSQL("ALTER TABLE remote_documents ADD COLUMN document_type INTEGER");
        }
        // Logs the starting version, the target version 18 and the elapsed wall-clock
        // milliseconds.
        LogManager.log(1, "SQLiteSchema", "Migration from version %s to %s took %s milliseconds", fromVersion, 18, System.currentTimeMillis() - startTime);
    }

    /**
     * Encodes the text with the stream's charset and writes it as a frame with opcode 1, holding
     * the stream's monitor for the whole write.
     */
    public final void writeString(String value) {
        FrameWriter stream = (FrameWriter) this.primary;
        synchronized (stream) {
            stream.writeFrame((byte) 1, value.getBytes(FrameWriter.CHARSET));
        }
    }

    public final boolean columnExists(String table, String column) {
        ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            Cursor cursor2 = ((SQLiteDatabase) this.primary).rawQuery("PRAGMA table_info(" + table + ")", null);
            cursor = cursor2;
            int columnIndex = cursor2.getColumnIndex("name");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(columnIndex));
            }
        } catch (Throwable e) {
            // The cursor is closed on failure before the exception is rethrown; on success it is
            // closed after the names have been collected.
            if (cursor != null) {
                cursor.close();
            }
            throw e;
        }
        cursor.close();
        return list.indexOf(column) != -1;
    }
}
