package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Keeps a game's wrong answer choices across the recreation of its fragment. */
public final class WrongWordsList implements Serializable {
    public final ArrayList words;
    public final ArrayList items;

    public WrongWordsList(ArrayList words) {
        this.words = words;
        this.items = words;
    }
}
