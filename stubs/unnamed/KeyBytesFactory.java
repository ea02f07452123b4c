// Stand-in for the renamed output-prefix factory of the crypto library: none, the TINK prefix (0x01 then the key id)
// or the LEGACY/CRUNCHY prefix (0x00 then the key id).
package unnamed;

import java.nio.ByteBuffer;

public final class KeyBytesFactory {
    public static final ByteStrings EMPTY = ByteStrings.copyFrom(new byte[0]);

    private KeyBytesFactory() {
    }

    public static ByteStrings fromId(Integer id) {
        return ByteStrings.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static ByteStrings fromIdAlt(Integer id) {
        return ByteStrings.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
