/*
 * Keeps a signed-in user's learning data in step between the device and a remote tree rooted at
 * "v1/users/<uid>", plus a Firestore profile document. Static methods each push or read one kind
 * of value (current course, country, course progress, hint counts, settings, subscription price,
 * daily stats) once a signed-in user is present, most of them also requiring
 * AppUtils.isSyncAllowed. Instance methods drive sign-in: handleSignIn routes either to
 * migrateLocalUserData, which may call importLocalUserData to copy old local databases, or to a
 * DelegatingHandler on the "is/cc" node. Incremental reads pass a stored per-key timestamp plus
 * one on the "ed" child. The static pendingUploads set keeps uploadEarnings from sending the same
 * tag twice at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Static upload helpers here need only a Context, while the sign-in methods are instance methods
 * that read syncCallbackHolder. syncLanguageStatsUser creates fresh instances just to call
 * uploadEarnings, which works because the duplicate guard that method relies on, pendingUploads,
 * is static and so shared by every instance.
 */
public final class CloudSyncHelper {
    /** The shared helper; callers of the static uploads read it first. */
    public static final CloudSyncHelper instance = new CloudSyncHelper();


    /**
     * Holds tags of earnings uploads already started: "fl" for flowers, or a bee tag built from
     * course and state. uploadEarnings adds a tag inside a block synchronized on this set and
     * skips a value while its tag is present; the tag is then handed to RewardCompletionListener.
     */
    public static final Set pendingUploads = Collections.synchronizedSet(new HashSet());
    // The helper's shared lock (the settings screens take it before an upload).
    public static final Object lock = new Object();


    /**
     * Optional; when set and its listener is non-null, the listener is cast to AppRestartTask and
     * restartApp(false) is called, both when handleSignIn sees user state 0 and after
     * importLocalUserData finishes for a logged-in user. A null holder or a null listener means no
     * restart.
     */
    public DismissCallback syncCallbackHolder;


    /**
     * Loads the daily and summary snapshots changed since the last stored
     * timestamps and then refreshes the streak data.
     *
     * <p>Does nothing unless {@code context} is a {@link BaseAuthActivity}
     * with a signed-in user.
     */
    public static void syncDailyStats(Context context) {
        // The type check comes before the cast below, so any Context that is not a
        // BaseAuthActivity returns quietly here instead of throwing ClassCastException.
        if (!(context instanceof BaseAuthActivity)) return;

        AppPreferences.getCnlTimestamp(context, "d");
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();
        if (user == null) return;

        FirebaseDatabase app = FirebaseDatabase.a();
        int courseID = AppUtils.getCurrentCourseCode(context);

        // The daily timestamp is stored per course: course 3 uses key "ds_d_3", so each course
        // keeps its own starting point and switching courses does not reuse another course's
        // value.
        String courseKey = "ds_d_" + courseID;
        long cnlValueDaily = AppPreferences.getCnlTimestamp(context, courseKey);

        // Daily snapshots of the current course newer than the stored timestamp
        DailyStatsListener progressListener = new DailyStatsListener();
        // These fields are filled in before the listener is handed to the chain on the next
        // statement, so it carries the course ID and the timestamp this read started from.
        progressListener.context = context;
        progressListener.timestamp = cnlValueDaily;
        progressListener.courseId = courseID;
        // Path v1/users/<uid>/an/ds/d/<courseID>, filtered on "ed" from the stored value plus one;
        // with a stored 1000 the chain gets 1001, so an entry stamped exactly 1000 is not asked
        // for again.
        app.c("v1").O("users")
                .O(AppUtils.getUserUid(context, user))
                .O("an").O("ds").O("d").O(String.valueOf(courseID))
                .z("ed")
                .G(cnlValueDaily + 1)
                .l(progressListener);

        // Summary snapshots newer than the stored timestamp
        long cnlValueSummary = AppPreferences.getCnlTimestamp(context, "ds_s");
        // Same pattern for the summary node an/ds/s, which has no course segment and uses the
        // shared key "ds_s"; TimeArgs receives the context, the stored timestamp and the tag 6.
        app.c("v1").O("users").O(AppUtils.getUserUid(context, user))
                .O("an").O("ds").O("s")
                .z("ed")
                .G(cnlValueSummary + 1)
                .l(new TimeArgs(context, cnlValueSummary, (byte) 6));

        // The streak load is set up in the same call, right after both reads are issued, without
        // waiting on either listener.
        StreakManager streakManager = new StreakManager((byte) 19);
        streakManager.loadStreak(context, new StreakLoadCallback(streakManager, context, (byte) 0));
    }

    /**
     * Takes the user from FirebaseAuth.getInstance() rather than from the activity, so no
     * BaseAuthActivity cast is needed here; with no user it returns before touching Firestore.
     */
    public static void loadCloudProfile(BaseActivity activity) {
        AccountUser user = FirebaseAuth.getInstance().d();
        if (user == null) return;

        // The chain uses "app", "c_v1", "u" and the user UID, the same strings
        // uploadSubscriptionPrice writes to; ProfileLoadCompleteListener gets the activity and tag
        // 1 for the completed task.
        FirebaseFirestore.b().a("app")
                .h("c_v1")
                .b("u")
                .h(AppUtils.getUserUid(activity, user))
                .c()
                .addOnCompleteListener(new ProfileLoadCompleteListener(activity, (byte) 1));
    }

    /**
     * Casts context without a type check, so it must be a BaseAuthActivity. Unlike most uploads
     * here it tests isUserLoggedIn instead of isSyncAllowed before writing.
     */
    public static void uploadCurrentCourse(Context context, int code) {
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();
        if (user == null || !AppUtils.isUserLoggedIn(context)) {
            return;
        }

        FirebaseDatabase app = FirebaseDatabase.a();
        DatabaseReference languageCollection = app.c("v1")
                .O("users")
                .O(AppUtils.getUserUid(context, user))
                .O("is").O("cc");
        // Both keys sit in one map under v1/users/<uid>/is/cc and go out in a single Q call; code
        // 5 gives "/tr/id/" mapped to 5 next to a "/tr/ed/" stamp.
        Map<String, Object> updates = new HashMap<>();
        updates.put("/tr/id/", code);
        updates.put("/tr/ed/", ServerValue.a);
        languageCollection.Q(updates)
                .addOnCompleteListener(
                        new TaskCompleteHandler2(app, context, user, (byte) 4)
                );
    }

    /**
     * The local hint counters are zeroed below whatever happens remotely, so a signed-out user, or
     * one with sync not allowed, still has both free-hint values set to 0 on this device.
     */
    public static void resetFreeHints(Context context) {
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();

        if (user != null && AppUtils.isSyncAllowed(context)) {
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(context, user))
                    .O("bo").O("fh");

            // Keys "/1/" and "/2/" use the same two type numbers that uploadHintCounts uses for
            // flower and bee hints.
            Map<String, Object> data = new HashMap<>();
            data.put("/1/", 0);
            data.put("/2/", 0);

            // Only a success listener with tag 7 is attached, and the local reset below runs
            // without waiting for it.
            collection.Q(data).addOnSuccessListener(
                    new TaskResultHandler(context, (byte) 7)
            );
        }

        // Set local hint data to 0
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("free_hints_values_1", 0);
                editor.putInt("free_hints_values_2", 0);
                editor.apply();
            }
        }
    }

    /**
     * Acts only when sync is not allowed; with sync allowed it returns without closing anything or
     * touching preferences. In the acting case it closes the three database helpers and nulls two
     * static instances before the stored user IDs change.
     */
    public static void switchLocalUser(BaseActivity activity, String userID) {
        boolean z = AppUtils.isSyncAllowed(activity);

        if (!z) {
            // getInstance is called and its result discarded before closeAll, so closing happens
            // on whatever helper that call leaves in place.
            ProgressDatabaseHelper.getInstance(activity).getClass();
            ProgressDatabaseHelper.closeAll();

            DatabaseHelper.getInstance(activity).getClass();
            AbstractDatabaseHelper helper = DatabaseHelper.instance;
            if (helper != null) {
                helper.close();
                DatabaseHelper.instance = null;
            }

            DashboardDbHelper.getInstance(activity).getClass();
            AbstractDatabaseHelper helper2 = DashboardDbHelper.instance;
            if (helper2 != null) {
                helper2.close();
                DashboardDbHelper.instance = null;
            }

            // Current user ID and data user ID are both set to the same userID.
            AppPreferences.setCurrentUserId(activity, userID);

            AppPreferences.setDataUserId(activity, userID);
            SharedPreferences preferences = activity.getSharedPreferences("languages_preferences", 0);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    // The key is built from getCurrentUserId after setCurrentUserId has run above,
                    // so the access flag is stored under the ID just written.
                    editor.putBoolean(
                            "user_access_" + AppPreferences.getCurrentUserId(activity),
                            true);
                    editor.apply();
                }
            }
        }


    }

    /**
     * Casts context unchecked, so it must be a BaseAuthActivity; the write happens only with a
     * signed-in user and sync allowed.
     */
    public static void uploadCountry(Context context, String country, String segments) {
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();
        if (user != null && AppUtils.isSyncAllowed(context)) {
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(context, user))
                    .O("cg");

            Map<String, Object> data = new HashMap<>();
            // A null country leaves "/ct/country/" out of the map, while segments is put under
            // "/ct/ip/" unconditionally, even when null, next to a "/ct/ed/" stamp.
            if (country != null) {
                data.put("/ct/country/", country);
            }
            data.put("/ct/ip/", segments);
            data.put("/ct/ed/", ServerValue.a);
            collection.Q(data);
        }
    }

    /**
     * NaN and infinities are logged and rejected first. Zero or negative progress then returns
     * silently, so only a positive finite value is ever sent.
     */
    public static void uploadCourseProgress(BaseActivity baseActivity, int courseID, int currentLevel, float totalProgress) {
        if (Float.isNaN(totalProgress) || Float.isInfinite(totalProgress)) {
            Log.e("uploadCourseProgress", "Invalid totalProgress value: " + totalProgress);
            return;
        }

        if (totalProgress > 0 && AppUtils.isSyncAllowed(baseActivity)) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(3);
            // Unchecked cast: baseActivity must be a BaseAuthActivity or this throws.
            AccountUser user = ((BaseAuthActivity) baseActivity).getSignedInUser();
            if (user != null) {
                FirebaseDatabase databaseRoot = FirebaseDatabase.a();
                DatabaseReference collectionReference = databaseRoot.c("v1")
                        .O("users")
                        .O(AppUtils.getUserUid(baseActivity, user))
                        .O("is").O("cp");
                // The key joins course and level with "_": course 7, level 3 gives "7_3", so the
                // map holds "/7_3/ed/" and a progress key that Analytics.concat builds from "/",
                // "7_3" and "/pr/". Writes go to is/cp, the node syncUserCourseFilter reads back.
                String key = courseID + "_" + currentLevel;
                Map<String, Object> data = new HashMap<>();
                data.put(Analytics.concat("/", key, "/pr/"), totalProgress);
                data.put("/" + key + "/ed/", ServerValue.a);
                collectionReference.Q(data);
            }

        }
    }

    /**
     * Gets the user from FirebaseAuth, so no cast is needed. The price starts at 20000, may be
     * replaced from the "Subscription" remote-config JSON, and is then raised to at least 20000
     * before being written both to Firestore and to local preferences.
     */
    public static void uploadSubscriptionPrice(BaseActivity baseActivity) {
        AccountUser user = FirebaseAuth.getInstance().d();
        if (user == null) return;

        String subscriptionJson = AppPreferences.getRemoteConfigJson(baseActivity, "Subscription");
        int subsFlowerPrice = 20000;
        if (subscriptionJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(subscriptionJson);
                // isNull is true for an absent key and for a JSON null, so either keeps 20000; a
                // non-numeric value makes getInt throw JSONException, which also leaves the
                // default.
                if (!jsonObject.isNull("subs_flower_price")) {
                    subsFlowerPrice = jsonObject.getInt("subs_flower_price");
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
        // Floor at 20000: a configured 15000 becomes 20000, while 25000 stays 25000.
        subsFlowerPrice = Math.max(subsFlowerPrice, 20000);

        //Change profile values on firebase
        FirebaseFirestore languagesProfile = FirebaseFirestore.b();
        // The value is nested as {"profile": {"subs_flower_price": price}} in the map passed for
        // the user document at app/c_v1/u/<uid>.
        Map<String, Object> profileData = new HashMap<>();
        profileData.put("subs_flower_price", subsFlowerPrice);
        Map<String, Object> usersData = new HashMap<>();
        usersData.put("profile", profileData);
        languagesProfile.a("app").h("c_v1").b("u").h(AppUtils.getUserUid(baseActivity, user))
                .d(usersData, no6.c);

        // The same clamped price is kept locally under "flowers_subscription_price", so device and
        // profile hold one value.
        SharedPreferences preferences = baseActivity.getSharedPreferences("languages_preferences", 0);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("flowers_subscription_price", subsFlowerPrice);
                editor.apply();
            }
        }
    }

    /**
     * Parameter order is flower count, context, bee count. Casts context unchecked and returns
     * unless a signed-in user exists and sync is allowed.
     */
    public static void uploadHintCounts(int flower, Context context, int bee) {
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();
        if (user == null || !AppUtils.isSyncAllowed(context)) return;

        FirebaseDatabase app = FirebaseDatabase.a();
        // i = 0 handles type 1 with the flower count and i = 1 handles type 2 with the bee count.
        // Only a zero count is skipped: flower 3 and bee 0 send one update for type 1, while a
        // negative count is still sent.
        for (int i = 0; i < 2; i++) {
            if ((i == 0 && flower == 0) ||
                    (i == 1 && bee == 0)) {
                continue;
            }
            int type = 0;
            int hintNumber = 0;
            if (i == 0) {
                type = 1;
                hintNumber = flower;
            } else {
                type = 2;
                hintNumber = bee;
            }

            AppPreferences.getHintCount(context, type);
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(context, user))
                    .O("bo").O("hi");
            Map<String, Object> updates = new HashMap<>();
            updates.put(type + "/",
                    ServerValue.a(hintNumber)
            );

            int finalType = type;
            int finalHintNumber = hintNumber;
            // Each type gets its own Q call on v1/users/<uid>/bo/hi with key "1/" or "2/", and its
            // own HintListener holding that type and count.
            collection.Q(updates)
                    .addOnCompleteListener(
                            new HintListener(finalType, context, finalHintNumber)
                    );
        }
    }

    /**
     * Returns unless context is a BaseAuthActivity with a signed-in user and sync allowed. All
     * keys go under v1/users/<uid>/cg, with the shape chosen by category.
     */
    public static void uploadSetting(Context context, String category, int subCategory, int hintType, Object value) {
        if (!(context instanceof BaseAuthActivity)) return;

        BaseAuthActivity authActivity = (BaseAuthActivity) context;
        AccountUser user = authActivity.getSignedInUser();
        if (user == null || !AppUtils.isSyncAllowed(context)) return;

        int courseID = AppUtils.getCurrentCourseCode(context);
        FirebaseDatabase app = FirebaseDatabase.a();
        DatabaseReference collection = app.c("v1")
                .O("users")
                .O(AppUtils.getUserUid(context, user))
                .O("cg");

        Map<String, Object> updates = new HashMap<>();
        // category must not be null, since a switch on a null String throws NullPointerException.
        // The map is sent even when a branch adds nothing.
        switch (category) {
            // Sub-category 0 gets a path from ExceptionFactory.buildPath ending in "/f/"; any
            // other appends "<subCategory>/<hintType>/" to QueryBuilder.startPath, so sub-category
            // 2 with hint type 1 ends in "2/1/".
            case "ir":
                if (subCategory == 0) {
                    updates.put(ExceptionFactory.buildPath(courseID, "/", category, "/", "/f/"), value);
                } else {
                    updates.put(QueryBuilder.startPath(courseID, "/", category, "/", "/").append(subCategory).append("/").append(hintType).append("/").toString(), value);

                }
                updates.put(Analytics.concat("/", category, "/ed/"), ServerValue.a);
                break;
            case "t":
                // Only an int[] is written, as a list under "/go/<course>/t/" (course 4 gives
                // "/go/4/t/"); any other value type leaves the map empty.
                if (value instanceof int[]) {
                    updates.put("/go/" + AppUtils.getCurrentCourseCode(context) + "/" + category + "/", ArrayUtils.toList((int[]) value));
                    updates.put("/go/ed/", ServerValue.a);

                }
                break;
            case "rs":
                // "rs" takes any value type under "/go/<course>/rs/" with the shared "/go/ed/"
                // stamp.
                updates.put("/go/" + AppUtils.getCurrentCourseCode(context) + "/" + category + "/", value);
                updates.put("/go/ed/", ServerValue.a);
                break;
            // Although default precedes the "ga" group and the later labels, Java matches those
            // labels directly, so default only receives categories not listed anywhere in this
            // switch.
            default:
                // equalsIgnoreCase also routes "SR" or "Sr" here. Sub-categories 2 and 3 get a
                // per-course path ending in "<sub>/st/"; any other sub-category writes the shared
                // "/sr/st/".
                if (category.equalsIgnoreCase("sr")) {
                    if (subCategory == 2 || subCategory == 3){
                        updates.put(QueryBuilder.startPath(courseID, "/", category, "/", "/").append(subCategory).append("/st/").toString(), value);
                    }else {
                        updates.put("/" + category + "/st/", value);

                    }
                } else {
                    // The (int) cast unboxes, so any other category landing here must pass an
                    // Integer; another type throws ClassCastException and a null throws
                    // NullPointerException. migrateLocalUserData sends "ua" through this path.
                    updates.put(Analytics.concat("/", category, "/st/"), (int) value);

                }
                updates.put(Analytics.concat("/", category, "/ed/"), ServerValue.a);
                break;
            // Writes only when value is a List, using a key built from "/cg/", the category and
            // "/", plus a "/cg/ed/" stamp.
            case "ga":
                if (value instanceof List) {
                    updates.put(Analytics.concat("/cg/", category, "/"), value);
                    updates.put("/cg/ed/", ServerValue.a);
                }
                break;

            // These categories share one per-course path from ExceptionFactory.buildPath ending in
            // "/st/", while the stamp stays category-wide, for example "/kb/ed/" for "kb".
            case "go":
            case "sf":
            case "sm":
            case "kb":
            case "js":
            case "la":
            case "tr":
                updates.put(ExceptionFactory.buildPath(courseID, "/", category, "/", "/st/"), value);
                updates.put("/" + category + "/ed/", ServerValue.a);
                break;
        }
        updates.toString();

        // TaskCompletionHandler2 receives the value, context, reference and category, tying the
        // completed task to this exact setting.
        collection.Q(updates).addOnCompleteListener(
                new TaskCompletionHandler2(value, context, collection, category)
        );
    }

    /**
     * Unchecked cast: activity must be a BaseAuthActivity. Reads is/cp, the node
     * uploadCourseProgress writes, filtered on "ed" from the stored "cp" timestamp plus one;
     * TimeArgs gets this helper, the activity and that timestamp.
     */
    public void syncUserCourseFilter(BaseActivity activity) {
        AccountUser user = ((BaseAuthActivity) activity).getSignedInUser();
        if (user != null) {
            long cnlValue = AppPreferences.getCnlTimestamp(activity, "cp");
            FirebaseDatabase app = FirebaseDatabase.a();
            app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, user))
                    .O("is").O("cp")
                    .z("ed")
                    .G(cnlValue + 1)
                    .l(new TimeArgs(this, activity, cnlValue));
        }
    }

    /**
     * Post-sign-in sync for a given statsType: hooks listeners on the referral, ex, ea and bo
     * nodes, pushes local hint and earnings totals, reads cg settings since the stored "cg"
     * timestamp and stamps two an keys. It then finishes through syncAfterSignIn for types 2 and
     * 4, or through the course-filter and daily-stats reads for other types except 1. Each remote
     * block re-checks the signed-in user on its own.
     */
    public void syncLanguageStatsUser(BaseActivity activity, int statsType) {
        ReferralManager referralManager = new ReferralManager();
        AccountUser referralUser = ((BaseAuthActivity) activity).getSignedInUser();
        if (referralUser != null) {
            DatabaseReference referralRef = FirebaseDatabase.a().c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, referralUser))
                    .O("cg").O("rf");
            referralRef.n(new ReferralListener(referralManager, activity, referralRef));
        }

        // Types 2 and 4 take the syncAfterSignIn branch at the end; type 3 takes the other branch,
        // and type 1 takes neither.
        boolean isUserNotNewlyInstalled = statsType == 4 || statsType == 2;


        AccountUser user1 = ((BaseAuthActivity) activity).getSignedInUser();
        if (user1 != null) {
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, user1));

            // For each of ex, ea and bo a single listener object is passed to both A and n on that
            // node.
            UserNodeListener appHelper = new UserNodeListener(
                    isUserNotNewlyInstalled, activity
            );
            collection
                    .O("ex")
                    .A(appHelper);
            collection
                    .O("ex")
                    .n(appHelper);

            PurchaseClickListener purchaseClickListener = new PurchaseClickListener(activity, (byte) 5);
            collection
                    .O("ea")
                    .A(purchaseClickListener);
            collection
                    .O("ea")
                    .n(purchaseClickListener);

            ExitOrResetHandler exitOrResetHandler = new ExitOrResetHandler(activity);
            collection
                    .O("bo")
                    .A(exitOrResetHandler);
            collection
                    .O("bo")
                    .n(exitOrResetHandler);
        }

        int beeNumber;
        int flowerTemp = AppPreferences.getHintCount(activity, 1);
        beeNumber = AppPreferences.getHintCount(activity, 2);

        // Hints are pushed only when at least one count is non-zero; uploadHintCounts then skips
        // the zero type on its own. The instanceof check matters because that method casts the
        // context.
        if (flowerTemp != 0 || beeNumber != 0) {
            if (activity instanceof BaseAuthActivity) {
                uploadHintCounts(flowerTemp, activity, beeNumber);
            }
        }

        // totalFlower is really the state-1 bee count for the current course, and it is passed as
        // the bee value next to the global flower total.
        int totalFlowerNum = AppPreferences.getFlowers(activity);
        int totalFlower = AppPreferences.getBeeCount(
                AppUtils.getCurrentCourseCode(activity), activity, 1);
        int totalBeeNum = AppPreferences.getBeeCount(
                AppUtils.getCurrentCourseCode(activity), activity, 2);
        int totalHintsBeeNum = AppPreferences.getBeeCount(
                AppUtils.getCurrentCourseCode(activity), activity, 3);

        // A fresh helper per call is enough, since pendingUploads is static. The state-1 call
        // always runs for a BaseAuthActivity; states 2 and 3 run only when their bee count is
        // non-zero and pass 0 as the flower value, so uploadEarnings skips the flower part.
        if (activity instanceof BaseAuthActivity) {
            new CloudSyncHelper().uploadEarnings(
                    activity,
                    AppUtils.getCurrentCourseCode(activity), 1,
                    totalFlowerNum, totalFlower);
        }
        if (totalBeeNum != 0) {
            new CloudSyncHelper().uploadEarnings(
                    activity,
                    AppUtils.getCurrentCourseCode(activity), 2,
                    0, totalBeeNum);
        }
        if (totalHintsBeeNum != 0) {
            new CloudSyncHelper().uploadEarnings(
                    activity,
                    AppUtils.getCurrentCourseCode(activity), 3,
                    0, totalHintsBeeNum);
        }

        AccountUser user2 = ((BaseAuthActivity) activity).getSignedInUser();
        if (user2 != null) {
            int courseID = AppUtils.getCurrentCourseCode(activity);
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, user2))
                    .O("cg");
            // Settings and course ID are taken now and handed to CourseProgressStore together with
            // the stored "cg" timestamp used in the read.
            KdSettings settings = AppPreferences.getSettings(activity);
            long cnlValue = AppPreferences.getCnlTimestamp(activity, "cg");
            collection.z("ed").G(cnlValue + 1)
                    .l(new CourseProgressStore(this, activity, cnlValue, settings, courseID));

        }

        AccountUser freeUser = ((BaseAuthActivity) activity).getSignedInUser();
        if (freeUser != null) {
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collection = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, freeUser))
                    .O("an");

            // "/ls/" and "/pl/an/" under an both get ServerValue.a in one map.
            Map<String, Object> data = new HashMap<>();
            data.put("/ls/", ServerValue.a);
            data.put("/pl/an/", ServerValue.a);
            collection.Q(data);
        }


        // Bee-sync flags for states 1 to 3 of the current course are cleared before
        // syncAfterSignIn, which gets the stored sync state as its user argument and statsType as
        // e.
        if (isUserNotNewlyInstalled) {
            int courseID = AppUtils.getCurrentCourseCode(activity);
            AppPreferences.setBeesSynced(activity, courseID, 1,false);
            AppPreferences.setBeesSynced(activity, courseID, 2,false);
            AppPreferences.setBeesSynced(activity, courseID, 3,false);

            syncAfterSignIn(AppPreferences.getSyncState(activity), statsType, activity);

        } else if (statsType != 1) {
            syncUserCourseFilter(activity);
            syncDailyStats(activity);
        }
    }

    /**
     * If languages_user_data.db exists and isUserNewlyInstalled is true, notification counters are
     * reset and importLocalUserData copies the old data in. If it exists otherwise, the user is
     * switched, a stored age re-uploaded, three timestamps zeroed and syncCourses run. If it is
     * missing, only switchLocalUser runs. Afterwards a newly installed user uploads the
     * subscription price; any other user loads the cloud profile. An exception anywhere stops the
     * remaining steps silently.
     */
    public void migrateLocalUserData(int statsType, BaseActivity activity,
                                        String userID,
                                        boolean isUserNewlyInstalled) {
        try {
            // getParent of any database path gives the app's database directory without needing a
            // database named "A" to exist; java.io.File collapses the doubled slash.
            String databasePath = activity.getDatabasePath("A").getParent();
            File file = new File(databasePath + "//languages_user_data.db");
            if (file.exists()) { //If user data database exist
                if (isUserNewlyInstalled) { //Upload local user data to firebase
                    AppPreferences.setFirstNotificationCount(activity, 0);
                    AppPreferences.setSecondNotificationCount(activity, 0);
                    AppPreferences.setThirdNotificationCount(activity, 0);
                    SharedPreferences preferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            editor.putInt("pref_notification_earning_ins_share", 0);
                            editor.apply();
                        }
                    }

                    ProgressDatabaseHelper.getInstance(activity);

                    importLocalUserData(statsType, activity, userID);
                } else {
                    // Types 1 and 4 clear the new-user flag before switching to the user's
                    // existing local data.
                    if (statsType == 1 || statsType == 4) {
                        AppUtils.setNewUserFlag(activity, false);
                    }
                    switchLocalUser(activity, userID);

                    SharedPreferences preferences = AppPreferences.getPreferences(activity);
                    // Age is read from preferences; only a value above 0 is re-sent, through
                    // uploadSetting's default branch under "ua".
                    int userAgeInt = preferences != null ? preferences.getInt("user_age", 0) : 0;
                    if (userAgeInt > 0) {
                        SharedPreferences preferences1 = AppPreferences.getPreferences(activity);
                        int userAge = preferences1 != null ? preferences1.getInt("user_age", 0) : 0;
                        uploadSetting(activity, "ua", 0, 0, userAge);
                    }

                    // With the main, "ac" and "tr" timestamps at 0, any read that passes the
                    // stored value plus one starts from 1.
                    AppPreferences.setMainCnlTimestamp(activity, 0);
                    AppPreferences.setCnlTimestamp(
                            activity, "ac", 0);
                    AppPreferences.setCnlTimestamp(
                            activity, "tr", 0);
                    syncCourses(activity, statsType);
                }
            } else {
                switchLocalUser(activity, userID);
            }
            if (isUserNewlyInstalled) {
                uploadSubscriptionPrice(activity); // Upload subscription data to cloud
            } else {

                loadCloudProfile(activity); // Load profile
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * user is the stored sync state and e is statsType. The course-filter read always runs, e = 4
     * skips the daily-stats read, and challenge words download only when shouldSyncChallengeWords
     * allows for the current course.
     */
    public void syncAfterSignIn(int user, int e, BaseActivity activity) {
        int currentCourseID = AppUtils.getCurrentCourseCode(activity);
        syncUserCourseFilter(activity); // For level progress

        if (e != 4) {
            syncDailyStats(activity); // For durations
        }
        // sync challenge word
        if (AppUtils.shouldSyncChallengeWords(activity,
                currentCourseID)) {
            new ChallengeWords((byte) 20, false).downloadChallengeWords(activity,
                    AppUtils.getCurrentCourseCode(activity));
        }
        // For challenge word progress
        SyncController controller = new SyncController();
        SyncFinishListener listener = new SyncFinishListener(
                currentCourseID, e, activity
        );
        // A new callback with tag 4 is made only if the controller has none; the listener becomes
        // its target either way, and start receives the course, user and 2.
        if (controller.callback == null) {
            controller.callback = new CallbackAdapter2((byte) 4);
        }
        controller.callback.target = listener;
        controller.start(activity, currentCourseID, user, 2);
    }

    /**
     * User state 0 skips all sync and only triggers the restart through syncCallbackHolder.
     * Otherwise, with a signed-in user, either old data is migrated as newly installed, or the
     * is/cc node, ordered by key, goes to a DelegatingHandler carrying statsType. With a non-zero
     * state and no signed-in user nothing happens.
     */
    public void handleSignIn(BaseActivity activity, boolean a2,
                                      int statsType) {
        int isNewUser = AppUtils.getUserState(activity);

        if (isNewUser != 0) {

            AccountUser user = ((BaseAuthActivity) activity).getSignedInUser();
            if (user != null) {
                AppUtils.getUserUid(activity, user);

                boolean needToUploadOldUserData = a2;
                // The stored flag is read only when a2 is false and hasOldAppData is true; missing
                // preferences count as false.
                if (!needToUploadOldUserData && AppUtils.hasOldAppData(activity)) {
                    SharedPreferences preferences = AppPreferences.getPreferences(activity);
                    needToUploadOldUserData = preferences != null ? preferences.getBoolean("need_to_upload_old_app_data", false) : false;
                }
                if (needToUploadOldUserData) {
                    migrateLocalUserData(statsType, activity,
                            AppUtils.getUserUid(activity, user), true);
                    return;
                }

                // Sync user data with Firebase
                FirebaseDatabase app = FirebaseDatabase.a();
                kt collectionReference = app.c("v1").O("users")
                        .O(AppUtils.getUserUid(activity, user))
                        .O("is").O("cc");

                // DelegatingHandler gets statsType, this helper, the activity and the user, so the
                // reply to the is/cc read can continue the flow from there.
                DelegatingHandler listener = new DelegatingHandler(
                        statsType, this, activity, user
                );

                // Copy of the query ordered by key
                kt query = ((DatabaseReference) collectionReference).orderByKey();
                query.l(listener);

                return;
            }
        } else {
            // Handle the scenario where isNewUser == 0
            if (syncCallbackHolder != null) {
                AppRestartTask appRestartTask = (AppRestartTask) syncCallbackHolder.listener;
                if (appRestartTask != null) {
                    appRestartTask.restartApp(false);
                }
            }
        }
    }

    /**
     * Copies rows from three attached old databases into the current progress, main and dashboard
     * databases, each copy in its own transaction. It then restores settings, merges or uploads
     * flowers, bees and hints, marks courses, uploads settings, syncs courses and moves challenge
     * progress to userID. Settings and course ID are taken before switchLocalUser and written back
     * later.
     */
    public void importLocalUserData(int statsType, BaseActivity activity, String userID) {
        UserSettings settings = AppPreferences.getSettings(activity);
        int courseID = AppUtils.getCurrentCourseCode(activity);

        switchLocalUser(activity, userID);
        // Only the first copy block sets this flag, and it alone decides at the end whether
        // "need_to_upload_old_app_data" is cleared.
        boolean importFailed = false;
        AbstractDatabaseHelper helper = null;
        helper = ProgressDatabaseHelper.getInstance(activity);
        if (helper != null) {
            try {
                //Attach the user's local database, Transfer the user data to the new database
                helper.attachDatabase(activity,
                        "languages_user_data");
                helper.database.beginTransaction();
                // SELECT * maps columns by position, so each copy needs the same column count and
                // order in both tables. If any statement throws, including on a duplicate key,
                // setTransactionSuccessful is skipped. Every copy and delete in this block then
                // rolls back, and the exception is logged.
                helper.execSql(
                        "INSERT INTO Notifications SELECT * FROM languages_user_data.Notifications");
                helper.execSql(
                        "INSERT INTO alphabetWordsState SELECT * FROM languages_user_data.alphabetWordsState");
                helper.execSql(
                        "INSERT INTO alphabetWrongExceptions SELECT * FROM languages_user_data.alphabetWrongExceptions");
                helper.execSql(
                        "INSERT INTO progressAbc SELECT * FROM languages_user_data.progressAbc");
                helper.execSql(
                        "INSERT INTO progressWords SELECT * FROM languages_user_data.progressWords");
                helper.execSql(
                        "INSERT INTO progressPhrases SELECT * FROM languages_user_data.progressPhrases");
                helper.execSql(
                        "INSERT INTO earnings SELECT * FROM languages_user_data.earnings");
                helper.execSql(
                        "INSERT INTO hints SELECT * FROM languages_user_data.hints");

                helper.execSql(
                        "INSERT INTO Courses SELECT * FROM languages_user_data.Courses");

                helper.execSql(
                        "DELETE FROM languages_user_data.alphabetWordsState");
                helper.execSql(
                        "DELETE FROM languages_user_data.alphabetWrongExceptions");
                helper.execSql(
                        "DELETE FROM languages_user_data.progressAbc");
                helper.execSql(
                        "DELETE FROM languages_user_data.progressWords");
                helper.execSql(
                        "DELETE FROM languages_user_data.progressPhrases");
                helper.execSql(
                        "DELETE FROM languages_user_data.earnings");
                helper.execSql(
                        "DELETE FROM languages_user_data.hints");
                // Course rows for the current course remain in the source: with courseID 12, only
                // rows whose LanguageID is not 12 are deleted.
                helper.execSql(
                        "DELETE FROM languages_user_data.Courses where LanguageID != " + courseID);

                // Marking success only after every copy and delete lets endTransaction commit them
                // together; detach runs only on this path.
                helper.database.setTransactionSuccessful();
                helper.detachDatabase(activity,
                        "languages_user_data");
            } catch (Exception e) {
                importFailed = true;
                AppUtils.logException(e);
            } finally {
                // endTransaction commits when setTransactionSuccessful ran and rolls back
                // otherwise; the inTransaction check avoids ending a transaction that never began,
                // as when attachDatabase throws.
                if (helper.database.inTransaction()) {
                    helper.database.endTransaction();
                }
            }
        }// end of if h != null

        // D-languages_user_data
        helper = DatabaseHelper.getInstance(activity);

        // Each table is copied and then cleared before the next one, all in one transaction, so a
        // failure on any later table rolls back the earlier pairs as well.
        if (helper != null) {
            try {
                helper.attachDatabase(activity,
                        "D_languages_user_data");
                helper.database.beginTransaction();

                helper.execSql(
                        "INSERT INTO streakShield SELECT * FROM D_languages_user_data.streakShield");
                helper.execSql(
                        "DELETE FROM D_languages_user_data.streakShield");

                helper.execSql(
                        "INSERT INTO yearDuration SELECT * FROM D_languages_user_data.yearDuration");
                helper.execSql(
                        "DELETE FROM D_languages_user_data.yearDuration");

                helper.execSql(
                        "INSERT INTO shields SELECT * FROM D_languages_user_data.shields");
                helper.execSql(
                        "DELETE FROM D_languages_user_data.shields");
                helper.database.setTransactionSuccessful();
                helper.detachDatabase(activity,
                        "D_languages_user_data");
            } catch (Exception e) {
            } finally {
                if (helper.database.inTransaction()) {
                    helper.database.endTransaction();
                }
            }
        }
        // P-languages_user_data

        helper = DashboardDbHelper.getInstance(activity);


        // All three inserts run before any delete, with the same commit and rollback rules as the
        // blocks above.
        if (helper != null) {
            try {
                helper.attachDatabase(activity,
                        "P_languages_user_data");
                helper.database.beginTransaction();

                helper.execSql(
                        "INSERT INTO levelProgress SELECT * FROM P_languages_user_data.levelProgress");
                helper.execSql(
                        "INSERT INTO totalProgress SELECT * FROM P_languages_user_data.totalProgress");
                helper.execSql(
                        "INSERT INTO dashboardProgress SELECT * FROM P_languages_user_data.dashboardProgress");
                helper.execSql(
                        "DELETE FROM P_languages_user_data.levelProgress");
                helper.execSql(
                        "DELETE FROM P_languages_user_data.totalProgress");
                helper.execSql(
                        "DELETE FROM P_languages_user_data.dashboardProgress");
                helper.database.setTransactionSuccessful();
                helper.detachDatabase(activity,
                        "P_languages_user_data");
            } catch (Exception e) {
            } finally {
                if (helper.database.inTransaction()) {
                    helper.database.endTransaction();
                }
            }
        }

        //Set local settings for this userID
        AppPreferences.setSetting(activity, "so", 1);
        // The captured settings are written back; course-level ones use the course ID read at the
        // start, and "so" is set to 1 on the line above regardless.
        AppPreferences.saveSettingNumber(activity, "sr", settings.sr);
        AppPreferences.setSetting(activity, "ch", settings.ch);
        AppPreferences.setCourseSetting(activity, courseID, "la", settings.la);
        AppPreferences.setCourseSetting(activity, courseID, "js", settings.js);
        AppPreferences.setCourseSetting(activity, courseID, "sm", settings.sm);
        AppPreferences.setCourseSetting(activity, courseID, "tr", settings.tr);
        AppPreferences.setCourseSetting(activity, courseID, "kb", settings.kb);
        AppPreferences.setSetting(activity, "dp", settings.dp);
        AppPreferences.setSetting(activity, "cg", settings.cg);

        // Upload old user data
        boolean needToUploadOldUserData = false;
        // Same flag test as in handleSignIn, but with no a2 override.
        if (AppUtils.hasOldAppData(activity)) {
            SharedPreferences preferences = AppPreferences.getPreferences(activity);
            needToUploadOldUserData = preferences != null ? preferences.getBoolean("need_to_upload_old_app_data", false) : false;
        }
        // Merge path: flowers from the old file are added, not set, and each bee state's value is
        // added only when positive.
        if (needToUploadOldUserData) {
            SharedPreferences preferences1 = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            int oldUserDataFlowerNumber = preferences1 != null ? preferences1.getInt("flowers_languages_user_data.db", 0) : 0;

            // Element 1 of each loadEarnings result is used as that state's bee number.
            int oldUserDataBeeNumber = CourseRewards.loadEarnings(courseID, activity, 1)[1];
            int oldUserDataHintsBeeNumber = CourseRewards.loadEarnings(courseID, activity, 2)[1];
            int oldUserDataAlphabetBeeNumber = CourseRewards.loadEarnings(courseID, activity, 3)[1];

            AppPreferences.addFlowers(activity, oldUserDataFlowerNumber);
            if (oldUserDataBeeNumber > 0) {
                AppPreferences.addBees(activity, courseID, 1,
                        oldUserDataBeeNumber);
            }
            if (oldUserDataHintsBeeNumber > 0) {
                AppPreferences.addBees(activity, courseID, 2,
                        oldUserDataHintsBeeNumber);
            }
            if (oldUserDataAlphabetBeeNumber > 0) {
                AppPreferences.addBees(activity, courseID, 3,
                        oldUserDataAlphabetBeeNumber);
            }
            // get user hints
            int[] hintsUser = {AppPreferences.getHintCount(activity, 1), AppPreferences.getHintCount(activity, 2)};
            int[] hints = CalbeTor.loadHints(activity);
            // Each hint type keeps the larger of the current and loaded counts: current 3 and
            // loaded 5 gives 5.
            AppPreferences.setHintCount(1, activity, Math.max(hintsUser[0], hints[0]));
            AppPreferences.setHintCount(2, activity, Math.max(hintsUser[1], hints[1]));
        } else {
            // Replace path: the old file's flower count replaces the local total, then, with sync
            // allowed, the pending flower count and every earnings row are pushed.
            SharedPreferences preferences1 = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            int flowersCount = preferences1 != null ? preferences1.getInt("flowers_languages_user_data.db", 0) : 0;
            AppPreferences.setFlowers(activity, flowersCount);

            AccountUser user = ((BaseAuthActivity) activity).getSignedInUser();
            if (user != null && AppUtils.isSyncAllowed(activity)) {
                FirebaseDatabase app = FirebaseDatabase.a();
                DatabaseReference collectionReference = app.c("v1")
                        .O("users")
                        .O(AppUtils.getUserUid(activity, user))
                        .O("ea");
                Map<String, Object> updates = new HashMap<>();
                updates.put("/fl/",
                        ServerValue.a(AppPreferences.getPendingFlowerCount(activity))
                );
                collectionReference.Q(updates);
                DatabaseReference earningRef = app.c("v1")
                        .O("users")
                        .O(AppUtils.getUserUid(activity, user))
                        .O("ex");


                ArrayList<EarningRecord> earningsList = new ArrayList<>();
                // Column order courseID, appID, bees matches the getInt indexes 0 to 2; the rows
                // include any copied above.
                Cursor cursor1 = ProgressDatabaseHelper.getInstance(activity).query("Select courseID, appID, bees from earnings");
                if (cursor1 != null) {
                    if (cursor1.getCount() > 0) {
                        cursor1.moveToFirst();
                        while (!cursor1.isAfterLast()) {
                            int courseIdHere = cursor1.getInt(0);
                            int appID = cursor1.getInt(1);
                            int beeNumber = cursor1.getInt(2);
                            earningsList.add(new EarningRecord(courseIdHere, appID, beeNumber));
                            cursor1.moveToNext();
                        }
                    }
                    cursor1.close();
                }

                if (!earningsList.isEmpty()) {
                    // One Q call per row, each with a key that QueryBuilder.finishPath builds from
                    // the course ID, the app ID and "/be/".
                    for (EarningRecord i : earningsList) {
                        int courseIdHere = i.courseId;
                        Map<String, Object> earningsData = new HashMap<>();

                        earningsData.put(
                                QueryBuilder.finishPath(i.appId, "/be/", new StringBuilder("/").append(i.courseId).append("/")),
                                i.bees
                        );
                        earningRef.Q(earningsData);

                    }
                } else {
                    // With no earnings rows, zero bees are written for states 1 to 3 of the
                    // current course: course 9 gives "/9/1/be/", "/9/2/be/" and "/9/3/be/".
                    int currentCourseID = AppUtils.getCurrentCourseCode(activity);
                    Map<String, Object> earningsData = new HashMap<>();

                    earningsData.put("/" + currentCourseID + "/1/be/", 0);
                    earningsData.put("/" + currentCourseID + "/2/be/", 0);
                    earningsData.put("/" + currentCourseID + "/3/be/", 0);
                    earningRef.Q(earningsData);

                }
            }

            // get user hints
            int[] hints = CalbeTor.loadHints(activity);
            // Hint counts upload only when the loaded hint array has a positive entry and at least
            // one current count is non-zero.
            if (hints[0] > 0 || hints[1] > 0) {
                int flowerHintRemaining = AppPreferences.getHintCount(activity, 1);

                int beeHintRemaining = AppPreferences.getHintCount(activity, 2);

                if (flowerHintRemaining != 0 || beeHintRemaining != 0) {
                    if (activity instanceof BaseAuthActivity) {
                        uploadHintCounts(flowerHintRemaining, activity, beeHintRemaining);
                    }
                }
            }
        }

        // The old file's flower count is reset on both paths, so a later import does not add or
        // set it again.
        SharedPreferences preferences2 = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences2 != null) {
            SharedPreferences.Editor editor = preferences2.edit();
            if (editor != null) {
                editor.putInt("flowers_languages_user_data.db", 0);
                editor.apply();
            }
        }

        AppUtils.isSyncAllowed(activity);
        // This block needs a logged-in user; its course write further needs a signed-in user and
        // sync allowed.
        if (AppUtils.isUserLoggedIn(activity)) {
            AccountUser user = ((BaseAuthActivity) activity).getSignedInUser();
            if (user != null && AppUtils.isSyncAllowed(activity)) {
                CourseManager pro = new CourseManager(activity);
                // Each course ID gets "/<id>/st/" set to 1 plus an "ed" stamp under is/cs; an
                // empty list falls back to the current course.
                ArrayList<Integer> languagesList = pro.getCourseIds();
                if (languagesList.isEmpty()) {
                    languagesList.add(AppUtils.getCurrentCourseCode(activity));
                }
                FirebaseDatabase app = FirebaseDatabase.a();
                DatabaseReference collectionReference = app.c("v1")
                        .O("users")
                        .O(AppUtils.getUserUid(activity, user))
                        .O("is").O("cs");

                Map<String, Object> updates = new HashMap<>();
                for (Integer languageId : languagesList) {
                    updates.put("/" + languageId + "/st/", 1);
                    updates.put("/" + languageId + "/ed/", ServerValue.a);
                }
                collectionReference.Q(updates);
            }

            // Order after the course write: notify the course change, upload the current course,
            // restart through syncCallbackHolder if set, then post SyncEvent(1) on the default
            // EventBus.
            new LanguageNotifier(activity).notifyCourseChanged(activity, AppUtils.getCurrentCourseCode(activity));

            uploadCurrentCourse(activity, AppUtils.getCurrentCourseCode(activity)); // Update current course on firebase

            if (syncCallbackHolder != null) {
                AppRestartTask appRestartTask = (AppRestartTask) syncCallbackHolder.listener;
                if (appRestartTask != null) {
                    appRestartTask.restartApp(false);
                }
            }

            EventBus.getDefault().post(new SyncEvent(1));

        }
        // Upload settings
        AccountUser signedInUser = ((BaseAuthActivity) activity).getSignedInUser();
        // One map under cg carries speeds, goals, flags, per-course settings, time, age and
        // notification state, each group with an "ed" stamp, sent in a single Q call.
        if (signedInUser != null && AppUtils.isSyncAllowed(activity)) {
            FirebaseDatabase app = FirebaseDatabase.a();
            DatabaseReference collectionReference = app.c("v1")
                    .O("users")
                    .O(AppUtils.getUserUid(activity, signedInUser))
                    .O("cg");
            UserSettings settings1 = AppPreferences.getSettings(activity);
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(3);
            // Only StatsUploadListener gets this string; with "." as the decimal sign, 1.23456
            // formats as "1.235".
            String speedFormat = numberFormat.format(settings1.sr);

            SharedPreferences preferences0 = AppPreferences.getPreferences(activity);
            int userAge = preferences0 != null ? preferences0.getInt("user_age", 0) : 0;

            int currentCourseID = AppUtils.getCurrentCourseCode(activity);

            Map<String, Object> data2 = new HashMap<>();
            data2.put("/sr/st/", settings1.sr);
            // Speeds for sub-categories 2 and 3 are capped at 2.0, so 2.5 is sent as 2.0, while
            // the main "/sr/st/" speed is sent as stored.
            data2.put("/sr/" + currentCourseID + "/2/st/", Math.min(settings1.sr2, 2.0F));
            data2.put(QueryBuilder.finishPath(currentCourseID, "/3/st/", new StringBuilder("/sr/")), Math.min(settings1.sr3, 2.0F));
            data2.put("/sr/ed/", ServerValue.a);
            data2.put("/go/" + currentCourseID + "/st/", settings1.go);
            data2.put("/go/" + currentCourseID + "/rs/", settings1.rs);
            data2.put("/go/" + currentCourseID + "/t/", ArrayUtils.toList(settings1.t));
            data2.put("/sg/st/", FlagHelper.getFlag(activity, "StreakGoal"));
            data2.put("/sg/ed/", ServerValue.a);
            data2.put("/pa/st/", FlagHelper.getFlag(activity, "Alerts"));
            data2.put("/pa/ed/", ServerValue.a);
            data2.put("/en/st/", FlagHelper.getFlag(activity, "Engagement"));
            data2.put("/en/ed/", ServerValue.a);
            data2.put("/ps/st/", FlagHelper.getFlag(activity, "SubscriptionPremium"));
            data2.put("/ps/ed/", ServerValue.a);
            data2.put("/fs/st/", FlagHelper.getFlag(activity, "SubscriptionFlowers"));
            data2.put("/fs/ed/", ServerValue.a);
            data2.put("/pr/st/", FlagHelper.getFlag(activity, "Promotions"));
            data2.put("/pr/ed/", ServerValue.a);
            data2.put("/go/ed/", ServerValue.a);
            data2.put("/ch/st/", settings1.ch);
            data2.put("/ch/ed/", ServerValue.a);
            data2.put(StringUtils2.wrapId(currentCourseID, "/la/", "/st/"), settings1.la);

            data2.put("/la/ed/", ServerValue.a);

            data2.put(StringUtils2.wrapId(currentCourseID, "/js/", "/st/"), settings1.js);
            data2.put("/js/ed/", ServerValue.a);

            data2.put(StringUtils2.wrapId(currentCourseID, "/sm/", "/st/"), settings1.sm);
            data2.put("/sm/ed/", ServerValue.a);

            data2.put(StringUtils2.wrapId(currentCourseID, "/tr/", "/st/"), settings1.tr);
            data2.put("/tr/ed/", ServerValue.a);

            data2.put("/kb/" + currentCourseID + "/st/", settings1.kb);
            data2.put("/kb/ed/", ServerValue.a);

            data2.put("/ts/st/", AppPreferences.getTimeSetting(activity));
            data2.put("/ts/ed/", ServerValue.a);

            data2.put("/dp/st/", settings1.dp);
            data2.put("/dp/ed/", ServerValue.a);

            data2.put("/ua/st/", userAge);
            data2.put("/ua/ed/", ServerValue.a);


            data2.put("/np/st/", AppPreferences.getNotificationPermissionState(activity));
            data2.put("/np/ed/", ServerValue.a);

            data2.put("/cg/st/", settings1.cg);
            data2.put("/cg/ga/", AppPreferences.getChallengeGoalList(activity));
            data2.put("/cg/ed/", ServerValue.a);

            collectionReference.Q(data2).addOnCompleteListener(new StatsUploadListener(
                    speedFormat,
                    activity,
                    collectionReference,
                    (byte) 11
            ));
        }
        // Runs whether or not the block above ran; syncCourses does its own signed-in and sync
        // checks.
        syncCourses(activity, statsType);

        // ensureAnalytics is called before the analytics field is used to log "sign_up" with the
        // sign-in method name.
        if (activity instanceof BaseAuthActivity) {
            BaseAuthActivity authActivity =(BaseAuthActivity) activity;
            authActivity.ensureAnalytics();

            Bundle params = new Bundle();

            String method = AppUtils.getSignInTypeName(authActivity);
            params.putString("method", method);
            authActivity.analytics.logEvent("sign_up", params);
        }

        StreakManager streakManager = new StreakManager((byte) 19);
        // A zero streak count starts a timer with 0 and 60000 and adds 2 shields tagged "gift";
        // status 1 is set either way.
        if (StreakManager.loadStreakData(activity).count == 0) {
            streakManager.startTimer(
                    0, 60000, activity
            );
            streakManager.addShields(2, activity, "gift");

        }
        StreakManager.setStatus(activity, 1);

        // Move progress rows of the local data owner to this user
        FavoritesDatabase cdb = FavoritesDatabase.getChallengeDatabase(activity);
        // userID is bound as a parameter rather than joined into the SQL. Only rows still owned by
        // 'languages_user_data' move, and their sync column is set to 0.
        String sql = "update progress set userID = ?, sync = 0 where userID = 'languages_user_data'";
        // The move is skipped when the challenge database is closed, and a failing update is
        // logged without stopping the method.
        if (cdb.isDatabaseOpen()) {
            try {
                cdb.database.execSQL(sql, new Object[]{userID});
            } catch (Exception e) {
                AppUtils.logException(e);
            }
        }


        SharedPreferences preferences3 = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // The old-data flag is cleared only when the first copy block succeeded, so after a failed
        // import handleSignIn will route to migration again.
        if (preferences3 != null && !importFailed) {
            SharedPreferences.Editor editor = preferences3.edit();
            if (editor != null) {
                editor.putBoolean("need_to_upload_old_app_data", false);
                editor.apply();
            }
        }
    }

    /**
     * Runs only with a signed-in user and sync allowed; the unchecked cast requires a
     * BaseAuthActivity.
     */
    public void syncCourses(BaseActivity activity, int typeUser2) {
        if (((BaseAuthActivity) activity).getSignedInUser() != null && AppUtils.isSyncAllowed(activity)) {
            // Upload course user
            LanguageNotifier mngr = new LanguageNotifier(activity);
            LifecycleCallbacks callbacks = new LifecycleCallbacks(
                    typeUser2, this, activity
            );

            // The notifier's listener is cast to PurchaseClickListener and created with tag 4 when
            // null; its callback is set to LifecycleCallbacks for typeUser2 before uploadCourses
            // runs.
            PurchaseClickListener listener = (PurchaseClickListener) mngr.listener;
            if (listener == null) {
                listener = new PurchaseClickListener((byte) 4);
                mngr.listener = listener;
            }
            listener.callback = callbacks;

            mngr.uploadCourses(typeUser2);
        }
    }

    /**
     * Despite the names, rewardId is the flower value written under ea with key "fl/", and
     * flowerCount is the bee value written under ex/<courseID>/<state> with key "be/". state picks
     * the bee bucket, 1 to 3 from callers here.
     */
    public void uploadEarnings(Context context, int courseID, int state, int rewardId, int flowerCount) {
        AccountUser user = ((BaseAuthActivity) context).getSignedInUser();
        if (user == null || !AppUtils.isSyncAllowed(context)) return;

        FirebaseDatabase app = FirebaseDatabase.a();
        for (int i = 0; i < 2; i++) {
            // Non-positive values are skipped: rewardId 0 with flowerCount 4 sends only the bee
            // part.
            if ((i == 0 && rewardId <= 0) || (i == 1 && flowerCount <= 0)) {
                continue;
            }

            boolean isFlower = (i == 0);
            int value = isFlower ? rewardId : flowerCount;
            String collectionType = isFlower ? "fl" : "be";
            // All flower uploads share the tag "fl"; bee tags come from Analytics.buildPrefKey
            // using the course and state.
            String pendingTag = isFlower ? "fl" : Analytics.buildPrefKey("be_", courseID, state, "_");

            // Skip uploads that are already in progress
            synchronized (pendingUploads) {
                // contains and add happen under one lock on the set, so two threads cannot both
                // find the tag missing and both upload; continue releases the lock on the way out.
                if (pendingUploads.contains(pendingTag)) continue;
                pendingUploads.add(pendingTag);
            }

            DatabaseReference collection;
            // Course 5 with state 2 targets ex/5/2, while flowers always go to ea.
            if (isFlower) {
                AppPreferences.getFlowers(context);
                collection = app.c("v1").O("users")
                        .O(AppUtils.getUserUid(context, user))
                        .O("ea");
            } else {
                AppPreferences.getBeeCount(courseID, context, state);
                collection = app.c("v1").O("users")
                        .O(AppUtils.getUserUid(context, user))
                        .O("ex")
                        .O(String.valueOf(courseID))
                        .O(String.valueOf(state));
            }

            // The key is the type plus "/", so "fl/" or "be/" below the chosen reference.
            Map<String, Object> updates = new HashMap<>();
            updates.put(collectionType.concat("/"),
                    ServerValue.a(value)
            );

            // RewardCompletionListener gets this helper, the type, value, course, state and the
            // pendingUploads tag, so the completion step knows which entry this upload claimed.
            collection.Q(updates)
                    .addOnCompleteListener(new RewardCompletionListener(
                            this, context, collectionType, value, courseID, state, pendingTag));
        }
    }

}
