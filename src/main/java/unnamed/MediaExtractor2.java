package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

/**
 * Extracts media samples from a container file.
 */
public interface MediaExtractor2 {

    default List getTrackGroups() {
        // Reading the shared iterator makes sure its class is initialized
        ReadOnlyIterator emptyIterator = ListBase.EMPTY_ITERATOR;
        return ImmutableArray.EMPTY;
    }

    /**
     * Returns whether this extractor can extract samples from the given input.
     *
     * @param input The {@link ExtractorInputStream} to sniff.
     * @return Whether this is a supported container format.
     */
    boolean sniff(ExtractorInputStream input) throws EOFException, InterruptedIOException, ExtractorMissingException, ParsingException, InvalidBitstreamException, StreamErrorException, NonMediaFormatException, UltraHdrException;

    /**
     * Initializes this extractor.
     *
     * @param output The {@link OutputSink} to receive the extracted data.
     */
    void init(OutputSink output);

    /**
     * Reads from the provided {@link ExtractorInputStream}.
     *
     * @param input      The {@link ExtractorInputStream} from which to read.
     * @param seekHelper The {@link OffsetClock} passed along with the input.
     * @return A result code.
     */
    int read3(ExtractorInputStream input, OffsetClock seekHelper) throws IOException;

    /**
     * Notifies the extractor that a seek has occurred.
     *
     * @param position The byte offset in the media stream.
     * @param timeUs   The seek time in microseconds.
     */
    void seek(long position, long timeUs);

    /** Releases any acquired resources. */
    void release();
}
