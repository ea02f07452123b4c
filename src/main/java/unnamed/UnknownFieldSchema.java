/*
 * Implements a message schema for the unknown fields that a Delegate message keeps in its
 * unknownFields set. newInstance gets a new message from the default instance, and mergeFrom
 * passes the work to SchemaMerger. The size, hash and equality methods read the set directly, and
 * getSerializedSize caches its total on the set.
 */
package unnamed;

public final class UnknownFieldSchema implements MessageSchema3 {

    public final MessageLite defaultInstance;
    public final FieldSchemaSource schemaSource;

    public UnknownFieldSchema(FieldSchemaSource schemaSource, MessageLite defaultInstance) {
        this.schemaSource = schemaSource;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final void mergeFrom(Object msg, Object obj) {
        SchemaMerger.mergeUnknownFields(schemaSource, msg, obj);
    }

    @Override
    public final void makeImmutable(Object msg) {
        schemaSource.getClass();
        UnknownFieldSet2 unknownFieldSet2 = ((Delegate) msg).unknownFields;
        if (unknownFieldSet2.isMutable) {
            unknownFieldSet2.isMutable = false;
        }
        CastErrors.throwCastError(msg);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object object) {
        CastErrors.throwCastError(object);
        throw null;
    }

    @Override
    public final Delegate newInstance() {
        return defaultInstance instanceof Delegate
                ? ((Delegate) defaultInstance)
                .newMutableInstance()
                : ((DelegateBuilder) ((Delegate) defaultInstance).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final int getSerializedSize(Delegate message) {
        // getClass() is called only to fail fast with NullPointerException when schemaSource is
        // null.
        schemaSource.getClass();
        UnknownFieldSet2 unknownFieldSet2 = message.unknownFields;
        // -1 marks a size not yet computed; any other stored value is returned without counting
        // again.
        int i = unknownFieldSet2.memoizedSerializedSize;
        if (i == -1) {
            i = 0;
            for (int index = 0; index < unknownFieldSet2.count; index++) {
                int tag = unknownFieldSet2.tags[index];
                // A tag's low three bits hold the wire type, so shifting them off leaves the field
                // number; a tag of 42 gives 42 >>> 3 = 5.
                int fieldNumber = tag >>> 3;
                ByteString2 byteString2 = (ByteString2) unknownFieldSet2.objects[index];
                // Each entry adds the tag sizes for fields 2 and 3, twice the tag size for field
                // 1, the varint size of the field number, and the byte string's length prefix plus
                // its bytes.
                i += (AlignmentBase.computeTagSize(2) + (AlignmentBase.computeTagSize(1) << 1)
                        + AlignmentBase.computeUInt32SizeNoTag(fieldNumber))
                        + (AlignmentBase.computeTagSize(3)
                        + (AlignmentBase.computeUInt32SizeNoTag(byteString2.size()) + byteString2.size()));
            }
            // Stored so that later calls skip the loop.
            unknownFieldSet2.memoizedSerializedSize = i;
        }
        return i;
    }

    @Override
    public final void parseInto(Object msg, byte[] data, int pos, int limit, PlaybackPosition ctx) {
        Delegate generatedExtension = (Delegate) msg;
        UnknownFieldSet2 unknownFields = generatedExtension.unknownFields;
        // The shared default set is replaced with a new set on this message, so the shared
        // instance is never written to.
        if (unknownFields == UnknownFieldSet2.DEFAULT_INSTANCE) {
            unknownFields = UnknownFieldSet2.newInstance();
            generatedExtension.unknownFields = unknownFields;
        }
        throw ExceptionFactory.forMessage(msg);
    }

    @Override
    public final void parseFrom(Object message, CodedStreamReader input, ExtensionRegistryLite extensionRegistry) {
        schemaSource.getClass();
        FieldSchemaSource.getUnknownFields(message);
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object message, TaggedDispatcher output) {
        CastErrors.throwCastError(message);
        throw null;
    }

    @Override
    public final int computeSize(Delegate message) {
        schemaSource.getClass();
        UnknownFieldSet2 unknownFieldSet2 = message.unknownFields;
        // The result is the unknown-field set's hash code.
        return unknownFieldSet2.hashCode();
    }

    @Override
    public final boolean isEqual(Delegate message, Delegate other) {
        schemaSource.getClass();
        UnknownFieldSet2 unknownFieldSet = message.unknownFields;
        // Only the unknown-field sets are compared; nothing else in the two messages is.
        return unknownFieldSet.equals(other.unknownFields);
    }
}
