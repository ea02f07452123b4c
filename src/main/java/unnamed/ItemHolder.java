package unnamed;

import java.util.ArrayList;

/**
 * Pairs a ViewSnapshot owner with a raw, mutable list of items.
 */
public final class ItemHolder {

    public ViewSnapshot owner;
    // Told when the holder's sound has ended; cleared then (DismissListener's resetState).
    public Object callback;
    public final ArrayList items = new ArrayList();
}
