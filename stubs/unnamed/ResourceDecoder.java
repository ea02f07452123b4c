// Stand-in for Glide's ResourceDecoder: whether it takes a source, and the source decoded into a resource of the
// requested size (each decoder returns its own resource type).
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
    boolean handles(Object source, DecodeOptions options) throws IOException;

    Object decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
