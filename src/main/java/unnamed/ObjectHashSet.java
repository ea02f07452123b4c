/*
 * Open-addressing hash set of non-null objects in a power-of-two table: a key's home slot comes
 * from multiplying its hashCode, folding the high half into the low half and masking, and
 * collisions probe forward one slot at a time with wrap-around. add skips equal keys and doubles
 * the table at threshold; removeAt shifts later run members back so no probe run is broken by a
 * gap. The two mode branches carry out the same steps. Callers must set table, mask and threshold
 * before the first add.
 */
package unnamed;

public final class ObjectHashSet {

    public Object[] table;
    /**
     * Must equal table.length - 1; add resets it whenever it doubles the table.
     */
    public int mask;
    public int size;
    /**
     * Growth sets this to three quarters of the new length, which keeps empty slots so every probe
     * loop ends.
     */
    public int threshold;
    public final byte mode;

    public ObjectHashSet(byte mode) {
        this.mode = mode;
    }

    /**
     * pos must hold an element; array and tableMask are passed in rather than read from the
     * fields.
     */
    public final void removeAt(int pos, int tableMask, Object[] array) {
        switch (mode) {
            case 0:
                size--;
                while (true) {
                    int lastPos = pos;

                    // Scans forward from the hole; an empty slot ends the run, so the hole is
                    // cleared and removal is done.
                    for (pos += 1; ; pos++) {
                        pos &= tableMask;
                        Object stored = array[pos];
                        if (stored == null) {
                            array[lastPos] = null;
                            return;
                        }

                        int hash = stored.hashCode() * -1640531527;
                        int slot = (hash ^ hash >>> 16) & tableMask;
                        // An entry may fill the hole only if its home slot is not cyclically
                        // inside (hole, pos]: with 8 slots, hole 2 and an entry at 4, home 3 stays
                        // and home 1 moves; wrapped, hole 6 and pos 1, home 5 moves and home 7
                        // stays.
                        if (lastPos <= pos) {
                            if (lastPos >= slot || slot > pos) {
                                array[lastPos] = stored;
                                // The moved entry's old slot becomes the new hole, and the outer
                                // loop rescans from it.
                                break;
                            }
                        } else if (lastPos >= slot && slot > pos) {
                            array[lastPos] = stored;
                            break;
                        }
                    }
                }
            default:
                size--;

                int hole = pos;
                while (true) {
                    int next = (hole + 1) & tableMask;

                    while (true) {
                        Object stored = array[next];

                        if (stored == null) {
                            array[hole] = null;
                            return;
                        }

                        int hash = stored.hashCode() * -1640531527;
                        int slot = (hash ^ hash >>> 16) & tableMask;
                        if (hole <= next ? hole >= slot || slot > next : hole >= slot && slot > next) {
                            array[hole] = stored;
                            break;
                        }
                        next = (next + 1) & tableMask;
                    }

                    // The moved entry leaves a new hole behind
                    hole = next;
                }
        }
    }

    /**
     * A null key throws at hashCode.
     */
    public final void add(Object key) {
        switch (mode) {
            case 0:
                Object[] array = table;
                final int tableMask = mask;
                int hash = key.hashCode() * -1640531527;
                int slot = (hash ^ hash >>> 16) & tableMask;

                Object existing = array[slot];
                // Probes until an empty slot or an equal key; an equal key returns without
                // changing size.
                if (existing != null) {
                    if (!existing.equals(key)) {
                        do {
                            slot = ((slot + 1) & tableMask);
                            existing = array[slot];
                        } while (existing != null && !existing.equals(key));
                        if (existing != null) {
                            return;
                        }
                    } else {
                        return;
                    }
                }

                array[slot] = key;
                size++;

                // Doubling example: with 8 slots and threshold 6, the sixth distinct key yields 16
                // slots, mask 15, threshold 12.
                if (size >= threshold) {
                    array = table;
                    int arrayLen = array.length;
                    int newLen = arrayLen << 1;
                    mask = (newLen - 1);
                    threshold = ((int) (0.75F * newLen));
                    final Object[] newTable = new Object[newLen];

                    // Walks the old array from its end, skipping nulls, exactly size times.
                    for (int newSize = size; newSize != 0; newSize--) {
                        do {
                            --arrayLen;
                            existing = array[arrayLen];
                        } while (existing == null);

                        int rehash = existing.hashCode() * -1640531527;
                        slot = (rehash ^ rehash >>> 16) & mask;
                        if (newTable[slot] != null) {
                            do {
                                slot = (slot + 1) & mask;
                            } while (newTable[slot] != null);
                        }

                        newTable[slot] = array[arrayLen];
                    }

                    table = newTable;
                }
                break;
            default:
                Object[] arrayDef = table;
                final int tableMaskDef = mask;
                int hashDef = key.hashCode() * -1640531527;
                int slotDef = (hashDef ^ hashDef >>> 16) & tableMaskDef;

                Object existingDef = arrayDef[slotDef];
                if (existingDef != null) {
                    if (!existingDef.equals(key)) {
                        do {
                            slotDef = (slotDef + 1) & tableMaskDef;
                            existingDef = arrayDef[slotDef];
                        } while (existingDef != null && !existingDef.equals(key));
                        if (existingDef != null) {
                            return;
                        }
                    } else {
                        return;
                    }
                }

                arrayDef[slotDef] = key;
                size++;

                if (size >= threshold) {
                    arrayDef = table;
                    int arrayLen = arrayDef.length;
                    int newLen = arrayLen << 1;
                    mask = (newLen - 1);
                    threshold = ((int) (0.75F * newLen));
                    final Object[] newTable = new Object[newLen];

                    for (int newSize = size; newSize != 0; newSize--) {
                        do {
                            --arrayLen;
                            existingDef = arrayDef[arrayLen];
                        } while (existingDef == null);

                        int rehash = existingDef.hashCode() * -1640531527;
                        slotDef = (rehash ^ rehash >>> 16) & mask;
                        if (newTable[slotDef] != null) {
                            do {
                                slotDef = (slotDef + 1) & mask;
                            } while (newTable[slotDef] != null);
                        }

                        newTable[slotDef] = arrayDef[arrayLen];
                    }

                    table = newTable;
                }
                break;
        }

    }
}
