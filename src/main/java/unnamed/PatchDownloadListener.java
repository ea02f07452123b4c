/*
 * Reacts to a patch download. Failures are logged, and onPrepare compares the versions listed in
 * the patches JSON read through the ResourceTable with the versions recorded in the patch
 * database. On a full reset (fewer than 2 launches, or a course that differs from the last saved
 * one) it only records the JSON versions; otherwise it asks a new ResourceTable to update the
 * entries that are newer. Type 1 handles "db" patches; any other type handles "audio" and "image"
 * patches and then saves the course id and the download time to preferences. Categories are
 * numbered 1 for alphabet, 2 for words and 3 for phrases.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.Iterator;

import org.json.JSONObject;

public final class PatchDownloadListener extends TaskListenerAdapter {
    /**
     * Supplies the context reference, the patches JSON and the level checks that onPrepare uses.
     */
    public final ResourceTable patchStore;
    /**
     * 1 selects database patches; any other value selects audio and image patches.
     */
    public final byte patchType;

    /**
     * The cast keeps only the low byte, so 257 would behave as type 1.
     */
    public PatchDownloadListener(ResourceTable resourceTable, int i) {
        this.patchStore = resourceTable;
        this.patchType = (byte) i;
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onStarted() {
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onProgressUpdate(DownloadRequest downloadRequest, long j, long j2) {
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onFinished() {
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onWarn(DownloadRequest downloadRequest) {
    }

    @Override // unnamed.TaskListenerAdapter
    public final void onFailure(Exception exc) {
        Logger5 logger5 = Logger5.getInstance();
        // A null exception message is logged as the text "NULL".
        Throwable throwable = new Throwable("FileDownloaderError_3a:" + (exc.getMessage() != null ? exc.getMessage() : "NULL"));
        logger5.logError(throwable);
    }

    /**
     * Every step reads the context through store.contextRef.get() again and stops early only when
     * the first read is null or no patches JSON exists.
     */
    @Override // unnamed.TaskListenerAdapter
    public final void onPrepare(DownloadRequest downloadRequest) {
        ResourceTable store = this.patchStore;
        byte type = this.patchType;
        if (type == 1) {
            if (store.contextRef.get() != null) {
                JSONObject readPatchesJson = store.readPatchesJson();
                if (readPatchesJson != null) {
                    // Launch counts 0 and 1 force a full reset.
                    int launchCount = AppPrefs.getLaunchCount(store.contextRef.get());
                    try {
                        int fullReset;
                        if (launchCount < 2) {
                            fullReset = 1;
                        } else {
                            fullReset = 0;
                        }
                        int courseId = AppUtils.getCourseId(store.contextRef.get());
                        if (fullReset == 0) {
                            SharedPreferences prefs = AppPrefs.getPreferences(store.contextRef.get());
                            // A missing preferences object or key counts as -1. For example, with
                            // launch count 5, saved course 7 and current course 9, fullReset
                            // becomes 1.
                            if (courseId != (prefs != null ? prefs.getInt("pref_last_saved_course_for_patch", -1) : -1)) {
                                fullReset = 1;
                            } else {
                                fullReset = 0;
                            }
                        }
                        // The base language is checked only for words and phrases, and only when
                        // it differs from the course.
                        int baseLanguageId = AppPrefs.getBaseLanguageId(store.contextRef.get());
                        boolean courseEnabled = CourseCatalog.getInstance(store.contextRef.get()).isCourseEnabled(courseId);
                        FavoritesDatabase database = FavoritesDatabase.getPatchDatabase(store.contextRef.get());
                        ResourceTable table = ResourceTable.create(store.contextRef.get(), courseEnabled);
                        // Expected shape: v1, then alphabet, words or phrases, then db, then an
                        // object that maps a language id to a version string.
                        JSONObject optJSONObject = readPatchesJson.optJSONObject("v1");
                        if (optJSONObject != null) {
                            JSONObject optJSONObject2 = optJSONObject.optJSONObject("alphabet");
                            if (optJSONObject2 != null) {
                                JSONObject optJSONObject3 = optJSONObject2.optJSONObject("db");
                                if (optJSONObject3 != null) {
                                    Iterator<String> keys = optJSONObject3.keys();
                                    // For the alphabet only the first key is read, and any others
                                    // are ignored.
                                    if (keys.hasNext()) {
                                        int languageId = Integer.valueOf(keys.next());
                                        // The version is parsed from a string; text that is not a
                                        // number throws, and the catch below then skips all
                                        // remaining categories.
                                        int version = Integer.valueOf(optJSONObject3.optString(String.valueOf(languageId)));
                                        int currentVersion = database.getPatchVersion(1, courseId);
                                        // On a full reset the JSON version is recorded as applied
                                        // for that language. Otherwise only the course language is
                                        // updated, and only when newer: recorded 3 and JSON 5
                                        // gives updateAlphabetDb(courseId, 5).
                                        if (fullReset != 0) {
                                            FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchVersion(1, languageId, version);
                                        } else if (courseId == languageId && version > currentVersion) {
                                            table.updateAlphabetDb(courseId, version);
                                        }
                                    }
                                }
                            }
                        }
                        // Words are processed even when the alphabet entry is missing, but only
                        // when v1 exists.
                        JSONObject optJSONObject4 = optJSONObject != null ? optJSONObject.optJSONObject("words") : null;
                        if (optJSONObject4 != null) {
                            JSONObject optJSONObject5 = optJSONObject4.optJSONObject("db");
                            if (optJSONObject5 != null) {
                                Iterator<String> keys2 = optJSONObject5.keys();
                                // Unlike the alphabet, every language key is processed.
                                while (keys2.hasNext()) {
                                    int languageId = Integer.valueOf(keys2.next());
                                    int version = Integer.valueOf(optJSONObject5.optString(String.valueOf(languageId)));
                                    // On a full reset each listed language only has its version
                                    // recorded and is not updated.
                                    if (fullReset != 0) {
                                        FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchVersion(2, languageId, version);
                                        continue;
                                    }
                                    int courseVersion = database.getPatchVersion(2, courseId);
                                    // The course language and the base language are each compared
                                    // with their own recorded version.
                                    if (courseId == languageId && version > courseVersion) {
                                        table.updateDb(2, courseId, version);
                                    }
                                    int baseVersion = database.getPatchVersion(2, baseLanguageId);
                                    // The baseLanguageId != courseId test stops a language that is
                                    // both course and base from being updated twice; for example,
                                    // base 4 with recorded 2 and JSON 3 gives updateDb(2, 4, 3).
                                    if (baseLanguageId == languageId && baseLanguageId != courseId && version > baseVersion) {
                                        table.updateDb(2, baseLanguageId, version);
                                    }
                                }
                            }
                        }
                        // Phrases follow the same rules as words under category 3.
                        JSONObject optJSONObject6 = optJSONObject != null ? optJSONObject.optJSONObject("phrases") : null;
                        if (optJSONObject6 != null) {
                            JSONObject optJSONObject7 = optJSONObject6.optJSONObject("db");
                            if (optJSONObject7 != null) {
                                Iterator<String> keys3 = optJSONObject7.keys();
                                while (keys3.hasNext()) {
                                    int languageId = Integer.valueOf(keys3.next());
                                    int version = Integer.valueOf(optJSONObject7.optString(String.valueOf(languageId)));
                                    if (fullReset != 0) {
                                        FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchVersion(3, languageId, version);
                                        continue;
                                    }
                                    int courseVersion = database.getPatchVersion(3, courseId);
                                    if (courseId == languageId && version > courseVersion) {
                                        table.updateDb(3, courseId, version);
                                    }
                                    int baseVersion = database.getPatchVersion(3, baseLanguageId);
                                    if (baseLanguageId == languageId && baseLanguageId != courseId && version > baseVersion) {
                                        table.updateDb(3, baseLanguageId, version);
                                    }
                                }
                            }
                        }
                    } catch (Exception exc) {
                        // Any exception ends processing of all remaining categories; this branch
                        // never writes the saved course or the download time.
                        Logger5.getInstance().logError(exc);
                    }
                }
            }
        } else {
            // Media patches use only the course language and work per level for words and phrases.
            if (store.contextRef.get() != null) {
                JSONObject readPatchesJson2 = store.readPatchesJson();
                if (readPatchesJson2 != null) {
                    int launchCount = AppPrefs.getLaunchCount(store.contextRef.get());
                    try {
                        int fullReset;
                        if (launchCount < 2) {
                            fullReset = 1;
                        } else {
                            fullReset = 0;
                        }
                        int courseId = AppUtils.getCourseId(store.contextRef.get());
                        if (fullReset == 0) {
                            SharedPreferences prefs = AppPrefs.getPreferences(store.contextRef.get());
                            if (courseId != (prefs != null ? prefs.getInt("pref_last_saved_course_for_patch", -1) : -1)) {
                                fullReset = 1;
                            } else {
                                fullReset = 0;
                            }
                        }
                        boolean courseEnabled = CourseCatalog.getInstance(store.contextRef.get()).isCourseEnabled(courseId);
                        FavoritesDatabase database = FavoritesDatabase.getPatchDatabase(store.contextRef.get());
                        ResourceTable table = ResourceTable.create(store.contextRef.get(), courseEnabled);
                        JSONObject optJSONObject8 = readPatchesJson2.optJSONObject("v1");
                        if (optJSONObject8 != null) {
                            JSONObject optJSONObject9 = optJSONObject8.optJSONObject("alphabet");
                            if (optJSONObject9 != null) {
                                // Alphabet audio has no version getter here, so its version is
                                // read from the Alphabet_Patch_Audio table.
                                JSONObject optJSONObject10 = optJSONObject9.optJSONObject("audio");
                                if (optJSONObject10 != null) {
                                    Iterator<String> keys4 = optJSONObject10.keys();
                                    if (keys4.hasNext()) {
                                        int languageId = Integer.valueOf(keys4.next());
                                        int version = Integer.valueOf(optJSONObject10.optString(String.valueOf(languageId)));
                                        Cursor runQuery;
                                        int currentVersion;
                                        // A closed database, a null cursor or a query with no rows
                                        // all leave the current version at -1.
                                        if (database.isDatabaseOpen()
                                                && (runQuery = database.runQuery("Select Version From Alphabet_Patch_Audio Where LanguageID = "
                                                + courseId)) != null) {
                                            if (runQuery.getCount() > 0) {
                                                runQuery.moveToFirst();
                                                currentVersion = runQuery.getInt(0);
                                            } else {
                                                currentVersion = -1;
                                            }
                                            // The cursor is closed in both the empty and the
                                            // non-empty case.
                                            runQuery.close();
                                        } else {
                                            currentVersion = -1;
                                        }
                                        if (fullReset != 0) {
                                            FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updateAlphabetAudioVersion(languageId, version);
                                        } else if (courseId == languageId && version > currentVersion) {
                                            // The update covers the versions after the recorded
                                            // one up to the JSON one: recorded 2 and JSON 4 gives
                                            // updateAlphabetAudio(courseId, 3, 4), and recorded -1
                                            // starts from 0.
                                            table.updateAlphabetAudio(courseId, currentVersion + 1, version);
                                        }
                                    }
                                }
                            }
                        }
                        JSONObject optJSONObject11 = optJSONObject8 != null ? optJSONObject8.optJSONObject("words") : null;
                        if (optJSONObject11 != null) {
                            JSONObject optJSONObject12 = optJSONObject11.optJSONObject("audio");
                            if (optJSONObject12 != null) {
                                // Word audio is keyed by course id and then by level id; a missing
                                // course entry iterates over an empty object, so optJSONObject13
                                // is only read when it is non-null.
                                JSONObject optJSONObject13 = optJSONObject12.optJSONObject(String.valueOf(courseId));
                                Iterator<String> keys5 = (optJSONObject13 != null ? optJSONObject13 : new JSONObject()).keys();
                                while (keys5.hasNext()) {
                                    int levelId = Integer.valueOf(keys5.next());
                                    int version = Integer.valueOf(optJSONObject13.optString(String.valueOf(levelId)));
                                    int currentLevel = database.getPatchAudioLevel(2, courseId, levelId);
                                    // Levels that are excluded, or any level on a full reset, only
                                    // have the JSON version recorded.
                                    if (fullReset == 0 && !store.isLevelExcluded(2, levelId)) {
                                        // An update needs a newer version, a recorded level above
                                        // 0 and a ready level. For example, recorded 1 and JSON 3
                                        // gives updateAudio(2, courseId, levelId, 2, 3), while
                                        // recorded 0 gives nothing.
                                        if (version > currentLevel && currentLevel > 0 && store.isLevelReady(2, levelId)) {
                                            table.updateAudio(2, courseId, levelId, currentLevel + 1, version);
                                        }
                                    } else {
                                        FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchAudioLevel(2, courseId, levelId, version);
                                    }
                                }
                            }
                            // Word images are keyed only by level id and do not depend on the
                            // course.
                            JSONObject optJSONObject14 = optJSONObject11.optJSONObject("image");
                            if (optJSONObject14 != null) {
                                Iterator<String> keys6 = optJSONObject14.keys();
                                while (keys6.hasNext()) {
                                    int levelId = Integer.valueOf(keys6.next());
                                    int version = Integer.valueOf(optJSONObject14.optString(String.valueOf(levelId)));
                                    // The image version is looked up per level without a course
                                    // id.
                                    int currentLevel = database.getPatchImageLevel(2, levelId);
                                    if (fullReset == 0 && !store.isLevelExcluded(2, levelId)) {
                                        if (version > currentLevel && currentLevel > 0 && store.isLevelReady(2, levelId)) {
                                            table.updateImages(2, levelId, currentLevel + 1, version);
                                        }
                                    } else {
                                        FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchImage(2, levelId, version);
                                    }
                                }
                            }
                        }
                        // Phrases repeat the word audio and image rules under category 3.
                        JSONObject optJSONObject15 = optJSONObject8 != null ? optJSONObject8.optJSONObject("phrases") : null;
                        if (optJSONObject15 != null) {
                            JSONObject optJSONObject16 = optJSONObject15.optJSONObject("audio");
                            if (optJSONObject16 != null) {
                                JSONObject optJSONObject17 = optJSONObject16.optJSONObject(String.valueOf(courseId));
                                Iterator<String> keys7 = (optJSONObject17 != null ? optJSONObject17 : new JSONObject()).keys();
                                while (keys7.hasNext()) {
                                    int levelId = Integer.valueOf(keys7.next());
                                    int version = Integer.valueOf(optJSONObject17.optString(String.valueOf(levelId)));
                                    int currentLevel = database.getPatchAudioLevel(3, courseId, levelId);
                                    // The continue skips the recording step, so a level is either
                                    // updated or recorded, never both.
                                    if (fullReset == 0 && !store.isLevelExcluded(3, levelId)) {
                                        if (version > currentLevel && currentLevel > 0 && store.isLevelReady(3, levelId)) {
                                            table.updateAudio(3, courseId, levelId, currentLevel + 1, version);
                                        }
                                        continue;
                                    }
                                    FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchAudioLevel(3, courseId, levelId, version);
                                }
                            }
                            JSONObject optJSONObject18 = optJSONObject15.optJSONObject("image");
                            if (optJSONObject18 != null) {
                                Iterator<String> keys8 = optJSONObject18.keys();
                                while (keys8.hasNext()) {
                                    int levelId = Integer.valueOf(keys8.next());
                                    int version = Integer.valueOf(optJSONObject18.optString(String.valueOf(levelId)));
                                    int currentLevel = database.getPatchImageLevel(3, levelId);
                                    if (fullReset == 0 && !store.isLevelExcluded(3, levelId)) {
                                        if (version > currentLevel && currentLevel > 0 && store.isLevelReady(3, levelId)) {
                                            table.updateImages(3, levelId, currentLevel + 1, version);
                                        }
                                        continue;
                                    }
                                    FavoritesDatabase.getPatchDatabase(store.contextRef.get()).updatePatchImage(3, levelId, version);
                                }
                            }
                        }
                    } catch (Exception exc2) {
                        // As with type 1, one bad entry skips all remaining categories, but the
                        // preference writes below still run.
                        Logger5.getInstance().logError(exc2);
                    }
                }
            }
            // This runs after the media branch whether parsing succeeded or not, so the next
            // prepare sees no course change unless the course switches and starts no full reset
            // unless the launch count is below 2.
            Context context = store.contextRef.get();
            SharedPreferences prefs = AppPrefs.getPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                if (edit != null) {
                    edit.putInt("pref_last_saved_course_for_patch", AppUtils.getCourseId(context));
                    edit.apply();
                }
            }
            SharedPreferences prefs2 = AppPrefs.getPreferences(store.contextRef.get());
            if (prefs2 != null) {
                SharedPreferences.Editor edit2 = prefs2.edit();
                if (edit2 != null) {
                    // The last patch download time comes from AppUtils.currentTime.
                    edit2.putLong("pref_last_patch_file_download", AppUtils.currentTime());
                    edit2.apply();
                }
            }
        }
    }
}
