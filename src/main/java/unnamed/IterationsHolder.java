package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps a list of alphabet game rounds (or letters to learn) in a saved instance state. The list
 * is stored as given; alphabetList and list are the same list.
 */
public final class IterationsHolder implements Serializable {
    public final ArrayList alphabetList;
    public final ArrayList list;

    public IterationsHolder(ArrayList list) {
        this.alphabetList = list;
        this.list = list;
    }
}
