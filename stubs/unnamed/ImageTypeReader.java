// Stand-in for Glide's ImageHeaderParserUtils: an image's type as the first header parser that knows it says
// (UNKNOWN when none does); a stream is reset after each parser has read it.
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class ImageTypeReader {
    private ImageTypeReader() {
    }

    public static ImageType typeOfBuffer(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            ImageType type = ((ImageHeaderReader) parser).getTypeFromBuffer(buffer.duplicate());
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    public static ImageType typeOfStream(ArrayList parsers, InputStream stream, BufferPool pool) throws IOException {
        if (stream == null) {
            return ImageType.UNKNOWN;
        }
        if (!stream.markSupported()) {
            stream = new BufferedInputStream(stream);
        }
        stream.mark(5 * 1024 * 1024);
        for (Object parser : parsers) {
            try {
                ImageType type = ((ImageHeaderReader) parser).getTypeFromStream(stream);
                if (type != ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }
}
