/*
 * Holds five SQLite stores (challenge, favorites, levels, patch and user data) behind one
 * SQLiteOpenHelper subclass, with the type byte choosing each store's schema, configuration,
 * upgrade steps and error reporting. Static getters build one instance per database file from the
 * application context, open it writable and cache it in a static field, so every later caller
 * shares that connection. Helper methods first check isDatabaseOpen, so once close has nulled the
 * connection they do nothing or return their default. Several level and version setters try an
 * UPDATE keyed by language or app id and fall back to an INSERT when no row matched.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class FavoritesDatabase extends SQLiteOpenHelper {
    /**
     * Table name used by the user-data store. getUserDataDatabase overwrites it before
     * constructing the instance, and both the constructor and onCreate read it, so it must hold
     * the course table name before that instance is built.
     */
    public static String userDataTable = "b_languages_user_data";
    /**
     * One cached instance per database file, set on the first call of the matching getter and
     * never reset here. After close they still point at the same instance, whose connection is
     * then null.
     */
    public static FavoritesDatabase challengeDatabase;
    public static FavoritesDatabase levelsDatabase;
    public static FavoritesDatabase patchDatabase;
    public static FavoritesDatabase userDataDatabase;
    public static FavoritesDatabase favoritesDatabase;

    /**
     * Connection used by every helper. The five-argument constructor leaves it null, so each
     * factory getter assigns getWritableDatabase() right after construction; until then every
     * guarded method behaves as if the store were closed.
     */
    public SQLiteDatabase database;
    // Closed with the others when the dashboard starts (MainActivity.clearCaches); nothing opens it.
    public static FavoritesDatabase secondaryInstance;
    // 0 = challenge, 1 = favorites, 2 = levels, 3 = patch, 4 = user data
    public final byte type;

    /**
     * Only records the type byte; it opens nothing, and onCreate, onConfigure and onUpgrade later
     * switch on that byte when the helper first opens the file.
     */
    public FavoritesDatabase(Context context, String dbname,
                             SQLiteDatabase.CursorFactory factory, int version, byte type)
    {
        super(context, dbname, factory, version);

        this.type = type;
    }

    /**
     * Builds the user-data store (type 4) on file Subscriptions_1.db at schema version 1 and opens
     * it at once, unlike the other constructor.
     */
    public FavoritesDatabase(Context context) {
        super(context.getApplicationContext(), "Subscriptions_1.db", null, 1);

        this.type = 4;

        // Opening the file runs onCreate only when the file is new, which creates the default
        // table and the current userDataTable.
        database = getWritableDatabase();
        // onCreate does not run for an existing file, so a course table name that differs from the
        // one used when the file was made is checked here by name in sqlite_master.
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] {String.valueOf(userDataTable)});
        if (cursor != null) {
            // A count of zero means no table with that name exists yet, so its schema is created
            // on the open connection.
            if (cursor.getCount() <= 0) {
                createUserDataTable(database, userDataTable);
            }
            cursor.close();
        }
    }


    /**
     * Lazily builds the shared user-data instance. The table name is fixed by the first call;
     * later calls return the cached instance without reading the course name again.
     */
    public static FavoritesDatabase getUserDataDatabase(Context context) {
        if (userDataDatabase == null) {
            Context cx = context.getApplicationContext();

            // Must run before the constructor, because the constructor and onCreate both read
            // userDataTable to decide which table to create.
            userDataTable = AppUtils.getCourseDbName(cx);

            userDataDatabase = new FavoritesDatabase(cx);
        }

        return userDataDatabase;
    }
    /**
     * Lazily opens Levels_Database.db as type 2 at version 1 and caches it; onConfigure switches
     * that file's journal to memory mode while it opens.
     */
    public static FavoritesDatabase getLevelsDatabase(Context context) {
        if (levelsDatabase == null) {
            Context cx = context.getApplicationContext().getApplicationContext();

            FavoritesDatabase db = new FavoritesDatabase(cx, "Levels_Database.db", null, 1, (byte)2);
            db.database = db.getWritableDatabase();
            levelsDatabase = db;

        }

        return levelsDatabase;
    }



    /**
     * Upserts the audio version for one language: with langId 7 and version 3 it sets Version=3 on
     * rows whose LanguageID is 7, or inserts the row (7, 3) when none matched.
     */
    public final void updateAlphabetAudioVersion(int langId, int version) {
        if(isDatabaseOpen()) {
            String table = "Alphabet_Patch_Audio";
            ContentValues cv = new ContentValues();
            cv.put("Version", version);

            // update returns the number of rows changed, so 0 means no row exists yet for this
            // language.
            int updated = database.update(table, cv, "LanguageID = ? ", new String[] {String.valueOf(langId)});

            if(updated == 0) {

                // The key column is added only for the insert, so the UPDATE above never rewrites
                // LanguageID.
                cv.put("LanguageID", langId);

                database.insert(table, null, cv);

            }
        }
    }

    /**
     * Lazily opens Patch.db as type 3 at version 1, caches it, and turns on write-ahead logging on
     * the opened connection.
     */
    public static FavoritesDatabase getPatchDatabase(Context context) {

        if(patchDatabase == null) {

            Context cx = context.getApplicationContext().getApplicationContext();


            FavoritesDatabase db = new FavoritesDatabase(cx, "Patch.db", null, 1, (byte)3);

            db.database = db.getWritableDatabase();

            db.database.enableWriteAheadLogging();

            patchDatabase = db;

        }

        return patchDatabase;
    }


    /**
     * Sets the available flag for a language, inserting a new Alphabet_Levels_Info row through
     * insertAlphabetLevel when no row matched; any exception is reported and swallowed.
     */
    public final void updateAlphabetLevelAvailable(int langId, int available) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("available", available);

                int updated = database.update("Alphabet_Levels_Info", cv, "language_id = ?", new String[] {String.valueOf(langId)});

                if(updated == 0) {
                    insertAlphabetLevel(langId, available);
                }

            } catch(Exception e) {
                CrashReporter.getInstance().recordException(e);
            }

        }

    }

    /**
     * Writes audio_level on rows keyed by oldLevelLangA and translation_level on rows keyed by
     * oldLevelLangB as two separate updates. A new row keyed by oldLevelLangA with both levels is
     * inserted only when neither update touched a row: with A=5, B=9 and no rows for either id,
     * one row (5, translationLevel, audioLevel) is added.
     */
    public final void updatePhraseLevels(int oldLevelLangA, int oldLevelLangB, int translationLevel, int audioLevel) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("audio_level", audioLevel);

                int res1 = database.update("Phrases_Levels_Info", cv, "language_id = ?", new String[] {String.valueOf(oldLevelLangA)});

                // A fresh ContentValues keeps audio_level out of the second update.
                cv = new ContentValues();
                cv.put("translation_level", translationLevel);

                int res2  = database.update("Phrases_Levels_Info", cv, "language_id = ?", new String[] {String.valueOf(oldLevelLangB)});

                if(res1 == 0 && res2 == 0) {

                    insertPhraseLevel(oldLevelLangA, translationLevel, audioLevel);
                }

            } catch(Exception e) {

                CrashReporter.getInstance().recordException(e);
            }
        }

    }

    /**
     * Same two-update then insert flow as updatePhraseLevels, applied to Words_Levels_Info.
     */
    public final void updateWordLevels(int oldLevelLangA, int oldLevelLangB, int translationLevel, int audioLevel) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("audio_level", audioLevel);

                int res1 = database.update("Words_Levels_Info", cv, "language_id = ?", new String[] {String.valueOf(oldLevelLangA)});

                cv = new ContentValues();
                cv.put("translation_level", translationLevel);

                int res2  = database.update("Words_Levels_Info", cv, "language_id = ?", new String[] {String.valueOf(oldLevelLangB)});

                if(res1 == 0 && res2 == 0) {

                    insertWordLevel(oldLevelLangA, translationLevel, audioLevel);
                }

            } catch(Exception e) {

                CrashReporter.getInstance().recordException(e);
            }
        }

    }

    /**
     * Chooses the version table from the content type (1 alphabet, 2 words, 3 phrases) and upserts
     * Version for langId the same way updateAlphabetAudioVersion does. Any other type leaves the
     * table name empty.
     */
    public final void updatePatchVersion(int type, int langId, int version) {

        if(isDatabaseOpen()) {

            String table = "";

            switch (type) {
                case 1: {
                    table = "Alphabet_Patch_Database";
                    break;
                }
                case 2: {
                    table = "Words_Patch_Database";
                    break;
                }
                case 3: {
                    table = "Phrases_Patch_Database";
                    break;
                }
            }

            ContentValues cv = new ContentValues();
            cv.put("Version", version);

            int updated = database.update(table, cv, "LanguageID = ? ", new String[] {String.valueOf(langId)});

            if(updated == 0) {

                cv.put("LanguageID", langId);

                database.insert(table, null, cv);

            }
        }
    }

    /**
     * Inserts one Phrases_Levels_Info row and returns true when SQLite reports a row id. It
     * returns false when the store is closed, the insert fails or an exception is reported.
     */
    public final boolean insertPhraseLevel(int langIDA, int translationLevel, int audioLevel) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("language_id", langIDA);
                cv.put("translation_level", translationLevel);
                cv.put("audio_level", audioLevel);


                long res = database.insert("Phrases_Levels_Info", null, cv);

                // SQLiteDatabase.insert returns -1 on failure, so any id of 0 or more counts as
                // success.
                if(res > -1) {
                    return true;
                }

            } catch(Exception e) {

                CrashReporter.getInstance().recordException(e);
            }
        }

        return false;

    }

    /**
     * Same insert-and-report flow as insertPhraseLevel, for Words_Levels_Info.
     */
    public final boolean insertWordLevel(int langIDA, int translationLevel, int audioLevel) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("language_id", langIDA);
                cv.put("translation_level", translationLevel);
                cv.put("audio_level", audioLevel);


                long res = database.insert("Words_Levels_Info", null, cv);

                if(res > -1) {
                    return true;
                }

            } catch(Exception e) {

                CrashReporter.getInstance().recordException(e);
            }
        }

        return false;

    }

    /**
     * Inserts an Alphabet_Levels_Info row for the language; updateAlphabetLevelAvailable calls it
     * when its update matched no row.
     */
    public final boolean insertAlphabetLevel(int langID, int available) {

        if(isDatabaseOpen()) {

            try {

                ContentValues cv = new ContentValues();
                cv.put("language_id", langID);
                cv.put("available", available);


                long res = database.insert("Alphabet_Levels_Info", null, cv);

                if(res > -1) {
                    return true;
                }

            } catch(Exception e) {

                CrashReporter.getInstance().recordException(e);
            }
        }

        return false;

    }

    /**
     * Stores a version in the level column of the Patch_Image row for appID, inserting a row that
     * carries AppID when none matched; the other level columns of a new row take their default 0.
     */
    public final void updatePatchImage(int appID, int level, int version) {

        if(isDatabaseOpen()) {


            ContentValues cv = new ContentValues();
            // The column comes from getLevelTableName, so level 4 writes level_4.
            cv.put(getLevelTableName(level), version);

            int updated = database.update("Patch_Image", cv, "AppID =? ", new String[] {String.valueOf(appID)});

            if(updated == 0) {

                cv.put("AppID", appID);

                database.insert("Patch_Image", null, cv);

            }
        }

    }

    /**
     * Upserts one level column of the audio patch table chosen by patchType (2 words, 3 phrases)
     * for langId; any other patchType leaves the table name empty.
     */
    public final void updatePatchAudioLevel(int patchType, int langId, int level, int version) {

        if(isDatabaseOpen()) {

            String table = "";

            switch (patchType) {
                case 2: {
                    table = "Words_Patch_Audio";
                    break;
                }
                case 3: {
                    table = "Phrases_Patch_Audio";
                    break;
                }
            }

            ContentValues cv = new ContentValues();
            cv.put(getLevelTableName(level), version);

            int updated = database.update(table, cv, "LanguageID = ? ", new String[] {String.valueOf(langId)});

            if(updated == 0) {

                cv.put("LanguageID", langId);

                database.insert(table, null, cv);

            }
        }

    }

    /**
     * Reads one level column of the Patch_Image row for appID. It returns -1 when the store is
     * closed, the query yields no cursor or no row matches, and otherwise the first row's value.
     */
    public final int getPatchImageLevel(int appID, int level) {
        int ret = -1;

        if(isDatabaseOpen()) {

            // appID is an int, so it is concatenated straight into the WHERE clause instead of
            // being bound as an argument.
            String query = "Select " + getLevelTableName(level) + " From " + "Patch_Image" + " Where AppID = " + appID;

            Cursor cursor = runQuery(query);

            if(cursor != null) {

                if(cursor.getCount() > 0) {
                    // Only the first matching row is read; if several rows share the AppID, the
                    // rest are ignored.
                    cursor.moveToFirst();

                    ret = cursor.getInt(0);

                }

                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Same lookup as getPatchImageLevel, on Words_Patch_Audio or Phrases_Patch_Audio keyed by
     * LanguageID, with -1 when nothing is found.
     */
    public final int getPatchAudioLevel(int patchType, int langId, int level) {
        int ret = -1;

        if(isDatabaseOpen()) {

            String table = "";

            switch (patchType) {
                case 2: {
                    table = "Words_Patch_Audio";
                    break;
                }
                case 3: {
                    table = "Phrases_Patch_Audio";
                    break;
                }
            }

            String query = "Select " + getLevelTableName(level) + " From " +table + " Where LanguageID = " + langId;

            Cursor cursor = runQuery(query);

            if(cursor != null) {

                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    ret = cursor.getInt(0);

                }

                cursor.close();
            }
        }

        return ret;
    }

    /**
     * Returns the stored Version for a language from the table chosen by type (1 alphabet, 2
     * words, 3 phrases), or -1 when the store is closed or no row exists; updatePatchVersion
     * writes the same tables.
     */
    public final int getPatchVersion(int type, int langID) {

        int version = -1;

        if(isDatabaseOpen()) {

            String table = "";

            switch (type) {
                case 1: {
                    table = "Alphabet_Patch_Database";
                    break;
                }
                case 2: {
                    table = "Words_Patch_Database";
                    break;
                }
                case 3: {
                    table = "Phrases_Patch_Database";
                    break;
                }
            }

            String query = "Select " + "Version" + " From " +table + " Where LanguageID = " + langID;

            Cursor cursor = runQuery(query);

            if(cursor != null) {

                if(cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    version = cursor.getInt(0);

                }

                cursor.close();
            }
        }

        return version;
    }




    /**
     * Maps a level from 1 to 10 to its column name, so 7 gives level_7. Any other value returns an
     * empty string.
     */
    public static String getLevelTableName(int level) {

        String table = "";

        switch (level) {
            case 1: {
                table = "level_1";
                break;
            }
            case 2: {
                table = "level_2";
                break;
            }
            case 3: {
                table = "level_3";
                break;
            }
            case 4: {
                table = "level_4";
                break;
            }
            case 5: {
                table = "level_5";
                break;
            }
            case 6: {
                table = "level_6";
                break;
            }
            case 7: {
                table = "level_7";
                break;
            }
            case 8: {
                table = "level_8";
                break;
            }
            case 9: {
                table = "level_9";
                break;
            }
            case 10: {
                table = "level_10";
                break;
            }
        }

        return table;

    }
    /**
     * Lazily opens Challenge.db as type 0 at version 2, so a file still at version 1 passes
     * through onUpgrade when first opened.
     */
    public static FavoritesDatabase getChallengeDatabase(Context context) {
        if(challengeDatabase == null) {
            Context cx = context.getApplicationContext().getApplicationContext();

            FavoritesDatabase db = new FavoritesDatabase(cx, "Challenge.db", null, 2, (byte)0);

            db.database = db.getWritableDatabase();

            challengeDatabase = db;
        }

        return challengeDatabase;
    }
    /**
     * Lazily opens Favorites.db as type 1 at version 1 and caches it.
     */
    public static FavoritesDatabase getFavoritesDatabase(Context context) {
        if (favoritesDatabase == null) {
            Context cx = context.getApplicationContext().getApplicationContext();

            FavoritesDatabase db = new FavoritesDatabase(cx, "Favorites.db", null, 1, (byte)1);

            db.database = db.getWritableDatabase();

            favoritesDatabase = db;
        }

        return favoritesDatabase;
    }
    /**
     * Runs while the connection is being opened, before onCreate or onUpgrade.
     */
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        switch (type) {
            case 2: {

                super.onConfigure(db);

                try {
                    db.execSQL("PRAGMA journal_mode = MEMORY");
                } catch(Exception e) {
                }

                break;
            }
            default:{
                super.onConfigure(db);
                break;
            }
        }
    }
    /**
     * Runs once when a file is first created, and builds the tables for this instance's type. Each
     * CREATE has its own try block, so one failing statement does not stop the others.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (type) {
            case 0: {
                // The open check before each statement skips work once the connection has been
                // closed.
                if (db != null && db.isOpen()) {
                    try {
                        // The challenge schema here must match upgradeStepOne, which builds the
                        // same two tables for files created at version 1.
                        db.execSQL("CREATE TABLE IF NOT EXISTS words ( courseID INTEGER DEFAULT (0), challengeID INTEGER DEFAULT (0), day INTEGER DEFAULT (0), wordID INTEGER DEFAULT (0))");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS progress ( userID TEXT NOT NULL, courseID INTEGER DEFAULT (0), played INTEGER DEFAULT (0), guessed INTEGER DEFAULT (0), inRow INTEGER DEFAULT (0), lastDay INTEGER DEFAULT (0), lastWordID INTEGER DEFAULT (0), lastTries TEXT NOT NULL, try1 INTEGER DEFAULT (0), try2 INTEGER DEFAULT (0), try3 INTEGER DEFAULT (0), try4 INTEGER DEFAULT (0), try5 INTEGER DEFAULT (0), try6 INTEGER DEFAULT (0), sync INTEGER DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                break;
            }
            case 1: {
                if (db != null && db.isOpen()) {
                    try {
                        // Favorites rows carry a user id, course, item id, order and type; the
                        // store adds no key or uniqueness constraint, so duplicates are possible.
                        db.execSQL("CREATE TABLE IF NOT EXISTS favorites ( uid TEXT NOT NULL, course INTEGER DEFAULT (0), fid TEXT NOT NULL, orderID INTEGER DEFAULT (0), type INTEGER DEFAULT (0))");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                break;
            }
            case 2: {
                if (db != null && db.isOpen()) {
                    try {
                        // Tables for the levels store; updateAlphabetLevelAvailable,
                        // updateWordLevels and updatePhraseLevels expect these column names.
                        db.execSQL("CREATE TABLE IF NOT EXISTS Alphabet_Levels_Info (language_id integer DEFAULT (0), available  integer DEFAULT (0) );");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS Words_Levels_Info (language_id integer DEFAULT (0), translation_level integer DEFAULT (0), audio_level  integer DEFAULT (0) );");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS Phrases_Levels_Info (language_id integer DEFAULT (0), translation_level integer DEFAULT (0), audio_level  integer DEFAULT (0) );");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                break;
            }
            case 3: {

                if (db != null && db.isOpen()) {
                    try {
                        // Failures for this first patch table go to AppUtils.logSqlException,
                        // while the later patch tables report through CrashReporter.
                        db.execSQL("CREATE TABLE IF NOT EXISTS Alphabet_Patch_Database (LanguageID integer DEFAULT (0), Version integer DEFAULT (0));");
                    } catch (Exception e) {
                        AppUtils.logSqlException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {

                        db.execSQL("CREATE TABLE IF NOT EXISTS Alphabet_Patch_Audio (LanguageID integer DEFAULT (0), Version integer DEFAULT (0));");

                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS Words_Patch_Database (LanguageID integer DEFAULT (0), Version integer DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        // The level_1 to level_10 columns match the names from getLevelTableName,
                        // which the audio getters and setters use to pick a column.
                        db.execSQL("CREATE TABLE IF NOT EXISTS Words_Patch_Audio (LanguageID integer DEFAULT (0), level_1 integer DEFAULT (0), level_2 integer DEFAULT (0), level_3 integer DEFAULT (0), level_4 integer DEFAULT (0), level_5 integer DEFAULT (0), level_6 integer DEFAULT (0), level_7 integer DEFAULT (0), level_8 integer DEFAULT (0), level_9 integer DEFAULT (0), level_10 integer DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }


                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS Phrases_Patch_Database (LanguageID integer DEFAULT (0), Version integer DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        db.execSQL("CREATE TABLE IF NOT EXISTS Phrases_Patch_Audio (LanguageID integer DEFAULT (0), level_1 integer DEFAULT (0), level_2 integer DEFAULT (0), level_3 integer DEFAULT (0), level_4 integer DEFAULT (0), level_5 integer DEFAULT (0), level_6 integer DEFAULT (0), level_7 integer DEFAULT (0), level_8 integer DEFAULT (0), level_9 integer DEFAULT (0), level_10 integer DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                if (db != null && db.isOpen()) {
                    try {
                        // Patch_Image is keyed by AppID rather than LanguageID, and AppID has no
                        // default.
                        db.execSQL("CREATE TABLE IF NOT EXISTS Patch_Image (AppID integer, level_1 integer DEFAULT (0), level_2 integer DEFAULT (0), level_3 integer DEFAULT (0), level_4 integer DEFAULT (0), level_5 integer DEFAULT (0), level_6 integer DEFAULT (0), level_7 integer DEFAULT (0), level_8 integer DEFAULT (0), level_9 integer DEFAULT (0), level_10 integer DEFAULT (0));");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }

                break;
            }
            // The user-data store (type 4) reaches this branch.
            default:{
                // The default table is always created, and the course table only when its name
                // differs, ignoring case, so one name never runs two CREATE statements.
                FavoritesDatabase.createUserDataTable(db, "b_languages_user_data");
                if (!userDataTable.equalsIgnoreCase("b_languages_user_data")) {
                    FavoritesDatabase.createUserDataTable(db, userDataTable);
                }
                break;
            }
        }
    }
    /**
     * Only the challenge store has upgrade steps; favorites, levels and patch ignore version
     * changes, and the user-data store just logs the versions.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (type) {
            case 0: {
                // A file at version 1 lacks the challenge tables, so they are created here on the
                // way to version 2.
                if (oldVersion == 1) {
                    upgradeStepOne(db, oldVersion, newVersion);
                }

                if (oldVersion == 1 || oldVersion == 2) {
                    upgradeStepTwo(db, oldVersion, newVersion);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
                break;
            default:{
                CrashReporter.getInstance().log("onUpgrade: oldVersion " + oldVersion + ", newVersion " + newVersion);
                break;
            }
        }
    }

    private void upgradeStepOne(SQLiteDatabase db, int oldVersion, int newVersion) {

        if (db != null && db.isOpen()) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS words ( courseID INTEGER DEFAULT (0), challengeID INTEGER DEFAULT (0), day INTEGER DEFAULT (0), wordID INTEGER DEFAULT (0))");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }

        if (db != null && db.isOpen()) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS progress ( userID TEXT NOT NULL, courseID INTEGER DEFAULT (0), played INTEGER DEFAULT (0), guessed INTEGER DEFAULT (0), inRow INTEGER DEFAULT (0), lastDay INTEGER DEFAULT (0), lastWordID INTEGER DEFAULT (0), lastTries TEXT NOT NULL, try1 INTEGER DEFAULT (0), try2 INTEGER DEFAULT (0), try3 INTEGER DEFAULT (0), try4 INTEGER DEFAULT (0), try5 INTEGER DEFAULT (0), try6 INTEGER DEFAULT (0), sync INTEGER DEFAULT (0));");
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
    private void upgradeStepTwo(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    private void upgradeStepThree(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * Creates a subscription-style table under the given name when the connection is open, and
     * reports any SQL error without throwing.
     */
    public static void createUserDataTable(SQLiteDatabase db, String table) {
        if (db != null && db.isOpen()) {
            try {
                // The name is concatenated into the statement, so it must be a valid SQL
                // identifier.
                String create = "CREATE TABLE IF NOT EXISTS " + table + " (courseId integer NOT NULL, productId TEXT NOT NULL, platform integer DEFAULT (0), access integer NOT NULL, period integer DEFAULT (0), productDetails TEXT NOT NULL, renew NUMERIC DEFAULT (0), autoResume NUMERIC DEFAULT (0), state  NUMERIC DEFAULT (0), uploaded NUMERIC DEFAULT (0));";
                db.execSQL(create);
            } catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
    /**
     * Updates progress rows matching a user and course; args must hold the user id then the course
     * id, in that order, for the two placeholders.
     */
    public final void updateProgress(ContentValues cv, String[] args) {
        if (isDatabaseOpen()) {
            try {
                String  where = "userID =? and courseID =?";
                // The changed-row count is discarded, so a caller cannot tell whether any row
                // matched.
                database.update("progress", cv, where, args);
            }  catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
    /**
     * Inserts a progress row; the schema declares userID and lastTries NOT NULL, so cv must carry
     * both or the insert fails and is reported.
     */
    public final void insertProgress(ContentValues cv) {
        if (isDatabaseOpen()) {
            try {
                database.insert("progress", null, cv);
            }  catch (Exception e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
    }
    /**
     * Creates an item table with the given name when sqlite_master lists no table by that name. A
     * null name does nothing.
     */
    public final void ensureItemTable(String table) {
        if (table != null) {
            String query = "SELECT name FROM sqlite_master WHERE type='table' AND name=?";
            // Unlike most helpers, this query uses database before any open check, so the
            // connection must already be open.
            Cursor cursor = database.rawQuery(query, new String[] {table});
            if (cursor != null) {
                // The open check inside protects only the CREATE, not the lookup above.
                if (cursor.getCount() <= 0) {
                    SQLiteDatabase db = database;
                    if (db != null && db.isOpen()) {
                        try {
                            // The name is concatenated into the statement, so it must be a valid
                            // SQL identifier.
                            query = "CREATE TABLE IF NOT EXISTS " + table + " ( itemID INTEGER DEFAULT (0), parentID INTEGER DEFAULT (0), courseID INTEGER DEFAULT (0), typeID INTEGER DEFAULT (0), name TEXT NOT NULL, orderID INTEGER DEFAULT (0), answered INTEGER DEFAULT (0), lastAnswer INTEGER DEFAULT (0), cycle INTEGER DEFAULT (0), timestamp INTEGER DEFAULT (0), sync INTEGER DEFAULT (0))";
                            db.execSQL(query);
                        }  catch (Exception e) {
                            CrashReporter.getInstance().recordException(e);
                        }
                    }
                }
                cursor.close();
            }
        }
    }
    /**
     * Looks the name up in sqlite_master and returns true only when a table with that exact name
     * exists. A null name gives false, and the lookup needs an open connection.
     */
    public final boolean tableExists(String table) {
        boolean exists = false;
        if (table != null) {
            Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[] {table});
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    exists = true;
                }
                cursor.close();
            }
        }
        return exists;
    }
    /**
     * Runs a general UPDATE with caller-supplied where clause and arguments, dropping the row
     * count and reporting any exception.
     */
    public final void updateTable(String table, ContentValues cv, String where, String[] args) {
        if (!isDatabaseOpen()) {
            return;
        }
        try {
            database.update(table, cv, where, args);
        }  catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
    /**
     * Same as updateTable but returns the number of rows changed, which is 0 when the store is
     * closed or the update throws.
     */
    public final int updateRows(String t, ContentValues cv, String w, String[] values) {
        int r = 0;
        if (isDatabaseOpen()) {
            try {
                r = database.update(t, cv, w, values);
            }  catch (Exception e) {
                AppUtils.logSqlException(e);
            }
        }
        return r;
    }
    /**
     * Inserts cv into any table. Favorites (type 1) reports errors through CrashReporter, while
     * every other type logs them through AppUtils.logSqlException.
     */
    public final void insertRow(String table, ContentValues cv) {
        switch(type) {
            case 1: {
                if (!isDatabaseOpen()) {
                    return;
                }
                try {
                    database.insert(table, null, cv);
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            }
            default: {
                if (isDatabaseOpen()) {
                    try {
                        database.insert(table, null, cv);
                    } catch (Exception e) {
                        AppUtils.logSqlException(e);
                    }
                }
                break;
            }
        }
    }
    /**
     * Runs a raw query without bound arguments and returns the cursor, which the caller must
     * close. It returns null when the store is closed or SQLite throws an SQLiteException; only
     * the patch store (type 3) reports that through CrashReporter.
     */
    public final Cursor runQuery(String query) {
        Cursor c = null;
        switch(type) {
            case 0: {
                if (isDatabaseOpen()) {
                    try {
                        c = database.rawQuery(query, null);
                    } catch (SQLiteException e) {
                        AppUtils.logSqlException(e);
                    }
                }
                break;
            }
            case 1:{
                if (isDatabaseOpen()) {
                    try {
                        c = database.rawQuery(query, null);
                    } catch (SQLiteException e) {
                        AppUtils.logSqlException(e);
                    }
                }
                break;
            }
            case 2: {
                if (isDatabaseOpen()) {
                    try {
                        c = database.rawQuery(query, null);
                    }  catch (SQLiteException e) {
                        AppUtils.logSqlException(e);
                    }
                }
                break;
            }
            case 3: {
                if (isDatabaseOpen()) {
                    try {
                        c = database.rawQuery(query, null);
                    }  catch (SQLiteException e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                }
                break;
            }
            default: {
                if (isDatabaseOpen()) {
                    try {
                        c = database.rawQuery(query, null);
                    }  catch (SQLiteException e) {
                        AppUtils.logSqlException(e);
                    }
                }
                break;
            }
        }

        return c;
    }
    /**
     * Same check as isDatabaseOpen, without switching on the type.
     */
    public final boolean hasOpenDatabase() {
        return database != null && database.isOpen();
    }
    /**
     * Every type applies the same test: true only when the connection is non-null and open.
     */
    public final boolean isDatabaseOpen() {
        boolean open = false;
        switch (type) {
            case 0: {
                if (database != null && database.isOpen()) {
                    open = true;
                }
                break;
            }
            case 1: {
                if (database != null && database.isOpen()) {
                    open = true;
                }
                break;
            }
            case 2: {
                if (database != null && database.isOpen()) {
                    open = true;
                }
                break;
            }
            case 3: {
                if (database != null && database.isOpen()) {
                    open = true;
                }
                break;
            }
            default:{
                if (database != null && database.isOpen()) {
                    open = true;
                }
                break;
            }
        }
        return open;
    }
    /**
     * Synchronized so two threads cannot both close the same connection, and the null check makes
     * a second call do nothing.
     */
    @Override
    public final synchronized void close() {
        switch (type) {
            case 0: {
                if (database != null) {
                    database.close();
                    // Clearing the field turns later guarded calls into no-ops, but the static
                    // singleton still holds this instance, so its getter will not reopen the file.
                    database = null;
                }
                break;
            }
            case 1: {
                if (database != null) {
                    database.close();
                    database = null;
                }
                break;
            }
            case 2: {

                if (database != null) {
                    database.close();
                    database = null;
                }

                break;
            }
            case 3: {
                if (database != null) {
                    database.close();
                    database = null;
                }
                break;
            }
            default:{
                if (database != null) {
                    database.close();
                    database = null;
                }
                break;
            }
        }
    }

    /**
     * True only when the connection is open and SQLite did not open it read-only; the open check
     * runs first, so database is never null when isReadOnly is called.
     */
    public final boolean isWritable() {
        return isDatabaseOpen() && !database.isReadOnly();
    }
}
