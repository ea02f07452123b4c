// Stand-in for Gson's TypeAdapter as the shrunk integer adapter overrides it: reads a value from and writes one to JSON.
package unnamed;

public abstract class TypeAdapterBase {
    public abstract Object read(JsonReader reader);

    public abstract void write(JsonWriter writer, Object value);

    // This adapter with JSON nulls read and written as null.
    public final TypeAdapterBase nullSafe() {
        TypeAdapterBase adapter = this;
        return new TypeAdapterBase() {
            @Override
            public Object read(JsonReader reader) {
                if (reader.peek() == 9) {
                    reader.nextNull();
                    return null;
                }
                return adapter.read(reader);
            }

            @Override
            public void write(JsonWriter writer, Object value) {
                if (value == null) {
                    writer.nullValue();
                } else {
                    adapter.write(writer, value);
                }
            }
        };
    }
}
