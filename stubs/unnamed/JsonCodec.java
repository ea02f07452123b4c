// Stand-in for kotlinx.serialization's Json: turns a value into JSON text and back through the value's format.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    // How one kind of value is written as, and read from, a JSON object.
    public interface Format {
        Object decode(JSONObject json);

        JSONObject encode(Object value) throws JSONException;
    }

    public Object decodeFromString(Format format, String text) throws JSONException {
        return format.decode(new JSONObject(text));
    }

    public String encodeToString(Format format, Object value) throws JSONException {
        return format.encode(value).toString();
    }
}
