// Stand-in for protobuf's CodedOutputStream under its own name: the buffered writer of tags, varints, fixed-width
// values and raw bytes (ProtoOutputBuffer).
package unnamed;

import java.io.ByteArrayOutputStream;

public class CodedOutputStream extends ProtoOutputBuffer {
    public CodedOutputStream(ByteArrayOutputStream output, int bufferSize) {
        super(output, bufferSize);
    }

    public void write(byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            writeByte(bytes[i]);
        }
    }

    public void writeUInt32NoTag(int value) {
        writeVarint(value & 0xffffffffL);
    }

    public void writeUInt64(int field, long value) {
        writeTag(field, 0);
        writeVarint(value);
    }

    public void writeFixed32(int field, int value) {
        writeTag(field, 5);
        for (int i = 0; i < 4; i++) {
            writeByte((value >>> (8 * i)) & 0xff);
        }
    }

    public void writeFixed64(int field, long value) {
        writeTag(field, 1);
        for (int i = 0; i < 8; i++) {
            writeByte((int) ((value >>> (8 * i)) & 0xff));
        }
    }

    // The bytes that a varint of the value takes: 7 bits a byte.
    public static int computeUInt64SizeNoTag(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeUInt64SizeNoTag(value & 0xffffffffL);
    }
}
