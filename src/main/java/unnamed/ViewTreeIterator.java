/*
 * An iterator with two modes chosen by the constructor. Mode 0 walks a MapSource's sequence and
 * passes each element through its transformer. Mode 1 walks a view hierarchy depth-first in
 * pre-order. Whenever a returned view is a non-empty ViewGroup, the current iterator is saved on a
 * stack and replaced by one over that group, to be resumed later. Both modes are read-only, so
 * remove always throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTreeIterator implements Iterator, ImmutableMap2 {
    public final byte mode;
    public final Object source;
    public Iterator current;

    public ViewTreeIterator(MapSource source) {
        this.mode = (byte) 0;
        this.source = source;
        this.current = source.sequence.iterator();
    }

    public ViewTreeIterator(ViewGroupSource source) {
        this.mode = (byte) 1;
        ArrayList stack = new ArrayList();
        this.source = stack;
        // The ViewGroupSource passed in is the starting iterator, and the stack of saved parent
        // iterators starts empty.
        this.current = source;
    }

    /**
     * Both modes just ask the current iterator. In mode 1 this is accurate because next has
     * already popped any finished iterators.
     */
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    public final Object next() {
        byte mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return ((MapSource) source).transformer.invoke(this.current.next());
            default:
                Object next = this.current.next();
                ArrayList stack = (ArrayList) source;
                View view = (View) next;
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator iterator;
                if (group != null) {
                    iterator = new ViewGroupSource(group, (byte) 3);
                } else {
                    iterator = null;
                }
                // Descend into a non-empty group, otherwise resume the nearest unfinished parent.
                if (iterator == null || !iterator.hasNext()) {
                    // Finished iterators are popped until one has more elements or the stack is
                    // empty. For example, after the last leaf of a nested group, the group's
                    // finished iterator and its parent's, if also finished, are both discarded.
                    while (true) {
                        if (this.current.hasNext()) {
                            break;
                        } else if (stack.isEmpty()) {
                            break;
                        } else {
                            this.current = (Iterator) CollectionUtils3.last(stack);
                            ListMutator.removeLast(stack);
                        }
                    }
                } else {
                    // The parent iterator is pushed before switching, so its remaining siblings
                    // are returned after this group's whole subtree.
                    stack.add(this.current);
                    this.current = iterator;
                }
                return next;
        }
    }

    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
