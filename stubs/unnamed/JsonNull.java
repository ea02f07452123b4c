// Stand-in for the name under which the parser reaches Gson's JsonNull.INSTANCE (renamed).
package unnamed;

public final class JsonNull {
    public static final JsonNullElement INSTANCE = JsonNullElement.INSTANCE;

    private JsonNull() {
    }
}
