// Stand-in for protobuf's CodedInputStream: reads tags from a byte source; the messages here have no field schema,
// so a reader only tells whether a field follows (readTag) and checks where parsing ended.
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CodedReader {
    public final InputStream input;
    public int lastTag;
    public int sizeLimit = 100 << 20;

    public CodedReader(InputStream input) {
        this.input = input;
    }

    // Reads bytes [offset, offset + length) of buffer; the buffer is not copied.
    public static CodedReader newInstance(byte[] buffer, int offset, int length, boolean immutable) {
        return new CodedReader(new ByteArrayInputStream(buffer, offset, length));
    }

    // The next field's tag, or 0 at the end of the input.
    public int readTag() throws IOException {
        int b = input.read();
        if (b == -1) {
            lastTag = 0;
            return 0;
        }
        int tag = 0;
        int shift = 0;
        while (true) {
            tag |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
            b = input.read();
            if (b == -1 || shift > 28) {
                throw new DecodeException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
        }
        if ((tag >>> 3) == 0) {
            throw new DecodeException("Protocol message contained an invalid tag (zero).");
        }
        lastTag = tag;
        return tag;
    }

    public void checkLastTagWas(int value) throws DecodeException {
        if (lastTag != value) {
            throw new DecodeException("Protocol message end-group tag did not match expected tag.");
        }
    }
}
