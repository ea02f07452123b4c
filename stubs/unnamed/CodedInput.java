// Stand-in for protobuf's CodedInputStream over a byte array: varints, fixed-width values, length-delimited bytes.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class CodedInput {
    public final byte[] buffer;
    public int pos;
    public final int limit;

    public CodedInput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.pos = offset;
        this.limit = offset + length;
    }

    public boolean isAtEnd() {
        return pos >= limit;
    }

    // 0 at the end of the input, as protobuf's readTag.
    public int readTag() {
        if (isAtEnd()) {
            return 0;
        }
        int tag = readRawVarint32();
        if ((tag >>> 3) == 0) {
            ProtoErrors.fail("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public byte readRawByte() {
        if (pos >= limit) {
            ProtoErrors.truncated();
        }
        return buffer[pos++];
    }

    public long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        ProtoErrors.fail("CodedInputStream encountered a malformed varint.");
        return 0;
    }

    public int readRawVarint32() {
        return (int) readRawVarint64();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public int readFixed32() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (readRawByte() & 0xff) << (8 * i);
        }
        return value;
    }

    public long readFixed64() {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value |= (long) (readRawByte() & 0xff) << (8 * i);
        }
        return value;
    }

    public float readFloat() {
        return Float.intBitsToFloat(readFixed32());
    }

    public double readDouble() {
        return Double.longBitsToDouble(readFixed64());
    }

    public byte[] readRawBytes(int size) {
        // A negative size is reported as truncated input here; protobuf reports a negative size
        // with its own error.
        if (size < 0 || size > limit - pos) {
            ProtoErrors.truncated();
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, pos, bytes, 0, size);
        pos += size;
        return bytes;
    }

    // A length-delimited field's bytes.
    public byte[] readByteArray() {
        return readRawBytes(readRawVarint32());
    }

    public String readString() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }

    // Skips the value of a field that the message does not know.
    public void skipField(int tag) {
        // Wire types 3 and 4 (groups) go to the invalid wire type error here; protobuf skips a
        // whole group on 3 and stops at an end-group tag on 4.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return;
            case 1:
                readRawBytes(8);
                return;
            case 2:
                readByteArray();
                return;
            case 5:
                readRawBytes(4);
                return;
            default:
                ProtoErrors.invalidWireType();
        }
    }
}
