// Stand-in for the encoding library's base encoding over an alphabet, with optional padding.
package unnamed;

import java.io.IOException;

public abstract class BaseEncoder {
    public final EncodingAlphabet alphabet;
    public final Character paddingChar;

    public BaseEncoder(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public final String encode(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        try {
            encodeBlocks(out, bytes, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return out.toString();
    }

    /** Encodes the first len bytes of input, chunk by chunk. */
    public void encodeBlocks(StringBuilder out, byte[] input, int len) throws IOException {
        for (int i = 0; i < len; i += alphabet.bytesPerChunk) {
            encodeRemainder(i, Math.min(alphabet.bytesPerChunk, len - i), out, input);
        }
    }

    /** Encodes len (at most one chunk of) bytes from off, then pads the chunk when padding is set. */
    public final void encodeRemainder(int off, int len, StringBuilder out, byte[] bytes) {
        long bitBuffer = 0;
        for (int i = 0; i < len; ++i) {
            bitBuffer |= bytes[off + i] & 0xFF;
            bitBuffer <<= 8;
        }
        int bitOffset = (len + 1) * 8 - alphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & alphabet.mask;
            out.append(alphabet.chars[charIndex]);
            bitsProcessed += alphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            while (bitsProcessed < alphabet.bytesPerChunk * 8) {
                out.append(paddingChar.charValue());
                bitsProcessed += alphabet.bitsPerChar;
            }
        }
    }
}
