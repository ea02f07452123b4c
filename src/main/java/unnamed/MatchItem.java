package unnamed;

/** A card to add to the match-words board: its row (1 top, any other value bottom), slot id, text and whether it animates in. */
public final class MatchItem {
    public final byte side;
    public final int position;
    public final String text;
    public final boolean animate;

    public MatchItem(byte side, int position, String text, boolean animate) {
        this.side = side;
        this.position = position;
        this.text = text;
        this.animate = animate;
    }
}
