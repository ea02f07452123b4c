package unnamed;

import java.io.Serializable;

/** A fully learned alphabet offered for review, with the number of its letters. */
public final class AlphabetItem implements Serializable {
    public int topicId;
    public int itemCount;
    public String title;
    public String description;
    public boolean selected;
}
