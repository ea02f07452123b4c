// Stand-in for protobuf's buffered CodedOutputStream over an output stream: tags, varints and raw bytes, collected in
// a buffer of the given size and flushed to the stream.
package unnamed;

import java.io.ByteArrayOutputStream;

public class ProtoOutputBuffer {
    public final ByteArrayOutputStream output;
    public final byte[] buffer;
    public int position;

    public ProtoOutputBuffer(ByteArrayOutputStream output, int bufferSize) {
        this.output = output;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    public void writeTag(int field, int wireType) {
        writeVarint((field << 3) | wireType);
    }

    public void writeVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeByte((int) value);
    }

    public void write(byte[] bytes) {
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    void writeByte(int b) {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) b;
    }

    public void flushBuffer() {
        output.write(buffer, 0, position);
        position = 0;
    }
}
