/*
 * Reads an upstream stream that mixes fixed-size data blocks with length-prefixed side payloads,
 * and returns only the block data to callers. read passes through at most blockSize bytes. At each
 * block boundary it consumes one length byte and its payload, trims trailing zero bytes and writes
 * what is left as one sample into the output held by the transferListener state. remainingInBlock
 * is the only mutable state. Opening and closing are unsupported here, while the URI, the map from
 * g and listener registration are delegated to upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.InterruptedIOException;
import java.util.Map;

public final class BlockReadingDataSource implements ym1 {

    public final ym1 upstream;
    public final int blockSize;
    public final up5 transferListener;
    public final byte[] singleByte;
    /**
     * Bytes of the current block still to be returned; zero means the next read starts at a length
     * byte.
     */
    public int remainingInBlock;

    public BlockReadingDataSource(ym1 upstream, int blockSize, up5 transferListener) {
        wz8.g(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.transferListener = transferListener;
        this.singleByte = new byte[1];
        // Because the counter starts full, the stream is read as opening with a data block, not
        // with a length byte.
        this.remainingInBlock = blockSize;
    }

    @Override
    public final long b(an1 dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map g() {
        return upstream.g();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final void l(gq1 transferListener) {
        // A null listener causes a throw before anything reaches upstream.
        if (transferListener == null) {
            throw null;
        } else {
            upstream.l(transferListener);
        }
    }

    @Override
    public final int read(byte[] data, int offset, int readLength) throws InterruptedIOException, gw5, ka1, rn7, DataSourceException, xm2, zq {
        if (remainingInBlock == 0) {
            // End of stream at a boundary ends the read with -1 before any payload is touched.
            if (upstream.read(singleByte, 0, 1) == -1) {
                return -1;
            } else {
                // the length byte counts 16-byte units
                int remainingBytes = (singleByte[0] & 0xFF) << 4;
                // A zero length byte means there is no payload, and the block counter is still
                // reset below. For example, a length byte of 0x03 gives 48 payload bytes, and 0xFF
                // gives the largest payload of 4080 bytes.
                if (remainingBytes != 0) {
                    byte[] buffer = new byte[remainingBytes];
                    int off = 0;
                    // upstream may return fewer bytes than asked for, so the loop keeps reading
                    // until the whole payload is in. End of stream partway through returns -1 and
                    // drops the partial payload.
                    while (remainingBytes > 0) {
                        int bytesRead = upstream.read(buffer, off, remainingBytes);
                        if (bytesRead == -1) {
                            return -1;
                        }
                        off += bytesRead;
                        remainingBytes -= bytesRead;
                    }
                    int end = off;
                    // Trailing zero bytes are left out of the sample: a 32-byte payload whose last
                    // 7 bytes are zero gives end 25.
                    while (end > 0 && buffer[end - 1] == 0) {
                        end--;
                    }
                    // A payload made only of zeros yields end 0 and produces no sample.
                    if (end != 0) {
                        ParsableByteArray reader = new ParsableByteArray(buffer, end);
                        up5 state = transferListener;
                        // The first sample is timed with state.j. Once state.m is set, each later
                        // sample takes the larger of state.j and state.n.t(true), so its time
                        // never falls below state.j.
                        long targetTimeUs = state.m ? Math.max(state.n.t(true), state.j) : state.j;
                        int sampleSize = reader.a();
                        mh7 output = state.l;
                        output.getClass();

                        // The trimmed bytes are written to the output and then committed as one
                        // sample of sampleSize bytes at targetTimeUs. state.m is then set to mark
                        // that a sample has been emitted.
                        output.e(sampleSize, reader);

                        output.a(targetTimeUs, 1, sampleSize, 0, null);
                        state.m = true;
                    }
                }

                // The counter resets after every boundary, empty payloads included, so the next
                // blockSize bytes are treated as data again.
                remainingInBlock = blockSize;
            }
        }

        // Reads never cross a block boundary. With blockSize 100, 30 bytes left and readLength 50,
        // only 30 bytes are requested, and the next call handles the length byte.
        int limit = Math.min(remainingInBlock, readLength);
        int bytesRead = upstream.read(data, offset, limit);
        // On end of stream the counter stays unchanged.
        if (bytesRead != -1) {
            remainingInBlock -= bytesRead;
        }
        return bytesRead;
    }

}
