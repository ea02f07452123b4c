/*
 * Consumes extractor data without keeping it. Sample bytes are either read into a reusable
 * 4096-byte scratch buffer or skipped, and sample metadata and seek maps are ignored.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class DiscardingTrackOutput implements TrackOutput
{
    public final byte[] buffer;
    
    public DiscardingTrackOutput() {
        this.buffer = new byte[4096];
    }
    
    @Override
    public final int read(final ExtractorInput extractorInput, final int length, final boolean allowEndOfInput) throws EOFException, InterruptedIOException, ReadException, InputException, SourceException, StreamException, DataException, LoadException {
        final byte[] buffer = this.buffer;
        // Reads at most 4096 bytes per call, so a request for 10000 returns no more than 4096 and
        // the caller must loop for the rest.
        int read = extractorInput.read(buffer, 0, Math.min(buffer.length, length));
        // A result of -1 marks the end of input. It is passed back only when the caller allows end
        // of input; otherwise an EOFException is thrown.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return read;
    }
    
    @Override
    public final void sampleData(final ByteReader byteReader, final int length, final int dataPart) {
        byteReader.skipBytes(length);
    }
    
    @Override
    public final void sampleMetadata(final long time, final int flags, final int size, final int offset, final ByteArrayKey byteArrayKey) {
    }
    
    @Override
    public final void seekMap(final Format format) {
    }
}
