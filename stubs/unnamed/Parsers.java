// Stand-in for a renamed JSON parser: DEFAULT parses JSON text into its element tree (JsonParsers).
package unnamed;

public final class Parsers {
    public static final Parsers DEFAULT = new Parsers();

    public JsonElement parse(String json) {
        return JsonParsers.parseString(json);
    }
}
