// Visits the children of a sync tree node: each child's events for the operation, gathered in
// order (Firebase Realtime Database's child visitor in SyncTree.applyOperationDescendantsHelper).
package unnamed;

import java.util.ArrayList;

public final class EventCollector {
    public final SyncTree tree;
    public final Entry serverCache;
    public final ActionHolder2 holder;
    public final Operation operation;
    public final ArrayList events;

    public EventCollector(SyncTree tree, Entry serverCache, ActionHolder2 holder, Operation operation, ArrayList events) {
        this.tree = tree;
        this.serverCache = serverCache;
        this.holder = holder;
        this.operation = operation;
        this.events = events;
    }

    public void visitEntry(Object key, Object value) {
        Codec childKey = (Codec) key;
        PathTree childNode = (PathTree) value;
        Entry childCache = serverCache != null ? serverCache.getChild(childKey) : null;
        ActionHolder2 childHolder = new ActionHolder2((byte) 27, ((ChildKey) holder.primary).child(childKey), (WriteTree) holder.secondary, false);
        Operation childOperation = operation.operationForChild(childKey);
        if (childOperation != null) {
            events.addAll(tree.collectEventsForTree(childOperation, childNode, childCache, childHolder));
        }
    }
}
