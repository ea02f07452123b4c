/*
 * Serializable form of a string key. Deserializing it yields a new StringKey built from value,
 * with a null first argument.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializedStringKey
        implements Serializable {
    public final String value;

    public SerializedStringKey(String value) {
        this.value = value;
    }

    private Object readResolve() throws ObjectStreamException {
        return new StringKey(null, value);
    }
}
