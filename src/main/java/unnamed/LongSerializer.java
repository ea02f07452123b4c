package unnamed;

public final class LongSerializer implements ValueConverter {

    @Override
    public final Object convert(CourseProgressStore input) {
        return input.decodeLong();
    }

    @Override
    public final void store(AuthRequest output, Object value) {
        // A value that is not a Number throws ClassCastException.
        output.writeLong(((Number) value).longValue());
    }

    @Override
    public final Descriptor2 schema() {
        return longDescriptor;
    }

    public static final LongSerializer INSTANCE;
    public static final PrimitiveTypeDescriptor longDescriptor;

    static {
        INSTANCE = new LongSerializer();
        longDescriptor = new PrimitiveTypeDescriptor("kotlin.Long", ValueKind.LONG);
    }
}
