// Stand-in for a renamed library internal (KeyBuilder); only the members the code calls.
package unnamed;

public class KeyBuilder implements KeysetBuilder {
    // A preference key: prefix, first id, separator, second id ("lastOpenedTopic_" 3, 7, "_" gives
    // "lastOpenedTopic_3_7").
    public static String build(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }
    // As a request's value parts: values by request id.
    public final java.util.HashMap values = new java.util.HashMap();

    public void putValue(String key, Object value) {
        values.put(key, value);
    }

    public GeneratedMessage generatedMessage;
    public ProtoMessage message;

    public KeyBuilder(GeneratedMessage generatedMessage) {
        this.generatedMessage = generatedMessage;
    }

    public KeyBuilder(ProtoMessage message) {
        this.message = message;
    }

    // As a keyset builder (a keyset manager's): the keyset it was seeded with.
    public Keyset keyset;

    public void merge(Keyset keyset) {
        this.keyset = keyset;
    }

    // As a protobuf message builder: the message built so far.
    public Object build() {
        return message != null ? message : generatedMessage != null ? generatedMessage : defaultInstance;
    }

    // As a builder over the other message types: the default instance it starts from.
    public Object defaultInstance;

    public KeyBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
