// Stand-in for protobuf's ArrayEncoder (renamed): writes into an array of a known size.
package unnamed;

public class ArrayCodedOutput extends CodedOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayCodedOutput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
    }

    @Override
    public void writeRawBytes(byte[] bytes, int offset, int length) {
        // Running out of room throws IndexOutOfBoundsException here, where protobuf throws its
        // OutOfSpaceException.
        if (length > limit - position) {
            throw new IndexOutOfBoundsException("Out of space: position " + position + ", limit " + limit + ", length " + length);
        }
        System.arraycopy(bytes, offset, buffer, position, length);
        position += length;
    }

    @Override
    public void finish() {
        if (position != limit) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
