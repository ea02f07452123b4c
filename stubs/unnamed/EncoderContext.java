// Stand-in for the renamed object encoder context of the encoders library: the named fields of one object, in order.
package unnamed;

import java.util.LinkedHashMap;

public class EncoderContext {
    public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public EncoderContext add(EncoderField field, Object value) {
        fields.put(field.name, value);
        return this;
    }

    public EncoderContext addInt(EncoderField field, int value) {
        fields.put(field.name, value);
        return this;
    }
}
