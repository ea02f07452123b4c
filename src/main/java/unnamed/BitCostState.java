/*
 * Tracks one candidate encoding path as an immutable state: the writer chain so far, the current
 * mode, the length of an open run of raw symbols and the total bit cost. Each append returns a new
 * state that wraps the old chain, so one state can branch into several successors, and canAfford
 * lets the cheaper of two be kept.
 */
package unnamed;

public final class BitCostState {
    public static final BitCostState INITIAL = new BitCostState(EncodingToken.EMPTY, 0, 0, 0);
    public final EncodingToken encoder;
    public final int mode;
    public final int symbolCount;
    public final int bitCost;

    public BitCostState(EncodingToken bitSink, int mode, int symbolCount, int bitCost) {
        this.encoder = bitSink;
        this.mode = mode;
        this.symbolCount = symbolCount;
        this.bitCost = bitCost;
    }

    public final BitCostState appendSymbol(int index) {
        EncodingToken bitSink = this.encoder;
        int mode = this.mode;
        int bitCost = this.bitCost;
        // Modes 4 and 2 latch to mode 0 before a symbol is added. Each LATCH_TABLE entry packs the
        // bit count into its upper 16 bits and the bits themselves into the lower 16.
        if (mode == 4 || mode == 2) {
            int[] latchRow = AztecEncodingTables.LATCH_TABLE[mode];
            mode = 0;
            int latch = latchRow[0];
            int latchBits = latch >> 16;
            bitSink = new FixedBitsWriter(bitSink, latch & 65535, latchBits);
            bitCost += latchBits;
        }
        int symbolCount = this.symbolCount;
        // The first symbol of a run and the 32nd cost 18 bits each, the 63rd costs 9 and every
        // other costs 8. Three symbols from an empty run add 18+8+8 = 34.
        int extraBits = (symbolCount == 0 || symbolCount == 31) ? 18 : symbolCount == 62 ? 9 : 8;
        BitCostState bitCostState = new BitCostState(bitSink, mode, symbolCount + 1, bitCost + extraBits);
        // the run is closed once it reaches 2078 symbols
        return bitCostState.symbolCount == 2078 ? bitCostState.insertCopy(index + 1) : bitCostState;
    }

    /**
     * The open run ends just before index, so it starts at index - symbolCount. After 2078
     * symbols, insertCopy(2078) starts the copy at 0. With no open run the same state is returned.
     */
    public final BitCostState insertCopy(int index) {
        int symbolCount = this.symbolCount;
        if (symbolCount == 0) {
            return this;
        }
        return new BitCostState(new CopyWriter(this.encoder, index - symbolCount, symbolCount), this.mode, 0, this.bitCost);
    }

    /**
     * True when this state costs no more than other after latching to other's mode. If other has
     * an open run and this one has none or a longer one, 10 more bits are added first.
     */
    public final boolean canAfford(BitCostState other) {
        int latchBits = AztecEncodingTables.LATCH_TABLE[this.mode][other.mode] >> 16;
        int cost = this.bitCost + latchBits;
        int otherCount = other.symbolCount;
        if (otherCount > 0) {
            int count = this.symbolCount;
            if (count == 0 || count > otherCount) {
                cost += 10;
            }
        }
        return cost <= other.bitCost;
    }

    public final BitCostState appendLiteralRun(int newMode, int value) {
        int bitCost = this.bitCost;
        EncodingToken bitSink = this.encoder;
        int mode = this.mode;
        if (newMode != mode) {
            int latch = AztecEncodingTables.LATCH_TABLE[mode][newMode];
            int latchBits = latch >> 16;
            bitSink = new FixedBitsWriter(bitSink, latch & 65535, latchBits);
            bitCost += latchBits;
        }
        // A value takes 4 bits in mode 2 and 5 bits in any other mode. The new state has no open
        // run.
        int valueBits = newMode == 2 ? 4 : 5;
        return new BitCostState(new FixedBitsWriter(bitSink, value, valueBits), newMode, 0, valueBits + bitCost);
    }

    public final BitCostState appendDistance(int targetMode, int value) {
        // The shift code is written at the width of the current mode and the value is always 5
        // bits. The mode does not change.
        int valueBits = this.mode == 2 ? 4 : 5;
        int shiftCode = AztecEncodingTables.SHIFT_TABLE[this.mode][targetMode];
        EncodingToken bitSink = this.encoder;
        return new BitCostState(new FixedBitsWriter(new FixedBitsWriter(bitSink, shiftCode, valueBits), value, 5), this.mode, 0, valueBits + 5 + this.bitCost);
    }

    @Override
    public final String toString() {
        Object[] args = {AztecEncodingTables.MODE_NAMES[this.mode], Integer.valueOf(this.bitCost), Integer.valueOf(this.symbolCount)};
        return String.format("%s bits=%d bytes=%d", args);
    }
}
