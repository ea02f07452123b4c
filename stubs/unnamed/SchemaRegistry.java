// Stand-in for protobuf's SchemaUtil (renamed): the schema of the lite messages' unknown fields.
package unnamed;

public final class SchemaRegistry {
    public static final UnknownFieldsSchema unknownFieldsSchema = new UnknownFieldsSchema();

    // SchemaUtil.mergeUnknownFields: the other message's unknown fields are added after the message's own.
    public static void merge(Object message, Object other) {
        GeneratedMessage target = (GeneratedMessage) message;
        UnknownFields extra = ((GeneratedMessage) other).unknownFields;
        if (extra.count == 0) {
            return;
        }
        UnknownFields own = target.unknownFields;
        UnknownFields merged = UnknownFields.create();
        for (int i = 0; i < own.count; i++) {
            merged.storeField(own.tags[i], own.objects[i]);
        }
        for (int i = 0; i < extra.count; i++) {
            merged.storeField(extra.tags[i], extra.objects[i]);
        }
        target.unknownFields = merged;
    }
}
