/*
 * Reads and writes rows of the LevelsState table in the user-data database, keyed by LanguageID,
 * AppID, GroupID and LevelID, each with an integer State. Every method first resolves the Context
 * through a weak reference and, if it has been collected or no database is returned, falls back to
 * that method's default result. Queries are raw SQL built from the integer arguments, and each
 * cursor is walked from the first row to the last and then closed. Several lookups cap level ids
 * at the smaller of two level counts from AppUtils, and use the default level id when nothing
 * qualifies.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.norvotix.activities.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class LevelStateStore implements ValueObserver {

    /**
     * A WeakReference keeps this store from holding the Context alive, which is why every method
     * checks get() for null first.
     */
    public final WeakReference<Context> contextRef;

    public LevelStateStore(WeakReference<Context> weakReference) {
        contextRef = weakReference;
    }

    public LevelStateStore(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void onDataReady() {
        // The Context must be a MainActivity or the cast throws. Nothing is regenerated or posted
        // once the activity is finishing.
        if (contextRef.get() != null && !((MainActivity) contextRef.get()).isFinishing()) {
            AppUtils.regenerateWordGroups(contextRef.get(), true);
            EventHelper.post(2, 101, EventBus.getInstance());
        }
    }

    /**
     * Returns true if any row for this app and level has State 1 or 2, across every language and
     * group. Returns false when no row matches or the Context is gone.
     */
    public Boolean isLevelUnlocked(int appId, int levelId) {
        boolean levelUnlocked = false;
        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                String selectQuery = "Select State from LevelsState Where AppID = " + appId + " AND LevelID = " + levelId;
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int state = cursor.getInt(0);

                            if (state == 1 || state == 2) {
                                levelUnlocked = true;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }
        return levelUnlocked;
    }

    public Boolean isLanguageCompleted(int appId, int languageId) {
        // Starts at true, so a missing Context, a null database, an empty cursor or a swallowed
        // exception all report the language as completed. Only a count of zero State-2 rows yields
        // false.
        boolean completed = true;
        if (contextRef.get() != null) {
            try {
                SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
                if (database != null) {
                    String selectQuery = "Select Count(*) from LevelsState Where State = 2 AND LanguageID = " + languageId + " AND AppID = " + appId;
                    Cursor cursor = database.rawQuery(selectQuery);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            if (cursor.getInt(0) <= 0) {
                                completed = false;
                            }
                        }
                        cursor.close();
                    }
                }
            } catch (Exception ex) {
            }
        }
        return completed;
    }

    public Boolean hasProgressBeyondFirst(int appId) {
        // Like isLanguageCompleted, this defaults to true and turns false only when zero levels
        // above 1 have State 1 or 2.
        boolean hasProgress = true;
        if (contextRef.get() != null) {
            try {
                SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
                if (database != null) {
                    String selectQuery = "Select Count(*) from LevelsState Where (State = 2 OR State = 1) AND AppID = " + appId + " AND LevelID > 1";
                    Cursor cursor = database.rawQuery(selectQuery);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            if (cursor.getInt(0) <= 0) {
                                hasProgress = false;
                            }
                        }
                        cursor.close();
                    }
                }
            } catch (Exception ex) {
            }
        }
        return hasProgress;
    }

    /**
     * Each row becomes a LevelStateEntry holding its level id and raw State. The list is empty
     * when the Context is gone or no rows match.
     */
    public ArrayList<LevelStateEntry> getAllLevelsState(int languageId, int appId) {
        ArrayList<LevelStateEntry> levels = new ArrayList<>();

        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                String selectQuery = "Select LevelID, State from LevelsState Where LanguageID = " + languageId + " and AppID = " + appId;
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        StringBuilder levelsList = new StringBuilder("");

                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            // The log line lists pairs as "levelId-state; ", for example "3-2;
                            // 4-1; ".
                            levelsList.append(cursor.getInt(0)).append("-").append(cursor.getInt(1)).append("; ");

                            int levelId = cursor.getInt(0);
                            int completedValue = cursor.getInt(1);

                            LevelStateEntry levelUnlockObj = new LevelStateEntry();
                            levelUnlockObj.levelId = levelId;
                            levelUnlockObj.state = completedValue;

                            levels.add(levelUnlockObj);
                            cursor.moveToNext();
                        }
                        Logger5.getInstance().log("getAllLevelsState:[" + appId + "]=" + levelsList);
                    }
                    cursor.close();
                }
            }
        }

        return levels;
    }

    public String getUnlockedLevelIds(int appId) {
        String unlockedLevels = "";
        if (contextRef.get() != null) {
            CourseManager courseListLoader = new CourseManager(contextRef.get());
            int lastCourseId = courseListLoader.getLastCourseId();
            int nativeCode = PrefsHelper.getNativeLanguageCode(contextRef.get());

            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                int nativeLevelSize = AppUtils.getAudioLevel(appId, contextRef.get(), nativeCode);
                int currentLevelSize = AppUtils.getAudioLevel(appId, contextRef.get(), lastCourseId);

                // Only completed levels up to the smaller level count are listed. With counts 5
                // and 8, the limit is 5, so rows 2, 4 and 7 give "2,4,".
                int limit = Math.min(nativeLevelSize, currentLevelSize);

                String selectQuery = "Select LevelID from LevelsState Where LanguageID = " + lastCourseId +
                        " AND AppID = " + appId + " AND State = 2";
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int levelId = cursor.getInt(0);
                            if (levelId <= limit) {
                                unlockedLevels += levelId + ",";
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }

            // Trims the comma left after the last id, so "2,4," becomes "2,4".
            if (unlockedLevels.endsWith(",")) {
                unlockedLevels = unlockedLevels.substring(0, unlockedLevels.length() - 1);
            }

            // When no completed level qualifies, the app's default level id is returned alone. The
            // result is "" only when the Context is gone.
            if (unlockedLevels.isEmpty()) {
                unlockedLevels = String.valueOf(AppUtils.getDefaultLevelId(contextRef.get(), appId));
            }
        }
        return unlockedLevels;
    }


    public int getLevelState(int languageId, int appId, int groupId, int levelId, boolean getExactState) {
        // State 5 is the fallback when there is no Context, no database, a closed database or no
        // matching row.
        int state = 5;

        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                Cursor cursor = database.rawQuery("Select State from LevelsState Where LanguageID = " + languageId
                        + " AND AppID = " + appId + " AND GroupID = " + groupId + " AND LevelID = " + levelId);
                if (cursor != null) {
                    if (database.isDatabaseOpen() && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        state = cursor.getInt(0);
                    }
                    cursor.close();
                }
            }

            // Exact mode only maps a stored 4 to 5. Otherwise a stored 1 or 2 is reported as 4 for
            // every level but the default one. For example, stored 2 on level 3 with default level
            // 1 gives 4.
            if (getExactState) {
                if (state == 4) {
                    state = 5;
                }
            } else {
                if (state == 2 || state == 1) {
                    if (levelId != AppUtils.getDefaultLevelId(contextRef.get(), appId)) {
                        state = 4;
                    }
                }
            }

            // For app 1, a stored 0 in an available language is reported as 5. This check runs
            // after the mapping above.
            if (appId == 1 && AppUtils.isLanguageAvailable(contextRef.get(), languageId) && state == 0) {
                state = 5;
            }
        }
        return state;
    }

    public int getFirstLevelState(int languageId, boolean getExactState) {
        // Uses fixed AppID, GroupID and LevelID of 1, so only LanguageID varies.
        return getLevelState(languageId, 1, 1, 1, getExactState);
    }

    public void saveFirstLevelState(int languageId, int state) {
        saveLevelState(languageId, 1, 1, 1, state);
    }


    public String getUnlockedLevelIdsFiltered(int appId) {
        String unlockedLevels = "";
        if (contextRef.get() != null) {
            // Without an active subscription for the current course, only the default level id is
            // returned. The database is not read in that case.
            boolean isCurrentCourseActive = SubscriptionManager.getInstance(contextRef.get()).isActiveForCourse(
                            AppUtils.getCurrentCourseCode(contextRef.get()));

            if (isCurrentCourseActive) {
                CourseManager courseListLoader = new CourseManager(contextRef.get());
                int lastCourseId = courseListLoader.getLastCourseId();

                SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
                if (database != null) {
                    int currentLevelSize = AppUtils.getAudioLevel(appId, contextRef.get(), lastCourseId);
                    int audioLevelSize = AppUtils.getTranslationLevel(appId, contextRef.get(),
                            PrefsHelper.getNativeLanguageCode(contextRef.get()));

                    // Unlike getUnlockedLevelIds, the cap here uses the native language's
                    // translation level count rather than its audio level count.
                    int limit = Math.min(currentLevelSize, audioLevelSize);
                    String selectQuery = "Select LevelID from LevelsState Where LanguageID = " + lastCourseId +
                            " AND AppID = " + appId + " AND State = 2";
                    Cursor cursor = database.rawQuery(selectQuery);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            while (!cursor.isAfterLast()) {
                                int levelId = cursor.getInt(0);
                                if (levelId <= limit) {
                                    unlockedLevels += levelId + ",";
                                }
                                cursor.moveToNext();
                            }
                        }
                        cursor.close();
                    }
                }

                if (unlockedLevels.endsWith(",")) {
                    unlockedLevels = unlockedLevels.substring(0, unlockedLevels.length() - 1);
                }

                if (unlockedLevels.isEmpty()) {
                    unlockedLevels = String.valueOf(AppUtils.getDefaultLevelId(contextRef.get(), appId));
                }
            } else {
                unlockedLevels = String.valueOf(AppUtils.getDefaultLevelId(contextRef.get(), appId));
            }
        }
        return unlockedLevels;
    }

    public boolean isGroupCompleted(int languageId, int appId, int groupId) {
        // Starts at true, so a group with no rows, or a missing Context, counts as completed. Any
        // row whose State is not 2 makes it false.
        boolean isCompleted = true;

        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                String selectQuery = "Select State from LevelsState Where LanguageID = " + languageId + " AND AppID = " + appId + " AND GroupID = " + groupId;
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int state = cursor.getInt(0);
                            if (state != 2) {
                                isCompleted = false;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }

        return isCompleted;
    }

    public boolean hasNoCompletedLevels(int languageId, int appId, int groupId) {
        boolean hasCompletedLevel = false;

        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                int audioLevels = AppUtils.getAudioLevel(appId, contextRef.get(), languageId);
                int translatedLevels = AppUtils.getTranslationLevel(appId, contextRef.get(), PrefsHelper.getNativeLanguageCode(contextRef.get()));
                // A completed level counts only if its id is within the smaller of the language's
                // audio level count and the native language's translation level count.
                int limit = Math.min(audioLevels, translatedLevels);

                String selectQuery = "Select LevelID from LevelsState Where LanguageID = " + languageId + " AND AppID = " + appId + " AND GroupID = " + groupId + " AND State = 2";
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            int levelId = cursor.getInt(0);
                            if (levelId <= limit) {
                                hasCompletedLevel = true;
                            }
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
            }
        }

        // The flag is negated, so the result is true when no State-2 level id falls within the
        // limit.
        return !hasCompletedLevel;
    }

    public boolean isLevelInState2(int languageId, int appId, int groupId, int levelId, boolean checkNextGroup) {
        boolean levelUnlocked = false;
        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                String selectQuery = "Select * from LevelsState Where LanguageID = " + languageId + " AND AppID = " + appId +
                        " AND GroupID = " + groupId + " AND LevelID = " + levelId + " AND State = 2";
                Cursor cursor = database.rawQuery(selectQuery);
                if (cursor != null) {
                    // True when at least one row for this exact level has State 2.
                    levelUnlocked = cursor.getCount() > 0; // get state of target level
                    cursor.close();
                }
            }

            // once the group has completed levels, the stored state of the target level decides
            if (checkNextGroup && !hasNoCompletedLevels(languageId, appId, groupId)) {
                return levelUnlocked;
            }

            // Without checkNextGroup, or when the group has no completed level within the limit,
            // the stored row is ignored. In that case only the default level id reports true.
            if (levelId == AppUtils.getDefaultLevelId(contextRef.get(), appId)) {
                return true;
            }
        }
        return false;
    }

    public void resetInProgressLevels() {
        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                ContentValues values = new ContentValues();
                values.put("State", 5);
                // Every row with State 3 becomes 5, across all languages, apps and groups.
                database.update("LevelsState", values, "State =? ", new String[]{String.valueOf(3)});
            }
        }
    }

    public void saveLevelState(int languageId, int appId, int groupId, int levelId, int state) {
        if (contextRef.get() != null) {
            SqlDatabase database = DatabaseProvider.getUserDataInstance(contextRef.get());
            if (database != null) {
                ContentValues values = new ContentValues();
                values.put("LanguageID", languageId);
                values.put("AppID", appId);
                values.put("GroupID", groupId);
                values.put("LevelID", levelId);
                values.put("State", state);
                // This is an upsert that relies on the updated-row count. When no row matches the
                // four keys, the same values, keys included, are inserted as a new row.
                int updated = database.update("LevelsState", values, "LanguageID=? AND AppID=? AND GroupID=? AND LevelID=?",
                        new String[]{String.valueOf(languageId), String.valueOf(appId), String.valueOf(groupId), String.valueOf(levelId)});
                if (updated == 0) {
                    database.insert("LevelsState", null, values);
                }
            }
        }
    }
}
