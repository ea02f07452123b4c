// Stand-in for the work library's Room shared statements (SharedSQLiteStatement) of the work database's DAOs: the
// database and which statement (kind) they prepare.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public class DaoFactory {
    public final WorkDatabase_Impl database;
    public final byte kind;

    public DaoFactory(WorkDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }
}
