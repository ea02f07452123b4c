// Stand-in for Gson's JsonElement (renamed). A primitive keeps its String, Number or Boolean in value,
// an array its list of elements; objects and null are the subclasses JsonObjectNode and JsonNullElement.
package unnamed;

public class JsonElement {
    public final Object value;

    public JsonElement(Object value) {
        this.value = value;
    }

    public final JsonObjectNode asObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** Same as asObject. */
    public final JsonObjectNode a() {
        return asObject();
    }

    public final String asString() {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        throw new UnsupportedOperationException(getClass().getSimpleName() + " is not a primitive: " + this);
    }

    /** Same as asString. */
    public final String k() {
        return asString();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
