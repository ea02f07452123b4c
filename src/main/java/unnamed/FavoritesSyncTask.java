/*
 * Keeps a course's local favorite lists in step with Firestore under app/c_v1, running as an
 * AsyncTask. Local favorites' pending groups, words and phrases are uploaded with their answer
 * progress, then remote documents changed since the stored last-change time are pulled and written
 * back into per-favorite SQLite tables. doInBackground picks the path: with no argument it syncs
 * every favorite, or first fetches the course's type-1 favorites when no usable type-1 table is
 * found; with a table name it uploads only that favorite. Uploads walk the favorites list one
 * index at a time, and uploadNext turns to fetching remote changes after the last index. The
 * context is held weakly and cast to BaseAuthActivity, so the task must be built with such an
 * activity.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;

import com.norvotix.languages.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;

public final class FavoritesSyncTask extends AsyncTask {
    /**
     * Several methods cast get() without a null check, so they rely on the activity still being
     * alive when they run.
     */
    public final WeakReference contextRef;
    /**
     * Resolved once at construction; doInBackground passes it on as the course for every query and
     * Firestore filter it starts.
     */
    public final int courseId;
    /**
     * Optional; onPostExecute notifies its target when doInBackground returns, which can be before
     * the Firestore requests started there complete.
     */
    public CallbackHolder3 callbackHolder;
    /**
     * Course store for this course; syncFavorites reads its owner context and config, and
     * applyRemoteGroups and addFavorite write through it.
     */
    public final CourseProgressStore favoritesStore;

    public boolean syncRunning;
    /**
     * Set while a shared-favorite import from the "saved_favorite" preference is in progress, so
     * repeated syncFavorites calls return at once; the early exits for the limit, no network or no
     * user reset it.
     */
    public boolean syncStarted;

    public FavoritesSyncTask(Context context) {
        contextRef = new WeakReference<>(context);
        courseId = AppUtils.getCourseId(context);
        favoritesStore = new CourseProgressStore(context, courseId);
    }

    /**
     * Writes server answer progress back into table str for course i. The map's "p" entry maps
     * keys such as "w_12" (word, type 2) or "p_12" (phrase, type 3) to [answered, lastAnswer,
     * cycle, timestamp], the layout uploadItemStates writes; "w_12" with [1, 0, 2, ts] updates the
     * row with itemID 12 and typeID 2. A null or empty map, an empty list or a missing table
     * leaves the database untouched.
     */
    public static void applyRemoteAnswers(Context context, int i, String str, Map map) {
        int intValue;
        ChangeTimestamp changeTimestamp;
        if (map == null || map.isEmpty()) {
            return;
        }
        Map map2 = (Map) map.get("p");
        if (map2 != null) {
            for (String str2 : (Set<String>) map2.keySet()) {
                String prefix;
                // Any key without "w_" is treated as a phrase, so the prefix stripped next is
                // "p_".
                if (str2.contains("w_")) {
                    intValue = 2;
                } else {
                    intValue = 3;
                }
                if (intValue == 2) {
                    prefix = "w_";
                } else {
                    prefix = "p_";
                }
                int parseInt = Integer.parseInt(str2.replace(prefix, ""));
                ArrayList arrayList = (ArrayList) map2.get(str2);
                if (arrayList != null && !arrayList.isEmpty()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("answered", Integer.valueOf(Integer.parseInt(String.valueOf(arrayList.get(0)))));
                    contentValues.put("lastAnswer", Integer.valueOf(Integer.parseInt(String.valueOf(arrayList.get(1)))));
                    contentValues.put("cycle", Integer.valueOf(Integer.parseInt(String.valueOf(arrayList.get(2)))));
                    // Only a timestamp object is converted to milliseconds; any other fourth value
                    // stores 0 as the row's timestamp.
                    if (arrayList.get(3) instanceof ChangeTimestamp) {
                        changeTimestamp = (ChangeTimestamp) arrayList.get(3);
                    } else {
                        changeTimestamp = null;
                    }
                    long j;
                    if (changeTimestamp != null) {
                        j = changeTimestamp.toDate().getTime();
                    } else {
                        j = 0L;
                    }
                    contentValues.put("timestamp", Long.valueOf(j));
                    // The database is looked up for each entry and must be open and contain the
                    // table before each update.
                    FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase(context);
                    if (courseDb.isDatabaseOpen() && courseDb.tableExists(str)) {
                        courseDb.updateRows(str, contentValues, "courseID = ? and itemID = ? and typeID = ?", new String[]{String.valueOf(i), String.valueOf(parseInt), String.valueOf(intValue)});
                    }
                }
            }
        }
    }

    // Joins the item ids below a parent, descending into subgroups; the top level drops the trailing comma.
    public static String collectItemIds(int parentId, ArrayList records) {
        // Type-1 records are groups whose itemId is the parent of nested rows, so the recursion
        // visits them depth-first in list order. Example: records [group parent 1 item 5, word
        // parent 5 item 7, word parent 1 item 9] give "7," from the recursive call, then "9,", and
        // the top call returns "7,9".
        StringBuilder builder = new StringBuilder();
        int size = records.size();
        int index = 0;
        while (index < size) {
            Object obj = records.get(index);
            index++;
            ItemRecord itemRecord = (ItemRecord) obj;
            if (itemRecord.parentId == parentId) {
                int typeId = itemRecord.typeId;
                int itemId = itemRecord.itemId;
                if (typeId == 1) {
                    builder.append(collectItemIds(itemId, records));
                    continue;
                }
                builder.append(itemId);
                builder.append(",");
            }
        }
        // Only the top call (parentId 1) trims; nested calls keep their trailing comma so the
        // pieces join into one list for an SQL in (...) clause. An empty result stays empty.
        return (builder.length() > 0 && parentId == 1 ? new StringBuilder(builder.substring(0, builder.length() - 1)) : builder)
                .toString();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // startSync passes a one-element array; an execute() call with no arguments gives an empty
        // array and the full-sync path.
        String[] args = (String[]) params;
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        Reference weakReference = this.contextRef;
        Object host = weakReference.get();
        if (host == null) {
            return null;
        }
        // If the host is inactive, no user is signed in, the course is not installed or there is
        // no network, control falls through to syncFavorites, which makes its own checks.
        if (((BaseAuthActivity) host).isActive() && user != null) {
            CourseCatalog catalog = CourseCatalog.getInstance((Context) weakReference.get());
            int course = this.courseId;
            if (catalog.isInstalled(course) && AppUtils.getNetworkType((Context) weakReference.get()) != 0) {
                if (args.length == 0) {
                    // Without an active type-1 favorite table the course's type-1 favorites are
                    // fetched first; otherwise the list is uploaded from index 0, or only remote
                    // changes are pulled when the list is empty.
                    boolean hasActive = hasActiveFavorite();
                    ArrayList favorites = AppUtils.getFavorites((Context) weakReference.get());
                    if (!hasActive) {
                        fetchCourseFavorites(course);
                        return null;
                    }
                    if (!favorites.isEmpty()) {
                        uploadFavoriteAt(favorites, course, 0);
                        return null;
                    }
                    // A null name tells the change listener that no upload preceded this fetch.
                    fetchChangesSince(course, null);
                    return null;
                }
                // Single-favorite mode: args[0] is a favorite table name; an unknown favorite, or
                // one with no name, does nothing.
                FavoriteEntry favoriteItem = AppUtils.getFavorite((Context) weakReference.get(), args[0]);
                if (favoriteItem != null && favoriteItem.name != null) {
                    ArrayList favorites = new ArrayList<>();
                    favorites.add(favoriteItem);
                    uploadFavoriteAt(favorites, course, 0);
                }
                return null;
            }
        }
        syncFavorites();
        return null;
    }

    /**
     * Queries the user's "f" collection for course i documents whose last_change is after the time
     * saved for the course, so each run pulls only what changed since the last applied document.
     * Results go to SyncSuccessListener with the table name str. Nothing is sent without network
     * or a user.
     */
    public final void fetchChangesSince(int i, String str) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        WeakReference weakReference = this.contextRef;
        if (AppUtils.getNetworkType((Context) weakReference.get()) != 0 && user != null) {
            FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) weakReference.get(), user)).collection("f").where(new QueryFilter(FieldRef.of("last_change"), QueryOperator.GREATER_THAN, new ChangeTimestamp(new Date(AppPreferences.getFavoritesLastChanges((Context) weakReference.get(), i))))).whereEqualTo(i, "language_id").get().addOnFailureListener(new TaskFailureListener(this, (byte) 3)).addOnSuccessListener(new SyncSuccessListener(this, i, user, str));
        }
    }

    /**
     * Loads the user's type-1 favorites of course i with no time filter; doInBackground uses this
     * when no local type-1 favorite table is found.
     */
    public final void fetchCourseFavorites(int i) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        WeakReference weakReference = this.contextRef;
        if (weakReference.get() != null && user != null && AppUtils.getNetworkType((Context) weakReference.get()) != 0) {
            FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) weakReference.get(), user)).collection("f").whereEqualTo(i, "language_id").whereEqualTo(1, "type").get().addOnFailureListener(new TaskFailureListener(this, (byte) 4)).addOnSuccessListener(new SuccessCallback(this, i));
        }
    }

    /**
     * Reads order, type and language_id from a user favorite document and records its last_change
     * as the course's change marker. It then fetches the shared document app/c_v1/f/<id> and hands
     * these values, the table name and z to FavoriteDocumentListener. A missing numeric field
     * reaches Integer.parseInt as "null" and throws.
     */
    public final void applyRemoteFavorite(int i, String str, DocumentSnapshot2 documentSnapshot2, boolean z) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return;
        }
        WeakReference weakReference = this.contextRef;
        if (AppUtils.getNetworkType((Context) weakReference.get()) == 0) {
            return;
        }
        String documentId = documentSnapshot2.getId();
        Map data = documentSnapshot2.getData();
        if (data != null) {
            int parseInt = Integer.parseInt(String.valueOf(data.get("order")));
            int parseInt2 = Integer.parseInt(String.valueOf(data.get("type")));
            int parseInt3 = Integer.parseInt(String.valueOf(data.get("language_id")));
            ChangeTimestamp changeTimestamp = (ChangeTimestamp) data.get("last_change");
            // The marker is saved before the shared fetch, so it advances even when that fetch
            // fails.
            if (changeTimestamp != null) {
                Context context = (Context) weakReference.get();
                AppPreferences.setFavoritesLastChanges(i, changeTimestamp.toDate().getTime(), context);
            }
            FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("f").document(documentId).get().addOnFailureListener(new TaskFailureListener(this, (byte) 6)).addOnSuccessListener(new FavoriteDocumentListener(this, documentId, parseInt3, parseInt2, parseInt, i, z, str));
        }
    }

    /**
     * Rebuilds a favorite's local rows from a remote "groups" map and "games" list, the layout
     * uploadFavoriteAt writes. Keys "g_<parent>_<item>" become group rows (type 1) inserted one at
     * a time with title "t" and order "o". Keys "w_<parent>_<item>" and "p_<parent>_<item>" map to
     * an order and are collected as ItemEntry objects written in one batch at the end. Only types
     * 1 to 3 are accepted, and a malformed key or value skips just that entry.
     */
    public final void applyRemoteGroups(String tableName, int course, Map map, int type, int defaultOrder) {
        if (map != null && (type == 1 || type == 2 || type == 3)) {
            ArrayList entries = new ArrayList<>();
            for (String key : (Set<String>) map.keySet()) {
                if (key.contains("groups")) {
                    Map groups = (Map) map.get("groups");
                    if (groups != null) {
                        for (String groupKey : (Set<String>) groups.keySet()) {
                            if (groupKey.contains("g_")) {
                                int parentId;
                                int itemId;
                                int order;
                                String title;
                                try {
                                    Map group = (Map) groups.get(groupKey);
                                    if (group == null) {
                                        continue;
                                    }
                                    StringTokenizer tokenizer = new StringTokenizer(groupKey.replace("g_", ""), "_");
                                    parentId = Integer.parseInt(tokenizer.nextToken());
                                    itemId = Integer.parseInt(tokenizer.nextToken());
                                    // The root group (parent 0) takes defaultOrder instead of a
                                    // stored "o": "g_0_1" with defaultOrder 4 is stored at order
                                    // 4, while "g_1_5" with "o" 2 is stored at order 2.
                                    if (parentId == 0) {
                                        order = defaultOrder;
                                    } else {
                                        order = Integer.parseInt(String.valueOf(group.get("o")));
                                    }
                                    title = String.valueOf(group.get("t"));
                                } catch (Exception e) {
                                    continue;
                                }
                                try {
                                    // Insert failures are swallowed so one bad group does not stop
                                    // the rest.
                                    favoritesStore.insertOrUpdateItem(tableName, course, parentId, itemId, title, order, 1);
                                } catch (Exception ignored) {
                                }
                                continue;
                            }
                            // Word ("w_") and phrase ("p_") entries
                            try {
                                int itemType;
                                if (groupKey.contains("w_")) {
                                    itemType = 2;
                                } else {
                                    itemType = 3;
                                }
                                // Example: "w_5_7" gives parent 5, item 7, type 2, with the map
                                // value as its order.
                                String ids = groupKey.replace(itemType == 2 ? "w_" : "p_", "");
                                StringTokenizer tokenizer = new StringTokenizer(ids, "_");
                                int parentId = Integer.parseInt(tokenizer.nextToken());
                                int itemId = Integer.parseInt(tokenizer.nextToken());
                                int order = Integer.parseInt(String.valueOf(groups.get(groupKey)));
                                entries.add(new ItemEntry(parentId, itemId, itemType, order, 1));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    continue;
                }
                Object value = map.get(key);
                // Firestore returns whole numbers as Long, so each game id is narrowed to Integer
                // before being saved in preferences for this table.
                if ("games".equals(key) && value != null) {
                    ArrayList games = (ArrayList) value;
                    ArrayList gameIds = new ArrayList<>();
                    int size = games.size();
                    int index = 0;
                    while (index < size) {
                        Object game = games.get(index);
                        index++;
                        gameIds.add(Integer.valueOf(Integer.parseInt(String.valueOf((Long) game))));
                    }
                    AppPreferences.setFavoriteGames((Context) contextRef.get(), tableName, gameIds);
                }
                Objects.toString(value);
            }
            // Words and phrases go through the store in a single task instead of one insert each.
            if (!entries.isEmpty()) {
                favoritesStore.runTask(new PresenterBinding(tableName, course, entries, (byte) 11));
            }
        }
    }

    /**
     * Uploads the favorite at position index. It reads the table's rows for course i that are not
     * yet synced (sync != 1) and turns them into a "groups" map plus optional "games". It then
     * merges the favorite's metadata into app/c_v1/u/<uid>/f/<name without "f_"> and passes
     * everything, including the records, list and index, to UserProfileSuccessListener so the
     * chain can continue. Does nothing without a signed-in user.
     */
    public final void uploadFavoriteAt(ArrayList favorites, int i, int index) {
        int i2;
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        FavoriteEntry favoriteItem = (FavoriteEntry) favorites.get(index);
        String replace = favoriteItem.name.replace("f_", "");
        Reference weakReference = this.contextRef;
        Context context = (Context) weakReference.get();
        String str = favoriteItem.name;
        ArrayList records = new ArrayList();
        FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase(context);
        // The CASE has no ELSE, so group rows (type 1) get NULL, which SQLite sorts before the 1
        // given to words and phrases; groups therefore come first, each part ordered by orderID.
        StringBuilder sb = new StringBuilder("Select * from ");
        sb.append(str);
        sb.append(" where courseID = ");
        sb.append(i);
        sb.append(" and sync != 1 ");
        sb.append("order by CASE typeID ");
        sb.append("WHEN ");
        sb.append(2);
        sb.append(" THEN 1 ");
        sb.append("WHEN ");
        sb.append(3);
        sb.append(" THEN 1 ");
        sb.append("END, ");
        sb.append("orderID");
        Cursor cursor = courseDb.runQuery(sb.toString());
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int typeId;
                int i3;
                AnswerRecord answerRecord;
                while (!cursor.isAfterLast()) {
                    int i4 = cursor.getInt(cursor.getColumnIndex("itemID"));
                    typeId = cursor.getInt(cursor.getColumnIndex("typeID"));
                    // Group rows keep their name as data, while word and phrase rows carry their
                    // answer fields in an AnswerRecord.
                    if (cursor.getInt(cursor.getColumnIndex("typeID")) == 1) {
                        records.add(new ItemRecord(cursor.getInt(cursor.getColumnIndex("parentID")), cursor.getInt(cursor.getColumnIndex("itemID")), 1, cursor.getInt(cursor.getColumnIndex("sync")), cursor.getInt(cursor.getColumnIndex("orderID")), cursor.getString(cursor.getColumnIndex("name"))));
                    } else {
                        i2 = cursor.getInt(cursor.getColumnIndex("answered"));
                        i3 = cursor.getInt(cursor.getColumnIndex("lastAnswer"));
                        int i5 = cursor.getInt(cursor.getColumnIndex("cycle"));
                        long j = cursor.getLong(cursor.getColumnIndex("timestamp"));
                        answerRecord = new AnswerRecord(i2, i3, i5, j);
                        records.add(new ItemRecord(cursor.getInt(cursor.getColumnIndex("parentID")), i4, typeId, cursor.getInt(cursor.getColumnIndex("sync")), cursor.getInt(cursor.getColumnIndex("orderID")), answerRecord));
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        HashMap hashMap = new HashMap();
        if (!records.isEmpty()) {
            HashMap map = new HashMap();
            for (Object obj : records) {
                ItemRecord itemRecord = (ItemRecord) obj;
                int i6 = itemRecord.typeId;
                int i7 = itemRecord.sync;
                int i8 = itemRecord.itemId;
                int i9 = itemRecord.parentId;
                int i10 = itemRecord.orderId;
                // Entries whose sync state is 2 are removed on the server
                Object v = ServerTimestamps.DELETE;
                if (i6 == 1) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("o", i10);
                    hashMap2.put("t", itemRecord.data);
                    // Keys pack parent and item ids, e.g. group 5 under root 1 becomes "g_1_5" and
                    // word 7 inside it "w_5_7", which applyRemoteGroups splits back apart.
                    String str2 = "g_" + i9 + "_" + i8;
                    if (i7 != 2) {
                        v = hashMap2;
                    }
                    map.put(str2, v);
                } else {
                    String str3;
                    if (i6 == 2) {
                        str3 = "w_";
                    } else {
                        str3 = "p_";
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str3);
                    sb2.append(i9);
                    sb2.append("_");
                    sb2.append(i8);
                    String key = sb2.toString();
                    if (i7 != 2) {
                        v = Integer.valueOf(i10);
                    }
                    map.put(key, v);
                }
            }
            hashMap.put("groups", map);
        }
        hashMap.toString();
        Context context2 = (Context) weakReference.get();
        String str4 = favoriteItem.name;
        SharedPreferences preferences = AppPreferences.getPreferences(context2);
        if (preferences != null) {
            boolean z2;
            Context context3 = (Context) weakReference.get();
            StringBuilder sb3 = new StringBuilder("favorite_games_");
            sb3.append(str4);
            sb3.append("_changed");
            // The changed flag defaults to true, so games are sent unless the flag was cleared; an
            // empty games list is never sent.
            if (preferences.getBoolean(sb3.toString(), true)) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                ArrayList games = AppPreferences.getFavoriteGames(context3, favoriteItem.name);
                if (!games.isEmpty()) {
                    hashMap.put("games", games);
                }
            }
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        HashMap hashMap3 = new HashMap();
        // The metadata is merged, so server fields not listed here are kept; last_change takes the
        // server clock and is what fetchChangesSince filters on.
        hashMap3.put("last_change", ServerTimestamps.NOW);
        hashMap3.put("order", Integer.valueOf(favoriteItem.orderId));
        hashMap3.put("language_id", Integer.valueOf(i));
        hashMap3.put("type", Integer.valueOf(favoriteItem.type));
        firestore.collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) weakReference.get(), user)).collection("f").document(replace).set(hashMap3, MergeOption.MERGE).addOnSuccessListener(new UserProfileSuccessListener(this, hashMap, favoriteItem, user, i, firestore, replace, favorites, index, records)).addOnFailureListener(new TaskFailureListener(this, (byte) 2));
    }

    /**
     * Sends answer progress for favorite i2. It collects every item id under the root group
     * (parent 1) from the records, reads those rows, and for each answered row builds "w_<item>"
     * or "p_<item>" with [answered, lastAnswer, cycle, timestamp], the list applyRemoteAnswers
     * reads back. If anything was built, it reads the user's progress document "p"/<id> and
     * continues in ProgressCompleteListener; otherwise it goes straight to uploadNext.
     */
    public final void uploadItemStates(int i, int i2, ArrayList arrayList, ArrayList arrayList2) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return;
        }
        String str = ((FavoriteEntry) arrayList.get(i2)).name;
        String replace = str.replace("f_", "");
        WeakReference weakReference = this.contextRef;
        Context context = (Context) weakReference.get();
        HashMap hashMap = new HashMap();
        if (!arrayList2.isEmpty()) {
            String collectItemIds = collectItemIds(1, arrayList2);
            HashMap hashMap2 = new HashMap();
            FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase(context);
            if (courseDb.isDatabaseOpen() && courseDb.tableExists(str)) {
                Cursor cursor = courseDb.runQuery("Select * from " + str + " where itemID in (" + collectItemIds + ")");
                if (cursor != null) {
                    if (courseDb.isDatabaseOpen() && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // Unanswered rows are not sent.
                            if (cursor.getInt(cursor.getColumnIndex("answered")) == 1) {
                                int i3 = cursor.getInt(cursor.getColumnIndex("typeID"));
                                int i4 = cursor.getInt(cursor.getColumnIndex("itemID"));
                                String str2;
                                if (i3 == 2) {
                                    str2 = "w_";
                                } else {
                                    str2 = "p_";
                                }
                                StringBuilder sb = new StringBuilder(str2);
                                sb.append(i4);
                                ArrayList arrayList3 = new ArrayList();
                                arrayList3.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("answered"))));
                                arrayList3.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("lastAnswer"))));
                                arrayList3.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("cycle"))));
                                long j = cursor.getLong(cursor.getColumnIndex("timestamp"));
                                Date date = new Date();
                                date.setTime(j);
                                arrayList3.add(new ChangeTimestamp(date));
                                int i5 = 0;
                                boolean z2 = false;
                                // Counts records with the same item and type and notes whether any
                                // is marked sync 2. An item kept in two groups with one copy
                                // removed counts 2, so its progress is still sent.
                                for (Object next : arrayList2) {
                                    if (((ItemRecord) next).itemId == i4 && ((ItemRecord) next).typeId == i3) {
                                        if (((ItemRecord) next).sync == 2 && !z2) {
                                            z2 = true;
                                        }
                                        i5++;
                                    }
                                }
                                // A single matching record marked for removal deletes the entry on the server
                                if (i5 != 1 || !z2) {
                                    hashMap2.put(sb.toString(), arrayList3);
                                } else {
                                    hashMap2.put(sb.toString(), ServerTimestamps.DELETE);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
            if (!hashMap2.isEmpty()) {
                hashMap.put("p", hashMap2);
                hashMap.put("last_change", ServerTimestamps.NOW);
            }
        }
        hashMap.toString();
        if (!hashMap.isEmpty()) {
            // "deleted" is set to false only when there is progress to send.
            hashMap.put("deleted", Boolean.FALSE);
            FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) weakReference.get(), user)).collection("p").document(replace).get().addOnCompleteListener(new ProgressCompleteListener(this, hashMap, i, arrayList, i2)).addOnFailureListener(new TaskFailureListener(this, (byte) 1));
        } else {
            uploadNext(arrayList, i, i2);
        }
    }

    /**
     * Ends the chain after the last index by fetching remote changes with that favorite's table
     * name; otherwise uploads index + 1. With three favorites, index 0 and 1 move on, and index 2
     * ends in fetchChangesSince.
     */
    public final void uploadNext(ArrayList favorites, int i, int index) {
        if (index == favorites.size() - 1) {
            fetchChangesSince(i, ((FavoriteEntry) favorites.get(index)).name);
            return;
        }
        uploadFavoriteAt(favorites, i, index + 1);
    }

    /**
     * Reads the user's progress document str2 and hands the map, course, table name and flags to
     * ProgressDocumentListener; without network or a user nothing is read.
     */
    public final void uploadPageProgress(int i, String str, String str2, int i2, int i3, Map map, boolean z) {
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        WeakReference weakReference = this.contextRef;
        if (AppUtils.getNetworkType((Context) weakReference.get()) == 0 || user == null) {
            return;
        }
        AppUtils.getUserUid((Context) weakReference.get(), user);
        FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) weakReference.get(), user)).collection("p").document(str2).get().addOnFailureListener(new TaskFailureListener(this, (byte) 0)).addOnSuccessListener(new ProgressDocumentListener(this, map, i, str, i2, i3, z));
    }

    /**
     * Clears table str for course i down to its root group and marks that root synced. The delete
     * removes every word and phrase row and every group row except those with parentID 0 or itemID
     * 1. The row with parentID 0, itemID 1 and typeID 1 then gets sync 1, so the sync != 1 query
     * in uploadFavoriteAt skips it. Example: group (0,1) stays, while group (1,4) and word (4,9)
     * go.
     */
    public final void markFavoritesSynced(int i, String str) {
        FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase((Context) this.contextRef.get());
        if (courseDb.isDatabaseOpen() && courseDb.tableExists(str) && courseDb.tableExists(str)) {
            String[] strArr = new String[5];
            Integer valueOf = Integer.valueOf(i);
            strArr[0] = String.valueOf(valueOf);
            strArr[1] = "0";
            strArr[2] = "1";
            Integer valueOf2 = Integer.valueOf(1);
            strArr[3] = String.valueOf(valueOf2);
            strArr[4] = String.valueOf(valueOf2);
            // The delete runs only on a writable database and its errors are logged rather than
            // thrown; the sync update below runs either way.
            if (courseDb.isWritable()) {
                try {
                    courseDb.database.delete(str, "courseID = ? and ((parentID != ? and itemID != ? and typeID = ?) or typeID != ?)", strArr);
                } catch (Exception e) {
                    Logger7.getInstance().record(e);
                }
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("sync", Integer.valueOf(1));
            courseDb.updateRows(str, contentValues, "courseID = ? and parentID = ? and itemID = ? and typeID = ?", new String[]{String.valueOf(valueOf), "0", "1", String.valueOf(valueOf2)});
        }
    }

    /**
     * True only when the context is alive, the course is ready, and the first type-1 favorite in
     * the list has an existing table; later type-1 favorites are not considered.
     */
    public final boolean hasActiveFavorite() {
        String str = null;
        if (this.contextRef.get() == null) {
            return false;
        }
        Context context = (Context) this.contextRef.get();
        if (!CourseProgressStore.isCourseReady(context, this.courseId)) {
            return false;
        }
        FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase((Context) this.contextRef.get());
        ArrayList favorites = AppUtils.getFavorites((Context) this.contextRef.get());
        int size = favorites.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            Object obj = favorites.get(i);
            i++;
            FavoriteEntry favoriteItem = (FavoriteEntry) obj;
            if (favoriteItem.type == 1) {
                str = favoriteItem.name;
                break;
            }
        }
        if (str == null || !courseDb.tableExists(str)) {
            return false;
        }
        return true;
    }

    /**
     * Resets the favorites state in preferences, retries the shared-favorite import and posts a
     * ReloadEvent with value 2 on the default dispatcher.
     */
    public final void resetAndResync() {
        if (this.contextRef.get() == null) {
            return;
        }
        AppPreferences.resetFavoritesState((Context) this.contextRef.get());
        syncFavorites();
        EventDispatcher.getDefault().post(new ReloadEvent(2));
    }

    /**
     * Removes favorite table str by deleting its row (fid = name without "f_") from favorites and
     * dropping the table. If a user is signed in, it also deletes that user's "f" document of the
     * same id with a direct Firestore write, and DeleteSuccessListener follows up. Nothing happens
     * when the table does not exist.
     */
    public final void deleteFavorite(String str) {
        String replace = str.replace("f_", "");
        FavoritesDatabase courseDb = FavoritesDatabase.getFavoritesDatabase((Context) this.contextRef.get());
        if (courseDb.tableExists(str)) {
            String[] strArr = {replace};
            if (courseDb.isWritable()) {
                try {
                    courseDb.database.delete("favorites", "fid = ? ", strArr);
                } catch (Exception e) {
                    Logger7.getInstance().record(e);
                }
            }
            StringBuilder sb = new StringBuilder("DROP table ");
            sb.append(str);
            courseDb.database.execSQL(sb.toString());
            AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                UserSession document = firestore.collection("app").document("c_v1").collection("u").document(AppUtils.getUserUid((Context) this.contextRef.get(), user)).collection("f").document(replace);
                List singletonList = Collections.singletonList(new DeleteOperation(document.key, FieldValueSentinel.NONE));
                ClientProvider clientProvider = document.firestore.i;
                Task task;
                // Configuring the client and queueing the write share one lock on the provider, so
                // the write is issued only on a configured client.
                synchronized (clientProvider) {
                    clientProvider.ensureConfigured();
                    task = ((WriteClient) clientProvider.client).write(singletonList);
                }
                task.continueWith(SyncExecutors.DIRECT, ThreadPools.VOID_CONTINUATION).addOnSuccessListener(new DeleteSuccessListener(this, firestore, user, replace));
            }
        }
    }

    /**
     * Runs this task with one table name, so doInBackground takes its single-favorite path; an
     * AsyncTask executes only once, so each call needs a fresh instance.
     */
    public final void startSync(String str) {
        execute(new String[]{str});
    }

    /**
     * Imports a shared favorite whose id is kept in the "saved_favorite" preference, returning
     * early when none is saved. It checks the host, the type-3 favorite limit, network and user
     * before fetching app/c_v1/f/<id> for SharedFavoriteListener. syncStarted is set before these
     * checks, so a second call during the run returns at once.
     */
    public final void syncFavorites() {
        if (this.syncStarted) {
            return;
        }
        Reference weakReference = this.contextRef;
        SharedPreferences preferences = AppPreferences.getPreferences((Context) weakReference.get());
        String string = null;
        if (preferences != null) {
            string = preferences.getString("saved_favorite", null);
        }
        if (string == null) {
            return;
        }
        this.syncStarted = true;
        // With an inactive host, a reset runnable is posted to the UI thread and the saved id is
        // kept.
        if (!AppUtils.isHostActive((Context) weakReference.get())) {
            ((BaseAuthActivity) weakReference.get()).runOnUiThread(new SyncResetRunnable(this, (byte) 1));
            return;
        }
        CourseProgressStore courseProgressStore = this.favoritesStore;
        ArrayList<FavoriteEntry> favorites = AppUtils.getFavorites((Context) courseProgressStore.owner);
        int i = 0;
        for (FavoriteEntry favoriteItem : favorites) {
            // Type-3 favorites count against the limit; at or above favoriteLimit the saved id is
            // cleared and a message is shown on the UI thread, e.g. a limit of 5 with 5 such
            // favorites refuses the import.
            if (favoriteItem.type == 3) {
                i++;
            }
        }
        if (i >= ((AppSettings) courseProgressStore.config).favoriteLimit) {
            this.syncStarted = false;
            AppPreferences.clearSavedFavorite((Context) weakReference.get());
            ((BaseAuthActivity) weakReference.get()).runOnUiThread(new DispatchTask3(this, ((Context) weakReference.get()).getResources().getString(R.string.fa_sh_di_ma), (byte) 12));
            return;
        }
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without network or a user, the flag is reset and the saved id cleared before any request
        // is made.
        if (AppUtils.getNetworkType((Context) weakReference.get()) == 0 || user == null) {
            this.syncStarted = false;
            AppPreferences.clearSavedFavorite((Context) weakReference.get());
            return;
        }
        FirebaseFirestore.getInstance().collection("app").document("c_v1").collection("f").document(string).get().addOnFailureListener(new TaskFailureListener(this, (byte) 5)).addOnSuccessListener(new SharedFavoriteListener(this, user, string, (byte) 0));
    }

    /**
     * Adds a type-3 favorite for course i at the next free order for user str. It then starts a
     * new FavoritesSyncTask on that favorite's table, with callbackAsync wrapped so it is notified
     * when that task's background work ends.
     */
    public final void addFavorite(ApiAdapter callbackAsync, String str, int i, String str2) {
        CourseProgressStore courseProgressStore = this.favoritesStore;
        // Quotes in the uid are doubled so it stays a single SQL string literal. The next order is
        // MAX(orderID) + 1, e.g. 5 when the highest is 4, and 1 when the cursor is null or empty.
        Cursor cursor = FavoritesDatabase.getFavoritesDatabase((Context) courseProgressStore.owner).runQuery("Select Max(orderID) from favorites where uid = '" + String.valueOf(str).replace("'", "''") + "' and course = " + i);
        int i2 = 1;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                i2 = 1 + cursor.getInt(0);
            }
            cursor.close();
        }
        courseProgressStore.addFavorite(i, 3, i2, str2);
        // A fresh task is needed because this one may already be executing; its callbackHolder
        // starts null, so one is created below.
        FavoritesSyncTask favoritesSyncTask = new FavoritesSyncTask((Context) this.contextRef.get());
        TaggedCallback taggedCallback = new TaggedCallback(this, callbackAsync, (byte) 20);
        CallbackHolder3 holder = favoritesSyncTask.callbackHolder;
        if (holder == null) {
            holder = new CallbackHolder3((byte) 9);
            favoritesSyncTask.callbackHolder = holder;
        }
        holder.target = taggedCallback;
        favoritesSyncTask.startSync(AppUtils.getFavoriteTableName((Context) this.contextRef.get(), str2));
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidR = (Void) obj;
        CallbackHolder3 holder = this.callbackHolder;
        // When the holder or its target is missing, nothing is notified.
        if (holder != null) {
            TaskCallback2 taskCallback2 = (TaskCallback2) holder.target;
            if (taskCallback2 != null) {
                taskCallback2.onSyncFinished();
            }
        }
    }
}
