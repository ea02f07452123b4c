package unnamed;

import java.io.Serializable;

/** A letter button of the write-the-first-letter game: the letter and the media id of its word. */
public final class LetterOption implements Serializable {
    public final char letter;
    public final int code;

    public LetterOption(char letter, int code) {
        this.letter = letter;
        this.code = code;
    }
}
