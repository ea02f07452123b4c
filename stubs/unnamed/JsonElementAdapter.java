// Stand-in for Gson's JsonElement type adapter (renamed): reads one value of any kind into an element tree.
package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

public final class JsonElementAdapter {
    private JsonElementAdapter() {
    }

    public static JsonElement read(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case 1: {
                reader.beginArray();
                ArrayList list = new ArrayList();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return new JsonElement(list);
            }
            case 3: {
                reader.beginObject();
                JsonObjectNode object = new JsonObjectNode();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    object.members.put(name, read(reader));
                }
                reader.endObject();
                return object;
            }
            case 6:
                return new JsonElement(reader.nextString());
            case 7:
                // Numbers are parsed into BigDecimal at once, so malformed number text throws
                // NumberFormatException here, unlike Gson, which keeps the text in a
                // LazilyParsedNumber and parses it later.
                return new JsonElement(new BigDecimal(reader.nextString()));
            case 8:
                return new JsonElement(Boolean.valueOf(reader.nextBoolean()));
            case 9:
                reader.nextNull();
                return JsonNullElement.INSTANCE;
            default:
                throw new IllegalArgumentException("Unexpected token at " + reader);
        }
    }
}
