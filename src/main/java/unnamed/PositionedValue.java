/*
 * Pairs a position, passed to ItemTouchCallback, with a ByteReader.
 */
package unnamed;

public final class PositionedValue extends ItemTouchCallback {
    public final ByteReader value;

    public PositionedValue(int position, ByteReader byteReader) {
        super(position);
        this.value = byteReader;
    }
}
