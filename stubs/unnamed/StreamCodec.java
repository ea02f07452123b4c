// Stand-in for the RPC library's codec: a named compressor and decompressor of message streams.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec extends MessageCodec {
    String getIdentityName();

    // The codec's name is its message encoding ("gzip", "identity").
    @Override
    default String getMessageEncoding() {
        return getIdentityName();
    }

    InputStream openInput(InputStream input) throws java.io.IOException;

    OutputStream openOutput(OutputStream output) throws java.io.IOException;
}
