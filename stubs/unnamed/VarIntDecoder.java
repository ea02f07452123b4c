// Stand-in for the EBML variable-length integer reader of the media library's Matroska extractor:
// the count of leading zero bits of the first byte, plus one, is the integer's length in bytes.
package unnamed;

public final class VarIntDecoder {
    public final byte[] scratch = new byte[8];
    public int lastLength;

    /**
     * Reads one varint; -2 when it is longer than maximumAllowedLength (its first byte is read).
     * With removeLengthMask the length marker bit is dropped from the value.
     */
    public long readVarintFrom(MediaInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws MediaParseException {
        input.readFully(scratch, 0, 1, allowEndOfInput);
        int first = scratch[0] & 0xFF;
        int length = 0;
        for (int i = 0; i < 8; i++) {
            if ((first & (0x80 >> i)) != 0) {
                length = i + 1;
                break;
            }
        }
        if (length == 0) {
            throw MediaParseException.create(null, "No valid varint length mask found");
        }
        if (length > maximumAllowedLength) {
            return -2;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1, allowEndOfInput);
        }
        lastLength = length;
        long value = removeLengthMask ? (first & ~(0x80 >> (length - 1))) : first;
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }
}
