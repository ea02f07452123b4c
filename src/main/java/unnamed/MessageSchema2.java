/*
 * Message schema that only covers a message's unknown-field set: hashing, equality and serialized
 * size come from BuilderParent.unknownFields, merging is handed to SchemaRegistry.merge, and
 * newInstance derives a message from the stored default instance. isInitialized, mergeFromReader,
 * parseInto and makeImmutable always throw the exception from ExceptionFactory.unsupported,
 * parseInto and makeImmutable only after touching the unknown-field set.
 */
package unnamed;

public final class MessageSchema2 implements MessageSchema4 {
    public final MessageFlags defaultInstance;

    public MessageSchema2(UnknownFieldSchemaBase unused, MessageFlags messageFlags) {
        this.defaultInstance = messageFlags;
    }

    @Override // unnamed.MessageSchema4
    public final boolean isInitialized(Object message) {
        throw ExceptionFactory.unsupported(message);
    }

    @Override // unnamed.MessageSchema4
    public final void mergeFromReader(Object object, CallbackDelegate3 callbackDelegate3) {
        throw ExceptionFactory.unsupported(object);
    }

    @Override // unnamed.MessageSchema4
    public final int hashCode(MessageInstance message) {
        return ((BuilderParent) message).unknownFields.hashCode();
    }

    @Override // unnamed.MessageSchema4
    public final boolean equals(MessageInstance message, MessageInstance message2) {
        return ((BuilderParent) message).unknownFields.equals(((BuilderParent) message2).unknownFields);
    }

    @Override // unnamed.MessageSchema4
    public final int getSerializedSize(MessageInstance message) {
        BuilderParent entry = (BuilderParent) message;
        UnknownFields set = entry.unknownFields;
        int i2 = set.memoizedSize;
        // memoizedSize of -1 means not yet computed; any other value is returned as is.
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        // Each field adds CodedOutputWriter.A of the constants 8 (counted twice), 16 and 24, A of
        // its tag shifted right by three bits, and a QueryBuilder.combine term from the field's
        // own size, all summed by SizeMath.sum into the running total.
        for (int i4 = 0; i4 < set.count; i4 = i4 + 1) {
            Message2 field = (Message2) set.objects[i4];
            int A = CodedOutputWriter.A(8);
            int i5 = A + A;
            int A2 = CodedOutputWriter.A(16);
            int A3 = CodedOutputWriter.A(set.tags[i4] >>> 3) + A2;
            int A4 = CodedOutputWriter.A(24);
            int i6 = field.size();
            i3 = SizeMath.sum(i5, A3, QueryBuilder.combine(i6, i6, A4), i3);
        }
        set.memoizedSize = i3;
        return i3;
    }

    @Override // unnamed.MessageSchema4
    public final void parseInto(Object obj, byte[] bArr, int i, int i2, PlaybackPosition position) {
        BuilderParent message = (BuilderParent) obj;
        // The shared EMPTY set is swapped for a fresh one before the unsupported exception is
        // thrown.
        if (message.unknownFields == UnknownFields.EMPTY) {
            message.unknownFields = UnknownFields.create();
        }
        throw ExceptionFactory.unsupported(obj);
    }

    @Override // unnamed.MessageSchema4
    public final BuilderParent newInstance() {
        MessageFlags defaultInstance = this.defaultInstance;
        // A BuilderParent default yields a new mutable copy of itself.
        if (defaultInstance instanceof BuilderParent) {
            return ((BuilderParent) defaultInstance).newMutableCopy();
        }
        AbstractMessageBuilder builder = (AbstractMessageBuilder) ((BuilderParent) defaultInstance).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        BuilderParent instance = builder.instance;
        // Otherwise a builder from dynamicMethod(5) is used: an immutable instance is returned
        // directly, and a mutable one is first made immutable through its schema and marked.
        if (!mutable) {
            return instance;
        }
        instance.getClass();
        SchemaCache.INSTANCE.messageInfoFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override // unnamed.MessageSchema4
    public final void makeImmutable(Object obj) {
        UnknownFields set = ((BuilderParent) obj).unknownFields;
        if (set.mutable) {
            set.mutable = false;
        }
        throw ExceptionFactory.unsupported(obj);
    }

    @Override // unnamed.MessageSchema4
    public final void mergeFrom(Object obj, Object obj2) {
        SchemaRegistry.merge(obj, obj2);
    }
}
