// Stand-in for the RPC library's codec: a named compressor and decompressor of message streams.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec {
    String getIdentityName();

    InputStream openInput(InputStream input) throws java.io.IOException;

    OutputStream openOutput(OutputStream output) throws java.io.IOException;
}
