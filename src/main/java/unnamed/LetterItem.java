package unnamed;

public final class LetterItem {
    public final int index;
    public final String letter;
    /**
     * Only the selection flag can change; index and letter stay fixed.
     */
    public boolean selected = false;

    public LetterItem(int index, String letter) {
        this.index = index;
        this.letter = letter;
    }
}
