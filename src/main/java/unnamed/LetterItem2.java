package unnamed;

import java.io.Serializable;

/** A letter tile of the find-the-letter game: the letter's media id and its text. */
public final class LetterItem2 implements Serializable {
    public final int id;
    public final String text;

    public LetterItem2(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
