// Stand-in for the image loader's header reader (Glide's DefaultImageHeaderParser.Reader) under a name of its own
// (the shrinker called it ByteReader, the media parsers' byte array's name): fills the buffer from the source and
// gives the count read, short only at the end.
package unnamed;

import java.io.IOException;

public interface ImageByteReader {
    int readBytes(byte[] buffer, int length) throws IOException;

    // Two bytes, high byte first (an image header's 16-bit field).
    int readUnsignedShort() throws IOException;

    long skip(long count) throws IOException;
}
