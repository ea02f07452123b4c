package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Owner owner;
    /**
     * A new entry links to itself both ways, forming a one-element ring.
     */
    public LinkedEntry previous = this;
    public LinkedEntry next = this;
    public ArrayList items;

    public LinkedEntry(final Owner owner) {
        this.owner = owner;
    }
}
