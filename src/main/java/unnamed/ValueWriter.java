/*
 * Field encoder whose kind decides the write: 0 writes the value as a String, any other kind as a
 * Boolean, through the RecordWriter passed as context.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements FieldEncoder {
    public final byte kind;

    public ValueWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object value, Object context) throws IOException {
        byte kind = this.kind;
        RecordWriter recordWriter = (RecordWriter) context;
        // The casts throw ClassCastException if value or context does not match what the kind
        // expects.
        if (kind != 0) {
            recordWriter.writeBoolean((Boolean) value);
            return;
        }
        recordWriter.writeString((String) value);
    }
}
