/*
 * Serializable carrier of a name, a path and two flags. On deserialization it is replaced through
 * readResolve by an EventPayload built from the same four values.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.json.JSONException;

public final class SerializedConfig implements Serializable {
    public final boolean enabled;
    public final boolean encrypted;
    public final String name;
    public final String path;

    public SerializedConfig(String name, String path, boolean enabled, boolean encrypted) {
        this.name = name;
        this.path = path;
        this.enabled = enabled;
        this.encrypted = encrypted;
    }

    /**
     * Java serialization returns this method's result in place of the object read; a JSONException
     * from the EventPayload constructor propagates to the reader.
     */
    private final Object readResolve() throws JSONException, ObjectStreamException {
        // Reads EventPayload so that it is initialised.
        Object companion = EventPayload.COMPANION;
        return new EventPayload(this.name, this.path, this.enabled, this.encrypted);
    }
}
