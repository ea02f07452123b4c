// Stand-in for the media library's TrackOutput: receives one track's format, sample data and sample metadata.
package unnamed;

import java.io.IOException;

public interface TrackOutput {
    // Reads up to length bytes of sample data from the input; -1 at the end of the input if allowed.
    int read(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

    void sampleData(ByteReader data, int length, int dataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData);

    void seekMap(Format format);

    // The sample data and metadata under the names a transcoding output calls them.
    default void writeData(int length, ByteReader data) {
        sampleData(data, length, 0);
    }

    default void writeMetadata(long timeUs, int flags, int size, int offset, ByteArrayKey cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
