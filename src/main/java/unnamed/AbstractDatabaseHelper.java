/*
 * Wraps an Android SQLiteOpenHelper so that insert, update, delete, raw queries and plain
 * statements run against a held SQLiteDatabase that is reopened on demand, with exceptions logged
 * instead of thrown. The constructor opens the database at once. open() stores the name returned
 * by PrefsHelper.getCurrentUserDb in ownerName, then either opens FEL_Words.db or FEL_Phrases.db
 * straight from the database folder or goes through getWritableDatabase, which can trigger
 * onCreate. onCreate builds its tables only when the helper's database name matches ownerName.
 * Other database files can be attached to or detached from the held connection by name, and a
 * bundled asset can be copied into the database folder.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {
    public final String dbFileName;
    /**
     * Holds the application context weakly; open() returns without touching the database once it
     * has been cleared.
     */
    public final WeakReference contextRef;
    public boolean initialized = false;
    /**
     * Refreshed on every open(); onCreate compares it with the database name, and ensureOpen puts
     * it in its log message.
     */
    public String ownerName;
    /**
     * Null until open() succeeds and again after close(); if reopening fails it stays null, so the
     * data methods hit an exception inside their try blocks, log it and return their failure
     * value.
     */
    public SQLiteDatabase database;

    public AbstractDatabaseHelper(Context context, String dbFileName, Integer version) {
        // The Integer version is unboxed here, so a null version throws before any field is set.
        super(context.getApplicationContext(), dbFileName, null, version);
        this.contextRef = new WeakReference(context.getApplicationContext());
        this.dbFileName = dbFileName;
        // dbFileName must already be assigned at this point, because open() reads it to choose how
        // to open the file.
        this.open();
    }

    /**
     * Copies the asset into a file of the same name in the database folder, replacing any existing
     * file; returns true only if the whole stream was written and both streams closed without an
     * IOException, and any other failure is recorded and gives false.
     */
    public static boolean copyAssetDatabase(Context context, String assetDatabaseName) {
        int BUFFER_SIZE = 32768;
        InputStream input = null;
        OutputStream output = null;
        boolean success = false;
        AssetManager assetManager = context.getAssets();
        try {
            input = assetManager.open(assetDatabaseName);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // Asking for the path of a database named A and taking its parent yields the database
            // folder without needing such a file.
            String databasePath = context.getDatabasePath("A").getParent();
            AppUtils.ensureDirectory(databasePath);
            File databaseDirectory = new File(databasePath, assetDatabaseName);
            output = Files.newOutputStream(databaseDirectory.toPath());
            // Writes only the bytes actually read, so the last chunk is not padded: a 70000-byte
            // asset is copied as 32768, 32768 and 4464 bytes.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            success = true;
        } catch (Exception e) {
            Logger5.getInstance().recordException(e);
        } finally {
            // A failed close turns the result false even after a complete copy.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    success = false;
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Returns true whenever no exception is thrown; the row id from SQLiteDatabase.insert is
     * discarded.
     */
    public final boolean insert(String table, String nullColumnHack, ContentValues values) {
        this.ensureOpen();
        try {
            this.database.insert(table, nullColumnHack, values);
            return true;
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        }
        return false;
    }

    /**
     * Returns the affected row count, or 0 after a logged exception, so a failure looks the same
     * as a where clause that matched nothing.
     */
    public final int update(
            String table,
            ContentValues values,
            String whereClause,
            String[] whereArgs) {
        this.ensureOpen();
        int intvar = 0;
        try {
            intvar =
                    database.update(
                            table,
                            values,
                            whereClause,
                            whereArgs);
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        }
        return intvar;
    }

    /**
     * Setting the field to null makes the next ensureOpen call reopen through open().
     */
    @Override
    public synchronized final void close() {
        if (this.database != null) {
            this.database.close();
            this.database = null;
        }
    }

    /**
     * Attaches databaseName.db from the database folder under the alias databaseName, doing
     * nothing when the file is missing or the alias is already listed. The alias is inserted
     * unquoted, so it must be a valid SQL identifier: "user1" attaches the path ending in user1.db
     * AS user1.
     */
    public final void attachDatabase(Context context, String databaseName) {
        String attachedDatabaseName = context.getApplicationContext().getDatabasePath(databaseName + ".db").toString();
        if (new File(attachedDatabaseName).exists() != true) {
            return;
        }
        ensureOpen();
        Cursor mCursor = null;
        boolean alreadyAttached = false;
        try {
            mCursor = database.rawQuery("PRAGMA database_list", null);
            while (mCursor != null
                    && mCursor.moveToNext()) {
                if (databaseName.equalsIgnoreCase(
                        mCursor.getString(1))) {
                    alreadyAttached = true;
                    break;
                }
            }
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        } finally {
            if (mCursor != null) {
                mCursor.close();
            }
        }
        if (alreadyAttached) {
            return;
        }
        execSql(
                "ATTACH '"
                        + attachedDatabaseName.replace("'", "''")
                        + "' AS "
                        + databaseName);
    }

    public final boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Reopens when the field is null or the connection was closed; if open() fails the field keeps
     * its old value and the caller's own catch logs the resulting error.
     */
    public final void ensureOpen() {
        if (database == null || !database.isOpen()) {
            Logger5.getInstance().log("lremkvlekrve", ownerName + " is closed!!! We reopen it");
            open();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.getDatabaseName();
        // Tables are created only when the helper's database name equals ownerName ignoring case;
        // any other database created through getWritableDatabase gets no tables here. IF NOT
        // EXISTS keeps each statement harmless on a file that already has the table.
        if (db != null
                && this.getDatabaseName()
                .equalsIgnoreCase(this.ownerName)) {
            this.getDatabaseName();
            Logger5.getInstance().log("fmker", "" + this.getDatabaseName() + " != null");
            StringUtils2.execSqlStatements(
                    db,
                    "CREATE TABLE IF NOT EXISTS earnings ( id integer primary key autoincrement, courseID integer, appID integer, bees integer);",
                    "CREATE TABLE IF NOT EXISTS hints ( id integer primary key autoincrement, easyHints integer, smartHints integer, crownHints integer);",
                    "CREATE TABLE IF NOT EXISTS progressWords (id integer primary key autoincrement, languageID INTEGER DEFAULT (0), p_WP_ID INTEGER DEFAULT (0), gamesPlayedStatus INTEGER DEFAULT (0), gamesBestAnswerStatus INTEGER DEFAULT (0), gamesLastAnswerStatus INTEGER DEFAULT (0), iterationsPlayedStatus INTEGER DEFAULT (0), iterationsBestAnswerStatus INTEGER DEFAULT (0), iterationsLastAnswerStatus INTEGER DEFAULT (0), sessionDayStamp INTEGER DEFAULT (0), sessionIterationsPlayedStatus INTEGER DEFAULT (0), sessionOptions INTEGER DEFAULT (0), activityState INTEGER DEFAULT (0), activityCorrectAnswerDate NUMERIC DEFAULT (0), activityCycle INTEGER DEFAULT (0), activityExpiration NUMERIC DEFAULT (0), answers INTEGER DEFAULT (0), correctness INTEGER DEFAULT (0), views INTEGER DEFAULT (0), learnedDay NUMERIC DEFAULT (0), isKnow INTEGER DEFAULT (0), knowEd NUMERIC DEFAULT (0), changed BOOL NOT NULL, timestamp INTEGER DEFAULT (0))",
                    "CREATE TABLE IF NOT EXISTS progressPhrases ( id integer primary key autoincrement, languageID INTEGER DEFAULT (0), p_WP_ID INTEGER DEFAULT (0), gamesPlayedStatus INTEGER DEFAULT (0), gamesBestAnswerStatus INTEGER DEFAULT (0), gamesLastAnswerStatus INTEGER DEFAULT (0), iterationsPlayedStatus INTEGER DEFAULT (0), iterationsBestAnswerStatus INTEGER DEFAULT (0), iterationsLastAnswerStatus INTEGER DEFAULT (0), sessionDayStamp INTEGER DEFAULT (0), sessionIterationsPlayedStatus INTEGER DEFAULT (0), sessionOptions INTEGER DEFAULT (0), activityState INTEGER DEFAULT (0), activityCorrectAnswerDate NUMERIC DEFAULT (0), activityCycle INTEGER DEFAULT (0), activityExpiration NUMERIC DEFAULT (0), answers INTEGER DEFAULT (0), correctness INTEGER DEFAULT (0), views INTEGER DEFAULT (0), learnedDay NUMERIC DEFAULT (0), isKnow INTEGER DEFAULT (0), knowEd NUMERIC DEFAULT (0), changed BOOL NOT NULL, timestamp INTEGER DEFAULT (0))"
            );
            StringUtils2.execSqlStatements(db,
                    "CREATE TABLE IF NOT EXISTS Courses (LanguageID integer NOT NULL);",
                    "CREATE TABLE IF NOT EXISTS LevelsState (LanguageID integer NOT NULL, AppID integer NOT NULL, GroupID integer NOT NULL, LevelID integer NOT NULL, State integer NOT NULL);",
                    "CREATE TABLE IF NOT EXISTS Notifications (id integer DEFAULT (0), language integer DEFAULT (0), app integer DEFAULT (0), time NUMERIC DEFAULT (0), whenShow NUMERIC DEFAULT (0), readed integer DEFAULT (0), title TEXT NOT NULL, message TEXT NOT NULL, additionalData TEXT NOT NULL);",
                    "CREATE VIRTUAL TABLE IF NOT EXISTS alphabetWrongExceptions USING fts3 (id INTEGER primary key autoincrement, ExcWordID integer, ExcSubtopicID integer);"
            );
            StringUtils2.execSqlStatements(db,
                    "CREATE TABLE IF NOT EXISTS progressAbc (id INTEGER primary key autoincrement, languageID integer, TopicID integer, SubtopicID integer, GameID integer, GameType integer, Progress decimal, DataTime integer, changed integer default(0));",
                    "CREATE VIRTUAL TABLE IF NOT EXISTS alphabetWordsState USING fts3 (id INTEGER primary key autoincrement, languageID integer, TopicID integer, SubtopicID integer, GameType integer, FormulaID integer, WordID integer, Correct integer, Wrong integer, LastType boolean);",
                    "CREATE VIRTUAL TABLE IF NOT EXISTS alphabetWrongExceptions USING fts3 (id INTEGER primary key autoincrement, languageID integer, ExcWordID integer, ExcSubtopicID integer);",
                    "CREATE TABLE IF NOT EXISTS OldPhrases ( id INTEGER primary key autoincrement, courseID INTEGER DEFAULT (0), lastTimestamp NUMERIC DEFAULT (0), status INTEGER DEFAULT (0));"
            );
        }
    }

    /**
     * A version increase leaves the schema unchanged, and onCreate runs only for a newly created
     * file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }

    /**
     * The deleted row count is discarded, and errors are only logged.
     */
    public final void delete(String table, String whereClause, String[] whereArgs) {
        this.ensureOpen();
        try {
            this.database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        }
    }

    /**
     * Checks only that the file exists, not that the alias is attached; detaching an alias that is
     * not attached fails inside execSql, and the false result is discarded.
     */
    public final void detachDatabase(Context context, String databaseName) {
        String attachedDatabaseName = context.getApplicationContext().getDatabasePath(databaseName + ".db").toString();
        if (new File(attachedDatabaseName).exists() == true) {
            this.execSql("DETACH DATABASE " + databaseName);
        }
    }

    /**
     * Returns false after logging any exception, including one caused by a database that could not
     * be reopened.
     */
    public final boolean execSql(String sql) {
        this.ensureOpen();
        try {
            this.database.execSQL(sql);
            return true;
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        }
        return false;
    }

    /**
     * Returns null after a logged exception, so callers must check for null and close any cursor
     * they get.
     */
    public final Cursor rawQuery(String query) {
        this.ensureOpen();
        try {
            return this.database.rawQuery(query, null);
        } catch (Exception e) {
            AppUtils.logSqlException(e);
        }
        return null;
    }

    public final void open() {
        // Получите имя файла базы данных
        String fileName = this.dbFileName;
        // open() silently leaves the database unchanged once the weakly held context is gone.
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            this.ownerName = PrefsHelper.getCurrentUserDb(context);
        } else {
            return;
        }
        try {
            // Базы слов и фраз открываются напрямую из файла в папке баз данных
            if (fileName.equals("FEL_Words.db") || fileName.equals("FEL_Phrases.db")) {
                File databaseFile = new File(
                        context.getDatabasePath("A").getParent() +
                                "/" +
                                fileName
                );
                // If either file is missing the field keeps its previous value, which may be null.
                // These two files bypass SQLiteOpenHelper, so neither onCreate nor versioning ever
                // applies to them.
                if (databaseFile.exists()) {
                    this.database = SQLiteDatabase.openDatabase(
                            databaseFile.getAbsolutePath(),
                            null,
                            SQLiteDatabase.NO_LOCALIZED_COLLATORS,
                            new HelperErrorHandler(this)
                    );
                }
            } else {
                // On the first open of a new file this creates it and calls onCreate, which relies
                // on ownerName having been set just above.
                this.database = this.getWritableDatabase();
            }
        } catch (Exception e) {
            // A failed open is recorded, and the field keeps whatever it held before.
            Logger5.getInstance().recordException(e);
        }
    }

    /** Same as rawQuery; the caller closes the cursor. */
    public final Cursor query(String sql) {
        return rawQuery(sql);
    }
}
