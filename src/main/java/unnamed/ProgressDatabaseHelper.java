/*
 * Manages the progress SQLite databases through two lazily built singletons at version 24: one for
 * the database that AppPreferences names as the current user's, and one for the fixed
 * "languages_user_data.db" file. onCreate and onUpgrade both end in createIndexes. If a unique
 * (languageID, p_WP_ID) index fails, deleteDuplicateRows runs and the index is tried once more.
 * onUpgrade applies a cascade of version thresholds in ascending order. migrateAlphabetProgress
 * remaps alphabet progress using DatabaseHelper2's Media table and records success in shared
 * preferences. closeAll drops both singletons so the next lookup reopens them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class ProgressDatabaseHelper extends SqlDatabase {
    /**
     * Singleton for the database named by AppPreferences.getCurrentUserDb at the moment
     * getInstance first builds it; cleared by closeAll.
     */
    public static ProgressDatabaseHelper instance;
    /**
     * Singleton for the fixed "languages_user_data.db" file, built by getUserDataInstance and
     * cleared by closeAll.
     */
    public static ProgressDatabaseHelper userDataInstance;

    /**
     * Adds the two unique (languageID, p_WP_ID) indexes first, then four plain lookup indexes; a
     * null database makes the call do nothing.
     */
    public static void createIndexes(SQLiteDatabase sqLiteDatabase) {
        if (sqLiteDatabase != null) {
            createUniqueIndex(sqLiteDatabase, "progressWords", "ux_pw_lang_wp");
            createUniqueIndex(sqLiteDatabase, "progressPhrases", "ux_pp_lang_wp");
            // Each plain index has its own try block, so one failed statement is logged and the
            // remaining indexes are still attempted.
            try {
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS ix_pw_lang_learned_day ON progressWords (languageID, learnedDay)");
            } catch (Exception e) {
                Logger7.getInstance().logException(e);
            }
            try {
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS ix_pp_lang_learned_day ON progressPhrases (languageID, learnedDay)");
            } catch (Exception e) {
                Logger7.getInstance().logException(e);
            }
            try {
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS ix_pw_lang_state_cycle_know ON progressWords (languageID, activityState, activityCycle, isKnow)");
            } catch (Exception e) {
                Logger7.getInstance().logException(e);
            }
            try {
                sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS ix_pp_lang_state_cycle_know ON progressPhrases (languageID, activityState, activityCycle, isKnow)");
            } catch (Exception e) {
                Logger7.getInstance().logException(e);
            }
        }
    }

    /**
     * The statement text comes from QueryBuilder.concat over the fixed fragments, the index name
     * and the table; IF NOT EXISTS makes repeated calls from onCreate and onUpgrade harmless.
     */
    public static void createUniqueIndex(SQLiteDatabase db, String table, String name) {
        String sql = QueryBuilder.concat("CREATE UNIQUE INDEX IF NOT EXISTS ", name,
                " ON ", table, " (languageID, p_WP_ID)");
        try {
            db.execSQL(sql);
        } catch (Exception ignored) {
            // Duplicates block the unique index: remove them and retry once
            try {
                deleteDuplicateRows(db, table);
                db.execSQL(sql);
            } catch (Exception e) {
                // A failure on the retry is only logged, so the table is left without this unique
                // index and the caller carries on.
                Logger7.getInstance().logException(e);
            }
        }
    }

    /**
     * First collects each distinct languageID in the table, then runs one DELETE per language; an
     * empty table or a null cursor yields no statements. Example: languages 1 and 3 present gives
     * two DELETEs, each scoped to one language.
     */
    public static void deleteDuplicateRows(SQLiteDatabase sQLiteDatabase, String progressTable) {
        ArrayList languages = new ArrayList();
        Cursor cursorLanguage = sQLiteDatabase.rawQuery("Select languageId from " + progressTable + " group by languageID", null);
        if (cursorLanguage != null) {
            if (cursorLanguage.getCount() > 0) {
                cursorLanguage.moveToFirst();
                while (!cursorLanguage.isAfterLast()) {
                    languages.add(Integer.valueOf(cursorLanguage.getInt(0)));
                    cursorLanguage.moveToNext();
                }
            }
            cursorLanguage.close();
        }
        if (!languages.isEmpty()) {
            for (Object next : languages) {
                int languageId = ((Integer) next).intValue();
                // The DELETE is assembled by QueryBuilder.newBuilder and
                // ExceptionFactory.appendParts from the language id, the table name and fixed
                // fragments. It removes rows of this language unless their id is among those a
                // subquery grouped by p_wp_id returns, leaving one row per p_wp_id, which is what
                // the unique index on (languageID, p_WP_ID) needs.
                StringBuilder sb = QueryBuilder.newBuilder(languageId, "Delete from ",
                        progressTable, " where languageID = ", " and id not in (Select b.id from (Select id, p_wp_id from ");
                ExceptionFactory.appendParts(languageId, progressTable, " where languageID = ", " order by activityCycle desc)as a Left Join ", sb);
                sb.append(progressTable)
                        .append(" as b on a.id = b.id group by b.p_wp_id)");
                // Runs outside any try, so an SQL error propagates to the caller;
                // createUniqueIndex catches it, while the version 18 step of onUpgrade does not.
                sQLiteDatabase.execSQL(sb.toString());
            }
        }
    }

    /**
     * Closes both helpers and nulls the fields, so the next getInstance or getUserDataInstance
     * call opens a fresh helper, and getInstance reads the current user database name again.
     */
    public static void closeAll() {
        ProgressDatabaseHelper progressDatabaseHelper = instance;
        if (progressDatabaseHelper != null) {
            progressDatabaseHelper.close();
            instance = null;
        }
        ProgressDatabaseHelper progressDatabaseHelper2 = userDataInstance;
        if (progressDatabaseHelper2 != null) {
            progressDatabaseHelper2.close();
            userDataInstance = null;
        }
    }

    /** Whether a database file is on the device (copied from the assets when shipped); see AppUtils.checkDatabase. */
    public static boolean checkDatabase(Context context, String name) {
        return AppUtils.checkDatabase(context, name);
    }

    /** A query on this database; the name the game screens use for rawQuery. */
    public final Cursor runQuery(String query) {
        return rawQuery(query);
    }

    /**
     * Synchronized, so concurrent first calls build only one helper; the database name is read
     * from preferences only at creation, and a null context with no existing instance returns
     * null.
     */
    public static synchronized ProgressDatabaseHelper getInstance(Context context) {
        ProgressDatabaseHelper progressDatabaseHelper = instance;
        if (progressDatabaseHelper == null && context != null) {
            String cname = AppPreferences.getCurrentUserDb(context);
            progressDatabaseHelper = instance = new ProgressDatabaseHelper(context, cname, 24);
        }
        return progressDatabaseHelper;
    }

    /**
     * Same lazy, synchronized pattern for the fixed user data file; a null context with no
     * existing instance returns null.
     */
    public static synchronized ProgressDatabaseHelper getUserDataInstance(Context context) {
        ProgressDatabaseHelper progressDatabaseHelper = userDataInstance;
        if (progressDatabaseHelper == null && context != null) {
            progressDatabaseHelper = new ProgressDatabaseHelper(context, "languages_user_data.db", 24);
            userDataInstance = progressDatabaseHelper;
        }
        return progressDatabaseHelper;
    }

    /**
     * Step one groups progressAbc by LanguageID and SubtopicID and sums Progress. Step two finds
     * each subtopic's TypeID 11 letters, then the TypeID 9 Media row with the same InfoS1 under a
     * TypeID 5, InfoN1 = 1 ancestor. Step three deletes the old rows and inserts the remapped
     * ones. Finally a preference flag records the outcome.
     */
    public final void migrateAlphabetProgress(int migrationKey) {
        ArrayList oldRecords = new ArrayList();
        ArrayList newRecords = new ArrayList();
        ArrayList oldPks = new ArrayList();
        // Reads and writes go through the getInstance singleton for the context held by
        // contextRef, not necessarily through this object.
        AbstractDatabaseHelper progressHelper = ProgressDatabaseHelper.getInstance((Context) this.contextRef.get());
        Cursor cursor = progressHelper.rawQuery("Select LanguageID, TopicID, SubtopicID, Sum(Progress), DataTime, GameType from progressAbc group by LanguageID, SubtopicID");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    // Columns are kept as strings in the order LanguageID, TopicID, SubtopicID,
                    // summed Progress, DataTime, GameType; the later SQL splices them in unquoted.
                    String[] row = new String[]{cursor.getString(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3),
                            cursor.getString(4), cursor.getString(5)};
                    oldRecords.add(row);
                    Logger7.getInstance().log("fdhundfsfskjgr",
                            row[0] + " " + row[1] + " " + row[2] + " " + row[3] + " " + row[4] + " " + row[5]);
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        // Example: row (5, 10, 20, 0.5, 1000, 2) queries Media for TypeID 11 under ParentMediaID
        // 20 in language 5. If the matching TypeID 9 row has ParentMediaID 300 and MediaID 301,
        // the new record is (5, 300, 301, 0.5, 1000, 2).
        if (!oldRecords.isEmpty()) {
            AbstractDatabaseHelper contentHelper = DatabaseHelper2.getInstance((Context) this.contextRef.get());
            for (Object oldRecordObj : oldRecords) {
                String[] oldRecord = (String[]) oldRecordObj;
                Cursor cursor2 = contentHelper.rawQuery(
                        "Select InfoS1 from Media where ParentMediaID = " + oldRecord[2] + " and LanguageID = " + oldRecord[0] + " and TypeID = 11");
                Logger7.getInstance().log("fdhundfsfskjgr", "getLetter. lang: " + oldRecord[0] + ", subtopic: " + oldRecord[2]);
                if (cursor2 != null) {
                    if (cursor2.getCount() > 0) {
                        cursor2.moveToFirst();
                        while (!cursor2.isAfterLast()) {
                            cursor2.getString(0);
                            Logger7.getInstance().log("fdhundfsfskjgr", "letter: " + cursor2.getString(0));
                            // the letter goes into a quoted SQL literal, so its quotes are doubled
                            String sql = "Select ParentMediaID, MediaID, InfoS1 from Media where LanguageID = "
                                    + oldRecord[0] + " and TypeID = 9 and InfoS1 = '" + String.valueOf(cursor2.getString(0)).replace("'", "''")
                                    + "' and ParentMediaID in " + "(Select MediaID from Media where ParentMediaID in " + "(Select MediaID from Media where LanguageID = "
                                    + oldRecord[0] + " and TypeID = 5 and InfoN1 = 1))";
                            Cursor cursor3 = contentHelper.rawQuery(sql);
                            if (cursor3 != null) {
                                if (cursor3.getCount() > 0) {
                                    // Only the first matching row is used; a letter with no match
                                    // adds nothing, and its old rows stay in place.
                                    cursor3.moveToFirst();
                                    String[] newRecord = new String[]{
                                            oldRecord[0],
                                            cursor3.getString(0),
                                            cursor3.getString(1),
                                            oldRecord[3],
                                            oldRecord[4],
                                            oldRecord[5]
                                    };
                                    newRecords.add(newRecord);
                                    // An old record is queued for deletion only when a replacement
                                    // was found, once per matched letter, so a subtopic with
                                    // several letters can queue the same delete more than once.
                                    oldPks.add(oldRecord);
                                    Logger7.getInstance().log("fdhundfsfskjgr",
                                            newRecord[0] + " " + newRecord[1] + " " + newRecord[2] + " " + newRecord[3] + " " + newRecord[4] + " " + newRecord[5]);
                                }
                                cursor3.close();
                            }
                            cursor2.moveToNext();
                        }
                    }
                    cursor2.close();
                }
            }
        }
        // The database is not changed until every lookup is done, and all deletes run before any
        // insert.
        if (!newRecords.isEmpty()) {
            if (!oldPks.isEmpty()) {
                for (Object oIter : oldPks) {
                    String[] pk = (String[]) oIter;
                    // The delete matches on the TopicID, LanguageID and GameType of the grouped
                    // row, so it covers every progressAbc row sharing those three values.
                    String sql2 = "Delete from progressAbc where TopicID = " + pk[1] + " and LanguageID = " + pk[0] + " and GameType = " + pk[5];
                    progressHelper.execSql(sql2);
                }
            }
            for (Object nIter : newRecords) {
                String[] record = (String[]) nIter;
                // Every inserted row gets GameID 0 and changed 1; the summed Progress replaces the
                // per-game values that were grouped together.
                String sql3 = "insert into progressAbc (LanguageID, TopicID, SubtopicID, GameID, GameType, Progress, DataTime, changed) values (" + record[0] + ", " + record[1] + ", " + record[2] + ", 0, " + record[5] + ", " + record[3] + ", " + record[4] + ", 1)";
                progressHelper.execSql(sql3);
                Logger7.getInstance().log("fdhundfsfskjgr",
                        "insert: " + record[0] + " " + record[1] + " " + record[2] + " " + record[3] + " " + record[4] + " " + record[5]);
            }
        }
        // The flag is set when there was nothing to migrate or when at least one replacement was
        // inserted; if old rows exist but none could be mapped, it stays unset.
        if (oldRecords.isEmpty() || !newRecords.isEmpty()) {
            Context context = (Context) this.contextRef.get();
            SharedPreferences prefs = AppPreferences.getPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                String dbname = AppPreferences.getCurrentUserDb(context);
                if (editor != null) {
                    // Key example: database "a.db" with migrationKey 3 gives
                    // "alphabet_migrated_a.db_3"; apply() writes it asynchronously.
                    editor.putBoolean("alphabet_migrated_" + dbname + "_" + migrationKey, true);
                    editor.apply();
                }
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        super.onCreate(sQLiteDatabase);
        // Indexes are added after the superclass creation step, so a new database ends up with the
        // same indexes an upgraded one gets at the end of onUpgrade.
        createIndexes(sQLiteDatabase);
    }

    /**
     * Blocks test version thresholds in ascending order, so a database at version 3 runs the 4, 9,
     * 13 and all later steps in turn; only the first block needs oldVersion to equal exactly 1.
     * Blocks without their own try let an SQL error escape the method.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        // The version the upgrade started from is saved under "last_db_version" before any schema
        // change.
        SharedPreferences sharedPreferences2 = AppPreferences.getPreferences((Context) this.contextRef.get());
        if (sharedPreferences2 != null) {
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            if (edit != null) {
                edit.putInt("last_db_version", oldVersion);
                edit.apply();
            }
        }
        if (oldVersion == 1) {
            KeyFormatter2.execAll(sQLiteDatabase, "Update progressWords Set changed = 1 ",
                    "Update progressPhrases Set changed = 1 ",
                    "Update progressWords Set timestamp = 0 ",
                    "Update progressPhrases Set timestamp = 0 ");
            // Copies every progressAlphabet row into the new progressAbc table with changed = 1,
            // then drops the old table.
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS progressAbc (id INTEGER primary key autoincrement, languageID integer, TopicID integer, SubtopicID integer, GameID integer, GameType integer, Progress decimal, DataTime integer, changed integer default(0));");
            sQLiteDatabase.execSQL("Insert into progressAbc (languageID, TopicID, SubtopicID, GameID, GameType, Progress, DataTime, changed) Select languageID, TopicID, SubtopicID, GameID, GameType, Progress, DataTime, 1 FROM progressAlphabet");
            sQLiteDatabase.execSQL("Drop Table progressAlphabet");
            // Flowers are summed and saved to preferences here, before earnings is rebuilt without
            // a flowers column.
            String sumQuery = "Select SUM(flowers) from earnings";
            Cursor cursor = sQLiteDatabase.rawQuery(sumQuery, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    AppPreferences.setFlowers((Context) this.contextRef.get(), cursor.getInt(0));
                }
                cursor.close();
            }
            // The statements handed to KeyFormatter2.execAll and the next two lines rebuild
            // earnings through a temporary copy. languageID maps to courseID, every row gets appID
            // 2, and id and bees are kept.
            KeyFormatter2.execAll(sQLiteDatabase, "CREATE TEMPORARY TABLE earnings_backup ( id integer primary key autoincrement, courseID integer, appID integer, bees integer);", "INSERT INTO earnings_backup SELECT id, languageID, 2, bees FROM earnings;", "DROP TABLE earnings;", "CREATE TABLE IF NOT EXISTS earnings ( id integer primary key autoincrement, courseID integer, appID integer, bees integer);");
            sQLiteDatabase.execSQL("INSERT INTO earnings SELECT id, courseID, appID, bees FROM earnings_backup;");
            sQLiteDatabase.execSQL("DROP TABLE earnings_backup;");
        }
        if (oldVersion <= 4) {
            KeyFormatter2.execAll(sQLiteDatabase, "ALTER TABLE Notifications ADD COLUMN language INTEGER DEFAULT (0)", "ALTER TABLE progressWords ADD COLUMN isKnow INTEGER DEFAULT (0)", "ALTER TABLE progressWords ADD COLUMN knowEd NUMERIC DEFAULT (0)", "ALTER TABLE progressWords ADD COLUMN learnedDay NUMERIC DEFAULT (0)");
            // learnedDay is backfilled from activityCorrectAnswerDate only for rows with a
            // non-zero activityState and an activityCycle above 0; other rows keep the default 0.
            KeyFormatter2.execAll(sQLiteDatabase, "ALTER TABLE progressPhrases ADD COLUMN isKnow INTEGER DEFAULT (0)", "ALTER TABLE progressPhrases ADD COLUMN knowEd NUMERIC DEFAULT (0)", "ALTER TABLE progressPhrases ADD COLUMN learnedDay NUMERIC DEFAULT (0)", "Update progressWords set learnedDay = activityCorrectAnswerDate where activityState != 0 and activityCycle > 0");
            sQLiteDatabase.execSQL("Update progressPhrases set learnedDay = activityCorrectAnswerDate where activityState != 0 and activityCycle > 0");
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS inAppDuration ( id INTEGER primary key autoincrement, courseID INTEGER, day NUMERIC DEFAULT (0), duration NUMERIC DEFAULT (0), sync INTEGER DEFAULT (0));");
        }
        if (oldVersion <= 9) {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS OldPhrases ( id INTEGER primary key autoincrement, courseID INTEGER DEFAULT (0), lastTimestamp NUMERIC DEFAULT (0), status INTEGER DEFAULT (0));");
        }
        // Moves the "kb" value from the per-database key "setting_<db>_kb" in the settings
        // preferences to a course-scoped setting through saveSettingWithType; a missing key or
        // null preferences gives 0.
        if (oldVersion <= 13) {
            Context context = (Context) this.contextRef.get();
            int oldValuse = 0;
            SharedPreferences prefs = AppPreferences.getSettingsPreferences(context);
            if (prefs != null) {
                String key = "setting_" + AppPreferences.getCurrentUserDb(context) + "_kb";
                oldValuse = prefs.getInt(key, 0);
            }
            AppPreferences.saveSettingWithType((Context) this.contextRef.get(), AppUtils.getCurrentCourseCode((Context) this.contextRef.get()), "kb", oldValuse);
        }
        try {
            // Runs only when preferences name a database other than "languages_user_data.db"; a
            // failure is logged and the later steps still run.
            if (oldVersion <= 15 && !AppPreferences.getCurrentUserDb((Context) this.contextRef.get()).equalsIgnoreCase("languages_user_data.db")) {
                ArrayList oldDays = new ArrayList();
                Cursor cursor3 = sQLiteDatabase.rawQuery("Select day from inAppDuration", null);
                if (cursor3 != null) {
                    if (cursor3.getCount() > 0) {
                        cursor3.moveToFirst();
                        while (!cursor3.isAfterLast()) {
                            oldDays.add(Long.valueOf(cursor3.getLong(0)));
                            cursor3.moveToNext();
                        }
                    }
                    cursor3.close();
                }
                if (!oldDays.isEmpty()) {
                    for (Object oDIter : oldDays) {
                        long oldDay = ((Long) oDIter).longValue();
                        // Each stored day value is converted with AppUtils.toEpochDays, and one
                        // statement updates every row holding that value.
                        String updateQuery = "UPDATE inAppDuration SET day = " + AppUtils.toEpochDays(oldDay) + " WHERE day = " + oldDay;
                        sQLiteDatabase.execSQL(updateQuery);
                    }
                }
            }
        } catch (Exception e) {
            Logger7.getInstance().logException(e);
        }
        try {
            // For the same non-user-data databases, sets the "gd" timestamp to 0 through
            // setCnlTimestamp and deletes inAppDuration rows with sync = 1.
            if (oldVersion <= 16 && !AppPreferences.getCurrentUserDb((Context) this.contextRef.get()).equalsIgnoreCase("languages_user_data.db")) {
                AppPreferences.setCnlTimestamp((Context) this.contextRef.get(), "gd", 0L);
                sQLiteDatabase.execSQL("Delete from inAppDuration where sync = 1");
            }
        } catch (Exception e) {
            Logger7.getInstance().logException(e);
        }
        try {
            if (oldVersion <= 17 && !AppPreferences.getCurrentUserDb((Context) this.contextRef.get()).equalsIgnoreCase("languages_user_data.db")) {
                // Marks alphabet rows whose Progress is 1 or more with changed = 2.
                sQLiteDatabase.execSQL("update progressAbc set changed = 2 where Progress >= 1");
            }
        } catch (Exception e) {
            Logger7.getInstance().logException(e);
        }
        // Duplicates are removed here, so createIndexes at the end can add the unique indexes.
        if (oldVersion <= 18) {
            deleteDuplicateRows(sQLiteDatabase, "progressWords");
            deleteDuplicateRows(sQLiteDatabase, "progressPhrases");
        }
        // All statements share one try, so the first SQLException, such as an ALTER on a column
        // that already exists, skips the rest of the block and is only logged.
        if (oldVersion <= 22) {
            try {
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN app integer DEFAULT (0)");
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN time NUMERIC DEFAULT (0)");
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN whenShow NUMERIC DEFAULT (0)");
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN readed NUMERIC DEFAULT (0)");
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN additionalData TEXT NOT NULL DEFAULT ('')");
                // The table is rebuilt through a temporary copy so that it gets the listed column
                // order and NOT NULL constraints, which SQLite's ALTER TABLE cannot change on
                // existing columns.
                sQLiteDatabase.execSQL("CREATE TEMPORARY TABLE Notifications_backup (id integer DEFAULT (0), language integer DEFAULT (0), app integer DEFAULT (0), time NUMERIC DEFAULT (0), whenShow NUMERIC DEFAULT (0), readed integer DEFAULT (0), title TEXT NOT NULL, message TEXT NOT NULL, additionalData TEXT NOT NULL)");
                sQLiteDatabase.execSQL("INSERT INTO Notifications_backup SELECT id, language, app, time, whenShow, readed, title, message, additionalData FROM Notifications");
                sQLiteDatabase.execSQL("DROP TABLE Notifications");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS Notifications (id integer DEFAULT (0), language integer DEFAULT (0), app integer DEFAULT (0), time NUMERIC DEFAULT (0), whenShow NUMERIC DEFAULT (0), readed integer DEFAULT (0), title TEXT NOT NULL, message TEXT NOT NULL, additionalData TEXT NOT NULL);");
                sQLiteDatabase.execSQL("INSERT INTO Notifications SELECT id, language, app, time, whenShow, readed, title, message, additionalData FROM Notifications_backup");
                sQLiteDatabase.execSQL("DROP TABLE Notifications_backup");
            } catch (SQLException e) {
                Logger7.getInstance().logException(e);
            }
        }
        // Runs for every database at version 23 or below, including those the previous block just
        // changed; where the column already exists, the ALTER fails and is logged with its
        // message.
        if (oldVersion <= 23) {
            try {
                sQLiteDatabase.execSQL("ALTER TABLE Notifications ADD COLUMN additionalData TEXT NOT NULL DEFAULT ('')");
            } catch (Exception e2) {
                Logger7.getInstance().logException(new Throwable("notification migration error: " + e2.getMessage()));
            }
        }
        // Runs last, so the unique indexes see the deduplicated tables.
        createIndexes(sQLiteDatabase);
    }

    /**
     * Name and version pass straight to SqlDatabase; both singletons pass version 24.
     */
    public ProgressDatabaseHelper(Context context, String name, Integer version) {
        super(context, name, version);
    }

}
