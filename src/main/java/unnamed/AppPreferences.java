/*
 * Persists the app's state in Android SharedPreferences through static getters and setters. Most
 * values live in the main "languages_preferences" file returned by getPreferences; settings go to
 * "languages_user_settings", challenge data to "languages_challenge", and a few flags to their own
 * files. Many keys embed the database name from getCurrentUserDb, which defaults to
 * "languages_user_data.db", so after setCurrentUserDb every per-user getter reads a different set
 * of values. Settings written by saveSetting are read back by getSettingValue, getSettingTimes,
 * getReviewItemLimit and buildSettings, with fallbacks to the default database's values and to
 * remote config JSON stored through setRemoteConfigJson. Writes use Editor.apply, which updates
 * memory at once and writes to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.RulesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and is abstract, so it is used through the class name and cannot be
 * instantiated itself.
 */
public abstract class AppPreferences {

    /**
     * Ten shared FunctionDispatcher instances, one for each byte argument from 3 to 12, created
     * once when the class is initialised and reached through these constants.
     */
    public static final FunctionDispatcher typeByte5 = new FunctionDispatcher((byte) 5);

    public static final FunctionDispatcher typeByte6 = new FunctionDispatcher((byte) 6);

    public static final FunctionDispatcher typeByte7 = new FunctionDispatcher((byte) 7);

    public static final FunctionDispatcher typeByte8 = new FunctionDispatcher((byte) 8);

    public static final FunctionDispatcher typeByte9 = new FunctionDispatcher((byte) 9);

    public static final FunctionDispatcher typeByte10 = new FunctionDispatcher((byte) 10);

    public static final FunctionDispatcher typeByte3 = new FunctionDispatcher((byte) 3);

    public static final FunctionDispatcher typeByte11 = new FunctionDispatcher((byte) 11);

    public static final FunctionDispatcher typeByte4 = new FunctionDispatcher((byte) 4);

    public static final FunctionDispatcher typeByte12 = new FunctionDispatcher((byte) 12);

    /**
     * Reads the course's favourite game ids, stored under a key built from the course string alone
     * and not from the user, and filters them. Without a context or a stored set the list is
     * empty. The order is the stored set's iteration order, not the order given to
     * saveFavoriteGames. Each element must parse as an int; saveFavoriteGames only stores values
     * made with String.valueOf.
     */
    public static ArrayList<Integer> getFavoriteGames(Context context, String course) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            Set<String> learnGames = preferences.getStringSet("favorite_games_" + course, null);
            if (learnGames != null) {
                // When AppUtils.areLanguagesSimilar is true, ids 209 and 304 are dropped;
                // otherwise every id passes this first test.
                boolean limitedGames = AppUtils.areLanguagesSimilar(context);
                // when "dm" is on, only games of the special category are kept
                boolean allowSpecialGames = getSettingValue(0, context, "dm") != 1;
                for (String game : learnGames) {
                    int gameId = Integer.parseInt(game);
                    if (!limitedGames || (gameId != 209 && gameId != 304)) {
                        // dm is a global key, so the course 0 passed above is ignored for it. With
                        // dm at 1 only ids for which AppUtils.isSpecialCategory holds survive; any
                        // other dm value, including the default -1, keeps them all.
                        if (allowSpecialGames || AppUtils.isSpecialCategory(gameId)) {
                            list.add(gameId);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns an int setting of the current user. The keys listed in the switch are per course and
     * stored as setting_<db>_<course>_<key>. Every other key is global, stored as
     * setting_<db>_<key>, and ignores the course argument. The key must not be null, because the
     * switch dereferences it.
     */
    public static int getSettingValue(int course, Context context, String key) {
        int defaultValue;
        SharedPreferences preferences = getSettingsPreferences(context);
        int value = 0;
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            switch (key) {
                case "sm":
                case "la":
                case "js":
                case "sf":
                case "kb":
                case "tr":
                case "ir":
                case "rs":
                case "go":
                    // Per-course defaults: go and rs default to 1, the other listed keys to 0.
                    // Example: course 5 and key "rs" with nothing stored reads setting_<db>_5_rs
                    // and returns 1.
                    value = key.equalsIgnoreCase("go") ? 1 : 0;
                    if (key.equalsIgnoreCase("rs")) {
                        value = 1;
                    }
                    return preferences.getInt("setting_" + userDb + "_" + course + "_" + key, value);
            }
            // Global defaults: dm is -1 so an unset value can be told apart from 0 and 1, so is 1,
            // and every other global key is 0.
            if (key.equalsIgnoreCase("dm")) {
                defaultValue = -1;
            } else {
                defaultValue = (key.equalsIgnoreCase("so") ? 1 : 0);
            }
            return preferences.getInt("setting_" + userDb + "_" + key, defaultValue);
        } else if (key.equalsIgnoreCase("go")) {
            value = 1;
        }
        return value;
    }

    /**
     * Opens the file through context.getSharedPreferences directly instead of getPreferences, so
     * the context must not be null.
     */
    public static void setNeedResetFreeHints(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("need_reset_free_hints", value);
                editor.apply();
            }
        }
    }

    /**
     * True only after setFavoritesSync has marked the current user and the current course code. No
     * method of this class writes the flag back to false.
     */
    public static boolean hasFavoritesSync(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String userDB = getCurrentUserDb(context);
        int courseCode = AppUtils.getCurrentCourseCode(context);
        return preferences != null && preferences.getBoolean("favorites_sync_" + userDB + "_" + courseCode, false);
    }

    /**
     * Resolves the review item limit of one course, category and rules value. The default starts
     * at 30 and is replaced by the review_item_limit of the remote config "Review" JSON when
     * present. A value stored by saveSetting with subType "ir", mem equal to category and gameType
     * equal to rules wins over both.
     */
    public static int getReviewItemLimit(Context context, int course, int category, int rules) {
        int defaultValue = 30;
        SharedPreferences preferences = getSettingsPreferences(context);
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            String settingKey = "setting_" + userDb + "_" + course + "_" + category + "_" + "ir" + "_" + rules;
            if (context != null) {
                String json = getRemoteConfigJson(context, "Review");
                if (json != null) {
                    // Example: config {"review_item_limit": 50} with nothing stored returns 50.
                    // Malformed JSON, a missing or null entry, or a value that is not an int
                    // leaves 30.
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (!jsonObject.isNull("review_item_limit")) {
                            defaultValue = jsonObject.getInt("review_item_limit");
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                }
            }
            return preferences.getInt(settingKey, defaultValue);
        }
        // Without a context the result is 0, not the default 30.
        return 0;
    }

    public static void setNotificationEarningFbLike(Context context, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_notification_earning_fb_like", value);
                editor.apply();
            }
        }
    }

    /**
     * Per-user value written by setFindPairsSkipTimestamp; 0 when it was never set or there is no
     * context.
     */
    public static long getFindPairsSkipTimestamp(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String userDb = getCurrentUserDb(context);
        return preferences != null ? preferences.getLong("find_pairs_skip_" + userDb + "_timestamp", 0) : 0;
    }

    /**
     * Compares the stored last_goal_time with AppUtils.getStartOfDay(-1). Any difference,
     * including a missing value read as 0, counts as a change. No method of this class writes
     * last_goal_time, and the context must not be null.
     */
    public static boolean isGoalTimeChanged(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        long mLastGoalTime = preferences != null ? preferences.getLong("last_goal_time", 0) : 0;
        long mGoalTime = AppUtils.getStartOfDay(-1);
        return mGoalTime != mLastGoalTime;
    }

    public static void setNotificationEarningFbShare(Context context, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_notification_earning_fb_share", value);
                editor.apply();
            }
        }
    }

    /**
     * Reads the per-user stamp of course kd and mode that setTimeStamp writes under
     * timeStamp_<db>_<kd>_<mode>; 0 when absent or without a context.
     */
    public static long getTimeStamp(int kd, Context context, int mode) {
        String settingKey = "timeStamp_" + getCurrentUserDb(context) + "_" + kd + "_" + mode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getLong(settingKey, 0);
        }
        return 0;
    }

    /**
     * Adds one to the counter of the current ad mode: mode 1 uses the free counter key, any other
     * mode the premium key. getVideoAdsCounter reads -1 for an unset counter, so the first
     * increment stores 0. After setVideoAdsCounter(context, true) the next increment also stores
     * 0.
     */
    public static void incrementVideoAdsCounter(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            int counter = getVideoAdsCounter(context) + 1;
            int adMode = AppUtils.getAdMode(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(adMode == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", counter);
                editor.apply();
            }
        }
    }

    public static void setNotificationEarningInsFollow(Context context, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_notification_earning_ins_follow", value);
                editor.apply();
            }
        }
    }

    /**
     * No method of this class writes first_start_app_timestamp, a key separate from the
     * first_open_app_timestamp kept by setFirstOpenAppTimestamp. 0 means unset or no context.
     */
    public static long getFirstStartAppTimestamp(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null ? preferences.getLong("first_start_app_timestamp", 0) : 0;
    }

    /**
     * Looks only at the current user's own key. It can report unset while getNativeLanguageCode
     * still returns a code through its default-database and locale fallbacks.
     */
    public static boolean isNativeLanguageUnset(BaseActivity2 activity2) {
        SharedPreferences preferences = getPreferences(activity2);
        return preferences == null || preferences.getInt("pref_native_language_code_" + getCurrentUserDb(activity2), -1) == -1;
    }

    public static void setOneSignalTimestamp(Context context, long timestamp) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("one_signal_timeStamp", timestamp);
                editor.apply();
            }
        }
    }

    /**
     * A stored 0 is treated like a missing value, so the price never reads as 0: both cases give
     * 20000.
     */
    public static int getFlowersSubscriptionPrice(Context context) {
        int price = 0;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            price = preferences.getInt("flowers_subscription_price", 0);
        }
        return price == 0 ? 20000 : price;
    }

    /**
     * Every bit of source must be present in the event's source mask. Example: event source 0x1002
     * with source 0x0002 gives 0x0002 == 0x0002, true; with source 0x0003 it gives 0x0002 !=
     * 0x0003, false.
     */
    public static boolean hasSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Stored under pref_consent_settings-<kd>, with a hyphen and no user part. isConsentGiven
     * reads the same key.
     */
    public static void setConsentSettings(BaseActivity2 activity2, boolean value, int kd) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_consent_settings-" + kd, value);
                editor.apply();
            }
        }
    }

    /**
     * Per-user balance under flowers_<db>; setFlowers and addFlowers write it, and 0 means unset
     * or no context.
     */
    public static int getFlowers(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String pref = "flowers_" + getCurrentUserDb(context);
            return preferences.getInt(pref, 0);
        }
        return 0;
    }

    /**
     * True only after the first session (app_session_count above 1) and while the stored translate
     * database version for this type and graph is below 2. The version defaults to 1, so an unset
     * version counts as outdated. A null context gives false.
     */
    public static boolean isTranslateDatabaseOutdated(int databaseType, Context context, int graph) {
        SharedPreferences preferences;
        int currentVersion = 1;
        if (context != null) {
            preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            if (preferences != null) {
                currentVersion = preferences.getInt("pref_dbs_translate_database_version_" + databaseType + graph, 1);
            }
            // Example: with a session count of 3 and nothing stored, 1 < 2 gives true. With a
            // session count of 1 the result is false whatever the version.
            return getAppSessionCount(context) > 1 && 2 > currentVersion;
        } else {
            return false;
        }
    }

    public static void setAskRatingShown(BaseActivity2 activity2) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_ask_rating_was_show", true);
                editor.apply();
            }
        }
    }

    /**
     * Per-user pending flowers accumulated by addFlowersTemp; getPendingFlowerCount returns this
     * same value.
     */
    public static int getFlowersTemp(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String pref = "flowers_temp_" + getCurrentUserDb(context);
            return preferences.getInt(pref, 0);
        }
        return 0;
    }

    /**
     * Reports the purchase-end flag only for 20000 ms after setPurchaseEnd(true) stamped it with
     * AppUtils.getCurrentTimeMillis. Example: stamped at T, a call at T+15000 returns true. A call
     * at T+25000 clears both values and returns false, and later calls return false at once.
     */
    public static boolean isPurchaseEndActive(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            boolean purchaseEnd = preferences.getBoolean("purchase_end", false);
            if (purchaseEnd) {
                long purchaseEndTime = preferences.getLong("purchase_end_time", 0);
                // A stamp of 0 with the flag still on also falls through to the reset below.
                if (purchaseEndTime > 0 && (AppUtils.getCurrentTimeMillis() - purchaseEndTime) <= 20000) {
                    return true;
                }
                // the purchase end flag has expired, reset it
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putBoolean("purchase_end", false);
                    editor.putLong("purchase_end_time", 0);
                    editor.apply();
                }
            }
        }
        return false;
    }

    /**
     * Stores the given course code under a flag key; the three sibling setters for words and
     * native groups follow the same pattern, and no method of this class reads these keys.
     */
    public static void setCourseLanguageGroupsForPhrases(Context context, int courseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_course_language_groups_created_for_phrases", courseCode);
                editor.apply();
            }
        }
    }

    /**
     * Per-user count with a default of 0. canUseFavourites allows favourites to a user who is not
     * logged in only while this is 0.
     */
    public static int getGuestCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("guest_count_" + getCurrentUserDb(context), 0);
        }
        return 0;
    }

    /**
     * Marks every resource of the course and topic for download by writing version 0 for each id,
     * then merges the missing ids into the stored missing set. An empty missedResourcesIds set
     * writes nothing at all, not even the versions. Because the method is static synchronized,
     * calls to it and to saveMissingImageResources run one at a time on the class lock, so two of
     * these calls cannot read the same set and lose each other's additions.
     */
    public static synchronized void saveMissingAudioResources(Context context, int course,
                                                              int topic, HashSet<Integer> allAudioResourcesIds,
                                                              HashSet<Integer> missedResourcesIds) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && !missedResourcesIds.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            // Version 0 is below the 1 that getAudioResourcesVersion returns for an absent key.
            // setAudioResourcesVersion later replaces it with 2 or 4.
            for (Integer id : allAudioResourcesIds) {
                editor.putInt("pref_audio_resources_version_" + course + "_" + topic + "_" + id, 0);
            }
            // getMissingAudioResources returns a copy under
            // pref_audio_resources_version_missing_<course>_<topic>. Adding to it leaves the set
            // held by SharedPreferences untouched until the putStringSet below replaces it with
            // the union.
            Set<String> missed = getMissingAudioResources(course, context, topic);
            for (Integer id : missedResourcesIds) {
                missed.add(String.valueOf(id));
            }
            // The version writes and the set write reach storage together through this single
            // apply.
            editor.putStringSet("pref_audio_resources_version_missing_" + course + "_" + topic, missed).apply();
        }
    }

    public static void setCourseLanguageGroupsForWords(Context context, int courseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_course_language_groups_created_for_words", courseCode);
                editor.apply();
            }
        }
    }

    public static int[] getPurchaseHintInform(Context context) {
        int[] informs = new int[2];
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            informs[0] = preferences.getInt("purchase_hint_inform_1", 0);
            informs[1] = preferences.getInt("purchase_hint_inform_2", 0);
        }
        return informs;
    }

    /**
     * Follows the same pattern as saveMissingAudioResources. Here the version keys use resourceId
     * and subType, but the missing set is keyed by resourceId alone, so it gathers missing ids
     * across every subType.
     */
    public static synchronized void saveMissingImageResources(Context context, int resourceId,
                                                              int subType, HashSet<Integer> allImagesResourcesIds,
                                                              HashSet<Integer> missedResourcesIds) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && !missedResourcesIds.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Integer id : allImagesResourcesIds) {
                editor.putInt("pref_image_resources_version_" + resourceId + "_" + subType + "_" + id, 0);
            }
            Set<String> missed = getMissingImageResources(context, resourceId);
            for (Integer id : missedResourcesIds) {
                missed.add(String.valueOf(id));
            }
            editor.putStringSet("pref_image_resources_version_missing_" + resourceId, missed).apply();
        }
    }

    public static void setCoursesDatabaseExists(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_courses_database_exists", value);
                editor.apply();
            }
        }
    }

    /**
     * Per-user pending hints of one memory type, accumulated by addHintsTemp; 0 when absent.
     */
    public static int getHintsTemp(Context context, int memType) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String pref = "hints_temp_" + getCurrentUserDb(context) + "_" + memType;
            return preferences.getInt(pref, 0);
        }
        return 0;
    }

    public static void clearPurchaseFlowersInform(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("purchase_flowers_inform_", 0);
            editor.apply();
        }
    }

    /**
     * Always stores 17; no argument changes the value.
     */
    public static void setCoursesDatabaseVersion(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_courses_database_version", 17);
                editor.apply();
            }
        }
    }

    /**
     * 2 when nothing is stored or there is no context; setLastApp writes it.
     */
    public static int getLastApp(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null ? preferences.getInt("last_app", 2) : 2;
    }

    /**
     * Resets both values that getPurchaseHintInform returns, in one apply.
     */
    public static void clearPurchaseHintInform(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("purchase_hint_inform_1", 0);
            editor.putInt("purchase_hint_inform_2", 0);
            editor.apply();
        }
    }

    public static void setFirebaseMessageActionUrl(Context context, String url) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("firebase_message_action_url", url);
                editor.apply();
            }
        }
    }

    /**
     * No method of this class writes last_run_app_time, which is separate from the last_open_time
     * kept by setLastOpenTime and prepareExit.
     */
    public static long getLastRunAppTime(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null ? preferences.getLong("last_run_app_time", 0) : 0;
    }

    /**
     * Putting a null String removes the key from SharedPreferences, so the value is removed, not
     * stored as null.
     */
    public static void clearPurchases(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("purchases_" + key, null);
            editor.apply();
        }
    }

    public static void setHandsFreePlayState(Context context, boolean state) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_hands_free_play_state", state);
                editor.apply();
            }
        }
    }

    /**
     * The subType parameter receives the topic that saveMissingAudioResources uses, so both
     * methods use pref_audio_resources_version_missing_<course>_<topic>. Without a context the
     * result is an empty mutable set.
     */
    public static HashSet<String> getMissingAudioResources(int course, Context context, int subType) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return new HashSet<String>();
        }
        Set<String> missing = preferences.getStringSet("pref_audio_resources_version_missing_" + course + "_" + subType,
                new HashSet<String>());
        // The returned set is a new HashSet, because the set handed back by getStringSet must not
        // be modified. Callers such as saveMissingAudioResources add entries to the copy
        // before storing it again.
        return new HashSet<String>(missing);
    }

    public static void clearSavedFavorite(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.remove("saved_favorite");
                editor.apply();
            }
        }
    }

    public static void setHandsFreeFilter(Context context, int courseCode, int groupCode, int value) {
        String key = "pref_hands_free_settings_filter_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Returns a mutable copy of the set for one code, or an empty set without a context.
     * saveMissingImageResources passes its resourceId as this courseCode.
     */
    public static HashSet<String> getMissingImageResources(Context context, int courseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return new HashSet<String>();
        }
        Set<String> missing = preferences.getStringSet("pref_image_resources_version_missing_" + courseCode,
                new HashSet<String>());
        return new HashSet<String>(missing);
    }

    /**
     * Sets the counter that incrementShowAdCount cycles back to 0. The activity must not be null,
     * because it is used directly.
     */
    public static void resetShowAdCount(BaseActivity2 activity2) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("show_ad_count", 0);
                editor.apply();
            }
        }
    }

    public static void setHandsFreeOrder(BaseActivity2 activity2, int courseCode, int groupCode, int value) {
        String key = "pref_hands_free_settings_order_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    /**
     * Resolves a course's reminder hour and minute in three steps. First the current user's pair,
     * then the pair saved under the default database name, then the hour of the first run with
     * minute 0. A stored pair counts only when both halves differ from -1.
     */
    public static int[] getSettingTimes(Context context, int course) {
        SharedPreferences preferences = getSettingsPreferences(context);
        int[] timesArray = new int[2];
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            timesArray[0] = preferences.getInt("setting_" + userDb + "_" + course + "_t_h", -1);
            timesArray[1] = preferences.getInt("setting_" + userDb + "_" + course + "_t_m", -1);
        }
        if (timesArray[0] != -1 && timesArray[1] != -1) {
            return timesArray;
        }
        // When the current user already is the default database, this repeats the first lookup and
        // finds nothing new.
        timesArray[0] = preferences.getInt("setting_" + "languages_user_data.db" + "_" + course + "_t_h", -1);
        timesArray[1] = preferences.getInt("setting_" + "languages_user_data.db" + "_" + course + "_t_m", -1);
        // When the default-db pair is used, it is copied to the current user, keyed by
        // the course argument. From then on the first
        // lookup finds it directly.
        if (timesArray[0] != -1 && timesArray[1] != -1) {
            saveSettingWithType(context, course, "t", timesArray);
            return timesArray;
        }
        // Last step, when nothing is saved anywhere. first_run_app_time (0 when absent) is set on
        // the calendar from AppUtils.getCalendarNow, and that calendar's hour is used. Example: a
        // first run at 14:37 in that calendar's time zone gives {14, 0}. This result is not saved,
        // so each call computes it again.
        long time = 0;
        SharedPreferences mPrefs = getPreferences(context);
        if (mPrefs != null) {
            time = mPrefs.getLong("first_run_app_time", 0);
        }
        Calendar calendar = AppUtils.getCalendarNow();
        calendar.setTimeInMillis(time);
        timesArray[0] = calendar.get(Calendar.HOUR_OF_DAY);
        timesArray[1] = 0;
        return timesArray;
    }

    /**
     * Resets the current ad mode's counter. With restart it stores -1, so the next increment gives
     * 0; otherwise it stores 0. The key is chosen the same way as in getVideoAdsCounter.
     */
    public static void setVideoAdsCounter(Context context, boolean restart) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            int counter = restart ? -1 : 0;
            int adMode = AppUtils.getAdMode(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(adMode == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", counter);
                editor.apply();
            }
        }
    }

    public static void setHandsFreePronunciation(BaseActivity2 activity2, int courseCode, int groupCode, int value) {
        String key = "pref_hands_free_settings_pronunciation_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    /**
     * False until setConsentSettings stores true for this kd, and false without a context.
     */
    public static boolean isConsentGiven(BaseActivity2 activity2, int kd) {
        SharedPreferences preferences = getPreferences(activity2);
        return preferences != null && preferences.getBoolean("pref_consent_settings-" + kd, false);
    }

    /**
     * Writes day, word id and text to the challenge file under challenge_<course>. The course is
     * the current one from AppUtils, not an argument, and each call overwrites that course's
     * previous word. The day is AppUtils.getTodayEpochDay.
     */
    public static void saveChallengeWord(int wordId, Context context, String textW) {
        SharedPreferences preferences = getChallengePreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            int todayDate = AppUtils.getTodayEpochDay();
            int courseCode = AppUtils.getCurrentCourseCode(context);
            String keyPrefix = "challenge_" + courseCode;
            if (editor != null) {
                editor.putInt(keyPrefix + "_day", todayDate);
                editor.putInt(keyPrefix + "_worID", wordId);
                editor.putString(keyPrefix + "_word", textW);
                editor.apply();
            }
        }
    }

    public static void setHandsFreeRepeatCount(int courseCode, int value, BaseActivity2 activity2) {
        String key = "pref_hands_free_settings_repeat_count_" + courseCode;
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    /**
     * 1 when unset or without a context; no method of this class writes pref_hard_pay_value.
     */
    public static int getHardPayValue(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("pref_hard_pay_value", 1);
        }
        return 1;
    }

    public static void setGamesScrollY(int position, Context context, int scrollY) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("games_scroll_y_" + position, scrollY);
                editor.apply();
            }
        }
    }

    public static void setLevelWarningShow(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_level_warning_show", value);
                editor.apply();
            }
        }
    }

    /**
     * Defaults to 1 for an absent key. saveMissingAudioResources writes 0 and
     * setAudioResourcesVersion writes 2 or 4, so callers compare against these values.
     */
    public static int getAudioResourcesVersion(Context context, int course, int topic, int resourceId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("pref_audio_resources_version_" + course + "_" + topic + "_" + resourceId, 1);
        }
        return 1;
    }

    /**
     * A scroll of 0 also clears the saved position and offset; any other value leaves them as they
     * are.
     */
    public static void setMoreMenuScrollY(Context context, int scrollY) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("more_menu_scroll_y", scrollY);
                if (scrollY == 0) {
                    editor.putInt("more_menu_scroll_position", 0);
                    editor.putInt("more_menu_scroll_offset", 0);
                }
                editor.apply();
            }
        }
    }

    /**
     * Ignores a null or empty code and keeps any earlier per-user value.
     */
    public static void setNativeLanguageAndroidCode(Context context, String languageCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null && languageCode != null && !languageCode.isEmpty()) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("pref_native_language_android_code_" + getCurrentUserDb(context), languageCode);
                editor.apply();
            }
        }
    }

    /**
     * True until something stores false under pref_first_application_start_up; no method of this
     * class does.
     */
    public static boolean isFirstApplicationStartUp(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean("pref_first_application_start_up", true);
        }
        return true;
    }

    /**
     * Stores false for the current user, so isRevertTrialStartDay, which defaults to true, reads
     * false from then on. Mode 0 is Context.MODE_PRIVATE, so this opens the same file as
     * getPreferences.
     */
    public static void clearRevertTrialStartDay(MainActivity context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("revert_trial_start_day_" + userDb + "_state", false);
                editor.apply();
            }
        }
    }

    /**
     * Stores the numeric code for the current user. With a context and a code it then also stores
     * the code AppUtils.getLanguageCode maps it to. CloudSyncHelper.uploadCurrentCourse is called
     * after these steps even when the context is null.
     */
    public static void setNativeLanguageCodeAndSync(Context context, Integer code) {
        setNativeLanguageCode(context, code);
        if (context != null && code != null) {
            setNativeLanguageAndroidCode(context, AppUtils.getLanguageCode(context, code));
        }
        CloudSyncHelper.uploadCurrentCourse(context, code);
    }

    public static boolean isHandsFreePlayOn(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean("pref_hands_free_play_state", false);
    }

    public static void setAppearanceState(Context context, int state) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("appearance_state", state);
                editor.apply();
            }
        }
    }

    public static void setNativeLanguageGroupsForPhrases(Context context, int courseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_native_language_groups_created_for_phrases", courseCode);
                editor.apply();
            }
        }
    }

    public static boolean isHandsFreePauseRepeatLoop(BaseActivity2 activity2) {
        SharedPreferences preferences = getPreferences(activity2);
        return preferences != null && preferences.getBoolean("pref_hands_free_settings_pause_repeat_loop", false);
    }

    public static void setAppearanceStatePrevious(Context context, int state) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("appearance_state_previous", state);
                editor.apply();
            }
        }
    }

    public static void setNativeLanguageGroupsForWords(Context context, int courseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_native_language_groups_created_for_words", courseCode);
                editor.apply();
            }
        }
    }

    /**
     * Keyed per course and group, not per user. It is 1 when unset or without a context, the same
     * default as the order and pronunciation getters.
     */
    public static int getHandsFreeFilter(int courseCode, Context context, int groupCode) {
        String key = "pref_hands_free_settings_filter_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, 1);
        }
        return 1;
    }

    public static void setAvailableResource(int value, Context context, String languageCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("available_resource_" + languageCode, value);
                editor.apply();
            }
        }
    }

    public static void setPhrasesDatabaseExists(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_phrases_database_exists", value);
                editor.apply();
            }
        }
    }

    /**
     * Returns "" when nothing is stored or there is no context; this class treats the value as a
     * plain string.
     */
    public static String getHandsFreeLevels(int courseCode, Context context, int groupCode) {
        String key = "pref_hands_free_settings_levels_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString(key, "");
        }
        return "";
    }

    /**
     * Stores the reward and the link for one language code in a single apply, so both change
     * together.
     */
    public static void setInviteLink(Context context, String langCode, String reward, String affLink) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit()
                    .putString("invite_link_reward_" + langCode, reward)
                    .putString("invite_link_url_" + langCode, affLink)
                    .apply();
        }
    }

    /**
     * The key joins userId and courseCode without a separator. isProfileImagesUploaded builds it
     * the same way, so both must keep the same layout.
     */
    public static void setProfileImagesUploaded(int courseCode, BaseActivity2 activity2, String userId, boolean value) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_profile_images_uploaded_" + userId + courseCode, value);
                editor.apply();
            }
        }
    }

    public static int getHandsFreeOrder(int courseCode, Context context, int groupCode) {
        String key = "pref_hands_free_settings_order_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, 1);
        }
        return 1;
    }

    /**
     * Stores the start of today in UTC from AppUtils.getTodayStartUtc under the current course's
     * bonus-day key.
     */
    public static void setChallengeBonusDay(MainActivity context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            int code = AppUtils.getCurrentCourseCode(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("challenge_dialog_state_" + code + "_bonus_day", AppUtils.getTodayStartUtc());
                editor.apply();
            }
        }
    }

    /**
     * consumeNoSoundPerSession reads this flag and then stores false through this method.
     */
    public static void setShowNoSoundPerSession(BaseActivity2 activity2, boolean value) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_show_no_sound_per_session", value);
                editor.apply();
            }
        }
    }

    /**
     * A float per course and group, 2f when unset or without a context. getPauseValue reaches it
     * with the current course.
     */
    public static float getHandsFreePause(int courseCode, Context context, int groupCode) {
        String key = "pref_hands_free_settings_pause_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getFloat(key, 2f);
        }
        return 2f;
    }

    /**
     * Records the current app_session_id (0 when unset) under the current course.
     */
    public static void setChallengeBonusSkipSession(MainActivity context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            long sessionId = getAppSessionId(context);
            int code = AppUtils.getCurrentCourseCode(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("challenge_dialog_state_" + code + "_bonus_skip_session", sessionId);
                editor.apply();
            }
        }
    }

    public static void setUserMail(Context context, String mail) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("pref_user_mail", mail);
                editor.apply();
            }
        }
    }

    /**
     * Adds to the pending bees of a course and memory type, but only for a signed-in database:
     * with "languages_user_data.db" nothing is written. A negative stored value is first raised to
     * 0, so a stored -3 plus 5 gives 5 and a stored 2 plus 5 gives 7. value may be negative, and
     * the sum is stored without a lower bound.
     */
    public static void addBeesTemp(Context context, int courseCode, int memType, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                String userDb = getCurrentUserDb(context);
                if (!userDb.equalsIgnoreCase("languages_user_data.db")) {
                    int currentValue = Math.max(0, preferences.getInt("bees_temp_" + userDb + "_" + courseCode + "_" + memType, 0));
                    int newValue = currentValue + value;
                    editor.putInt("bees_temp_" + userDb + "_" + courseCode + "_" + memType, newValue);
                    editor.apply();
                }
            }
        }
    }

    public static int getHandsFreePronunciation(int courseCode, Context context, int groupCode) {
        String key = "pref_hands_free_settings_pronunciation_" + courseCode + "_" + groupCode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt(key, 1);
        }
        return 1;
    }

    public static void setChallengeLastChanges(int code, long timeStamp, Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String dbName = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("challenge_last_changes_" + dbName + "_" + code, timeStamp);
                editor.apply();
            }
        }
    }

    public static void setUserNormalName(BaseActivity2 activity2, String name) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("pref_user_normal_name", name);
                editor.apply();
            }
        }
    }

    /**
     * Cycles the counter through 0, 1, 2, 3, 4, 5 and back to 0: a stored value above 4 resets
     * instead of growing. Example: 4 becomes 5, then 5 becomes 0. resetShowAdCount and
     * onPremiumAdShown use the same key.
     */
    public static void incrementShowAdCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            int showAdCount = preferences.getInt("show_ad_count", 0);
            if (showAdCount > 4) {
                showAdCount = 0;
            } else {
                showAdCount++;
            }
            if (editor != null) {
                editor.putInt("show_ad_count", showAdCount);
                editor.apply();
            }
        }
    }

    /**
     * Keyed per course only, without a group; 1 when unset or without a context.
     */
    public static int getHandsFreeRepeatCount(BaseActivity2 activity2, int courseCode) {
        String key = "pref_hands_free_settings_repeat_count_" + courseCode;
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            return preferences.getInt(key, 1);
        }
        return 1;
    }

    /**
     * Uses the separate "languages_fireBase" file and is not per user: one flag per course and
     * type, read back by isSynchronized.
     */
    public static void setSynchronizationStatus(Context context, int course, int type, boolean value) {
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("synchronization_status_" + course + "_" + type, value);
                editor.apply();
            }
        }
    }

    public static void setUserNickName(BaseActivity2 activity2, String name) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("pref_user_nick_name", name);
                editor.apply();
            }
        }
    }

    /**
     * Same rules as addBeesTemp: nothing is written for the default database, and a negative
     * stored value counts as 0 before value is added.
     */
    public static void addFlowersTemp(Context context, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                String userDb = getCurrentUserDb(context);
                if (!userDb.equalsIgnoreCase("languages_user_data.db")) {
                    int currentValue = Math.max(0, preferences.getInt("flowers_temp_" + userDb, 0));
                    int newValue = currentValue + value;
                    editor.putInt("flowers_temp_" + userDb, newValue);
                    editor.apply();
                }
            }
        }
    }

    /**
     * 1 when absent. saveMissingImageResources stores 0 and setImageResourcesVersion stores 1
     * again, so 0 marks an image still missing.
     */
    public static int getImageResourcesVersion(Context context, int course, int topic, int resourceId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("pref_image_resources_version_" + course + "_" + topic + "_" + resourceId, 1);
        }
        return 1;
    }

    public static void setCurrentCourseCode(Context context, int currentCourseCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("current_course_code_" + getCurrentUserDb(context), currentCourseCode);
                editor.apply();
            }
        }
    }

    public static void setUserSignInType(BaseAuthActivity context, int authProviderType) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_user_sign_in_type", authProviderType);
                editor.apply();
            }
        }
    }

    /**
     * Clears tabs 1 to 3, which isDashTabOn reads; clearDashTab clears a single one.
     */
    public static void clearDashTabs(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("dash_tab_app_1", false);
                editor.putBoolean("dash_tab_app_2", false);
                editor.putBoolean("dash_tab_app_3", false);
                editor.apply();
            }
        }
    }

    /**
     * Falls back in steps: the current user's stored code, then the code stored for the default
     * database, then AppUtils.getAppliedLanguageId. Example: for user "x.db" with nothing stored
     * and 7 stored for the default database, it returns 7; with neither stored it returns the
     * applied id.
     */
    public static int getNativeLanguageCode(Context context) {
        SharedPreferences preferences = getPreferences(context);
        int locateCode = AppUtils.getAppliedLanguageId(context);
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            if (!userDb.equalsIgnoreCase("languages_user_data.db")) {
                int defaultLocaleCode = preferences.getInt("pref_native_language_code_" + "languages_user_data.db",
                        locateCode);
                return preferences.getInt("pref_native_language_code_" + userDb, defaultLocaleCode);
            } else {
                return preferences.getInt("pref_native_language_code_" + userDb, locateCode);
            }
        }
        return locateCode;
    }

    /**
     * Appends ".db" to the id, so every per-user key built afterwards contains "<userId>.db".
     * Passing an id that already ends in ".db" would add the suffix twice.
     */
    public static void setCurrentUserDb(BaseActivity2 activity2, String userId) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("current_user_db", userId + ".db");
                editor.apply();
            }
        }
    }

    public static void setWordsDatabaseExists(Context context, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("pref_words_database_exists", value);
                editor.apply();
            }
        }
    }

    public static void clearDashTab(Context context, int tab) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("dash_tab_app_" + tab, false);
                editor.apply();
            }
        }
    }

    public static int getOnboardingLanguageLevel(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("pref_onboarding_language_level_value", -1);
        }
        return -1;
    }

    /**
     * Stores the raw id that getCurrentUserId returns, kept apart from the database name that
     * setCurrentUserDb stores.
     */
    public static void setCurrentUserId(BaseActivity2 activity2, String userId) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("current_user_id", userId);
                editor.apply();
            }
        }
    }

    /**
     * Turning the flag on stamps the current time, from which isPurchaseEndActive measures its
     * 20000 ms. Turning it off stores time 0.
     */
    public static void setPurchaseEnd(Context context, boolean purchaseEnd) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("purchase_end", purchaseEnd);
                editor.putLong("purchase_end_time", purchaseEnd ? AppUtils.getCurrentTimeMillis() : 0);
                editor.apply();
            }
        }
    }

    /**
     * Reads the separate "UserPreferences" file. "+++" is only the default passed to getString, so
     * any stored code, even an empty one, counts as set.
     */
    public static boolean isUserLanguageSet(Context context) {
        if (context != null) {
            SharedPreferences userSharedPreferences = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
            if (userSharedPreferences != null) {
                return !userSharedPreferences.getString("uLangCode", "+++").equals("+++");
            }
        }
        return false;
    }

    public static boolean isProfileImagesUploaded(int course, BaseActivity2 activity2, String userId) {
        SharedPreferences preferences = getPreferences(activity2);
        return preferences != null && preferences.getBoolean("pref_profile_images_uploaded_" + userId + course, false);
    }

    /**
     * Stores the ids as a per-user string set, so duplicates collapse and the list order is lost.
     * getLearnGames reads them back in set order.
     */
    public static void saveLearnGames(Context context, List<Integer> games) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            Set<String> learnGames = new HashSet<String>();
            for (int i = 0; i < games.size(); i++) {
                learnGames.add(String.valueOf(games.get(i)));
            }
            games.toString();

            String userDb = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putStringSet("learn_games_" + userDb, learnGames);
                editor.apply();
            }
        }
    }

    public static void setRateAppState(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("rate_app_state", true);
                editor.apply();
            }
        }
    }

    /**
     * Per user and true by default until clearRevertTrialStartDay stores false; the activity must
     * not be null.
     */
    public static boolean isRevertTrialStartDay(MainActivity context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        String userDb = getCurrentUserDb(context);
        return preferences != null && preferences.getBoolean("revert_trial_start_day_" + userDb + "_state", true);
    }

    /**
     * Returns the flag and clears it in the same call. So the first call after
     * setShowNoSoundPerSession(true), or on a fresh install, gives true and the calls after it
     * give false. Without a context it gives true and stores nothing.
     */
    public static boolean consumeNoSoundPerSession(BaseActivity2 activity2) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            boolean value = preferences.getBoolean("pref_show_no_sound_per_session", true);
            setShowNoSoundPerSession(activity2, false);
            return value;
        }
        return true;
    }

    /**
     * Writes the four parts of one offer in a single apply; getDeepLinkProductId and
     * getDeepLinkSku read two of them back.
     */
    public static void setDeepLinkOffer(Context context, String productId, long time, String sku, int discount) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("deep_link_offer__productId", productId);
                editor.putLong("deep_link_offer__time", time);
                editor.putString("deep_link_offer__sku", sku);
                editor.putInt("deep_link_offer__discount", discount);
                editor.apply();
            }
        }
    }

    public static void setReferDeepLink(Context context, String deepLink) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString("refer_deep_link", deepLink).apply();
        }
    }

    /**
     * The course code read here is discarded; buildSettings reads it again itself.
     */
    public static KdSettings getSettings(Context context) {
        AppUtils.getCurrentCourseCode(context);
        return buildSettings(context);
    }

    public static int getShowSurvey(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("pref_show_survey", 0);
        }
        return 0;
    }

    public static void setDeepLinkParamOnboard(int param, Context context, String userId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("deep_link_param_onboard" + userId, param);
                editor.apply();
            }
        }
    }

    public static void setReferUserId(Context context, String userId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("refer_user_id", userId);
                editor.apply();
            }
        }
    }

    /**
     * Builds a KdSettings from the current user's stored settings for the current course, each
     * read with its own default. Without a context the new KdSettings is returned as constructed.
     * The call can also write: a missing go value is migrated, and getSettingTimes may copy the
     * reminder times.
     */
    public static KdSettings buildSettings(Context context) {
        KdSettings defaultSettings = new KdSettings();
        int kd = AppUtils.getCurrentCourseCode(context);
        SharedPreferences settingsPreferences = getSettingsPreferences(context);
        if (settingsPreferences != null) {
            String userDb = getCurrentUserDb(context);
            int preVal;

            // The global values (so, sr, ch, dm, dp, cg) use setting_<db>_<key>; the others add
            // the course code, matching the keys saveSetting writes.
            preVal = settingsPreferences.getInt("setting_" + userDb + "_" + "so", 1);
            int so = preVal;
            float preValueFloat2 = settingsPreferences.getFloat("setting_" + userDb + "_" + "sr", 0.4F);
            // sr2 and sr3 are the values saveSetting stores for "sr" with mem 2 and 3, capped at
            // 2. A stored 3.5 becomes 2, and an absent value gives 1.
            float sr2 = Math.min(settingsPreferences.getFloat("setting_" + userDb + "_" + kd + "_" + "2" +
                    "_" + "sr", 1), 2);
            float sr3 = Math.min(settingsPreferences.getFloat("setting_" + userDb + "_" + kd + "_" + "3" +
                    "_" + "sr", 1), 2);
            preVal = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "go", -1);
            int go = preVal;

            // Migrates go. A missing per-user value takes the default database's value for this
            // course, or 1 when that is missing too. The result is saved for the current user, so
            // the next build finds it directly.
            if (preVal == -1) {
                go = settingsPreferences.getInt("setting_" + "languages_user_data.db" + "_" + kd + "_" + "go", -1);
                if (go == -1) go = 1;
                saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "go", go);
            }

            int rs = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "rs", 1);
            int[] settingTimes = getSettingTimes(context, kd);
            int ch = settingsPreferences.getInt("setting_" + userDb + "_" + "ch", 0);
            int la = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "la", 1);
            int dm = settingsPreferences.getInt("setting_" + userDb + "_" + "dm", -1);
            // With dm at 1, js is forced to 0 whatever is stored.
            int js = dm == 1 ? 0 : settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" +
                    "js", 0);
            int sm = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "sm", 0);
            int tr = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "tr", 1);
            int kb = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "kb", 0);
            int sf = settingsPreferences.getInt("setting_" + userDb + "_" + kd + "_" + "sf", 0);

            // kb is forced to 0 for courses 11, 35 and 37, overriding the stored value.
            if (kd == 11 || kd == 35 || kd == 37)
                kb = 0;

            int dp = settingsPreferences.getInt("setting_" + userDb + "_" + "dp", 0);
            int cg = settingsPreferences.getInt("setting_" + userDb + "_" + "cg", 0);
            defaultSettings.so = so;
            defaultSettings.sr = preValueFloat2;
            // This second Math.min repeats the cap already applied above, so the values stay the
            // same.
            defaultSettings.sr2 = Math.min(sr2, 2);
            defaultSettings.sr3 = Math.min(sr3, 2);
            defaultSettings.go = go;
            defaultSettings.ch = ch;
            defaultSettings.la = la;
            defaultSettings.js = js;
            defaultSettings.sm = sm;
            defaultSettings.tr = tr;
            defaultSettings.kb = kb;
            defaultSettings.dp = dp;
            defaultSettings.sf = sf;
            defaultSettings.rs = rs;
            defaultSettings.t = settingTimes;
            defaultSettings.dm = dm;
            defaultSettings.cg = cg;
        }
        return defaultSettings;
    }

    /**
     * Returns "" when nothing is stored; getUserNormalName and getUserNickName use the same
     * default.
     */
    public static String getUserMail(Context context) {
        return getPreferences(context).getString("pref_user_mail", "");
    }

    public static void setFamilySubscriptionOfferId(BaseActivity2 activity2, String offerId) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("family_subscription_offer_id", offerId);
                editor.apply();
            }
        }
    }

    /**
     * Stores a raw JSON string per type. getReviewItemLimit reads "Review", findNewAchievement
     * reads "Achievements" and isFeatureEnabled reads "Features".
     */
    public static void setRemoteConfigJson(Context context, String type, String json) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString("remote_config_json_" + type, json);
                editor.apply();
            }
        }
    }

    /**
     * Per user and course; no method of this class stores true under this key.
     */
    public static boolean isAlphabetMigrated(Context context, int course) {
        SharedPreferences preferences = getPreferences(context);
        String userDb = getCurrentUserDb(context);
        return preferences != null && preferences.getBoolean("alphabet_migrated_" + userDb + "_" + course, false);
    }

    public static String getUserNormalName(Context context) {
        return getPreferences(context).getString("pref_user_normal_name", "");
    }

    public static void setFamilyOffer(Context context, long offer) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("family_offer", offer);
                editor.apply();
            }
        }
    }

    public static void setReviewLastApp(Context context, int mode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("review_last_app", mode);
                editor.apply();
            }
        }
    }

    /**
     * On by default; false without a context.
     */
    public static boolean areAnimationsEnabled(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean("app_animations_state", true);
    }

    public static String getUserNickName(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("pref_user_nick_name", "");
        }
        return "";
    }

    public static void setFavoritesLastChanges(int code, long timeStamp, Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String dbName = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("favorites_last_changes_" + dbName + "_" + code, timeStamp);
                editor.apply();
            }
        }
    }

    /**
     * Writes nothing for the default database name, so getCnlTimestamp then reads 0 for it unless
     * the key was written some other way.
     */
    public static void setCnlTimestamp(Context context, String key, long date) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                if (!getCurrentUserDb(context).equalsIgnoreCase("languages_user_data.db")) {
                    editor.putLong("cnl_timestamp_" + getCurrentUserDb(context) + "_" + key, date);
                    editor.apply();
                }
            }
        }
    }

    /**
     * -1 when nothing was stored or there is no context.
     */
    public static int getAppearanceState(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("appearance_state", -1);
        }
        return -1;
    }

    /**
     * -1 when the current ad mode's counter was never stored. The mode picks the key the same way
     * as incrementVideoAdsCounter, so changing the ad mode switches to the other counter. The
     * context must not be null.
     */
    public static int getVideoAdsCounter(Context context) {
        int defaultValue = 0;
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            int adMode = AppUtils.getAdMode(context);
            return preferences.getInt(adMode == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", -1);
        }
        return defaultValue;
    }

    public static void setFavoriteChooseGamesScreen(Context context, boolean b) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            String currentDb = getCurrentUserDb(context);
            if (editor != null) {
                editor.putBoolean("favorite_choose_games_screen_" + currentDb, b);
                editor.apply();
            }
        }
    }

    /**
     * Writes skip_shake_days_<course>_<db>. getSkipShakeDays builds the same key from its type
     * argument, so the two match when type equals course.
     */
    public static void setSkipShakeDays(int course, Context context, int days) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String currentDb = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("skip_shake_days_" + course + "_" + currentDb, days);
                editor.apply();
            }
        }
    }

    /**
     * No method of this class writes app_session_count; isTranslateDatabaseOutdated and
     * getLaunchCount read it.
     */
    public static int getAppSessionCount(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("app_session_count", 0);
        }
        return 0;
    }

    /** Whether the onboarding flow is on screen: it runs only in the splash activity (OnBoardingFragment's host). */
    public static boolean isOnboardingActive(Context context) {
        return context instanceof com.norvotix.activities.SplashActivity;
    }

    /** The id of the user who referred this one, or null when nobody did. */
    public static String getReferrerId(Context context) {
        // getReferUserId reads the same key with "not_referred" as its default, so callers must
        // check for the sentinel their getter uses.
        SharedPreferences preferences = getPreferences(context);
        return preferences != null ? preferences.getString("refer_user_id", null) : null;
    }

    public static String getReferUserId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("refer_user_id", "not_referred");
        }
        return "not_referred";
    }

    /**
     * Keyed by the course string only, not by user, and stored as a set, so order and duplicates
     * are lost. getFavoriteGames reads it back through its filters.
     */
    public static void saveFavoriteGames(Context context, String course, ArrayList<Integer> games) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            Set<String> learnGames = new HashSet<String>();
            for (Integer id : games) {
                learnGames.add(String.valueOf(id));
            }
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putStringSet("favorite_games_" + course, learnGames);
                editor.apply();
            }
        }
    }

    public static void setStatsBattery(int code, Context context, int gameCode, float battery) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putFloat("stats_battery_" + code + "_" + gameCode, battery);
                editor.apply();
            }
        }
    }

    /**
     * Per language code, 0 when unset or without a context; setAvailableResource writes it.
     */
    public static int getAvailableResource(Context context, String languageCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("available_resource_" + languageCode, 0);
        }
        return 0;
    }

    public static String getRemoteConfigJson(Context context, String type) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("remote_config_json_" + type, null);
        }
        return null;
    }

    /**
     * Only ever stores true under favorite_games_<course>_changed; no method of this class sets it
     * back to false.
     */
    public static void setFavoriteGamesChanged(Context context, String course) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("favorite_games_" + course + "_changed", true);
                editor.apply();
            }
        }
    }

    public static void setOneSignal(int value, Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("one_signal_" + key, value);
                editor.apply();
            }
        }
    }

    /**
     * Pending bees keyed the same way as addBeesTemp; 0 when absent or without a context.
     */
    public static int getBeesTemp(int courseCode, Context context, int memType) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String pref = "bees_temp_" + getCurrentUserDb(context) + "_" + courseCode + "_" + memType;
            return preferences.getInt(pref, 0);
        }
        return 0;
    }

    /**
     * A missing value, or a string that is not a JSON array, gives an empty list. Once the array
     * parses, every element is added, converted to text by optString.
     */
    public static ArrayList<String> getSearchSuggestions(BaseActivity2 activity2, int code) {
        SharedPreferences defaultPref = getPreferences(activity2);
        String o = defaultPref.getString("pref_search_suggestion_" + code, null);
        ArrayList<String> list = new ArrayList<>();
        if (o != null) {
            try {
                JSONArray array = new JSONArray(o);
                for (int i = 0; i < array.length(); i++)
                    list.add(array.optString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Marks the current user and the current course under exactly the key that hasFavoritesSync
     * reads.
     */
    public static void setFavoritesSync(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String dbName = getCurrentUserDb(context);
            int courseCode = AppUtils.getCurrentCourseCode(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("favorites_sync_" + dbName + "_" + courseCode, true);
                editor.apply();
            }
        }
    }

    public static void setTutorialScene(Context context, int scene, boolean isEnabled) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean("tutorial_scene_" + scene, isEnabled);
                editor.apply();
            }
        }
    }

    /**
     * Decides whether a challenge dialog may appear. For month 2 it uses the course's own last
     * show time and the global stamp challenge_dialog_state_1_time. For any other month it only
     * checks the flag challenge_dialog_state_<month>, which defaults to true; no context then
     * gives false.
     */
    public static boolean shouldShowChallengeDialog(Context context, int month) {
        SharedPreferences preferences = getPreferences(context);
        if (month == 2) {
            long lastTimeState = 0;
            long firstTimeState = 0;
            int code = AppUtils.getCurrentCourseCode(context);
            long currentTime = AppUtils.getCurrentTimeMillis();
            if (preferences != null) {
                lastTimeState = preferences.getLong("challenge_dialog_state_" + code + "_" + month + "_time", 0);
                firstTimeState = preferences.getLong("challenge_dialog_state_" + 1 + "_time", 0);
            }

            // Within 24 hours of the first stamp, the course's firstPopup flag must still be true
            // and at least 5 minutes must have passed. After that, the dialog appears at most once
            // per UTC day. Example: a first stamp 3 minutes ago gives false; 10 minutes ago with
            // the flag true gives true; two days ago with the last show yesterday gives true. A
            // missing first stamp (0) makes timeDiff huge, so only the daily test applies.
            long timeDiff = currentTime - firstTimeState;
            // within the first day after the first popup
            if (timeDiff < 86400000L) {
                if (preferences == null ||
                        !preferences.getBoolean("challenge_dialog_state_" + code + "_" + month + "_firstPopup", true)
                        || timeDiff < 5 * 60 * 1000)
                    return false;
            } else if (lastTimeState >= AppUtils.getTodayStartUtc())
                return false;
        } else if (preferences == null ||
                !preferences.getBoolean("challenge_dialog_state_" + month, true)) {
            return false;
        }
        return true;
    }

    // The time of the newest phrase answer of the course that was synced from the cloud (0: none yet).
    public static long getStoredTimestamp(Context context, int languageId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getLong("phrase_answers_sync_" + getCurrentUserDb(context) + "_" + languageId, 0);
        }
        return 0;
    }

    public static long getCnlTimestamp(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getLong("cnl_timestamp_" + getCurrentUserDb(context) + "_" + key, 0);
        }
        return 0;
    }

    public static void setFindPairsSkipTimestamp(Context context, long timestamp) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("find_pairs_skip_" + userDb + "_timestamp", timestamp);
                editor.apply();
            }
        }
    }

    /**
     * Reads the count through getTutorialCount and stores one more in the "tutorial_state" file.
     * When tutorial_st is false the read returns 10, so 11 is stored rather than the real count
     * plus one.
     */
    public static void incrementTutorial(int typeMemory, Context context, int type) {
        int tutorialCount = getTutorialCount(typeMemory, context, type);
        tutorialCount++;
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("tutorial_state", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("tutorial_" + typeMemory + "_" + type, tutorialCount);
                editor.apply();
            }
        }
    }

    public static long getChallengeLastChanges(Context context, int code) {
        SharedPreferences preferences = getPreferences(context);
        String dbName = getCurrentUserDb(context);
        if (preferences != null) {
            return preferences.getLong("challenge_last_changes_" + dbName + "_" + code, 0);
        }
        return 0;
    }

    /**
     * Per type and user, 0 when unset; no method of this class writes shake_offer_index_ or the
     * shake_show_day_ key read below.
     */
    public static int getShakeOfferIndex(Context context, int type) {
        SharedPreferences preferences = getPreferences(context);
        String currentDb = getCurrentUserDb(context);
        if (preferences != null) {
            return preferences.getInt("shake_offer_index_" + type + "_" + currentDb, 0);
        }
        return 0;
    }

    /**
     * getCurrentUserDb returns the default name for a null context, so building the key before the
     * null check cannot fail.
     */
    public static void setTimeStamp(int kd, int mode, long date, Context context) {
        String settingKey = "timeStamp_" + getCurrentUserDb(context) + "_" + kd + "_" + mode;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong(settingKey, date);
                editor.apply();
            }
        }
    }

    public static void setUserAge(BaseActivity2 activity2, int age) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("user_age", age);
                editor.apply();
            }
        }
    }

    /**
     * Reads the separate "languages_courses" file; not per user, false when unset or without a
     * context, and no method of this class writes it.
     */
    public static boolean isCourseNotifOn(int courseCode, Context context, int type) {
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("languages_courses", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }

        return preferences != null && preferences.getBoolean("course_notif_" + courseCode + "_" + type, false);
    }

    public static int getShakeShowDay(Context context, int type) {
        SharedPreferences preferences = getPreferences(context);
        String currentDb = getCurrentUserDb(context);
        if (preferences != null) {
            return preferences.getInt("shake_show_day_" + type + "_" + currentDb, 0);
        }
        return 0;
    }

    /**
     * Accepts only the first positive stamp, or -1 once a positive stamp exists. Example: with 0
     * stored, 1000 is saved; a later 2000 is ignored; -1 replaces it; after that 3000 is ignored
     * too, because -1 is neither 0 nor positive.
     */
    public static void setFirstOpenAppTimestamp(Context context, long timestamp) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                long lastTimestamp = preferences.getLong("first_open_app_timestamp", 0);
                if ((lastTimestamp == 0 && timestamp > 0) || (lastTimestamp > 0 && timestamp == -1)) {
                    editor.putLong("first_open_app_timestamp", timestamp);
                    editor.apply();
                }
            }
        }
    }

    public static void setUserCreationTime(BaseAuthActivity context, String userId, long time) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("user_creation_time" + userId, time);
                editor.apply();
            }
        }
    }

    /**
     * Reads the flag setSynchronizationStatus writes in "languages_fireBase"; false when unset or
     * without a context.
     */
    public static boolean isSynchronized(int courseCode, Context context, int courseType) {
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        return preferences != null && preferences.getBoolean("synchronization_status_" + courseCode + "_" + courseType, false);
    }

    public static int getSkipShakeDays(Context context, int type) {
        SharedPreferences preferences = getPreferences(context);
        String currentDb = getCurrentUserDb(context);
        if (preferences != null) {
            return preferences.getInt("skip_shake_days_" + type + "_" + currentDb, 0);
        }
        return 0;
    }

    public static void setFlowers(Context context, int numFlowers) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                String pref = "flowers_" + getCurrentUserDb(context);
                editor.putInt(pref, numFlowers);
                editor.apply();
            }
        }
    }

    /**
     * Writes one user setting under the key layout its readers expect, chosen by subType. newValue
     * must match the subType: an int[] of hour and minute for "t", a Float for "sr", and an
     * Integer otherwise; a mismatch makes the cast throw ClassCastException. A single apply at the
     * end commits the write.
     */
    public static void saveSetting(Context c, int kd, int mem, String subType, int gameType, Object newValue) {
        SharedPreferences preferences = getSettingsPreferences(c);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                String userDb = getCurrentUserDb(c);
                switch (subType) {
                    // Example: kd 5 with {7, 30} writes setting_<db>_5_t_h = 7 and
                    // setting_<db>_5_t_m = 30, the pair getSettingTimes reads.
                    case "t": {
                        String settingKeyH = "setting_" + userDb + "_" + kd + "_" + subType + "_h";
                        int[] newArray = (int[]) newValue;
                        final int timeH = newArray[0];
                        editor.putInt(settingKeyH, timeH);
                        editor.putInt("setting_" + userDb + "_" + kd + "_" + subType + "_m", newArray[1]);
                        break;
                    }
                    case "go":
                    case "la":
                    case "js":
                    case "sf":
                    case "kb":
                    case "tr":
                    case "rs":
                    case "sm":
                        editor.putInt("setting_" + userDb + "_" + kd + "_" + subType, (int) newValue);
                        break;
                    // With mem 0, ir is stored per course. Otherwise it is stored per course,
                    // memory type and game type, the key getReviewItemLimit reads with mem as
                    // category and gameType as rules.
                    case "ir":
                        if (mem == 0) {
                            editor.putInt("setting_" + userDb + "_" + kd + "_" + subType, (int) newValue);
                            break;
                        } else
                            editor.putInt("setting_" + userDb + "_" + kd + "_" + mem + "_" + subType + "_" + gameType, (int) newValue);
                        break;
                    // With mem 0, sr is global and is the value buildSettings reads as sr. With
                    // mem 2 or 3 it becomes buildSettings' sr2 or sr3 for that course.
                    case "sr":
                        if (mem == 0) {
                            editor.putFloat("setting_" + userDb + "_" + subType, (Float) newValue);
                            break;
                        } else
                            editor.putFloat("setting_" + userDb + "_" + kd + "_" + mem + "_" + subType, (Float) newValue);
                        break;
                    // Any other subType is global and ignores kd, matching how getSettingValue
                    // treats keys outside its per-course list.
                    default:
                        editor.putInt("setting_" + userDb + "_" + subType, (Integer) newValue);
                        break;
                }
                editor.apply();
            }
        }
    }

    /**
     * 0 when unset or without a context; no method of this class writes app_session_id.
     */
    public static long getAppSessionId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null ? preferences.getLong("app_session_id", 0) : 0;
    }

    /**
     * Returns a new RegisterPromptManager on each call; the context is not used.
     */
    public static RegisterPromptManager getManager(Context context) {
        return new RegisterPromptManager();
    }

    /**
     * The main preference file used by most methods here; null only when the context is null.
     */
    public static SharedPreferences getPreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * The flowers of the progress transfer: those already moved to the account (transferred) or
     * those still waiting to be moved. 0 without a context.
     */
    public static int readFlowerCount(Context context, boolean transferred) {
        // No method of this class writes either transfer key.
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return 0;
        }
        return preferences.getInt(transferred ? "flowers_transfer_count_transferred" : "flowers_transfer_count", 0);
    }

    /**
     * Unlike addBeesTemp and addFlowersTemp, a negative stored value is not raised to 0, so a
     * stored -3 plus 5 gives 2. Nothing is written for the default database.
     */
    public static void addHintsTemp(int memType, Context context, int value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                String userDb = getCurrentUserDb(context);
                if (!userDb.equalsIgnoreCase("languages_user_data.db")) {
                    String pref = "hints_temp_" + userDb + "_" + memType;
                    int currentValue = preferences.getInt(pref, 0);
                    int newValue = currentValue + value;
                    editor.putInt(pref, newValue);
                    editor.apply();
                }
            }
        }
    }

    /**
     * mem and gameType are 0, so "ir" takes its per-course form and "sr" its global form.
     */
    public static void saveSettingWithType(Context c, int kd, String subType, Object newValue) {
        saveSetting(c, kd, 0, subType, 0, newValue);
    }

    /**
     * Every per-user key includes this name. Until setCurrentUserDb runs, or without a context, it
     * is "languages_user_data.db", the name for which the add*Temp methods and setCnlTimestamp
     * write nothing.
     */
    public static String getCurrentUserDb(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("current_user_db", "languages_user_data.db");
        }
        return "languages_user_data.db";
    }

    /**
     * The achievement level that EndGameAchievementFragment stores: type 1 words, 2 sentences, 3 streak, anything else
     * time (streak and time under course 0); 0 before any.
     */
    public static int getAchievementLevel(int courseCode, Context context, int type) {
        // Without a preference file the level is 0, so findNewAchievement then treats any reached
        // level above 0 as new.
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return 0;
        }
        String keyPrefix = type == 1 ? "words_achievement_"
                : type == 2 ? "sentences_achievement_" : type == 3 ? "streak_achievement_" : "time_achievement_";
        return preferences.getInt(keyPrefix + getCurrentUserDb(context) + "_" + courseCode, 0);
    }

    // Stores an achievement level under getAchievementLevel's key.
    public static void setAchievementLevel(int courseCode, Context context, int type, int level) {
        // The key prefix choice must stay identical to getAchievementLevel's, or stored levels
        // would not be found again.
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return;
        }
        String keyPrefix = type == 1 ? "words_achievement_"
                : type == 2 ? "sentences_achievement_" : type == 3 ? "streak_achievement_" : "time_achievement_";
        preferences.edit().putInt(keyPrefix + getCurrentUserDb(context) + "_" + courseCode, level).apply();
    }

    /**
     * The words (type 1) or sentences (type 2) achievement that the course's known items have reached and that
     * EndGameAchievementFragment has not granted yet (its level above getAchievementLevel), or null when none is new.
     * The steps are the remote config's "Achievements" object: per type ("words", "sentences") its steps by level,
     * each with the value that reaches it, its name, description and reward (level exp, coins, smart hints, easy
     * hints).
     */
    public static AchievementData findNewAchievement(Context context, int courseCode) {
        // getRemoteConfigJson already yields null for a null context, and the check below returns
        // null in either case.
        String json = getRemoteConfigJson(context, "Achievements");
        if (context == null || json == null) {
            return null;
        }
        try {
            JSONObject steps = new JSONObject(json);
            // Words are checked before sentences. The first type with a new level is returned, and
            // the other type is not checked in that call.
            for (int type = 1; type <= 2; type++) {
                JSONObject typeSteps = steps.optJSONObject(type == 1 ? "words" : "sentences");
                if (typeSteps == null) {
                    continue;
                }
                // Words are counted in dataSpace 2 and sentences in dataSpace 3 of the progress
                // database.
                int known = countKnownItems(context, type == 1 ? 2 : 3, courseCode);
                AchievementData reached = null;
                java.util.Iterator<String> keys = typeSteps.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject step = typeSteps.getJSONObject(key);
                    int level = Integer.parseInt(key);
                    int value = step.getInt("value");
                    // Keeps the highest level whose value the known count reaches, whatever order
                    // the JSON keys come in. Example: with steps "1" (value 10) and "2" (value 50)
                    // and 30 known, level 1 is kept; with 60 known, level 2.
                    if (known >= value && (reached == null || level > reached.level)) {
                        JSONArray reward = step.optJSONArray("reward");
                        int[] amounts = new int[4];
                        // Copies at most four reward numbers and leaves the missing ones at 0, so
                        // a reward of [5, 3] gives {5, 3, 0, 0}.
                        for (int i = 0; reward != null && i < amounts.length && i < reward.length(); i++) {
                            amounts[i] = reward.getInt(i);
                        }
                        reached = new AchievementData(type, level, step.optString("name"), "", step.optString("description"), value, amounts);
                    }
                }
                // The reached step is returned only when it is above the stored level. With stored
                // level 1 and level 1 reached, words yield nothing and sentences are checked next.
                if (reached != null && reached.level > getAchievementLevel(courseCode, context, type)) {
                    reached.unlocked = true;
                    return reached;
                }
            }
        } catch (JSONException | NumberFormatException e) {
            // A level key that is not a number, a step without an int value, or malformed JSON
            // ends the whole search with null.
            return null;
        }
        return null;
    }

    // How many words (dataSpace 2) or phrases (3) of the course are marked known.
    static int countKnownItems(Context context, int dataSpace, int courseCode) {
        // Counts distinct p_WP_ID rows with isKnow = 1 for the course, in the table
        // ProgressQueries.getTableName picks for the data space. A null cursor or an empty result
        // gives 0, and a non-null cursor is closed before returning.
        android.database.Cursor cursor = ProgressDatabaseHelper.getInstance(context).rawQuery("Select count(distinct p_WP_ID) from "
                + ProgressQueries.getTableName(dataSpace) + " where languageID = " + courseCode + " and isKnow = 1");
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * The "languages_challenge" file; setChallengeMonthDate opens the same file directly from its
     * activity.
     */
    public static SharedPreferences getChallengePreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Storing offer 0 also sets hot_offer_state to false in a second edit; any other offer leaves
     * hot_offer_state unchanged.
     */
    public static void setHotOffer(Context context, long offer) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("hot_offer", offer);
                editor.apply();
            }
        }
        if (offer == 0) {
            preferences = getPreferences(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putBoolean("hot_offer_state", false);
                    editor.apply();
                }
            }
        }
    }

    /**
     * kd, mem and gameType are 0, so a per-course subType is stored under course 0, and "sr" must
     * be given as a Float.
     */
    public static void saveSettingNumber(Context c, String subType, Number newValue) {
        saveSetting(c, 0, 0, subType, 0, newValue);
    }

    /**
     * Per-user ids saved by saveLearnGames, in set order; empty without a context or a stored set.
     */
    public static ArrayList<Integer> getLearnGames(Context context) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String userDb = getCurrentUserDb(context);
            Set<String> learnGames = preferences.getStringSet("learn_games_" + userDb, null);
            if (learnGames != null) {
                for (String game : learnGames) {
                    list.add(Integer.parseInt(game));
                }
            }
        }
        list.toString();
        return list;
    }

    /**
     * The "languages_user_settings" file, where everything saveSetting writes is kept; null for a
     * null context.
     */
    public static SharedPreferences getSettingsPreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        }
        return null;
    }

    public static void setLastApp(BaseActivity2 activity2, int last_app) {
        SharedPreferences preferences = getPreferences(activity2);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("last_app", last_app);
                editor.apply();
            }
        }
    }

    public static void setFreeHintsValues(int courseCode, int quantity, BaseActivity2 activity2) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("free_hints_values_" + courseCode, quantity);
                editor.apply();
            }
        }
    }

    /**
     * False unless true is stored. clearDashTab and clearDashTabs store false, and no method of
     * this class stores true.
     */
    public static boolean isDashTabOn(Context context, int appCode) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean("dash_tab_app_" + appCode, false);
        }
        return false;
    }

    public static int getOneSignal(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("one_signal_" + key, 0);
        }
        return 0;
    }

    public static void setChallengeMonthDate(BaseActivity2 activity2, int code, long date) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_challenge",
                Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("challenge_month_date_v2_" + code, date);
                editor.apply();
            }
        }
    }

    /**
     * Per course, not per user; saveWordsOrder delegates here, and the activity must not be null.
     */
    public static void setWordsOrder(RulesActivity activity2, int courseCode, int wordsOrder) {
        SharedPreferences preferences = activity2.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("words_order_" + courseCode, wordsOrder);
                editor.apply();
            }
        }
    }

    /**
     * Without a stored offer or a context, a fixed product id is returned.
     */
    public static String getDeepLinkProductId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("deep_link_offer__productId", "com.fel.one.subscription");
        }
        return "com.fel.one.subscription";
    }

    public static int getTextFontDimension(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getInt("text_font_dimension", 1);
        }
        return 1;
    }

    public static void setLastOpenedTopic(Context context, int mode, int gameType, int topic) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("lastOpenedTopic_" + mode + "_" + gameType, topic);
                editor.apply();
            }
        }
    }

    /**
     * Writes version 2 for course 2 and 4 for every other course, replacing the 0 left by
     * saveMissingAudioResources.
     */
    public static void setAudioResourcesVersion(Context context, int course, int topic, int resourceId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                int version = course == 2 ? 2 : 4;
                editor.putInt("pref_audio_resources_version_" + course + "_" + topic + "_" + resourceId, version);
                editor.apply();
            }
        }
    }

    public static String getDeepLinkSku(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString("deep_link_offer__sku", null);
        }
        return null;
    }

    /**
     * Type 4 is always true. Other types read their stored flag, which defaults to true only for
     * type 2, and the same defaults apply without a context.
     */
    public static boolean isTutorialScene(Context context, int type) {
        if (type == 4) {
            return true;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getBoolean("tutorial_scene_" + type, type == 2);
        } else {
            if (type == 2) {
                return true;
            }
            return false;
        }
    }

    public static void setLifetimeOffer(Context context, long offer) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong("lifetime_offer", offer);
                editor.apply();
            }
        }
    }

    /**
     * Always writes 1, the same value getImageResourcesVersion returns for an absent key.
     */
    public static void setImageResourcesVersion(Context context, int course, int topic, int resourceId) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_image_resources_version_" + course + "_" + topic + "_" + resourceId, 1);
                editor.apply();
            }
        }
    }

    public static long getFavoritesLastChanges(Context context, int code) {
        SharedPreferences preferences = getPreferences(context);
        String dbName = getCurrentUserDb(context);
        if (preferences != null) {
            return preferences.getLong("favorites_last_changes_" + dbName + "_" + code, 0);
        }
        return 0;
    }

    /**
     * Returns 10 without a context or when the tutorial_st flag is false; otherwise the stored
     * count for that memory type and type, 0 at first.
     */
    public static int getTutorialCount(int typeMemory, Context context, int type) {
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("tutorial_state", Context.MODE_PRIVATE);
        } else {
            preferences = null;
        }
        return !(preferences != null && preferences.getBoolean("tutorial_st", true)) ? 10 : preferences.getInt("tutorial_" + typeMemory + "_" + type, 0);
    }

    /**
     * putInt unboxes code, so code must not be null when a context is present.
     */
    public static void setNativeLanguageCode(Context context, Integer code) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putInt("pref_native_language_code_" + getCurrentUserDb(context), code);
                editor.apply();
            }
        }
    }

    // ---------------------------------------------------------------- more values of the app

    static int readInt(Context context, String key, int defaultValue) {
        // Each read helper here answers the given default when there is no context, and otherwise
        // reads the main preference file.
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? defaultValue : preferences.getInt(key, defaultValue);
    }

    static long readLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }

    static boolean readBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    static String readText(Context context, String key, String defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    /**
     * Stores value by its runtime type: Boolean, Long and String use their own editor calls, and
     * anything else is cast to Integer. A Float, a Double or a null value therefore throws instead
     * of being stored. Without a context nothing is written.
     */
    static void write(Context context, String key, Object value) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }

    /**
     * value is boxed to a Long, so write takes its putLong branch.
     */
    public static void putLong(Context context, String key, long value) {
        write(context, key, value);
    }

    // The signed-in user's id ("" for a guest).
    public static String getCurrentUserId(Context context) {
        return readText(context, "current_user_id", "");
    }

    public static void setDataUserId(Context context, String userId) {
        write(context, "data_user_id", userId);
    }

    // Bees of a course and memory type, per user.
    public static int getBeeCount(int courseCode, Context context, int memType) {
        // Confirmed bees under bees_<db>_<course>_<memType>, separate from the pending bees_temp_
        // values of addBeesTemp.
        return readInt(context, "bees_" + getCurrentUserDb(context) + "_" + courseCode + "_" + memType, 0);
    }

    /**
     * Reads the current count, then writes count plus value. Unlike addBeesTemp it also writes for
     * the default database and does not raise a negative count to 0.
     */
    public static void addBees(Context context, int courseCode, int memType, int value) {
        write(context, "bees_" + getCurrentUserDb(context) + "_" + courseCode + "_" + memType, getBeeCount(courseCode, context, memType) + value);
    }

    public static void setBeesSynced(Context context, int courseCode, int memType, boolean synced) {
        write(context, "bees_synced_" + getCurrentUserDb(context) + "_" + courseCode + "_" + memType, synced);
    }

    /**
     * Adds through getFlowers and setFlowers, so unlike addFlowersTemp it also writes for the
     * default database.
     */
    public static void addFlowers(Context context, int value) {
        setFlowers(context, getFlowers(context) + value);
    }

    public static int getPendingFlowerCount(Context context) {
        return getFlowersTemp(context);
    }

    // Hints of a type (1 easy, 2 smart), per user.
    public static int getHintCount(Context context, int type) {
        // Stored under hints_<db>_<type>, separate from the hints_temp_ values of addHintsTemp.
        return readInt(context, "hints_" + getCurrentUserDb(context) + "_" + type, 0);
    }

    public static void setHintCount(int type, Context context, int value) {
        write(context, "hints_" + getCurrentUserDb(context) + "_" + type, value);
    }

    public static int getSyncState(Context context) {
        return readInt(context, "sync_state_" + getCurrentUserDb(context), 0);
    }

    public static void setMainCnlTimestamp(Context context, long date) {
        setCnlTimestamp(context, "main", date);
    }

    public static void setFirstNotificationCount(Context context, int count) {
        write(context, "notification_count_1_" + getCurrentUserDb(context), count);
    }

    public static void setSecondNotificationCount(Context context, int count) {
        write(context, "notification_count_2_" + getCurrentUserDb(context), count);
    }

    public static void setThirdNotificationCount(Context context, int count) {
        write(context, "notification_count_3_" + getCurrentUserDb(context), count);
    }

    // A user setting that applies to every course (so, sr, ch, dm, dp, cg).
    public static void setSetting(Context context, String key, int value) {
        // Calls saveSettingNumber with course 0. ch, dm, dp, cg and so take saveSetting's default
        // branch and are stored as setting_<db>_<key>.
        saveSettingNumber(context, key, value);
    }

    // A setting of one course (la, js, sm, tr, kb).
    public static void setCourseSetting(Context context, int courseId, String key, int value) {
        // Passes mem and gameType 0, so for these keys the value goes to
        // setting_<db>_<courseId>_<key>.
        saveSetting(context, courseId, 0, key, 0, value);
    }

    // The daily reminder's time of the user, "hh:mm".
    public static String getTimeSetting(Context context) {
        // Formats the current course's reminder pair; e.g. {9, 5} gives "09:05". Locale.US keeps
        // ASCII digits whatever the device locale is.
        int[] time = getSettingTimes(context, AppUtils.getCurrentCourseCode(context));
        return time == null || time.length < 2 ? "" : String.format(java.util.Locale.US, "%02d:%02d", time[0], time[1]);
    }

    public static int[] getReminderTime(Context context, int courseCode) {
        return getSettingTimes(context, courseCode);
    }

    public static long getNotificationTime(Context context) {
        return readLong(context, "notification_time", 0L);
    }

    public static int getNotificationPermissionState(Context context) {
        return readInt(context, "notification_permission_state", 0);
    }

    // 1 once the onboarding's notification permission step has run (the onboarding paywall then checks whether
    // notifications are on): the state that step keeps.
    public static int getNotificationScreenMode(Context context) {
        return getNotificationPermissionState(context);
    }

    // The challenge goals the user picked, as a comma separated list.
    public static String getChallengeGoalList(Context context) {
        SharedPreferences preferences = getChallengePreferences(context);
        return preferences == null ? "" : preferences.getString("goal_list_" + getCurrentUserDb(context), "");
    }

    public static void saveChallengeTitle(int challengeId, Context context, String title) {
        SharedPreferences preferences = getChallengePreferences(context);
        if (preferences != null) {
            preferences.edit().putString("challenge_title_" + challengeId, title).apply();
        }
    }

    // ---------------------------------------------------------------- app state

    public static void setLastOpenTime(Context context, long time) {
        write(context, "last_open_time", time);
    }

    public static int getLaunchCount(Context context) {
        return getAppSessionCount(context);
    }

    /**
     * Writes session_no_sound_shown, a key separate from the pref_show_no_sound_per_session flag
     * that consumeNoSoundPerSession uses.
     */
    public static void resetSessionState(Context context) {
        write(context, "session_no_sound_shown", false);
    }

    // Words the user has learned in the current course.
    public static int getLearnedCount(Context context) {
        // Per user and current course; 0 when unset or without a context.
        return readInt(context, "learned_count_" + getCurrentUserDb(context) + "_" + AppUtils.getCurrentCourseCode(context), 0);
    }

    // The onboarding's learning goal: 0 travel, 1 work, 2 school, ...
    public static int getLearningGoal(Context context) {
        return readInt(context, "pref_learning_goal", 0);
    }

    /**
     * True only for learning goal 2; the default 0 gives false.
     */
    public static boolean isStudent(Context context) {
        return getLearningGoal(context) == 2;
    }

    /**
     * Raises the unset onboarding level -1 to 0, so the result is never negative.
     */
    public static int getAppLevel(Context context) {
        return Math.max(0, getOnboardingLanguageLevel(context));
    }

    public static int getOnboardingVariant(Context context) {
        return readInt(context, "pref_onboarding_variant", 0);
    }

    public static int getScreenMode(Context context) {
        return readInt(context, "pref_screen_mode", 0);
    }

    public static void setMenuState(Context context, int state) {
        write(context, "pref_menu_state", state);
    }

    public static void setDashboardOpened(Context context, boolean opened) {
        write(context, "dashboard_opened", opened);
    }

    // The dashboard card of an app is up to date once checked today.
    public static boolean isDashboardUpToDate(Context context, int appId) {
        // The default -1 marks an app never checked, and a day stored earlier than today also
        // fails the comparison.
        return readInt(context, "dashboard_checked_" + appId, -1) == AppUtils.getTodayEpochDay();
    }

    public static boolean isMigratedUser(Context context) {
        return readBoolean(context, "pref_migrated_user", false);
    }

    public static void prepareExit(Context context) {
        // Writes the same last_open_time key as setLastOpenTime, with AppUtils.currentTimeMillis
        // as the value.
        write(context, "last_open_time", AppUtils.currentTimeMillis());
    }

    /**
     * Gives "_" plus the current database name, e.g. "_languages_user_data.db" before
     * setCurrentUserDb has run.
     */
    public static String getKeySuffix(Context context) {
        return "_" + getCurrentUserDb(context);
    }

    // A feature switched on by the remote configuration's "Features" list.
    public static boolean isFeatureEnabled(Context context, int feature) {
        // Reads "Features" as text, not as JSON: brackets, double quotes and spaces are removed,
        // the rest is split on commas, and each id is compared as a string. Example: [3, "7"]
        // becomes 3,7, so feature 7 is on and feature 37 is not. A missing config gives false.
        String features = getRemoteConfigJson(context, "Features");
        if (features == null) {
            return false;
        }
        for (String id : features.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (id.equals(String.valueOf(feature))) {
                return true;
            }
        }
        return false;
    }

    /**
     * String form of getSettingValue; e.g. an unset go gives "1".
     */
    public static String getCourseValue(int courseCode, Context context, String key) {
        return String.valueOf(getSettingValue(courseCode, context, key));
    }

    public static int getNpsValue(Context context) {
        return readInt(context, "pref_nps_value", -1);
    }

    public static boolean hasRated(Context context) {
        return readBoolean(context, "pref_rated", false);
    }

    public static int getRatingState(Context context) {
        return readInt(context, "pref_rating_state", 0);
    }

    /**
     * Builds the whole KdSettings only to test go above 0, so it can trigger the go migration and
     * copying of reminder times. An unset go resolves to 1 and reads as enabled.
     */
    public static boolean isDailyGoalEnabled(Context context) {
        return getSettings(context).go > 0;
    }

    public static boolean isGoalEnabled(Context context) {
        return isDailyGoalEnabled(context);
    }

    /**
     * A logged-in user always can; any other user only while getGuestCount is 0.
     */
    public static boolean canUseFavourites(Context context) {
        return AppUtils.isUserLoggedIn(context) || getGuestCount(context) == 0;
    }

    public static void setNotificationEarningInstagram(Context context, int value) {
        write(context, "notification_earning_instagram", value);
    }

    // Set to 1 once the user liked or shared the app's Facebook page from the earnings screen.
    public static void setFacebookLiked(Context context, int value) {
        write(context, "notification_earning_facebook_like", value);
    }

    public static void setFacebookShared(Context context, int value) {
        write(context, "notification_earning_facebook_share", value);
    }

    // Purchases and the purchase sync can be switched off (e.g. by a support flag); both are on
    // unless set.
    public static boolean isPurchaseDisabled(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean("purchase_disabled", false);
    }

    public static boolean isSyncDisabled(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences != null && preferences.getBoolean("purchase_sync_disabled", false);
    }

    public static void setLastSyncTime(Context context, long time) {
        write(context, "purchase_last_sync_time", time);
    }

    // A named counter, e.g. "trial" for the trials started.
    public static void setCounter(int value, Context context, String name) {
        write(context, "counter_" + name, value);
    }

    public static void saveWordsOrder(RulesActivity activity, int courseCode, int order) {
        setWordsOrder(activity, courseCode, order);
    }

    public static void saveLevelDialogShown(Context context) {
        // Shown stores true and closed stores false in the same pref_level_warning_show flag.
        setLevelWarningShow(context, true);
    }

    public static void saveLevelDialogClosed(Context context) {
        setLevelWarningShow(context, false);
    }

    public static void resetFavoritesState(Context context) {
        clearSavedFavorite(context);
    }

    public static void setFavoriteGames(Context context, String course, ArrayList<Integer> games) {
        saveFavoriteGames(context, course, games);
    }

    public static ArrayList<Integer> getUnlockedGames(Context context) {
        return getLearnGames(context);
    }

    /**
     * Passes the current course code as a string, the same form saveFavoriteGames uses for its
     * key.
     */
    public static ArrayList<Integer> getGamesStatus(Context context) {
        return getFavoriteGames(context, String.valueOf(AppUtils.getCurrentCourseCode(context)));
    }

    /**
     * source is ignored, and appId is used as the group code together with the current course.
     */
    public static float getPauseValue(int source, Context context, int appId) {
        return getHandsFreePause(AppUtils.getCurrentCourseCode(context), context, appId);
    }

    public static boolean isHandsFreeAutoPlay(Context context) {
        return isHandsFreePlayOn(context);
    }

    public static String getHandsFreeSelection(int courseCode, Context context, int groupCode) {
        return getHandsFreeLevels(courseCode, context, groupCode);
    }

    public static int getCodeHandsFreePronunciation(int courseCode, Context context, int groupCode) {
        return getHandsFreePronunciation(courseCode, context, groupCode);
    }

    /**
     * Stored as an int and widened to float.
     */
    public static float getProgressValue(Context context) {
        return readInt(context, "pref_progress_value", 0);
    }

    /**
     * Never below 1, so a caller dividing by it never divides by zero.
     */
    public static float getProgressMax(Context context) {
        return Math.max(1, readInt(context, "pref_progress_max", 1));
    }

    // ---------------------------------------------------------------- offers and purchases

    public static void setOfferState(int state, Context context, String offer) {
        write(context, "offer_state_" + offer, state);
    }

    public static void setOfferStartTime(Context context, long time) {
        write(context, "offer_start_time", time);
    }

    public static void setLastOfferTime(Context context, long time) {
        write(context, "last_offer_time", time);
    }

    public static void setTrialOfferTime(Context context, long time) {
        write(context, "trial_offer_time", time);
    }

    /**
     * Overwrites all four deep link offer values with the given ones through setDeepLinkOffer.
     */
    public static void resetOffer(Context context, String productId, long time, String sku, int discount) {
        setDeepLinkOffer(context, productId, time, sku, discount);
    }

    // A free trial once, until a subscription was bought.
    public static boolean isTrialEligible(Context context) {
        // False once pref_trial_used is true. It is also false for 20000 ms after
        // setPurchaseEnd(true), while isPurchaseEndActive answers true; a call after that window
        // also clears the purchase-end flag.
        return !readBoolean(context, "pref_trial_used", false) && !isPurchaseEndActive(context);
    }

    /**
     * Uses the same key as setFamilySubscriptionOfferId.
     */
    public static void setFamilyOfferId(Context context, String offerId) {
        write(context, "family_subscription_offer_id", offerId);
    }

    public static void savePurchasedProduct(Context context, String productId) {
        write(context, "purchased_product_" + productId, true);
    }

    public static void setVideoAdPending(Context context, boolean pending) {
        write(context, "video_ad_pending", pending);
    }

    public static void clearVideoAdPending(Context context) {
        setVideoAdPending(context, false);
    }

    public static void onPremiumAdShown(Context context) {
        // Advances the same 0 to 5 cycle as incrementShowAdCount.
        incrementShowAdCount(context);
    }
}
