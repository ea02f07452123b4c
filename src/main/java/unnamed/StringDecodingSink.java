/*
 * Collects text by decoding each byte chunk with a charset decoder from a shared pool and
 * appending it. getResult returns everything appended so far as a TextResult.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class StringDecodingSink implements ChunkValidator {
    public static final SharedPool utf8Decoder = new SharedPool((byte) 9);
    public StringBuilder text;

    /**
     * Returns false and appends nothing when a chunk cannot be decoded. text must be assigned
     * before the first call.
     */
    @Override
    public final boolean verify(byte[] bytes) {
        String decoded = null;
        try {
            decoded = ((CharsetDecoder) utf8Decoder.get()).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
        }
        if (decoded == null) {
            return false;
        }
        this.text.append(decoded);
        return true;
    }

    @Override
    public final TextResult getResult() {
        String content = this.text.toString();
        TextResult result = new TextResult();
        result.value = content;
        return result;
    }
}
