package unnamed;

public final class LetterItem implements java.io.Serializable {
    public final int index;
    public final String letter;
    /**
     * Only the selection flag can change; index and letter stay fixed.
     */
    public boolean selected = false;

    // The games read index as letterId or id and letter as text. A new tile is available until used;
    // checked and matched are set as the player answers.
    public final int letterId, id;
    public final String text;
    public boolean available = true;
    public boolean checked;
    public boolean matched;
    /** Shown as a blank to fill in, until the letter is written. */
    public boolean isBlank;

    public LetterItem(int index, String letter) {
        this.index = index;
        this.letter = letter;
        this.letterId = this.id = index;
        this.text = letter;
    }

    /** open marks a tile still to be used: available, and blank in the word being written. */
    public LetterItem(int index, String letter, boolean open) {
        this(index, letter);
        this.available = open;
        this.isBlank = open;
    }
}
