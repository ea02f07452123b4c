package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Keeps a list of words of the write-word game in a saved instance state; stored as given. */
public final class WordListHolder implements Serializable {
    public final ArrayList words;

    public WordListHolder(ArrayList words) {
        this.words = words;
    }
}
