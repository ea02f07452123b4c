// Stand-in for protobuf's stream-backed CodedInputStream: a CodedReader over an InputStream of unknown length.
package unnamed;

import java.io.InputStream;

public class StreamCodedReader extends CodedReader {
    public StreamCodedReader(InputStream input) {
        super(input);
    }
}
