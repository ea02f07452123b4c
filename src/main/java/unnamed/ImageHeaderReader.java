/*
 * Reads image metadata, namely the format type, the orientation and whether there is an alpha
 * channel, from either a ByteBuffer or an InputStream, with one method for each source. The
 * orientation and alpha methods also take an ArrayPool, and every method may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {
    int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

    int getOrientationFromStream(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser.ImageType getTypeFromStream(InputStream inputStream) throws IOException;

    boolean hasAlphaFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

    boolean hasAlphaFromStream(InputStream inputStream, ArrayPool arrayPool) throws IOException;

}
