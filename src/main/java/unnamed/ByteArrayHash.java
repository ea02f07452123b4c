/*
 * Base for hash values held as bytes, giving value equality, an int hash code and lowercase hex
 * text. Every method casts both this and the other operand to ByteArrayHashImpl to reach its bytes
 * array.
 */
package unnamed;

public abstract class ByteArrayHash {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public ByteArrayHash() {}

    public ByteArrayHash(int i) {}

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ByteArrayHash) {
            byte[] bytes1 = ((ByteArrayHashImpl) this).bytes;
            int bits1 = bytes1.length << 3;
            ByteArrayHash other = (ByteArrayHash) object;
            byte[] bytes2 = ((ByteArrayHashImpl) other).bytes;
            if(bits1 == bytes2.length << 3) {
                // Two hashes are equal only when their arrays have the same length and every byte
                // matches. The loop ANDs each result and keeps scanning after a mismatch instead
                // of returning early.
                int eq = 1;
                if(bytes1.length == bytes2.length) {
                    for(int i=0;i<bytes1.length;i++) {
                    final boolean eq2 = bytes1[i] == bytes2[i];
                    eq &= eq2 ? 1 : 0;
                    }
                } else {
                    eq = 0;
                }

                if(eq!=0) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = ((ByteArrayHashImpl) this).bytes;
        int bits = bytes.length << 3;
        // Arrays shorter than four bytes pack all their bytes little-endian into the low bits,
        // e.g. {0x01, 0x02} gives 0x0201.
        if(bits<32) {
            int result = bytes[0] & 0xff;
            for(int i=1;i<bytes.length;i++) {
                result |= (bytes[i] & 0xff) << (8 * i);
            }
            return result;
        } else {
            if(bytes.length < 4) {
                Logger2.error(TextUtils2.formatTemplate("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", bytes.length));
                return 0;
            }
            // Otherwise the first four bytes, little-endian, form the hash, and any later bytes
            // are ignored.
            return (bytes[0] & 0xff) |
                    (bytes[1] & 0xff) << 8 |
                    (bytes[2] & 0xff) << 16 |
                    (bytes[3] & 0xff) << 24;
        }
    }

    @Override
    public final String toString() {
        byte[] bytes = ((ByteArrayHashImpl) this).bytes;
        StringBuilder builder = new StringBuilder(bytes.length << 1);

        for(int i=0;i<bytes.length;i++) {
            int value = bytes[i];
            // The high nibble is written first, so byte 0xAB prints as "ab"; masking after the
            // arithmetic shift keeps negative bytes in the 0..15 range.
            builder.append(HEX_DIGITS[value >> 4 & 0xf]);
            builder.append(HEX_DIGITS[value & 0xf]);
        }

        return builder.toString();
    }
}
