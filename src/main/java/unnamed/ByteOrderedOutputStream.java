/*
 * Writes bytes and fixed-width integers to a stream in a byte order chosen per call, big-endian
 * unless the two-argument constructor sets it. The constructor chosen fixes a mode: mode 0 writes
 * straight to the given stream, mode 1 goes through a DataOutputStream wrapped around it. Every
 * write method branches on that mode, and the integer writers also read byteOrder each time, so
 * changing it between calls changes later output.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class ByteOrderedOutputStream extends FilterOutputStream {
    /**
     * 0 when built with the one-argument constructor, 1 with the two-argument one; any value other
     * than 0 takes the DataOutputStream branch.
     */
    public final byte mode;

    /**
     * Hides FilterOutputStream's own field; in mode 1 it holds the DataOutputStream wrapper, which
     * the default branches cast back to.
     */
    public final OutputStream out;
    /**
     * Public and mutable; read at each writeShort and writeInt call rather than fixed at
     * construction.
     */
    public ByteOrder byteOrder;

    public ByteOrderedOutputStream(OutputStream out) {
        super(out);
        this.mode = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        this.out = out;
    }

    public ByteOrderedOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.mode = 1;
        this.out = new DataOutputStream(out);
        this.byteOrder = byteOrder;
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        switch (mode) {
            case 0:
                out.write(bytes);
                break;
            default:
                ((DataOutputStream) out).write(bytes);
                break;
        }
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        switch (mode) {
            case 0:
                out.write(bytes, off, len);
                break;
            default:
                ((DataOutputStream) out).write(bytes, off, len);
                break;
        }
    }

    /**
     * OutputStream.write(int) keeps only the low 8 bits, so 0x1FF writes 0xFF.
     */
    public void writeByte(int val) throws IOException {
        out.write(val);
    }

    /**
     * The short is widened with sign extension before shifting, and the 0xFF mask keeps one byte:
     * 0x1234 is written 34 12 little-endian and 12 34 big-endian, and (short) 0xFFFE gives FE FF
     * little-endian.
     */
    public void writeShort(short val) throws IOException {
        switch (mode) {
            case 0:
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write((val >>> 0) & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 8) & 0xFF);
                    out.write((val >>> 0) & 0xFF);
                }
                break;
            default:
                DataOutputStream dataOut = (DataOutputStream) out;
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    dataOut.write((val >>> 0) & 0xFF);
                    dataOut.write((val >>> 8) & 0xFF);
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    dataOut.write((val >>> 8) & 0xFF);
                    dataOut.write((val >>> 0) & 0xFF);
                }
                break;
        }
    }

    /**
     * 0x01020304 is written 04 03 02 01 little-endian and 01 02 03 04 big-endian.
     */
    public void writeInt(int val) throws IOException {
        switch (mode) {
            case 0:
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    out.write((val >>> 0) & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 24) & 0xFF);
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    out.write((val >>> 24) & 0xFF);
                    out.write((val >>> 16) & 0xFF);
                    out.write((val >>> 8) & 0xFF);
                    out.write((val >>> 0) & 0xFF);
                }
                break;
            default:
                DataOutputStream dataOut = (DataOutputStream) out;
                if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    dataOut.write((val >>> 0) & 0xFF);
                    dataOut.write((val >>> 8) & 0xFF);
                    dataOut.write((val >>> 16) & 0xFF);
                    dataOut.write((val >>> 24) & 0xFF);
                } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                    dataOut.write((val >>> 24) & 0xFF);
                    dataOut.write((val >>> 16) & 0xFF);
                    dataOut.write((val >>> 8) & 0xFF);
                    dataOut.write((val >>> 0) & 0xFF);
                }
                break;
        }
    }

    /**
     * Values up to 65535 pass; the cast keeps the low 16 bits, so 65535 becomes (short) -1 and is
     * written FF FF. If ArgumentChecks.fail returns, nothing is written.
     */
    public void writeUnsignedShort(int val) throws IOException {
        if (val > 65535) {
            ArgumentChecks.fail("val is larger than the maximum value of a 16-bit unsigned integer");
            return;
        }
        writeShort((short) val);
    }

    /**
     * 4294967295 casts to -1 and is written FF FF FF FF; if the fail call returns, nothing is
     * written.
     */
    public void writeUnsignedInt(long val) throws IOException {
        if (val > 4294967295L) {
            ArgumentChecks.fail("val is larger than the maximum value of a 32-bit unsigned integer");
            return;
        }
        writeInt((int) val);
    }
}
