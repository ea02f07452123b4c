// Stand-in for Gson's JsonNull type (renamed): the one JSON null element.
package unnamed;

public final class JsonNullElement extends JsonElement {
    public static final JsonNullElement INSTANCE = new JsonNullElement();

    private JsonNullElement() {
        super(null);
    }

    @Override
    public final String toString() {
        return "null";
    }
}
