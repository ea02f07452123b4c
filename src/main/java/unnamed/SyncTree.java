/*
 * Keeps a tree of sync points keyed by path, plus a write tree of local writes, and turns
 * operations into event lists. removeWrite, applyUserOverwrite, listenComplete and
 * calcCompleteEventsCache wrap their arguments in a task object and return whatever
 * taskRunner.runTask gives, cast to List. applyOperation walks the tree from the root, giving each
 * sync point the operation, a holder with its path and the shared write tree, and the nearest
 * server cache. getSyncPoint looks up tagMap by spec. Write ids begin at 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final public class SyncTree {
    public final WriteTree writeTree;
    public PathTree root = PathTree.EMPTY;
    public final HashMap queryMap;
    public final HashMap tagMap;
    public final ListenProvider listenProvider;
    public final Callback2 taskRunner;
    public long nextWriteId = 1L;
    public final MultiTypeHolder4 logger;

    /**
     * The write tree starts with no writes, an empty compound write and last write id -1.
     */
    public SyncTree(RemoteStore remoteStore, Callback2 taskRunner, ListenProvider listenProvider) {
        WriteTree writeTree = new WriteTree((byte) 3);
        writeTree.compoundWrite = CompoundWrite.EMPTY;
        writeTree.writes = new ArrayList<>();
        writeTree.lastWriteId = -1L;
        this.writeTree = writeTree;
        this.queryMap = new HashMap<>();
        this.tagMap = new HashMap<>();
        this.listenProvider = listenProvider;
        this.taskRunner = taskRunner;
        this.logger = remoteStore.getLogger("SyncTree");
    }

    /**
     * Depth-first: a sync point with a complete view adds only that view and its subtree is
     * skipped; otherwise its query views are added and every child is visited, even below nodes
     * with no sync point.
     */
    public static void collectNodes(PathTree syncNode, ArrayList list) {
        SyncPoint syncPoint = (SyncPoint) syncNode.value;
        if (syncPoint != null) {
            if (syncPoint.hasCompleteView()) {
                list.add(syncPoint.getCompleteView());
                return;
            }

            list.addAll(syncPoint.getQueryViews());
        }

        Iterator iterator = syncNode.children.iterator();
        while (iterator.hasNext()) {
            collectNodes((PathTree) ((Map.Entry) iterator.next()).getValue(), list);
        }

    }

    public static QuerySpec normalize(QuerySpec spec) {
        // A spec that loads all data but is not the default becomes the default spec at its path;
        // every other spec is returned unchanged.
        return spec.params.loadsAllData() && !spec.isDefault() ? QuerySpec.defaultAt(spec.path) : spec;
    }

    public final List removeWrite(long writeId, boolean revert, boolean persist, Clock clock) {
        RemoveWriteTask task = new RemoveWriteTask(this, persist, writeId, revert, clock);
        return (List) this.taskRunner.runTask(task);
    }

    /**
     * Used for an empty operation path: children are traversed first with the shared events list,
     * and then this node's sync point adds its own events. Without a given cache, the sync point's
     * complete server cache at the empty path is used.
     */
    public final ArrayList collectEventsForTree(Operation operation, PathTree syncNode, Entry cache, ActionHolder2 holder) {
        SyncPoint syncPoint = (SyncPoint) syncNode.value;
        Entry serverCache;
        if (cache == null && syncPoint != null) {
            serverCache = syncPoint.getCompleteServerCache(ChildKey.EMPTY);
        } else {
            serverCache = cache;
        }

        ArrayList events = new ArrayList<>();
        syncNode.children.traverse(new EventCollector(this, serverCache, holder, operation, events));

        if (syncPoint != null) {
            events.addAll(syncPoint.applyOperation(operation, holder, serverCache));
        }

        return events;
    }

    /**
     * Recurses one segment at a time; e.g. for path a/b the root visits child a with the operation
     * narrowed to b, the cache's child a and a holder path extended by a. A child is skipped when
     * it has no node or operationForChild returns null. This node's sync point then applies the
     * full operation with its own-level cache.
     */
    public final ArrayList collectEvents(Operation operation, PathTree syncNode, Entry cache, ActionHolder2 holder) {
        ChildKey path = (ChildKey) operation.path;
        if (path.isEmpty()) {
            return this.collectEventsForTree(operation, syncNode, cache, holder);
        } else {
            SyncPoint syncPoint = (SyncPoint) syncNode.value;
            if (cache == null && syncPoint != null) {
                cache = syncPoint.getCompleteServerCache(ChildKey.EMPTY);
            }

            ArrayList events = new ArrayList<>();
            Codec front = path.getFront();
            Operation childOperation = operation.operationForChild(front);
            PathTree childNode = syncNode.children.get(front);
            if (childNode != null && childOperation != null) {
                Entry childCache = null;
                if (cache != null) {
                    childCache = cache.getChild(front);
                }

                ActionHolder2 childHolder = new ActionHolder2((byte) 27, ((ChildKey) holder.primary).child(front), (WriteTree) holder.secondary, false);
                events.addAll(this.collectEvents(childOperation, childNode, childCache, childHolder));
            }

            if (syncPoint != null) {
                events.addAll(syncPoint.applyOperation(operation, holder, cache));
            }

            return events;
        }
    }

    public final ArrayList applyOperation(Operation operation) {
        PathTree root = this.root;
        ChildKey emptyPath = ChildKey.EMPTY;
        // Starts at the root with no cache and an empty-path holder over the shared write tree.
        return this.collectEvents(operation, root, null, new ActionHolder2((byte) 27, emptyPath, this.writeTree, false));
    }

    public final List calcCompleteEventsCache(ChildKey childKey, Entry entry) {
        CompleteCacheTask task = new CompleteCacheTask((byte) 0, entry, this, childKey);
        return (List) this.taskRunner.runTask(task);
    }

    public final ArrayList calcCompleteEvents(QuerySpec spec, Operation operation) {
        ChildKey path = spec.path;
        ActionHolder2 holder = new ActionHolder2((byte) 27, path, this.writeTree, false);
        // Applies the operation directly to the sync point stored at the spec's path, with no
        // server cache.
        return ((SyncPoint) this.root.get(path)).applyOperation(operation, holder, null);
    }

    public final List applyUserOverwrite(ChildKey childKey, Entry entry1, Entry entry2, long writeId, boolean visible) {
        UserOverwriteTask task = new UserOverwriteTask(this, visible, childKey, entry1, writeId, entry2, (byte) 0);
        Callback2 taskRunner = this.taskRunner;
        return (List) taskRunner.runTask(task);
    }

    /**
     * E.g. for a/b/c: pass 1 checks node a for cache b/c, pass 2 checks a/b for c, and pass 3
     * checks a/b/c for the empty path, stopping early at the first cache found. The first pass
     * already steps below the root, so the root's own sync point is not consulted. The write tree
     * then builds the result from that cache, or from null when none was found.
     */
    public final Entry calcCompleteEventCacheForPath(ChildKey childKey, ArrayList arrayList) {
        PathTree syncNode = this.root;
        ChildKey currentPath = ChildKey.EMPTY;
        Entry serverCache = null;
        ChildKey remaining = childKey;

        // Walk down the path until a sync point provides a server cache
        do {
            Codec front = remaining.getFront();
            remaining = remaining.popFront();
            currentPath = currentPath.child(front);
            ChildKey relativePath = ChildKey.getRelative(currentPath, childKey);
            if (front != null) {
                syncNode = syncNode.getChild(front);
            } else {
                syncNode = PathTree.EMPTY;
            }

            SyncPoint syncPoint = (SyncPoint) syncNode.value;
            if (syncPoint != null) {
                serverCache = syncPoint.getCompleteServerCache(relativePath);
            }
        } while (!remaining.isEmpty() && serverCache == null);

        return this.writeTree.calcCompleteEventCache(childKey, serverCache, arrayList, true);
    }

    public final List listenComplete(QuerySpec spec, UpdateData update, CompletionCallback callback) {
        ListenCompleteTask task = new ListenCompleteTask(this, spec, update, callback, (byte) 1);
        return (List) this.taskRunner.runTask(task);
    }

    /**
     * Returns null when the spec has no entry in tagMap.
     */
    public final SyncPointHandle getSyncPoint(QuerySpec spec) {
        return (SyncPointHandle) this.tagMap.get(spec);
    }
}
