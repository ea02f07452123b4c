// Stand-in for the JSON library's renamed checks of a read object: a field that the text lacks is an error.
package unnamed;

import com.google.gson.JsonParseException;

public final class TypeChecks {
    public static void requireField(Object value, String name, JsonReader reader) {
        if (value == null) {
            throw new JsonParseException("Missing field '" + name + "'; at path " + reader.getLocation());
        }
    }
}
