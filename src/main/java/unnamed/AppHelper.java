/*
 * Decides which in-app notifications the app may create, stores them and supplies their texts.
 * Static code checks whether each notification may be inserted or shown, writes one row per id and
 * language into the Notifications table, marks rows read or deletes them, and reads titles, button
 * labels and messages from a per-language JSON file kept under the app's inappnotifications
 * directory. The review and milestone checkers load learning progress, keep per-user "seen" flags
 * in a SharedPreferences file named after the current user, and call the same insert and mark-read
 * helpers. The rest of the class is a set of unrelated callbacks, codecs and factories. An
 * instance takes its role from the byte type and the owner and flag fields that its constructor
 * sets. Its methods switch on type or cast owner to match that role.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

import javax.crypto.Cipher;

import kotlin.text.Charsets;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements every listed interface at once, and the constructor used plus the type code decide
 * what an instance is meant for. A method called on an instance of another role falls into its
 * default branch: createLoader returns a StreamLoader for every type except 6, and getFlagValue
 * reads the daily trigger limit for every type except 24, 27 and 28.
 */
public class AppHelper implements BytesSerializer, ClientHandle, SessionCallback2, LogSink, ProviderFactory7, ConfigSerializer, OptionsFactory, LinkedItemsAdjuster, Marshaller, Dismissable, KeysetParser, KeyDeriver, ContextKey, AccessCallback, SuccessListener {
    /**
     * Role code, set once per instance. The byte constructor takes it from the caller, and the
     * other constructors fix 11, 61, 60 or 10. toString, createLoader, getFlagValue and deriveKey
     * switch on it, and onResult(String) returns at once unless it is 61.
     */
    public final byte type;
    /**
     * Role payload: a MainActivity for type 11, a PromoDialog for type 61, a Context for type 60,
     * and the SparseBooleanArray that add creates on first use. Methods cast it without a type
     * check, so an instance must only be used in the role whose constructor filled it.
     */
    public Object owner;
    /**
     * For type 11, whether purchases are restored after a sign-in that was not canceled.
     */
    public boolean flag;

    /**
     * Plain role instance: only type is set, owner stays null and flag stays false. The shared
     * TYPE_ constants and DEFAULT are built this way.
     */
    public AppHelper(byte type) {
        this.type = type;
    }

    // Type 6, ExoPlayer's FlagSet.Builder: adds the flag to the set kept in owner.
    public final void add(int flag) {
        // The set is created on the first add, so until add has been called createSnapshot clones
        // the separate flags field instead.
        if (owner == null) {
            owner = new android.util.SparseBooleanArray();
        }
        ((android.util.SparseBooleanArray) owner).append(flag, true);
    }

    // The dashboard's start-up sign-in check: once the user's token is there, purchases are
    // restored when flag says so (multi-course apps).
    public AppHelper(Object owner, boolean flag) {
        this.type = 11;
        this.owner = owner;
        this.flag = flag;
    }

    // The hot offer dialog's subscription query (type 61): owner is the PromoDialog, flag its forceAdd.
    public AppHelper(PromoDialog dialog, boolean forceAdd) {
        this.type = 61;
        this.owner = dialog;
        this.flag = forceAdd;
    }

    // The hot offer's subscription details arrived (PurchaseManager2's success listener): the
    // dialog's price shows the monthly price of the subscription it queried.
    @Override
    public final void onResult(String state) {
        // Only type 61 instances hold a PromoDialog in owner, so every other instance ignores this
        // callback. The state string is not read.
        if (type != 61) {
            return;
        }
        PromoDialog promoDialog = (PromoDialog) owner;
        Context context = promoDialog.context;
        // The answer can arrive after the dialog was dismissed or its context was cleared, and
        // either case leaves the price untouched.
        if (promoDialog.dialog == null || context == null) {
            return;
        }
        // The product id depends on the app mode: separate mode reads the one-course subscription,
        // and any other mode reads the all-courses subscription.
        String productId = AppUtils.isSeparateMode(context) ? "com.fel.one.subscription" : "com.fel.all.subscription";
        GamePackage gamePackage = SubscriptionManager.getInstance(context).getPurchase(productId).details;
        android.widget.TextView priceText = (android.widget.TextView) promoDialog.dialog.findViewById(R.id.priceTxt);
        // Details are null until the store has answered for that product, and the layout may lack
        // priceTxt. Either case leaves the text as it was.
        if (gamePackage != null && priceText != null) {
            priceText.setText(gamePackage.getMonthly().formattedPrice);
        }
    }

    /**
     * Restores purchases only for an uncanceled result when flag is true, casting owner to
     * MainActivity. The token itself is not used.
     */
    @Override
    public final void onCallback(String token, boolean accessOperationCanceled) {
        if (!accessOperationCanceled && flag) {
            ((com.norvotix.activities.MainActivity) owner).restorePurchases();
        }
    }

    /**
     * The end-of-game video ad's check (type 60, used by no switch): whether a video of the current
     * ad mode (trial or premium) is stored for the native language or the fallback index 16, as
     * EndGameVideoAdFragment looks them up.
     */
    public AppHelper(android.content.Context context) {
        this.type = 60;
        this.owner = context;
    }

    /**
     * Fetches the video ads of the (new) native language. This build has no content server, so nothing is fetched:
     * the videos already stored are what hasCachedVideos finds.
     */
    public final void loadVideoAds() {
    }

    /**
     * Stops at the first file that exists and tries the native language before index 16. Each path
     * is filesDir/VideoADS/<language>/<id>.mp4, with ids taken from VideoFileUtils for that
     * language and state. If every listed id has no file, or the lists are empty, the result is
     * false.
     */
    public final boolean hasCachedVideos() {
        android.content.Context context = (android.content.Context) owner;
        // Ad mode 1 selects the trial list. Every other value, 0 included, selects premium.
        String state = AppUtils.getAdMode(context) == 1 ? "trial" : "premium";
        int[] languages = {AppPreferences.getNativeLanguageCode(context), 16};
        for (int language : languages) {
            for (Object name : VideoFileUtils.getVideoIds(context, String.valueOf(language), state)) {
                if (new java.io.File(context.getFilesDir().getAbsolutePath() + "/VideoADS/" + language + "/" + name + ".mp4").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The Pipeline argument is not stored. The instance only carries type 10, with a null owner.
     */
    public AppHelper(Pipeline receiver) {
        this.type = 10;
    }

    // Kind 6: the flag set builder of a listener holder (KeyHolder); createSnapshot builds the set.
    public final android.util.SparseBooleanArray flags = new android.util.SparseBooleanArray();

    /**
     * Clones whichever set is in use, so later add calls do not change a KeyData that was already
     * built. Once add has created the owner set, that set wins over the flags field.
     */
    public final KeyData createSnapshot() {
        return new KeyData(owner instanceof android.util.SparseBooleanArray ? ((android.util.SparseBooleanArray) owner).clone() : flags.clone());
    }

    public final void run() {
    }

    /**
     * Value returned by getDefaultValue. All five constructor arguments are null.
     */
    public static final SessionConfigs EMPTY_CONFIG = new SessionConfigs(null, null, null, null, null);

    /**
     * Upper bounds in milliseconds, in ascending order: 19 entries from 5 minutes to 365 days.
     * logAppDeactivate scans them in order and uses the index of the first bound that is not below
     * the elapsed time, or 19 when the time exceeds them all. The scan depends on the ascending
     * order.
     */
    public static final long[] SESSION_DURATIONS = {5 * 60000L, 15 * 60000L, 30 * 60000L,
            60 * 60000L, 6 * 60 * 60000L, 12 * 60 * 60000L, 24 * 60 * 60000L, 2 * 24 * 60 * 60000L,
            3 * 24 * 60 * 60000L, 7 * 24 * 60 * 60000L, 14 * 24 * 60 * 60000L, 21 * 24 * 60 * 60000L,
            28 * 24 * 60 * 60000L, 60 * 24 * 60 * 60000L, 90 * 24 * 60 * 60000L, 120 * 24 * 60 * 60000L,
            150 * 24 * 60 * 60000L, 180 * 24 * 60 * 60000L, 365 * 24 * 60 * 60000L
    };
    /**
     * Shared instances that hold no owner. getFlagValue reads different flags for 24, 27 and 28,
     * and DEFAULT supplies the flushLogs call in logAppDeactivate.
     */
    public static final AppHelper TYPE_27 = new AppHelper((byte) 27);
    public static final AppHelper TYPE_28 = new AppHelper((byte) 28);
    public static final AppHelper TYPE_29 = new AppHelper((byte) 29);
    public static final AppHelper TYPE_3 = new AppHelper((byte) 3);
    public static final AppHelper TYPE_2 = new AppHelper((byte) 2);
    public static final AppHelper TYPE_1 = new AppHelper((byte) 1);
    public static final AppHelper DEFAULT = new AppHelper((byte) 0);
    public static final AppHelper TYPE_24 = new AppHelper((byte) 24);

    /**
     * Accepts exactly the five MIME types that createDecoder handles, so a format passing this
     * check never reaches createDecoder's unsupported-type path. A null mime gives false, because
     * equals is called on the literals.
     */
    public final boolean isMetadataMime(PlayerTrackFormat format) {
        String mime = format.p;
        return "application/id3".equals(mime) || "application/x-emsg".equals(mime) || "application/x-scte35".equals(mime) || "application/x-icy".equals(mime)
                || "application/vnd.dvb.ait".equals(mime);
    }

    /**
     * Schedules the app-wide rate-app notification 53. It requires that canShowNotification allows
     * it, that rate_app_state is not set, and that a row for id 53 and language 0 already exists.
     * Without such a row nothing is scheduled.
     */
    public static void scheduleRateAppNotification(Context context, long delay) {
        if (context != null) {
            boolean schedule = false;
            if (canShowNotification(0, context, 53)) {
                boolean isRated = false;
                SharedPreferences prefRating = AppPreferences.getPreferences(context);
                if (prefRating != null) {
                    isRated = prefRating.getBoolean("rate_app_state", false);
                }

                if (!isRated) {
                    Cursor c = ProgressDatabaseHelper.getInstance(context).rawQuery("Select whenShow from Notifications where id = 53 and language = 0");
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            // A whenShow of 0 in the stored row means the row was never given a
                            // show time.
                            long whenShow = c.getLong(0);
                            // 10-day delay only before the first schedule, 30-day delay afterwards
                            if (whenShow == 0L && delay == 864000000L || whenShow > 0L && delay == 2592000000L) {
                                // Any other delay value never schedules, and neither does a row
                                // whose whenShow is negative.
                                schedule = true;
                            }
                        }
                        c.close();
                    }

                    if (schedule) {
                        // The show time is getStartOfDay(-1L) plus the delay. The same day base is
                        // used by the other schedulers and by canShowNotification's repeat
                        // intervals.
                        scheduleNotification(53, AppUtils.getStartOfDay(-1L) + delay, context);
                    }
                }
            }
        }
    }

    /**
     * Counts topic pairs whose review_16_ flag is still true and flips each counted flag to false,
     * so a pair can count only once. If enough fresh pairs were found, it inserts notification 16
     * for app 1 a week after the day base.
     */
    public static void checkReview16Notifications(Context context) {
        //Check if notification was shown already
        int courseCode = AppUtils.getCurrentCourseCode(context);
        // canShowNotification is called with the current course, so the row checked is the one for
        // this course rather than the app-wide language 0.
        if (!canShowNotification(courseCode, context, 16)) {
            return;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<ReviewEntry> pairs = ReviewCountTask.loadTopicsWithProgress(context);
        if (!pairs.isEmpty()) {
            SharedPreferences preferences = getPreferences(context);
            if (preferences != null) {
                int counter = 0;
                for (ReviewEntry pair : pairs) {
                    // The key is built from the course code, the review_16_ prefix and the pair's
                    // two ids. The write below rebuilds it with the same calls, so the read and
                    // the write address one entry.
                    String prf = Analytics.buildPrefKeyBuilder(courseCode, "review_16_", "_").append(pair.firstId).append("_").append(pair.secondId).toString();
                    boolean isAvailable = preferences.getBoolean(prf, true);
                    if (isAvailable) {
                        counter++;
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            editor.putBoolean(Analytics.buildPrefKeyBuilder(courseCode, "review_16_", "_").append(pair.firstId).append("_").append(pair.secondId).toString(), false);
                            // Each fresh pair is marked with its own apply. The marks are saved
                            // even when the total stays below the threshold, so those pairs never
                            // count toward a later check.
                            editor.apply();
                        }
                    }
                }

                // Fires with three fresh pairs, or with one fresh pair when three or more pairs
                // exist. For example, 5 pairs with 1 fresh gives counter 1 and size 5, so it
                // fires, while 2 pairs with both fresh gives counter 2 and size 2, so it does not.
                if (counter >= 3 || pairs.size() >= 3 && counter >= 1) {
                    insertNotificationForApp(16, 1, AppUtils.getStartOfDay(-1L) + 7 * 86400000L, context);
                }
            }
        }
    }

    /**
     * Sums total across items loaded with type 2 and filter 8 for the current course. Three or
     * more inserts 23 for app 2 a week after the day base, zero marks it read, and 1 or 2 leaves
     * the row unchanged.
     */
    public static void checkReview23Notifications(Context context) {
        //Check if notification was shown already
        int courseCode = AppUtils.getCurrentCourseCode(context);
        if (!canShowNotification(courseCode, context, 23)) {
            return;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<CachedListing> resultPhrases = ReviewCountTask.loadItemsForType(context, courseCode, 2, 8);
        int progress = 0;
        if (!resultPhrases.isEmpty()) {
            for (int i = 0; i < resultPhrases.size(); i++) {
                progress += resultPhrases.get(i).total;
            }
        }

        if (progress >= 3) {
            insertNotificationForApp(23, 2, AppUtils.getStartOfDay(-1L) + 7 * 86400000L, context);
        } else if (progress == 0) {
            //Mark as read
            markNotificationRead(23, context, courseCode);
        }
    }

    /**
     * Looks for any loaded word group with id 2. If one exists, it inserts 22 and 24 with whenShow
     * 1. If none exists, it marks whichever of the two was allowed as read, and for course type 2
     * it repeats once with type 3. Type 3 never recurses, so the depth is at most one.
     */
    public static void checkReview22Or24Notifications(Context context, int courseType) {
        int courseCode = AppUtils.getCurrentCourseCode(context);

        boolean scheduled22 = canShowNotification(courseCode, context, 22);
        boolean scheduled24 = canShowNotification(courseCode, context, 24);
        if (!scheduled22 && !scheduled24) {
            return;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<BatteryGroup> words = ReviewCountTask.loadWordsForLevel(courseCode, context, courseType);
        boolean progress = false;
        if (!words.isEmpty()) {
            for (BatteryGroup nws : words) {
                if (nws.id == 2) {
                    progress = true;
                    break;
                }
            }
        }

        if (progress) {
            if (scheduled22) {
                insertNotificationForApp(22, courseType, 1L, context);
            }
            if (scheduled24) {
                // The additional data 7 marks this source of notification 24.
                // checkReview21Or18Notifications inserts 24 with 3.
                String extra = String.valueOf(7);
                insertNotification(context, 24, AppUtils.getCurrentCourseCode(context), courseType, 1L, null, null, extra);
            }
        } else {
            //Mark as read
            if (scheduled22) {
                markNotificationRead(22, context, courseCode);
            }
            if (scheduled24) {
                markNotificationRead(24, context, courseCode);
            }
            if (courseType == 2) { //If no words left check other course type
                checkReview22Or24Notifications(context, 3);
            }
        }
    }

    /**
     * Counts queued items across all topics of the course type, loaded with filter 4. Five or more
     * inserts 19 at the day base plus one day (86400000 ms), and zero marks it read.
     */
    public static void checkReview19Notifications(Context context, int courseType) {
        /*Check if notification was shown already*/
        int courseCode = AppUtils.getCurrentCourseCode(context);
        if (!canShowNotification(courseCode, context, 19)) {
            return;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<CachedListing> resultSet = ReviewCountTask.loadItemsForType(context, courseCode, courseType, 4);
        int progress = 0;
        if (!resultSet.isEmpty()) {
            for (int i = 0; i < resultSet.size(); i++) {
                progress += resultSet.get(i).queuedItems.size();
            }
        }

        if (progress >= 5) {
            insertNotificationForApp(19, courseType, AppUtils.getStartOfDay(-1L) + 86400000L, context);
        } else if (progress == 0) {
            markNotificationRead(19, context, courseCode);
        }

        // Retries only on zero progress, not on 1 to 4, and only from type 2, so there is at most
        // one extra call. By then the type 2 pass has already marked 19 read.
        if (courseType == 2 && progress == 0) { //If no topics left check other course type
            checkReview19Notifications(context, 3);
        }
    }

    /**
     * Each alphabet section whose review_17_ flag is still true is flipped to false and triggers
     * an insert of 17 a week after the day base. Several fresh sections call insertNotification
     * several times, but its update-before-insert keeps a single row per id and language and only
     * refreshes it.
     */
    public static void checkReview17Notifications(Context context) {
        //Check if notification was shown already
        int courseCode = AppUtils.getCurrentCourseCode(context);
        if (!canShowNotification(courseCode, context, 17)) {
            return;
        }

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<ReviewGroupItem> sections = reviewCountTask.loadAlphabetReviewItems(context);
        if (!sections.isEmpty()) {
            SharedPreferences preferences = getPreferences(context);

            for (int i = 0; i < sections.size(); i++) {
                int section = sections.get(i).id;
                String prf = Analytics.buildPrefKey("review_17_", courseCode, section, "_");

                if (preferences != null && preferences.getBoolean(prf, true)) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putBoolean(Analytics.buildPrefKey("review_17_", courseCode, section, "_"), false);
                        editor.apply();
                    }

                    insertNotificationForApp(17, 1, AppUtils.getStartOfDay(-1L) + 7 * 86400000L, context);
                }
            }
        }
    }

    /**
     * Walks every topic loaded with filter 6 for the course type. Notification 21 fires for a
     * topic whose average stats reach the threshold. Notifications 18 and 24 fire for a level
     * inside a topic whose dashboard stats reach the same threshold. Each topic or level flag is
     * flipped to false when it fires, so it counts once.
     */
    public static void checkReview21Or18Notifications(Context context, int courseType) {
        /*Check if notification was shown already*/
        int courseCode = AppUtils.getCurrentCourseCode(context);
        boolean scheduled21 = canShowNotification(courseCode, context, 21);
        boolean scheduled18 = canShowNotification(courseCode, context, 18);
        boolean scheduled24 = canShowNotification(courseCode, context, 24);
        if (!scheduled21 && !scheduled18 && !scheduled24) {
            return;
        }

        SharedPreferences preferences = getPreferences(context);
        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        boolean isSubscribed = subscriptionManager.isActiveForCourse(courseCode);
        ReviewCountTask reviewCountTask = new ReviewCountTask(context, isSubscribed);

        ArrayList<CachedListing> sections = ReviewCountTask.loadItemsForType(context, courseCode, courseType, 6);
        boolean progress21 = false;
        boolean progress18 = false;
        boolean progress24 = false;
        if (!sections.isEmpty()) {
            for (int i = 0; i < sections.size(); i++) {
                int section = sections.get(i).id;
                //21st check, only for available topics
                if (scheduled21 && preferences != null
                        && preferences.getBoolean(Analytics.buildPrefKey("review_21_", courseCode, section, "_"), true)) {
                    // Only topics whose review_21_ flag is still true get here. Missing
                    // preferences skip notification 21 entirely.
                    float[] levelStats21 = ProgressStats.loadTopicAverageProgress(context, courseCode, courseType, section);
                    // Index 1 and index 2 of the stats are summed and index 0 is ignored. For
                    // example, 0.75 plus 0.25 gives 1.0 and fires, while 0.5 plus 0.25 does not.
                    if (levelStats21[1] + levelStats21[2] >= 1.0f) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            editor.putBoolean(Analytics.buildPrefKey("review_21_", courseCode, section, "_"), false);
                            editor.apply();
                        }
                        insertNotificationForApp(21, courseType, 1L, context);
                        progress21 = true;
                    }
                }
                //18th check
                if (scheduled18 || scheduled24) {
                    // Each queued item of the topic is cast to CachedListing, and its id is used
                    // as the level.
                    for (int j = 0; j < sections.get(i).queuedItems.size(); j++) {
                        // The review_18_ level flag is shared by 18 and 24. A level that fires
                        // while only one of them is allowed is still flipped, so it no longer
                        // counts for the other.
                        int lvl = ((CachedListing) sections.get(i).queuedItems.get(j)).id;
                        //Only for available levels
                        if (preferences != null && preferences.getBoolean(QueryBuilder.buildKeyBuilder(courseCode, section, "review_18_", "_", "_").append(lvl).toString(), true)) {
                            float[] levelStats18 = ProgressStats.loadDashboardProgress(context, courseCode, courseType, section, lvl);
                            if (levelStats18[1] + levelStats18[2] >= 1.0f) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    editor.putBoolean(QueryBuilder.buildKeyBuilder(courseCode, section, "review_18_", "_", "_").append(lvl).toString(), false);
                                    editor.apply();
                                }

                                if (scheduled18) {
                                    insertNotificationForApp(18, courseType, AppUtils.getStartOfDay(-1L) + 7 * 86400000L, context);
                                    progress18 = true;
                                }
                                if (scheduled24) {
                                    String extra = String.valueOf(3);
                                    insertNotification(context, 24, AppUtils.getCurrentCourseCode(context), courseType, 1L, null, null, extra);
                                    progress24 = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Any allowed notification that did not fire during the type 2 pass triggers one retry
        // with type 3. Flags flipped in the first pass stay flipped.
        if (scheduled21 && !progress21 || scheduled18 && !progress18 || scheduled24 && !progress24) {
            if (courseType == 2) { //Retry with course type 3
                checkReview21Or18Notifications(context, 3);
            }
        }
    }

    /**
     * Notification 40 is app-wide with whenShow 0, so it is due at once and insertNotification
     * posts its refresh event.
     */
    public static void scheduleFortyNotification(BaseActivity activity) {
        if (activity != null) {
            if (canShowNotification(0, activity, 40)) {
                scheduleNotification(40, 0L, activity);
            }
        }
    }

    /**
     * Decides whether notification notId may be inserted again for a language. Language 0 means
     * app-wide, and any other value must equal the current course or the result is false. A
     * dontshow_<id> preference vetoes every id, then id-specific gates run, and finally the stored
     * row's time and read state decide. Any exception in this process yields false.
     */
    public static boolean canShowNotification(int language, Context context, int notId) {
        try {
            int courseCode = AppUtils.getCurrentCourseCode(context);
            if (language == 0 || language == courseCode) {
                boolean userDecision = false;
                SharedPreferences preferences = getPreferences(context);
                if (preferences != null) {
                    userDecision = preferences.getBoolean("dontshow_" + notId, false);
                }

                if (!userDecision) {
                    // Notification 23 needs both a special level id for the course and premium
                    // access.
                    if (notId == 23 && (!AppUtils.isSpecialLevelId(courseCode) || !SubscriptionManager.getInstance(context).hasPremiumAccess(courseCode))) {
                        return false;
                    }

                    if (notId == 39 && AppUtils.isSeparateMode(context)) {
                        return false;
                    }

                    if (notId == 40 && !AppUtils.isSpecialLevelId(courseCode)) {
                        return false;
                    }

                    if (notId == 26 || notId == 27) {
                        if (SubscriptionManager.getInstance(context).isActiveForCourse(courseCode)) {
                            return false;
                        }
                    }

                    if (notId == 41 || notId == 42) {
                        if (!SubscriptionManager.getInstance(context).hasPremiumAccess(courseCode)) {
                            return false;
                        }
                    }

                    if (notId == 43) {
                        // Missing preferences count as session 1, so notification 43 needs a
                        // stored app_session_id_count of at least 5.
                        int sessionCount = 1;
                        SharedPreferences preferencesApp = AppPreferences.getPreferences(context);
                        if (preferencesApp != null) {
                            sessionCount = preferencesApp.getInt("app_session_id_count", 1);
                        }

                        if (sessionCount < 5) {
                            return false;
                        }
                    }

                    if (notId == 44) {
                        // Any network type other than 1 blocks notification 44.
                        if (AppUtils.getNetworkType(context) != 1) {
                            return false;
                        }
                    }

                    if (notId == 45) {
                        long sessionId = AppPreferences.getAppSessionId(context);
                        // The session id is used as a millisecond time here. A zero value blocks
                        // 45, and so does one less than one day old.
                        if (sessionId == 0 || AppUtils.getCurrentTimeMillis() - AppPreferences.getAppSessionId(context) < 86400000L) {
                            return false;
                        }
                    }

                    if (notId == 46) {
                        long first = AppPreferences.getFirstStartAppTimestamp(context);
                        // 864000000 ms is 10 days since the first app start. A missing timestamp,
                        // stored as 0, blocks notification 46.
                        if (first == 0 || AppUtils.getCurrentTimeMillis() - AppPreferences.getFirstStartAppTimestamp(context) < 864000000L) {
                            return false;
                        }
                    }

                    if (notId == 50) {
                        if (AppPreferences.getSettingValue(courseCode, context, "sf") == 0) {
                            return false;
                        }
                    }

                    if (notId == 53) {
                        boolean isRated = false;
                        SharedPreferences prefRating = AppPreferences.getPreferences(context);
                        if (prefRating != null) {
                            isRated = prefRating.getBoolean("rate_app_state", false);
                        }

                        if (isRated) {
                            return false;
                        }
                    }

                    long notTime = 0L;
                    int notRead = 0;

                    // The row is looked up by id and language. With no row, notTime and notRead
                    // both stay 0, which every group below treats as never stored.
                    Cursor c = ProgressDatabaseHelper.getInstance(context).rawQuery("Select time, readed, additionalData from Notifications where id = " + notId + " and language = " + language);
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            notTime = c.getLong(0);
                            notRead = c.getInt(1);
                            c.getString(2);
                        }
                        c.close();
                    }

                    switch (notId) {
                        case 13:
                        case 26:
                        case 27:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 46:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                            // One-shot ids: true only when no time is stored and the row is
                            // unread. Once inserted, markNotificationRead sets readed to 1 and the
                            // time stays, so these ids are never offered again.
                            return notTime == 0 && notRead == 0;
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 23:
                        case 24:
                        case 35:
                        case 52:
                            // Weekly repeats: for example, a read row whose time is 8 days before
                            // the day base passes, because 8 × 86400000 is at least 7 × 86400000.
                            // An unread row stays blocked however old it is.
                            return notTime == 0 || notRead == 1 && (AppUtils.getStartOfDay(-1L) - notTime >= 7 * 86400000L);
                        case 22:
                            return notTime == 0 || notRead == 1 && (AppUtils.getStartOfDay(-1L) - notTime >= 14 * 86400000L);
                        case 25:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 36:
                        case 37:
                        case 45:
                        case 47:
                        case 53:
                            return notTime == 0 || notRead == 1 && (AppUtils.getStartOfDay(-1L) - notTime >= 30 * 86400000L);
                        case 28:
                            // Notification 28 ignores the read flag: any stored time before the
                            // day base allows it again, so a row written later the same day blocks
                            // it.
                            return notTime == 0 || notTime < AppUtils.getStartOfDay(-1L);
                        case 29:
                            return notTime == 0 || notRead == 1;
                        default:
                            // Unlisted ids, including every id below 13, pass once the gates above
                            // have passed.
                            return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Display-time check for a notification that already exists, separate from the insert-time
     * check in canShowNotification. For displayType 1 the row is hidden during the very session
     * whose id is stored under created_session_ for this id. Every other display type applies
     * per-id gates instead.
     */
    public static boolean shouldShowNotification(Context context, int etId, int courseCode, int displayType) {
        boolean userDecision = false;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            userDecision = preferences.getBoolean("dontshow_" + etId, false);
        }

        if (userDecision) {
            return false;
        }

        if (displayType == 1) {
            long sessionId = AppPreferences.getAppSessionId(context);
            long sessSession = 0L;
            SharedPreferences p2 = getPreferences(context);
            if (p2 != null) {
                sessSession = p2.getLong("created_session_" + etId, 0L);
            }

            if (sessionId == sessSession) {
                return false;
            }
        } else {
            // An active subscription for the course hides 25, 26 and 27, and the branch for 28
            // below repeats the same test.
            if (etId == 25 || etId == 26 || etId == 27) {
                if (SubscriptionManager.getInstance(context).isActiveForCourse(courseCode)) {
                    return false;
                }
            } else if (etId == 28) {
                if (SubscriptionManager.getInstance(context).isActiveForCourse(courseCode)) {
                    return false;
                }
            } else if (etId == 35) {
                int[] hints = CalbeTor.loadHints(context);
                // Notification 35 is hidden only when both hint counts are nonzero. If either
                // count is 0, it is shown.
                if (hints[0] != 0 && hints[1] != 0) {
                    return false;
                }
            } else if (etId == 41 || etId == 42) {
                // Ids 41, 42, 52 and 53 return their own test directly, without reaching the final
                // true.
                return SubscriptionManager.getInstance(context).hasPremiumAccess(courseCode);
            } else if (etId == 52) {
                return !AppUtils.isHostActive(context);
            } else if (etId == 53) {
                boolean isRated = false;
                SharedPreferences prefRating = AppPreferences.getPreferences(context);
                if (prefRating != null) {
                    isRated = prefRating.getBoolean("rate_app_state", false);
                }

                return !isRated;
            } else if (etId == 50) {
                if (AppPreferences.getSettingValue(courseCode, context, "sf") == 0) {
                    return false;
                }
            } else if (etId == 36 || etId == 37) {
                Cursor c = CourseQueries.queryBees(AppUtils.getCurrentCourseCode(context), ProgressDatabaseHelper.getInstance(context), "Select courseID, SUM(bees) from earnings where courseID = ");
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        c.getInt(1);
                    }
                    c.close();
                }

                // Notifications 36 and 37 are hidden once the flowers cover the subscription
                // price, and 29 below requires the opposite. For example, with a price of 20000
                // and 15000 flowers, 36 is shown and 29 is hidden.
                if (AppPreferences.getFlowers(context) >= AppPreferences.getFlowersSubscriptionPrice(context)) {
                    return false;
                }
            } else if (etId == 29) {
                if (SubscriptionManager.getInstance(context).isActiveForCourse(courseCode)) {
                    return false;
                }

                Cursor c = CourseQueries.queryBees(AppUtils.getCurrentCourseCode(context), ProgressDatabaseHelper.getInstance(context), "Select courseID, SUM(bees) from earnings where courseID = ");
                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();
                        c.getInt(1);
                    }
                    c.close();
                }

                if (AppPreferences.getFlowers(context) < AppPreferences.getFlowersSubscriptionPrice(context)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the notification text file for the native language, or the file for index 16 when
     * that one is absent. It returns null when neither exists, so every caller must handle null.
     * downloadIfNewer writes into the same inappnotifications directory.
     */
    public static String getNotificationsFile(Context context) {
        String fileName = context.getFilesDir().getAbsolutePath() + "/inappnotifications/" + AppPreferences.getNativeLanguageCode(context);

        File file = new File(fileName);
        if (!file.exists()) {
            fileName = context.getFilesDir().getAbsolutePath() + "/inappnotifications/" + 16;
        }

        file = new File(fileName);
        if (file.exists()) {
            return fileName;
        }
        return null;
    }

    /**
     * Maps the notification id to a key number, builds the JSON key from prefix, key number and
     * suffix through QueryBuilder.buildKey, and reads the whole file. Some ids then get numbers
     * filled in. It returns null when there is no file, no entry, or any failure while reading or
     * parsing.
     */
    public static String getLocalizedString(Context context, String prefix, int id, String suffix) {
        String filePath = getNotificationsFile(context);

        if (filePath == null) {
            return null;
        }

        StringBuilder keyBuilder = new StringBuilder(prefix);

        int kn = 0;
        // The key numbers do not follow the ids (for example 26 maps to 25 and 47 to 27), so the
        // file's entries are addressed by key number. Changing a case here changes which text is
        // shown, and ids outside 14 to 53 keep 0.
        switch (id) {
            case 14:
                kn = 1;
                break;
            case 15:
                kn = 2;
                break;
            case 16:
                kn = 10;
                break;
            case 17:
                kn = 11;
                break;
            case 18:
                kn = 6;
                break;
            case 19:
                kn = 7;
                break;
            case 20:
                kn = 3;
                break;
            case 21:
                kn = 5;
                break;
            case 22:
                kn = 4;
                break;
            case 23:
                kn = 9;
                break;
            case 24:
                kn = 8;
                break;
            case 25:
                kn = 12;
                break;
            case 26:
                kn = 25;
                break;
            case 27:
                kn = 26;
                break;
            case 28:
                kn = 13;
                break;
            case 29:
                kn = 14;
                break;
            case 30:
                kn = 15;
                break;
            case 31:
                kn = 16;
                break;
            case 32:
                kn = 17;
                break;
            case 33:
                kn = 19;
                break;
            case 34:
                kn = 20;
                break;
            case 35:
                kn = 23;
                break;
            case 36:
                kn = 18;
                break;
            case 37:
                kn = 21;
                break;
            case 38:
                kn = 22;
                break;
            case 39:
                kn = 24;
                break;
            case 40:
                kn = 28;
                break;
            case 41:
                kn = 29;
                break;
            case 42:
                kn = 30;
                break;
            case 43:
                kn = 31;
                break;
            case 44:
                kn = 32;
                break;
            case 45:
                kn = 33;
                break;
            case 46:
                kn = 34;
                break;
            case 47:
                kn = 27;
                break;
            case 48:
                kn = 35;
                break;
            case 49:
                kn = 36;
                break;
            case 50:
                kn = 37;
                break;
            case 51:
                kn = 38;
                break;
            case 52:
                kn = 39;
                break;
            case 53:
                kn = 40;
                break;
        }

        String key = QueryBuilder.buildKey(kn, suffix, keyBuilder);

        JSONObject json = null;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                InputStream stream = new BufferedInputStream(new FileInputStream(file));
                // The file is read into memory in one buffer and parsed as a single UTF-8 JSON
                // object. A read or parse failure is logged and leaves json null.
                byte[] data = new byte[stream.available()];
                stream.read(data);
                stream.close();
                json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                Logger7.getInstance().error("roneoirinrer", e.getMessage());
            }
        }

        String text;
        try {
            // With json null, the isNull call throws, and the catch below turns that into a null
            // result. A present key gives its string, while a missing key or a JSON null gives
            // null.
            JSONObject params = json;
            text = null;
            if (!params.isNull(key)) {
                text = params.optString(key);
            }
            if (text == null) {
                return null;
            }

            // Escaped newlines, stored as backslash-n, become real line breaks.
            text = text.replace("\\n", "\n");

            // Ids 30 to 34 put the formatted flower count in place of the first argument. Ids 28
            // and 29 swap in the subscription price. Ids 36 and 37 fill the count and the amount
            // still missing. For example, a price of 20000 with 15000 flowers fills 15000 and
            // 5000, both formatted.
            switch (id) {
                case 30:
                case 31:
                case 32:
                case 33:
                case 34: {
                    int courseCode = AppUtils.getCurrentCourseCode(context);

                    Cursor c = ProgressDatabaseHelper.getInstance(context).rawQuery("Select courseID, SUM(bees) from earnings where courseID = " + courseCode);
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            c.getInt(1);
                        }
                        c.close();
                    }

                    String score = AppUtils.formatNumber(AppPreferences.getFlowers(context), true);
                    text = AppUtils.replaceFirstArg(text, score);
                    return text;
                }
                case 28:
                case 29: {
                    String price = AppUtils.formatNumber(AppPreferences.getFlowersSubscriptionPrice(context), true);
                    // The template contains the literal 20,000, which is replaced with the current
                    // formatted price. A template without that literal comes back unchanged.
                    return text.replace("20,000", price);
                }
                case 36:
                case 37: {
                    int courseCode = AppUtils.getCurrentCourseCode(context);

                    Cursor c = ProgressDatabaseHelper.getInstance(context).rawQuery("Select courseID, SUM(bees) from earnings where courseID = " + courseCode);
                    if (c != null) {
                        if (c.getCount() > 0) {
                            c.moveToFirst();
                            c.getInt(1);
                        }
                        c.close();
                    }
                    int flowers = AppPreferences.getFlowers(context);
                    String score = AppUtils.formatNumber(flowers, true);
                    String i18nNumber = AppUtils.formatNumber(AppPreferences.getFlowersSubscriptionPrice(context) - flowers, true);
                    // Formatting runs only when both positional markers are present. If
                    // String.format throws, the markers are replaced as plain text instead.
                    if (text.contains("1$s") && text.contains("2$s")) {
                        try {
                            text = String.format(AppUtils.getAppLocale(), text, score, i18nNumber);
                        } catch (Exception ignored) {
                            text = text.replace("1$s", score).replace("2$s", i18nNumber);
                        }
                    }
                    return text;
                }
                default:
                    return text;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /**
     * Selects unread rows for the app (language 0) or the current course whose whenShow is 0, 1 or
     * a time already passed, newest first. The current time is written into the SQL string, so the
     * query must be rebuilt for each read.
     */
    public static String buildUnreadQuery(Context context) {
        return "Select * from Notifications where (language = 0 or language = " + AppUtils.getCurrentCourseCode(context) + ") and readed = 0 and " +
                "((whenShow = 0 or whenShow = 1) or whenShow < " + AppUtils.getCurrentTimeMillis() + ") ORDER BY time DESC";
    }

    /**
     * Counts rows with isKnow = 1 in the named table, and returns 0 for a null or empty cursor.
     * The table name is pasted into the SQL, so callers must pass a table name and nothing taken
     * from input.
     */
    public static int countKnownWords(Context context, String tableName) {
        Cursor cursor = ProgressDatabaseHelper.getInstance(context).rawQuery("Select Count() from " + tableName + " where isKnow = 1");
        int count = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * App-wide (language 0, app 0) and due immediately (whenShow 0).
     */
    public static void addNotification(Context context, int id) {
        insertNotification(context, id, 0, 0, 0L, null, null, null);
    }

    /**
     * App-wide with a caller-chosen show time. A value of 0 or 1 triggers the extra handling in
     * insertNotification.
     */
    public static void scheduleNotification(int id, long whenShow, Context context) {
        insertNotification(context, id, 0, 0, whenShow, null, null, null);
    }

    /**
     * Due immediately, for the given course language.
     */
    public static void queueNotification(int id, Context context, int lang) {
        insertNotification(context, id, lang, 0, 0L, null, null, null);
    }

    /**
     * Upserts one row per id and language: it updates first and inserts only when no row matched,
     * so repeated calls refresh time, whenShow, app and texts without creating duplicates. Each
     * call resets readed to 0, and null texts are stored as empty strings.
     */
    public static void insertNotification(Context context, int id, int lang, int app, long whenShow, String title, String message, String additionalData) {
        if (context != null) {
            AbstractDatabaseHelper helper = ProgressDatabaseHelper.getInstance(context);
            if (helper != null) {
                ContentValues cv = new ContentValues();
                cv.put("id", id);
                cv.put("language", lang);
                cv.put("time", AppUtils.getCurrentTimeMillis());
                cv.put("whenShow", whenShow);
                cv.put("app", app);
                cv.put("readed", 0);
                cv.put("title", title == null ? "" : title);
                cv.put("message", message == null ? "" : message);
                cv.put("additionalData", additionalData == null ? "" : additionalData);
                if (helper.update("Notifications", cv, "id=? AND language=?",
                        new String[]{String.valueOf(id), String.valueOf(lang)}) == 0) {
                    helper.insert("Notifications", null, cv);
                }
            }

            // whenShow 1 saves the current app session id for this id. shouldShowNotification
            // compares it to hide the notification for the rest of that session.
            if (whenShow == 1L) {
                SharedPreferences preferences = getPreferences(context);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putLong(PrefKeys.forId(id, "created_session_"), AppPreferences.getAppSessionId(context));
                        editor.apply();
                    }
                }
            }

            // whenShow 0 means due at once, so event 25 is posted on the default EventBus.
            if (whenShow == 0L) {
                Analytics.postEvent(25, EventBus.getDefault());
            }
        }
    }

    public static void insertNotificationForApp(int id, int app, long whenShow, Context context) {
        insertNotification(context, id, AppUtils.getCurrentCourseCode(context), app, whenShow, null, null, null);
    }

    public static void markNotificationRead(int id, Context context, int lang) {
        if (context != null) {
            AbstractDatabaseHelper helper = ProgressDatabaseHelper.getInstance(context);
            if (helper != null) {
                // Ids 2 to 9, 11 and 12 are deleted, so a later insert starts fresh. Every other
                // id keeps its row with readed 1, which canShowNotification uses to time repeats.
                if (id == 2 || id == 3 || id == 4 || id == 5 || id == 6 || id == 7 || id == 8 || id == 9 || id == 11 || id == 12) {
                    helper.delete("Notifications", "id=? AND language=?", new String[]{String.valueOf(id), String.valueOf(lang)});
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put("readed", 1);
                    helper.update("Notifications", cv, "id=? AND language=?", new String[]{String.valueOf(id), String.valueOf(lang)});
                }
            }

            // For ids 3 and 4, a course_notif_ flag keyed by language and id is also set to true
            // in the languages_courses preferences.
            if (id == 3 || id == 4) {
                SharedPreferences coursePreferences = context.getSharedPreferences("languages_courses", Context.MODE_PRIVATE);
                if (coursePreferences != null) {
                    SharedPreferences.Editor courseEditor = coursePreferences.edit();
                    if (courseEditor != null) {
                        courseEditor.putBoolean(Analytics.buildPrefKey("course_notif_", lang, id, "_"), true);
                        courseEditor.apply();
                    }
                }
            }
        }
    }

    /**
     * Queues 3 and 4 for the course language only when isCourseNotifOn reports false for it and
     * the matching app-level switch is enabled.
     */
    public static void queueCourseNotifications(Context context, int lang) {
        if (context != null) {
            if (!AppPreferences.isCourseNotifOn(lang, context, 3) && AppUtils.isCourseNotification3Enabled(context)) {
                queueNotification(3, context, lang);
            }
            if (!AppPreferences.isCourseNotifOn(lang, context, 4) && AppUtils.isCourseNotification4Enabled(context)) {
                queueNotification(4, context, lang);
            }
        }
    }

    /**
     * Builds the parameters of a click event from its path rules. A rule with a fixed value puts
     * that value. Otherwise its paths are matched from the target view when the rule is relative,
     * or from the item view, and the first node whose extracted text is not empty supplies the
     * value. A rule with neither adds nothing, a null event gives an empty bundle, and a later
     * rule with the same name overwrites an earlier one.
     */
    public static Bundle buildBundle(ClickEventParams clickEvent, View itemView, View targetView) {
        Bundle parameters = new Bundle();

        if (clickEvent == null) {
            return parameters;
        }

        for (PathRule pathRule : (List<PathRule>) Collections.unmodifiableList(clickEvent.pathRules)) {
            String type = pathRule.value;
            String paramName = pathRule.name;
            ArrayList paths = pathRule.paths;

            if (type.length() > 0) {
                parameters.putString(paramName, pathRule.value);
                continue;
            }

            if (paths.size() > 0) {
                // Only the exact string relative selects targetView. Any other pathType matches
                // from itemView.
                boolean isRelative = pathRule.pathType.equals("relative");
                ArrayList currentValidPathsForButton;

                if (isRelative) {
                    currentValidPathsForButton = ViewPathMatcher.findViews(targetView, paths, 0, -1, targetView.getClass().getSimpleName());
                } else {
                    currentValidPathsForButton = ViewPathMatcher.findViews(itemView, paths, 0, -1, itemView.getClass().getSimpleName());
                }

                for (Object node : currentValidPathsForButton) {
                    TextNode kv = (TextNode) node;
                    if (kv.getText() == null) {
                        continue;
                    }

                    // Nodes without text, or whose extracted text is empty, are skipped, and the
                    // first usable match ends the search for this rule.
                    String pValue = TextExtractor.extract(kv.getText());

                    if (pValue.length() > 0) {
                        parameters.putString(paramName, pValue);
                        break;
                    }
                }
            }
        }

        return parameters;
    }

    /**
     * Maps notification ids to a tutorial entry, given as a group and index for TutorialHelper,
     * and returns null for unlisted ids. Several ids share one entry; for example, 30 to 35 all
     * use group 12, index 1.
     */
    public static String[] getResourceIds(Context context, int notId) {
        switch (notId) {
            case 16:
                return TutorialHelper.lookupTutorialEntry(6, context, 2);
            case 17:
                return TutorialHelper.lookupTutorialEntry(6, context, 3);
            case 18:
                return TutorialHelper.lookupTutorialEntry(6, context, 4);
            case 19:
                return TutorialHelper.lookupTutorialEntry(6, context, 5);
            case 20:
                return TutorialHelper.lookupTutorialEntry(6, context, 6);
            case 21:
                return TutorialHelper.lookupTutorialEntry(6, context, 7);
            case 22:
                return TutorialHelper.lookupTutorialEntry(6, context, 8);
            case 23:
                return TutorialHelper.lookupTutorialEntry(6, context, 9);
            case 24:
                return TutorialHelper.lookupTutorialEntry(6, context, 10);
            case 36:
                return TutorialHelper.lookupTutorialEntry(10, context, 1);
            case 53:
                return TutorialHelper.lookupTutorialEntry(10, context, 2);
            case 49:
                return TutorialHelper.lookupTutorialEntry(3, context, 8);
            case 52:
                return TutorialHelper.lookupTutorialEntry(1, context, 1);
            case 33:
                return TutorialHelper.lookupTutorialEntry(12, context, 1);
            case 34:
                return TutorialHelper.lookupTutorialEntry(12, context, 1);
            case 35:
                return TutorialHelper.lookupTutorialEntry(12, context, 1);
            case 30:
            case 31:
            case 32:
                return TutorialHelper.lookupTutorialEntry(12, context, 1);
            case 38:
                return TutorialHelper.lookupTutorialEntry(14, context, 1);
            case 47:
                return TutorialHelper.lookupTutorialEntry(3, context, 11);
            case 25:
            case 26:
            case 27:
                return TutorialHelper.lookupTutorialEntry(11, context, 1);
            case 28:
            case 29:
                return TutorialHelper.lookupTutorialEntry(11, context, 2);
            case 41:
                return TutorialHelper.lookupTutorialEntry(7, context, 1);
            case 37:
                return TutorialHelper.lookupTutorialEntry(13, context, 2);
            case 51:
                return TutorialHelper.lookupTutorialEntry(4, context, 2);
            case 50:
                return TutorialHelper.lookupTutorialEntry(4, context, 3);
            case 43:
                return TutorialHelper.lookupTutorialEntry(5, context, 2);
            case 45:
                return TutorialHelper.lookupTutorialEntry(4, context, 1);
            case 46:
                return TutorialHelper.lookupTutorialEntry(4, context, 7);
        }

        return null;
    }

    public static SharedPreferences getPreferences(Context context) {
        if (context != null) {
            // Preferences are kept per user: the file name is inAppNot_ plus the first 14
            // characters of the current user database name, so that name must be at least 14
            // characters long or substring throws. A null context gives null, and the callers in
            // this class check for it.
            String fc = "inAppNot_".concat(AppPreferences.getCurrentUserDb(context).substring(0, 14));
            return context.getSharedPreferences(fc, Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Returns one or two labels. With two, index 0 is the left button and index 1 the right. Ids 5
     * and 6 set only the right label and end in the one-label branch. Unlisted ids read the
     * button_ entries with suffix _2 for the left and _1 for the right, and unless both exist they
     * get a one-element array holding the right label, which may be null.
     */
    public static String[] getButtonLabels(Context context, int notId) {
        String[] ts;
        String textLeft = null;
        String textRight = null;

        switch (notId) {
            case 2:
            case 3:
            case 4:
                //Two buttons action
                textLeft = context.getResources().getString(R.string.button_no);
                textRight = context.getResources().getString(R.string.button_yes);

                return new String[]{textLeft, textRight};
            case 5:
            case 6:
                textRight = context.getResources().getString(R.string.dialog_button_ok_text);
                break;
            case 7:
                //Left button close, right button like
                textLeft = context.getResources().getString(R.string.n_er_bt_no);
                textRight = context.getResources().getString(R.string.n_fb_lk_bt);

                return new String[]{textLeft, textRight};
            case 8:
                //Left button close, right button share
                textLeft = context.getResources().getString(R.string.n_er_bt_no);
                textRight = context.getResources().getString(R.string.n_fb_sh_bt);

                return new String[]{textLeft, textRight};
            case 9:
                //Left button close, right button follow
                textLeft = context.getResources().getString(R.string.n_er_bt_no);
                textRight = context.getResources().getString(R.string.n_in_fl_bt);

                return new String[]{textLeft, textRight};
            case 11:
            case 12:
            case 13:
                //Right button close
                textRight = context.getResources().getString(R.string.dialog_button_ok_text);
                return new String[]{textRight};
            case 54:
                return new String[]{context.getResources().getString(R.string.a_n_e_t13), context.getResources().getString(R.string.a_n_e_t12)};
        }

        if (textRight == null) {
            textLeft = getLocalizedString(context, "button_", notId, "_2");
            textRight = getLocalizedString(context, "button_", notId, "_1");

            if (textLeft != null && textRight != null) {
                return new String[]{textLeft, textRight};
            } else {
                ts = new String[1];
                ts[0] = textRight;
                return ts;
            }
        } else {
            ts = new String[1];
            ts[0] = textRight;
            return ts;
        }
    }

    /**
     * Ids 3 to 9, 12, 13 and 54 use bundled string resources. All others read the title_ entry
     * from the notification file, so the result can be null.
     */
    public static String getTitle(Context context, int notId) {
        String title;
        switch (notId) {
            case 12:
                title = context.getString(R.string.d_s_t_t);
                break;
            case 13:
                title = context.getString(R.string.d_f_t_t);
                break;
            case 7:
                title = context.getString(R.string.n_fb_lk_tl);
                break;
            case 8:
                title = context.getString(R.string.n_fb_sh_tl);
                break;
            case 9:
                title = context.getString(R.string.n_in_fl_tl);
                break;
            case 54:
                title = context.getString(R.string.a_n_e_t10);
                break;
            case 3:
                title = context.getResources().getString(R.string.n_t_js);
                break;
            case 4:
                title = context.getResources().getString(R.string.n_t_sm);
                break;
            case 5:
                title = context.getString(R.string.n_t_gm);
                break;
            case 6:
                title = context.getString(R.string.dialog_transfer_end_title);
                break;
            default:
                title = getLocalizedString(context, "title_", notId, "");
        }
        return title;
    }

    /**
     * Resets the three social notifications. 7, 8 and 9 are first marked read, which deletes their
     * rows, and each is then queued again only while its earning preference is still 0. A nonzero
     * value leaves that notification removed.
     */
    public static void scheduleSocialNotifications(BaseActivity2 context) {
        markNotificationRead(7, context, 0);
        markNotificationRead(8, context, 0);
        markNotificationRead(9, context, 0);

        SharedPreferences s = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        int flowers = 0;
        if (s != null) {
            flowers = s.getInt("pref_notification_earning_fb_like", 0);
        }

        if (flowers == 0) {
            queueNotification(7, context, 0);
        }

        s = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        flowers = 0;
        if (s != null) {
            flowers = s.getInt("pref_notification_earning_fb_share", 0);
        }

        if (flowers == 0) {
            queueNotification(8, context, 0);
        }

        s = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        flowers = 0;
        if (s != null) {
            flowers = s.getInt("pref_notification_earning_ins_follow", 0);
        }

        if (flowers == 0) {
            queueNotification(9, context, 0);
        }
    }

    /**
     * Counts speech uses per day under a key built from today's epoch day. Calls 1 to 5 raise the
     * count to 5, and from the sixth call on notification 51 is scheduled for immediate display.
     * Since 51 is a one-shot id in canShowNotification, that happens once.
     */
    public static void scheduleSpeechNotification(AbstractActivity activity) {
        if (activity != null && canShowNotification(0, activity, 51)) {
            SharedPreferences preferences = getPreferences(activity);
            if (preferences != null) {
                long todayDb = AppUtils.getTodayEpochDay();
                int count = preferences.getInt("speech_count_" + todayDb, 0);
                if (count >= 5) {
                    scheduleNotification(51, 0L, activity);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putInt(FragmentTransactionFactory.buildTimeKey(todayDb, "speech_count_"), preferences.getInt("speech_count_" + todayDb, 0) + 1);
                        editor.apply();
                    }
                }
            }
        }
    }

    /**
     * Checks two milestones: notification 26 when the totals of type 2 items (filter 6) reach 400,
     * and 27 when the type 3 totals reach 250. Both are inserted app-wide with whenShow 1 and app
     * 2 or 3.
     */
    public static void checkMilestoneNotifications(Context context) {
        int courseCodeCter = AppUtils.getCurrentCourseCode(context);

        int counter1 = 0;
        boolean available_1 = canShowNotification(0, context, 26);
        if (available_1) {
            ReviewCountTask reviewCountTask = new ReviewCountTask(context, false);

            ArrayList<CachedListing> resultPhrases = ReviewCountTask.loadItemsForType(context, courseCodeCter, 2, 6);
            if (!resultPhrases.isEmpty()) {
                for (int i = 0; i < resultPhrases.size(); i++) {
                    counter1 += resultPhrases.get(i).total;
                }
            }
            if (counter1 >= 400) {
                insertNotification(context, 26, 0, 2, 1L, null, null, null);
            }
        }

        int counter2 = 0;
        boolean available_2 = canShowNotification(0, context, 27);
        if (available_2) {
            int audioLvl = AppUtils.getAudioLevel(3, context, courseCodeCter);
            int trLvl = AppUtils.getTranslationLevel(3, context, AppPreferences.getNativeLanguageCode(context));
            // The minimum must exceed 1, so both the audio level and the translation level must be
            // at least 2 before the type 3 totals are even loaded.
            if (Math.min(audioLvl, trLvl) > 1) {
                ReviewCountTask reviewCountTask = new ReviewCountTask(context, false);

                ArrayList<CachedListing> resultPhrases = ReviewCountTask.loadItemsForType(context, courseCodeCter, 3, 6);
                if (!resultPhrases.isEmpty()) {
                    for (int i = 0; i < resultPhrases.size(); i++) {
                        counter2 += resultPhrases.get(i).total;
                    }
                }
                if (counter2 >= 250) {
                    insertNotification(context, 27, 0, 3, 1L, null, null, null);
                }
            }
        }
    }

    public static void scheduleNotification28(Context context) {
        if (context != null) {
            int courseCode = AppUtils.getCurrentCourseCode(context);
            boolean canShow = canShowNotification(courseCode, context, 28);

            if (canShow) {
                SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
                FavoritesDatabase database = FavoritesDatabase.getUserDataDatabase((Context) subscriptionManager.contextRef.get());
                boolean cancelDetected = false;

                if (database != null) {
                    long currentTime = AppUtils.getCurrentTimeMillis();
                    // Matches subscription rows with platform 4 and state 2 whose renew time is
                    // later than one day before now.
                    String sqlScoreStatus = "Select * from " + SubscriptionManager.userDataTable
                            + " where platform = 4 and state = 2 and renew > " + (currentTime - 86400000L);
                    Cursor scoreStatus = database.runQuery(sqlScoreStatus);

                    if (scoreStatus != null) {
                        if (scoreStatus.getCount() > 0) {
                            cancelDetected = true;
                        }
                        scoreStatus.close();
                    }
                }

                if (cancelDetected) {
                    // The renewal date becomes whenShow, so buildUnreadQuery returns the row only
                    // after that time has passed. Without a match, 28 is marked read for the
                    // course.
                    long renewTime = SubscriptionManager.getInstance(context).loadCurrentStatus(courseCode).renewDate;
                    insertNotification(context, 28, courseCode, 0, renewTime, null, null, null);
                } else {
                    markNotificationRead(28, context, courseCode);
                }
            }
        }
    }

    @Override
    public final ModelLoader createLoader(ScheduledCall registry) {
        // Type 6 ignores the registry and returns a byte-buffer loader. Every other type builds a
        // stream loader from the registry's StreamSource-to-InputStream entry.
        switch (this.type) {
            case 6:
                return new ByteBufferLoader(new TaggedValue((byte) 6), (byte) 0);
            default:
                return new StreamLoader(registry.build(StreamSource.class, InputStream.class), (byte) 1);
        }
    }

    /**
     * Each read and write of GuardedSingleton.INSTANCE is skipped once GuardedSingleton is in reportedObjects. In
     * that case the method returns null, even though a new GuardedSingleton was built.
     */
    public final synchronized GuardedSingleton getInstance() {
        // Reads the shared instance, creates and publishes one if it is absent, then reads it
        // back. The method lock is on this AppHelper, so calls through different AppHelper
        // instances are not serialized against each other.
        GuardedSingleton drag = null;
        if (!CrashGuard.reportedObjects.contains(GuardedSingleton.class)) {
            try {
                drag = GuardedSingleton.INSTANCE;
            } catch (Throwable e) {
                CrashGuard.report(GuardedSingleton.class, e);
            }
        }

        if (drag == null) {
            drag = new GuardedSingleton((byte) 0);
            if (!CrashGuard.reportedObjects.contains(GuardedSingleton.class)) {
                try {
                    GuardedSingleton.INSTANCE = drag;
                } catch (Throwable e) {
                    CrashGuard.report(GuardedSingleton.class, e);
                }
            }
        }

        GuardedSingleton drag2 = null;
        if (!CrashGuard.reportedObjects.contains(GuardedSingleton.class)) {
            try {
                drag2 = GuardedSingleton.INSTANCE;
            } catch (Throwable e) {
                CrashGuard.report(GuardedSingleton.class, e);
            }
        }

        return drag2;
    }

    /**
     * Downloads fName into files/inappnotifications/ when the stored timestamp_<fName> is older
     * than the metadata creation time, or when the file is missing. This method does not update
     * the stored timestamp; timeCreated is handed to the success listener.
     */
    public final void downloadIfNewer(Context context, FileReference reference, TimestampInfo metadata, String fName) {
        if (context != null) {
            long versionNumber = 0L;
            SharedPreferences preferences = getPreferences(context);
            if (preferences != null) {
                versionNumber = preferences.getLong("timestamp_" + fName, 0L);
            }

            long timeCreated = metadata.parseTimestamp();
            String filePath = context.getFilesDir().getAbsolutePath() + "/inappnotifications/";
            File file = new File(filePath, fName);
            // For example, a stored 0 with a metadata time of 1000 downloads, while a stored value
            // equal to the metadata time skips the download unless the file is gone.
            if (versionNumber < timeCreated || !file.exists()) {
                AppUtils.ensureDirectory(filePath);

                ReleasableTask dTask = reference.download(file);
                NotificationsDownloadListener successListener = new NotificationsDownloadListener(this, context, fName, timeCreated, (byte) 0);
                // Both listeners are attached with null executors and activity, and the failure
                // side gets a TaggedCallback with tag 4.
                dTask.successTask.addListeners(null, null, successListener);
                TaggedCallback failureListener = new TaggedCallback((byte) 4);
                dTask.failureTask.addListeners(null, null, failureListener);
            }
        }
    }

    @Override
    public final Object deserialize(byte[] bytes) {
        // Parses one or two ASCII digits into an index of OperationStatus.STATUSES. For example,
        // "7" gives index 7, and "13" gives 1 × 10 + 3 = 13.
        int offset = 0;
        if (bytes.length == 1 && bytes[0] == '0') {
            // A single '0' byte returns OK_STATUS directly, without the list lookup.
            return OperationStatus.OK_STATUS;
        }
        // break parse jumps to the UNKNOWN result for lengths other than 1 or 2, or for a
        // non-digit first byte of a two-byte input.
        parse:
        {
            int tens;
            if (bytes.length != 1) {
                if (bytes.length != 2) {
                    break parse;
                }
                byte first = bytes[0];
                if (first < '0' || first > '9') {
                    break parse;
                }
                tens = (first - '0') * 10;
                offset = 1;
            } else {
                tens = 0;
            }
            byte digit = bytes[offset];
            if (digit >= '0' && digit <= '9') {
                int code = digit - '0' + tens;
                List statuses = OperationStatus.STATUSES;
                // An index at or past the list size, like a non-digit last byte, falls through to
                // UNKNOWN, whose description carries the raw bytes read as US-ASCII.
                if (code < statuses.size()) {
                    return (OperationStatus) statuses.get(code);
                }
            }
        }
        return OperationStatus.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, StandardCharsets.US_ASCII)));
    }

    /**
     * Chooses a decoder by MIME type. The emsg type and the AIT type share TypedDecoder with tags
     * 1 and 0. A null or unknown type goes to CheckThrows.s with a message, and if that call
     * returns, the result is null.
     */
    public final MetadataDecoder createDecoder(PlayerTrackFormat format) {
        String mimeType = format.p;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/x-emsg":
                    return new TypedDecoder((byte) 1);
                case "application/id3":
                    return new Id3Decoder(null);
                case "application/x-scte35":
                    return new SectionParser();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new TypedDecoder((byte) 0);
            }
        }

        CheckThrows.s(ExceptionFactory.format("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    public final MutableOptions newMutableOptions() {
        return MutableOptions.create();
    }

    public final CaptureOptions newCaptureOptions() {
        return new DefaultCaptureOptions();
    }

    /**
     * Posts Event3(3, 2) to the default EventBus. Returning false leaves the long click
     * unconsumed.
     */
    public final boolean onLongClick(View v) {
        EventBus.getDefault().post(new Event3(3, 2));
        return false;
    }

    /**
     * Builds the deactivate event from the pair's recorded times. resumeTime (0 when null) is
     * bucketed through SESSION_DURATIONS as the time between sessions, and endTime minus startTime
     * gives the time spent in seconds. Once AppHelper is in reportedObjects the method does
     * nothing, and any failure is reported to CrashGuard.
     */
    public static final void logAppDeactivate(String applicationId, MutationQueue accessTokenAppIdPair, String sourceApplication) {
        if (!CrashGuard.reportedObjects.contains(AppHelper.class) && accessTokenAppIdPair != null) {
            long activityTimeLong;
            try {
                Long deactivateTimestamp = (Long) accessTokenAppIdPair.resumeTime;
                activityTimeLong = deactivateTimestamp == null ? 0L : deactivateTimestamp.longValue();
            } catch (Throwable e) {
                CrashGuard.report(AppHelper.class, e);
                return;
            }

            AppHelper auto = AppHelper.DEFAULT;
            try {
                long timeSpentLong;
                // A negative gap calls flushLogs on DEFAULT and is clamped to 0, which falls into
                // bucket 0.
                if (activityTimeLong >= 0L) {
                    timeSpentLong = activityTimeLong;
                } else {
                    auto.flushLogs();
                    timeSpentLong = 0L;
                }

                Long resumeTime = (Long) accessTokenAppIdPair.startTime;
                Long endTime = (Long) accessTokenAppIdPair.endTime;

                // Time spent is endTime minus startTime, or 0 when endTime is null. A null
                // startTime with a non-null endTime fails unboxing and lands in the outer catch.
                long timeStampLong = endTime == null ? 0L : endTime.longValue() - resumeTime;
                long millisElapsed2;
                if (timeStampLong >= 0L) {
                    millisElapsed2 = timeStampLong;
                } else {
                    auto.flushLogs();
                    millisElapsed2 = 0L;
                }

                Bundle eventParams = new Bundle();
                eventParams.putInt("fb_mobile_app_interruptions", accessTokenAppIdPair.interruptions);
                Locale loc = Locale.ROOT;
                boolean reported = CrashGuard.reportedObjects.contains(AppHelper.class);
                int quantum = 0;

                if (!reported) {
                    int count = 0;
                    try {
                        // Index of the first bucket that covers the time between sessions
                        while (count < AppHelper.SESSION_DURATIONS.length && AppHelper.SESSION_DURATIONS[count] < timeSpentLong) {
                            count++;
                        }
                        // For example, 20 minutes (1200000 ms) passes the 300000 and 900000 bounds
                        // but not 1800000, so quantum is 2 and the name is session_quanta_2. If
                        // the scan throws, quantum stays 0.
                        quantum = count;
                    } catch (Throwable e) {
                        CrashGuard.report(AppHelper.class, e);
                    }
                }

                String quantaMapping = String.format(loc, "session_quanta_%d", quantum);
                eventParams.putString("fb_mobile_time_between_sessions", quantaMapping);
                LaunchSource source = (LaunchSource) accessTokenAppIdPair.source;
                String launchSource = "Unclassified";
                if (source != null) {
                    launchSource = source.toString();
                }

                eventParams.putString("fb_mobile_launch_source", launchSource);
                Long backgroundedAt = (Long) accessTokenAppIdPair.endTime;
                // _logTime is the end time in whole seconds after integer division, and 0 when the
                // end time is unknown.
                eventParams.putLong("_logTime", (backgroundedAt != null ? backgroundedAt.longValue() : 0L) / 1000L);
                EventsLoggerCore logger = new EventsLoggerCore(applicationId, sourceApplication);
                double timeSpentSeconds = (double) millisElapsed2 / 1000.0D;
                AppConfig sdk = AppConfig.INSTANCE;
                // The event is logged only when auto collection is enabled and this logger has not
                // been reported. The bucket and params are built either way.
                if (AutoCollectionGate.isEnabled() && !CrashGuard.reportedObjects.contains(logger)) {
                    try {
                        EventsLoggerCore.logEventInternal(logger, "fb_mobile_deactivate_app", timeSpentSeconds, eventParams, false, UuidSource.newUuid());
                    } catch (Throwable e) {
                        CrashGuard.report(logger, e);
                    }
                }
            } catch (Throwable e) {
                CrashGuard.report(AppHelper.class, e);
            }
        }
    }

    /**
     * Logs the activate event with launch source Unclassified when auto collection is enabled,
     * then flushes the event queue unless the flush behavior is 2. Failures are reported to
     * CrashGuard, and a reported AppHelper skips the method entirely.
     */
    public static final void logAppActivate(String applicationId, String sourceApplication) {
        if (!CrashGuard.reportedObjects.contains(AppHelper.class)) {
            try {
                Bundle params = new Bundle();
                String launchSource = "Unclassified";
                params.putString("fb_mobile_launch_source", launchSource);
                EventsLoggerCore logger = new EventsLoggerCore(applicationId, sourceApplication);
                AppConfig sdk = AppConfig.INSTANCE;
                if (AutoCollectionGate.isEnabled()) {
                    logger.logEvent("fb_mobile_activate_app", params);
                }

                if (FlushSettings.getFlushBehavior() != 2 && !CrashGuard.reportedObjects.contains(logger)) {
                    try {
                        EventQueue.flush(1);
                    } catch (Throwable e) {
                        CrashGuard.report(logger, e);
                    }
                }
            } catch (Throwable e) {
                CrashGuard.report(AppHelper.class, e);
            }
        }
    }

    public final void flushLogs() {
        if (!CrashGuard.reportedObjects.contains(this)) {
            try {
                ByteValue2 syncOn = SharedState.LOCK_KEY;
                synchronized (AppConfig.lock) {
                }
            } catch (Throwable e) {
                CrashGuard.report(this, e);
            }
        }
    }

    @Override
    public final void adjustRects(SourceRequest layoutSpec, LinkedList specs) {
        int extra = LayoutMath.freeSpace(layoutSpec) / (layoutSpec.rowSize + 1);

        Iterator iterator = specs.iterator();
        int left = 0;
        while (iterator.hasNext()) {
            Rect rect = ((RectHolder) iterator.next()).rect;
            left += extra;
            rect.right -= left;
            rect.left -= left;
        }
    }

    @Override
    public final String toString() {
        // Only types 11 and 14 have fixed texts. Every other type uses Object's default
        // class-and-hash text.
        switch (this.type) {
            case 11:
                return "EmptyAction";
            case 14:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    @Override
    public final byte[] serialize(Object t) {
        // Returns the status code's byte field as it is, without copying it.
        StatusCode code = ((OperationStatus) t).code;
        return code.bytes;
    }

    /**
     * Maps java.util.logging level values to android.util.Log priorities. Below 500 (FINER,
     * FINEST) gives VERBOSE 2, 500 to 799 (FINE, CONFIG) DEBUG 3, 800 to 899 (INFO) INFO 4, 900 to
     * 999 (WARNING) WARN 5, and 1000 and above (SEVERE) ERROR 6.
     */
    public static int toAndroidLogLevel(Level level) {
        int levelInt = level.intValue();
        int androidLevel;
        if (levelInt < 800) {
            if (levelInt < 500) {
                androidLevel = 2;
            } else {
                androidLevel = 3;
            }
        } else if (levelInt < 900) {
            androidLevel = 4;
        } else if (levelInt < 1000) {
            androidLevel = 5;
        } else {
            androidLevel = 6;
        }

        return androidLevel;
    }

    @Override
    public final void log(Level record, String s) {
        // OFF has the largest level value and would map to ERROR, so it is filtered out before
        // printing under the EventBus tag.
        if (record != Level.OFF) {
            Log.println(toAndroidLogLevel(record), "EventBus", s);
        }
    }

    @Override
    public final void logThrowable(Level level, String s, Throwable throwable) {
        if (level != Level.OFF) {
            // The message, a newline and the stack trace are joined and passed through log at the
            // same level, so OFF is also filtered there.
            StringBuilder message = FragmentTransactionFactory.buildMessage(s, "\n");
            message.append(Log.getStackTraceString(throwable));
            log(level, message.toString());
        }
    }

    @Override
    public final Object getDefaultValue() {
        return EMPTY_CONFIG;
    }

    /**
     * Reads the whole stream as UTF-8 and decodes SessionConfigs JSON. A read or decode failure
     * becomes a ConfigParseException, and sneakyThrow rethrows it even though the signature
     * declares no checked exception.
     */
    @Override
    public final Object readFrom(FileInputStream input) {
        try {
            try {
                JsonCodec json = JsonCodec.INSTANCE;
                byte[] data = StreamUtils.readBytes(input);
                String text = new String(data, Charsets.UTF_8);
                return (SessionConfigs) json.decodeFromString(SessionConfigs.Companion.serializer(), text);
            } catch (Exception e) {
                throw new ConfigParseException("Cannot parse session configs", e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Encodes the record as UTF-8 JSON and writes it to the holder's stream, which must be a
     * FileOutputStream or the cast throws. The stream is not closed here.
     */
    @Override
    public final void write(Object t, OutputStreamHolder u) {
        try {
            SessionConfigs record = (SessionConfigs) t;
            byte[] bytes = JsonCodec.INSTANCE.encodeToString(SessionConfigs.Companion.serializer(), record).getBytes(Charsets.UTF_8);
            FileOutputStream fos = (FileOutputStream) u.stream;
            fos.write(bytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type 24 returns a Boolean flag. Types 27 and 28 return Long flags with defaults of 1800000
     * ms (30 minutes) and 604800000 ms (7 days). Every other type returns an int taken from a Long
     * flag that defaults to 1000.
     */
    public final Object getFlagValue() {
        switch (this.type) {
            case 24: {
                List flags = Settings2.flags;
                BooleanFlagValues wrapper = (BooleanFlagValues) BooleanFlagSupplier.INSTANCE.supplier.value;
                return (Boolean) BooleanFlagValues.flag.get();
            }
            case 27: {
                List flags = Settings2.flags;
                UploadFlagSupplier.supplier.get();
                return (Long) UploadFlags.factory.createLong(82, "measurement.upload.retry_time", 1800000L).get();
            }
            case 28: {
                List flags = Settings2.flags;
                UploadFlagSupplier.supplier.get();
                return (Long) UploadFlags.factory.createLong(66, "measurement.sdk.attribution.cache.ttl", 604800000L).get();
            }
            default: {
                List flags = Settings2.flags;
                UploadFlagSupplier.supplier.get();
                return (int) ((Long) UploadFlags.factory.createLong(24, "measurement.rb.max_trigger_registrations_per_day", 1000L).get()).longValue();
            }
        }
    }

    /**
     * Requests the metadata of inAppNotifications/android/<native code>.json from storage. On
     * success ConfigSuccessListener receives this helper, the context and the reference. On
     * failure FailureHandler2 receives the same plus the storage root.
     */
    public final void fetchNotifications(final Context context) {
        if (context != null) {
            String path = "inAppNotifications/android/" + AppPreferences.getNativeLanguageCode(context) + ".json";

            FileReference storage = AppManager.getInstance().getStorage();
            FileReference reference = storage.child(path);
            reference.getMetadata().addOnSuccessListener(new ConfigSuccessListener(this, context, reference, (byte) 2));
            reference.getMetadata().addOnFailureListener(new FailureHandler2(this, storage, context, reference, (byte) 1));
        }
    }

    @Override
    public final void onResult(BarcodeEncoderState barcodeEncoderState) {
        String msg = barcodeEncoderState.message;
        int startpos = barcodeEncoderState.position;
        int len = msg.length();
        int count = 0;
        if (startpos < len) {
            char ch = msg.charAt(startpos);
            // Counts consecutive digits starting at the position. The inner bound check keeps
            // charAt in range when the digits run to the end of the message.
            while (EncodingUtils.isDigit(ch) && startpos < len) {
                count++;
                startpos++;
                if (startpos < len) {
                    ch = msg.charAt(startpos);
                }
            }
        }

        if (count >= 2) {
            char first = msg.charAt(barcodeEncoderState.position);
            char second = msg.charAt(barcodeEncoderState.position + 1);
            if (!EncodingUtils.isDigit(first) || !EncodingUtils.isDigit(second)) {
                throw new IllegalArgumentException("not digits: " + first + second);
            }

            int digits = (first - 48) * 10 + (second - 48);
            barcodeEncoderState.appendChar((char) (digits + 130));
            barcodeEncoderState.position += 2;
            return;
        }

        int current = barcodeEncoderState.currentChar();
        int mode = EncodingUtils.lookAheadTest(msg, barcodeEncoderState.position, 0);
        switch (mode) {
            case 0:
                if (EncodingUtils.isExtendedAscii((char) current)) {
                    barcodeEncoderState.appendChar('\u00eb');
                    barcodeEncoderState.appendChar((char) (current - 127));
                } else {
                    barcodeEncoderState.appendChar((char) (current + 1));
                }
                barcodeEncoderState.position++;
                return;
            case 1:
                barcodeEncoderState.appendChar('\u00e6');
                barcodeEncoderState.lastMode = 1;
                return;
            case 2:
                barcodeEncoderState.appendChar('\u00ef');
                barcodeEncoderState.lastMode = 2;
                return;
            case 3:
                barcodeEncoderState.appendChar('\u00ee');
                barcodeEncoderState.lastMode = 3;
                return;
            case 4:
                barcodeEncoderState.appendChar('\u00f0');
                barcodeEncoderState.lastMode = 4;
                return;
            case 5:
                barcodeEncoderState.appendChar('\u00e7');
                barcodeEncoderState.lastMode = 5;
                return;
            default:
                Logger2.warn("Illegal mode: ".concat(String.valueOf(mode)));
        }
    }

    @Override
    public final Object deriveKey(KeyMaterial key) throws GeneralSecurityException {
        switch (type) {
            case 25: {
                AesCtrHmacKeyProto proto = (AesCtrHmacKeyProto) key;
                ByteStrings k1 = proto.hmacKey;
                MultiCallbackHolder k2 = proto.keyHolder;
                try {
                    JceAesCtrHmacAead.getCipher();
                } catch (GeneralSecurityException e) {
                    return new FallbackAead(((ByteStrings) k2.target).toBytes(), k1.toBytes(), (byte) 1);
                }
                Cipher cipher = JceAesCtrHmacAead.getCipher();
                return new JceAesCtrHmacAead(
                    ((ByteStrings) k2.target).toBytes(),
                    k1.toBytes(),
                    cipher.getProvider()
                );
            }
            default:
                AesCtrHmacParams params = (AesCtrHmacParams) key;
                return new PlainAead(
                    ((ByteStrings) params.keyHolder.target).toBytes(),
                    params.ivSize,
                    params.config.tagSize
                );
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
