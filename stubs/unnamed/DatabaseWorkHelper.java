// Stand-in for the work library's Room insertion adapters (EntityInsertionAdapter) of the work database's DAOs: the
// database and which entity (kind) they insert.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public class DatabaseWorkHelper {
    public final WorkDatabase_Impl database;
    public final byte kind;

    public DatabaseWorkHelper(WorkDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }
}
