// Stand-in for Gson's JsonObject (renamed): members by name, in reading order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonObjectNode extends JsonElement {
    public final LinkedHashMap members = new LinkedHashMap();

    public JsonObjectNode() {
        super(null);
    }

    public final JsonElement member(String name) {
        return (JsonElement) members.get(name);
    }

    /** Same as member. */
    public final JsonElement g(String name) {
        return member(name);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Object o : members.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Keys are written as they are, with no escaping, unlike Gson's JsonObject.toString,
            // which escapes them.
            sb.append('"').append(e.getKey()).append("\":").append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
