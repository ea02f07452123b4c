/*
 * Holds a set of pending writes as a PathTree of Entry values keyed by ChildKey paths, and replays
 * or inspects them without changing root in place. addPath, childCompoundWrite and fromMap build
 * new CompoundWrite instances. A write nested under an existing write is merged into that write's
 * value instead of getting its own tree node. applyTo walks the tree onto a node and applies the
 * priority child last. toMap flattens the tree by folding it into a map, and equality, hashing and
 * printing all use that map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class CompoundWrite implements Iterable<Map.Entry<ChildKey, Entry>> {
    public static final CompoundWrite EMPTY = new CompoundWrite(new PathTree(null));
    public final PathTree<Entry> root;

    public CompoundWrite(PathTree<Entry> tree) {
        this.root = tree;
    }

    /**
     * A value stored at this tree node replaces the whole child at path and ends the descent.
     * Otherwise each child subtree is applied at path plus its key, and the updated node is passed
     * on to the next child.
     */
    public static Entry applyToTree(ChildKey path, PathTree<Entry> pathTree, Entry currentNode) {
        Entry leaf = pathTree.value;
        if (leaf != null) {
            return currentNode.updateChild(path, leaf);
        }
        Entry priority = null;
        Iterator it = pathTree.children.iterator();
        while (it.hasNext()) {
            Map.Entry<Codec, PathTree<Entry>> next = (Map.Entry) it.next();
            PathTree<Entry> tree = next.getValue();
            Codec childKey = next.getKey();
            if (childKey.equals(Codec.PRIORITY_KEY)) {
                // the value under this key is applied after all other children
                priority = tree.value;
            } else {
                currentNode = applyToTree(path.child(childKey), tree, currentNode);
            }
        }
        // The priority is written after all its siblings, and only if the child at path ended up
        // non-empty, so a lone priority never lands on an empty location.
        if (!currentNode.getChild(path).isEmpty() && priority != null) {
            return currentNode.updateChild(path.child(Codec.PRIORITY_KEY), priority);
        }
        return currentNode;
    }

    public static CompoundWrite fromMap(AbstractMap<ChildKey, Entry> map) {
        PathTree tree = PathTree.EMPTY;
        for (Map.Entry<ChildKey, Entry> entry : map.entrySet()) {
            tree = tree.setTree(entry.getKey(), new PathTree<>(entry.getValue()));
        }
        return new CompoundWrite(tree);
    }

    public CompoundWrite addPath(ChildKey path, Entry childNode) {
        if (path.isEmpty()) {
            return new CompoundWrite(new PathTree(childNode));
        }

        ClickAction lKey = TreeConstants.PATH_MATCHER;
        PathTree<Entry> treeNode = root;
        // path2 is the path of a stored write that path lies at or under. For a write at /a,
        // adding /a/b/c updates that write's value at the relative path b/c.
        ChildKey path2 = treeNode.findMatchingPath(path, lKey);
        if (path2 != null) {
            ChildKey relativePath = ChildKey.getRelative(path2, path);
            Entry priority = treeNode.get(path2);
            Codec lastKey = relativePath.back();
            // A priority write whose parent is empty inside the covering value is dropped, and
            // this is returned unchanged.
            if (lastKey != null && lastKey.equals(Codec.PRIORITY_KEY) && priority.getChild(relativePath.getParent()).isEmpty()) {
                return this;
            }
            return new CompoundWrite(treeNode.set(path2, priority.updateChild(relativePath, childNode)));
        }
        return new CompoundWrite(treeNode.setTree(path, new PathTree<>(childNode)));
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other != null && other.getClass() == CompoundWrite.class) {
            return ((CompoundWrite) other).toMap().equals(toMap());
        }
        return false;
    }

    public CompoundWrite mergeWith(ChildKey source, CompoundWrite compoundWrite) {
        PathTree<Entry> tree = compoundWrite.root;
        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(source, (byte) 18);
        // The fold starts from this, and its result is cast back, so the dispatcher must yield a
        // CompoundWrite at each step.
        return (CompoundWrite) tree.fold(ChildKey.EMPTY, actionDispatcher2, this);
    }

    public int hashCode() {
        return toMap().hashCode();
    }

    public Entry applyTo(Entry rangeValue) {
        return applyToTree(ChildKey.EMPTY, root, rangeValue);
    }

    @Override
    public Iterator<Map.Entry<ChildKey, Entry>> iterator() {
        return root.iterator();
    }

    public CompoundWrite childCompoundWrite(ChildKey fieldSource) {
        if (fieldSource.isEmpty()) {
            return this;
        }
        // A covering write turns into a single root-level write of its child value. Otherwise the
        // result is the subtree of writes below fieldSource.
        Entry valueAtPath = getValueAtPath(fieldSource);
        if (valueAtPath != null) {
            return new CompoundWrite(new PathTree(valueAtPath));
        }
        return new CompoundWrite(root.subtree(fieldSource));
    }

    public String toString() {
        return "CompoundWrite{" + toMap().toString() + "}";
    }

    public Entry getValueAtPath(ChildKey path) {
        ClickAction lKey = TreeConstants.PATH_MATCHER;
        PathTree<Entry> treeNode = root;
        ChildKey path2 = treeNode.findMatchingPath(path, lKey);
        if (path2 != null) {
            // The result is null when no stored write lies at or above path.
            return treeNode.get(path2).getChild(ChildKey.getRelative(path2, path));
        }
        return null;
    }

    public HashMap<ChildKey, Entry> toMap() {
        HashMap hashMap = new HashMap();
        PathValueCollector settingsSnapshot = new PathValueCollector(hashMap);
        PathTree<Entry> treeNode = root;
        treeNode.fold(ChildKey.EMPTY, settingsSnapshot, null);
        return hashMap;
    }

    // The writes as a restored merge sends them: each path ("/a/b") to its value in export format.
    public HashMap<String, Object> toValueMap() {
        HashMap<String, Object> values = new HashMap<>();
        for (Map.Entry<ChildKey, Entry> write : toMap().entrySet()) {
            values.put(write.getKey().toString(), write.getValue().getValue(true));
        }
        return values;
    }
}
