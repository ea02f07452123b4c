package unnamed;

/** A card of a matching game: its image, where it comes from and goes to, and its state. */
public class Card {
    public int kind;
    public int imageId;
    public int sourceIndex;
    public int targetIndex = -1;
    public int status;
    public String title;

    public Card(int kind) {
        this.kind = kind;
    }
}
