package unnamed;

import java.util.ArrayList;

/** One row of the challenge word game: the letter cells of a guess, or a row of keyboard keys. */
public final class WordRow {
    public final ArrayList cells;

    public WordRow(ArrayList cells) {
        this.cells = cells;
    }
}
