/*
 * SQLite open helper at schema version 18 that switches each connection to exclusive locking and
 * passes creation and upgrades to SqliteSchemaHelper with the given schema.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ExclusiveLockDbHelper extends SQLiteOpenHelper {
    public final ListenerWrapper2 schema;
    public boolean configured;

    public ExclusiveLockDbHelper(Context context, ListenerWrapper2 schema, String name) {
        super(context, name, null, 18);
        this.schema = schema;
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        configured = true;
        database.rawQuery("PRAGMA locking_mode = EXCLUSIVE", new String[0]).close();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        if (!configured) {
            onConfigure(database);
        }
        // Upgrading from version 0 applies every schema step to a fresh database.
        new SqliteSchemaHelper((byte) 16, database, schema, false).upgradeSchema(0);
    }

    // Downgrades are accepted without changing the schema.
    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(database);
        }
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        if (!configured) {
            onConfigure(database);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (!configured) {
            onConfigure(database);
        }
        // Applies only the steps after oldVersion.
        new SqliteSchemaHelper((byte) 16, database, schema, false).upgradeSchema(oldVersion);
    }
}
