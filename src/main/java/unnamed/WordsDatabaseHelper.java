package unnamed;

import android.content.Context;

public final class WordsDatabaseHelper extends SqlDatabase {

    public static WordsDatabaseHelper instance;

    /**
     * A synchronized, single process-wide instance built on the application context, so the passed
     * context is not kept.
     */
    public static synchronized WordsDatabaseHelper getInstance(Context context) {
        WordsDatabaseHelper current = instance;
        if (current == null) {
            Context applicationContext = context.getApplicationContext();
            Integer version = 35;
            current = new WordsDatabaseHelper(applicationContext.getApplicationContext(), "FEL_Words.db", version);
            instance = current;
        }
        return current;
    }

    public WordsDatabaseHelper(Context context, String name, Integer constant) {
        super(context, name, constant);
    }

    /**
     * Closes the open words database of the course that is being left (the name is that course's
     * database), so the next query opens the new course's data.
     */
    public final synchronized void closeDatabase(Context context, String name) {
        android.database.sqlite.SQLiteDatabase db = this.database;
        if (db != null && db.isOpen()) {
            db.close();
        }
        this.database = null;
    }
}
