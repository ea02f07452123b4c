/*
 * OutputStream that discards what is written to it. The constructor always sets mode to 1, so
 * calls take the mode-1 or default branches. Array writes go to OutputStream's own
 * implementations, which check their arguments and then hand each byte to write(int), which
 * returns without storing it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public final byte mode;

    public NullOutputStream() {
        this.mode = 1;
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (mode) {
            case 0:
                bArr.getClass();
                return;
            case 2:
                bArr.getClass();
                return;
            default:
                // OutputStream forwards this to write(bArr, 0, bArr.length), so a null array
                // throws there.
                super.write(bArr);
                return;
        }
    }

    @Override
    public void write(int i) {
        switch (mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "ByteStreams.nullOutputStream()";
            case 2:
                return "ByteStreams.nullOutputStream()";
            default:
                return super.toString();
        }
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        switch (mode) {
            case 0:
                bArr.getClass();
                PositionChecks.checkRange(i, i + i2, bArr.length);
                return;
            case 2:
                bArr.getClass();
                BoundsChecks.checkRange(i, i + i2, bArr.length);
                return;
            default:
                // The base method throws on a null array or an out-of-range offset and length,
                // then passes the bytes one at a time to write(int).
                super.write(bArr, i, i2);
                return;
        }
    }
}
