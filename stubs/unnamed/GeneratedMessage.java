// Stand-in for GeneratedMessage (renamed library class): protobuf's GeneratedMessageLite under another name; it is MessageBase.
package unnamed;

public abstract class GeneratedMessage extends MessageBase {
    // fields of the wire that the message does not know; the shared EMPTY set until one is stored
    public UnknownFields unknownFields = UnknownFields.EMPTY;

    // The parser that a message's operation 6 hands out (protobuf-lite's DefaultInstanceBasedParser).
    public static MessageParser parserFor(Class type) {
        return new SessionVerifier(getDefaultInstanceOf(type));
    }

    // A message parsed from bytes, under the names that the messages call (MessageBase.parse).
    public static MessageBase parseFrom(MessageBase defaultInstance, ByteString3 bytes, EmptyHolder registry) throws MessageParseException {
        return parse(defaultInstance, bytes, registry);
    }

    public static MessageBase parsePartialFrom(MessageBase defaultInstance, ByteString3 bytes, EmptyHolder registry) throws InvalidMessageException {
        try {
            return parse(defaultInstance, bytes, registry);
        } catch (InvalidMessageException e) {
            throw e;
        } catch (MessageParseException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }

    // The message's operations under the name that some messages override (dispatch): the same as dynamicMethod.
    @Override
    public Object dynamicMethod(int operation) {
        return dispatch(operation);
    }

    public Object dispatch(int operation) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " has no operation " + operation);
    }

    // registerDefaultInstance under the name that the messages call.
    public static void registerDefault(Class type, MessageBase instance) {
        registerDefaultInstance(type, instance);
    }

    // Calls a message's getter by reflection (the text printer's reads); a getter that fails is an error.
    public static Object invokeMethod(java.lang.reflect.Method method, Object message, Object... args) {
        try {
            return method.invoke(message, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    // A message parsed from bytes: a message without field schema (MessageBase.parse) reads only empty input.
    public static MessageBase parseFromBytes(MessageBase defaultInstance, byte[] data, EmptyHolder registry) throws InvalidProtocolBufferException {
        if (data.length != 0) {
            throw new InvalidProtocolBufferException("Protocol message has no field schema to read bytes into "
                    + defaultInstance.getClass().getSimpleName());
        }
        return (MessageBase) defaultInstance.dynamicMethod(4);
    }
}
