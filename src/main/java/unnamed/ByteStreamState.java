/*
 * Mutable field holder with no methods of its own, combining text and token positions with byte
 * data and bit-level counters. Other code reads and writes every field directly, and mark starts
 * at -1.
 */
package unnamed;

import java.util.ArrayList;

public final class ByteStreamState {
    public boolean finished;
    public String text;
    public char[] chars;
    public int tokenStart;
    public int offset;
    public int tokenLength;
    public int dataLength;
    public int mark = -1;
    public int bitCount;
    public int bitIndex;
    public ArrayList pending;
    public g sink;
    public byte[] data;
    public boolean flushed;
    public long accumulator = 0L;
    public long accumulator2 = 0L;
    public long totalBits;
    public long bitBuffer;
}
