/*
 * Bundles several unrelated jobs in one class. Four untyped fields (owner, config, state,
 * courseId) mean something different for each constructor, and each constructor tags itself in
 * kind. Most methods read and write favourites-list tables in a per-user SQLite database, with
 * rows keyed by courseID, parentID, itemID and typeID: typeID 1 is a folder, 2 a word and 3 a
 * phrase, as loadTranslations picks its tables. Deletion only sets sync to 2, and every read
 * filters those rows out; an edit sets sync back to 0 and walks up the folder chain so the
 * ancestors are sent again. Other methods bind a weekly goal graph, share an outbound flow-control
 * window across streams, queue IPC requests on a shared instance, send a purchase request, and
 * decode JSON level by level through a path stack shared in the lexer. A method only works on an
 * instance whose constructor stored the types that method casts its fields to.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.graphGoal.GoalGraphView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener methods near the end serve particular constructors. onStatus and
 * onResult(JSONObject) expect the kind 7 fields, and onResult(MultiTypeHolder2) expects an
 * activity in owner. onEvent only null-checks its argument.
 */
public class CourseProgressStore implements FetchCallback, ResponseListener, ProgressListener {
    /**
     * Shared instance, created by getInstance on its first call and returned to every later
     * caller.
     */
    public static CourseProgressStore instance;

    /**
     * Set once by each constructor: 0 or 3 to 11, or the value given to the byte constructor. Only
     * toString reads it, and only to pick out kind 4.
     */
    public final byte kind;
    /**
     * Meaning depends on the constructor. It can be the MessageQueue enqueue fills, the
     * connection-wide OutboundFlowController, the JsonLexer the decoder reads from, a callback or
     * listener, or a source id string. bindGoalGraph reads it as the string that replaces
     * "#000000" in resource texts.
     */
    public Object state;
    /**
     * Also per constructor. It holds the favourite limits (AppSettings) that canAddItem and
     * canAddSubItem check, the sink flushed after writes, the decoder's ElementType, the user
     * whose uid enters onConfirm's hash, the dialog holder for onStatus and onResult, or the
     * GameSettings bindGoalGraph reads the goal from.
     */
    public Object config;
    /**
     * Most often the Android Context the favourites methods cast it to. Other constructors store
     * the TransportState whose streams distributeWindow shares, the DecodeContext with the schema
     * settings, or an activity.
     */
    public Object owner;
    /**
     * Holds the course id the favourites queries filter on, but other methods reuse it.
     * bindGoalGraph keeps its week offset here (0 for the current week, negative for past ones),
     * the decoder counts element positions from -1, onConfirm sends it as the flower amount, and
     * kind 4's toString prints that many entries.
     */
    public int courseId;
    // The holder (an ActionHandler) of the listener told when a favourites move ends.
    public Object actionHandler;

    /**
     * Instance with only the tag set; every other field stays null or 0.
     */
    public CourseProgressStore(byte kind) {
        this.kind = kind;
    }

    /**
     * Decoder for one level of a JSON structure; startObject creates these. courseId starts at -1,
     * so the first decodeValue in list or map mode yields index 0. The getClass() calls here and
     * in later methods only force a NullPointerException when an argument is null.
     */
    public CourseProgressStore(DecodeContext json, ElementType mode, JsonLexer lexer, Descriptor2 descriptor) {
        kind = 9;
        descriptor.getClass();
        this.owner = json;
        this.config = mode;
        this.state = lexer;
        courseId = -1;
    }

    /**
     * Kind 8: the window size goes in courseId, the source in config, the timeout scheduler in
     * state and the continuation in owner.
     */
    public CourseProgressStore(int windowSize, SourceReader source, TimeoutScheduler timeout, ContinuationLike continuation) {
        kind = 8;
        this.owner = continuation;
        this.courseId = windowSize;
        this.config = source;
        this.state = timeout;
    }

    /**
     * Kind 4 holds three parallel arrays of windowSize slots. courseId stays 0, so toString prints
     * "{}" until some code stores a count there.
     */
    public CourseProgressStore(int windowSize) {
        kind = 4;
        state = new int[windowSize];
        config = new int[windowSize];
        owner = new GridCell[windowSize];
    }

    /**
     * Kind 5 is the connection side of flow control. owner supplies the streams and config is the
     * sink flushed after writes. state is a connection-wide OutboundFlowController built from this
     * store, 0, 65535 and null, and courseId holds 65535 as well.
     */
    public CourseProgressStore(TransportState transport, FlushableSink sink) {
        kind = 5;
        owner = transport;
        config = sink;
        courseId = 65535;
        state = new OutboundFlowController(this, 0, 65535, null);
    }

    /**
     * Kind 3 is the favourites store. owner is the context every database call uses, courseId
     * scopes all rows, and config holds the list, folder and item limits read from remote config.
     */
    public CourseProgressStore(Context context, int courseId) {
        kind = 3;
        owner = context;
        this.courseId = courseId;
        config = RemoteConfigReader.getFavoriteLimits(context);
    }

    /**
     * Kind 11 keeps the course id, a source id string, the item list and the data to send as
     * given.
     */
    public CourseProgressStore(int courseId, String courseSourceId, ArrayList courseItems, ArrayList sendData) {
        kind = 11;
        this.courseId = courseId;
        state = courseSourceId;
        owner = courseItems;
        config = sendData;
    }

    /**
     * Kind 6, used by onConfirm. owner is the context, courseId the amount sent as flowers, config
     * the user whose uid enters the hash, and state the permission callback.
     */
    public CourseProgressStore(PurchaseManager parent, Context context, int orderID, CurrentUser user, PermissionCallback permissionCallback) {
        kind = 6;

        owner = context;
        courseId = orderID;
        config = user;
        state = permissionCallback;
    }

    /**
     * Kind 7, used by onStatus and onResult(JSONObject). config is the adapter whose dialog gets
     * dismissed, courseId the order id passed on to the report screen, and state the report
     * listener.
     */
    public CourseProgressStore(MultiActionHandler parent, StateHolder3 apiAdapter, Context context, int orderID, ReportData listener) {
        kind = 7;

        config = apiAdapter;
        this.owner = context;
        courseId = orderID;
        state = listener;
    }

    /**
     * Kind 10: state holds the sync helper, owner the activity that onResult(MultiTypeHolder2)
     * checks access with, config the game settings and courseId the count.
     */
    public CourseProgressStore(CloudSyncHelper reason, BaseActivity2 activity2, long timer, GameSettings countDownCallback, int count) {
        kind = 10;

        state = reason;
        owner = activity2;
        config = countDownCallback;
        courseId = count;
    }

    /**
     * Kind 0 is the IPC client. state is the current MessageQueue that enqueue fills, config the
     * scheduler, and owner the application context rather than the context passed in.
     */
    public CourseProgressStore(Context context, ScheduledExecutorService executor) {
        kind = 0;
        this.state = new MessageQueue(this);
        this.courseId = 1;
        this.config = executor;
        this.owner = context.getApplicationContext();
    }

    /**
     * Reads every live row of one course from a list table into a flat list that carries answer
     * stats. The tree walks (collectLeafProgress, collectLeafRefs) and the limit checks scan this
     * list in memory rather than querying folder by folder.
     */
    public static ArrayList<FavoritesListItem> queryItems(int selectedOrderID, Context context, String listID) {
        ArrayList<FavoritesListItem> items = new ArrayList<FavoritesListItem>();

        FavoritesDatabase favDb = FavoritesDatabase.getFavoritesDatabase(context);
        // The ORDER BY maps typeID 2 and 3 to 1 and leaves folders as NULL. SQLite sorts NULL
        // first in ascending order, so folders come before words and phrases, and each group is
        // ordered by orderID.
        Cursor result = favDb.runQuery("Select * from " + listID + " where courseID = " + selectedOrderID + " and sync != 2 order by CASE typeID WHEN 2 THEN 1 WHEN 3 THEN 1 END, orderID");

        // A null cursor and an empty result both give an empty list; the cursor is closed whenever
        // one exists.
        if (result != null) {
            if (result.getCount() > 0) {
                result.moveToFirst();

                while (!result.isAfterLast()) {
                    int answered = result.getInt(result.getColumnIndex("answered"));
                    int lastAnswer = result.getInt(result.getColumnIndex("lastAnswer"));
                    int cycle = result.getInt(result.getColumnIndex("cycle"));
                    long timestamp = result.getLong(result.getColumnIndex("timestamp"));
                    // saveAnswer sets answered and lastAnswer to 0 or 1. cycle is the repeat step
                    // and timestamp the millisecond time that step was last reached.
                    FlashcardAnswerStats answers = new FlashcardAnswerStats(answered, lastAnswer, cycle, timestamp);

                    int parentID = result.getInt(result.getColumnIndex("parentID"));
                    int itemID = result.getInt(result.getColumnIndex("itemID"));
                    int typeID = result.getInt(result.getColumnIndex("typeID"));
                    int sync = result.getInt(result.getColumnIndex("sync"));
                    int orderID = result.getInt(result.getColumnIndex("orderID"));
                    result.getInt(result.getColumnIndex("courseID"));

                    FavoritesListItem favItem = new FavoritesListItem(parentID, itemID, typeID, sync, orderID, answers);
                    items.add(favItem);

                    result.moveToNext();
                }
            }
            result.close();
        }

        return items;
    }

    /**
     * Average daily minutes over a week. The seconds in day[1] are summed, truncated to whole
     * minutes, then divided by 7 whatever the list length. Example: 600 + 1200 + 300 s = 2100 s =
     * 35 min, and 35 / 7 = 5. An empty list gives 0.
     */
    public static int getMinutesPerDay(ArrayList<long[]> daysList) {
        long allSeconds = 0;

        for (long[] day : daysList) {
            allSeconds += day[1];
        }

        return (int) (allSeconds / 60) / 7;
    }

    /**
     * Gathers the stats of every word and phrase under a folder, descending depth first into
     * subfolders (typeId 1). visited holds the folders already expanded, so a folder reached
     * twice, or a loop in the parent links, adds nothing more; callers pass a fresh set.
     * queryItems lists folders first, so folder 1 holding item A and folder 4 with B and C yields
     * B, C, then A.
     */
    public static ArrayList<FlashcardAnswerStats> collectLeafProgress(int parentId, ArrayList<FavoritesListItem> items, HashSet<Integer> visited) {
        ArrayList<FlashcardAnswerStats> result = new ArrayList<>();

        if (visited.contains(parentId)) {
            return result;
        }

        visited.add(parentId);

        for (FavoritesListItem item : items) {
            if (item.parentId == parentId) {
                if (item.typeId == 1) {
                    result.addAll(collectLeafProgress(item.itemId, items, visited));
                } else {
                    FlashcardAnswerStats events = item.stats;
                    int progress = events.lastAnswer;

                    result.add(events);
                }
            }
        }

        return result;
    }

    /**
     * Same walk as collectLeafProgress, but each leaf becomes {uiType, itemID, progress}. uiType
     * is 2 for typeId 2 and 3 for any other non-folder type. progress is the last answer (0 or 1),
     * or -1 when the item has no stats object.
     */
    public static ArrayList<int[]> collectLeafRefs(int parentId, ArrayList<FavoritesListItem> items, HashSet<Integer> visited) {
        ArrayList<int[]> result = new ArrayList<>();

        if (visited.contains(parentId)) {
            return result;
        }

        visited.add(parentId);

        for (FavoritesListItem item : items) {
            int parentID = item.parentId;
            int itemID = item.itemId;

            if (parentID == parentId) {
                int itemType = item.typeId;
                if (itemType == 1) {
                    result.addAll(collectLeafRefs(itemID, items, visited));
                } else {
                    int uiType;

                    if (itemType == 2) {
                        uiType = 2;
                    } else {
                        uiType = 3;
                    }

                    FlashcardAnswerStats events = item.stats;
                    int progress = events != null ? events.lastAnswer : -1;
                    result.add(new int[]{uiType, itemID, progress});
                }
            }
        }

        return result;
    }

    /**
     * Returns the primary and reserve translations of one word (type 2) or phrase (any other type)
     * by joining the two languages' translation tables on the item key. Both per-language
     * databases are attached first so the query can name their tables. Both slots stay null when
     * context is null, the cursor is null or no row matches. Only the first row is read.
     */
    public static String[] loadTranslations(Context context, int type, int primaryOrderID, int reserveLangOrderID, int originalItemID) {
        String[] result = new String[2];

        if (context != null) {
            String suffix;
            String prefix;
            if (type == 2) {
                prefix = "Words_";
                suffix = ".WordTranslations";

            } else {
                prefix = "Phrases_";
                suffix = ".PhraseTranslations";
            }

            // Table names come from buildTableName with a per-language prefix. For a word, the
            // query joins <primary>.WordTranslations with <reserve>.WordTranslations on WordID.
            String primary = StringUtils2.buildTableName(primaryOrderID, prefix);
            String reserve = StringUtils2.buildTableName(reserveLangOrderID, prefix);

            String primaryKeyName;
            if (type == 2) {
                primaryKeyName = "WordID";
            } else {
                primaryKeyName = "PhraseID";
            }

            String query = "Select l.LanguageTranslation, p.LanguageTranslation from (Select * from " + primary + suffix + " where " + primaryKeyName + " = " + originalItemID + ") as l " + "Join " + reserve + suffix + " as p on p." + primaryKeyName + " = l." + primaryKeyName;

            SqlDatabase database;
            if (type == 2) {
                database = WordDatabase.getInstance(context);
            } else {
                database = PhraseDatabase.getInstance(context);
            }

            database.attachDatabase(context, primary);
            database.attachDatabase(context, reserve);

            Cursor translationsResult = database.rawQuery(query);
            if (translationsResult != null) {
                if (translationsResult.getCount() > 0) {
                    translationsResult.moveToFirst();

                    String primaryValue = translationsResult.getString(0);
                    String reserveValue = translationsResult.getString(1);

                    result[0] = primaryValue;
                    result[1] = reserveValue;
                }
                translationsResult.close();
            }
        }
        return result;
    }

    /**
     * Returns false when no favorite table name exists or the query returns no cursor.
     */
    // When a learning card's word was last answered right, as the favourites lists keep it (its record's timestamp,
    // typeID 2 as hasRecord files words); the fallback time when no list holds it.
    public final Date findWordProgress(int wordId, long fallback) {
        return findRecordTime(2, wordId, fallback);
    }

    // The same for a phoneme card's item, filed as hasRecord files every item that is not a word (typeID 3).
    public final Date findPhonemeProgress(int phonemeId, long fallback) {
        return findRecordTime(3, phonemeId, fallback);
    }

    /**
     * Finds the newest timestamp among live rows of the given type and item in the current
     * favourites list. The course comes from AppUtils.getCurrentCourseCode, not from the courseId
     * field. With no match, MAX still returns one row holding NULL; the isNull test keeps the
     * fallback in that case. Example: rows stamped 1000 and 5000 give Date(5000), and no rows give
     * Date(fallback).
     */
    private Date findRecordTime(int typeId, int itemId, long fallback) {
        Context context = (Context) owner;
        String listID = AppUtils.getFavoriteTableName(context, null);
        // Without a favourites table the fallback time is returned and the database is not
        // touched.
        if (listID == null) {
            return new Date(fallback);
        }
        long time = fallback;
        Cursor cursor = FavoritesDatabase.getFavoritesDatabase(context).getReadableDatabase().rawQuery(
                "SELECT MAX(timestamp) FROM " + listID + " WHERE courseID = ? AND typeID = ? AND itemID = ? AND sync != 2",
                new String[] {String.valueOf(AppUtils.getCurrentCourseCode(context)), String.valueOf(typeId), String.valueOf(itemId)});
        if (cursor != null) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                time = cursor.getLong(0);
            }
            cursor.close();
        }
        return new Date(time);
    }

    /**
     * True when the current list has a live row for the item in the current course. type 2 checks
     * words; any other value checks typeID 3. A missing table name or a null cursor gives false,
     * and copies of the item in several folders still give a single true.
     */
    public static boolean hasRecord(int type, Context context, int itemID) {
        String listID = AppUtils.getFavoriteTableName(context, null);
        if (listID != null) {
            int courseId = AppUtils.getCurrentCourseCode(context);
            int typeId;

            if (type == 2) {
                typeId = 2;
            } else {
                typeId = 3;
            }

            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getFavoritesDatabase(context);
            Cursor result = favoritesDatabase.runQuery("Select * from " + listID + " where courseID = " + courseId + " and typeID = " + typeId + " and itemID = " + itemID + " and sync != 2");

            if (result != null) {
                boolean hasResult = result.getCount() > 0;
                result.close();
                return hasResult;
            }
        }
        return false;
    }

    /**
     * Builds the shared kind 0 store on first use, under the class lock, so callers racing on the
     * first call get the same object. Its scheduler is a one-thread pool wrapped so that callers
     * cannot reconfigure it. Later calls ignore the context they pass.
     */
    public static synchronized CourseProgressStore getInstance(Context context) {
        CourseProgressStore store = CourseProgressStore.instance;
        if (store == null) {
            store = new CourseProgressStore(context,
                    Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                    new NamedThreadFactory("MessengerIpcClient", (byte) 1))));
            CourseProgressStore.instance = store;
        }
        return store;
    }

    /**
     * True when the user already has a default list (type 1, orderID 0) for the course in the
     * favorites index table. The user key is the current user's database file name with ".db"
     * removed. A null cursor yields true, which makes createFavoritesList(1) skip creation.
     */
    public static boolean isFavorite(Context context, int courseId) {
        String cleanUid = PrefsHelper.getCurrentUserDb(context).replace(".db", "");
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);

        Cursor result = database.runQuery("Select * from favorites where uid = '" + cleanUid + "' and course = " + courseId + " and type = 1 and orderID = 0");
        boolean isFavorite = true;

        if (result != null) {
            isFavorite = result.getCount() > 0;
            result.close();
        }
        return isFavorite;
    }

    /**
     * Marks one row deleted by setting sync to 2, the value every read filters out; the row itself
     * stays in the table for the next sync. A folder is then emptied the same way, child by child
     * and depth first. loadCategories finds the children by parentID, which the parent's own flag
     * does not affect.
     */
    public final void softDeleteRow(int parentID, int itemId, int typeID, String listID) {
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync", 2);

        database.updateTable(listID, contentValues, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", new String[]{String.valueOf(courseId), String.valueOf(parentID), String.valueOf(itemId), String.valueOf(typeID)});

        //if is list, check if it contains items
        if (typeID == 1) {
            // Folders under parentID 0 and the folder with itemID 1 are not cascaded. Only other
            // nested folders have their contents flagged too.
            if (parentID != 0 && itemId != 1) {
                ArrayList<PatternScan> result = loadCategories(itemId, listID);

                for (PatternScan item : result) {
                    softDeleteRow(itemId, item.itemId, item.typeId, listID);
                }
            }
        }
    }

    /**
     * Removes an entry from a folder in four steps. It flags the entry, closes the orderID gap
     * among its siblings of the same group, marks the folder chain unsynced, then starts a sync of
     * the list. item.label serves as the list table name throughout.
     */
    public final void removeItem(int parentID, PatternScan item) {
        softDeleteRow(parentID, item.itemId, item.typeId, item.label);
        reorderItems(courseId, parentID, item.typeId, item.label);
        markParentsUnsynced(parentID, item.label);

        Context context = (Context) owner;
        new FavoritesSyncTask(context).startSync(item.label);
        // A second sync task runs when the removed entry is folder 1 and item.type is not 1.
        if (item.typeId == 1 && item.type != 1 && item.itemId == 1) {
            new FavoritesSyncTask(context).execute(new String[0]);
        }
    }

    /**
     * Flags a single row as deleted (sync 2) without cascading into folder contents;
     * refreshParents uses it for leaves, which have no contents.
     */
    public final void markRowDeleted(int parentID, int itemId, int typeID, String listID) {
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        ContentValues contentValues = new ContentValues();
        contentValues.put("sync", 2);

        database.updateTable(listID, contentValues, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", new String[]{String.valueOf(courseId), String.valueOf(parentID), String.valueOf(itemId), String.valueOf(typeID)});
    }

    /**
     * Ends decoding of the current structure. It may drain the remaining elements, checks for a
     * stray separator, consumes the mode's closing token and pops the path stack.
     */
    public final void finish(Descriptor2 descriptor) {
        DecodeContext json = (DecodeContext) owner;
        JsonLexer lexer = (JsonLexer) state;

        descriptor.getClass();
        // The rest of the content is read and dropped, by calling decodeValue until it returns -1,
        // only when the descriptor has no elements and hasNullableAnnotation holds. decodeValue
        // uses that same test to skip unknown keys instead of throwing.
        if (descriptor.getElementsCount() == 0 && NullabilityChecks.hasNullableAnnotation(json, descriptor)) {
            while (decodeValue(descriptor) != -1) {
            }
        }

        // isTokenEnd is the check decodeValue uses to see whether a separator was just read. True
        // here means a separator sits right before the closing token, and it is reported as
        // unexpected.
        if (lexer.isTokenEnd()) {
            JsonErrors.unexpected(lexer, "");
            throw null;
        }

        lexer.consumeChar(((ElementType) config).endToken);

        // leave the current path level
        JsonPath path = lexer.pathState;
        int depth = path.depth;
        int[] indices = (int[]) path.indices;
        // A top slot with index -2 is a map key entry pushed by decodeMapValue. It is reset to -1
        // and popped first, then this structure's own level is popped. Example: depth 2 with
        // indices[2] == -2 ends at depth 0; depth 2 with any other index ends at 1.
        if (indices[depth] == -2) {
            indices[depth] = -1;
            depth--;
            path.depth = depth;
        }
        if (depth != -1) {
            path.depth = depth - 1;
        }
    }

    /**
     * Builds one level of the favourites tree under parentID. Each child folder carries its
     * progress over every leaf below it, plus its direct children: subfolders bare, leaves with
     * translations. Leaves at this level get their translations and progress fields. With no
     * table, parentID 0 yields a single placeholder root; any other parent, or a null cursor,
     * gives an empty list.
     */
    public final ArrayList<PatternScan> loadCategories(int parentID, String listName) {
        int courseId = this.courseId;
        ArrayList<PatternScan> result = new ArrayList<>();
        Context context = (Context) owner;

        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);

        if (listName != null && database.tableExists(listName)) {
            // The list's type from the favorites index is copied into every entry built below.
            FavoriteEntry favList = AppUtils.getFavorite(context, listName);

            Cursor favoritesData = database.runQuery("Select * from " + listName + " where courseID = " + courseId + " and parentID = " + parentID + " and sync != 2 order by CASE typeID WHEN 2 THEN 1 WHEN 3 THEN 1 END, orderID");

            if (favoritesData != null) {
                if (favoritesData.getCount() > 0) {
                    favoritesData.moveToFirst();

                    while (!favoritesData.isAfterLast()) {
                        int olderItemID = favoritesData.getInt(favoritesData.getColumnIndex("itemID"));
                        int olderItemType = favoritesData.getInt(favoritesData.getColumnIndex("typeID"));
                        String itemName = favoritesData.getString(favoritesData.getColumnIndex("name"));
                        int olderOrderID = favoritesData.getInt(favoritesData.getColumnIndex("orderID"));

                        if (olderItemType == 1) {
                            HashSet<Integer> innerVisited = new HashSet<>();
                            // Progress covers all levels under the child folder: the whole list is
                            // read again and walked from that folder with a fresh visited set.
                            ArrayList<FlashcardAnswerStats> events = collectLeafProgress(olderItemID, queryItems(courseId, context, listName), innerVisited);

                            int totalLearned = 0;
                            int notRepeated = 0;

                            for (FlashcardAnswerStats event : events) {
                                // answered is 0 or 1 per leaf, so totalLearned counts the leaves
                                // answered at least once.
                                totalLearned = totalLearned + event.answered;

                                int cycle = event.cycle;
                                long timestamp = event.timestamp;

                                long timeDifference = 0;
                                // A timestamp of 0 gives a difference of 0, so such a leaf is
                                // never counted as overdue.
                                if (timestamp > 0) {
                                    timeDifference = AppUtils.getCurrentTimeMillis() - timestamp;
                                }

                                // items whose repeat interval has passed
                                switch (cycle) {
                                    // Overdue thresholds in milliseconds: cycle 1 after 604800000
                                    // (7 days), cycle 2 after 1209600000 (14 days), cycle 3 after
                                    // 2592000000 (30 days) and cycle 4 after 7776000000 (90 days).
                                    // Cycle 0 and any other value never count as overdue. These
                                    // are the same windows saveAnswer advances through.
                                    case 1: {
                                        if (timeDifference > 604800000) {
                                            notRepeated++;
                                        }
                                        break;
                                    }
                                    case 2: {
                                        if (timeDifference > 1209600000) {
                                            notRepeated++;
                                        }
                                        break;
                                    }
                                    case 3: {
                                        if (timeDifference > 2592000000L) {
                                            notRepeated++;
                                        }
                                        break;
                                    }
                                    case 4: {
                                        if (timeDifference > 7776000000L) {
                                            notRepeated++;
                                        }
                                        break;
                                    }
                                }
                            }

                            // progress[0] is the share of leaves answered, and progress[1] is that
                            // share minus the overdue share. Example: 4 leaves, 3 answered and 1
                            // overdue give {0.75, 0.5}. A folder with no leaves keeps {0, 0} and
                            // never divides by zero.
                            float[] progress = new float[2];
                            if (!events.isEmpty()) {
                                float learnedPercent = (float) totalLearned / events.size();
                                float notRepeatedPercent = (float) notRepeated / events.size();

                                progress[0] = learnedPercent;
                                progress[1] = learnedPercent - notRepeatedPercent;
                            }
                            events.size();

                            ArrayList<PatternScan> list = new ArrayList<>();

                            // Direct children of the child folder, in the same folders-first
                            // order, for the nested view.
                            Cursor result1 = database.runQuery("Select * from " + listName + " where courseID = " + courseId + " and parentID = " + olderItemID + " and sync != 2 order by CASE typeID WHEN 2 THEN 1 WHEN 3 THEN 1 END, orderID");
                            if (result1 != null) {
                                if (result1.getCount() > 0) {
                                    result1.moveToFirst();

                                    while (!result1.isAfterLast()) {
                                        int idx = result1.getInt(result1.getColumnIndex("itemID"));
                                        int type = result1.getInt(result1.getColumnIndex("typeID"));
                                        String name = result1.getString(result1.getColumnIndex("name"));
                                        int orderID = result1.getInt(result1.getColumnIndex("orderID"));

                                        if (type == 1) {
                                            PatternScan group = new PatternScan(listName, favList.type, type, idx, name, orderID);
                                            list.add(group);
                                        } else {
                                            int lastAnswer = result1.getInt(result1.getColumnIndex("lastAnswer"));
                                            int cycle = result1.getInt(result1.getColumnIndex("cycle"));
                                            long timestamp = result1.getLong(result1.getColumnIndex("timestamp"));

                                            int lang;
                                            if (type == 2) {
                                                lang = 2;
                                            } else {
                                                lang = 3;
                                            }

                                            // Translations take the course as the primary language
                                            // and the user's native language as the reserve; when
                                            // no pair is found, both names stay null.
                                            String[] names = loadTranslations(context, lang, courseId, PrefsHelper.getNativeLanguageCode(context), idx);
                                            PatternScan group = new PatternScan(listName, favList.type, type, idx, names[0], names[1], orderID, lastAnswer, cycle, timestamp);

                                            list.add(group);
                                        }

                                        result1.moveToNext();
                                    }
                                }
                                result1.close();
                            }

                            PatternScan group = new PatternScan(listName, favList.type, olderItemType, olderItemID, itemName, progress, olderOrderID, list);

                            result.add(group);
                        } else {
                            int lastAnswer = favoritesData.getInt(favoritesData.getColumnIndex("lastAnswer"));
                            int cycle = favoritesData.getInt(favoritesData.getColumnIndex("cycle"));
                            long timestamp = favoritesData.getLong(favoritesData.getColumnIndex("timestamp"));

                            int lang;
                            if (olderItemType == 2) {
                                lang = 2;
                            } else {
                                lang = 3;
                            }

                            String[] names = loadTranslations(context, lang, courseId, PrefsHelper.getNativeLanguageCode(context), olderItemID);
                            PatternScan group = new PatternScan(listName, favList.type, olderItemType, olderItemID, names[0], names[1], olderOrderID, lastAnswer, cycle, timestamp);

                            result.add(group);
                        }

                        favoritesData.moveToNext();
                    }
                }
                // Whenever the cursor exists, the result is returned here, even if it is empty.
                favoritesData.close();
                return result;
            }
        } else if (parentID == 0) {
            // Placeholder root for a list whose table does not exist yet: no list name, list type
            // 1, folder 1 named from resources, zero progress and no children.
            result.add(new PatternScan(null, 1, 1, 1, context.getResources().getString(R.string.fa_my_fa), new float[]{0, 0}, 0, new ArrayList<PatternScan>()));
        }

        return result;
    }

    /**
     * Returns the ids of every word (type 2) or other item (type 3) anywhere under the root of the
     * first favourites list of type 1. An item filed in two folders appears twice. No such list,
     * or an empty root level, gives an empty list.
     */
    public final ArrayList<Integer> loadFavIds(int type) {
        ArrayList<Integer> ids = new ArrayList<>();
        Context context = (Context) owner;

        String listName = null;
        ArrayList<FavoriteEntry> favs = AppUtils.getFavorites(context);
        for (FavoriteEntry fl : favs) {
            if (fl.type == 1) {
                listName = fl.name;
                break;
            }
        }

        if (listName != null) {
            // Root-level entries come back folders first, and the walk starts from the first one.
            ArrayList<PatternScan> items = loadCategories(0, listName);

            if (!items.isEmpty()) {
                ArrayList leafs = collectLeafRefs(items.get(0).itemId, queryItems(courseId, context, listName), new HashSet<>());

                for (Object o : leafs) {
                    int[] leaf = (int[]) o;
                    // Example: with type 2, a leaf {2, 57, 1} adds 57, and {3, 12, 0} is skipped.
                    if (leaf[0] == type) {
                        ids.add(leaf[1]);
                    }
                }
            }
        }

        return ids;
    }

    /**
     * Counts the folders anywhere below parentID with a breadth-first search over the course's
     * live rows. Leaves are not counted and parentID itself is excluded. visited keeps each folder
     * counted once even if the rows form a loop. Example: folder 1 holds folders 5 and 6, and 5
     * holds 9, so the result for 1 is 3.
     */
    public final int getCountOfDescendants(int parentID, String listID) {
        ArrayList<FavoritesListItem> items = loadItems(courseId, listID);
        ArrayList<Integer> children = new ArrayList<>();

        HashSet<Integer> visited = new HashSet<>();
        LinkedList<Integer> queue = new LinkedList<>();

        queue.add(parentID);
        visited.add(parentID);

        while (!queue.isEmpty()) {
            int current = queue.poll();

            for (FavoritesListItem entry : items) {
                if (entry.parentId == current && entry.typeId == 1) {
                    if (!visited.contains(entry.itemId)) {
                        children.add(entry.itemId);

                        queue.add(entry.itemId);
                        visited.add(entry.itemId);
                    }
                }
            }
        }

        return children.size();
    }

    /**
     * Like queryItems, but keeps each row's name instead of its answer stats. It returns an empty
     * list when listID is null or the table does not exist, and it uses this store's database
     * context.
     */
    public final ArrayList<FavoritesListItem> loadItems(int courseID, String listID) {
        ArrayList<FavoritesListItem> items = new ArrayList<>();
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);

        if (listID != null && database.tableExists(listID)) {
            Cursor favoritesData = database.runQuery("Select * from " + listID + " where courseID = " + courseID + " and sync != 2 order by CASE typeID WHEN 2 THEN 1 WHEN 3 THEN 1 END, orderID");
            if (favoritesData != null) {
                if (favoritesData.getCount() > 0) {
                    favoritesData.moveToFirst();

                    while (!favoritesData.isAfterLast()) {
                        int parentID = favoritesData.getInt(favoritesData.getColumnIndex("parentID"));
                        int itemID = favoritesData.getInt(favoritesData.getColumnIndex("itemID"));
                        int typeID = favoritesData.getInt(favoritesData.getColumnIndex("typeID"));
                        String name = favoritesData.getString(favoritesData.getColumnIndex("name"));
                        int sync = favoritesData.getInt(favoritesData.getColumnIndex("sync"));
                        int positionID = favoritesData.getInt(favoritesData.getColumnIndex("orderID"));
                        favoritesData.getInt(favoritesData.getColumnIndex("courseID"));

                        FavoritesListItem item = new FavoritesListItem(parentID, itemID, typeID, sync, positionID, name);
                        items.add(item);

                        favoritesData.moveToNext();
                    }
                }
                favoritesData.close();
            }
        }

        return items;
    }

    /**
     * Returns one long[2] per day, with day[0] the day's time and day[1] the seconds studied. When
     * the host is active, StreakManager supplies the rows for the from..to range. Otherwise seven
     * entries for the current week are built here, each with 0 seconds.
     */
    public final ArrayList<long[]> loadWeekDays(int from, int to) {
        if (AppUtils.isHostActive((Context) owner)) {
            return StreakManager.getYearDurations(from, (Context) owner, to);
        } else {
            ArrayList<long[]> days = new ArrayList<>();

            int weekStart;
            // The week start comes from remote config JSON. "monday" in any letter case gives
            // Monday; any other value, a missing key, JSON that fails to parse or no config gives
            // Sunday. bindGoalGraph repeats this rule twice, so all three copies have to agree.
            String config = PrefsHelper.getRemoteConfigJson((Context) owner, "startweek");
            if (config != null) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    if (!jsonObject.isNull("startweek")) {
                        String startDayOfWeek = jsonObject.getString("startweek");
                        if (startDayOfWeek.equalsIgnoreCase("monday")) {
                            weekStart = Calendar.MONDAY;
                        } else {
                            weekStart = Calendar.SUNDAY;
                        }
                    } else {
                        weekStart = Calendar.SUNDAY;
                    }
                } catch (JSONException jsonExp) {
                    weekStart = Calendar.SUNDAY;
                }
            } else {
                weekStart = Calendar.SUNDAY;
            }

            // The calendar moves to the configured first day of this week, keeping the current
            // time of day, and then steps one day at a time. Example: on a Wednesday with a Monday
            // start, the entries run from Monday to Sunday of this week.
            Calendar startCal = Calendar.getInstance(Locale.US);
            startCal.setTimeInMillis(AppUtils.getCurrentTimeMillis());
            startCal.setFirstDayOfWeek(weekStart);
            startCal.set(Calendar.DAY_OF_WEEK, weekStart);

            Calendar cal = startCal;
            for (int i = 0; i < 7; i++) {
                long timestamp = cal.getTimeInMillis();
                long[] day = new long[2];
                day[0] = timestamp;
                days.add(day);

                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            return days;
        }
    }

    /**
     * Fetches a list's root folder row (parentID 0, itemID 1) for a course, with its answer stats
     * attached, or null when the table or the row is missing. The table name is resolved through
     * getFavoriteTableName from the given id. Unlike the other reads, this query does not exclude
     * rows flagged sync 2.
     */
    public final FavoritesListItem loadFirstItem(int courseID, String listID) {
        FavoritesListItem firstItem = null;
        Context context = (Context) owner;
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);

        listID = AppUtils.getFavoriteTableName(context, listID);

        if (listID != null && database.tableExists(listID)) {
            Cursor favoritesData = database.runQuery("Select * from " + listID + " where parentID = 0 and itemID = 1 and courseID = " + courseID);

            if (favoritesData != null) {
                if (favoritesData.getCount() > 0) {
                    favoritesData.moveToFirst();

                    int answered = favoritesData.getInt(favoritesData.getColumnIndex("answered"));
                    int lastAnswer = favoritesData.getInt(favoritesData.getColumnIndex("lastAnswer"));
                    int cycle = favoritesData.getInt(favoritesData.getColumnIndex("cycle"));
                    long timestamp = favoritesData.getLong(favoritesData.getColumnIndex("timestamp"));
                    FlashcardAnswerStats answers = new FlashcardAnswerStats(answered, lastAnswer, cycle, timestamp);

                    int parentId = favoritesData.getInt(favoritesData.getColumnIndex("parentID"));
                    int itemId = favoritesData.getInt(favoritesData.getColumnIndex("itemID"));
                    int typeId = favoritesData.getInt(favoritesData.getColumnIndex("typeID"));
                    String name = favoritesData.getString(favoritesData.getColumnIndex("name"));
                    int sync = favoritesData.getInt(favoritesData.getColumnIndex("sync"));
                    int orderId = favoritesData.getInt(favoritesData.getColumnIndex("orderID"));
                    favoritesData.getInt(favoritesData.getColumnIndex("courseID"));

                    firstItem = new FavoritesListItem(parentId, itemId, typeId, sync, orderId, name);
                    firstItem.stats = answers;
                }
                favoritesData.close();
            }
        }

        return firstItem;
    }

    /**
     * Next orderID for a new word or phrase in a folder: the largest orderID among the folder's
     * words and phrases, plus one. MAX over no rows gives one NULL row, which the SQLite cursor
     * reads as 0, so an empty folder yields 1. The query has no sync filter, so flagged rows count
     * too.
     */
    public final int findNextOrderID(int parentId, String listID) {
        int orderId = 0;

        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        Cursor result = database.runQuery("Select Max(orderID) from " + listID + " where courseID = " + courseId + " and parentID = " + parentId + " and (typeID = 2 or typeID = 3)");

        if (result != null) {
            if (result.getCount() > 0) {
                result.moveToFirst();
                orderId = result.getInt(0) + 1;
            }
            result.close();
        }

        return orderId;
    }

    /**
     * Returns true if item could be added.
     * Otherwise, returns false.
     */
    public final boolean canAddItem(int parentID, String listName) {
        AppSettings config = (AppSettings) this.config;
        Context context = (Context) owner;

        // At the root (parentID 0), a new list is allowed while the user has fewer than maxLists
        // lists of a type other than 3. Inside a folder, a new subfolder is allowed while that
        // folder has fewer than maxFolders direct subfolders. Example: maxFolders 10 with 10
        // subfolders gives false.
        if (parentID == 0) {
            int itemCount = 0;
            ArrayList<FavoriteEntry> favorites = AppUtils.getFavorites(context);

            for (FavoriteEntry favorite : favorites) {
                if (favorite.type != 3) {
                    itemCount = itemCount + 1;
                }
            }
            if (itemCount >= config.maxLists) {
                return false;
            }
        } else {
            ArrayList<FavoritesListItem> items = queryItems(courseId, context, listName);

            int itemCount = 0;

            for (FavoritesListItem item : items) {
                if (item.parentId == parentID && item.typeId == 1) {
                    itemCount = itemCount + 1;
                }
            }
            if (itemCount >= config.maxFolders) {
                return false;
            }
        }

        return true;
    }

    /**
     * A word or phrase may be added while the folder has fewer than maxItems direct non-folder
     * children, and a null list name gives false. Example: with maxItems 50, 49 children give true
     * and 50 give false.
     */
    public final boolean canAddSubItem(int parentId, String listName) {
        Context context = (Context) owner;

        ArrayList<FavoritesListItem> items = queryItems(courseId, context, listName);

        int itemsCount = 0;

        for (FavoritesListItem item : items) {
            if (item.parentId == parentId && item.typeId != 1) {
                itemsCount = itemsCount + 1;
            }
        }

        return listName != null && itemsCount < ((AppSettings) config).maxItems;
    }

    /**
     * Walks up from parentID and sets each live ancestor folder's sync to 0. It stops at parentID
     * 0, or when the folder row is missing or deleted.
     */
    // Moves a favourites item from one group to another in the list (its row gets the new parent and is synced again;
    // both groups' parents are marked unsynced).
    public final void moveItem(String listID, int fromParentID, int toParentID, PatternScan item) {
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        ContentValues cv = new ContentValues();
        // The row keeps its orderID; neither the old nor the new parent is renumbered here.
        cv.put("parentID", toParentID);
        cv.put("sync", 0);
        // Only a live row under fromParentID matches. If none does, nothing moves, but both parent
        // chains are still marked.
        database.updateTable(listID, cv, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2",
                new String[] {String.valueOf(courseId), String.valueOf(fromParentID), String.valueOf(item.itemId), String.valueOf(item.typeId)});
        markParentsUnsynced(fromParentID, listID);
        markParentsUnsynced(toParentID, listID);
    }

    /**
     * Finds the folder row by itemID alone and reads the parentID of the first match. The update
     * then also requires that parent, so each level changes one row. Example: an item in folder 7,
     * which sits in 3, then in 1, then at the root: rows 7, 3 and 1 get sync 0, and the call for 0
     * ends the recursion.
     */
    public final void markParentsUnsynced(int parentID, String listID) {
        if (parentID != 0) {
            int courseId = this.courseId;

            int grandParentId = -1;

            FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
            Cursor result = database.runQuery("Select * from " + listID + " where courseID = " + courseId + " and itemID = " + parentID + " and typeID = 1 and sync != 2");

            if (result != null) {
                if (result.getCount() > 0) {
                    result.moveToFirst();
                    grandParentId = result.getInt(result.getColumnIndex("parentID"));
                }
                result.close();
            }

            // -1 means no live folder row has that itemID, which ends the walk.
            if (grandParentId != -1) {
                ContentValues cv = new ContentValues();
                cv.put("sync", 0);

                database.updateTable(listID, cv, "courseID = ? and itemID = ? and parentID = ? and typeID = ? and sync != 2", new String[]{String.valueOf(courseId), String.valueOf(parentID), String.valueOf(grandParentId), String.valueOf(1)});

                markParentsUnsynced(grandParentId, listID);
            }
        }
    }

    /**
     * Takes one word (type 2) or other item out of every folder in the current list that holds it.
     * Each such row is flagged deleted, that folder's leaves are renumbered and its chain is
     * marked unsynced. One sync then starts; none starts when no folder holds the item.
     */
    public final void refreshParents(int type, int itemID) {
        final Context context = (Context) owner;
        String listName = AppUtils.getFavoriteTableName(context, null);

        int typeID = type;
        if (typeID == 2) {
            typeID = 2;
        } else {
            typeID = 3;
        }

        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
        int courseId = this.courseId;
        Cursor result = database.runQuery("Select parentID from " + listName + " where courseID = " + courseId + " and itemID = " + itemID + " and typeID = " + typeID + " and sync != 2");
        ArrayList<Integer> parentList = new ArrayList<Integer>();

        if (result != null) {
            if (result.getCount() > 0) {
                result.moveToFirst();

                while (!result.isAfterLast()) {
                    parentList.add(result.getInt(0));
                    result.moveToNext();
                }
            }
            result.close();
        }

        if (!parentList.isEmpty()) {
            for (int parentId : parentList) {
                markRowDeleted(parentId, itemID, typeID, listName);
                reorderItems(courseId, parentId, typeID, listName);
                markParentsUnsynced(parentId, listName);
            }

            FavoritesSyncTask syncTask = new FavoritesSyncTask(context);
            syncTask.startSync(listName);
        }
    }

    /**
     * Stores the game ids of the list's type 2 and type 3 game items in preferences, type 2 first,
     * then flags that list's favourite games as changed.
     */
    public final void syncFavorites(String listName) {
        Context context = (Context) owner;

        ArrayList<GameItem> groups = AppUtils.loadGameItems(2, context, listName);
        ArrayList<GameItem> flashcards = AppUtils.loadGameItems(3, context, listName);

        ArrayList<Integer> favorites = new ArrayList<>();

        for (GameItem listItem : groups) {
            favorites.add(listItem.gameId);
        }

        for (GameItem listItem : flashcards) {
            favorites.add(listItem.gameId);
        }

        PrefsHelper.saveFavoriteGames(context, listName, favorites);
        PrefsHelper.setFavoriteGamesChanged(context, listName);
    }

    /**
     * Records an answer for one word (type 2) or other item in one folder. Every answer sets
     * answered to 1, lastAnswer to 1 or 0 and sync to 0, then marks the folder chain. Only a
     * correct answer touches cycle and timestamp, so a wrong answer leaves the repeat step where
     * it was.
     */
    public final void saveAnswer(int type, int parentId, int itemId, String listName, boolean answeredCorrect) {
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        ContentValues contentValues = new ContentValues();

        if (answeredCorrect) {
            // The current step is read from the first live non-folder row with this itemID in the
            // list, whatever its folder or course. With no such row, the values stay at cycle 1
            // and the current time.
            Cursor favoritesList = database.runQuery("Select * from " + listName + " where itemID = " + itemId + " and typeID != 1 and sync != 2");
            int cycle = 1;
            long timestamp = AppUtils.getCurrentTimeMillis();

            if (favoritesList != null) {
                if (favoritesList.getCount() > 0) {
                    favoritesList.moveToFirst();
                    int cycleIndex = favoritesList.getInt(favoritesList.getColumnIndex("cycle"));
                    long incomeTimestamp = favoritesList.getLong(favoritesList.getColumnIndex("timestamp"));

                    long timeDifference = 0;
                    if (incomeTimestamp > 0) {
                        timeDifference = AppUtils.getCurrentTimeMillis() - incomeTimestamp;
                    }

                    // advance the cycle only inside its repeat window
                    switch (cycleIndex) {
                        // Step rules: 0 goes to 1; 1 goes to 2 after 7 to under 14 days; 2 goes to
                        // 3 after 14 to under 30; 3 goes to 4 after 30 to under 90. Outside those
                        // windows the step stays, 4 stays 4, and any other value becomes 5.
                        // Example: cycle 1 last stamped 10 days ago becomes 2; stamped 3 days ago
                        // it stays 1.
                        case 0: {
                            cycle = 1;
                            break;
                        }
                        case 1: {
                            if (timeDifference >= 604800000 && timeDifference < 1209600000) {
                                cycle = 2;
                            } else {
                                cycle = 1;
                            }
                            break;
                        }
                        case 2: {
                            if (timeDifference >= 1209600000 && timeDifference < 2592000000L) {
                                cycle = 3;
                            } else {
                                cycle = 2;
                            }
                            break;
                        }
                        case 3: {
                            if (timeDifference >= 2592000000L && timeDifference < 7776000000L) {
                                cycle = 4;
                            } else {
                                cycle = 3;
                            }
                            break;
                        }
                        case 4:
                            cycle = 4;
                            break;
                        default:
                            cycle = 5;
                            break;
                    }

                    // When the step did not rise, the old timestamp is kept, so the window keeps
                    // counting from the last advance. Example: cycle 1 answered again after 3 days
                    // keeps its old time, while a rise from 1 to 2 stores the current time.
                    if (cycle <= cycleIndex) {
                        timestamp = incomeTimestamp;
                    }
                }
                favoritesList.close();
            }

            contentValues.put("cycle", cycle);
            contentValues.put("timestamp", timestamp);
        }

        contentValues.put("answered", 1);
        contentValues.put("lastAnswer", answeredCorrect ? 1 : 0);
        contentValues.put("sync", 0);

        int typeID;
        if (type == 2) {
            typeID = 2;
        } else {
            typeID = 3;
        }

        // The update matches only the row in parentId; copies of the item in other folders keep
        // their own values.
        database.updateTable(
                listName,
                contentValues,
                "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2",
                new String[]{
                        String.valueOf(courseId),
                        String.valueOf(parentId),
                        String.valueOf(itemId),
                        String.valueOf(typeID)
                }
        );

        markParentsUnsynced(parentId, listName);
    }

    /**
     * Fills the weekly goal view for the week given by the offset kept in courseId. It draws seven
     * bars of study time scaled to the larger of the goal and the best day, sets the labels,
     * compares with last week's average when showing the current week, and animates the goal line.
     * The string in state replaces "#000000" in the texts, and config must hold the GameSettings
     * that the goal is read from.
     */
    public final void bindGoalGraph(View parentView, int weekOffset) {
        // weekOffset 0 jumps to the current week and -2 redraws the stored week. Any other value
        // moves by that many weeks, but never past the current one. Example: stored -1 with +1
        // gives 0, and stored 0 with +1 stays 0.
        if (weekOffset == 0) {
            this.courseId = 0;
        } else if (weekOffset != -2) {
            this.courseId = Math.min(this.courseId + weekOffset, 0);
        }

        Context context = (Context) owner;

        Locale current = AppUtils.parseLocale(AppUtils.getLanguageCode(context, PrefsHelper.getNativeLanguageCode(context)));

        int weekStart;
        String config = PrefsHelper.getRemoteConfigJson((Context) owner, "startweek");
        if (config != null) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                if (!jsonObject.isNull("startweek")) {
                    String startDayOfWeek = jsonObject.getString("startweek");
                    if (startDayOfWeek.equalsIgnoreCase("monday")) {
                        weekStart = Calendar.MONDAY;
                    } else {
                        weekStart = Calendar.SUNDAY;
                    }
                } else {
                    weekStart = Calendar.SUNDAY;
                }
            } catch (JSONException jsonExp) {
                weekStart = Calendar.SUNDAY;
            }
        } else {
            weekStart = Calendar.SUNDAY;
        }

        // The calendar uses the user's language locale and goes to this week's first day, then
        // back offset * 7 days when the offset is negative. getTimeInMillis makes the Calendar
        // resolve its pending set before the next step.
        Calendar calendar = Calendar.getInstance(current);
        calendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        calendar.setFirstDayOfWeek(weekStart);
        calendar.set(Calendar.DAY_OF_WEEK, weekStart);
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
        calendar.getTimeInMillis();

        int offset = this.courseId;
        if (offset < 0) {
            calendar.add(Calendar.DAY_OF_MONTH, offset * 7);
        }
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
        calendar.getTimeInMillis();

        // Epoch days of the shown week's first and last day. Afterwards the calendar steps back
        // six days, so the loop below starts again on the first day.
        int startDateInDays = AppUtils.toEpochDays(calendar.getTimeInMillis());

        calendar.add(Calendar.DAY_OF_MONTH, 6);
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
        calendar.getTimeInMillis();
        int secondDateInDays = AppUtils.toEpochDays(calendar.getTimeInMillis());

        calendar.add(Calendar.DAY_OF_MONTH, -6);
        calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
        calendar.getTimeInMillis();

        GameSettings goalConfig = (GameSettings) this.config;
        // Daily goal in seconds (remote config minutes times 60), so it compares directly with
        // day[1].
        long goalTime = RemoteConfigReader.getDailyGoalMinutes((Context) owner, goalConfig.go) * 60L;

        ArrayList<effectParams2> dayItems = new ArrayList<>();
        ArrayList<long[]> days = loadWeekDays(startDateInDays, secondDateInDays);

        long topTime = 0;
        for (long[] d : days) {
            if (topTime < d[1]) {
                topTime = d[1];
            }
        }
        // Bars are scaled to the larger of the goal and the best day. Example: a 900 s goal and a
        // best day of 1200 s give a scale of 1200 and maxMin 20. A 600 s day then draws at 0.5 and
        // does not reach the goal.
        long maxTime = Math.max(goalTime, topTime);

        int maxMin = (int) maxTime / 60;
        int averageWeek = getMinutesPerDay(days);

        Calendar today = Calendar.getInstance(current);
        today.setTimeInMillis(AppUtils.getCurrentTimeMillis());

        int todayMin = 0;
        for (long[] d : days) {
            // The calendar moves one day per entry. The entry whose date equals today supplies
            // todayMin, in whole minutes.
            boolean isToday = today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);

            if (isToday) {
                todayMin = (int) (d[1] / 60);
            }

            String dayName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, current);
            long itemSeconds = d[1];
            dayItems.add(new effectParams2((float) itemSeconds / maxTime, dayName, itemSeconds >= goalTime, isToday));

            new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(AppUtils.epochDayToMillis((int) d[0])));
            calendar.getTimeInMillis();
            AppUtils.epochDayToMillis((int) d[0]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        GoalGraphView graphView = parentView.findViewById(R.id.graphView);

        // The first binding creates the adapter. Later bindings replace items in place and keep
        // each old value as previousValue, so the bars can move from it; this needs the same
        // number of days every time.
        if (graphView.goalAdapter == null) {
            graphView.dayItems = dayItems;
            graphView.goalAdapter = new GridAdapter(graphView.getContext(), graphView.dayItems, graphView.itemWidth, (byte) 1);

            graphView.setAdapter(graphView.goalAdapter);
        } else {
            for (int i = 0; i < dayItems.size(); i++) {
                effectParams2 newItem = dayItems.get(i);
                newItem.previousValue = ((effectParams2) graphView.dayItems.get(i)).value;

                graphView.dayItems.set(i, newItem);
                graphView.goalAdapter.notifyItemChanged(i);
            }
        }

        TextView maxTopTxt = parentView.findViewById(R.id.maxTopTxt);
        TextView minBotTxt = parentView.findViewById(R.id.minBotTxt);

        LinearLayout nextBtn = parentView.findViewById(R.id.nextBtn);

        TextViewCustom timeTxt = parentView.findViewById(R.id.timeTxt);
        TextView showCurrentTxt = parentView.findViewById(R.id.showCurrentTxt);
        TextViewCustom currentGoalTxt = parentView.findViewById(R.id.currentGoalTxt);
        TextView averageCountTxt = parentView.findViewById(R.id.averageCountTxt);

        // Axis labels: the top shows the scale in minutes, the bottom shows 0.
        String topTxt = ((Context) owner).getResources().getString(R.string.dg_pr_mi, AppUtils.formatNumber(maxMin, true));
        maxTopTxt.setText(topTxt);

        String bottomTxt = ((Context) owner).getResources().getString(R.string.dg_pr_mi, "0");
        minBotTxt.setText(bottomTxt);

        String dgTxt = ((Context) owner).getResources().getString(R.string.dg_pr_dg, AppUtils.formatNumber(goalTime / 60f, true));
        dgTxt = dgTxt.replace("#000000", (String) state);
        currentGoalTxt.setTextHtml(dgTxt);

        String avgTxt = ((Context) owner).getResources().getString(R.string.dg_pr_aw_s, AppUtils.formatNumber(averageWeek, true));
        avgTxt = avgTxt.replace("#000000", (String) state);
        averageCountTxt.setText(avgTxt);

        showCurrentTxt.animate().alpha(1).setDuration(200).start();

        int currentOffset = this.courseId;
        LinearLayout percentContainer = parentView.findViewById(R.id.percentContainer);

        // The comparison appears only for the current week with a positive average. The previous
        // week uses a Locale.US calendar: this week's start minus 7 days, and 6 days later for its
        // end.
        if (currentOffset == 0 && averageWeek > 0) {
            Context languageContext = (Context) owner;
            AppUtils.parseLocale(AppUtils.getLanguageCode(languageContext, PrefsHelper.getNativeLanguageCode(languageContext)));

            int prevWeekStart;
            String prevConfig = PrefsHelper.getRemoteConfigJson((Context) owner, "startweek");
            if (prevConfig != null) {
                try {
                    JSONObject jsonObject = new JSONObject(prevConfig);
                    if (!jsonObject.isNull("startweek")) {
                        String startDayOfWeek = jsonObject.getString("startweek");
                        if (startDayOfWeek.equalsIgnoreCase("monday")) {
                            prevWeekStart = Calendar.MONDAY;
                        } else {
                            prevWeekStart = Calendar.SUNDAY;
                        }
                    } else {
                        prevWeekStart = Calendar.SUNDAY;
                    }
                } catch (JSONException jsonExp) {
                    prevWeekStart = Calendar.SUNDAY;
                }
            } else {
                prevWeekStart = Calendar.SUNDAY;
            }

            Calendar prevCalendar = Calendar.getInstance(Locale.US);
            prevCalendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
            prevCalendar.setFirstDayOfWeek(prevWeekStart);
            prevCalendar.set(Calendar.DAY_OF_WEEK, prevWeekStart);
            prevCalendar.add(Calendar.DAY_OF_MONTH, -7);

            int startPrewWeek = AppUtils.toEpochDays(prevCalendar.getTimeInMillis());

            prevCalendar.add(Calendar.DAY_OF_MONTH, 6);
            int endPrevWeek = AppUtils.toEpochDays(prevCalendar.getTimeInMillis());

            ArrayList<long[]> prevWeekDays = loadWeekDays(startPrewWeek, endPrevWeek);
            int averagePrivWeek = getMinutesPerDay(prevWeekDays);

            if (averagePrivWeek > 0) {
                percentContainer.setVisibility(View.VISIBLE);
                percentContainer.animate().alpha(1).setDuration(200).start();

                ImageView levelImg = parentView.findViewById(R.id.levelImg);
                TextViewCustom percentTxt = parentView.findViewById(R.id.percentTxt);
                TextView textB = parentView.findViewById(R.id.textB);

                int moreVal = Math.max(averageWeek, averagePrivWeek);
                int lesVal = Math.min(averageWeek, averagePrivWeek);

                // Percent change relative to the larger average, truncated. Example: 20 this week
                // and 15 before give (20 - 15) / 20 * 100 = 25, with the "more" text and the
                // better icon. 15 this week against 20 before gives 25 with the "less" text and
                // the worse icon.
                int per = (int) (((float) moreVal - lesVal) / moreVal * 100.0F);
                String preText;

                // Equal averages show the equal text and hide textB.
                if (averagePrivWeek == averageWeek) {
                    preText = ((Context) owner).getResources().getString(R.string.dg_pr_lv_pe);
                    preText = preText.replace("#000000", (String) state);

                    textB.setVisibility(View.GONE);
                } else {
                    if (averageWeek > averagePrivWeek) {
                        preText = ((Context) owner).getResources().getString(R.string.dg_pr_lv_pm, AppUtils.formatNumber(per, true) + "%");
                    } else {
                        preText = ((Context) owner).getResources().getString(R.string.dg_pr_lv_pl, AppUtils.formatNumber(per, true) + "%");
                    }

                    preText = preText.replace("#000000", (String) state);
                    textB.setVisibility(View.VISIBLE);
                }

                percentTxt.setTextHtml(preText);

                int levelID;
                if (averagePrivWeek < averageWeek) {
                    levelID = R.drawable.icon_level_better;
                } else if (averagePrivWeek > averageWeek) {
                    levelID = R.drawable.icon_level_worse;
                } else {
                    levelID = R.drawable.icon_level_equal;
                }

                levelImg.setImageResource(levelID);
            } else {
                // With no average for last week, the comparison is hidden.
                percentContainer.setVisibility(View.GONE);
                percentContainer.animate().alpha(0.0f).setDuration(200).start();
            }
        } else {
            percentContainer.setVisibility(View.GONE);
            percentContainer.animate().alpha(0.0f).setDuration(200).start();
        }

        // The current week shows today's minutes and hides showCurrentTxt and the next button. A
        // past week shows its date range and both controls.
        if (this.courseId == 0) {
            String timeTxtTxt = ((Context) owner).getResources().getString(R.string.dg_pr_ti, AppUtils.formatNumber(todayMin, true));
            timeTxtTxt = timeTxtTxt.replace("#000000", (String) state);
            timeTxt.setTextHtml(timeTxtTxt);

            showCurrentTxt.setVisibility(View.INVISIBLE);
            showCurrentTxt.animate().alpha(0.0f).setDuration(200).start();

            nextBtn.setVisibility(View.INVISIBLE);
            nextBtn.animate().alpha(0.0f).setDuration(200).start();

        } else {
            // For past weeks, the range shown runs from the week's first to its last epoch day.
            long startTime = startDateInDays;
            long endTime = secondDateInDays;

            String timeTxtTxt = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(AppUtils.epochDayToMillis((int) startTime))) + " - " + new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(AppUtils.epochDayToMillis((int) endTime)));
            timeTxtTxt = timeTxtTxt.replace("#000000", (String) state);
            timeTxt.setText(timeTxtTxt);

            showCurrentTxt.setVisibility(View.VISIBLE);
            showCurrentTxt.animate().alpha(1).setDuration(200).start();

            nextBtn.setVisibility(View.VISIBLE);
            nextBtn.animate().alpha(1).setDuration(200).start();
        }

        Context graphContext = (Context) owner;
        if (graphContext != null) {
            int[] bounds = new int[2];
            int height = RemoteConfigReader.getDailyGoalMinutes(graphContext, ((GameSettings) this.config).go);

            float fullHeight = ((Context) owner).getResources().getDimensionPixelSize(R.dimen.graph_goal_height);
            RelativeLayout lineContainer = parentView.findViewById(R.id.lineContainer);
            ImageView goalImg = parentView.findViewById(R.id.goalImg);

            bounds[0] = lineContainer.getMeasuredHeight();
            // The goal line moves from the container's measured height to 15% of the graph height
            // plus goal / maxMin of another 80%. Example: a 200 px graph, a 15 min goal and maxMin
            // 20 give 30 + 0.75 * 160 = 150 px.
            bounds[1] = (int) (0.15F * fullHeight + (float) height / maxMin * (0.8F * fullHeight));

            ValueAnimator animator = ValueAnimator.ofInt(bounds);
            animator.addUpdateListener(new GraphAnimationListener(lineContainer, goalImg, fullHeight));

            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(300);
            animator.start();
        }
    }

    /**
     * Renumbers orderID to 1..n within one folder so positions have no gaps. typeID 1 renumbers
     * subfolders, 2 or 3 renumbers words and phrases together as one sequence, and 0 renumbers
     * both groups. Only rows whose value changes are written, each with sync 0. Example: orders 2,
     * 5, 9 become 1, 2, 3, while orders 1, 2, 4 only rewrite the last.
     */
    public final void reorderItems(int courseID, int parentID, int selectedTypeID, String listName) {
        Context context = (Context) owner;
        // The same sync value every local edit in this class writes.
        Integer syncValue = 0;

        if (selectedTypeID == 1 || selectedTypeID == 0) {
            FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
            Cursor result = database.runQuery("Select itemID, orderID from " + listName + " where courseID = " + courseID + " and parentID = " + parentID + " and typeID = 1 and sync != 2 order by orderID ASC");
            ArrayList<int[]> newOrderList = new ArrayList<>();

            if (result != null) {
                if (result.getCount() > 0) {
                    result.moveToFirst();

                    while (!result.isAfterLast()) {
                        int itemID = result.getInt(0);
                        int orderID = result.getInt(1);
                        newOrderList.add(new int[]{itemID, orderID});
                        result.moveToNext();
                    }
                }
                result.close();
            }

            if (!newOrderList.isEmpty()) {
                int newOrderId = 0;
                for (int[] item : newOrderList) {
                    newOrderId++;
                    // newOrderId counts positions from 1 in ascending orderID order. Rows with
                    // equal orderIDs come out in whatever order the query returns them.
                    if (item[1] != newOrderId) {
                        ContentValues cv = new ContentValues();
                        cv.put("orderID", newOrderId);
                        cv.put("sync", syncValue);
                        database.updateTable(listName, cv, "courseID =? and parentID =? and typeID =? and itemID =? and sync != 2", new String[]{String.valueOf(courseID), String.valueOf(parentID), String.valueOf(1), String.valueOf(item[0])});
                    }
                }
            }
        }

        if (selectedTypeID == 2 || selectedTypeID == 3 || selectedTypeID == 0) {
            FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
            Cursor result = database.runQuery("Select itemID, typeID, orderID from " + listName + " where courseID = " + courseID + " and parentID = " + parentID + " and (typeID = 2 or typeID = 3) and sync != 2 order by orderID ASC");
            ArrayList<int[]> newOrderList = new ArrayList<>();

            if (result != null) {
                if (result.getCount() > 0) {
                    result.moveToFirst();

                    while (!result.isAfterLast()) {
                        int itemID = result.getInt(0);
                        int typeID = result.getInt(1);
                        int orderID = result.getInt(2);
                        newOrderList.add(new int[]{itemID, typeID, orderID});

                        result.moveToNext();
                    }
                }
                result.close();
            }

            if (!newOrderList.isEmpty()) {
                int newOrderId = 0;
                for (int[] item : newOrderList) {
                    newOrderId++;
                    if (item[2] != newOrderId) {
                        ContentValues cv = new ContentValues();
                        cv.put("orderID", newOrderId);
                        cv.put("sync", syncValue);
                        database.updateTable(listName, cv, "courseID =? and parentID =? and typeID =? and itemID =? and sync != 2", new String[]{String.valueOf(courseID), String.valueOf(parentID), String.valueOf(item[1]), String.valueOf(item[0])});
                    }
                }
            }
        }
    }

    /**
     * Grows a send window by delta. With no stream, the connection-wide window grows and
     * distributeWindow shares it out again. With a stream, that stream's window grows and its
     * pending data is sent up to the smaller of its window and the connection window. The sink is
     * flushed only when something was written.
     */
    public final void updateWindow(OutboundFlowController stream, int delta) {
        if (stream == null) {
            ((OutboundFlowController) state).increaseWindow(delta);
            distributeWindow();
            return;
        }
        stream.increaseWindow(delta);
        WriteStatus status = new WriteStatus();
        stream.flushPending(Math.min(stream.window, ((OutboundFlowController) stream.controller.state).window), status);
        if (status.numWrites > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((FlushableSink) config).flush();
                return;
            } catch (IOException e) {
                // A failed flush goes to ErrorUtils.rethrow, so the method declares no checked
                // exception.
                ErrorUtils.rethrow(e);
                return;
            }
        }
    }

    /**
     * Sends an in-game purchase request through the named callable function. The request carries
     * flowers from courseId, the last streak as repair, today's local date, the current course and
     * a hash. Both handlers receive this store, and the completion handler also gets the flower
     * count read before the call.
     */
    public final void onConfirm() {
        int flowers = courseId;
        Context context = (Context) owner;

        Cursor earnings = StringUtils.queryByCourse(AppUtils.getCurrentCourseCode(context), ProgressDatabaseHelper.getInstance(context), "Select courseID, SUM(bees) from earnings where courseID = ");
        if (earnings != null) {
            if (earnings.getCount() > 0) {
                earnings.moveToFirst();
                earnings.getInt(1);
            }
            earnings.close();
        }

        int coins = PrefsHelper.getFlowers(context);

        Activities activities = Activities.getInstance();

        int courseId = AppUtils.getCurrentCourseCode(context);
        int repair = StreakManager.loadStreakData(context).lastStreak;

        HashMap<String, Object> data = new HashMap<>();
        data.put("flowers", flowers);
        data.put("repair", repair);
        data.put("repair_date", AppUtils.getCurrentLocalDate().toString());
        data.put("course_id", courseId);

        // Java adds flowers, repair and courseId as numbers before the first string joins, so the
        // hash input starts with their sum. Example: 50 + 3 + 12 gives "65", followed by the uid
        // and the fixed suffix.
        String hash = AppUtils.md5Hash(flowers + repair + courseId + AppUtils.getUserUid(context, (CurrentUser) config) + "YOUR_HASH_SALT");
        data.put("hash", hash);

        activities.callable("IN_GAME_PURCHASE_V4").call(data).addOnFailureListener(new FailureDispatcher2(this, (byte) 3))
                .addOnCompleteListener(new TaskCompleteHandler(this, coins, (byte) 0));
    }

    /**
     * Shares the connection-wide window among the streams that have data waiting, then lets each
     * stream send its share. The order is shuffled first; Arrays.asList writes through, so the
     * shuffle reorders the streams array itself. Each round offers every stream that still wants
     * data an even share of what is left, rounded up. A stream takes no more than its own window
     * and its pending bytes allow.
     */
    public final void distributeWindow() {
        TransportState transport = (TransportState) owner;
        OutboundFlowController[] streams = transport.getStreams();
        Collections.shuffle(Arrays.asList(streams));
        int connectionWindow = ((OutboundFlowController) state).window;
        int remaining;
        // spread the connection window over streams that still have pending data
        for (int length = streams.length; length > 0 && connectionWindow > 0; length = remaining) {
            // Example: 100 bytes for three streams wanting 10, 80 and 80. Shares of 34 give 10, 34
            // and 34 and leave 22; the two streams still wanting get 11 each, ending at 10, 45 and
            // 45.
            int perStream = (int) Math.ceil((float) connectionWindow / length);
            remaining = 0;
            for (int i = 0; i < length && connectionWindow > 0; i++) {
                OutboundFlowController stream = streams[i];
                int window = stream.window;
                BitWriter pending = stream.pendingBuffer;
                int allocation = Math.min(connectionWindow, Math.min(Math.max(0, Math.min(window, (int) pending.size)) - stream.allocatedBytes, perStream));
                if (allocation > 0) {
                    stream.allocatedBytes += allocation;
                    connectionWindow -= allocation;
                }
                // Streams that still want more are packed to the front, so the next round loops
                // only over them.
                if (Math.max(0, Math.min(stream.window, (int) pending.size)) - stream.allocatedBytes > 0) {
                    streams[remaining] = stream;
                    remaining++;
                }
            }
        }
        WriteStatus status = new WriteStatus();
        // Each stream sends its allocation, which is then reset to 0 for the next distribution.
        for (OutboundFlowController stream : transport.getStreams()) {
            stream.flushPending(stream.allocatedBytes, status);
            stream.allocatedBytes = 0;
        }
        if (status.numWrites > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((FlushableSink) config).flush();
                return;
            } catch (IOException e) {
                ErrorUtils.rethrow(e);
                return;
            }
        }
    }

    /**
     * Any error code only closes the dialog.
     */
    @Override
    public final void onStatus(int errorCode) {
        ((StateHolder3) config).dismissDialog();
    }

    /**
     * Closes the dialog, then opens the report detail for the order in courseId when the response
     * has non-null report and status_history. Any other response shows the unexpected-error
     * message.
     */
    @Override
    public final void onResult(JSONObject object) {
        Context context = (Context) owner;
        ((StateHolder3) config).dismissDialog();
        if (!object.isNull("report") && !object.isNull("status_history")) {
            MultiActionHandler.showReportDetailFragment(context, courseId, true, object.toString(), (ReportData) state);
            return;
        }
        AppUtils.showMessage(context, context.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    /**
     * Adds an IPC request to the current MessageQueue; when that queue refuses it, a fresh queue
     * replaces it and takes the request. The method is synchronized, so only one caller at a time
     * can swap state. The caller gets the request's completion task.
     */
    public final synchronized Task enqueue(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
            "Queueing ".concat(request.toString());
        }
        if (!((MessageQueue) state).tryAdd(request)) {
            MessageQueue queue = new MessageQueue(this);
            state = queue;
            queue.tryAdd(request);
        }
        return request.completion.getTask();
    }

    /**
     * Registers a list in the favorites index once per user and course. An existing row with the
     * same fid, or a null cursor, leaves the table unchanged.
     */
    public final void addFavorite(int courseID, int uiType, int orderID, String listName) {
        Context context = (Context) owner;
        String cleanUser = PrefsHelper.getCurrentUserDb(context).replace(".db", "");
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
        Cursor result = database.runQuery("Select * from favorites where uid = '" + cleanUser + "' and course = " + courseID + " and fid = '" + listName + "'");

        if (result != null) {
            if (result.getCount() <= 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("uid", cleanUser);
                contentValues.put("course", courseID);
                contentValues.put("fid", listName);
                contentValues.put("type", uiType);
                contentValues.put("orderID", orderID);
                database.insertRow("favorites", contentValues);
            }
            result.close();
        }
    }

    /**
     * Adds a word (type 2) or other item to folder 1 of the current list, after its last leaf and
     * with zero progress. It then renumbers the leaves, marks folder 1 unsynced and starts a sync.
     * A live row for the item already in folder 1 is overwritten with these values instead.
     */
    public final void addLesson(int type, int itemId) {
        Context context = (Context) owner;

        String listName = AppUtils.getFavoriteTableName(context, null);

        int typeId;
        if (type == 2) {
            typeId = 2;
        } else {
            typeId = 3;
        }

        int parentId = 1;

        int orderId = findNextOrderID(parentId, listName);
        upsertRecord(listName, courseId, parentId, itemId, typeId, orderId, 0, 0, 0);
        reorderItems(courseId, 1, typeId, listName);
        markParentsUnsynced(parentId, listName);

        FavoritesSyncTask syncTask = new FavoritesSyncTask(context);
        syncTask.startSync(listName);
    }

    /**
     * Begins a nested structure. It picks the element mode from the descriptor, pushes the
     * descriptor on the path stack, consumes the opening token and rejects a comma right after it.
     * Modes with ordinal 1, 2 or 3 always get a fresh decoder with its counter at -1; any other
     * mode reuses this decoder when it is already in that mode.
     */
    public final CourseProgressStore startObject(Descriptor2 descriptor) {
        descriptor.getClass();

        DecodeContext json = (DecodeContext) owner;
        ElementType mode = ModeSelector.detect(json, descriptor);

        JsonLexer lexer = (JsonLexer) state;

        // push the descriptor on the path stack
        JsonPath path = lexer.pathState;
        int depth = path.depth + 1;
        path.depth = depth;
        Object[] entries = (Object[]) path.entries;
        // The path arrays double when full. Example: reaching depth 8 with 8 slots grows entries
        // and indices to 16.
        if (depth == entries.length) {
            int newSize = depth << 1;
            path.entries = Arrays.copyOf(entries, newSize);
            path.indices = Arrays.copyOf((int[]) path.indices, newSize);
        }
        ((Object[]) path.entries)[depth] = descriptor;

        lexer.consumeChar(mode.beginToken);
        if (lexer.peekByte() == 4) {
            JsonLexer.fail(lexer, "Unexpected leading comma", 0, 6);
            throw null;
        }

        int ordinal = mode.ordinal();
        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            if ((ElementType) config == mode) {
                return this;
            }
            return new CourseProgressStore(json, mode, lexer, descriptor);
        }
        return new CourseProgressStore(json, mode, lexer, descriptor);
    }

    /**
     * Creates a new favourites list: its item table, a row in the favorites index and, for the
     * default list (uiType 1), root folder 1 under parent 0. uiType 2 always creates a list.
     * uiType 1 creates one only while isFavorite reports no default list, and returns null
     * otherwise.
     */
    public final FavoriteEntry createFavoritesList(int uiType) {
        int courseID = courseId;
        Context context = (Context) owner;

        if (uiType == 2 || !isFavorite(context, courseID)) {
            FirebaseFirestore db = FirebaseFirestore.b();
            FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);

            String uid = PrefsHelper.getCurrentUserDb(context).replace(".db", "");
            // fid comes from the Firestore reference chain. The table is named "f_" + fid, while
            // the index row stores fid alone.
            String fid = db.a("app").h("c_v1").b("f").g().a.a.t();

            String listName = "f_" + fid;
            int orderId;

            // The default list sits at orderID 0. Any other list goes after the user's highest
            // orderID for the course, or gets 1 when the empty MAX reads as 0.
            if (uiType == 1) {
                syncFavorites(listName);
                orderId = 0;
            } else {
                orderId = 0;
                Cursor result = FavoritesDatabase.getFavoritesDatabase(context).runQuery("Select Max(orderID) from favorites where uid = '" + PrefsHelper.getCurrentUserDb(context).replace(".db", "") + "' and course = " + courseID);
                if (result != null) {
                    if (result.getCount() > 0) {
                        result.moveToFirst();
                        orderId = result.getInt(0) + 1;
                    }
                    result.close();
                }
            }

            database.ensureItemTable(listName);

            ContentValues cv = new ContentValues();
            cv.put("uid", uid);
            cv.put("course", courseID);
            cv.put("fid", fid);
            cv.put("type", uiType);
            cv.put("orderID", orderId);

            database.insertRow("favorites", cv);

            if (uiType == 1) {
                insertOrUpdateItem(listName, courseId, 0, 1, context.getResources().getString(R.string.fa_my_fa), 0, 0);
            }

            return new FavoriteEntry(listName, uiType, orderId);
        } else {
            return null;
        }
    }

    /**
     * Creates a folder. Under parent 0 it makes a whole new list (uiType 2), whose name replaces
     * listName, and the new folder becomes that list's root. Elsewhere the folder goes after its
     * siblings' highest orderID. It then gets the first free itemID, is written with sync 0, its
     * parent chain is marked and a sync starts.
     */
    public final PatternScan addItem(int parentID, String listName, String name) {
        Context context = (Context) owner;

        int orderId;

        if (parentID == 0) {
            FavoriteEntry createdList = createFavoritesList(2);
            if (createdList != null) {
                orderId = createdList.orderId;
                listName = createdList.name;

                syncFavorites(listName);
            } else {
                orderId = 0;
            }
        } else {
            FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
            // This MAX has no sync filter, so flagged folders still count toward the next
            // position.
            Cursor result = database.runQuery("Select Max(orderID) from " + listName + " where courseID = " + courseId + " and parentID = " + parentID + " and typeID = 1");

            orderId = 0;
            if (result != null) {
                if (result.getCount() > 0) {
                    result.moveToFirst();
                    orderId = result.getInt(0) + 1;
                }
                result.close();
            }
        }

        int courseId = this.courseId;

        // first free itemID among the folders
        int itemID = -1;
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase(context);
        Cursor result = database.runQuery("Select itemID from " + listName + " where courseID = " + courseId + " and typeID = 1 order by itemID asc");

        if (result != null) {
            if (result.getCount() > 0) {
                result.moveToFirst();
                // Counting from 1, the first gap between ascending folder itemIDs is taken; with
                // no gap it is the last id plus 1, and a list with no folders gets 1. Flagged rows
                // are included, so a deleted folder's id is not handed out again. Example: 1, 2,
                // 3, 6 gives 4; 1, 2, 3 gives 4; 3, 4 gives 2.
                int previousId = 1;

                while (!result.isAfterLast()) {
                    int itemId = result.getInt(0);
                    int diff = itemId - previousId;

                    if (diff > 1) {
                        itemID = previousId + 1;
                        break;
                    } else {
                        previousId = result.getInt(0);
                    }

                    result.moveToNext();
                }

                if (itemID == -1) {
                    result.moveToLast();
                    itemID = result.getInt(0) + 1;
                }

            }
            result.close();
        }

        if (itemID == -1) {
            itemID = 1;
        }

        PatternScan favoriteGroup = insertOrUpdateItem(listName, courseId, parentID, itemID, name, orderId, 0);
        markParentsUnsynced(parentID, listName);

        FavoritesSyncTask syncTask = new FavoritesSyncTask(context);
        syncTask.startSync(listName);

        return favoriteGroup;
    }

    /**
     * A downloaded batch of a list's words and phrases (PresenterBinding kind 11: the list table, the
     * course and its ItemEntry rows). Each row is updated in place, or added when the list lacks it.
     */
    public final void runTask(PresenterBinding batch) {
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        String listName = (String) batch.indices;
        int courseId = batch.depth;
        for (Object row : batch.entries) {
            ItemEntry entry = (ItemEntry) row;
            ContentValues cv = new ContentValues();
            cv.put("itemID", entry.itemId);
            cv.put("parentID", entry.parentId);
            cv.put("courseID", courseId);
            cv.put("typeID", entry.type);
            cv.put("orderID", entry.order);
            cv.put("sync", entry.sync);
            String[] key = {String.valueOf(courseId), String.valueOf(entry.parentId), String.valueOf(entry.itemId), String.valueOf(entry.type)};
            // updateRows returns the number of rows changed. 0 means no live row had this key, so
            // the row is inserted; name and progress columns are not written here.
            if (favoritesDatabase.updateRows(listName, cv, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", key) == 0) {
                favoritesDatabase.insertRow(listName, cv);
            }
        }
    }

    /**
     * The entries of the course's favourites lists whose name holds the query, ignoring case; a
     * category other than 0 keeps to the lists of that type.
     */
    public final ArrayList<FavoritesListItem> search(int category, String query) {
        Context context = (Context) owner;
        ArrayList<FavoritesListItem> found = new ArrayList<>();
        // A null query becomes "", which every non-null name contains, so every named entry is
        // returned. Both sides are lowercased with the default locale.
        String lowerQuery = query == null ? "" : query.toLowerCase();
        for (FavoriteEntry list : AppUtils.getFavorites(context)) {
            if (category != 0 && list.type != category) {
                continue;
            }
            for (FavoritesListItem item : loadItems(courseId, list.name)) {
                if (item.name != null && item.name.toLowerCase().contains(lowerQuery)) {
                    found.add(item);
                }
            }
        }
        return found;
    }

    // Whether the course's favourites can be used here: the course is installed (among the user's courses).
    public static boolean isCourseReady(Context context, int courseId) {
        return CourseCatalog.getInstance(context).isInstalled(courseId);
    }

    /**
     * Writes a folder row (typeID 1) with the given name, position and sync. An existing live row
     * with the same key is updated; otherwise a new row is inserted. The returned entry carries
     * the list's type from the favorites index and no children.
     */
    public final PatternScan insertOrUpdateItem(String listName, int courseId, int parentID, int itemId, String name, int orderID, int sync) {
        Context context = (Context) owner;
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getFavoritesDatabase(context);
        FavoriteEntry listAddedLog = AppUtils.getFavorite(context, listName);

        ContentValues cv = new ContentValues();
        cv.put("itemID", itemId);
        cv.put("parentID", parentID);
        cv.put("courseID", courseId);
        cv.put("typeID", 1);
        cv.put("name", name);
        cv.put("orderID", orderID);
        cv.put("sync", sync);

        int typeID = 1;
        boolean itemExist;
        Cursor result = favoritesDatabase.runQuery("Select * from " + listName + " where courseID = " + courseId + " and parentID = " + parentID + " and itemID = " + itemId + " and typeID = " + typeID + " and sync != 2");
        if (result != null) {
            itemExist = result.getCount() > 0;
            result.close();
        } else {
            itemExist = false;
        }

        if (itemExist) {
            favoritesDatabase.updateTable(listName, cv, "courseID = ? and parentID = ? and itemID = ? and typeID = " + typeID + " and sync != 2", new String[]{String.valueOf(courseId), String.valueOf(parentID), String.valueOf(itemId)});
        } else {
            favoritesDatabase.insertRow(listName, cv);
        }

        return new PatternScan(listName, listAddedLog.type, typeID, itemId, name, 0);
    }

    /**
     * The message is handled on a BackgroundWorker thread only when the activity in owner has user
     * access; otherwise it is dropped.
     */
    public final void onResult(MultiTypeHolder2 message) {
        if (AppUtils.hasUserAccess((BaseActivity2) owner)) {
            new BackgroundWorker(this, message, (byte) 7).start();
        }
    }

    /**
     * Writes a downloaded batch in one transaction. Each row is first updated in place by its key,
     * and rows that matched nothing are inserted afterwards. Both paths clear name and set
     * lastAnswer, cycle and timestamp to 0, taking order and sync from the batch.
     */
    public final void bulkUpsert(PresenterBinding batch) {
        String tableName = (String) batch.indices;
        SQLiteDatabase writableDatabase = FavoritesDatabase.getFavoritesDatabase((Context) this.owner).getWritableDatabase();
        try {
            int courseID = batch.depth;
            SQLiteStatement statement = writableDatabase.compileStatement("UPDATE " + tableName
                    + " SET name =?, orderID =?, lastAnswer =?, cycle =?, timestamp =?, sync =? WHERE itemID =? AND parentID =? AND courseID =? AND typeID =? AND sync != 2");
            // Each statement is compiled once and bound again for every row; clearBindings drops
            // the previous row's values first.
            writableDatabase.beginTransaction();
            ArrayList<ItemEntry> missing = new ArrayList<>();
            ArrayList rows = (ArrayList) batch.entries;
            for (Object o : rows) {
                ItemEntry row = (ItemEntry) o;
                statement.clearBindings();
                statement.bindString(1, "");
                statement.bindLong(2, row.order);
                statement.bindLong(3, 0L);
                statement.bindLong(4, 0L);
                statement.bindLong(5, 0L);
                statement.bindLong(6, row.sync);
                statement.bindLong(7, row.itemId);
                statement.bindLong(8, row.parentId);
                statement.bindLong(9, courseID);
                statement.bindLong(10, row.type);
                if (statement.executeUpdateDelete() == 0) {
                    missing.add(row);
                }
            }
            // rows that were not updated get inserted
            if (!missing.isEmpty()) {
                SQLiteStatement insertStatement = writableDatabase.compileStatement("INSERT INTO " + tableName
                        + " (itemID, parentID, courseID, typeID, name, orderID, lastAnswer, cycle, timestamp, sync) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");
                for (ItemEntry row : missing) {
                    insertStatement.clearBindings();
                    insertStatement.bindLong(1, row.itemId);
                    insertStatement.bindLong(2, row.parentId);
                    insertStatement.bindLong(3, courseID);
                    insertStatement.bindLong(4, row.type);
                    insertStatement.bindString(5, "");
                    insertStatement.bindLong(6, row.order);
                    insertStatement.bindLong(7, 0L);
                    insertStatement.bindLong(8, 0L);
                    insertStatement.bindLong(9, 0L);
                    insertStatement.bindLong(10, row.sync);
                    insertStatement.executeInsert();
                }
            }
            // Marked successful only after every row is written, so endTransaction commits. On any
            // exception the transaction ends unmarked, which rolls back every row, and the
            // exception is rethrown.
            writableDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            if (writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
            throw e;
        } catch (Throwable e) {
            if (writableDatabase.inTransaction()) {
                writableDatabase.endTransaction();
            }
            throw e;
        }
        // On the normal path this ends the transaction and commits it.
        if (writableDatabase.inTransaction()) {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Writes a word or phrase row with an empty name, the given position and progress values, and
     * sync 0. It updates the live row with this key when one exists and inserts otherwise.
     */
    public final void upsertRecord(String listID, int courseID, int parentID, int itemID, int typeID, int orderID, int lastAnswer, int cycle, long timestamp) {
        FavoritesDatabase database = FavoritesDatabase.getFavoritesDatabase((Context) owner);
        ContentValues cv = new ContentValues();
        cv.put("itemID", itemID);
        cv.put("parentID", parentID);
        cv.put("courseID", courseID);
        cv.put("typeID", typeID);
        cv.put("name", "");
        cv.put("orderID", orderID);

        cv.put("lastAnswer", lastAnswer);
        cv.put("cycle", cycle);
        cv.put("timestamp", timestamp);

        cv.put("sync", 0);

        boolean itemExist;
        Cursor result = database.runQuery("Select * from " + listID + " where courseID = " + courseID + " and parentID = " + parentID + " and itemID = " + itemID + " and typeID = " + typeID + " and sync != 2");

        if (result != null) {
            itemExist = result.getCount() > 0;
            result.close();
        } else {
            itemExist = false;
        }

        if (itemExist) {
            database.updateTable(listID, cv, "courseID = ? and parentID = ? and itemID = ? and typeID = ? and sync != 2", new String[]{String.valueOf(courseID), String.valueOf(parentID), String.valueOf(itemID), String.valueOf(typeID)});
        } else {
            database.insertRow(listID, cv);
        }
    }

    /**
     * Sends a chunk on a stream, limited by the smaller of the stream's window and the
     * connection's window. With nothing buffered, data that fits goes straight out; otherwise the
     * part that fits is sent without end of stream and the source is added to the buffer. With
     * data already buffered, the chunk is appended behind it, keeping byte order. The sink is
     * flushed when flush is true.
     */
    public final void sendData(boolean endOfStream, OutboundFlowController stream, BitWriter source, boolean flush) {
        int window = Math.min(stream.window, ((OutboundFlowController) stream.controller.state).window);
        BitWriter pending = stream.pendingBuffer;
        boolean hasPending = pending.size > 0L;
        int size = (int) source.size;
        if (!hasPending) {
            if (window >= size) {
                stream.sendData(size, endOfStream, source);
            } else {
                if (window > 0) {
                    stream.sendData(window, false, source);
                }
                pending.write(source);
                // The end flag is OR-ed in, so once set it stays set here.
                stream.pendingEndOfStream |= endOfStream;
            }
        } else {
            pending.write(source);
            stream.pendingEndOfStream |= endOfStream;
        }
        if (flush) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((FlushableSink) config).flush();
                return;
            } catch (IOException e) {
                ErrorUtils.rethrow(e);
                return;
            }
        }
    }

    /**
     * Returns the index of the next element in the current structure, or -1 when it ends, and
     * records that index in the path except in map mode. Ordinal 0 reads keys and maps them to
     * descriptor indices, ordinal 2 counts alternating keys and values, and other modes count list
     * elements. courseId is this level's counter, starting at -1.
     */
    public final int decodeValue(Descriptor2 descriptor) {
        DecodeContext json = (DecodeContext) owner;
        JsonLexer lexer = (JsonLexer) state;

        JsonPath path = lexer.pathState;
        String source = lexer.source;

        descriptor.getClass();

        ElementType mode = (ElementType) config;
        int ordinal = mode.ordinal();
        boolean hasComma = false;
        int index = -1;

        if (ordinal == 0) {
            // containsNext records whether a separator was just read; running out of tokens right
            // after one is reported as an unexpected token.
            boolean containsNext = lexer.isTokenEnd();
            while (true) {
                if (!lexer.hasNextToken()) {
                    if (containsNext) {
                        JsonErrors.unexpected(lexer, "object");
                        throw null;
                    }
                    break;
                }
                String key = lexer.readKey();
                lexer.consumeChar(':');
                descriptor.getClass();
                key.getClass();
                NullabilityChecks.validateDescriptor(json, descriptor);
                int elementIndex = descriptor.indexOf(key);
                // -3 is the descriptor's answer for an unknown name, so the alternative names map
                // is tried next. The supplier builds that map once per descriptor, and it is
                // cached in the schema cache under nameMapKey.
                if (elementIndex == -3) {
                    // look the key up among the alternative names
                    JsonSchemaCache cache = json.schemaCache;
                    AlternativeNamesBuilder supplier = new AlternativeNamesBuilder(descriptor, json, (byte) 22);
                    ConcurrentHashMap cacheMap = cache.map;
                    Map descriptorNames = (Map) cacheMap.get(descriptor);
                    DescriptorKey nameKey = NullabilityChecks.nameMapKey;
                    Object names;
                    if (descriptorNames != null) {
                        names = descriptorNames.get(nameKey);
                    } else {
                        names = null;
                    }
                    if (names == null) {
                        names = supplier.invoke();
                        Object cached = cacheMap.get(descriptor);
                        if (cached == null) {
                            cached = new ConcurrentHashMap<>(2);
                            cacheMap.put(descriptor, cached);
                        }
                        ((Map) cached).put(nameKey, names);
                    }
                    Integer alternative = (Integer) ((Map) names).get(key);
                    if (alternative != null) {
                        elementIndex = alternative;
                    } else {
                        elementIndex = -3;
                    }
                }
                if (elementIndex != -3) {
                    index = elementIndex;
                    break;
                }
                // An unknown key fails unless hasNullableAnnotation allows it. Before throwing,
                // the path is popped the same way finish does, and the message gives the key's
                // offset found by StringSearch in the text read so far.
                if (!NullabilityChecks.hasNullableAnnotation(json, descriptor)) {
                    int depth = path.depth;
                    int[] indices = (int[]) path.indices;
                    if (indices[depth] == -2) {
                        indices[depth] = -1;
                        depth--;
                        path.depth = depth;
                    }
                    if (depth != -1) {
                        path.depth = depth - 1;
                    }
                    int offset = StringSearch.find(6, source.subSequence(0, lexer.currentPosition).toString(), key);
                    throw new UnknownKeyException("Encountered an unknown key '" + key + "' at offset " + offset + " at path: "
                            + path.getPathDebug()
                            + "\nUse 'ignoreUnknownKeys = true' in 'Json {}' builder or '@JsonIgnoreUnknownKeys' annotation to ignore unknown keys.\nJSON input: "
                            + JsonErrors.snippet(source, offset));
                }

                // skip the value of the unknown key
                ArrayList<Byte> tokens = new ArrayList<>();
                // Skips a nested value. Codes 8 and 6 are pushed, and 9 and 7 must match the last
                // code pushed (9 with 8, 7 with 6, as the error texts say). Code 1 is consumed
                // with readKey, and 10 fails as the end of input. The loop stops when the stack
                // empties: for example, 8, 6, 7, 9 pushes twice, pops twice and stops after the 9.
                // A value that opens with neither code is skipped with skipElement.
                byte token = lexer.peekByte();
                if (token == 8 || token == 6) {
                    while (true) {
                        byte next = lexer.peekByte();
                        if (next == 1) {
                            lexer.readKey();
                            continue;
                        }
                        if (next != 8 && next != 6) {
                            if (next == 9) {
                                if (((Number) ListAccess.last(tokens)).byteValue() != 8) {
                                    throw JsonErrors.decodingError(lexer.currentPosition, source, "found ] instead of } at path: " + path);
                                }
                                ListUtils.removeLast(tokens);
                            } else if (next == 7) {
                                if (((Number) ListAccess.last(tokens)).byteValue() != 6) {
                                    throw JsonErrors.decodingError(lexer.currentPosition, source, "found } instead of ] at path: " + path);
                                }
                                ListUtils.removeLast(tokens);
                            } else if (next == 10) {
                                JsonLexer.fail(lexer, "Unexpected end of input due to malformed JSON during ignoring unknown keys", 0, 6);
                                throw null;
                            }
                        } else {
                            tokens.add(next);
                        }
                        lexer.consumeNextToken();
                        if (tokens.size() == 0) {
                            break;
                        }
                    }
                } else {
                    lexer.skipElement();
                }
                containsNext = lexer.isTokenEnd();
            }
        } else if (ordinal != 2) {
            // List mode: after the first element (counter not -1), each element must follow a
            // separator or decoding fails. A separator with nothing after it is an unexpected
            // token. Example: a counter of -1 gives 0, then 1, 2 and so on, and -1 at the end.
            boolean containsNext = lexer.isTokenEnd();
            if (lexer.hasNextToken()) {
                int current = courseId;
                if (current != -1 && !containsNext) {
                    JsonLexer.fail(lexer, "Expected end of the array or comma", 0, 6);
                    throw null;
                }
                index = current + 1;
                courseId = index;
            } else if (containsNext) {
                JsonErrors.unexpected(lexer, "array");
                throw null;
            }
        } else {
            // Map mode: in Java -1 % 2 is -1, so the first call also takes the odd branch but
            // skips the comma check. An even counter means a key was just read, so ':' is
            // consumed; an odd counter needs a comma before the next key. Trace: -1 gives 0 (a
            // key), 0 reads ':' and gives 1 (its value), and 1 needs a comma and gives 2.
            int current = courseId;
            boolean isValue = current % 2 != 0;
            if (isValue) {
                if (current != -1) {
                    hasComma = lexer.isTokenEnd();
                }
            } else {
                lexer.consumeChar(':');
            }
            if (lexer.hasNextToken()) {
                if (isValue) {
                    int position = lexer.currentPosition;
                    if (courseId == -1) {
                        if (hasComma) {
                            JsonLexer.fail(lexer, "Unexpected leading comma", position, 4);
                            throw null;
                        }
                    } else if (!hasComma) {
                        JsonLexer.fail(lexer, "Expected comma after the key-value pair", position, 4);
                        throw null;
                    }
                }
                index = courseId + 1;
                courseId = index;
            } else if (hasComma) {
                JsonErrors.unexpected(lexer, "object");
                throw null;
            }
        }
        // In map mode decodeMapValue tracks positions instead, storing the key itself on the path.
        if (mode != ElementType.MAP) {
            ((int[]) path.indices)[path.depth] = index;
        }
        return index;
    }

    /**
     * Reads a long and narrows it to int, failing when the value does not survive the cast.
     * Example: 3000000000 casts to -1294967296, which differs, so decoding fails.
     */
    public final int decodeInt() {
        JsonLexer lexer = (JsonLexer) state;
        long value = lexer.readLongValue();
        int result = (int) value;
        if (value != result) {
            JsonLexer.fail(lexer, "Failed to parse int for input '" + value + "'", 0, 6);
            throw null;
        }
        return result;
    }

    /**
     * The element variants ignore the index and read the next value directly; the descriptor is
     * only null-checked.
     */
    public final int decodeIntElement(Descriptor2 descriptor, int index) {
        descriptor.getClass();
        return decodeInt();
    }

    public final long decodeLong() {
        return ((JsonLexer) state).readLongValue();
    }

    public final long decodeLongElement(Descriptor2 descriptor, int index) {
        descriptor.getClass();
        return decodeLong();
    }

    /**
     * Only null-checks the event.
     */
    public final void onEvent(ProgressEvent event) {
        event.getClass();
    }

    /**
     * Returns false and consumes the literal when the next token is null; any other token is left
     * unread and gives true. The literal counts as null only at the end of input, or when
     * CharClassifier puts the following character in a class other than 0.
     */
    public final boolean decodeNotNullMark() {
        JsonLexer lexer = (JsonLexer) state;

        int localPos = lexer.skipWhitespaceIndex(lexer.position());
        String source = lexer.source;
        int remaining = source.length() - localPos;

        boolean isNullToken = false;

        // verify 'null' followed by a non-literal char
        if (remaining >= 4 && localPos != -1) {
            boolean matches = true;
            for (int i = 0; i < 4; i++) {
                if ("null".charAt(i) != source.charAt(localPos + i)) {
                    matches = false;
                    break;
                }
            }
            if (matches && (remaining <= 4 || CharClassifier.classify(source.charAt(localPos + 4)) != 0)) {
                lexer.currentPosition = localPos + 4;
                isNullToken = true;
            }
        }
        return !isNullToken;
    }

    @Override
    public final String toString() {
        // Kind 4 prints the first courseId values of the config array as {a, b, c}; other kinds
        // use Object's default text.
        switch (kind) {
            case 4: {
                StringBuilder builder = new StringBuilder("{");
                for (int i = 0; i < courseId; i++) {
                    if (i != 0) {
                        builder.append(", ");
                    }
                    builder.append(((int[]) config)[i]);
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * A null literal is consumed and returned as null only for a non-nullable schema. The schema
     * test runs first, so with a nullable schema the null is left for the converter itself.
     */
    public final Object decodeNullableValue(Descriptor2 descriptor, int index, ValueConverter deserializer, Object previousValue) {
        descriptor.getClass();
        deserializer.getClass();

        if (!deserializer.schema().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeErrorbleValue(deserializer);
    }

    /**
     * Decodes a map element and keeps the path in step. For a key (an even index in map mode)
     * whose top path slot is a key slot (-2), that slot's entry becomes KEY_MARKER while the key
     * is decoded. Afterwards the key value is stored on the path with index -2, pushing a new
     * level first when the top is not already a key slot. finish and decodeValue pop these -2
     * levels.
     */
    public final Object decodeMapValue(Descriptor2 descriptor, int index, ValueConverter deserializer, Object previousValue) {
        JsonPath context = ((JsonLexer) state).pathState;

        descriptor.getClass();
        deserializer.getClass();

        boolean isKey = (ElementType) config == ElementType.MAP && (index & 1) == 0;
        if (isKey) {
            int[] indices = (int[]) context.indices;
            int depth = context.depth;
            if (indices[depth] == -2) {
                ((Object[]) context.entries)[depth] = Placeholders.KEY_MARKER;
            }
        }

        Object value = decodeErrorbleValue(deserializer);

        if (isKey) {
            int[] indices = (int[]) context.indices;
            int depth = context.depth;
            if (indices[depth] != -2) {
                int next = depth + 1;
                context.depth = next;
                Object[] entries = (Object[]) context.entries;
                if (next == entries.length) {
                    int newSize = next << 1;
                    context.entries = Arrays.copyOf(entries, newSize);
                    indices = Arrays.copyOf((int[]) context.indices, newSize);
                    context.indices = indices;
                }
            }
            Object[] entries = (Object[]) context.entries;
            int current = context.depth;
            entries[current] = value;
            indices[current] = -2;
        }

        return value;
    }

    /**
     * Runs the converter on this decoder. A PathException whose message lacks "at path" is
     * rethrown with the current path appended; one that has it passes through unchanged, so the
     * path is added at the innermost level only.
     */
    public final Object decodeErrorbleValue(ValueConverter deserializer) {
        deserializer.getClass();
        try {
            return deserializer.convert(this);
        } catch (PathException e) {
            String message = e.getMessage();
            message.getClass();
            if (StringSearch.contains(message, "at path", false)) {
                throw e;
            }

            String msg = e.getMessage() + " at path: " + ((JsonLexer) state).pathState.getPathDebug();
            throw new PathException(e.path, msg, e);
        }
    }

    /**
     * Reads the next token's text through the lexer.
     */
    public final String decodeString() {
        return ((JsonLexer) state).readTokenValue();
    }

    public final String decodeStringElement(Descriptor2 descriptor, int index) {
        descriptor.getClass();
        return decodeString();
    }
}
