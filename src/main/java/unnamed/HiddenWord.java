package unnamed;

import java.io.Serializable;

/** A word of the finished game that the hidden-words screen lists: its id, text and translation. */
public final class HiddenWord implements Serializable {
    public final int id;
    public final String text;
    public final String translation;

    public HiddenWord(int id, String text, String translation) {
        this.id = id;
        this.text = text;
        this.translation = translation;
    }
}
