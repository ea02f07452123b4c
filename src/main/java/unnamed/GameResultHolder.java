package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Keeps a lesson's game results across the recreation of its activity. */
public final class GameResultHolder implements Serializable {
    public final ArrayList array;
    public final ArrayList results;

    public GameResultHolder(ArrayList results) {
        this.array = results;
        this.results = results;
    }
}
