// Stand-in for Glide's ResourceDecoder under the name the animated image decoder implements: whether it can decode
// a source, and the source decoded at the requested size.
package unnamed;

import java.io.IOException;

public interface SourceDecoder {
    boolean canDecode(Object source, DecodeOptions options) throws IOException;

    Object decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
