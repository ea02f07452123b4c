// Stand-in for the Aztec encoder's token: one step of the encoding, linked to the one before it; EMPTY starts
// every chain.
package unnamed;

public abstract class EncodingToken {
    public static final EncodingToken EMPTY = new FixedBitsWriter(null, 0, 0);

    public final EncodingToken previous;

    public EncodingToken(EncodingToken previous) {
        this.previous = previous;
    }

    public abstract void appendTo(BitStream bits, byte[] text);
}
