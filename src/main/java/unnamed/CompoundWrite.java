package unnamed;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An immutable set of node values keyed by path. Every change returns a new instance, or this when
 * nothing changes.
 */
public final class CompoundWrite implements Iterable<Map.Entry<FieldSource, RangeValue>> {
    public static final CompoundWrite EMPTY = new CompoundWrite(new PathTree(null));
    public final PathTree<RangeValue> root;

    public CompoundWrite(PathTree<RangeValue> tree) {
        this.root = tree;
    }

    /**
     * A value stored at this tree node replaces the whole node at path, and its children are
     * ignored. Otherwise children are applied one by one, and the priority value is applied last.
     * Priority is written only if the resulting node at path is not empty.
     */
    public static RangeValue applyToTree(FieldSource path, PathTree<RangeValue> pathTree, RangeValue currentNode) {
        RangeValue leaf = pathTree.value;
        if (leaf != null) {
            return currentNode.updateChild(path, leaf);
        }
        RangeValue priority = null;
        Iterator it = pathTree.children.iterator();
        while (it.hasNext()) {
            Map.Entry<NameKey, PathTree<RangeValue>> next = (Map.Entry) it.next();
            PathTree<RangeValue> tree = next.getValue();
            NameKey childKey = next.getKey();
            if (childKey.equals(NameKey.PRIORITY_KEY)) {
                // the value under this key is applied after all other children
                priority = tree.value;
            } else {
                currentNode = applyToTree(path.child(childKey), tree, currentNode);
            }
        }
        if (!currentNode.getChild(path).isEmpty() && priority != null) {
            return currentNode.updateChild(path.child(NameKey.PRIORITY_KEY), priority);
        }
        return currentNode;
    }

    public static CompoundWrite fromMap(AbstractMap<FieldSource, RangeValue> map) {
        PathTree tree = PathTree.EMPTY;
        for (Map.Entry<FieldSource, RangeValue> entry : map.entrySet()) {
            tree = tree.setTree(entry.getKey(), new PathTree<>(entry.getValue()));
        }
        return new CompoundWrite(tree);
    }

    /**
     * An empty path replaces the whole write. If a stored value already covers the path, the new
     * node is merged into it. A priority written under an empty covered node is dropped.
     */
    public CompoundWrite addPath(FieldSource path, RangeValue childNode) {
        if (path.isEmpty()) {
            return new CompoundWrite(new PathTree(childNode));
        }

        ClickAction lKey = TreeConstants.PATH_MATCHER;
        PathTree<RangeValue> treeNode = root;
        FieldSource path2 = treeNode.findMatchingPath(path, lKey);
        if (path2 != null) {
            FieldSource relativePath = FieldSource.relative(path2, path);
            RangeValue priority = treeNode.get(path2);
            NameKey lastKey = relativePath.lastKey();
            if (lastKey != null && lastKey.equals(NameKey.PRIORITY_KEY) && priority.getChild(relativePath.parent()).isEmpty()) {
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
        // Only exact CompoundWrite instances compare equal, and they are compared through their
        // flattened maps. This keeps equals consistent with hashCode.
        if (other != null && other.getClass() == CompoundWrite.class) {
            return ((CompoundWrite) other).toMap().equals(toMap());
        }
        return false;
    }

    public CompoundWrite mergeWith(FieldSource source, CompoundWrite compoundWrite) {
        PathTree<RangeValue> tree = compoundWrite.root;
        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(source, (byte) 18);
        return (CompoundWrite) tree.fold(FieldSource.ROOT, actionDispatcher2, this);
    }

    public int hashCode() {
        return toMap().hashCode();
    }

    public RangeValue applyTo(RangeValue rangeValue) {
        return applyToTree(FieldSource.ROOT, root, rangeValue);
    }

    @Override
    public Iterator<Map.Entry<FieldSource, RangeValue>> iterator() {
        return root.iterator();
    }

    /**
     * When a stored value covers the path, the child write is that value's child as a single root
     * value. Otherwise it is the subtree under the path.
     */
    public CompoundWrite childCompoundWrite(FieldSource fieldSource) {
        if (fieldSource.isEmpty()) {
            return this;
        }
        RangeValue valueAtPath = getValueAtPath(fieldSource);
        if (valueAtPath != null) {
            return new CompoundWrite(new PathTree(valueAtPath));
        }
        return new CompoundWrite(root.subtree(fieldSource));
    }

    public String toString() {
        return "CompoundWrite{" + toMap().toString() + "}";
    }

    /**
     * Returns null when no stored path covers the given one. Otherwise returns the child of the
     * covering value at the remaining relative path.
     */
    public RangeValue getValueAtPath(FieldSource path) {
        ClickAction lKey = TreeConstants.PATH_MATCHER;
        PathTree<RangeValue> treeNode = root;
        FieldSource path2 = treeNode.findMatchingPath(path, lKey);
        if (path2 != null) {
            return treeNode.get(path2).getChild(FieldSource.relative(path2, path));
        }
        return null;
    }

    /**
     * Flattens the tree into a map from each stored path to its value.
     */
    public HashMap<FieldSource, RangeValue> toMap() {
        HashMap hashMap = new HashMap();
        SettingsSnapshot settingsSnapshot = new SettingsSnapshot(hashMap);
        PathTree<RangeValue> treeNode = root;
        treeNode.fold(FieldSource.ROOT, settingsSnapshot, null);
        return hashMap;
    }
}
