/*
 * Loads the distinct item ids of the current course from the progress database on a background
 * thread and stores them on a SearchFilterFragment held by weak reference. taskType selects one of
 * two roles. Role 0 turns the ids into a status map in cachedResults and, when finished, starts a
 * role 1 task with the same mode, replacing any running secondaryLoader. Any other role fills
 * selectedKeys with the ids and, when finished, records the mode on the fragment and posts through
 * ErrorFactory to the default EventBus. Cancelling clears the field that the role fills.
 */
package unnamed;

import android.database.Cursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

public final class PhraseLoadTask extends BackgroundTask3 {

    public final WeakReference<SearchFilterFragment> ownerRef;
    public final byte variant;
    public final byte taskType;

    /**
     * Both branches store the same values; mode is truncated to a byte, and a value of 2 selects
     * the word table in doInBackground.
     */
    public PhraseLoadTask(SearchFilterFragment owner, int mode, byte type) {
        super();
        this.taskType = type;
        switch (type) {
            case 1: {
                this.ownerRef = new WeakReference<>(owner);
                this.variant = (byte) mode;
                break;
            }
            default: {
                this.ownerRef = new WeakReference<>(owner);
                this.variant = (byte) mode;
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        byte type = this.taskType;
        byte mode = this.variant;
        WeakReference<SearchFilterFragment> srcRef = this.ownerRef;
        switch (type) {
            case 0: {
                Void result = (Void) o;
                if (srcRef.get() != null) {
                    if (srcRef.get().isRemoving()) break;
                    SearchFilterFragment fragment = srcRef.get();
                    BackgroundTask3 loader = fragment.secondaryLoader;
                    if (loader != null) {
                        // The earlier loader is cancelled and dropped before the new one takes its
                        // place, so the fragment holds only the newest loader.
                        loader.cancelTask();
                        fragment.secondaryLoader = null;
                    }
                    fragment.secondaryLoader = new PhraseLoadTask(fragment, mode, (byte) 1);
                    fragment.secondaryLoader.executeTask(new Void[0]);
                    break;
                }
                break;
            }
            default: {
                Void result = (Void) o;
                if (srcRef.get() != null && !this.ownerRef.get().isRemoving()) {
                    // The mode the keys were loaded for is recorded on the fragment before the
                    // event is posted.
                    this.ownerRef.get().mode = mode;
                    ErrorFactory.post(99, EventBus.getDefault());
                    break;
                }
            }
        }
    }

    @Override
    public final void onCancelled() {
        byte type = this.taskType;
        WeakReference<SearchFilterFragment> srcRef = this.ownerRef;
        switch (type) {
            case 0: {
                // Cancelling a role 0 task discards the status map, which doInBackground may have
                // filled only partly, as long as the fragment is alive and not being removed.
                if (srcRef.get() != null && !srcRef.get().isRemoving() && srcRef.get().cachedResults != null) {
                    srcRef.get().cachedResults.clear();
                    srcRef.get().cachedResults = null;
                }
                break;
            }
            default: {
                // Cancelling any other role discards selectedKeys under the same conditions.
                if (srcRef.get() != null && !srcRef.get().isRemoving() && srcRef.get().selectedKeys != null) {
                    srcRef.get().selectedKeys.clear();
                    srcRef.get().selectedKeys = null;
                }
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        byte type = this.taskType;
        String table = "progressPhrases";
        byte mode = this.variant;
        WeakReference<SearchFilterFragment> srcRef = this.ownerRef;
        switch (type) {
            case 0: {
                Void[] params = (Void[]) objs;
                {
                    if (srcRef.get() != null) {
                        if (srcRef.get().isRemoving()) break;
                        int courseCode = AppUtils.getCurrentCourseCode(srcRef.get().getContext());
                        ArrayList results = new ArrayList();
                        ProgressDatabaseHelper dbHelper = ProgressDatabaseHelper.getInstance(srcRef.get().getContext());
                        StringBuilder query = new StringBuilder();
                        query.append("Select distinct p_WP_ID from ");
                        // Mode 2 reads progressWords and any other mode reads progressPhrases; the
                        // course code is appended as an int.
                        query.append(mode == 2 ? "progressWords" : table);
                        query.append(" where languageID = ");
                        query.append(courseCode);
                        Cursor cursor = dbHelper.rawQuery(query.toString());
                        if (cursor != null) {
                            // A null cursor is treated like no rows, and an empty cursor is still
                            // closed.
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                while (!cursor.isAfterLast()) {
                                    results.add(cursor.getInt(0));
                                    cursor.moveToNext();
                                }
                            }
                            cursor.close();
                        }
                        // With no ids, the fragment's cachedResults is left as it was; otherwise
                        // it is replaced by a new Hashtable before any stats are computed.
                        if (!results.isEmpty()) {
                            srcRef.get().cachedResults = new Hashtable<Integer, Integer>();
                            ProgressStatsTask statsTask = new ProgressStatsTask(srcRef.get().getContext(), courseCode);
                            ArrayList stats = statsTask.buildStatsForIds(mode, results);
                            if (!stats.isEmpty()) {
                                for (Object obj : stats) {
                                    ItemStats itemStats = (ItemStats) obj;
                                    // Items still in progress keep status 1; finished items get a status from their stage
                                    int status = 1;
                                    // Progress of at least 1, or NaN, maps stages 0 and 5 to
                                    // status 2 and stages 1 to 4 to statuses 3 to 6; any other
                                    // stage gives 0. Example: progress 1.0 at stage 3 stores
                                    // status 5.
                                    if (!(itemStats.progress < 1.0f)) {
                                        switch (itemStats.stage) {
                                            case 0: status = 2; break;
                                            case 1: status = 3; break;
                                            case 2: status = 4; break;
                                            case 3: status = 5; break;
                                            case 4: status = 6; break;
                                            case 5: status = 2; break;
                                            default: status = 0;
                                        }
                                    }
                                    // Checked again for every item, because the fragment may be
                                    // removed, or onCancelled may null the map, while the loop
                                    // runs; such items are skipped.
                                    if (srcRef.get() == null || srcRef.get().isRemoving() || srcRef.get().cachedResults == null) continue;
                                    srcRef.get().cachedResults.put(itemStats.itemId, status);
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            default: {
                Void[] params = (Void[]) objs;
                {
                    if (srcRef.get() != null) {
                        if (srcRef.get().isRemoving()) break;
                        int courseId = AppUtils.getCurrentCourseCode(srcRef.get().getContext());
                        // Same distinct-id query as role 0, assembled by StringConcat.of.
                        Cursor cursor = ProgressDatabaseHelper.getInstance(srcRef.get().getContext()).rawQuery(StringConcat.of(courseId, "Select Distinct p_WP_ID from ", mode == 2 ? "progressWords" : table, " where languageID = ", "").toString());
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                // The set is created only when rows exist, so with no rows
                                // selectedKeys keeps its earlier value; being a synchronized set,
                                // each add and clear takes its lock.
                                srcRef.get().selectedKeys = Collections.synchronizedSet(new HashSet());
                                cursor.moveToFirst();
                                while (!cursor.isAfterLast()) {
                                    srcRef.get().selectedKeys.add(cursor.getInt(0));
                                    cursor.moveToNext();
                                }
                            }
                            cursor.close();
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Both roles return null, and onPostExecute does not use the result.
        return null;
    }
}
