/*
 * Walks the elements of many iterators in turn: current is drained first, then outer supplies the
 * next inner iterator, and stack keeps outer iterators still pending. A nested FlatteningIterator
 * coming from outer is unpacked into this one's fields, so nesting never deepens the call chain.
 * last holds the source of the latest element for remove.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Objects;

public final class FlatteningIterator implements Iterator {
    public ArrayDeque<Iterator> stack;
    public Iterator current;
    public Iterator last;

    public Iterator outer;

    public final boolean hasNext() {
        while (true) {
            Iterator curr = this.current;
            // current must be set before the first hasNext or next call.
            Objects.requireNonNull(curr);
            if (curr.hasNext())
                return true;

            // Find the next outer iterator that still has elements
            while (true) {

                if (outer != null && outer.hasNext()) {
                    outer = outer;
                    break;
                }

                if (stack == null || stack.isEmpty()) {
                    outer = null;
                    break;
                }

                outer = stack.removeFirst();
            }


            if (outer == null) return false;

            // Each element of outer must itself be an Iterator, or this cast fails.
            current = (Iterator) outer.next();

            // Take over the pending iterators of a nested flattening iterator
            if (current instanceof FlatteningIterator fit) {
                current = fit.current;
                ((stack == null) ? (stack = new ArrayDeque<Iterator>()) : stack).addFirst(outer);

                // Pending entries move over back to front so they keep their order ahead of our
                // own outer, e.g. a nested stack [a, b] becomes [a, b, outer, ...].
                if (fit.stack != null) {
                    while (!fit.stack.isEmpty()) {
                        stack.addFirst(fit.stack.removeLast());
                    }
                }
                outer = fit.outer;
            }
        }
    }

    public final Object next() {
        if (hasNext()) {
            return (last = current).next();
        }
        ErrorLogger.noSuchElement();
        return null;
    }

    public final void remove() {
        // remove is allowed once per next; clearing last below blocks a second call.
        if (last == null) {
            ExceptionHelper.throwIllegalState("no calls to next() since the last call to remove()");
            return;
        }
        last.remove();
        last = null;
    }
}
