/*
 * A read-only list with two modes chosen by the constructor. Over a regex match result, it exposes
 * every group as a string. Over a list, it presents the elements in reversed order and uses
 * reversed iterators. Each method switches on kind and falls back to the base implementation for
 * the other mode.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupList extends ListBase {
    // 0: groups of a regex match, 1: reversed view of a list
    public final byte kind;
    public final Object source;

    public MatchGroupList(MatcherResult matcherResult) {
        super(0);
        this.kind = 0;
        this.source = matcherResult;
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new ReversedListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    public MatchGroupList(List list) {
        super(0);
        this.kind = 1;
        this.source = list;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return false;
                }
                // In match mode the list holds only strings, so any non-string is reported absent
                // without a search; indexOf and lastIndexOf return -1 the same way.
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two groups gives a size of 3.
                return ((MatcherResult) this.source).matcher.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                String group = ((MatcherResult) this.source).matcher.group(i);
                // A group that did not take part in the match comes back null from the matcher and
                // is shown as "". For example, "(a)(b)?" on "a" gives ["a", "a", ""].
                return group == null ? "" : group;
            default:
                // The requested index is translated through CollectionUtils3.reverseElementIndex
                // against this view before the source is read.
                return ((List) this.source).get(CollectionUtils3.reverseElementIndex(i, this));
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 1:
                // In reversed mode every iterator is a ReversedListIterator, and plain iteration
                // starts at index 0.
                return new ReversedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new ReversedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }
}
