package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper3 {
    // The open SQLite file of the local document cache.
    public SQLiteDatabase db;
    // The cache of the documents read from the server, kept in this file, and the serializer of
    // what is stored.
    public MutationCache mutationCache;
    public LocalSerializer serializer;
    // The targets (listened queries) of this file and their documents.
    public final TargetCache targetCache = new TargetCache(this);
    public final TargetStore targetStore = new TargetStore();

    public TargetCache getTargetCache() {
        return targetCache;
    }

    // The stored state of each target, by id.
    public static final class TargetStore {
        public final java.util.HashMap<Integer, TargetState> targets = new java.util.HashMap<>();

        public void update(TargetState state) {
            targets.put(state.targetId, state);
        }
    }

    // A user's queue of pending writes in this file.
    public MutationQueue openQueue(UserCredential user, UserCredential indexKey) {
        return new MutationQueue(this, user.uid);
    }

    // A user's document overlays (the pending writes laid over the documents) in this file.
    public DispatchHolder loadHolder(UserCredential user) {
        return new DispatchHolder(new Persistence(db), serializer, new User(user.uid));
    }

    // A query of this file; its rows are read with forEachRow or through its cursor (queryCursor).
    public TypedHandler rawQuery(String sql) {
        return new TypedHandler(db, sql, null, (byte) 0);
    }

    // The index manager of a user's documents: this file keeps no field indexes of its own, so a
    // user's index manager is known by the user alone.
    public UserCredential keyFor(UserCredential user) {
        return user;
    }

    // Firestore's SQLite persistence: the action runs in one transaction, committed when it returns normally.
    public void runTransaction(String action, Runnable task) {
        db.beginTransaction();
        try {
            task.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The user's index manager, mutation queue and overlay cache over this file.
    public CacheSerializer createCacheSerializer(UserCredential user) {
        return new CacheSerializer();
    }

    public MutationQueue createRemoteKeys(UserCredential user, CacheSerializer indexManager) {
        return new MutationQueue(this, user.uid);
    }

    public BatchCache createQueryDataCache(UserCredential user) {
        return new BatchCache();
    }

    // One statement with its bound arguments (the remote documents' backfill).
    public void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    // One statement with its arguments given one by one (a migration's cleanup).
    public void executeStatement(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    // The sequence numbers of this file's transactions (its transaction listener draws them).
    public final LruDelegate sequenceTracker = new LruDelegate();
}
