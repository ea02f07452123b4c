/*
 * Merges a new tree into a snapshot tree only for paths between an exclusive start key and an
 * inclusive end key. mergeRanges compares the path against each bound and takes the new value or
 * keeps the old one whole where it can. Otherwise it recurses over the children of both trees and
 * rebuilds only the branches that change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class RangeMerge {

    public final ChildKey optExclusiveStart;

    public final ChildKey optInclusiveEnd;

    public final Entry snap;

    public RangeMerge(RangeMergeSpec rangeMergeSpec) {
        this.optExclusiveStart = rangeMergeSpec.optExclusiveStart != null ? new ChildKey(rangeMergeSpec.optExclusiveStart) : null;
        this.optInclusiveEnd = rangeMergeSpec.optInclusiveEnd != null ? new ChildKey(rangeMergeSpec.optInclusiveEnd) : null;
        this.snap = Entries.fromValue(rangeMergeSpec.snap, Charset2.EMPTY);
    }

    public final Entry mergeRanges(final ChildKey path, final Entry snap, final Entry merge) {
        ChildKey optExclusiveStart = this.optExclusiveStart;
        // A missing bound is open: a null start counts as 1 and a null end as -1, so with both
        // null any path takes the merge value.
        int startComparison = optExclusiveStart == null ? 1 : path.compareTo(optExclusiveStart);
        ChildKey optInclusiveEnd = this.optInclusiveEnd;
        int endComparison = optInclusiveEnd == null ? -1 : path.compareTo(optInclusiveEnd);
        boolean optExclusiveStart1 = optExclusiveStart != null && path.contains(optExclusiveStart);
        boolean optInclusiveEnd1 = optInclusiveEnd != null && path.contains(optInclusiveEnd);
        if (startComparison > 0 && endComparison < 0 && !optInclusiveEnd1) {
            return merge;
        }
        if (startComparison > 0 && optInclusiveEnd1 && merge.isLeaf()) {
            return merge;
        }
        // A path equal to the end bound keeps the snapshot's children but drops a leaf value,
        // returning EMPTY.
        if (startComparison > 0 && endComparison == 0) {
            if (snap.isLeaf()) {
                return Charset2.EMPTY;
            } else {
                return snap;
            }
        }
        // When the path contains neither bound, the snapshot subtree is returned untouched.
        if (!optExclusiveStart1 && !optInclusiveEnd1) {
            return snap;
        }
        HashSet<Codec> hashSet = new HashSet<Codec>();
        Iterator<ResponseEntry> it = snap.iterator();
        while (it.hasNext()) {
            ResponseEntry next = it.next();
            hashSet.add(next.key);
        }
        Iterator<ResponseEntry> it2 = merge.iterator();
        while (it2.hasNext()) {
            ResponseEntry next2 = it2.next();
            hashSet.add(next2.key);
        }
        // The extra capacity leaves room for the priority key, which joins the keys when either
        // tree has a non-empty priority.
        ArrayList arrayList = new ArrayList(hashSet.size() + 1);
        arrayList.addAll(hashSet);
        if (!merge.getPriority().isEmpty() || !snap.getPriority().isEmpty()) {
            arrayList.add(Codec.PRIORITY_KEY);
        }
        // Merge each child recursively and replace only the children that changed
        Entry result = snap;
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Codec key = (Codec) it3.next();
            Entry existingChild = snap.getChild(key);
            ChildKey childPath = path.child(key);
            Entry left = snap.getChild(key);
            Entry right = merge.getChild(key);
            Entry mergedChild = mergeRanges(childPath, left, right);
            // This is a reference comparison: children returned unchanged skip updateChild, so an
            // untouched subtree returns the original snap object.
            if (mergedChild != existingChild) {
                result = result.updateChild(key, mergedChild);
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        return "RangeMerge{optExclusiveStart=" + this.optExclusiveStart + ", optInclusiveEnd=" + this.optInclusiveEnd + ", snap=" + this.snap + "}";
    }
}
