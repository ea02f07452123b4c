package unnamed;

/**
 * Returns the shared ValueSerializer.INSTANCE as a ValueConverter on every call.
 */
public final class SerializerProvider2 {
    public final ValueConverter serializer() {
        return ValueSerializer.INSTANCE;
    }
}
