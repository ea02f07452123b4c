/*
 * Holds a table of MultiRoleHolder-to-value pairs, plus an unmodifiable address list and a
 * Resolver. Each table row is a two-element Object array. put either replaces the row whose key is
 * the same instance or appends a row by copying into an array one longer.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddressTable
{
    public static final Object[][] EMPTY_TABLE;
    public Object[][] table;
    public List addresses;
    public Resolver config;
    
    public final void put(final MultiRoleHolder multiRoleHolder, final Object o) {
        int n = -1;
        // Keys match by reference identity, not equals, so two equal but distinct holders get
        // separate rows.
        for (int i = 0; i < this.table.length; ++i) {
            if (multiRoleHolder == this.table[i][0]) {
                n = i;
                break;
            }
        }
        Object[][] table = this.table;
        if (n == -1) {
            table = (Object[][]) Array.newInstance(Object.class, table.length + 1, 2);
            System.arraycopy(this.table, 0, table, 0, this.table.length);
            this.table = table;
            n = this.table.length - 1;
        }
        table[n] = new Object[] { multiRoleHolder, o };
    }
    
    public final void setAddresses(final List list) {
        Preconditions4.checkArgument("addrs is empty", !list.isEmpty());
        this.addresses = Collections.unmodifiableList((List<?>)new ArrayList<Object>(list));
    }
    
    static {
        EMPTY_TABLE = (Object[][]) Array.newInstance(Object.class, 0, 2);
    }
}
