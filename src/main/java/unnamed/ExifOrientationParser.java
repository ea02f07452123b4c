/*
 * Image header reader that answers only orientation: image type is always UNKNOWN and alpha is
 * always false, whatever the input. Orientation comes from the EXIF Orientation tag read by
 * ExifReader.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderReader {
    @Override
    public final ImageHeaderParser.ImageType getTypeFromStream(InputStream is) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final boolean hasAlphaFromStream(InputStream is, ArrayPool arrayPool) {
        return false;
    }

    @Override
    public final boolean hasAlphaFromBuffer(ByteBuffer buffer, ArrayPool arrayPool) {
        return false;
    }

    @Override
    public final int getOrientationFromStream(InputStream is, ArrayPool arrayPool) throws IOException {
        int orientation = new ExifReader(is).getInt(1, "Orientation");
        // A reader result of 0 is reported as -1; any other value, such as 6, is returned as it
        // is.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public final int getOrientationFromBuffer(ByteBuffer buffer, ArrayPool arrayPool) throws IOException {
        // Wraps the buffer as a stream so both inputs share one parsing path.
        return getOrientationFromStream(new ByteBufferInputStream(buffer), arrayPool);
    }
}
