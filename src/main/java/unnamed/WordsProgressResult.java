package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Word progress handed to a review screen in its arguments ("resultWP"): the level groups for the
 * level screen, the time entries for the time screen.
 */
public final class WordsProgressResult implements Serializable {
    public ArrayList levels;
    public ArrayList items;
}
