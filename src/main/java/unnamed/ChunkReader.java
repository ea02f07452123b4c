/*
 * Interface for a reader that consumes a media extractor input, can be moved with seekTo, and
 * exposes a SeekMap.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface ChunkReader {
    void seekTo(long position);

    long read(MediaExtractorInput input) throws EOFException, InterruptedIOException, ReaderException, InputFormatException, ParsingException, ReadException, NetworkErrorException, SourceException, DataException;

    SeekMap getTrackGroup();
}
