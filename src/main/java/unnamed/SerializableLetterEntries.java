package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Keeps the letter cards of the upper/lower case game across the recreation of its fragment. */
public final class SerializableLetterEntries implements Serializable {
    public final ArrayList<AlphabetEntry> items;

    public SerializableLetterEntries(ArrayList<AlphabetEntry> items) {
        this.items = items;
    }
}
