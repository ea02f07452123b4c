package unnamed;

import java.nio.ByteBuffer;

/**
 * Exposes an image plane's ByteBuffer together with its row and pixel strides.
 */
public interface ByteBufferSource extends Unwrappable {
    ByteBuffer getBuffer();

    int getRowStride();

    int getPixelStride();
}
