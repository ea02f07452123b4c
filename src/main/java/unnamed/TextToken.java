/*
 * Immutable token holding a symbol and its start and end positions. The int symbol is narrowed to
 * a char.
 */
package unnamed;

public final class TextToken {
    public final int end;
    public final int start;
    public final char symbol;

    public TextToken(int symbol, int start, int end) {
        this.symbol = (char) symbol;
        this.start = start;
        this.end = end;
    }
}
