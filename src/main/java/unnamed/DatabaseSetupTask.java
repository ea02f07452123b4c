/*
 * Prepares the app's bundled databases and startup state in the background while the splash
 * activity is open. It runs as a chain of three steps: 333 sets up the courses database, 2 sets up
 * the words database and starts the remote config fetch, and 3 sets up the phrases database,
 * migrates old progress tables, refreshes level data and updates notification flags. Each
 * doInBackground run handles one step and returns its code. onPostExecute then starts a new task
 * for the next step, and after step 3 it hands control back to the activity. Each step reports
 * progress on the main thread with 50, 75 and 90 in that order.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.activities.SplashActivity;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Objects;

/**
 * One instance runs one step, chosen by the first element of the execute arguments. A finished
 * step schedules the next one on a fresh instance with the same skipCopy flag.
 */
public final class DatabaseSetupTask extends BackgroundTask3 {

    /**
     * Weak, so a running task does not keep a finished splash activity in memory. Every use calls
     * get() again, and any call can return null once the activity has been collected.
     */
    public final WeakReference activityRef;
    /**
     * When true, no database file is copied and groups are not regenerated after a fresh check.
     * The user-level availability pass and the old alphabet cleanup are skipped, and the cleanup
     * flag is simply set to false.
     */
    public final boolean skipCopy;

    public DatabaseSetupTask(SplashActivity splashActivity, boolean skipCopy) {
        this.activityRef = new WeakReference<>(splashActivity);
        this.skipCopy = skipCopy;
    }

    /**
     * Returns the step code it handled (333, 2 or 3) so onPostExecute can pick the next step. It
     * returns -1 when the task was cancelled or the step code is not recognised. A step whose
     * activity is gone or finishing does no work but still returns its own code.
     */
    @Override
    public final Object doInBackground(Object[] input) {
        Integer[] steps = (Integer[]) input;
        // Starts as 3 and keeps that value through the phrases step. It is passed to
        // populateLevels there and returned as that step's code. The words step overwrites it with
        // 2 at the end.
        Integer result = 3;
        Integer wordsStep = 2;
        Integer cancelledResult = -1;
        // A task cancelled before it starts returns -1, which onPostExecute ignores, so the chain
        // stops.
        if (!isCancelled()) {
            int firstNumber = steps[0];
            // Dispatch on the step code: 2 is the words step (else branch at the bottom), 3 the
            // phrases step, 333 the courses step; anything else gives -1.
            if (firstNumber != 2) {
                if (firstNumber != 3) {
                    if (firstNumber == 333) {
                        // Work is skipped once the activity is gone or finishing, but 333 is still
                        // returned below.
                        if (this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                            if (isCancelled()) {
                                return cancelledResult;
                            }
                            if (this.activityRef.get() != null) {
                                if (!this.skipCopy) {
                                    AppUtils.copyDatabase((Context) this.activityRef.get(), "Courses.db");
                                }

                                SharedPreferences preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                // A missing preferences object or key counts as version 1, so a
                                // first run always takes the forced path below.
                                int databaseVersion = (preferences != null) ? preferences.getInt("pref_courses_database_version", 1) : 1;
                                boolean forced;
                                // Below 17 the stored version is bumped and the existence check is
                                // forced, so an older install re-verifies the copied courses file.
                                if (databaseVersion < 17) {
                                    AppPreferences.setCoursesDatabaseVersion((Context) this.activityRef.get());
                                    forced = true;
                                } else {
                                    forced = false;
                                }

                                preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                // The database is checked when no preferences exist, when the
                                // exists flag is false or missing, or when the version bump forced
                                // it. The flag then records the result, so a failed check is
                                // retried on the next launch.
                                if (preferences == null || !preferences.getBoolean("pref_courses_database_exists", false) || forced) {
                                    if (ProgressDatabaseHelper.checkDatabase((Context) this.activityRef.get(), "Courses.db")) {
                                        AppPreferences.setCoursesDatabaseExists((Context) this.activityRef.get(), true);
                                        AppPreferences.setCoursesDatabaseVersion((Context) this.activityRef.get());
                                    } else {
                                        AppPreferences.setCoursesDatabaseExists((Context) this.activityRef.get(), false);
                                    }
                                }
                            }
                            // Reports 50, the first of the three values sent as the chain moves
                            // from 333 to 2 to 3.
                            SplashActivity splashActivity = (SplashActivity) this.activityRef.get();
                            splashActivity.runOnMainThread(50);
                        }
                        // Returned even when the activity check failed; onPostExecute repeats that
                        // check before starting step 2.
                        return 333;
                    }
                    // Unknown step codes end the chain, because onPostExecute ignores -1.
                    return cancelledResult;
                }

                // Phrases step, run after the words step. It returns 3 (the initial value of
                // result), which onPostExecute turns into the startup flow.
                if (this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                    if (isCancelled()) {
                        return cancelledResult;
                    }
                    if (this.activityRef.get() != null) {
                        if (!this.skipCopy) {
                            // Copied before the version check so that checkDatabase below inspects
                            // the fresh file.
                            AppUtils.copyDatabase((Context) this.activityRef.get(), "FEL_Phrases.db");
                        }

                        SharedPreferences preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        int databaseVersion = (preferences != null) ? preferences.getInt("pref_phrases_database_version", 1) : 1;
                        boolean forced;
                        // A stored version below 32 is raised to 32 at once and forces the
                        // existence check. For example, an install at version 30 takes the check
                        // path even if the exists flag is true.
                        if (databaseVersion < 32) {
                            preferences = AppPreferences.getPreferences((Context) this.activityRef.get());

                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    editor.putInt("pref_phrases_database_version", 32);
                                    editor.apply();
                                }
                            }

                            forced = true;
                        } else {
                            forced = false;
                        }

                        preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        // Fast path: a known database at the current version only regenerates
                        // phrase groups with false. A forced or first run goes through
                        // checkDatabase instead.
                        if (preferences != null && preferences.getBoolean("pref_phrases_database_exists", false) && !forced) {
                            AppUtils.regeneratePhraseGroups((Context) this.activityRef.get(), false);
                        } else if (ProgressDatabaseHelper.checkDatabase((Context) this.activityRef.get(), "FEL_Phrases.db")) {
                            // An exception here is dropped. The exists flag may already be true
                            // even if regeneration failed partway.
                            try {
                                AppPreferences.setPhrasesDatabaseExists((Context) this.activityRef.get(), true);
                                preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                if (preferences != null) {
                                    SharedPreferences.Editor phrasesDbPreferences = preferences.edit();
                                    if (phrasesDbPreferences != null) {
                                        phrasesDbPreferences.putInt("pref_phrases_database_version", 32);
                                        phrasesDbPreferences.apply();
                                    }
                                }

                                if (!this.skipCopy) {
                                    AppUtils.regeneratePhraseGroups((Context) this.activityRef.get(), true);
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            // A failed check clears the flag, so the next launch takes the check
                            // path again.
                            AppPreferences.setPhrasesDatabaseExists((Context) this.activityRef.get(), false);
                        }

                        preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        // Levels are rebuilt once per levels version. A stored value below 18, or
                        // missing preferences, triggers populateLevels, but only when the phrases
                        // database is known to exist.
                        if (preferences == null || preferences.getInt("pref_last_phrases_levels_database_version", 0) < 18) {
                            preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                            if (preferences != null && preferences.getBoolean("pref_phrases_database_exists", false)) {
                                // result still holds 3 here. The words step passes 2 to the same
                                // method.
                                SplashActivity.populateLevels((Context) this.activityRef.get(), result);
                                preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                if (preferences != null) {
                                    SharedPreferences.Editor phrasesLevelDbPreferences = preferences.edit();
                                    if (phrasesLevelDbPreferences != null) {
                                        // Written only after populateLevels returns, so if it
                                        // throws, the rebuild is retried next launch.
                                        phrasesLevelDbPreferences.putInt("pref_last_phrases_levels_database_version", 18);
                                        phrasesLevelDbPreferences.apply();
                                    }
                                }
                            }
                        }
                    }

                    // Old databases kept duration and progress tables locally; move them into the per-user databases.
                    SharedPreferences preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                    // 0 means the key was never written, and the migration below is then skipped.
                    int lastDatabaseVersion = 0;
                    if (preferences != null) {
                        lastDatabaseVersion = preferences.getInt("last_db_version", 0);
                    }

                    // Only installs that recorded a database version from 1 to 21 migrate. For
                    // example, 21 migrates while 22 and 0 do not.
                    if (lastDatabaseVersion > 0 && lastDatabaseVersion <= 21) {
                        boolean hasDurationRows = false;
                        // The migration runs only when the shared inAppDuration table actually has
                        // rows; a missing or empty cursor leaves hasDurationRows false.
                        Cursor durationCursor = DatabaseManager.getInstance((Context) this.activityRef.get()).rawQuery("Select count() from inAppDuration");
                        if (durationCursor != null) {
                            if (durationCursor.getCount() > 0) {
                                durationCursor.moveToFirst();
                                hasDurationRows = durationCursor.getInt(0) > 0;
                            }

                            durationCursor.close();
                        }

                        if (hasDurationRows) {
                            // The attached alias comes from the current user database name with
                            // ".db" removed. For example, "user5.db" gives "D_user5" here and
                            // "P_user5" below.
                            String durationUser = "D_" + AppPreferences.getCurrentUserDb((Context) this.activityRef.get()).replace(".db", "");
                            ProgressDatabaseHelper durationHelper = DatabaseManager.getInstance((Context) this.activityRef.get());
                            if (durationHelper != null) {
                                durationHelper.attachDatabase((Context) this.activityRef.get(), durationUser);

                                // Copy and delete share one transaction. If either statement
                                // throws, setTransactionSuccessful is never reached and
                                // endTransaction rolls back both, so rows are neither lost nor
                                // duplicated.
                                try {
                                    durationHelper.database.beginTransaction();
                                    durationHelper.execSql("INSERT INTO " + durationUser + ".inAppDuration SELECT * FROM inAppDuration");
                                    durationHelper.execSql("DELETE FROM inAppDuration");
                                    durationHelper.database.setTransactionSuccessful();
                                } catch (Exception ignored) {
                                } finally {
                                    // endTransaction is called only if a transaction is open, so a
                                    // failed beginTransaction does not cause a second error here.
                                    if (durationHelper.database.inTransaction()) {
                                        durationHelper.database.endTransaction();
                                    }
                                }

                                // Detached before the progress database is attached, so the two
                                // aliases are never attached together.
                                durationHelper.detachDatabase((Context) this.activityRef.get(), durationUser);
                                String progressUser = "P_" + AppPreferences.getCurrentUserDb((Context) this.activityRef.get()).replace(".db", "");
                                durationHelper.attachDatabase((Context) this.activityRef.get(), progressUser);

                                try {
                                    durationHelper.database.beginTransaction();
                                    // The three progress tables move together in one transaction,
                                    // so a failure in any statement restores all of them.
                                    durationHelper.execSql("INSERT INTO " + progressUser + ".levelProgress SELECT * FROM levelProgress");
                                    durationHelper.execSql("INSERT INTO " + progressUser + ".totalProgress SELECT * FROM totalProgress");
                                    durationHelper.execSql("INSERT INTO " + progressUser + ".dashboardProgress SELECT * FROM dashboardProgress");
                                    durationHelper.execSql("DELETE FROM levelProgress");
                                    durationHelper.execSql("DELETE FROM totalProgress");
                                    durationHelper.execSql("DELETE FROM dashboardProgress");
                                    durationHelper.database.setTransactionSuccessful();
                                } catch (Exception ignored) {
                                } finally {
                                    if (durationHelper.database.inTransaction()) {
                                        durationHelper.database.endTransaction();
                                    }
                                }

                                try {
                                    // Runs after endTransaction because SQLite refuses VACUUM
                                    // inside an open transaction. A failure here only leaves the
                                    // file unshrunk.
                                    durationHelper.execSql("VACUUM");
                                } catch (Exception ignored) {
                                }

                                durationHelper.detachDatabase((Context) this.activityRef.get(), progressUser);
                            }
                        }
                    }

                    // With skipCopy the cleanup flag is cleared without deleting anything, so
                    // later launches skip the alphabet cleanup as well.
                    if (this.skipCopy) {
                        SharedPreferences cleanPreferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        if (cleanPreferences != null) {
                            SharedPreferences.Editor cleanFlagEditor = cleanPreferences.edit();
                            if (cleanFlagEditor != null) {
                                cleanFlagEditor.putBoolean("pref_clean_old_alphabet_data", false);
                                cleanFlagEditor.apply();
                            }
                        }
                    } else {
                        Context levelsContext = (Context) this.activityRef.get();
                        SharedPreferences availabilityPreferences = AppPreferences.getPreferences(levelsContext);
                        // The availability pass runs until it has once fully succeeded; a missing
                        // preferences object counts as not done.
                        if (availabilityPreferences == null || !availabilityPreferences.getBoolean("pref_user_levels_availability", false)) {
                            CourseDatabaseHelper coursesDb = CourseDatabaseHelper.getInstance(levelsContext);
                            UserLevelsHelper userLevels = UserLevelsHelper.getInstance(levelsContext);
                            // Each language gets availability 1 when media is present for it,
                            // otherwise 0. The &= keeps languagesUpdated true only if every update
                            // returned true.
                            Cursor languagesCursor = coursesDb.runQuery("Select LanguageID from Languages");
                            boolean languagesUpdated;
                            if (languagesCursor != null) {
                                if (languagesCursor.getCount() > 0) {
                                    languagesCursor.moveToFirst();
                                    languagesUpdated = true;
                                    while (!languagesCursor.isAfterLast()) {
                                        int languageId = languagesCursor.getInt(0);
                                        // The availability value is 1 or 0, depending on whether
                                        // media for that language is found.
                                        languagesUpdated &= userLevels.updateLanguageAvailability(languageId, AppUtils.hasMediaForLanguage(levelsContext, languageId) ? 1 : 0);
                                        languagesCursor.moveToNext();
                                    }
                                } else {
                                    languagesUpdated = false;
                                }
                                languagesCursor.close();
                            } else {
                                languagesUpdated = false;
                            }

                            // Same pattern for word levels: each descriptor row passes its
                            // LanguageID, ParamID1 and ParamID2 to updateWordsLevels.
                            Cursor wordsCursor = coursesDb.runQuery("Select LanguageID, ParamID1, ParamID2 from LanguageDescriptors where AppID = 2 and DescriptorID = 1");
                            boolean wordsUpdated;
                            if (wordsCursor != null) {
                                if (wordsCursor.getCount() > 0) {
                                    wordsCursor.moveToFirst();
                                    wordsUpdated = true;
                                    while (!wordsCursor.isAfterLast()) {
                                        // One false from any row makes the whole words pass count
                                        // as failed.
                                        wordsUpdated &= userLevels.updateWordsLevels(wordsCursor.getInt(0), wordsCursor.getInt(1), wordsCursor.getInt(2));
                                        wordsCursor.moveToNext();
                                    }
                                } else {
                                    wordsUpdated = false;
                                }
                                wordsCursor.close();
                            } else {
                                wordsUpdated = false;
                            }

                            // Same pass for phrase levels, using the rows with AppID 3.
                            Cursor phrasesCursor = coursesDb.runQuery("Select LanguageID, ParamID1, ParamID2 from LanguageDescriptors where AppID = 3 and DescriptorID = 1");
                            boolean phrasesUpdated;
                            if (phrasesCursor != null) {
                                if (phrasesCursor.getCount() > 0) {
                                    phrasesCursor.moveToFirst();
                                    phrasesUpdated = true;
                                    while (!phrasesCursor.isAfterLast()) {
                                        phrasesUpdated &= userLevels.updatePhrasesLevels(phrasesCursor.getInt(0), phrasesCursor.getInt(1), phrasesCursor.getInt(2));
                                        phrasesCursor.moveToNext();
                                    }
                                } else {
                                    phrasesUpdated = false;
                                }
                                phrasesCursor.close();
                            } else {
                                phrasesUpdated = false;
                            }

                            // An empty or null cursor counts as failure, so the flag is set only
                            // when all three queries returned rows and every update succeeded.
                            // Otherwise the whole pass runs again next launch.
                            if (languagesUpdated && wordsUpdated && phrasesUpdated) {
                                SharedPreferences updatedPreferences = AppPreferences.getPreferences(levelsContext);
                                if (updatedPreferences != null) {
                                    SharedPreferences.Editor availabilityEditor = updatedPreferences.edit();
                                    if (availabilityEditor != null) {
                                        availabilityEditor.putBoolean("pref_user_levels_availability", true);
                                        availabilityEditor.apply();
                                    }
                                }
                            }
                        }

                        // Remove the files left over from the old alphabet course.
                        Context alphabetContext = (Context) this.activityRef.get();
                        SharedPreferences cleanPreferences = AppPreferences.getPreferences(alphabetContext);
                        // The flag defaults to true, so installs that never stored it get cleaned
                        // once.
                        if (cleanPreferences != null && cleanPreferences.getBoolean("pref_clean_old_alphabet_data", true)) {
                            try {
                                // Fixed range 0–99. Each index names one old database file, its
                                // journal and its sound folder, and missing ones are skipped.
                                for (int index = 0; index < 100; index++) {
                                    // The database folder comes from the parent of a database
                                    // path, so these files sit next to the app's other databases.
                                    File databaseFile = new File(alphabetContext.getDatabasePath("A").getParent() + "/FEL_Alphabet_Android_" + index + ".db");
                                    File journalFile = new File(alphabetContext.getDatabasePath("A").getParent() + "/FEL_Alphabet_Android_" + index + ".db-journal");
                                    if (databaseFile.exists()) {
                                        databaseFile.delete();
                                    }

                                    if (journalFile.exists()) {
                                        journalFile.delete();
                                    }

                                    File alphabetDirectory = new File(alphabetContext.getFilesDir().getAbsolutePath() + "/SoundsDirectory/Alphabet/" + index);
                                    // Files are deleted before the folder because File.delete
                                    // fails on a non-empty directory.
                                    if (alphabetDirectory.exists() && alphabetDirectory.isDirectory()) {
                                        File[] files = alphabetDirectory.listFiles();
                                        Objects.requireNonNull(files);

                                        for (File file : files) {
                                            file.delete();
                                        }

                                        alphabetDirectory.delete();
                                    }
                                }

                                // Level states with AppID 1 are set to 5 in the user data
                                // database.
                                Reference contextRef = new WeakReference<>(alphabetContext);
                                if (contextRef.get() != null) {
                                    ProgressDatabaseHelper progressDbHelper = DatabaseManager.getUserDataInstance((Context) contextRef.get());
                                    if (progressDbHelper != null) {
                                        ContentValues levelStateValues = new ContentValues();
                                        levelStateValues.put("State", Integer.valueOf(5));
                                        progressDbHelper.update("LevelsState", levelStateValues, "AppID =? ", new String[]{String.valueOf(1)});
                                    }
                                }

                                // The flag is cleared only after the loop and the state update
                                // finished without an exception. A failure leaves it true, so the
                                // cleanup is retried next launch.
                                SharedPreferences flagPreferences = AppPreferences.getPreferences(alphabetContext);
                                if (flagPreferences != null) {
                                    SharedPreferences.Editor cleanFlagEditor = flagPreferences.edit();
                                    if (cleanFlagEditor != null) {
                                        cleanFlagEditor.putBoolean("pref_clean_old_alphabet_data", false);
                                        cleanFlagEditor.apply();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }

                    // Notification 29 is tracked per course. It is posted when the course has no
                    // active subscription and the flower balance reaches the subscription price,
                    // and marked read otherwise.
                    Context courseContext = (Context) this.activityRef.get();
                    if (courseContext != null) {
                        int currentCourseCode = AppUtils.getCurrentCourseCode(courseContext);
                        if (InAppNotifier.canShowNotification(currentCourseCode, courseContext, 29)) {
                            if (!SubscriptionManager.getInstance(courseContext).isActiveForCourse(currentCourseCode)) {
                                Cursor courseCursor = StringUtils.queryByCourse(AppUtils.getCurrentCourseCode(courseContext), DatabaseManager.getInstance(courseContext), "Select courseID, SUM(bees) from earnings where courseID = ");
                                if (courseCursor != null) {
                                    if (courseCursor.getCount() > 0) {
                                        courseCursor.moveToFirst();
                                        courseCursor.getInt(1);
                                    }

                                    courseCursor.close();
                                }

                                // For example, with a price of 12000, a balance of 12000 posts the
                                // notification and a balance of 11999 marks it read.
                                if (AppPreferences.getFlowers(courseContext) >= AppPreferences.getFlowersSubscriptionPrice(courseContext)) {
                                    InAppNotifier.postNotification(courseContext, 29, currentCourseCode, 0, 0L, null, null, null);
                                } else {
                                    InAppNotifier.markNotificationRead(29, courseContext, currentCourseCode);
                                }
                            } else {
                                // An active subscription for the current course marks 29 as read.
                                InAppNotifier.markNotificationRead(29, courseContext, currentCourseCode);
                            }
                        }
                    }

                    // Flower milestone notifications. Each id is shown while the balance is in its
                    // range (if canShowNotification allows) and marked read otherwise, so a
                    // balance moving out of a range clears the old notification.
                    Context flowersContext = (Context) this.activityRef.get();
                    if (flowersContext != null) {
                        int currentCourseCode = AppUtils.getCurrentCourseCode(flowersContext);
                        Cursor courseCursor = StringUtils.queryByCourse(AppUtils.getCurrentCourseCode(flowersContext), DatabaseManager.getInstance(flowersContext), "Select courseID, SUM(bees) from earnings where courseID = ");
                        if (courseCursor != null) {
                            if (courseCursor.getCount() > 0) {
                                courseCursor.moveToFirst();
                                courseCursor.getInt(1);
                            }

                            courseCursor.close();
                        }

                        int totalFlowers = AppPreferences.getFlowers(flowersContext);
                        // The ranges overlap. A balance of 3000 is in range for 31 (2500–4999) and
                        // 33 (1000–9999), while 30, 32 and 34 are marked read.
                        if (totalFlowers >= 500 && totalFlowers < 2500) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 30)) {
                                InAppNotifier.showNotification(flowersContext, 30);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(30, flowersContext, 0);
                        }

                        if (totalFlowers >= 2500 && totalFlowers < 5000) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 31)) {
                                InAppNotifier.showNotification(flowersContext, 31);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(31, flowersContext, 0);
                        }

                        if (totalFlowers >= 5000) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 32)) {
                                InAppNotifier.showNotification(flowersContext, 32);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(32, flowersContext, 0);
                        }

                        if (totalFlowers >= 1000 && totalFlowers < 10000) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 33)) {
                                InAppNotifier.showNotification(flowersContext, 33);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(33, flowersContext, 0);
                        }

                        if (totalFlowers >= 10000) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 34)) {
                                InAppNotifier.showNotification(flowersContext, 34);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(34, flowersContext, 0);
                        }

                        // Notification 36 needs at least 5000 flowers, fewer than the subscription
                        // price and no active subscription for the current course. With a price of
                        // 5000 no balance qualifies, so 36 is always marked read.
                        int flowersSubscriptionPrice = AppPreferences.getFlowersSubscriptionPrice(flowersContext);
                        if (totalFlowers >= 5000 && totalFlowers < flowersSubscriptionPrice && !SubscriptionManager.getInstance(flowersContext).isActiveForCourse(currentCourseCode)) {
                            if (InAppNotifier.canShowNotification(0, flowersContext, 36)) {
                                InAppNotifier.showNotification(flowersContext, 36);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(36, flowersContext, 0);
                        }

                        // Notification 37 is per course. It needs a course code other than 77, at
                        // least 10000 flowers, fewer than the price, no active subscription, and
                        // no time left from ChallengeWords.getRemainingMillis.
                        if (currentCourseCode != 77 && totalFlowers >= 10000 && totalFlowers < flowersSubscriptionPrice && !SubscriptionManager.getInstance(flowersContext).isActiveForCourse(currentCourseCode) && ChallengeWords.getRemainingMillis(flowersContext) == 0L) {
                            if (InAppNotifier.canShowNotification(currentCourseCode, flowersContext, 37)) {
                                InAppNotifier.postNotification(flowersContext, 37, currentCourseCode, 0, 0L, null, null, null);
                            }
                        } else {
                            InAppNotifier.markNotificationRead(37, flowersContext, currentCourseCode);
                        }
                    }

                    // Notification 52 is only marked read here, when isHostActive reports true; it
                    // is never posted in this task.
                    if (AppUtils.isHostActive((Context) this.activityRef.get())) {
                        InAppNotifier.markNotificationRead(52, (Context) this.activityRef.get(), 0);
                    }

                    SplashActivity splashActivity = (SplashActivity) this.activityRef.get();
                    // Reports 90, the last value of the chain, after all phrases-step work.
                    splashActivity.runOnMainThread(90);
                }
            } else {
                // Words step, the second of the chain. It returns 2 below even when the activity
                // check fails.
                if (this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                    if (isCancelled()) {
                        return cancelledResult;
                    }

                    Context context = (Context) this.activityRef.get();
                    // Store the time of day of this app start in a ring of ten entries.
                    long firebaseTimeStamp = AppUtils.getCurrentTimeMillis();
                    // The calendar is moved to today's midnight, so the difference is the time
                    // since midnight. For example, an app start at 09:30 stores 34,200,000 ms.
                    Calendar calendar = AppUtils.getCalendarNow();
                    calendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
                    calendar.set(Calendar.MILLISECOND, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    long midnightTimeStamp = firebaseTimeStamp - calendar.getTimeInMillis();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("languages_user_in_app", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // last_index starts at -1, so the first start writes slot 0 and sets size to
                    // 1. size grows as last_index + 2 until it reaches 10. After slot 9 the index
                    // wraps to 0 and size stays 10.
                    int lastLevelOpenAppId = sharedPreferences.getInt("last_index", -1);
                    int nextLevelOpenAppId = lastLevelOpenAppId + 1;
                    if (nextLevelOpenAppId > 9) {
                        nextLevelOpenAppId = 0;
                    } else if (sharedPreferences.getInt("size", 0) < 10) {
                        editor.putInt("size", lastLevelOpenAppId + 2);
                    }

                    editor.putInt("last_index", nextLevelOpenAppId);
                    // Overwrites the oldest slot once the ring is full, so at most open_app_0 to
                    // open_app_9 exist.
                    editor.putLong("open_app_" + nextLevelOpenAppId, midnightTimeStamp);
                    editor.apply();

                    if (this.activityRef.get() != null) {
                        if (!this.skipCopy) {
                            // Copied before the version check so that checkDatabase below sees the
                            // fresh file.
                            AppUtils.copyDatabase((Context) this.activityRef.get(), "FEL_Words.db");
                        }

                        SharedPreferences preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        int databaseVersion = (preferences != null) ? preferences.getInt("pref_words_database_version", 1) : 1;
                        boolean forced = false;
                        // A stored version below 35 is raised to 35 and forces the existence
                        // check, the same pattern as the phrases step with 32.
                        if (databaseVersion < 35) {
                            preferences = AppPreferences.getPreferences((Context) this.activityRef.get());

                            if (preferences != null) {
                                SharedPreferences.Editor versionEditor = preferences.edit();
                                if (versionEditor != null) {
                                    versionEditor.putInt("pref_words_database_version", 35);
                                    versionEditor.apply();
                                }
                            }

                            forced = true;
                        }

                        preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        // Fast path regenerates word groups with false. A forced or first run
                        // validates the file and regenerates with true, unless copying was
                        // skipped.
                        if (preferences != null && preferences.getBoolean("pref_words_database_exists", false) && !forced) {
                            AppUtils.regenerateWordGroups((Context) this.activityRef.get(), false);
                        } else if (ProgressDatabaseHelper.checkDatabase((Context) this.activityRef.get(), "FEL_Words.db")) {
                            try {
                                // An exception here is dropped after the exists flag may already
                                // be set.
                                AppPreferences.setWordsDatabaseExists((Context) this.activityRef.get(), true);
                                preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                if (preferences != null) {
                                    SharedPreferences.Editor versionEditor = preferences.edit();
                                    if (versionEditor != null) {
                                        versionEditor.putInt("pref_words_database_version", 35);
                                        versionEditor.apply();
                                    }
                                }

                                if (!this.skipCopy) {
                                    AppUtils.regenerateWordGroups((Context) this.activityRef.get(), true);
                                }
                            } catch (Exception ignored) {
                            }
                        } else {
                            AppPreferences.setWordsDatabaseExists((Context) this.activityRef.get(), false);
                        }

                        preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                        // Word levels are rebuilt while the stored levels version is below 19, but
                        // only when the words database exists. The new version is written after
                        // populateLevels returns.
                        if (preferences == null || preferences.getInt("pref_last_words_levels_database_version", 0) < 19) {
                            preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                            if (preferences != null && preferences.getBoolean("pref_words_database_exists", false)) {
                                // Passes 2 (wordsStep), where the phrases step passes 3.
                                SplashActivity.populateLevels((Context) this.activityRef.get(), wordsStep);
                                preferences = AppPreferences.getPreferences((Context) this.activityRef.get());
                                if (preferences != null) {
                                    SharedPreferences.Editor levelsEditor = preferences.edit();
                                    if (levelsEditor != null) {
                                        levelsEditor.putInt("pref_last_words_levels_database_version", 19);
                                        levelsEditor.apply();
                                    }
                                }
                            }
                        }
                    }

                    // Starts a remote config fetch with a minimum interval of 720 seconds (12
                    // minutes) between fetches, then reads all string values asynchronously.
                    RemoteConfigReader remoteConfigReader = new RemoteConfigReader((byte) 17);
                    Activity gdpr = (Activity) this.activityRef.get();
                    RemoteConfig remoteConfigInstance = ((RemoteConfigRegistry) FirebaseAppProvider.getInstance().get(RemoteConfigRegistry.class)).get("firebase");
                    RemoteConfigSettings defaultSettings = new RemoteConfigSettings((byte) 1);
                    // 720 is a non-negative constant, so the interval is always set here.
                    if (720L >= 0L) {
                        defaultSettings.minimumFetchIntervalInSeconds = 720L;
                    } else {
                        Failures.reportInvalidArgument(StringHelper.concat("Minimum interval between fetches has to be a non-negative number. ", 720L, " is an invalid argument"));
                    }
                    RemoteConfigSettings settings = new RemoteConfigSettings(defaultSettings);
                    // The fetch runs on the remote config instance's own executor, not on this
                    // task's thread.
                    Tasks.call(remoteConfigInstance.executor, new FetchCallable(remoteConfigInstance, settings, (byte) 3));

                    // The listener is registered with the activity, and the Play services Task API
                    // removes activity-scoped listeners when that activity stops.
                    remoteConfigInstance.getAllStringsAsync().addOnCompleteListener(gdpr, new TaskCompleteCallback(remoteConfigReader, remoteConfigInstance, gdpr, (byte) 5));

                    // A network type of 0 skips the request.
                    if (AppUtils.getNetworkType(gdpr) != 0) {
                        EmailVerifyRequest volleyRequest = new EmailVerifyRequest(0, "https://api.service.example/", new CountryResponseListener(gdpr), null);
                        // Retry policy 0 is used for this request.
                        volleyRequest.retryPolicy = new RequestRetryPolicy(0);
                        RequestQueues.getInstance(gdpr).add(volleyRequest);
                    }

                    ((SplashActivity) this.activityRef.get()).runOnMainThread(75);
                }
                // Set outside the activity check, so the words step returns 2 whether or not it
                // did any work.
                result = wordsStep;
            }
            // Returns the step code: 3 from the phrases step, 2 from the words step.
            return result;
        }
        // A cancelled task returns -1, and onPostExecute treats that as the end of the chain.
        return cancelledResult;
    }

    /**
     * Advances the chain on the main thread: 333 starts step 2, 2 starts step 3, and 3 sets
     * isLoading and calls runStartupFlow. Each move happens only while the activity exists and is
     * not finishing; -1 or a gone activity stops the chain.
     */
    @Override
    public final void onPostExecute(Object result) {
        Integer state = (Integer) result;
        // Only non-cancelled results are logged and acted on.
        if (state.intValue() != -1) {
            Logger7.getInstance().log("onPostExec", state + " ");
            int tempCounter = state;
            if (tempCounter != 2) {
                if (tempCounter != 3) {
                    // Any task the activity holds in loadTask is cancelled before being replaced,
                    // so the field refers to the step just started.
                    if (tempCounter == 333 && this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                        if (((SplashActivity) this.activityRef.get()).loadTask != null) {
                            ((SplashActivity) this.activityRef.get()).loadTask.cancel();
                        }

                        ((SplashActivity) this.activityRef.get()).loadTask = new DatabaseSetupTask((SplashActivity) this.activityRef.get(), this.skipCopy);
                        ((SplashActivity) this.activityRef.get()).loadTask.execute(new Integer[]{2});
                        // Stops here so no other branch of the chain runs for this result.
                        return;
                    }
                } else if (this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                    ((SplashActivity) this.activityRef.get()).isLoading = Boolean.TRUE;
                    ((SplashActivity) this.activityRef.get()).runStartupFlow();
                    return;
                }
            } else if (this.activityRef.get() != null && !((SplashActivity) this.activityRef.get()).isFinishing()) {
                // Step 2 finished, so the same replace-and-execute pattern starts step 3 with the
                // same skipCopy value.
                if (((SplashActivity) this.activityRef.get()).loadTask != null) {
                    ((SplashActivity) this.activityRef.get()).loadTask.cancel();
                }

                ((SplashActivity) this.activityRef.get()).loadTask = new DatabaseSetupTask((SplashActivity) this.activityRef.get(), this.skipCopy);
                ((SplashActivity) this.activityRef.get()).loadTask.execute(new Integer[]{3});
            }
        }
    }
}
