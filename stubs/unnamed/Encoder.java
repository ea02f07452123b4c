// Stand-in for the base64 encoding of the RPC library's GET calls: the payload's first length bytes as base64 text.
package unnamed;

import java.util.Arrays;
import java.util.Base64;

public final class Encoder {
    public static final Encoder INSTANCE = new Encoder();

    public String encode(byte[] bytes, int length) {
        return Base64.getEncoder().encodeToString(Arrays.copyOf(bytes, length));
    }
}
