/*
 * Holds untyped Object fields that its methods cast to different types for separate jobs.
 * toSnapshot copies corner, size and edge parts into a ShapeResult, and build checks required
 * properties and makes a Metadata2. allocateTarget, executeQuery and initialize2 treat the same
 * fields as a target cache, query engine and per-user storage. Which job works depends on what the
 * fields hold, since a cast fails on the wrong type. The no-argument constructor fills the fields
 * for toSnapshot, and the int constructor leaves them null. initialize2 must run before
 * executeQuery, because the query engine checks that it was initialized.
 */
package unnamed;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LocalStore {
    public Object asyncQueue;
    public Object autoMetadata;
    public Object cacheSerializer;
    public Object expiryTime;
    public Object localDocuments;
    // The documents each target keeps in view (the local view references), by target id.
    public Object keysByTarget;
    public Object persistence;
    public Object pendingBatches;
    public Object queryDataCache;
    public Object queryEngine;
    public Object remoteKeys;
    public Object targetCache;
    public Object targetsById;

    /**
     * Gives every field except keysByTarget an object of the type toSnapshot reads: parsers for
     * the four corners, float holders set to 0 for the sizes, and click actions for the edges.
     */
    public LocalStore() {
        asyncQueue = new DefaultJsonElementParser();
        cacheSerializer = new DefaultJsonElementParser();
        remoteKeys = new DefaultJsonElementParser();
        queryDataCache = new DefaultJsonElementParser();
        localDocuments = new FixedFloatHolder(0.0F);
        queryEngine = new FixedFloatHolder(0.0F);
        persistence = new FixedFloatHolder(0.0F);
        expiryTime = new FixedFloatHolder(0.0F);
        autoMetadata = new ClickAction((byte) 0);
        targetCache = new ClickAction((byte) 0);
        targetsById = new ClickAction((byte) 0);
        pendingBatches = new ClickAction((byte) 0);
    }

    /**
     * Returns true at once when the first state has no changes, or when its create or update time
     * lies 300 seconds or more before the second state's. Otherwise it returns true only when
     * relativeChanges is non-null and its cache, remote and local timestamp lists hold at least
     * one entry between them. Example: with changes present, gaps of 120 and 40 seconds and a null
     * relativeChanges, the result is false. A second state older than the first gives a negative
     * gap, which counts as under 300.
     */
    public static boolean canSkipFetch(final TargetState state, final TargetState state2, final ChangeSet relativeChanges) {
        if (!state.changes.isEmpty() && state2.createTime.timestamp.seconds - state.createTime.timestamp.seconds < 300L && state2.updateTime.timestamp.seconds - state.updateTime.timestamp.seconds < 300L) {
            if (relativeChanges != null) {
                final int size = relativeChanges.cacheSizes.timestamps.size();
                final int total = relativeChanges.remoteSizes.timestamps.size() + size;
                if (relativeChanges.localSizes.timestamps.size() + total > 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * autoMetadata must hold a HashMap for the put to happen. When it is null, only a warning is
     * logged and the pair is dropped. Any other object there makes the cast throw
     * ClassCastException.
     */
    public final void putAutoMetadata(final String s, final String s2) {
        final HashMap map = (HashMap) this.autoMetadata;
        if (map != null) {
            map.put(s, s2);
            return;
        }
        Logger2.warn("Property \"autoMetadata\" has not been set");
    }

    /**
     * If the cache already has this target, its id and every stored field are reused and only the
     * pipeline is swapped in. Otherwise an "Allocate target" transaction runs a runnable that
     * fills holder, and the id and state are read from it right after runTransaction returns. The
     * state is recorded in targetsById, and mapped from the pipeline in autoMetadata, only when
     * its id is not yet registered. If the id is already there, the new state is still returned
     * but the earlier entry is kept.
     */
    public final TargetState allocateTarget(final PipelineBase target) {
        final SparseArray sparseArray = (SparseArray)targetsById;
        final TargetState existing = ((MigrationState)targetCache).findTarget(target);
        final int id;
        final TargetState instance;
        if (existing != null) {
            id = existing.targetId;
            instance = new TargetState(target, id, existing.sequenceNumber, existing.purpose, existing.createTime, existing.updateTime, existing.changes, existing.expectedCount);
        }
        else {
            final MultiTypeHolder holder = new MultiTypeHolder((byte)9, false);
            ((DatabaseHelper3)asyncQueue).runTransaction("Allocate target", new ContainerRunnable(this, holder, target, (byte)26));
            id = holder.count;
            instance = (TargetState)holder.value;
        }
        if (sparseArray.get(id) == null) {
            sparseArray.put(id, instance);
            ((HashMap)autoMetadata).put(target, id);
        }
        return instance;
    }

    /**
     * Collects, each with a leading space, the name of every required property that is null:
     * asyncQueue as transportName, queryEngine as encodedPayload, persistence as eventMillis,
     * expiryTime as uptimeMillis, and autoMetadata. When none is missing, the fields are cast into
     * a Metadata2, and the other fields may be null. Otherwise the list is logged and null is
     * returned. For example, null persistence and autoMetadata log "Missing required properties:
     * eventMillis autoMetadata".
     */
    public final Metadata2 build() {
        String s = "";
        if ((String)asyncQueue == null) {
            s = " transportName";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        s = sb.toString();
        String concat = s;
        if (queryEngine == null) {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(s);
            sb2.append(" encodedPayload");
            concat = sb2.toString();
        }
        s = concat;
        if (persistence == null) {
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(concat);
            sb3.append(" eventMillis");
            s = sb3.toString();
        }
        String concat2 = s;
        if (expiryTime == null) {
            final StringBuilder sb4 = new StringBuilder();
            sb4.append(s);
            sb4.append(" uptimeMillis");
            concat2 = sb4.toString();
        }
        String concat3 = concat2;
        if (autoMetadata == null) {
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(concat2);
            sb5.append(" autoMetadata");
            concat3 = sb5.toString();
        }
        if (concat3.isEmpty()) {
            return new Metadata2((String)asyncQueue, (Integer)queryDataCache, (EncodedPayload)queryEngine, (Long)persistence, (Long)expiryTime, (HashMap)autoMetadata, (Integer)localDocuments, (String)cacheSerializer, (byte[])targetCache, (byte[])targetsById, (ArrayList)pendingBatches, (String)remoteKeys);
        }
        final StringBuilder sb6 = new StringBuilder();
        sb6.append("Missing required properties:");
        sb6.append(concat3);
        Logger2.warn(sb6.toString());
        return null;
    }

    /**
     * Hands the same field objects, not copies, to the new ShapeResult, so later changes to them
     * show through it. The corners run asyncQueue, cacheSerializer, remoteKeys, queryDataCache
     * from top left, and the sizes and edges follow the same order.
     */
    public final ShapeResult toSnapshot() {
        final ShapeResult shapeResult = new ShapeResult(0);
        shapeResult.topLeftCorner = (JsonElementParser)this.asyncQueue;
        shapeResult.topRightCorner = (JsonElementParser)this.cacheSerializer;
        shapeResult.bottomRightCorner = (JsonElementParser)this.remoteKeys;
        shapeResult.bottomLeftCorner = (JsonElementParser)this.queryDataCache;
        shapeResult.topLeftSize = (FloatHolder)this.localDocuments;
        shapeResult.topRightSize = (FloatHolder)this.queryEngine;
        shapeResult.bottomRightSize = (FloatHolder)this.persistence;
        shapeResult.bottomLeftSize = (FloatHolder)this.expiryTime;
        shapeResult.topLeftEdge = (ClickAction)this.autoMetadata;
        shapeResult.rightEdge = (ClickAction)this.targetCache;
        shapeResult.bottomEdge = (ClickAction)this.targetsById;
        shapeResult.leftEdge = (ClickAction)this.pendingBatches;
        return shapeResult;
    }

    /**
     * Resolves the query's target and loads the document keys it last matched. It then asks the
     * query engine for results in three steps: first from an index, then by re-running the query
     * over the earlier matches, and last by a full collection scan. When b is false, version stays
     * NONE, so the earlier matches are never reused.
     */
    public final BatteryClickListener executeQuery(final Query query, final boolean b) {
        final MigrationState targetCache = (MigrationState)this.targetCache;
        final PipelineBase pipeline = query.toPipeline();
        // Pipelines already placed in the pipeline-to-id map are found through targetsById. Only
        // pipelines missing from that map are looked up in the target cache.
        final Integer value = (Integer)((HashMap)autoMetadata).get(pipeline);
        TargetState targetState;
        if (value != null) {
            targetState = (TargetState)((SparseArray)targetsById).get(value.intValue());
        }
        else {
            targetState = targetCache.findTarget(pipeline);
        }
        DocumentKey version = DocumentKey.NONE;
        KeySet keys = DocumentKeys.EMPTY_KEYS;
        DocumentKey targetVersion;
        if (targetState != null) {
            targetVersion = targetState.updateTime;
            final int targetId = targetState.targetId;
            targetCache.getClass();
            keys = DocumentKeys.EMPTY_KEYS;
            // Each stored path for the target id is decoded and added to the key set. On failure
            // the cursor is closed before the exception is rethrown, with any close error attached
            // as suppressed. On success the cursor is closed after the loop.
            final Statement statement = ((Database) targetCache.database).prepare("SELECT path FROM target_documents WHERE target_id = ?");
            statement.bindArgs(new Object[] { targetId });
            final Cursor queryCursor = statement.queryCursor();
            try {
                while (queryCursor.moveToNext()) {
                    final SlashPath decodePath = ResourcePathCodec.decodePath(queryCursor.getString(0));
                    keys = keys.insert(new DocumentKeys(decodePath));
                }
            }
            catch (Throwable exception) {
                if (queryCursor != null) {
                    try {
                        queryCursor.close();
                    }
                    catch (Throwable suppressed) {
                        exception.addSuppressed(suppressed);
                    }
                }
                throw exception;
            }
            queryCursor.close();
        }
        else {
            targetVersion = version;
        }
        final ImageSource queryEngine = (ImageSource)this.persistence;
        if (b) {
            version = targetVersion;
        }
        // initialize2 is what sets this flag, so it must have run before any query.
        ArgumentChecker.checkState(queryEngine.initialized, "initialize() not called");
        DocumentResult result = queryEngine.queryFromIndex(query);
        if (result == null) {
            boolean skipPrevious;
            label455: {
                // Reuse is considered only for collection queries with a limit stage or a
                // WhereFunction stage, and for document queries whose target is not unbounded.
                // skipPrevious being true rules reuse out.
                if (query instanceof CollectionQuery) {
                    for (final QueryFilter2 queryFilter2 : (List<QueryFilter2>)((CollectionQuery)query).pipeline.getStages()) {
                        if (!queryFilter2.name.equals("limit") && !(queryFilter2 instanceof WhereFunction)) {
                            continue;
                        }
                        skipPrevious = false;
                        break label455;
                    }
                    skipPrevious = true;
                }
                else {
                    if (!(query instanceof DocumentQuery)) {
                        Assert.fail();
                        return null;
                    }
                    skipPrevious = ((DocumentQuery)query).target.isUnbounded();
                }
            }
            if (!skipPrevious && !version.equals(DocumentKey.NONE)) {
                final KeySet j2 = ImageSource.applyQuery(query, ((LocalRunner)queryEngine.localRunner).getDocuments(keys));
                // When the earlier matches need no refill, they are passed to executeWithOffset
                // with an offset that starts just after the earlier version.
                if (!ImageSource.needsRefill(query, keys.entries.size(), j2, version)) {
                    LogManager.log(1, "QueryEngine", "Re-using previous result from %s to execute query: %s", new Object[] { version.toString(), query.toString() });
                    final Offset d = Offset.NONE;
                    final ChangeTimestamp version2 = version.timestamp;
                    final long seconds = version2.seconds;
                    final int nanos = version2.nanos;
                    // Example: seconds 10 and nanos 999999999 give n = 1000000000, so the offset
                    // starts at nanos 0 of second 11, while nanos 5 would give nanos 6 of second
                    // 10. The ChangeTimestamp constructor takes nanos first.
                    final int n = nanos + 1;
                    // the instant right after the previous version, rolling nanos over into seconds
                    final ChangeTimestamp changeTimestamp = (n == 1000000000) ? new ChangeTimestamp(0, seconds + 1L) : new ChangeTimestamp(n, seconds);
                    final DocumentKey documentKey3 = new DocumentKey(changeTimestamp);
                    final DocumentKeys e = DocumentKeys.empty();
                    result = queryEngine.executeWithOffset(j2, query, new Offset(documentKey3, e, -1));
                }
                else {
                    result = null;
                }
            }
            else {
                result = null;
            }
            // Reached when the index gave nothing and reuse was either ruled out or needed a
            // refill.
            if (result == null) {
                final RangeSpec rangeSpec = new RangeSpec((byte)17);
                LogManager.log(1, "QueryEngine", "Using full collection scan to execute query: %s", new Object[] { query.toString() });
                result = ((LocalRunner)queryEngine.localRunner).getDocumentsMatchingQuery(query, Offset.NONE, rangeSpec);
            }
        }
        return new BatteryClickListener((byte)9, result, keys, false);
    }

    /**
     * Builds the per-user parts from the database helper in asyncQueue, in dependency order. The
     * serializer comes first, since the remote keys and the LocalRunner both take it, followed by
     * the query data cache. The LocalRunner replaces queryEngine and is handed, with the
     * serializer, to the ImageSource in persistence. That ImageSource is then marked initialized
     * for executeQuery, and the mutation cache in localDocuments gets the same serializer
     * instance.
     */
    public final void initialize2(final UserCredential userCredential) {
        final DatabaseHelper3 databaseHelper3 = (DatabaseHelper3)this.asyncQueue;
        final CacheSerializer cacheSerializer = databaseHelper3.createCacheSerializer(userCredential);
        this.cacheSerializer = cacheSerializer;
        this.remoteKeys = databaseHelper3.createRemoteKeys(userCredential, cacheSerializer);
        final BatchCache dispatchHolder = (BatchCache)(this.queryDataCache = databaseHelper3.createQueryDataCache(userCredential));
        final MutationCache mutationCache = (MutationCache)this.localDocuments;
        final CacheSerializer serializer = (CacheSerializer)this.cacheSerializer;
        this.queryEngine = new LocalRunner(mutationCache, (MutationQueue)this.remoteKeys, dispatchHolder, serializer, (byte) 8, false);
        mutationCache.serializer = serializer;
        final ImageSource queryEngine = (ImageSource)this.persistence;
        final LocalRunner localRunner = (LocalRunner)this.queryEngine;
        final CacheSerializer cacheSerializer2 = (CacheSerializer)this.cacheSerializer;
        queryEngine.localRunner = localRunner;
        queryEngine.cacheSerializer = cacheSerializer2;
        queryEngine.initialized = true;
    }

    /**
     * Leaves every field null, so build() would report all five required properties as missing.
     */
    public LocalStore(int i) {}
}
