/*
 * One class that plays many roles. The byte kind and the constructor used decide what the two
 * untyped slots, primary and secondary, hold. Some methods are UI callbacks that cast the slots to
 * an adapter or fragment and the item it was bound with. Others forward to an image source,
 * resolve paths against a pending write overlay, run a synchronized linked queue, keep timestamps
 * in preferences plus a memory map, manage a wake lock, or load settings JSON, cache it and
 * publish it. No method checks kind before casting, so each instance only works with the methods
 * that match its constructor.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Html;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.core.Zendesk;

public class ActionHolder2 implements Dismissable, ImageReaderHandle, PurchaseListener, ClickHandler, SuccessContinuation, FutureListener, DecodeListener, OnOptionClickListener {
    // Selects which of the shared behaviours this instance performs.
    public final byte kind;
    /**
     * Meaning depends on kind: a bound item, a base path, a preferences store, an image source, a
     * queue head, a context and so on; every method casts it blindly.
     */
    public Object primary;
    /**
     * Companion to primary, usually the owning adapter, fragment or state holder; some methods
     * replace or clear it as they run.
     */
    public Object secondary;

    /**
     * Sets only kind and ignores the flag, so both slots start null for callers that assign them
     * later.
     */
    public ActionHolder2(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * Fills primary only; secondary stays null.
     */
    public ActionHolder2(Object obj, byte b) {
        this.kind = b;
        this.primary = obj;
    }

    /**
     * The arguments are stored crosswise: the first goes into secondary and the second into
     * primary.
     */
    public ActionHolder2(Object secondValue, Object firstValue, byte b) {
        this.kind = b;
        this.secondary = secondValue;
        this.primary = firstValue;
    }

    /**
     * Stores the arguments in order and ignores the flag; withSettings uses this form for kind 25.
     */
    public ActionHolder2(byte b, Object first, Object second, boolean z) {
        this.kind = b;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 10 keeps the executor in primary and starts with an empty IntLongMap in secondary.
     */
    public ActionHolder2(ThreadPoolExecutor threadPoolExecutor) {
        this.kind = 10;
        this.secondary = new IntLongMap(0);
        this.primary = threadPoolExecutor;
    }

    /**
     * Kind 3 gets an empty AtomicReference and IntLongMap. Any other kind gets a fresh Canvas2,
     * which configure fills in place on every call.
     */
    public ActionHolder2(byte b) {
        this.kind = b;
        switch (b) {
            case 3:
                this.primary = new AtomicReference<>();
                this.secondary = new IntLongMap(0);
                return;
            default:
                this.primary = new Canvas2(0);
                this.secondary = null;
                return;
        }
    }

    /**
     * Kind 0 pairs a reusable Canvas2 with the image source that getEngine hands back after
     * configure.
     */
    public ActionHolder2(ImageSource2 imageSource2) {
        this.kind = 0;
        this.primary = new Canvas2(0);
        this.secondary = imageSource2;
    }

    /**
     * Kind 7 wraps the map in a synchronized view so several threads can share it with the owner.
     */
    public ActionHolder2(CacheOwner owner) {
        this.kind = 7;
        this.secondary = Collections.synchronizedMap(new HashMap<>());
        this.primary = owner;
    }

    /**
     * Kind 23 is what cancelTask uses. The future is null-checked before it is stored, so a later
     * cancel never hits a null slot.
     */
    public ActionHolder2(ScheduledTask2 task, ScheduledFuture scheduledFuture) {
        this.kind = 23;
        this.primary = task;
        NullChecks.checkNotNull(scheduledFuture, "future");
        this.secondary = scheduledFuture;
    }

    /**
     * Kind 19 feeds the case 19 branch of onLongClick; the int argument is ignored.
     */
    public ActionHolder2(MultiTypeAdapter multiTypeAdapter, HintGroup hintGroup, int i) {
        this.kind = 19;
        this.secondary = multiTypeAdapter;
        this.primary = hintGroup;
    }

    /**
     * Kind 2 holds a root id and its extras bundle; a null id is logged and the constructor throws
     * instead of storing it.
     */
    public ActionHolder2(String str, Bundle bundle) {
        this.kind = 2;
        if (str == null) {
            ErrorLogger.log("The root id in BrowserRoot cannot be null. Use null for BrowserRoot instead");
            throw null;
        }
        this.primary = str;
        this.secondary = bundle;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. Because it
     * is typed as returning RuntimeException, callers can write "throw rethrowUnchecked(th)" and
     * still satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void onClick(View view) {
        // Kind 8 shows a dialog describing a report detail entry; every other kind plays the sound
        // of the bound report item.
        switch (this.kind) {
            case 8: {
                ReportDetailEntry entry = (ReportDetailEntry) this.primary;
                ErrorDialog dialog = new ErrorDialog();
                ReportDetailAdapter adapter = (ReportDetailAdapter) this.secondary;
                Context context = adapter.context;
                String string = context.getResources().getString(R.string.rep_det_img_di_ti);
                Resources resources = context.getResources();
                // Mode 2 picks one message template and any other mode picks the other. The value
                // is formatted for that mode, and the period is formatted in the user's native
                // language.
                byte b = adapter.mode;
                dialog.show(context, string, resources.getString(b == 2 ? R.string.rep_det_img_di_me_w : R.string.rep_det_img_di_me_s, String.valueOf(AppUtils.formatValue(b, context, entry.value)), AppUtils.formatPeriod(entry.period, context, AppPreferences.getNativeLanguageCode(context))));
                return;
            }
            default: {
                ReportUnitAdapter reportUnitAdapter = (ReportUnitAdapter) this.secondary;
                // Plays the item's sound at full volume, 1.0f, on the adapter's view type channel.
                reportUnitAdapter.contextHelper.play(reportUnitAdapter.viewType, 1.0f, ((ReportItem) this.primary).soundId);
                return;
            }
        }
    }

    /**
     * Kind 17 keeps the private preferences store in primary and an in-memory IntLongMap cache in
     * secondary, which clearCache and recordTimestamp both update.
     */
    public ActionHolder2(Context context) {
        this.kind = 17;
        this.secondary = new IntLongMap(0);
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.primary = sharedPreferences;
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // Stored entries are dropped when the no-backup marker file had to be created.
        if (!file.exists()) {
            try {
                // If the marker file already exists, nothing is checked. The emptiness test holds
                // the lock on this so it agrees with the synchronized clearCache and
                // recordTimestamp.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        clearCache();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is only logged at debug level (3), and the stored
                // entries are kept.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    String valueOf = String.valueOf(e.getMessage());
                    if (valueOf.length() != 0) {
                        "Error creating file in no backup dir: ".concat(valueOf);
                    }
                }
            }
        }
    }

    /**
     * The key is assembled by TwoPartBuilder from str and an empty second part; the length plus 6
     * is only a capacity hint for the builder.
     */
    public static String prefixKey(String str) {
        int length = str.length();
        return TwoPartBuilder.build(new StringBuilder(length + 6), str, "");
    }

    /**
     * String.valueOf turns a null str into "null" just for the capacity sum; the builder still
     * receives str itself.
     */
    public static String buildKey(String prefix, String str) {
        int length = prefix.length();
        int length1 = String.valueOf(str).length();
        return FourPartBuilder.build(new StringBuilder(LengthMath.sum(length, 4, length1, 1)), prefix, "", str, "|*");
    }

    /**
     * Joins pd onto the base path in primary and returns whatever value the pending write overlay
     * holds at that full path.
     */
    public final Entry lookupEntry(ChildKey pd) {
        ListEntryHolder c = (ListEntryHolder) this.secondary;
        ChildKey i = ((ChildKey) this.primary).child(pd);
        return ((CompoundWrite) c.write).getValueAtPath(i);
    }

    @Override
    public final void onFailure(Throwable th) {
        if (th instanceof TaskCancelledException) {
            Preconditions2.checkState(null, ((CancellableFuture) this.secondary).cancel(false));
            return;
        }
        Preconditions2.checkState(null, ((FutureCompleter) this.primary).set(null));
    }

    @Override
    public final void onPurchaseFailed(StateEvent result) {
        CallbackDispatcher dispatcher = (CallbackDispatcher) this.secondary;
        ((View) this.primary).setAlpha(1.0f);
        OnboardingOfferFragment fragment = (OnboardingOfferFragment) dispatcher.target;
        if (fragment.getContext() != null && result.responseCode != 1) {
            new ErrorDialog().show(fragment.getContext(), fragment.getResources().getString(R.string.dialog_wrong_title), fragment.getResources().getString(R.string.dialog_wrong_message, result.message));
        }
    }

    /**
     * Builds a new kind 25 holder and leaves this one unchanged. Its primary is a new CacheNode
     * wrapping node and the two flags, and its secondary is this holder's cache node.
     */
    public final ActionHolder2 withSettings(SnapshotMapper node, boolean z, boolean z2) {
        return new ActionHolder2((byte) 25, new CacheNode(node, z, z2), (CacheNode) this.secondary, false);
    }

    /**
     * z means the lock should exist, and only z together with z2 acquires it; every other pair
     * releases. For example, (true, false) creates the lock if needed and then releases it, while
     * (false, any) never creates one and only releases an existing lock. A missing permission or
     * PowerManager returns early with no lock. Because the lock is not reference counted, one
     * release undoes any number of acquires. Type 1 is a partial wake lock.
     */
    public final synchronized void updateWakeLock(boolean z, boolean z2) {
        if (z) {
            if (((PowerManager.WakeLock) this.secondary) == null) {
                if (((Context) this.primary).checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    PlayerLog.warn("WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) ((Context) this.primary).getSystemService("power");
                if (powerManager == null) {
                    PlayerLog.warn("PowerManager is null, therefore not creating the WakeLock.");
                    return;
                } else {
                    PowerManager.WakeLock lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                    this.secondary = lock;
                    lock.setReferenceCounted(false);
                }
            }
        }
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
        if (wakeLock == null) {
            return;
        }
        if (z && z2) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }

    @Override
    public final ImageFrame snapshot() {
        return toResult(((ImageSource) this.primary).snapshot());
    }

    @Override
    public final int getBufferSize() {
        return ((ImageSource) this.primary).getBufferSize();
    }

    @Override
    public final int getCount() {
        return ((ImageSource) this.primary).getCount();
    }

    @Override
    public final void close() {
        ((ImageSource) this.primary).close();
    }

    /**
     * A value written in the overlay wins. If there is none and the cache node lacks the child,
     * the result is null. Otherwise the overlay subtree at the path is applied over the cached
     * child. Example: no direct write, but a deeper write under the child exists, so the cached
     * child comes back with that write merged in.
     */
    public final Entry getOrCompute(Codec codec, CacheNode cacheNode) {
        ListEntryHolder c = (ListEntryHolder) this.secondary;
        ChildKey g = ((ChildKey) this.primary).child(codec);
        Entry u = ((CompoundWrite) c.write).getValueAtPath(g);
        if (u != null) {
            return u;
        }
        if (!cacheNode.hasChild(codec)) {
            return null;
        }
        return ((CompoundWrite) c.write).childCompoundWrite(g).applyTo(((SnapshotMapper) cacheNode.indexedNode).node.immediateChild(codec));
    }

    @Override
    public final void release() {
        ((ImageSource) this.primary).close();
    }

    @Override
    public final int getCapacity() {
        return ((ImageSource) this.primary).getCapacity();
    }

    // PressFeedbackListener's release handler (course delete button, buy buttons, info button): the kinds of onLongClick.
    @Override
    public final boolean onOptionClick(View view) {
        return onLongClick(view);
    }

    /**
     * Every branch returns false, so the event is never marked consumed.
     */
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 1: {
                // A position of -1 (the holder is detached) or one past the end of the list is
                // ignored. The confirm action captures both the position and the course so it acts
                // on the row that was pressed.
                CourseListAdapter2 courseListAdapter2 = (CourseListAdapter2) this.secondary;
                int bindingAdapterPosition = ((CourseViewHolder) this.primary).getBindingAdapterPosition();
                if (bindingAdapterPosition != -1) {
                    ArrayList arrayList = courseListAdapter2.courses;
                    if (arrayList != null && bindingAdapterPosition < arrayList.size()) {
                        CourseName course = (CourseName) courseListAdapter2.courses.get(bindingAdapterPosition);
                        Context context = courseListAdapter2.context;
                        DialogBuilder dialog = new DialogBuilder(context);
                        dialog.setContent(context.getString(R.string.delete_course_dialog_title), context.getString(R.string.delete_course_dialog_message), context.getString(R.string.delete_course_dialog_button_cancel), context.getString(R.string.delete_course_dialog_button_ok), true);
                        dialog.setOnConfirm(new PresenterBinding(courseListAdapter2, bindingAdapterPosition, course, (byte) 15));
                    }
                }
                return false;
            }
            case 12: {
                // Works only while the quiz accepts input and the index is in range. An item of
                // kind 16 counts as correct, so its rule plays and the next item shows. Any other
                // item shows the wrong state and records the rule as missed.
                AlphabetQuizFragment fragment = (AlphabetQuizFragment) this.secondary;
                if (fragment.interactive && fragment.currentIndex < fragment.items.size()) {
                    if (((AlphabetRuleItem) fragment.items.get(fragment.currentIndex)).kind == 16) {
                        fragment.playRule(((AlphabetRuleItem) fragment.items.get(fragment.currentIndex)).audio, ((AlphabetRuleItem) fragment.items.get(fragment.currentIndex)).ruleId, 1);
                        fragment.showNextItem(fragment.answerView, (AlphabetAdapter) this.primary);
                    } else {
                        fragment.showWrongState(2131230909, 2131230911, fragment.answerView, true);
                        fragment.onWrongAnswer(((AlphabetRuleItem) fragment.items.get(fragment.currentIndex)).ruleId);
                    }
                }
                return false;
            }
            case 13: {
                // Scans every choice for the one whose text matches formItem and uses its index i
                // as the child row index. The visible row is disabled and styled only when that
                // index is within the child count, but finishGame runs for each match either way.
                RecyclerView recyclerView = (RecyclerView) this.primary;
                RulesListenFillWordFragment rulesListenFillWordFragment = (RulesListenFillWordFragment) this.secondary;
                if (rulesListenFillWordFragment.clickEnabled && rulesListenFillWordFragment.ensureEnoughFlowers()) {
                    for (int i = 0; i < rulesListenFillWordFragment.specWordList.size(); i++) {
                        if (((SpellChoice) rulesListenFillWordFragment.specWordList.get(i)).text.equals(rulesListenFillWordFragment.formItem)) {
                            if (i < recyclerView.getChildCount()) {
                                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                                LinearLayout linearLayout = holder.itemView.findViewById(R.id.word_btn);
                                TextViewCustom textViewCustom = holder.itemView.findViewById(R.id.word_txt);
                                linearLayout.setClickable(false);
                                rulesListenFillWordFragment.writeText.setText(Html.fromHtml(rulesListenFillWordFragment.hiddenHtml, 0));
                                ((SpellChoice) rulesListenFillWordFragment.specWordList.get(i)).enabled = false;
                                rulesListenFillWordFragment.onCorrectAnswer(((SpellChoice) rulesListenFillWordFragment.specWordList.get(i)).id, 2);
                                rulesListenFillWordFragment.styleWord(linearLayout, textViewCustom, 1);
                            }
                            rulesListenFillWordFragment.finishGame(106);
                        }
                    }
                }
                return false;
            }
            // Plays the bound phrase by its id.
            case 14:
                ((SearchAdapter) this.secondary).playPhrase(((Phrase) this.primary).id);
                return false;
            // Shows the forgotten-info dialog with the item's stage and progress.
            case 15: {
                LoadingDialog player = new LoadingDialog();
                BaseActivity baseActivity = ((SearchAdapter) this.secondary).activity;
                ItemStats stats = (ItemStats) this.primary;
                player.showForgottenInfoDialog(baseActivity, stats.stage, stats.progress);
                return false;
            }
            // Selects the first hint card, but only when a callback is set and the group has
            // cards.
            case 19: {
                ArrayList hints = ((HintGroup) this.primary).cards;
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.secondary;
                if ((CallbackDelegate3) multiTypeAdapter.aux != null && !hints.isEmpty()) {
                    ((CallbackDelegate3) multiTypeAdapter.aux).selectItem((HintCard) hints.get(0));
                }
                return false;
            }
            // Request kinds 3 and 6 open a view intent, and a missing handler is silently ignored.
            // Every other kind shows the store-management dialog.
            case 20: {
                Context context2 = (Context) ((MultiTypeAdapter) this.secondary).owner;
                int i2 = ((ResourceRequest) this.primary).kind;
                if (i2 != 3 && i2 != 6) {
                    new ErrorDialog().show(context2, context2.getString(R.string.dialog_store_manage_title), context2.getString(R.string.dialog_store_manage_message));
                } else {
                    try {
                        context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/")));
                    } catch (ActivityNotFoundException e) {
                    }
                }
                return false;
            }
            // Flips the checked flag of the item at the holder's current position, then copies it
            // onto the checkbox so the view matches the data.
            case 24: {
                ArrayList items = ((MultiTypeAdapter) this.secondary).items;
                TransferViewHolder holder = (TransferViewHolder) this.primary;
                ((TransferItem) items.get(holder.getBindingAdapterPosition())).checked = !((TransferItem) items.get(holder.getBindingAdapterPosition())).checked;
                holder.checkBox.setChecked(((TransferItem) items.get(holder.getBindingAdapterPosition())).checked);
                return false;
            }
            // Only entry type 6 does anything. It opens a support article, initializing the
            // support SDK first if that has not been done. A null action or delegate ends the
            // branch quietly.
            case 28: {
                BackClickAction action = (BackClickAction) ((MultiTypeAdapter) this.secondary).owner;
                if (action != null) {
                    MultiCallbackHolder holder = (MultiCallbackHolder) action.delegate;
                    if (holder != null) {
                        byte type = ((ConfigEntry) this.primary).type;
                        YouTodayFragment fragment = (YouTodayFragment) holder.target;
                        if (type == 6) {
                            Context context3 = fragment.getContext();
                            if (!Zendesk.INSTANCE.isInitialized()) {
                                SupportReporter.init(context3);
                            }
                            SupportReporter.openArticle(fragment.getContext(), 5925535031697L);
                        }
                    }
                }
                return false;
            }
            // Uses the battery group's level as the stage with a fixed progress of 1.0f.
            default:
                new LoadingDialog().showForgottenInfoDialog((BaseActivity) ((ReviewListAdapter) this.secondary).context, ((BatteryGroup) this.primary).level, 1.0f);
                return false;
        }
    }

    @Override
    public final Surface getSurface() {
        return ((ImageSource) this.primary).getSurface();
    }

    @Override
    public final void reset() {
        BufferedImageStream stream = (BufferedImageStream) this.primary;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public final void addListener(ImageCallback qo, Executor executor) {
        ((ImageSource) this.primary).addListener(new ImageListenerRelay(this, qo, (byte) 11), executor);
    }

    @Override
    public final void writeBitmap(BitmapPool t, Bitmap bitmap) {
        try {
            IOException iOException = ((ExceptionCatchingInputStream) this.secondary).lastException;
            if (iOException != null) {
                if (bitmap != null) {
                    t.put(bitmap);
                }
                throw iOException;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final int getPosition() {
        return ((ImageSource) this.primary).getPosition();
    }

    @Override
    public final ImageFrame peek() {
        return toResult(((ImageSource) this.primary).peek());
    }

    /**
     * If the overlay holds a full value at the path, the result is only that value's children, or
     * empty for a leaf. Otherwise the result starts from node's children, each with its overlay
     * subtree applied. Overlay children are then added: the root value's children when the root is
     * set, else each direct child that has a value. Later updateChild calls replace earlier ones
     * for the same key.
     */
    public final Entry mergeWith(Entry node) {
        ListEntryHolder c = (ListEntryHolder) this.secondary;
        ChildKey depth = (ChildKey) this.primary;
        Entry e = EmptyNodes.EMPTY;
        Entry u = ((CompoundWrite) c.write).getValueAtPath(depth);
        if (u != null) {
            if (!u.isLeaf()) {
                for (ResponseEntry child : (Iterable<ResponseEntry>) u) {
                    e = e.updateChild(child.key, child.node);
                }
            }
            return e;
        }
        CompoundWrite q = ((CompoundWrite) c.write).childCompoundWrite(depth);
        for (ResponseEntry child : (Iterable<ResponseEntry>) node) {
            e = e.updateChild(child.key, q.childCompoundWrite(new ChildKey(child.key)).applyTo(child.node));
        }
        ArrayList arrayList = new ArrayList();
        PathTree tree = q.root;
        Object rootNode = tree.value;
        if (rootNode != null) {
            for (ResponseEntry child : (Iterable<ResponseEntry>) (Entry) rootNode) {
                arrayList.add(new ResponseEntry(child.key, child.node));
            }
        } else {
            for (Map.Entry entry : (Iterable<Map.Entry>) tree.children) {
                NodeTree subtree = (NodeTree) entry.getValue();
                if (subtree.value != null) {
                    arrayList.add(new ResponseEntry((Codec) entry.getKey(), (Entry) subtree.value));
                }
            }
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ResponseEntry child = (ResponseEntry) it.next();
            e = e.updateChild(child.key, child.node);
        }
        return e;
    }

    /**
     * Returns null when the overlay already covers the full path. An empty overlay subtree returns
     * node's child as is; otherwise the overlay is applied to that child.
     */
    public final Entry putIfAbsent(ChildKey pd, Entry node) {
        ListEntryHolder c = (ListEntryHolder) this.secondary;
        ChildKey i = ((ChildKey) this.primary).child(pd);
        if (((CompoundWrite) c.write).getValueAtPath(i) != null) {
            return null;
        }
        CompoundWrite x = ((CompoundWrite) c.write).childCompoundWrite(i);
        if (x.root.isEmpty()) {
            return node.childAt(pd);
        }
        return x.applyTo(node.childAt(pd));
    }

    /**
     * The flag is set before cancelling, so a run that starts anyway can see it and stop.
     * cancel(false) does not interrupt a run already in progress.
     */
    public final void cancelTask() {
        ((ScheduledTask2) this.primary).cancelled = true;
        ((ScheduledFuture) this.secondary).cancel(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void voidR = (Void) obj;
        Preconditions2.checkState(null, ((FutureCompleter) this.primary).set(null));
    }

    /**
     * A null frame passes through unchanged. The tags hold the request's first item under its key,
     * or EMPTY with no request. Clearing secondary afterwards means only the first frame gets
     * tags; later frames get EMPTY. The rotation is copied from the source frame's info.
     */
    public final SettableImageFrame toResult(ImageFrame cleanerMessage) {
        if (cleanerMessage == null) {
            return null;
        }
        CameraXMarker tags;
        if (((ProcessingRequest) this.secondary) == null) {
            tags = CameraXMarker.EMPTY;
        } else {
            ProcessingRequest request = (ProcessingRequest) this.secondary;
            Pair pair = new Pair(request.key, request.items.get(0));
            CameraXMarker empty = CameraXMarker.EMPTY;
            ArrayMap map = new ArrayMap();
            map.put((String) pair.first, pair.second);
            tags = new CameraXMarker(map);
        }
        this.secondary = null;
        return new SettableImageFrame(cleanerMessage, new Size(cleanerMessage.getWidth(), cleanerMessage.getHeight()), new ImageInfoHolder(new TimestampedImageInfo(null, tags, cleanerMessage.getImageInfo().getRotationDegrees())));
    }

    /**
     * Empties the memory map first, then the preferences; commit writes synchronously before the
     * lock is released.
     */
    public final synchronized void clearCache() {
        ((IntLongMap) this.secondary).clear();
        ((SharedPreferences) this.primary).edit().clear().commit();
    }

    /**
     * primary is the head and secondary the tail. A non-empty queue appends after the tail. An
     * empty queue makes the message both head and tail. A tail of null with a head present breaks
     * this rule and throws. notifyAll wakes threads waiting on this monitor.
     */
    public final synchronized void enqueue(PooledMessage cleanerMessage) {
        PooledMessage cleanerMessage2 = (PooledMessage) this.secondary;
        if (cleanerMessage2 != null) {
            cleanerMessage2.next = cleanerMessage;
            this.secondary = cleanerMessage;
        } else if (((PooledMessage) this.primary) == null) {
            this.secondary = cleanerMessage;
            this.primary = cleanerMessage;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    @Override
    public final Task then(Object obj) throws InterruptedException, ExecutionException, JSONException {
        Void voidR = (Void) obj;
        CrashSession session = (CrashSession) this.secondary;
        JSONObject call = (JSONObject) ((ExecutorService) ((ExecutorHolder) ((CrashlyticsWorkers) this.primary).executorHolder).executor).submit(new CallableAction(this, (byte) 13)).get();
        FileWriter writer = null;
        if (call != null) {
            CrashlyticsSettings settings = ((ActionDispatcher5) session.parser).parseSettings(call);
            DismissListener cache = (DismissListener) session.cache;
            long expiresAt = settings.expiresAt;
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                call.put("expires_at", expiresAt);
                writer = new FileWriter((File) cache.target);
                writer.write(call.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                IoUtils.closeQuietly(writer, "Failed to close settings writer.");
            }
            call.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            String str = ((InstallationInfo) session.idSource).instanceId;
            SharedPreferences.Editor editor = ((Context) session.context).getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit();
            editor.putString("existing_instance_identifier", str);
            editor.apply();
            ((AtomicReference) session.settings).set(settings);
            ((TaskCompletionSource) ((AtomicReference) session.settingsTask).get()).trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    @Override
    public final void onPurchase(PurchaseData purchase) {
        ((View) this.primary).setAlpha(1.0f);
        ((OnboardingOfferFragment) ((CallbackDispatcher) this.secondary).target).scheduleAutoClose();
    }

    /**
     * Gives the cached node only when the cache is marked complete; otherwise null.
     */
    public final Entry getCachedValue() {
        CacheNode cacheNode = (CacheNode) this.secondary;
        if (cacheNode.complete) {
            return ((SnapshotMapper) cacheNode.indexedNode).node;
        }
        return null;
    }

    /**
     * Ignores its argument and returns the image source stored in secondary.
     */
    public Object getEngine(Canvas2 be) {
        return (ImageSource2) this.secondary;
    }

    /**
     * Overwrites every field of the one shared Canvas2 in primary, so values from an earlier call
     * are gone after the next one.
     */
    public final Object configure(float f, float f2, Object obj, Object obj2, float f3, float f4, float f5) {
        Canvas2 be = (Canvas2) this.primary;
        be.x = f;
        be.y = f2;
        be.source = obj;
        be.target = obj2;
        be.width = f3;
        be.height = f4;
        be.scale = f5;
        return getEngine(be);
    }

    /**
     * Removes and returns the head without waiting; null means empty. Taking the last message also
     * clears the tail, so enqueue's invariant holds.
     */
    public final synchronized PooledMessage poll() {
        PooledMessage cleanerMessage = (PooledMessage) this.primary;
        if (cleanerMessage != null) {
            PooledMessage next = cleanerMessage.next;
            this.primary = next;
            if (next == null) {
                this.secondary = null;
            }
        }
        return cleanerMessage;
    }

    /**
     * On the first call for str, the current time is stored. Later calls read the stored value,
     * and a missing or unparsable string becomes 0. Example: a first call at time T stores "T",
     * and every later call puts T into the map. The memory map is updated on both paths.
     */
    public final synchronized void recordTimestamp(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = prefixKey(str);
        SharedPreferences prefs = (SharedPreferences) this.primary;
        if (!prefs.contains(key)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(prefixKey(str), String.valueOf(currentTimeMillis));
            editor.commit();
        } else {
            String string = prefs.getString(prefixKey(str), null);
            if (string != null) {
                try {
                    currentTimeMillis = Long.parseLong(string);
                } catch (NumberFormatException e) {
                    currentTimeMillis = 0L;
                }
            } else {
                currentTimeMillis = 0L;
            }
        }
        ((IntLongMap) this.secondary).put(str, currentTimeMillis);
    }
}
