// Stand-in for WorkManager's system id DAO (SystemIdInfoDao_Impl, kind 0): the database whose SystemIdInfo table it
// reads and writes.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class SystemIdDao {
    public final WorkDatabase_Impl database;
    public final byte kind;

    public SystemIdDao(WorkDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }
}
