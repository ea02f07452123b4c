package unnamed;

/**
 * One letter card of the alphabet games: the letter's id (for its sound), the character shown,
 * its text (the letter as written, or a longer spelling) and its type ("vowel", "consonant",
 * "vowelcons", ...). A card without a character shows its number instead.
 */
public final class AlphabetEntry implements java.io.Serializable {
    public final int id;
    public final char letter;
    public final String text;
    public final String type;
    public int number;
    // the names the upper/lower game reads the letter and its id by
    public final char character;
    public final int letterId;

    public AlphabetEntry(int id, char letter, String text, String type) {
        this.id = id;
        this.letter = letter;
        this.text = text;
        this.type = type;
        this.number = id;
        this.character = letter;
        this.letterId = id;
    }
}
