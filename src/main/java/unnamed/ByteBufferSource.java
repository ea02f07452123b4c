package unnamed;

import java.nio.ByteBuffer;

/**
 * Exposes a ByteBuffer together with its capacity and a format code.
 */
public interface ByteBufferSource extends Unwrappable {
    ByteBuffer getBuffer();

    int getCapacity();

    int getFormat();
}
