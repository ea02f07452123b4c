/*
 * Encodes a blob payload as two named fields, first the clear blob and then the encrypted blob,
 * reading both from the value cast through ExperimentIds and adding each to the encoder context.
 */
package unnamed;

import java.io.IOException;

public final class BlobWriter implements EventListener2 {
    public static final BlobWriter INSTANCE = new BlobWriter();
    public static final FieldDescriptor CLEAR_BLOB = FieldDescriptor.of("clearBlob");
    public static final FieldDescriptor ENCRYPTED_BLOB = FieldDescriptor.of("encryptedBlob");

    @Override // unnamed.EventListener2
    public final void accept(Object value, Object encoderContext) throws IOException {
        ((ObjectEncoderContext) encoderContext).add(CLEAR_BLOB, ((ExperimentIds) ((BlobPayload) value)).clearBlob);
        ((ObjectEncoderContext) encoderContext).add(ENCRYPTED_BLOB, ((ExperimentIds) ((BlobPayload) value)).encryptedBlob);
    }
}
