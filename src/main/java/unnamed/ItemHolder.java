package unnamed;

import java.util.ArrayList;

/**
 * Pairs a ViewSnapshot owner with a raw, mutable list of items.
 */
public final class ItemHolder {

    public ViewSnapshot owner;
    public final ArrayList items = new ArrayList();
}
