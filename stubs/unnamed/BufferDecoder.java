// Stand-in for the media library's metadata decoder base (renamed): decodes one buffer's metadata.
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferDecoder extends MetadataDecoder {
    public abstract MetadataList decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer);
}
