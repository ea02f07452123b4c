// Stand-in for Gson's TypeAdapter as the shrunk integer adapter overrides it: reads a value from and writes one to JSON.
package unnamed;

public abstract class TypeAdapterBase {
    public abstract Object read(JsonReader reader);

    public abstract void write(JsonWriter writer, Object value);
}
