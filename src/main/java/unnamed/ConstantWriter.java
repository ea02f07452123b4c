/*
 * Writes one fixed byte, set at construction, to a writer context's output.
 */
package unnamed;

public final class ConstantWriter
implements ByteWriteTarget {
    public final byte value;

    public ConstantWriter(int n) {
        // The cast keeps only the low eight bits, so 300 is stored as 44.
        this.value = (byte)n;
    }

    @Override
    public final void writeTo(WriterContext writerContext) {
        writerContext.out.writeByte(this.value);
    }
}
