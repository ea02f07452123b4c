/*
 * Base for messages that serialize themselves through CommandHost's size and write methods.
 * Serialization goes either into a byte array of exactly the serialized size, or through a stream
 * buffer capped at 4096 bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class LiteMessage2 {
    protected transient int memoizedSize;

    public abstract int getSerializedSize(SizeSchema schema);

    public final byte[] toByteArray() {
        try {
            int serializedSize = ((CommandHost) this).getSerializedSize(null);
            // A message that serializes to zero bytes returns the shared empty array without
            // allocating.
            if (serializedSize == 0) {
                return ProtoInternal.EMPTY_BYTE_ARRAY;
            }
            byte[] result = new byte[serializedSize];
            CodedOutput output = new ArrayCodedOutput(result, serializedSize);
            ((CommandHost) this).serializeTo(output);
            // finish runs after all fields are written. An IOException here is logged and turns
            // into a null return, so callers must handle null.
            output.finish();
            return result;
        } catch (IOException e) {
            String name = getClass().getName();
            AppLog.error("Serializing " + name + " to a byte array threw an IOException (should never happen).", e);
            return null;
        }
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        int size = ((CommandHost) this).getSerializedSize(null);
        // The buffer is capped at 4096 bytes: a 10000-byte message uses a 4096-byte buffer, while
        // a 100-byte message uses 100.
        int bufferSize = size > 4096 ? 4096 : size;
        StreamCodedOutput output = new StreamCodedOutput(outputStream, bufferSize);
        ((CommandHost) this).serializeTo(output);
        // Only bytes still held in the buffer are flushed, and an empty buffer is skipped.
        if (output.position > 0) {
            output.flushBuffer();
        }
    }
}
