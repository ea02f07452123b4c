/*
 * MultiHandler reuses five shared fields (mode, holder, payload, owner, count) for several
 * unrelated roles, picked by the constructor that built the instance and the mode byte it stored.
 * Built with a SyncEngine, it passes query view changes to per-query listeners and then signals
 * snapshot observers. Built as a registry, it hands out sequential metric indexes under a lock.
 * Other instances save and share a bitmap, drop a reference count on a handler thread, or route
 * item clicks. Each method casts the shared fields to the types its own role expects, so callers
 * must only call methods that match how the instance was built.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class MultiHandler implements ClickListener3, Dismissable, FailureListener, ViewCallback, OnOptionClickListener {

    /**
     * Selects the role; onClick handles 4 and 10 specially and sends every other value to the
     * review-list branch.
     */
    public byte mode;
    public Object holder;
    public Object payload;
    public Object owner;
    /**
     * Holds the next metric index, a reference count for release, or an item position, depending
     * on the role.
     */
    public int count;

    /**
     * Created lazily by getInstance as a mode-0 metric registry.
     */
    public static MultiHandler instance;

    /**
     * Stores the three color values and the size as given, with mode 1.
     */
    public MultiHandler(ColorValue aggregator, ColorValue resolver, ColorValue factory, int size) {
        int mode = 1;
        (this.mode) = (byte) mode;
        (this.owner) = aggregator;
        (this.payload) = resolver;
        (this.holder) = factory;
        (this.count) = size;
    }

    /**
     * Synchronized so two threads calling this for the first time cannot each create a registry;
     * the mode-0 instance starts with a lock object, an empty name set, a five-slot metric array
     * and count 0.
     */
    public static synchronized MultiHandler getInstance() {
        if ((MultiHandler.instance) == null) {
            (MultiHandler.instance) = new MultiHandler((byte) 0);
        }
        return MultiHandler.instance;
    }

    /**
     * Mode 6 gets only a lock object; mode 9 leaves every field null and count at 0; any other
     * mode is set up as an empty metric registry.
     */
    public MultiHandler(byte id) {
        (this.mode) = id;
        byte mode2 = this.mode;
        if (mode2 == 6) {
            (this.owner) = new Object();
            (this.payload) = null;
            (this.holder) = null;
            (this.count) = 0;
        } else if (mode2 != 9) {
            (this.owner) = new Object();
            (this.payload) = new HashSet();
            (this.holder) = new Metric[5];
        }
    }

    /**
     * Stores the five values as given, with the mode taken from id.
     */
    public MultiHandler(Object context, Context appContext, Parcelable entry, int position, byte id) {
        (this.mode) = id;
        (this.holder) = context;
        (this.owner) = appContext;
        (this.payload) = entry;
        (this.count) = position;
    }

    /**
     * For each change, looks up the listener info for its query in the holder map and offers the
     * change to each listener in order; a query with no entry is skipped. Observers are notified
     * once at the end, and only if at least one listener returned true, so three changes with one
     * true result give a single notifyObservers call.
     */
    public void onViewChanges(List changeList) {
        boolean hasChange = false;
        for (DocumentViewChange change : (List<DocumentViewChange>) changeList) {
            ViewQuery query = change.query;
            QueryListenerInfo listenerData = (QueryListenerInfo) ((HashMap) (this.holder)).get(query);
            if (listenerData != null) {
                ArrayList listeners = listenerData.listeners;
                int size = listeners.size();
                int i = 0;
                // The size is read once before the loop, so listeners appended during delivery are
                // not visited for this change.
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    if (((QueryListener) listener).onViewChange(change)) {
                        hasChange = true;
                    }
                }
                // Recorded even when no listener reported a change.
                listenerData.lastChange = change;
            }
        }
        if (hasChange) {
            notifyObservers();
        }
    }

    /**
     * Mode 3 sets itself as the sync engine's event listener, so the engine's view changes reach
     * onViewChanges; the query-to-listener map starts empty.
     */
    public MultiHandler(SyncEngine cache) {
        (this.mode) = (byte) 3;
        (this.payload) = new HashSet();
        (this.count) = 1;
        (this.owner) = cache;
        (this.holder) = new HashMap();
        cache.eventListener = this;
    }

    /**
     * Passes null for both callback arguments, so observers learn only that something changed.
     */
    public void notifyObservers() {
        for (SnapshotObserver observer : (HashSet<SnapshotObserver>) (this.payload)) {
            observer.onUpdate(null, null);
        }
    }

    /**
     * Registers a uniquely named metric under the owner lock and gives it the next index in
     * insertion order. A null or empty name fails the argument check. A duplicate name throws
     * IllegalStateException and leaves the store unchanged.
     */
    public Metric createMetric(String metricName, String scope1, String scope2, ArrayList valueAccessor, ArrayList formatOptions) {
        Preconditions4.checkArgument("missing metric name", !StringChecks.isNullOrEmpty(metricName));
        Metric metric;
        synchronized (this.owner) {
            if (((HashSet) (this.payload)).contains(metricName)) {
                throw new IllegalStateException("Metric with name " + metricName + " already exists");
            }

            // Equals the number of metrics already stored, so the first metric gets index 0.
            int index = (this.count);
            // With the initial five slots, storing index 4 gives 4 + 1 == 5, so the array grows to
            // ten before slot 4 is written; later growth happens at indexes 9, 14 and so on.
            Metric[] data = (Metric[]) (this.holder);

            // Grow the store before its last slot is taken
            if (index + 1 == data.length) {
                (this.holder) = Arrays.copyOf(data, data.length + 5);
            }

            metric = new Metric(index, metricName, valueAccessor, formatOptions);

            // Store metric at current index
            ((Metric[]) (this.holder))[index] = metric;

            // Register name
            ((HashSet) (this.payload)).add(metricName);

            (this.count)++;
        }
        // Returned after the lock is released; the metric is already visible to other threads by
        // then.
        return metric;
    }

    /**
     * Parameters are not assigned in order: field goes to count, messageHandler to holder,
     * container to owner and handler to payload.
     */
    public MultiHandler(byte type, int field, Object messageHandler, Object container, Object handler) {
        (this.mode) = type;
        (this.holder) = messageHandler;
        (this.owner) = container;
        (this.count) = field;
        (this.payload) = handler;
    }

    /**
     * Passes no bitmap and position 0, so the exactly-one rule of the mode-8 constructor holds
     * once the source is non-null.
     */
    public MultiHandler(Source source, CacheTier factory) {
        this((Bitmap) null, requireSource(source), factory, 0);
    }

    /**
     * Reports a null source through Preconditions.fail before the delegating constructor runs.
     */
    private static Source requireSource(Source source) {
        StringBuilder errorMessage = TextBuffers.sharedBuilder;
        if (source == null) {
            Preconditions.fail("source == null");
            throw null;
        }
        return source;
    }

    /**
     * Mode 8 stores the bitmap in payload, the source in holder and the factory in owner; passing
     * both bitmap and source, or neither, fails.
     */
    public MultiHandler(Bitmap bitmap, Source source, CacheTier factory, int position) {
        (this.mode) = (byte) 8;
        // Exactly one of bitmap and source must be given
        if ((bitmap != null) == (source != null)) {
            StateChecks.fail();
            throw null;
        }
        (this.payload) = bitmap;
        (this.holder) = source;
        StringBuilder errorMessage = TextBuffers.sharedBuilder;
        (this.owner) = factory;
        (this.count) = position;
    }

    /**
     * Reads the runner from holder, the context from owner, the bitmap from payload and the index
     * from count. It writes the bitmap as a quality-100 JPEG into Pictures/FEL through MediaStore,
     * clears the pending flag, opens a viewer on the new image and then calls onDone. A null
     * bitmap does nothing. Any exception is printed and swallowed, so onDone runs only when every
     * step succeeds.
     */
    public void saveAndShareBitmap(View view) {
        TaskRunner3 runner = (TaskRunner3) holder;
        Context context = (Context) owner;
        Bitmap bmp = (Bitmap) payload;
        int index = count;

        if (bmp != null) {
            try {
                // For example, index 3 gives fel_share_streak_3.jpg.
                String fileName = "fel_share_streak_" + index + ".jpg";

                ContentValues cv = new ContentValues();
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + "/FEL");
                // The pending flag keeps other apps from seeing the row until the write is
                // finished and the flag is cleared below.
                cv.put(MediaStore.MediaColumns.IS_PENDING, true);

                ContentResolver resolver = context.getContentResolver();
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
                // If the insert returns no URI, nothing is written and onDone is not called.
                if (imageUri != null) {
                    OutputStream out = resolver.openOutputStream(imageUri);
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        // Closes the stream even when compress throws.
                        out.close();
                    }

                    cv.clear();
                    cv.put(MediaStore.MediaColumns.IS_PENDING, false);
                    resolver.update(imageUri, cv, null, null);

                    imageUri.getPath();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(imageUri, "image/*");
                    // Lets the viewing app read the content URI without storage permission of its
                    // own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);

                    runner.onDone();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Decrements the reference count under the owner lock, and count must be above zero. When the
     * count reaches zero, the handler thread in holder is quit and holder and payload are cleared;
     * if holder is already null it returns without clearing payload. With count 2, the first call
     * leaves 1 and the second quits the thread.
     */
    public void release() {
        synchronized (owner) {
            int currentCount = count;
            Preconditions4.checkState(currentCount > 0);

            int decremented = --currentCount;
            count = decremented;
            if (decremented == 0) {
                HandlerThread thread = (HandlerThread) holder;
                if (thread == null) {
                    return;
                }
                thread.quit();
                holder = null;
                payload = null;
            }
        }
    }

    @Override
    public void onResult(String event) {
        // The event is ignored; it follows the offer handler's extra listener to its splash
        // target, and a null at either link does nothing.
        MultiListener target = (MultiListener) ((OfferHandler) (this.holder)).extra;
        if (target != null) {
            SplashOfferListener inner = (SplashOfferListener) (target).target;
            if (inner != null) {
                inner.activity.runStartupFlow();
            }
        }
    }

    /**
     * Dispatches on mode and always returns false.
     */
    public boolean onClick(View view) {
        byte opCode = this.mode;
        boolean expanded = true;

        switch (opCode) {
            // Mode 4 handles a level item: an icon of 0 just toggles the checkbox, and otherwise
            // the level state decides between an immediate unlock, a network dialog or a scheduled
            // unlock.
            case 4: {
                ItemViews parts = (ItemViews) payload;
                LevelsInGroupAdapter adapter = (LevelsInGroupAdapter) holder;
                Context context = adapter.activity;
                FileInfo group = adapter.levelGroup;
                LevelItem read = (LevelItem) owner;
                int readId = read.levelId;
                int index = count;

                if (adapter.getItemIcon(group, read, index) == 0) {
                    parts.checkBox.toggle();
                } else {
                    int result = adapter.progressCalculator.getLevelState(
                            adapter.levelId.intValue(), adapter.gameType.intValue(), group.id, read.levelId, adapter.premium);
                    if (result == 3) {
                        // A binding position of -1 means the holder is no longer bound, so the
                        // stored index is used instead.
                        int adpos = parts.getBindingAdapterPosition();
                        adapter.scheduleUnlock(
                                adapter.levelId, adapter.gameType, group.id, readId,
                                (adpos == -1) ? index : adpos);
                        adapter.applyIconState(parts.checkBox, parts.paddingView, parts.currentImage, parts.doneImage,
                                adapter.levelGroup, read, this.count);
                        adapter.bindLevelViews(parts, read, index);
                        // Returns early after rebinding, so the network checks are skipped.
                        return false;
                    }
                    // Network type 0 shows the internet-connection dialog, and type 1 asks for
                    // confirmation through the mobile-data dialog.
                    if (AppUtils.getNetworkType(context) == 0) {
                        InfoDialog dlg = new InfoDialog();
                        dlg.show(context,
                                context.getString(R.string.internet_connection_title),
                                context.getString(R.string.internet_connection_message));

                    } else if (AppUtils.getNetworkType(context) == 1) {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(adapter.activity);
                        dialog.setup(
                                context.getResources().getString(R.string.level_download_on_mobile_data_title),
                                context.getResources().getString(R.string.level_download_on_mobile_data_message),
                                context.getResources().getString(R.string.level_download_on_mobile_data_button_cancel),
                                context.getResources().getString(R.string.level_download_on_mobile_data_button_ok),
                                true);
                        // Kind 20 handles the mobile-data dialog's answer with this handler as its
                        // context.
                        dialog.setListener(new MultiListener(this, (byte) 20));
                    } else {
                        adapter.scheduleUnlock(
                                adapter.levelId, adapter.gameType, group.id, readId, parts.getBindingAdapterPosition());
                    }
                }

                // Runs after the toggle, the dialogs and the scheduled unlock alike, so the icon
                // and views are refreshed on every path except the early return above.
                adapter.applyIconState(parts.checkBox, parts.paddingView, parts.currentImage, parts.doneImage,
                        adapter.levelGroup, read, this.count);
                adapter.bindLevelViews(parts, read, index);
                return false;
            }

            // Mode 10 toggles a tutorial item. If its layout is not inflated yet, the subitems are
            // expanded and the item is marked expanded; otherwise the layout is expanded or
            // animated closed from extraHeight to 0.
            case 10: {
                VideoTutorialItem item = (VideoTutorialItem) this.payload;
                int index = this.count;
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) this.holder;
                TutorialExpandHolder viewHolder = (TutorialExpandHolder) this.owner;
                ExpandableLayout layout = viewHolder.itemView.findViewById(R.id.expendableRelative);
                if (layout == null) {
                    adapter.expandSubitems(index, viewHolder.itemView, true, true);
                    item.expanded = true;
                } else {
                    boolean wasExpanded = layout.expanded;
                    expanded = !wasExpanded;
                    if (!wasExpanded) {
                        layout.expand();
                    } else {
                        layout.setChildrenVisible(true);
                        ValueAnimator animator = layout.createHeightAnimator(
                                layout.extraHeight, 0, layout.duration, layout.interpolator, false);
                        if (animator != null) {
                            animator.start();
                        } else {
                            // With no animator (not measured yet), the collapse waits for the
                            // first measurement.
                            layout.pendingState = 0;
                        }
                    }
                    item.expanded = expanded;
                }
                // Rotates the icon to 90 degrees when expanded and to 270 when collapsed, over 250
                // ms.
                viewHolder.expandIcon.animate().rotation(expanded ? 90.0F : 270.0F).setDuration(250L).start();
                ExpandListener listener = (ExpandListener) adapter.listener;
                // Records the index as the expanded position even when the item was collapsed.
                if (listener != null) {
                    ((ExpandState) listener.wrapper.target).expandedPosition = index;
                }
                return false;
            }

            // Handles a review-list group. An inflated layout with a child is toggled; a layout
            // that is not inflated yet has its subtopics bound and counts as expanded. The result
            // is copied to the listing in payload and to the screen's group list.
            default: {
                ReviewListAdapter adapter = (ReviewListAdapter) this.holder;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.owner;
                int position = viewHolder.getBindingAdapterPosition();
                ExpandableLayout2 layout =
                        (ExpandableLayout2) viewHolder.itemView.findViewById(R.id.expendableRelative);
                boolean isExpanded;
                if (layout != null) {
                    // A layout with no child is left as is, and isExpanded still reflects its
                    // current state.
                    if (layout.getChildAt(0) != null) {
                        layout.computeTargetHeight();
                        if (layout.expanded) {
                            layout.collapse();
                        } else {
                            layout.expand();
                        }
                    }
                    isExpanded = layout.expanded;
                } else {
                    View itemView = viewHolder.itemView;
                    adapter.bindSubtopics(position, this.count, itemView, true);
                    isExpanded = true;
                }
                ((CachedListing) this.payload).done = isExpanded;
                // The review levels screen's scroll callback (CallbackAdapter2 kind 5 sets it):
                // the screen and its scroll view.
                ListenerHolder holder = (ListenerHolder) adapter.listenerHolder;
                CallbackWrapper callback = holder != null ? (CallbackWrapper) holder.callback : null;
                if (callback != null) {
                    ReviewLevelFragment screen = (ReviewLevelFragment) callback.helper;
                    View itemView = viewHolder.itemView;
                    // Read again instead of reusing position; the group at this index gets the
                    // same expanded flag.
                    int currentPosition = viewHolder.getBindingAdapterPosition();
                    screen.levelGroups.get(currentPosition).done = isExpanded;
                    if (isExpanded) {
                        // Scroll the expanded item to the top
                        ObjectAnimator animator = ObjectAnimator.ofInt((NestedScrollView) callback.delegate, "scrollY",
                                new int[]{itemView.getTop()});
                        // Decelerates over 400 ms toward the item's top inside its parent.
                        animator.setInterpolator(new android.view.animation.DecelerateInterpolator());
                        animator.setDuration(400L);
                        animator.start();
                    }
                }
                return false;
            }
        }
    }

    /**
     * Passes the owner view, the count position and the payload entry to the refresh controller in
     * holder.
     */
    public void onRefresh() {
        ((RefreshController) holder).refreshItem((View) owner, count, (RefreshEntry) payload);
    }

    /**
     * Exactly two results on a live activity are handed to task kind 13 on the UI thread. Any
     * other size runs the same startup path as onResult. A finishing activity does nothing.
     */
    public void onComplete(ArrayList results) {
        Activity activity = ((BaseAuthActivity) owner);
        if (results.size() == 2 && !activity.isFinishing()) {
            activity.runOnUiThread(new RunnableTask2(this, results, (byte) 13));
        } else if (!activity.isFinishing()) {
            MultiListener target = (MultiListener) ((OfferHandler) holder).extra;
            if (target == null) {
                return;
            }
            SplashOfferListener inner = (SplashOfferListener) (target).target;
            if (inner == null) {
                return;
            }
            inner.activity.runStartupFlow();
        }
    }

    // As a release handler (PressFeedbackListener, ViewClickBinder) the click runs onClick.
    @Override
    public boolean onOptionClick(View view) {
        return onClick(view);
    }
}
