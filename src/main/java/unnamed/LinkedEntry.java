/*
 * Node of a circular doubly linked list, keyed by PoolKey, initially linked to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
    public final PoolKey key;
    public LinkedEntry prev = this;
    public LinkedEntry next = this;
    public ArrayList values;

    public LinkedEntry(final PoolKey key) {
        this.key = key;
    }
}
