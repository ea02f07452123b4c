package unnamed;

/**
 * A learning card's item as the card screens' long press reads it: the id of its word or phoneme.
 */
public final class WordCard {
    public final int id;

    public WordCard(int id) {
        this.id = id;
    }
}
