/*
 * Keeps one shared manager that works out the user's premium or subscription status for the
 * current course from a local SQLite user-data table, and writes Firestore access documents back
 * into that table. Data moves in one direction: syncPurchases filters, de-duplicates and upserts
 * the snapshot rows. buildStatus then reads those rows through getLifetimeStatus,
 * getLifetimeGroup, getAccessList2 and loadCoursePurchases, and the result is cached in the static
 * currentStatus that hasPremiumAccess, isActiveForCourse and notifyStatusChanged consult. The
 * instance, table name, cached status and family flag are static, so every caller shares them.
 * getInstance must run first, because it sets contextRef and the table name that every query
 * builds on.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most queries dereference contextRef.get() directly, so the instance is only usable while the
 * context it was last given is alive.
 */
public final class SubscriptionManager {
    /**
     * Replaced by getInstance whenever the course database name no longer matches userDataTable;
     * otherwise the same object is handed out again.
     */
    public static SubscriptionManager instance;
    /**
     * Concatenated into every SQL string in this class; getInstance overwrites it with the current
     * course database name before any status is built.
     */
    public static String userDataTable = "b_languages_user_data";
    // The store's update and request-result listeners.
    public ListenerGroup listeners;
    /**
     * Cache read by loadCurrentStatus while its courseId equals the resolved course; loadStatus
     * and isActiveForCourse for another course overwrite it unconditionally.
     */
    public static SubscriptionStatus currentStatus;
    /**
     * Weak so the manager does not keep a context alive; get() may therefore return null between
     * calls, which some methods check and others do not.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set by buildStatus only when a purchase source matches, so a label from an earlier build
     * stays in place when a later build finds nothing.
     */
    public String planType;
    /**
     * isFree mirrors isSignedInWithSpecificType after each rebuild; statusListenerAttached stops
     * subscribeToFirestoreStatus from registering a second snapshot listener on the same instance.
     */
    public boolean isFree, statusListenerAttached;
    /**
     * syncPurchases casts its primary member to PurchaseEndHandler to refresh the store screen
     * once purchases are rewritten.
     */
    public SqliteSchemaHelper dialogHolder;
    /**
     * Tri-state cache for the preference-based family check in isStatusActive: -1 not yet checked,
     * 0 checked with no match, 1 a matching purchase was found.
     */
    public static int familyPurchaseState = -1;
    /**
     * Its entries are read as a map from a group key to the course ids in that group;
     * resolveCourseId uses it to fold a course id onto its group key.
     */
    public LanguageAliasTable planGroups;

    /**
     * True only for a nonzero timestamp later than one day before now, and future values also
     * pass. With now = 200,000,000 the cutoff is 113,600,000, so 150,000,000 passes while 0 and
     * 100,000,000 fail.
     */
    public static boolean isRecent(long j) {
        // The calendar is set to the current time and read straight back, so the cutoff is simply
        // current millis minus 86,400,000.
        Calendar d = AppUtils.getCalendarNow();
        d.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        long lastDay = d.getTimeInMillis() - (24 * 60 * 60 * 1000);
        return j != 0 && j > lastDay;
    }

    /**
     * A cached instance is reused, with only its context refreshed, when the current course
     * database name matches the stored table name ignoring case. Any mismatch, including the first
     * call, builds a fresh instance and resets the shared status state.
     */
    public static SubscriptionManager getInstance(Context context) {
        if (instance != null && AppUtils.getCourseDbName(context).equalsIgnoreCase(userDataTable)) {
            instance.contextRef = new WeakReference<>(context);
        } else {
            // The table name is assigned before construction because loadStatus below queries it.
            userDataTable = AppUtils.getCourseDbName(context);
            instance = new SubscriptionManager();
            instance.planType = "free";
            instance.contextRef = new WeakReference<>(context);
            // Both statics are cleared so nothing computed for the previous course database
            // survives the switch.
            familyPurchaseState = -1;
            currentStatus = null;
            instance.planGroups = new LanguageAliasTable((byte) 2);
            // statusListenerAttached starts false on each new instance, so every rebuild registers
            // its own Firestore listener when a user is signed in and the network is up.
            instance.subscribeToFirestoreStatus();
            // Computes the status for the current course at once, so currentStatus is non-null
            // after a rebuild.
            currentStatus = instance.loadStatus(AppUtils.getMappedCourseCode(context));
        }
        return instance;
    }

    /**
     * Builds a node tree for the one-course lifetime products: the base id becomes the root and
     * the 10off to 70off variants become the seven children. Every child slot is filled, with a
     * default node when no row matched, so callers can walk all seven without null checks. The
     * root then takes its terminal flag and position from the active children and, failing its own
     * active purchase, from getSubscriptionOffer.
     */
    public final TreeNode getLifetimeGroup() {
        TreeNode purchaseGroupInfo = new TreeNode();
        TreeNode o10 = new TreeNode();
        TreeNode o20 = new TreeNode();
        TreeNode o30 = new TreeNode();
        TreeNode o40 = new TreeNode();
        TreeNode o50 = new TreeNode();
        TreeNode o60 = new TreeNode();
        TreeNode o70 = new TreeNode();
        // The course against which each row's one-time offer is evaluated and compared; it is read
        // before the context null check below.
        int lifeCourseId = AppUtils.getMappedCourseCode(contextRef.get());
        if (contextRef.get() != null) {
            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
            // Restricted to store rows (platform 1) of access 0 stored under courseId 0, which is
            // how saveProductRecord writes lifetime products.
            Cursor cursor = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform = 1 and access = 0 and productId in ('com.fel.one.premium.lifetime', 'com.fel.one.premium.lifetime.10off', 'com.fel.one.premium.lifetime.20off', 'com.fel.one.premium.lifetime.30off', 'com.fel.one.premium.lifetime.40off', 'com.fel.one.premium.lifetime.50off', 'com.fel.one.premium.lifetime.60off', 'com.fel.one.premium.lifetime.70off') and courseId = 0");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String productId = cursor.getString(cursor.getColumnIndex("productId"));
                        boolean isUploaded = cursor.getInt(cursor.getColumnIndex("uploaded")) == 1;
                        String productDetailsRecord = cursor.getString(cursor.getColumnIndex("productDetails"));
                        GamePackage purchaseGroupDetails = new GamePackage();
                        // An empty or null productDetails keeps the default GamePackage, and so
                        // does a JSON parse failure.
                        if (productDetailsRecord != null && !productDetailsRecord.isEmpty()) {
                            try {
                                purchaseGroupDetails = new GamePackage(lifeCourseId, new JSONObject(productDetailsRecord));
                            } catch (JSONException ignored) {
                            }
                        }
                        // am is the course the one-time offer belongs to and later becomes the
                        // node position compared against course ids in buildStatus and
                        // getAccessList.
                        int am = purchaseGroupDetails.getOneTime().courseId;
                        // A row counts as active here only when its one-time offer is active and
                        // bought for exactly the current mapped course.
                        boolean isGrouped = purchaseGroupDetails.getOneTime().isActive() && purchaseGroupDetails.getOneTime().courseId == lifeCourseId;
                        String jsonLog = purchaseGroupDetails.toString();
                        // Rows with a null productDetails are ignored. An unparsable one keeps the
                        // default GamePackage, whose product id then decides the match.
                        if (productDetailsRecord != null) {
                            // The match uses the product id inside the parsed details, not the
                            // row's productId column. A second row resolving to the same id
                            // replaces the node built from the first.
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime")) {
                                purchaseGroupInfo = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.10off")) {
                                o10 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.20off")) {
                                o20 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.30off")) {
                                o30 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.40off")) {
                                o40 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.50off")) {
                                o50 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.60off")) {
                                o60 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                            if (purchaseGroupDetails.getProductId().equalsIgnoreCase("com.fel.one.premium.lifetime.70off")) {
                                o70 = new TreeNode(am, productId, purchaseGroupDetails, isGrouped, isUploaded);
                            }
                        }

                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            // Unmatched variants stay as default nodes, so saveAllProducts and
            // hasFamilyCoursePurchase can read firstChild through seventhChild directly.
            purchaseGroupInfo.firstChild = o10;
            purchaseGroupInfo.secondChild = o20;
            purchaseGroupInfo.thirdChild = o30;
            purchaseGroupInfo.fourthChild = o40;
            purchaseGroupInfo.fifthChild = o50;
            purchaseGroupInfo.sixthChild = o60;
            purchaseGroupInfo.seventhChild = o70;

            // These checks run in ascending discount order and each overwrites the root, so the
            // last active variant wins. For example, with 10off active for course 5 and 50off
            // active for course 9, the root ends with position 9.
            if (o10.terminal) {
                purchaseGroupInfo.position = o10.position;
                purchaseGroupInfo.terminal = true;
            }

            if (o20.terminal) {
                purchaseGroupInfo.position = o20.position;
                purchaseGroupInfo.terminal = true;
            }
            if (o30.terminal) {
                purchaseGroupInfo.position = o30.position;
                purchaseGroupInfo.terminal = true;
            }
            if (o40.terminal) {
                purchaseGroupInfo.position = o40.position;
                purchaseGroupInfo.terminal = true;
            }
            if (o50.terminal) {
                purchaseGroupInfo.position = o50.position;
                purchaseGroupInfo.terminal = true;
            }
            if (o60.terminal) {
                purchaseGroupInfo.position = o60.position;
                purchaseGroupInfo.terminal = true;
            }
            if (o70.terminal) {
                purchaseGroupInfo.position = o70.position;
                purchaseGroupInfo.terminal = true;
            }

        }

        // When the root's own lifetime purchase is not active for the current course, a state-1
        // unlock or subscription row for that course can still mark the root terminal and supply
        // the position. This step runs whether or not a context was available above.
        if (!(purchaseGroupInfo.attributes.getOneTime().isActive() && purchaseGroupInfo.attributes.getOneTime().courseId == AppUtils.getMappedCourseCode(contextRef.get()))) {
            TreeNode subscriptionOffer = getSubscriptionOffer();
            if (subscriptionOffer.terminal) {
                purchaseGroupInfo.terminal = true;
                purchaseGroupInfo.position = subscriptionOffer.position;
            }
        }
        return purchaseGroupInfo;
    }

    /**
     * Same idea as getLifetimeGroup for the all-course lifetime products: one base id and two
     * discount variants, stored as thirdChild and fifthChild. Unlike the group version, activity
     * is not tied to a course, and positions are always 0.
     */
    public final TreeNode getLifetimeStatus() {
        TreeNode defaultKey = new TreeNode();
        TreeNode o30 = new TreeNode();
        TreeNode o50 = new TreeNode();
        if (contextRef.get() != null) {
            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
            // Covers the three all-course lifetime ids for store rows of access 0 under courseId
            // 0.
            Cursor cursor = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform = 1 and access = 0 and courseId = 0 and productId in('com.fel.premium.lifetime','com.fel.premium.lifetime.30off','com.fel.premium.lifetime.50off')");
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String productDetailsRecord = cursor.getString(cursor.getColumnIndex("productDetails"));
                        GamePackage purchaseDetails = new GamePackage();
                        if (productDetailsRecord != null && !productDetailsRecord.isEmpty()) {
                            try {
                                purchaseDetails = new GamePackage(AppUtils.getMappedCourseCode(contextRef.get()), new JSONObject(productDetailsRecord));
                            } catch (JSONException ignored) {
                            }
                        }
                        String productId = cursor.getString(cursor.getColumnIndex("productId"));
                        // Active means only that the one-time offer is active; no course
                        // comparison is made, since these products cover every course.
                        boolean isGrouped = purchaseDetails.getOneTime().isActive();
                        boolean isUploaded = cursor.getInt(cursor.getColumnIndex("uploaded")) == 1;
                        if (productDetailsRecord != null) {
                            // An else-if chain here, so one row fills at most one node; a later
                            // row with the same id replaces the earlier node.
                            if (purchaseDetails.getProductId().equalsIgnoreCase("com.fel.premium.lifetime")) {
                                defaultKey = new TreeNode(0, productId, purchaseDetails, isGrouped, isUploaded);
                            } else if (purchaseDetails.getProductId().equalsIgnoreCase("com.fel.premium.lifetime.30off")) {
                                o30 = new TreeNode(0, productId, purchaseDetails, isGrouped, isUploaded);
                            } else if (purchaseDetails.getProductId().equalsIgnoreCase("com.fel.premium.lifetime.50off")) {
                                o50 = new TreeNode(0, productId, purchaseDetails, isGrouped, isUploaded);
                            }
                        }
                        // The flag comes from the row just read, so an active discount-variant row
                        // also marks the root terminal even when no base row exists.
                        if (isGrouped) {
                            defaultKey.terminal = true;
                        }
                        if (o30.terminal || o50.terminal) {
                            defaultKey.terminal = true;
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }
        // Children are attached after the loop so the root keeps them even when it is still the
        // default node.
        defaultKey.thirdChild = o30;
        defaultKey.fifthChild = o50;
        // Fallback: when the root has no active one-time purchase, any other access-0 courseId-0
        // row with state 1 and a non-empty product id marks the root terminal. Lifetime ids of
        // both families are excluded from that scan.
        if (!defaultKey.attributes.getOneTime().isActive()) {
            TreeNode plan = new TreeNode();
            if (contextRef.get() != null) {
                FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
                Cursor cursor = favoritesDatabase.runQuery("Select * from " + userDataTable + " where access = 0 and courseId = 0 and productId not in('com.fel.one.premium.lifetime', 'com.fel.one.premium.lifetime.10off', 'com.fel.one.premium.lifetime.20off', 'com.fel.one.premium.lifetime.30off', 'com.fel.one.premium.lifetime.40off', 'com.fel.one.premium.lifetime.50off', 'com.fel.one.premium.lifetime.60off', 'com.fel.one.premium.lifetime.70off', 'com.fel.premium.lifetime','com.fel.premium.lifetime.30off','com.fel.premium.lifetime.50off')");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            if (cursor.getInt(cursor.getColumnIndex("state")) == 1) {
                                String productId = cursor.getString(cursor.getColumnIndex("productId"));
                                if (productId != null && !productId.isEmpty()) {
                                    boolean isGrouped = cursor.getInt(cursor.getColumnIndex("uploaded")) == 1;
                                    // Each qualifying row replaces plan; only whether any
                                    // qualifying row existed matters for the result.
                                    plan = new TreeNode(0, productId, new GamePackage(), true, isGrouped);
                                }
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
            if (plan.terminal) {
                defaultKey.terminal = true;
            }
        }
        return defaultKey;
    }

    /**
     * Returns a node for the first access 0 or access 4 row of the current mapped course that is
     * not a lifetime product, has state 1 and has a non-empty product id. The node carries that
     * row's courseId and uploaded flag; with no such row the default node comes back.
     */
    public final TreeNode getSubscriptionOffer() {
        TreeNode defaultKey = new TreeNode();
        int plan = AppUtils.getMappedCourseCode(contextRef.get());
        if (contextRef.get() != null) {
            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
            // The mapped course id is appended unquoted, so it compares as a number against
            // courseId.
            Cursor cursor = favoritesDatabase.runQuery("Select * from " + userDataTable + " where (access = 0 or access = 4) and productId not in('com.fel.one.premium.lifetime', 'com.fel.one.premium.lifetime.10off', 'com.fel.one.premium.lifetime.20off', 'com.fel.one.premium.lifetime.30off', 'com.fel.one.premium.lifetime.40off', 'com.fel.one.premium.lifetime.50off', 'com.fel.one.premium.lifetime.60off', 'com.fel.one.premium.lifetime.70off', 'com.fel.premium.lifetime','com.fel.premium.lifetime.30off','com.fel.premium.lifetime.50off') and courseId = " + plan

            );
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String productId = cursor.getString(cursor.getColumnIndex("productId"));
                        int state = cursor.getInt(cursor.getColumnIndex("state"));
                        if (cursor.getInt(cursor.getColumnIndex("state")) == 1) {
                            String productId1 = cursor.getString(cursor.getColumnIndex("productId"));
                            if (productId1 != null && !productId1.isEmpty()) {
                                defaultKey = new TreeNode(cursor.getInt(cursor.getColumnIndex("courseId")), cursor.getString(cursor.getColumnIndex("productId")), new GamePackage(), true, cursor.getInt(cursor.getColumnIndex("uploaded")) == 1);
                                // Stops at the first qualifying row, so table order decides which
                                // row is reported when several qualify.
                                if (defaultKey.terminal) break;
                            }
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
        }
        return defaultKey;
    }

    /**
     * Reads only the first courseId 0 row for the key. With no row, or unparsable JSON, the
     * default GamePackage is returned. The key must not be null.
     */
    public final GamePackage getProductDetails(String productKey) {
        GamePackage purchaseDetails = new GamePackage();
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        int plan = AppUtils.getMappedCourseCode(contextRef.get());
        if (favoritesDatabase != null) {
            productKey.equalsIgnoreCase("family_plan");
            Cursor cursor = favoritesDatabase.runQuery("Select productDetails from " + userDataTable + " where courseId = 0 and productId = '" + productKey + "'");
            if (cursor != null) {
                if (productKey.equalsIgnoreCase("family_plan")) {
                    int count1 = cursor.getCount();
                }
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    try {
                        if (productKey.equalsIgnoreCase("family_plan")) {
                            String defPuarchase = cursor.getString(0);
                        }

                        // Column 0 is productDetails because the query selects only that column.
                        // The mapped course is passed so the package is evaluated for the current
                        // course.
                        purchaseDetails = new GamePackage(plan, new JSONObject(cursor.getString(0)));
                    } catch (JSONException ignored) {
                    }
                }
                cursor.close();
            }
        }
        return purchaseDetails;
    }

    /**
     * Maps a short plan key to a PricePlan of one of two subscription products, with isFamily
     * choosing which product's stored details are read. A null or unknown key returns an empty
     * PricePlan, and "m6d50" does the same when isFamily is set.
     * getSubscriptionPlan(getDiscountSku(30), false), for example, resolves to the annual 30-off
     * plan of the second product.
     */
    public final PricePlan getSubscriptionPlan(String planKey, boolean isFamily) {
        if (planKey != null) {
            switch (planKey) {
                case "m12p25t7": {
                    // Every case reads its prices through getPurchase, which yields a default
                    // record rather than throwing when the product row is absent.
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    PricePlan offer = getPurchase(surface).details.getAnnual25OffTrial();
                    return offer;
                }
                case "m12d10": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    PricePlan offergetjkjk = getPurchase(surface).details.getAnnual10Off();
                    return offergetjkjk;
                }
                case "m12d20": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    PricePlan offergetjkjk = getPurchase(surface).details.getAnnual20Off();
                    return offergetjkjk;
                }
                case "m12d30": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    PricePlan offergetjkjk = getPurchase(surface).details.getAnnual30Off();
                    return offergetjkjk;
                }
                case "m12d40": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage purchase = getPurchase(surface).details;
                    // These three keys have no getter here, so the plan is built on first request
                    // from the package's raw purchase data with the key as its base plan and
                    // stored on that package object.
                    if (purchase.annual40Off == null) {
                        purchase.annual40Off = new PricePlan(purchase.purchaseData, "m12d40", purchase.courseId);
                    }
                    return purchase.annual40Off;
                }
                case "m12d50": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    PricePlan offergetjkjk = getPurchase(surface).details.getAnnual50Off();
                    return offergetjkjk;
                }
                case "m12d60": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage purchase = getPurchase(surface).details;
                    if (purchase.annual60Off == null) {
                        purchase.annual60Off = new PricePlan(purchase.purchaseData, "m12d60", purchase.courseId);
                    }
                    return purchase.annual60Off;
                }
                case "m12d70": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage purchase = getPurchase(surface).details;
                    if (purchase.annual70Off == null) {
                        purchase.annual70Off = new PricePlan(purchase.purchaseData, "m12d70", purchase.courseId);
                    }
                    return purchase.annual70Off;
                }
                case "m12p25": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getAnnual25Off();
                }
                case "m1": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getMonthly();
                }
                case "m3": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getQuarterly();
                }
                case "m6": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getHalfYear();
                }
                case "m12": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getAnnual();
                }
                case "m1t7": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getMonthlyTrial7();
                }
                case "m3t7": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getQuarterlyTrial7();
                }
                case "m12t3": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getAnnualTrial3();
                }
                case "m12t7": {
                    String surface = isFamily ? "com.fel.one.subscription" : "com.fel.all.subscription";
                    GamePackage offergetjk = getPurchase(surface).details;
                    return offergetjk.getAnnualTrial7();
                }
                case "m6d50": {
                    // This plan exists only for the non-family product, so the family variant gets
                    // an empty plan instead of a lookup.
                    if (isFamily) return new PricePlan();
                    GamePackage offergetjk = getPurchase("com.fel.all.subscription").details;
                    return offergetjk.getHalfYearHalfOff();
                }
            }
        }
        return new PricePlan();
    }

    /**
     * Wraps loadPurchasesByIds for a single id. That method never returns an empty list, so get(0)
     * is a default record when the row is missing.
     */
    public final PurchaseRecord2 getPurchase(String productId) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(productId);
        ArrayList<PurchaseRecord2> ray = loadPurchasesByIds(ids);
        return ray.get(0);
    }

    /**
     * Appends one PurchaseRecord for display unless an entry with the same key was already added
     * through this hashSet; buildStoreOffers shares one set across all of its sources. The key
     * joins access, period, the raw courseId, months and productId, e.g. access 1, period 1,
     * course 0, 12 months, product p gives "1_1_0_12_p". Nothing is added when the context is
     * gone.
     */
    public final void addOffer(ArrayList<PurchaseRecord> ray, HashSet<String> hashSet, int courseId, int period, int access, int state, int numberOfMonths, long renew, String productId, String details, boolean isFreeTrialPlan) {
        if (contextRef.get() != null) {
            int plan;
            // courseId 0 marks an all-course purchase, so the title uses the current mapped course
            // while supportAll stays true.
            if (courseId == 0) {
                plan = AppUtils.getMappedCourseCode(contextRef.get());
            } else {
                plan = courseId;
            }
            String key = access + "_" + period + "_" + courseId + "_" + numberOfMonths + "_" + productId;
            if (!hashSet.contains(key)) {
                hashSet.add(key);
                boolean isLifeTime = access == 0;
                String title = AppUtils.getLanguageTitleForApp(contextRef.get(), plan);
                String timeLineText = "";
                // Lifetime (access 0) wins over the trial text, and both win over the month count;
                // a non-trial row with 0 months gets empty text.
                if (isLifeTime) {
                    timeLineText = contextRef.get().getString(R.string.n_on_s121);
                } else if (isFreeTrialPlan) timeLineText = contextRef.get().getString(R.string.week_store_text_si);
                else if (numberOfMonths == 1)
                    timeLineText = numberOfMonths + " " + contextRef.get().getString(R.string.month_text_singular);
                else if (numberOfMonths > 1)
                    timeLineText = numberOfMonths + " " + contextRef.get().getString(R.string.month_text_plural);
                String characteristics = "";
                // States 1, 2, 3 and 5 all yield the same label; any other state leaves it empty.
                if (state == 1) {
                    characteristics = contextRef.get().getString(R.string.store_courses_d_add_s_2);
                } else if (state == 2) {
                    characteristics = contextRef.get().getString(R.string.store_courses_d_add_s_2);
                } else if (state == 3) {
                    characteristics = contextRef.get().getString(R.string.store_courses_d_add_s_2);
                } else if (state == 5) {
                    characteristics = contextRef.get().getString(R.string.store_courses_d_add_s_2);
                }
                String endTime = "";
                // Lifetime rows and rows with renew 0 get no end date text.
                if (!isLifeTime && renew != 0)
                    endTime = AppUtils.formatDate(renew, "dd MMM yyyy");
                boolean supportAll = courseId == 0;
                ray.add(new PurchaseRecord(plan, title, period, access, state, numberOfMonths, timeLineText, characteristics, renew, endTime, productId, details, isLifeTime, supportAll, isFreeTrialPlan));
            }
        }
    }

    /**
     * Builds a PurchaseRecord2 from the cursor's current row without moving it. The source is 1
     * for ids in the subscription id list; otherwise the productId must be a number, as
     * syncPurchases stores the platform number for such rows. Any failure, including a non-numeric
     * or null productId, gives a default record instead of an exception.
     */
    public final PurchaseRecord2 readPurchase(Cursor c) {
        try {
            String productId = c.getString(c.getColumnIndex("productId"));
            long expires = c.getLong(c.getColumnIndex("renew"));
            int state = c.getInt(c.getColumnIndex("state"));
            boolean containsSubscriptionID = AppUtils.getSubscriptionProductIds().contains(productId);
            int fromGoogle = containsSubscriptionID ? 1 : Integer.parseInt(productId);
            int isUploaded = c.getInt(c.getColumnIndex("uploaded"));
            String productDetailsRecord = c.getString(c.getColumnIndex("productDetails"));
            GamePackage purchaseDetails = new GamePackage();
            // Details are parsed against the current mapped course; empty or unparsable JSON keeps
            // the default package.
            if (productDetailsRecord != null && !productDetailsRecord.isEmpty()) {
                try {
                    purchaseDetails = new GamePackage(AppUtils.getMappedCourseCode(contextRef.get()), new JSONObject(productDetailsRecord));
                } catch (JSONException ignored) {
                }
            }
            return new PurchaseRecord2(productId, purchaseDetails, fromGoogle, isUploaded == 1);
        } catch (Exception ignored) {
        }
        return new PurchaseRecord2();
    }

    /**
     * Returns one record per store access-1 row stored under courseId 0, in cursor order; the list
     * is empty when nothing matches or the context is gone.
     */
    public final ArrayList<PurchaseRecord2> getAccessList2() {
        ArrayList<PurchaseRecord2> accessList = new ArrayList<>();
        if (contextRef.get() != null) {
            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
            if (favoritesDatabase != null) {
                Cursor c = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform = 1 and access = 1 and courseId = 0");
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            PurchaseRecord2 purchaseRecord = readPurchase(c);
                            accessList.add(purchaseRecord);
                            c.moveToNext();
                        }
                    }
                    c.close();
                }
            }
        }
        return accessList;
    }

    /**
     * Runs one query per id and reads only the first matching store row under courseId 0, so ids
     * with no row add nothing. When no id matched at all, a single default record is returned,
     * which is what getPurchase and getAccessList depend on.
     */
    public final ArrayList<PurchaseRecord2> loadPurchasesByIds(ArrayList<String> subscriptionIds) {
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        ArrayList<PurchaseRecord2> purchasesRecords = new ArrayList<>();
        if (favoritesDatabase != null) {
            for (String productId : subscriptionIds) {
                Cursor c = favoritesDatabase.runQuery("Select * from " + userDataTable + " " + "where productId = '" + productId + "' " + "And platform = 1 and courseId = 0");
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        PurchaseRecord2 purchaseRecord = readPurchase(c);
                        GamePackage purchaseDetails = purchaseRecord.details;
                        purchasesRecords.add(purchaseRecord);
                        purchaseDetails.getAnnual().isFamily();
                        purchaseDetails.findBestOffer();
                    }
                    c.close();
                }
            }
        }
        if (purchasesRecords.isEmpty()) {
            purchasesRecords.add(new PurchaseRecord2());
        }
        return purchasesRecords;
    }


    /**
     * Writes each non-null record's details into the courseId-0 row with its productId. When no
     * row was updated, the same values plus access-1 defaults are inserted, keeping the record's
     * uploaded flag. loadStatus then rebuilds the cached status, even when the list was empty or
     * no database was available.
     */
    public final void saveFreePurchases(ArrayList<PurchaseRecord2> records) {
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (favoritesDatabase != null && !records.isEmpty()) {
            for (PurchaseRecord2 purchaseRecord : records) {
                if (purchaseRecord != null) {
                    String productId = purchaseRecord.productId;
                    GamePackage purchaseDetails = purchaseRecord.details;
                    ContentValues values = new ContentValues();
                    // Stored family data for the same product is folded into the incoming details
                    // before they are serialised, so the update does not drop it.
                    mergeFamilyDetails(purchaseDetails);
                    values.put("productDetails", purchaseDetails.toString());
                    int affectedRows = favoritesDatabase.updateRows(userDataTable, values, "courseId =0 And productId=?", new String[]{productId});
                    records.size();
                    // The insert reuses the values object, so the new row also carries the
                    // productDetails just put.
                    if (affectedRows == 0) {
                        values.put("period", 0);
                        values.put("courseId", 0);
                        values.put("productId", productId);
                        values.put("platform", 1);
                        values.put("access", 1);
                        values.put("renew", 0);
                        values.put("autoResume", 0);
                        values.put("state", 0);
                        values.put("uploaded", purchaseRecord.isUploaded ? 1 : 0);
                        favoritesDatabase.insertRow(userDataTable, values);
                    }
                }
            }
        }
        loadStatus(AppUtils.getMappedCourseCode(contextRef.get()));
    }


    /**
     * Collects every non-store row (platform other than 1) whose state is nonzero. A row is kept
     * only when the course database has a LanguageTranslations entry for its course, or for the
     * current mapped course when courseId is 0, into the native language. Any exception ends the
     * scan and returns the rows gathered so far.
     */
    public final ArrayList<PurchaseRow> loadCoursePurchases() {
        ArrayList<PurchaseRow> courseList = new ArrayList<>();
        if (contextRef.get() != null) {
            try {
                FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
                CourseDatabaseHelper course = CourseDatabaseHelper.getInstance(contextRef.get());
                int ui = AppPreferences.getNativeLanguageCode(contextRef.get());
                if (favoritesDatabase != null) {
                    Cursor c = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform != 1 and state != 0");
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            while (!c.isAfterLast()) {

                                int d1 = c.getInt(0);
                                int d2 = c.getInt(1);
                                long d3 = c.getLong(2);
                                int d4 = c.getInt(3);
                                // The course id is appended unquoted and the translation lookup is
                                // run once per row.
                                Cursor t = course.runQuery("Select LanguageTitle from LanguageTranslations where LanguageIDFrom = " + (c.getInt(c.getColumnIndex("courseId")) == 0 ? AppUtils.getMappedCourseCode(contextRef.get()) : c.getInt(c.getColumnIndex("courseId"))) + " and LanguageIDTo = " + ui);
                                if (t != null) {
                                    if (t.getCount() > 0) {
                                        t.moveToFirst();
                                        String title = t.getString(c.getColumnIndex("courseId"));
                                        int courseId = c.getInt(c.getColumnIndex("courseId"));
                                        int platform = c.getInt(c.getColumnIndex("platform"));
                                        int access = c.getInt(c.getColumnIndex("access"));
                                        long renew = c.getLong(c.getColumnIndex("renew"));
                                        int state = c.getInt(c.getColumnIndex("state"));
                                        int uploaded = c.getInt(c.getColumnIndex("uploaded"));
                                        int period = c.getInt(c.getColumnIndex("period"));
                                        String productId = c.getString(c.getColumnIndex("productId"));
                                        String productDetails = c.getString(c.getColumnIndex("productDetails"));
                                        PurchaseRow row = new PurchaseRow();
                                        row.courseId = courseId;
                                        row.title = title;
                                        row.platform = platform;
                                        row.access = access;
                                        row.renew = renew;
                                        row.state = state;
                                        row.period = period;
                                        row.productId = productId;
                                        row.productDetails = productDetails;
                                        courseList.add(row);
                                    }
                                    t.close();
                                }
                                c.moveToNext();
                            }
                        }
                        c.close();
                    }
                }
            } catch (Exception e) {
            }
        }
        return courseList;
    }

    /**
     * True when any non-store row has access 5 for course 0 or for the current mapped course; rows
     * of other courses are skipped.
     */
    public final boolean hasPauseAccess2() {
        ArrayList<PurchaseRow> courses = loadCoursePurchases();
        if (!courses.isEmpty()) {
            for (PurchaseRow co : courses) {
                if (co.access == 5) {
                    int course = co.courseId;
                    if (course != 0 && course != AppUtils.getMappedCourseCode(contextRef.get())) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    // Maps a course id to its group's key when the native language belongs to one of the groups.
    public final int resolveCourseId(int webId) {
        int nvId = AppUtils.getNativeLanguageCode(contextRef.get());
        // First pass: remapping is applied only when the native language code appears in some
        // group's list; otherwise the id is returned unchanged.
        boolean isValid = true;
        for (Map.Entry<Integer, ArrayList<Integer>> entry : ((Map<Integer, ArrayList<Integer>>) planGroups.entries).entrySet()) {
            ArrayList<Integer> alos = entry.getValue();
            if (alos.contains(nvId)) {
                isValid = false;
                break;
            }
        }
        if (!isValid) {
            // Second pass takes the key of the first group whose list holds the id. With a group
            // keyed 16 listing 16 and 80, an id of 80 becomes 16 and an id of 12 outside every
            // group stays 12.
            for (Map.Entry<Integer, ArrayList<Integer>> entry : ((Map<Integer, ArrayList<Integer>>) planGroups.entries).entrySet()) {
                int cle = entry.getKey();
                ArrayList<Integer> alos = entry.getValue();
                Objects.requireNonNull(alos);
                if (alos.contains(webId)) {
                    webId = cle;
                    break;
                }
            }
        }
        return webId;
    }

    /**
     * Always rebuilds, unlike loadCurrentStatus, and overwrites the shared cache;
     * familyPurchaseState is reset so the next isStatusActive call repeats its preference check.
     */
    public final SubscriptionStatus loadStatus(int courseId) {
        int plan = resolveCourseId(courseId);
        familyPurchaseState = -1;
        currentStatus = buildStatus(plan);
        return currentStatus;
    }

    /**
     * For the current mapped course the cached status is reused. Any other course goes through
     * loadStatus, which replaces the shared currentStatus with that course's status as a side
     * effect.
     */
    public final boolean isActiveForCourse(int courseId) {
        int plan = resolveCourseId(courseId);
        return plan == AppUtils.getMappedCourseCode(contextRef.get()) ? isStatusActive(loadCurrentStatus(plan), plan) : isStatusActive(loadStatus(plan), plan);
    }

    /**
     * A status for course 0 or the resolved course decides directly: state 5 is active only while
     * autoResume is 0, state 2 until renewDate passes, and any other state except 0 and 4 is
     * active. For example, state 2 with renewDate a day ahead is active, and state 5 with
     * autoResume 1,700 is not.
     */
    public final boolean isStatusActive(SubscriptionStatus status, int courseId) {
        int plan = resolveCourseId(courseId);
        if (status != null && (status.courseId == 0 || status.courseId == plan)) {
            boolean isActive = status.state == 5 ? status.autoResume == 0 : (status.state == 2 ? status.renewDate > AppUtils.getCurrentTimeMillis() : status.state != 0 && status.state != 4);
            return isActive;
        }
        // Otherwise a zero-state status triggers a one-off check of the stored purchase id set
        // against the category id list. The answer sticks in familyPurchaseState until something
        // resets it to -1.
        if (status != null && familyPurchaseState == -1 && status.state == 0) {
            familyPurchaseState = 0;
            Set<String> allUserPurchase = null;
            SharedPreferences appPref = AppPreferences.getPreferences(contextRef.get());
            if (appPref != null) {
                allUserPurchase = appPref.getStringSet("all_user_purchases", null);
            }
            ArrayList<String> familyCoursesList = AppUtils.getAllCategories();
            if (allUserPurchase != null && !allUserPurchase.isEmpty()) {
                for (String productId : allUserPurchase) {
                    if (familyCoursesList.contains(productId)) {
                        familyPurchaseState = 1;
                        break;
                    }
                }
            }
        }
        // A null status or a nonzero state for another course returns whatever the last check
        // recorded.
        return familyPurchaseState == 1;
    }

    /**
     * Builds a status for the resolved course by trying sources in a fixed order: the all-course
     * lifetime, then the one-course lifetime group, then store subscriptions with access 1, then
     * non-store rows. Each later source runs only while no earlier one set type 0 or 1. Without
     * any match the result keeps type -1, state 0 and an empty productId.
     */
    public final SubscriptionStatus buildStatus(int courseId) {
        int plan = resolveCourseId(courseId);
        SubscriptionStatus status = new SubscriptionStatus();
        status.courseId = plan;
        status.productId = "";
        status.type = -1;
        status.startDate = 0;
        status.renewDate = 0;
        status.state = 0;
        status.autoResume = 0;
        status.period = 0;
        status.source = 0;

        TreeNode purchaseAllGroup = getLifetimeStatus();
        if (purchaseAllGroup.terminal) {
            status.productId = purchaseAllGroup.label;
            // The family flag is derived from the product id prefix that syncPurchases gives
            // family rows.
            status.isFamily = status.productId.contains("family_plan_");
            status.source = 1;
            status.type = 0;
            String expiryDate1 = String.valueOf(purchaseAllGroup.attributes.getOneTime().endDate);
            status.startDate = 0;
            status.renewDate = 0;
            // courseId 0 marks the purchase as covering every course, which isStatusActive accepts
            // for any course.
            status.courseId = 0;
            status.state = 1;
            planType = "premium_lifetime";
        }

        if (status.type != 0) {
            TreeNode purchaseCourseGroup = getLifetimeGroup();
            // The group counts only when its position equals the resolved course, so a lifetime
            // bought for another course leaves type unset here.
            if (purchaseCourseGroup.terminal && purchaseCourseGroup.position == plan) {
                status.productId = purchaseCourseGroup.label;
                status.isFamily = status.productId.contains("family_plan_");
                status.source = 1;
                status.type = 0;
                String expiryDate2 = String.valueOf(purchaseCourseGroup.attributes.getOneTime().endDate);
                status.startDate = 0;
                status.renewDate = 0;
                status.courseId = plan;
                status.state = 1;
                planType = "premium_lifetime";
            }
        }

        if (status.type != 0) {
            ArrayList<PurchaseRecord2> subscriptionPurchases = getAccessList2();
            if (!subscriptionPurchases.isEmpty()) {
                for (PurchaseRecord2 sp : subscriptionPurchases) {
                    GamePackage subPurchase = sp.details;
                    PurchaseInfo2 subscription = subPurchase.findBestOffer();
                    int state = subscription.state;
                    int sc = subscription.courseId;
                    long expiry = subscription.renewDate;
                    int correctId = resolveCourseId(plan);
                    // Keeps the active subscription with the latest renewDate that covers course 0
                    // or this course. With [A: course plan, renew 200; B: course 0, renew 100], A
                    // is chosen and B fails 100 > 200. With [B, A], B is chosen and the loop
                    // stops, as the break on course 0 below shows.
                    if (subscription.isActive() && expiry > status.renewDate && (sc == 0 || sc == correctId)) {
                        subscription.isActive();
                        status.courseId = sc;
                        status.productId = sp.productId;
                        status.isFamily = status.productId.contains("family_plan_");
                        status.source = 1;
                        status.type = 1;
                        status.period = subscription.getPeriodMonths();
                        status.startDate = subscription.startDate;
                        status.renewDate = expiry;
                        status.state = state;
                        status.autoResume = subscription.autoResume;
                        // The record's own source replaces the 1 set a few lines up.
                        status.source = sp.source;
                        status.trialDays = subscription.isFreeTrialOffer() ? subscription.getTrialDays() : 0;
                        status.isFree = subscription.priceMicros == 0;
                        subscription.isAutoRenewing();
                        status.isFamily = subscription.isFamily();
                        // State 1, or state 5 with no expiry, is a regular subscriber; state 2 is
                        // cancelled; state 5 with an expiry is paused; any other active state
                        // falls to the grace-period label.
                        planType = state == 1 || (state == 5 && expiry == 0) ? "premium_subscriber" : (state == 2 ? "premium_subscriber_canceled" : (state == 5 && expiry > 0 ? "premium_subscriber_paused" : "premium_subscriber_grace_period"));
                        if (sc == 0) {
                            break;
                        }
                    }
                }
            }
        }

        // Only reached while type is still -1. Because isBetterStatus demands a later renew than
        // the status holds, the loop ends with the latest qualifying row.
        if (status.type != 0 && status.type != 1) {
            ArrayList<PurchaseRow> courses = loadCoursePurchases();
            if (!courses.isEmpty()) {
                for (PurchaseRow co : courses) {
                    if (co != null) {
                        int access = co.access;
                        if (access != 2 && isBetterStatus(co, status, plan)) {
                            status.courseId = co.courseId;
                            // Non-store rows store the access number as the product id, so
                            // isFamily is always false on this path.
                            status.productId = String.valueOf(access);
                            status.isFamily = status.productId.contains("family_plan_");
                            status.source = co.platform;
                            status.type = access;
                            status.period = co.period;
                            status.renewDate = co.renew;
                            status.state = co.state;
                            planType = status.source == 5 ? "promocode" : "premium_subscriber";
                        }
                    }
                }
                // Access-2 rows are consulted only when no other non-store row qualified.
                if (status.type == -1) {
                    for (PurchaseRow co : courses) {
                        if (co != null) {
                            int access = co.access;
                            if (access == 2 && isBetterStatus(co, status, plan)) {
                                status.courseId = co.courseId;
                                status.productId = String.valueOf(access);
                                status.isFamily = status.productId.contains("family_plan_");
                                status.source = co.platform;
                                status.type = access;
                                status.period = co.period;
                                status.renewDate = co.renew;
                                status.state = co.state;
                                planType = "flower_subscriber";
                            }
                        }
                    }
                }
            }
        }
        // Copies the chosen fields into crash-report keys; any failure there is ignored so the
        // status is still returned.
        try {
            FirebaseCrashlytics.a().d(status.type, "subs_type");
            FirebaseCrashlytics.a().d(status.state, "subs_status");
            FirebaseCrashlytics.a().d(status.courseId, "subs_course");
            FirebaseCrashlytics crashKeys = FirebaseCrashlytics.a();
            long renewDate = status.renewDate;
            CrashlyticsCore core = crashKeys.a;
            String renewText = Long.toString(renewDate);
            crashKeys.e("subs_renew", renewText);
            FirebaseCrashlytics.a().e("subs_sku", status.productId);
            FirebaseCrashlytics.a().d(status.source, "subs_from");
            FirebaseCrashlytics.a().d(status.period, "subs_period");
        } catch (Exception ignored) {
        }


        return status;
    }

    /**
     * Rebuilds only when nothing is cached or the cached courseId differs from the resolved
     * course. A cached status with courseId 0 never equals a nonzero course, so all-course
     * statuses are rebuilt on each call.
     */
    public final SubscriptionStatus loadCurrentStatus(int courseId) {
        int plan = resolveCourseId(courseId);
        if (currentStatus == null || currentStatus.courseId != plan) {
            currentStatus = buildStatus(plan);
            // isFree and the family flag are refreshed together with the status, so they describe
            // the same build.
            this.isFree = isSignedInWithSpecificType();
            familyPurchaseState = -1;
            int a1 = currentStatus.courseId;
            String b1 = currentStatus.productId;
            int c1 = currentStatus.type;
        }
        return currentStatus;
    }

    /**
     * Returns the first store access-1 row, of any course, whose id kind fits oneCourse and whose
     * best offer is valid. With oneCourse, one-course subscription ids must have their best offer
     * on the current mapped course; otherwise other ids must have it on course 0. A default record
     * comes back when nothing fits.
     */
    public final PurchaseRecord2 loadPurchases2(boolean oneCourse) {
        PurchaseRecord2 subscriptionPurchase = null;
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (favoritesDatabase != null) {
            Cursor c = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform = 1 and access = 1");
            if (c != null) {
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        boolean isSubscriptionPack = AppUtils.isOneSubscriptionId(c.getString(c.getColumnIndex("productId")));
                        boolean allowed = oneCourse ? isSubscriptionPack : !isSubscriptionPack;

                        if (allowed) {
                            PurchaseRecord2 purchaseRecord = readPurchase(c);
                            GamePackage purchaseDetails = purchaseRecord.details;
                            if (purchaseDetails.findBestOffer().isValid() && (oneCourse ? purchaseDetails.findBestOffer().courseId == AppUtils.getMappedCourseCode(contextRef.get()) : purchaseDetails.findBestOffer().courseId == 0)) {
                                subscriptionPurchase = purchaseRecord;
                                break;
                            }
                        }

                        c.moveToNext();
                    }
                }
                c.close();
            }
        }
        if (subscriptionPurchase == null) {
            subscriptionPurchase = new PurchaseRecord2();
        }
        subscriptionPurchase.details.findBestOffer();
        return subscriptionPurchase;
    }

    /**
     * Merges the stored details for the same product id into the incoming package before it is
     * written. The stored purchased detail for its best course is added to purchaseDetails. When
     * both sides hold the same course_id and the incoming one has a purchaseToken, that token is
     * copied first, with family_type 1 when the incoming best offer is a family plan. Nothing
     * happens when the stored row is missing or its best offer is invalid.
     */
    public final void mergeFamilyDetails(GamePackage purchaseDetails) {

        JSONArray purchasedDetails = purchaseDetails.getPurchasedDetails();
        String familySku = purchaseDetails.getProductId();
        // Reads the current table content, so this must run before the row for the same product is
        // updated.
        GamePackage familyPurchaseDetails = getProductDetails(familySku);
        if (!familyPurchaseDetails.toString().isEmpty() && !familyPurchaseDetails.getProductId().isEmpty() && familyPurchaseDetails.findBestOffer().isValid()) {
            try {
                JSONObject normalPurchaseData = purchaseDetails.findPurchasedDetail(purchaseDetails.findBestOffer().courseId);
                JSONObject familyPurchaseData = familyPurchaseDetails.findPurchasedDetail(familyPurchaseDetails.findBestOffer().courseId);

                if (familyPurchaseData != null) {
                    if (normalPurchaseData != null && !familyPurchaseData.isNull("course_id") && !normalPurchaseData.isNull("course_id") && (familyPurchaseData.getInt("course_id") == normalPurchaseData.getInt("course_id"))) {
                        if (!normalPurchaseData.isNull("purchaseToken")) {
                            familyPurchaseData.put("purchaseToken", normalPurchaseData.get("purchaseToken"));
                            if (purchaseDetails.findBestOffer().isFamily()) {
                                familyPurchaseData.put("family_type", 1);
                            }
                        }
                    }
                    purchaseDetails.addPurchasedDetail(familyPurchaseData);
                }
            } catch (JSONException e) {
            }

        }

    }

    /**
     * True when any all-course store subscription row lists a purchased detail whose course_id is
     * nonzero and not the current mapped course. Failing that, the lifetime group root and all
     * seven children are checked with hasPurchaseForOtherCourse. That second check also counts
     * course_id 0 as another course unless the current course is 0.
     */
    public final boolean hasFamilyCoursePurchase() {
        boolean familyCoursePurchase = false;
        int courseId = AppUtils.getMappedCourseCode(contextRef.get());
        String allSQL = "Select * from " + SubscriptionManager.userDataTable + " where platform = 1 and access = 1 And courseId = 0";
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (favoritesDatabase != null) {
            Cursor cr = favoritesDatabase.runQuery(allSQL);
            if (cr != null) {
                if (cr.getCount() > 0) {
                    cr.moveToFirst();
                    while (!cr.isAfterLast()) {
                        PurchaseRecord2 purchaseRecord2 = readPurchase(cr);
                        GamePackage purchaseInfo4 = purchaseRecord2.details;
                        JSONObject purchaseDetails = purchaseInfo4.purchaseData;

                        if (purchaseDetails != null) {
                            try {
                                if (!purchaseDetails.isNull("purchasedDetails")) {
                                    JSONArray purchasedDetails = purchaseDetails.getJSONArray("purchasedDetails");
                                    for (int x = 0; x < purchasedDetails.length(); x++) {
                                        JSONObject childCourse = purchasedDetails.getJSONObject(x);
                                        if (childCourse != null && !childCourse.isNull("course_id") && (childCourse.getInt("course_id")) != 0 && (childCourse.getInt("course_id")) != courseId) {
                                            familyCoursePurchase = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (JSONException ex) {
                            }
                        }
                        // Stops scanning rows once one match is found; the inner loop only leaves
                        // its own array.
                        if (familyCoursePurchase) {
                            break;
                        }
                        cr.moveToNext();
                    }
                }
                cr.close();
            }
        }
        if (!familyCoursePurchase) {
            int currentCourse = AppUtils.getMappedCourseCode(contextRef.get());
            TreeNode purchaseGroupInfo = getLifetimeGroup();
            familyCoursePurchase = hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.firstChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.secondChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.thirdChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.fourthChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.fifthChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.sixthChild.attributes)
                    || hasPurchaseForOtherCourse(currentCourse, purchaseGroupInfo.seventhChild.attributes);
        }
        return familyCoursePurchase;
    }

    /**
     * Returns true at the first purchased detail whose course_id differs from courseId, skipping
     * entries with a null course_id. A JSON error or an empty array gives false.
     */
    public static boolean hasPurchaseForOtherCourse(int courseId, GamePackage purchaseDetails) {
        try {
            JSONArray purchasedDetails = purchaseDetails.getPurchasedDetails();
            if (purchasedDetails != null && purchasedDetails.length() > 0) {
                for (int x = 0; x < purchasedDetails.length(); x++) {
                    JSONObject childDetail = purchasedDetails.getJSONObject(x);
                    if (childDetail != null && !childDetail.isNull("course_id")) {
                        if ((childDetail.getInt("course_id")) != courseId) {
                            return true;
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.getMessage();

        }
        return false;
    }

    /**
     * Reads the eligibility flag that syncPurchases writes at its end: true only when it is 1,
     * while a missing preference, a null preference store or a dead context gives false.
     */
    public final boolean hasNoSubscriptionRow() {
        if (contextRef != null && contextRef.get() != null) {
            SharedPreferences pref = AppPreferences.getPreferences(contextRef.get());
            int allow = pref != null ? pref.getInt("pref_user_is_eligible_for_offers", -1) : -1;
            return allow == 1;
        }
        return false;
    }

    /**
     * An active status of type 2 does not grant premium access.
     */
    // Premium access to the current course.
    // Subscriptions can be bought here unless purchases are switched off on this device.
    public final boolean isEnabled() {
        // Also false when the context reference or its referent is gone.
        return contextRef != null && contextRef.get() != null && !AppPreferences.isPurchaseDisabled(contextRef.get());
    }

    /**
     * Starts from the current course code, not the mapped one; the overload resolves it through
     * the course groups.
     */
    public final boolean hasPremiumAccess() {
        return hasPremiumAccess(AppUtils.getCurrentCourseCode((Context) contextRef.get()));
    }

    /**
     * For the current mapped course the cached status is used. Any other course is rebuilt through
     * loadStatus, which also replaces the shared currentStatus.
     */
    public final boolean hasPremiumAccess(int courseId) {

        int plan = resolveCourseId(courseId);
        if (plan == AppUtils.getMappedCourseCode(contextRef.get())) {
            loadCurrentStatus(plan);
            boolean useThisStatus = isStatusActive(currentStatus, plan);
            // An active status still grants nothing when its type is 2.
            if (useThisStatus && currentStatus.type != 2) {

                return true;
            }
        } else {
            SubscriptionStatus status = loadStatus(plan);
            boolean useThisStatus = isStatusActive(status, plan);
            if (useThisStatus && status.type != 2) {

                return true;
            }
        }

        return false;
    }


    /**
     * Persists the root and all seven children through saveProductRecord; a null root or missing
     * database writes nothing.
     */
    public final void saveAllProducts(TreeNode mainLifetimeDetails) throws JSONException {
        FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (favoritesDatabase != null && mainLifetimeDetails != null) {
            saveProductRecord(favoritesDatabase, mainLifetimeDetails);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.firstChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.secondChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.thirdChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.fourthChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.fifthChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.sixthChild);
            saveProductRecord(favoritesDatabase, mainLifetimeDetails.seventhChild);
        }
    }

    /**
     * Writes a node's details only when its one-time offer has price information. The row matched
     * for the update is the courseId-0 row with the details' product id, while an insert uses the
     * node label as productId, state 1 when the node is terminal and uploaded 1 when it is marked.
     */
    public final void saveProductRecord(FavoritesDatabase favoritesDatabase, TreeNode lifePurchaseDetails) {
        if (lifePurchaseDetails != null) {

            GamePackage purchaseDetails = lifePurchaseDetails.attributes;
            ContentValues values = new ContentValues();
            if (purchaseDetails.getOneTime().hasPriceInfo()) {
                // Family data is merged twice before serialising; only the second result is
                // stored.
                mergeFamilyDetails(purchaseDetails);
                String checkSp = purchaseDetails.toString();
                mergeFamilyDetails(purchaseDetails);
                values.put("productDetails", purchaseDetails.toString());
                int affectedRows = favoritesDatabase.updateRows(userDataTable, values, "courseId=0 and productId=?", new String[]{purchaseDetails.getProductId()});
                if (affectedRows == 0) {
                    values.put("courseId", 0);
                    values.put("productId", lifePurchaseDetails.label);
                    values.put("platform", 1);
                    values.put("access", 0);
                    values.put("period", 0);
                    values.put("state", lifePurchaseDetails.terminal ? 1 : 0);
                    values.put("uploaded", lifePurchaseDetails.marked ? 1 : 0);
                    values.put("renew", 0);
                    values.put("autoResume", 0);
                    favoritesDatabase.insertRow(userDataTable, values);
                }
            }
        }
    }

    /**
     * Gathers display entries from three sources, sharing one hashSet so addOffer drops repeats:
     * store lifetime rows with nonzero state, all-course store subscriptions, and non-store rows.
     * The result is wrapped in StoreOffers in that order.
     */
    public final StoreOffers buildStoreOffers() {
        ArrayList<PurchaseRecord> offers = new ArrayList<>();
        HashSet<String> hashSet = new HashSet<>();
        if (contextRef.get() != null) {
            FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
            if (favoritesDatabase != null) {
                Cursor r10 = favoritesDatabase.runQuery("Select * from " + userDataTable + " where platform = 1 and access = 0 and state != 0");
                if (r10 != null) {
                    if (r10.getCount() > 0) {
                        r10.moveToFirst();
                        while (!r10.isAfterLast()) {
                            String productId = r10.getString(r10.getColumnIndex("productId"));
                            String productDetails = r10.getString(r10.getColumnIndex("productDetails"));
                            // Lifetime rows with details add one entry per purchased detail whose
                            // one-time offer, evaluated for that detail's course, is active. Rows
                            // without details are passed on with their raw columns.
                            if (productDetails != null && !productDetails.isEmpty()) {
                                try {
                                    AppUtils.getMappedCourseCode(contextRef.get());
                                    JSONObject storeDetails = new JSONObject(productDetails);
                                    String jsonLog = storeDetails.toString();
                                    JSONArray ja = null;
                                    if (!storeDetails.isNull("purchasedDetails")) {
                                        try {
                                            ja = storeDetails.getJSONArray("purchasedDetails");
                                        } catch (JSONException exDetails) {
                                            exDetails.getMessage();
                                        }
                                    }
                                    if (ja != null) {
                                        for (int x = 0; x < ja.length(); x++) {
                                            int courseId = ja.getJSONObject(x).optInt("course_id", 0);
                                            // course_id 0 is evaluated against the current mapped
                                            // course, but the raw 0 goes to addOffer so the entry
                                            // is flagged as covering all courses.
                                            int targetCourse = courseId == 0 ? AppUtils.getMappedCourseCode(contextRef.get()) : courseId;
                                            String storeDetailsLog = storeDetails.toString();
                                            PurchaseInfo2 offer = new PurchaseInfo2(storeDetails, "oneTimePurchaseOfferDetail", targetCourse);
                                            if (offer.isActive()) {
                                                addOffer(offers, hashSet, courseId, 1, 0, offer.state, 0, 0L, offer.productId, offer.details, false);
                                            }
                                        }
                                    }
                                } catch (Exception e2) {
                                    e2.getMessage();
                                }
                            } else {
                                // Reached only when productDetails is null or empty, so that is
                                // what the entry carries as details.
                                addOffer(offers, hashSet, r10.getInt(r10.getColumnIndex("courseId")), 1, 0, r10.getInt(r10.getColumnIndex("state")), 0, 0L, productId, r10.getString(r10.getColumnIndex("productDetails")), false);
                            }
                            r10.moveToNext();
                        }
                    }
                    r10.close();
                }
            }
        }
        ArrayList<PurchaseRecord2> subscriptionForAllList = getAccessList2();
        if (!subscriptionForAllList.isEmpty()) {

            for (PurchaseRecord2 p : subscriptionForAllList) {
                GamePackage purchaseDetails = p.details;
                JSONArray ja = purchaseDetails.getPurchasedDetails();
                if (ja != null) {
                    for (int x = 0; x < ja.length(); x++) {
                        try {
                            int c = ja.getJSONObject(x).optInt("course_id", 0);
                            int targetCourse = c == 0 ? AppUtils.getMappedCourseCode(contextRef.get()) : c;
                            // The package is rebuilt per purchased detail so findBestOffer is
                            // evaluated for that detail's course.
                            PurchaseInfo2 offer = new GamePackage(targetCourse, purchaseDetails.purchaseData).findBestOffer();
                            if (offer.isActive()) {
                                // Subscriptions are added with access 1, and a base plan of "p1w"
                                // marks the entry as a free trial.
                                addOffer(offers, hashSet, c, p.source, 1, offer.state, offer.getPeriodMonths(), offer.renewDate, offer.productId, offer.details, offer.basePlan.equalsIgnoreCase("p1w"));
                            }
                        } catch (Exception exc) {
                            exc.getMessage();
                        }
                    }
                }
            }
        }
        ArrayList<PurchaseRow> courses = loadCoursePurchases();
        if (!courses.isEmpty()) {
            for (PurchaseRow co : courses) {
                int access = co.access;
                // Access 2 and 3 rows and rows with state 0 are never shown; lifetime rows appear
                // regardless of date, others only when isRecent accepts their renew time.
                if (access != 2 && access != 3 && co.state != 0) {
                    if (access == 0 || isRecent(co.renew)) {
                        addOffer(offers, hashSet, co.courseId, co.platform, co.access, co.state, co.period, co.renew, co.productId, co.productDetails, false);
                    }
                }
            }
        }
        return new StoreOffers(offers);
    }

    /**
     * Defaults to true and returns false only in separate mode when a state-1 row of access 4
     * exists for course 0 or the current mapped course. Any exception keeps true.
     */
    public final boolean isSignedInWithSpecificType() {
        boolean na = true;
        try {
            if (AppUtils.isSeparateMode(contextRef.get())) {
                FavoritesDatabase favoritesDatabase = FavoritesDatabase.getUserDataDatabase(contextRef.get());
                Cursor cursor = favoritesDatabase.runQuery("Select state from " + userDataTable + " where (courseId = 0 or courseId = " + AppUtils.getMappedCourseCode(contextRef.get()) + ") and access = 4 and state = 1");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        na = false;
                    }
                    cursor.close();
                }
            }
        } catch (Exception ignored) {
        }
        return na;
    }

    /**
     * Picks one {access, course, state} triple from getAccessList: first the earliest entry with
     * nonzero state for course 0, otherwise the earliest with nonzero state for the mapped course,
     * otherwise {-1, 0, 0}. For [{1,0,2},{0,12,1}] the result is {1,0,2}.
     */
    public final int[] getAccessEntry(Context context) {
        int[] triplet = new int[]{-1, 0, 0};
        int plan = AppUtils.getMappedCourseCode(context);
        ArrayList<int[]> list = getAccessList(plan);
        if (!list.isEmpty()) {
            for (int[] t : list) {
                int access = t[0];
                int course = t[1];
                boolean isActive = t[2] != 0;
                if (isActive && course == 0) {
                    triplet = t;
                    break;
                }
            }
            if (triplet[2] == 0) {
                for (int[] t : list) {
                    boolean isActive = t[2] != 0;
                    if (isActive && t[1] == plan) {
                        triplet = t;
                        break;
                    }
                }
            }
        }
        return triplet;
    }

    /**
     * Lists {access, course, state} triples in a fixed order: all-course lifetime as {0,0,1}, the
     * course lifetime as {0,course,1} when its position matches, store subscriptions covering
     * course 0 or the course, then recent non-store rows. A final {-1,0,0} is added only when
     * nothing qualified, so the list is never empty.
     */
    public final ArrayList<int[]> getAccessList(int courseId) {
        // The course id is passed through the group mapping twice.
        courseId = resolveCourseId(resolveCourseId(courseId));
        ArrayList<int[]> list = new ArrayList<>();
        boolean isActive;
        isActive = getLifetimeStatus().terminal;
        if (isActive) list.add(new int[]{0, 0, 1});
        TreeNode purchaseGroupInfo = getLifetimeGroup();
        if (purchaseGroupInfo.terminal) {
            if (purchaseGroupInfo.position == courseId) {
                list.add(new int[]{0, courseId, 1});
            }
        }
        ArrayList<PurchaseRecord2> subscriptionForAllList = loadPurchasesByIds(AppUtils.getSubscriptionProductIds());
        if (!subscriptionForAllList.isEmpty()) {
            for (PurchaseRecord2 purchase : subscriptionForAllList) {
                GamePackage purchaseDetails = purchase.details;
                if (purchaseDetails.findBestOffer().isActive() && (purchaseDetails.findBestOffer().courseId == 0 || purchaseDetails.findBestOffer().courseId == courseId)) {
                    list.add(new int[]{1, purchaseDetails.findBestOffer().courseId, purchaseDetails.findBestOffer().state});
                }
            }
        }
        ArrayList<PurchaseRow> purchaseLineList = loadCoursePurchases();
        if (!purchaseLineList.isEmpty()) {
            for (PurchaseRow pl : purchaseLineList) {
                int course = pl.courseId;
                // isRecent rejects renew 0, so non-store rows without a renew time never appear
                // here.
                if ((course == 0 || course == courseId) && isRecent(pl.renew)) {
                    list.add(new int[]{pl.access, course, pl.state});
                }
            }
        }
        if (list.isEmpty()) {
            list.add(new int[]{-1, 0, 0});
        }
        return list;
    }

    /**
     * Decides whether a non-store row should replace the status being built. It must renew later
     * than the status, cover course 0 or the resolved course, and have nonzero state. It must then
     * still be running, where a platform-4 row gets one extra day: platform 4 with renew one hour
     * ago qualifies, platform 2 does not.
     */
    public final boolean isBetterStatus(PurchaseRow p, SubscriptionStatus current, int courseId) {
        courseId = resolveCourseId(courseId);
        // access holds the row's platform value, which is what the one-day allowance below tests.
        int access = p.platform;
        long expiry = p.renew;
        if (expiry > current.renewDate) {
            int course = p.courseId;
            if ((course == 0 || course == courseId) && p.state != 0) {
                boolean isActive = (access != 4 ? expiry > AppUtils.getCurrentTimeMillis() : expiry > (AppUtils.getCurrentTimeMillis() - (24 * 60 * 60 * 1000)));
                return isActive;
            }
        }
        return false;
    }

    /**
     * Posts UI events for the cached status, computing it first when absent. Subscriptions in
     * state 0, 1 or 5, or past their renew date, and every non-subscription status post analytics
     * event 22. Otherwise a notice event is posted only when shouldShowStoreWarning agrees; when
     * it does not, nothing is posted.
     */
    public final void notifyStatusChanged() {
        if (contextRef.get() != null) {
            SubscriptionStatus status = currentStatus;
            if (status == null) {
                status = loadCurrentStatus(AppUtils.getMappedCourseCode(contextRef.get()));
                currentStatus = status;
            }
            String productId = status.productId;
            int type = status.type;
            int state = status.state;
            if (type == 1) {
                if (state == 0 || state == 1 || state == 5 || status.renewDate < AppUtils.getCurrentTimeMillis()) {
                    Analytics.postEvent(22, EventBus.b());
                    return;
                }
                if (AppUtils.shouldShowStoreWarning(contextRef.get(), currentStatus)) {
                    SubscriptionStatus current = currentStatus;
                    if (current.state == 2) {
                        // Whole days left, truncated: a renew 3.5 days ahead gives 3 and a notice,
                        // while 20 days ahead gives event 22 instead.
                        int days = (int) ((current.renewDate - AppUtils.getCurrentTimeMillis()) / 86400000L);
                        if (days >= 0 && days <= 14) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new SubscriptionNoticeEvent(currentStatus.state, currentStatus.renewDate));
                            return;
                        }
                        Analytics.postEvent(22, EventBus.b());
                        return;
                    }
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SubscriptionNoticeEvent(currentStatus.state, currentStatus.renewDate));
                    return;
                }
            } else {
                Analytics.postEvent(22, EventBus.b());
            }
        }
    }

    /**
     * Reconciles the local table with the Firestore access documents. It first clears
     * purchasedDetails from both family products when their annual familyType is 2 and deletes
     * "family_plan" rows. With a non-empty snapshot it then drops stale rows, filters and
     * de-duplicates the documents, upserts one row each and recomputes the status, posting events
     * when it changed. In every case it refreshes the store screen, stores offer eligibility and
     * clears the purchase-end flag.
     */
    public final void syncPurchases(ArrayList<y32> snapshot) {
        FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (db != null) {
            String fids = "com.fel.one.family";
            GamePackage familyDetails = getProductDetails(fids);
            if (familyDetails.getAnnual().familyType == 2) {
                if (familyDetails.purchaseData != null)
                    familyDetails.purchaseData.remove("purchasedDetails");
                ContentValues values = new ContentValues();
                values.put("productDetails", familyDetails.toString());
                db.updateRows(userDataTable, values, "productId =?", new String[]{fids});
            }
            fids = "com.fel.all.family";
            familyDetails = getProductDetails(fids);
            if (familyDetails.getAnnual().familyType == 2) {
                if (familyDetails.purchaseData != null)
                    familyDetails.purchaseData.remove("purchasedDetails");
                ContentValues values = new ContentValues();
                values.put("productDetails", familyDetails.toString());
                db.updateRows(userDataTable, values, "productId =?", new String[]{fids});
            }
            if (db.isDatabaseOpen()) {
                try {
                    db.database.delete(userDataTable, "productId == ?", new String[]{"family_plan"});
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }

        int plan = AppUtils.getMappedCourseCode(contextRef.get());

        if (!snapshot.isEmpty()) {
            if (currentStatus == null) {
                currentStatus = loadCurrentStatus(plan);
            }
            // Done before reading the old status values, though those come from the cache, which
            // the deletion does not touch.
            deleteStaleRows();


            int history = currentStatus.state;
            // autoResume widened to double is never NaN, so expired takes the cached autoResume
            // value.
            long expired = !Double.isNaN(currentStatus.autoResume) ? currentStatus.autoResume : 0L;
            // Captured before any rows change so the comparison after loadStatus can detect a
            // change in access.
            boolean paused = isActiveForCourse(plan);
            int emptyState = currentStatus.type;


            ArrayList<CoursePurchase> filteredList = new ArrayList<>();

            boolean buruntil = AppUtils.isSeparateMode(contextRef.get());
            for (y32 doc : snapshot) {
                // Documents for which doc.a("course_id") is false are skipped entirely.
                if (doc != null && doc.a("course_id")) {
                    String d = String.valueOf(doc);

                    int am = (doc.d("course_id") != null) ? Integer.parseInt(String.valueOf(doc.d("course_id"))) : 0;
                    int mpp = (doc.d("access_type") != null) ? Integer.parseInt(String.valueOf(doc.d("access_type"))) : 0;
                    // In separate mode a nonzero course is folded with a fixed table, so 80 maps
                    // to 16, 65 to 47 and 77 to 53, and documents for any other course than the
                    // current mapped one are dropped. Course 0 documents always pass.
                    if (buruntil && am != 0) {
                        Map<Integer, ArrayList<Integer>> group = new HashMap<>();
                        group.put(16, new ArrayList<>(Arrays.asList(16, 80)));
                        group.put(47, new ArrayList<>(Arrays.asList(47, 65)));
                        group.put(53, new ArrayList<>(Arrays.asList(53, 77)));

                        int finalAm = am;
                        int targetCourse = am;
                        for (int key : group.keySet()) {
                            ArrayList<Integer> alos = group.get(key);
                            Objects.requireNonNull(alos);
                            if (alos.contains(finalAm)) {
                                targetCourse = key;
                                break;
                            }
                        }
                        if (targetCourse != AppUtils.getMappedCourseCode(contextRef.get())) {
                            continue;
                        }
                    }
                    CoursePurchase p = null;

                    try {
                        am = resolveCourseId(am);
                        long creationDate = AppUtils.getCurrentTimeMillis();
                        String documentId = doc.h();
                        int platformId = (doc.d("buy_from") == null) ? 1 : Integer.parseInt(String.valueOf(doc.d("buy_from")));
                        // Platform 3 with access 5 is stored as platform 6; every other pair keeps
                        // its buy_from value, which defaults to 1.
                        if (platformId == 3 && mpp == 5) {
                            platformId = 6;
                        }
                        String basePlan = (doc.d("base_plan") != null) ? String.valueOf(doc.d("base_plan")) : "";
                        int period = (doc.d("period") != null) ? Integer.parseInt(String.valueOf(doc.d("period"))) : 1;
                        int familyType = (doc.d("family_type") != null) ? Integer.parseInt(String.valueOf(doc.d("family_type"))) : 0;
                        String productId = (doc.d("product_id") != null) ? String.valueOf(doc.d("product_id")) : "";
                        // Store purchases keep their product id only when it is a known
                        // subscription or category id; otherwise the id becomes "1", the platform
                        // number that readPurchase parses back.
                        if (platformId == 1) {
                            ArrayList<String> ids = AppUtils.getSubscriptionProductIds();
                            ids.addAll(AppUtils.getAllCategories());
                            if (ids.contains(productId)) {
                                productId = ids.get(ids.indexOf(productId));
                            } else {
                                productId = String.valueOf(platformId);
                            }
                        } else {
                            // Other platforms keep the free-trial id. Family purchases get an id
                            // joined from the family type and "family_plan_", and the rest get the
                            // platform number, e.g. platform 5 stores "5".
                            if (!productId.equalsIgnoreCase("free_x_days_trial")) {
                                if (familyType != 0) {
                                    productId = KeyFormatter2.join(familyType, "family_plan_");
                                } else {
                                    productId = String.valueOf(platformId);
                                }

                            }

                        }
                        int state = (doc.d("purchase_status") != null) ? Integer.parseInt(String.valueOf(doc.d("purchase_status"))) : 0;

                        // Lifetime documents (access 0) drop period, base plan, renewal flag and
                        // dates, so their rows store zeros.
                        if (mpp == 0) {
                            p = new CoursePurchase(documentId, am, productId, familyType, mpp, platformId, state, 0, "", false, 0L, 0L, 0L);
                        } else {
                            p = new CoursePurchase(documentId, am, productId, familyType, mpp, platformId, state, period, basePlan, (doc.d("auto_renewing") != null) ? (boolean) (doc.d("auto_renewing")) : false, (doc.d("start_date") != null) ? Long.parseLong(String.valueOf(doc.d("start_date"))) : 0L, (doc.d("end_date") != null) ? Long.parseLong(String.valueOf(doc.d("end_date"))) : 0L, (doc.d("auto_resume") != null) ? Long.parseLong(String.valueOf(doc.d("auto_resume"))) : 0L);
                        }

                        // A cancelled subscription (access 1, state 2) logs a "paid_unsubscribe"
                        // event once when last_paid_sku is 1, a known subscription id is involved
                        // and the context is a BaseAuthActivity. The preference is reset before
                        // logging so later syncs do not repeat it.
                        if (mpp == 1 && state == 2) {
                            SharedPreferences sp = AppPreferences.getPreferences(contextRef.get());
                            int lastSkuState = sp != null ? sp.getInt("last_paid_sku", 0) : 0;
                            if (lastSkuState == 1) {
                                String paidSku = (!AppUtils.getSubscriptionProductIds().contains(productId)) ? null : productId;
                                if (paidSku != null && contextRef.get() instanceof BaseAuthActivity) {
                                    SharedPreferences.Editor editor;
                                    SharedPreferences prefs = AppPreferences.getPreferences(contextRef.get());
                                    if (prefs != null) {
                                        editor = prefs.edit();
                                        if (editor != null) {
                                            editor.putInt("last_paid_sku", 0);
                                            editor.apply();
                                        }
                                    }
                                    BaseAuthActivity host = (BaseAuthActivity) contextRef.get();
                                    host.ensureAnalytics();
                                    Bundle p1 = new Bundle();
                                    p1.putString("product", paidSku);
                                    host.analytics.logEvent("paid_unsubscribe", p1);
                                }
                            }

                        }

                        // Expired documents are discarded. Store and platform-3 subscriptions end
                        // at autoResume when set, else at endDate. Access 0 and 4 never expire
                        // here. Access 2 gets one extra day (end two hours ago is kept, 25 hours
                        // ago is not), and the rest end at endDate.
                        long now = AppUtils.getCurrentTimeMillis();
                        long expiry = p.endDate;
                        int access = p.access;
                        int platform = p.platform;
                        if ((platform == 1 || platform == 3) && access == 1) {
                            long resume = p.autoResume;
                            if (resume == 0 ? expiry <= now : resume <= now) {
                                p = null;
                            }
                        } else if (access != 0 && access != 4) {
                            if (access == 2) {
                                long min = now - (24 * 60 * 60 * 1000);
                                if (expiry <= min) {
                                    p = null;
                                }
                            } else if (now >= expiry) {
                                p = null;
                            }
                        }

                    } catch (Exception e) {
                        // Any parse failure, such as a non-numeric field, drops only this
                        // document.
                        e.toString();
                        p = null;
                    }

                    if (p != null) {
                        filteredList.add(p);
                    }

                }

            }

            int sizeF = filteredList.size();

            int lines = AppUtils.getMappedCourseCode(contextRef.get());
            ArrayList<CoursePurchase> purchaseItems = new ArrayList<>();

            // An entry is replaced by a later one for the same product, platform, access and course with a later end date.
            for (int x = 0; x < filteredList.size(); x++) {
                purchaseItems.add(filteredList.get(x));
                int indexToRemove = -1;
                String currentPid = "";
                long currentExpiry = 0;
                long newExpiry = 0;
                // The scan includes the item just added, which never matches itself, and removes
                // only the first older match. Items with access 0 are never removed. Order
                // matters: [A end 100, B end 200] leaves [B], but [B end 200, A end 100] keeps
                // both.
                for (int y = 0; y < purchaseItems.size(); y++) {
                    if (purchaseItems.get(y).access != 0) {
                        if (purchaseItems.get(y).productId.equalsIgnoreCase(filteredList.get(x).productId)) {
                            if (purchaseItems.get(y).platform == filteredList.get(x).platform) {
                                if (purchaseItems.get(y).access == filteredList.get(x).access) {
                                    if (purchaseItems.get(y).courseId == filteredList.get(x).courseId) {
                                        if (purchaseItems.get(y).endDate < filteredList.get(x).endDate) {
                                            indexToRemove = y;
                                            currentPid = purchaseItems.get(y).productId;
                                            currentExpiry = purchaseItems.get(y).endDate;
                                            newExpiry = filteredList.get(x).endDate;

                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (indexToRemove >= 0 && indexToRemove < purchaseItems.size()) {
                    purchaseItems.remove(indexToRemove);

                }

            }
            purchaseItems.size();

            for (int x = 0; x < purchaseItems.size(); x++) {

                CoursePurchase p = purchaseItems.get(x);
                String puid = p.productId;
                long now = p.endDate;
                int prodstate = p.state;
                long resume = p.autoResume;
                int lw_platform = p.period;
                int access = p.access;
                int platform = p.platform;

                if (platform == 1 && !AppUtils.getSubscriptionProductIds().contains(puid)) {
                    AppUtils.getAllCategories().contains(puid);
                }
                String purchaseId = p.productId;
                int course = p.courseId;

                // Store subscriptions and known lifetime ids are stored under course 0, the key
                // the status queries read them from.
                if (platform == 1 && (AppUtils.getSubscriptionProductIds().contains(purchaseId) || AppUtils.isKnownSku(purchaseId))) {
                    course = 0;
                }
                // Store rows are stored with period 0; other platforms keep the document period.
                int rowPeriod = platform == 1 ? 0 : lw_platform;
                FavoritesDatabase db1 = FavoritesDatabase.getUserDataDatabase(contextRef.get());
                if (db1 != null) {
                    int type = p.familyType;
                    String uid = p.documentId;
                    String bp = p.basePlan;
                    String li = uid;
                    // Family ids from platforms 2, 3 and 5 keep the document id as their details
                    // text; everything else stores merged JSON or an empty string.
                    if (!((platform == 3 || platform == 2 || platform == 5) && purchaseId.contains("family_plan_"))) {
                        GamePackage details = getProductDetails(purchaseId);
                        if ((((platform == 1 && (AppUtils.getSubscriptionProductIds().contains(purchaseId) || AppUtils.getAllCategories().contains(purchaseId)) && !AppUtils.getUnlockProductIds().contains(purchaseId)) || (platform == 3 && access == 1)))) {
                            try {
                                // Either extends the stored purchased detail for this course or,
                                // when none exists, starts a new one with the course_id.
                                JSONObject jo = details.findPurchasedDetail(p.courseId);
                                if (jo == null) {
                                    details.getProductId();
                                    jo = new JSONObject();
                                    if (jo.isNull("course_id")) {
                                        jo.put("course_id", p.courseId);
                                    }
                                    if (access == 1 && jo.isNull("base_plan")) {
                                        if (!bp.isEmpty()) {
                                            jo.put("base_plan", bp);
                                        } else {
                                            // Without a base plan from the document it is derived
                                            // from the period: 1 gives p1m, 3 p3m, 6 p6m, and any
                                            // other value, e.g. 12 or 2, gives p12m.
                                            jo.put("base_plan", lw_platform == 1 ? "p1m" : (lw_platform == 3 ? "p3m" : (lw_platform == 6 ? "p6m" : "p12m")));
                                        }
                                    }
                                } else if (access == 1 && details.findBestOffer().getPeriodMonths() < lw_platform) {
                                    if (!bp.isEmpty()) {
                                        jo.put("base_plan", bp);
                                    } else {
                                        jo.put("base_plan", lw_platform == 1 ? "p1m" : (lw_platform == 3 ? "p3m" : (lw_platform == 6 ? "p6m" : "p12m")));
                                    }

                                }
                                // Family purchases are always recorded as p12m with their family
                                // type, overriding the choice above.
                                if (type != 0) {
                                    jo.put("base_plan", "p12m");
                                    jo.put("family_type", type);
                                }
                                jo.put("document_id", uid);
                                jo.put("autoResume", resume);
                                jo.put("state", prodstate);
                                // Lifetime and access-4 purchases store zero dates, matching the
                                // renew 0 written for them below.
                                jo.put("startDate", access == 0 || access == 4 ? 0L : p.startDate);
                                jo.put("endDate", access != 0 && access != 4 ? now : 0L);
                                String check = jo.toString();
                                details.addPurchasedDetail(jo);
                                li = details.toString();
                            } catch (JSONException e) {
                                e.getMessage();
                                li = details.toString();
                            }
                        } else {
                            li = "";
                        }
                    }
                    ContentValues values = new ContentValues();
                    values.put("productId", purchaseId);
                    values.put("courseId", course);
                    values.put("period", rowPeriod);
                    values.put("renew", access == 0 || access == 4 ? 0L : now);
                    values.put("autoResume", resume);
                    values.put("state", prodstate);
                    values.put("uploaded", 1);
                    values.put("productDetails", li);
                    // Only store rows set platform before the update; for other platforms it is
                    // added just for the insert.
                    if (platform == 1) {
                        values.put("platform", 1);
                    }
                    // A row is identified by course, product, access and period; a miss inserts a
                    // new row with platform and access filled in.
                    int result = db1.updateRows(userDataTable, values, "courseId=? and " + "productId=? and " + "access =? and " + "period = ?", new String[]{String.valueOf(course), purchaseId, String.valueOf(access), String.valueOf(rowPeriod)});
                    if (result == 0) {
                        values.put("platform", platform);
                        values.put("access", access);
                        db1.insertRow(userDataTable, values);
                    }
                }
                int courseId = purchaseItems.get(x).courseId;
                String productId = purchaseItems.get(x).productId;
                int access1 = purchaseItems.get(x).access;
                int state = purchaseItems.get(x).state;
                int familyType = purchaseItems.get(x).familyType;
                int period = purchaseItems.get(x).period;
                String base = purchaseItems.get(x).basePlan;
                boolean autoRenew = purchaseItems.get(x).autoRenewing;
                long startDate = purchaseItems.get(x).startDate;
                long endDate = purchaseItems.get(x).endDate;
                long autoResume = purchaseItems.get(x).autoResume;


            }
            // The status is rebuilt from the rewritten rows before comparing it with the values
            // captured earlier.
            loadStatus(plan);
            // A change in access for the current course or in status type posts a ProgressEvent
            // and analytics event 42.
            if (paused != isActiveForCourse(plan) || emptyState != currentStatus.type) {
                isActiveForCourse(plan);
                org.greenrobot.eventbus.EventBus.getDefault().post(new ProgressEvent(1));
                Analytics.postEvent(42, EventBus.b());
            }

            // A changed state or autoResume triggers notifyStatusChanged, but only for a status on
            // course 0 or the current mapped course.
            if (history != currentStatus.state || expired != currentStatus.autoResume) {
                if (currentStatus.courseId == 0 || currentStatus.courseId == AppUtils.getMappedCourseCode(contextRef.get())) {
                    notifyStatusChanged();
                }
            }
            // For a subscription still running, a local "EXPIRED" notification is scheduled at its
            // renew time.
            if (currentStatus.type == 1) {
                if (currentStatus.renewDate > AppUtils.getCurrentTimeMillis()) {
                    Context m = contextRef.get();
                    long expiredTime = currentStatus.renewDate;
                    if (m != null) {
                        FlagHelper.scheduleNotification(m, "EXPIRED", 0, 1, "open_deep_link", expiredTime);
                    }
                }
            }
            if (currentStatus.courseId == 0) {
                Analytics.postEvent(23, EventBus.b());
            }


            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(1));
            isFree = isSignedInWithSpecificType();

        } else {
            // With no documents nothing is rewritten beyond the family clean-up; only the status
            // is rebuilt.
            loadStatus(plan);
        }

        if (dialogHolder != null) {
            PurchaseEndHandler snackController = (PurchaseEndHandler) dialogHolder.primary;
            if (snackController != null) {
                StoreCoursesTab fragment = snackController.fragment;
                AppPreferences.isPurchaseEndActive(fragment.getContext());
                // A StoreUpdateRunnable is queued on the UI thread; the context here is assumed to
                // be MainActivity.
                if (fragment.getContext() != null) {
                    ((MainActivity) fragment.getContext()).runOnUiThread(new StoreUpdateRunnable(fragment, (byte) 2));
                }
                // When a purchase flow has just ended, its flag is cleared. A visible dialog gets
                // an immediate refresh; a hidden one is set to mode 1 and its exit listener is
                // pointed at a MultiTaskHandler2, created when missing.
                if (AppPreferences.isPurchaseEndActive(fragment.getContext())) {
                    AppPreferences.setPurchaseEnd(fragment.getContext(), false);
                    if (fragment.dialogHelper != null) {
                        Dialog snackBar = fragment.dialogHelper.dialog;
                        if (snackBar != null && snackBar.isShowing()) {
                            fragment.refreshOnUiThread();
                            fragment.updateSubscribeButton();
                        } else {
                            fragment.dialogHelper.setMode(1);
                            DialogController2 buy = fragment.dialogHelper;
                            MultiTaskHandler2 dismiss = new MultiTaskHandler2(snackController, (byte) 7);

                            MultiActionHandler2 indicatorExitListener = buy.exitListener;
                            if (indicatorExitListener == null) {
                                indicatorExitListener = new MultiActionHandler2((byte) 1, false);
                                buy.exitListener = indicatorExitListener;
                            }
                            indicatorExitListener.target = dismiss;
                        }
                    } else {
                        fragment.refreshOnUiThread();
                        fragment.updateSubscribeButton();
                    }
                } else {
                    fragment.refreshOnUiThread();
                    fragment.updateSubscribeButton();
                }
            }
        }
        if (contextRef != null && contextRef.get() != null) {
            // Offers are marked eligible only when the current course has no premium access and no
            // other-course family purchase exists; hasNoSubscriptionRow reads this flag.
            boolean eligible = !hasPremiumAccess(AppUtils.getCurrentCourseCode(contextRef.get())) && !hasFamilyCoursePurchase();

            SharedPreferences preferences = AppPreferences.getPreferences(contextRef.get());
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putInt("pref_user_is_eligible_for_offers", eligible ? 1 : 0);
                    editor.apply();

                }
            }
        }
        // Cleared on every path, including when no store screen is attached.
        AppPreferences.setPurchaseEnd(contextRef.get(), false);
    }


    /**
     * Sets the uploaded flag on rows of course 0 or the resolved course with the given product id;
     * a null key sets it on every store row instead.
     */
    public final void markUploaded(int course, int state, String productKey) {
        course = resolveCourseId(course);
        FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("uploaded", state);
            if (productKey != null) {
                db.updateRows(userDataTable, values, "(courseId =? or " + "courseId=?) and " + "productId=?", new String[]{"0", String.valueOf(course), productKey});
            } else {
                db.updateRows(userDataTable, values, "platform=? ", new String[]{String.valueOf(1)});
            }
        }
    }

    /**
     * Clears the uploaded flag on every store row, so sendPurchaseNotification treats those
     * purchases as not yet reported.
     */
    public final void markAllNotUploaded() {
        FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("uploaded", 0);
            db.updateRows(userDataTable, values, "platform=? ", new String[]{String.valueOf(1)});
        }
    }

    /**
     * Online, verification goes through an ActionDispatcher2 whose listener carries the purchase
     * objects and event code. Offline, subscribeToFirestoreStatus is called, but it registers
     * nothing without a network.
     */
    public final void verifyPurchase(PurchaseData pd, PurchaseInfo pi, int eventCode) {
        if (AppUtils.getNetworkType(contextRef.get()) != 0) {
            ActionDispatcher2 upload = new ActionDispatcher2((byte) 11, false);
            upload.verifyAuthentication(contextRef.get());
            upload.setListener(new DelegatingHandler(eventCode, SubscriptionManager.this, pd, pi));
        } else {
            subscribeToFirestoreStatus();
        }
    }

    /**
     * Registers one access-collection snapshot listener for the signed-in user under
     * app/subscription_v1/status/<uid>/access. Without a user, without a network, or once
     * registered on this instance, it does nothing.
     */
    public final void subscribeToFirestoreStatus() {
        AccountUser myUser = FirebaseAuth.getInstance().d();
        if (myUser != null && AppUtils.getNetworkType(contextRef.get()) != 0) {
            FirebaseFirestore db = FirebaseFirestore.b();
            String id = AppUtils.getUserUid(contextRef.get(), myUser);
            // The flag is set only after registration, so a failure before that allows a retry on
            // the next call.
            if (!statusListenerAttached) {
                FirestoreCollection accessQuery = db.a("app").h("subscription_v1").b("status").h(AppUtils.getUserUid(contextRef.get(), myUser)).b("access");
                AccessStatusListener listener = new AccessStatusListener(SubscriptionManager.this, (byte) 1);
                Executor executor = re2.a;
                d09.a(executor, "Provided executor must not be null.");
                wt options = new wt();
                options.a = false;
                options.b = false;
                options.c = false;
                accessQuery.a(executor, options, listener);
                statusListenerAttached = true;
            }
        }
    }


    /**
     * Deletes store and other non-platform-4 rows with no details, a renew time before now, access
     * other than 0 and 4, and uploaded set. The first clause already excludes platform 4, so its
     * one-day cutoff never applies. A platform-2 access-2 row renewed a minute ago with empty
     * details and uploaded 1 is deleted.
     */
    public final void deleteStaleRows() {
        FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase(contextRef.get());
        if (db != null) {
            long dayAgo = AppUtils.getCurrentTimeMillis() - (24 * 60 * 60 * 1000);
            long now = AppUtils.getCurrentTimeMillis();
            // Arguments bind in order: the day-ago cutoff, now, and the two protected access
            // values 0 and 4.
            String[] args = new String[]{String.valueOf(dayAgo), String.valueOf(now), String.valueOf(0), String.valueOf(4)};
            if (db.isDatabaseOpen()) {
                try {
                    db.database.delete(userDataTable, "(platform != 4" +
                                    " and " +
                                    "(productDetails IS NULL " +
                                    "or " +
                                    "productDetails = '')) " +
                                    "and " +
                                    "((platform = 4 " +
                                    "and " +
                                    "renew < ? ) " +
                                    "or " +
                                    "(platform != 4 " +
                                    "and " +
                                    "renew < ? )) " +
                                    "and " +
                                    "access != ? " +
                                    "and " +
                                    "access != ? " +
                                    "and " +
                                    "uploaded = 1 "
                            , args);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
        }
    }

    /**
     * Reports a purchase to the callable backend function. Tag 2 always reports, tag 1 only when
     * the stored purchase is not yet marked uploaded, and any other tag only resubscribes to
     * Firestore. Product id, token and order id come from PurchaseData when present, otherwise
     * from PurchaseInfo. Game package products are never reported.
     */
    public final void sendPurchaseNotification(PurchaseData data, PurchaseInfo purchase, int tag) {
        String productId = "";
        String purchaseToken = "";
        if (data == null) {
            if (purchase == null) return;
            if (contextRef.get() == null) return;
            productId = purchase.productId;
            purchaseToken = purchase.purchaseToken;
        } else {
            productId = (String) data.getProducts().get(0);
            purchaseToken = data.getPurchaseToken();
        }
        String orderId = null;
        if (data != null) {
            orderId = data.json.optString("orderId");
            // An empty order id is sent as null.
            if (TextUtils.isEmpty(orderId)) orderId = null;
        } else {
            orderId = purchase.orderId;
        }
        if (AppUtils.isGamePackage(productId)) return;
        boolean oneTimePuchase;
        if (tag != 2) {
            if (AppUtils.isKnownSku(productId)) {
                // Known lifetime ids read their uploaded flag from the matching lifetime node,
                // unlock ids from the subscription offer node, and everything else from the
                // courseId-0 row of that product.
                oneTimePuchase = AppUtils.isOneSubscription(productId) ? getLifetimeGroup().marked : getLifetimeStatus().marked;
            } else if (AppUtils.getUnlockProductIds().contains(productId)) {
                oneTimePuchase = getSubscriptionOffer().marked;
            } else {
                PurchaseRecord2 purchase2 = null;
                FavoritesDatabase db = FavoritesDatabase.getUserDataDatabase(contextRef.get());
                if (db != null) {
                    Cursor c = db.runQuery("Select * from " + userDataTable + " where courseId = " + "0 " + " and productId = '" + productId + "'");
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            purchase2 = readPurchase(c);
                        }
                        c.close();
                    }
                }
                purchase2 = purchase2 == null ? new PurchaseRecord2() : purchase2;
                oneTimePuchase = purchase2.isUploaded;
            }
        } else {
            oneTimePuchase = true;
        }
        if (tag == 2 || (tag == 1 && !oneTimePuchase)) {
            if (contextRef.get() != null && contextRef.get().getPackageName() != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("packageName", contextRef.get().getPackageName());
                map.put("productId", productId);
                map.put("orderId", orderId);
                map.put("purchaseToken", purchaseToken);
                int courseId = -1;
                if (data != null && data.getOfferDetails() != null && data.getOfferDetails().payload != null) {
                    courseId = AppUtils.parseCourseCode(data.getOfferDetails().payload);
                }
                // A course code parsed from the offer payload wins. Otherwise one-course and
                // unlock products report the current mapped course and all others report 0.
                if (courseId != -1) {
                    map.put("courseId", courseId);
                } else {
                    int targetCourse = 0;
                    if (AppUtils.isOneSubscription(productId) || AppUtils.isOneSubscriptionId(productId) || AppUtils.getUnlockProductIds().contains(productId)) {
                        targetCourse = AppUtils.getMappedCourseCode(contextRef.get());
                    }
                    map.put("courseId", targetCourse);
                }

                // Failure and completion are handled by the listener objects created here, the
                // completion one carrying the product id.
                Activities.getInstance().getCallable("purchaseNotificationClientAndroid_V4").call(map).addOnFailureListener(new FailureDispatcher2(SubscriptionManager.this, (byte) 8)).addOnCompleteListener(new TaskCompleteCallback(SubscriptionManager.this, productId, (byte) 9));
            }
        } else {
            subscribeToFirestoreStatus();

        }

    }


    /**
     * Maps a discount percentage to a lifetime product id. With the flag set, 10 to 70 in steps of
     * 10 have variants; without it, only 30 and 50 do. Any other value, e.g. 25, returns the base
     * id.
     */
    public static String getLifetimeProductId(int discount, boolean isFrenchAccess) {
        String key;
        if (isFrenchAccess) {
            switch (discount) {
                case 10:
                    key = "com.fel.one.premium.lifetime.10off";
                    break;
                case 20:
                    key = "com.fel.one.premium.lifetime.20off";
                    break;
                case 30:
                    key = "com.fel.one.premium.lifetime.30off";
                    break;
                case 40:
                    key = "com.fel.one.premium.lifetime.40off";
                    break;
                case 50:
                    key = "com.fel.one.premium.lifetime.50off";
                    break;
                case 60:
                    key = "com.fel.one.premium.lifetime.60off";
                    break;
                case 70:
                    key = "com.fel.one.premium.lifetime.70off";
                    break;
                default:
                    key = "com.fel.one.premium.lifetime";
            }
        } else {
            switch (discount) {
                case 30:
                    key = "com.fel.premium.lifetime.30off";
                    break;
                case 50:
                    key = "com.fel.premium.lifetime.50off";
                    break;
                default:
                    key = "com.fel.premium.lifetime";
            }
        }
        return key;
    }

    /**
     * Maps a discount percentage to the plan key that getSubscriptionPlan understands: 40 gives
     * "m12d40", while any value outside 10 to 70 in steps of 10, e.g. 25 or 0, gives the plain
     * annual key "m12".
     */
    public static String getDiscountSku(int discount) {
        String key;
        switch (discount) {
            case 10:
                key = "m12d10";
                break;
            case 20:
                key = "m12d20";
                break;
            case 30:
                key = "m12d30";
                break;
            case 40:
                key = "m12d40";
                break;
            case 50:
                key = "m12d50";
                break;
            case 60:
                key = "m12d60";
                break;
            case 70:
                key = "m12d70";
                break;
            default:
                key = "m12";
        }
        return key;
    }

}
